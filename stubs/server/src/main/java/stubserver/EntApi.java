// Stand-in backend (package stubserver): companies. Stands in for the backend's company detail
// and job lists (/Jw/Detail/GetEntDetail.ashx, /JW/Detail/GetEntJobList.ashx), follows
// (/Jw/SubscribeEnt.ashx), the company API's photos and videos (entapi Ent/EntPic, Video/*),
// questions to companies (/api/qa/*), rankings, the paid credit report (/jw/GetEntCredit.ashx:
// shown locked), recruiter phones and call records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EntApi {

    /**
     * The company API's private key (PKCS#8, Base64), matching the public key the app encrypts
     * its entapi request bodies with (cn.cytaria.framework.utils.RSAHelper.rsaEnt).
     */
    static final String ENT_PRIVATE_KEY =
            "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKG+3GhDR3ie4ZbCDBstA4m4WSSZJ0q5alye+qmigCzLC6lm" +
            "SitEGHp0Ijy+Zlu8IWF1Tnn0YnDExbzSmOu/zRtr6z+1ByDg3dvoOj0GWp1x8HNBG2pRywlpviBq8Zg0ImGHHBSrEFz5T4LX" +
            "ojGlDh2jh0nnE3x+ZkewNiUowZ+9AgMBAAECgYADBunkD6JGSR7qrd4BIjIHQUp1y2H3XYn2iskhJJfmfrRMqsvnjGIy5HqB" +
            "jYSn4dj0FHhwAtlWx+/1bTGMc+34NkpfqAlm2RBNQ5+6kTKZWaOjZZHw7iHPOfSJLbiiOEqx/lw57dANtcYbvzS6Quz1xKzO" +
            "6kNcueH7GN8+6FmEJwJBAMkSB4v1QakwGXP8eSMML6JBaHMcAbx6Z3MdFpdtU6Aw9u2vFeoLphLv/EoNfSWtuia+IlKLFHq4" +
            "Tl/PyH/7oicCQQDN7p/qO1PmxFZ0c5N6s3D/K79OtbqYtXnVSGg4XpsBVQXGJrL6oUCxmpcUvCkkblUpYnGO1uOHIeyc01yj" +
            "rPF7AkBy0Yjdsz+7jWv7f8Ds8piA3zj2Apg7OOq6IXI1JokKgOuA7upkrCI5zjETWICOc5ZJaWnQGPuo2HZo4A5uhxMhAkBw" +
            "1yvLRp0P20/gWaBbYM4vFIKsl4naub47r4RkNvrKvRL/5B64lPmFGEdm9j+5FbgWiDnfYkKkvmMQAAVILrDXAkEAg4c+Kh5k" +
            "ruHxw3mDzV5dEOEznKGLvcfLxJp3efcRYTRmfWJ1U2qSZPGn1yAPWcoUNx+6F8ARt9gDlKDtkBW/EA==";

    /** What each ranking's tags say (rankType 1..4). */
    static final String[] RANKINGS = {"急招", "回复快", "最活跃", "都想去"};

    private EntApi() {
    }

    static int openJobs(Ctx c, JsonObject e) {
        return c.store.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(e, "EntSn")) && !Json.bool(j, "Stop"));
    }

    /**
     * Opens an encrypted request: the "data" parameter is the app's RSABean as JSON, encrypted in
     * 128-byte RSA blocks and Base64-encoded. The fields of its RequestData join the request's
     * parameters (GlobalSiteCode as SiteCode), and its LoginToken names the user when no token
     * header did. A request without readable data is left as it came.
     */
    static void openData(Ctx c, Req r, String privateKey) {
        String data = r.str("data");
        if (data.isEmpty()) {
            return;
        }
        JsonObject bean;
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(privateKey)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            byte[] in = java.util.Base64.getDecoder().decode(data.replace(' ', '+'));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 128) {
                out.write(cipher.doFinal(in, i, Math.min(128, in.length - i)));
            }
            bean = com.google.gson.JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            c.log.println("[stubserver] unreadable data: " + e);
            return;
        }
        JsonObject rd = Json.obj(bean, "RequestData");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : rd.entrySet()) {
            if (!e.getValue().isJsonNull() && !r.has(e.getKey())) {
                r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        if (!r.has("SiteCode") && !Json.str(bean, "GlobalSiteCode").isEmpty()) {
            r.params.put("SiteCode", Json.str(bean, "GlobalSiteCode"));
        }
        if (r.user == null && !Json.str(bean, "LoginToken").isEmpty()) {
            r.user = Users.byToken(c.store, Json.str(bean, "LoginToken"));
        }
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        t.on("/Jw/Detail/GetEntDetail.ashx", r -> {
            JsonObject e = c.jobs.ent(r.str("entsn", "EntSn"));
            return e == null ? Api.notFound("企业") : Api.ok(c.jobs.entDetail(e));
        });
        t.on("/JW/Detail/GetEntJobList.ashx", r -> {
            JsonObject e = c.jobs.ent(r.str("entsn", "EntSn"));
            return e == null ? Api.notFound("企业") : Api.ok(c.jobs.entJobList(e, r));
        });

        // Follows.
        String sub = "/Jw/SubscribeEnt.ashx";
        t.on(sub, "isfollow", r -> Api.ok(Json.o("Isfollow", r.user != null && follow(c, r, r.str("EntSn")) != null)));
        t.on(sub, "attention", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject e = c.jobs.ent(r.str("EntSn"));
            if (e == null) {
                return Api.notFound("企业");
            }
            if (follow(c, r, r.str("EntSn")) == null) {
                c.addMine("follows", r, Json.o("EntSn", Json.str(e, "EntSn"), "SubsDate", Store.now(), "isManual", true));
            }
            return Api.okMsg("关注成功", Api.pageObject(new ArrayList<>(), 0, true));
        });
        t.on(sub, "unsubscribe", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject f = follow(c, r, r.str("EntSn"));
            if (f == null) {
                return Api.fail("尚未关注该企业");
            }
            s.remove("follows", Json.str(f, "Id"));
            return Api.okMsg("已取消关注", Api.pageObject(new ArrayList<>(), 0, true));
        });
        t.on(sub, "myattention", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Store.newestFirst(c.mine("follows", r), "SubsDate")) {
                JsonObject e = c.jobs.ent(Json.str(f, "EntSn"));
                if (e == null) {
                    continue;
                }
                rows.add(Json.o("EntSn", Json.num(e, "EntSn"), "EntName", Json.str(e, "EntName"), "EntLogo", Json.str(e, "Logo"),
                        "SubsDate", Json.str(f, "SubsDate"), "JobCount", s.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(e, "EntSn")) && !Json.bool(j, "Stop")),
                        "isManual", Json.bool(f, "isManual"), "attention", true));
            }
            return Api.ok(Json.o("Count", rows.size(), "Datas", Json.arr(Api.slice(rows, r.page(), r.size(20)))));
        });
        // New jobs of the followed companies, newest first, and the newest one's time.
        t.on(sub, "newjoblist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.page(c.jobs.items(followedJobs(c, r), r), r, 20);
        });
        t.on(sub, "ishavejob", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> jobs = followedJobs(c, r);
            long time = 0;
            if (!jobs.isEmpty()) {
                try {
                    time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Json.str(jobs.get(0), "PublishDate")).getTime();
                } catch (java.text.ParseException ignored) {
                    time = 0;
                }
            }
            return Api.ok(Json.o("ReleasTime", time));
        });

        // The company API: photos, videos, the employer-show page. Its request bodies come
        // encrypted (see openData).
        t.on("/entapi/Ent/EntPic", r -> {
            openData(c, r, ENT_PRIVATE_KEY);
            JsonObject e = c.jobs.ent(r.str("EntSn", "entsn"));
            List<com.google.gson.JsonElement> pics = new ArrayList<>();
            if (e != null) {
                Json.arr(e, "Pics").forEach(pics::add);
            }
            return Api.list(pics);
        });
        t.on("/entapi/Video/List", r -> {
            openData(c, r, ENT_PRIVATE_KEY);
            String entSn = r.str("EntSn", "entsn");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : s.where("entVideos", v -> entSn.isEmpty() || entSn.equals(Json.str(v, "EntSn")))) {
                rows.add(videoItem(c, v));
            }
            return Api.listPage(rows, r, 20);
        });
        t.on("/entapi/Video/Info", r -> {
            openData(c, r, ENT_PRIVATE_KEY);
            JsonObject v = s.get("entVideos", r.str("ID", "Id", "VideoId"));
            if (v == null) {
                return Api.notFound("视频");
            }
            final JsonObject video = v;
            s.update(video, x -> x.addProperty("ViewCount", Json.num(x, "ViewCount") + 1));
            JsonObject o = videoItem(c, video);
            o.addProperty("ID", Json.num(video, "ID"));
            JsonArray others = new JsonArray();
            for (JsonObject x : s.where("entVideos", x -> x != video && Json.str(x, "EntSn").equals(Json.str(video, "EntSn")))) {
                JsonObject item = videoItem(c, x);
                item.addProperty("ID", Json.num(x, "ID"));
                item.addProperty("EntSn", Json.num(x, "EntSn"));
                others.add(item);
            }
            o.add("OtherVideoInfo", others);
            o.addProperty("ShareUrl", "{host}/web/ent/Video.aspx?id=" + Json.str(video, "ID"));
            o.addProperty("JobCount", String.valueOf(s.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(video, "EntSn")))));
            return Api.ok(o);
        });
        t.on("/entapi/Video/GetExplore", r -> {
            openData(c, r, ENT_PRIVATE_KEY);
            JsonArray blocks = new JsonArray();
            JsonArray ads = new JsonArray();
            List<String> cates = new ArrayList<>();
            for (JsonObject v : s.all("entVideos")) {
                if (!cates.contains(Json.str(v, "Cate"))) {
                    cates.add(Json.str(v, "Cate"));
                }
            }
            for (int i = 0; i < cates.size(); i++) {
                String cate = cates.get(i);
                JsonArray videos = new JsonArray();
                for (JsonObject v : s.where("entVideos", v -> cate.equals(Json.str(v, "Cate")))) {
                    JsonObject e = c.jobs.ent(Json.str(v, "EntSn"));
                    videos.add(Json.o("VideoID", Json.num(v, "ID"), "Title", Json.str(v, "Title"), "EntSn", Json.num(v, "EntSn"),
                            "EntShortName", Json.str(e, "EntName"), "CoverURL", Json.str(v, "CoverUrl"), "PlayURL", Json.str(v, "PlayUrl"),
                            "Duration", Json.str(v, "Duration")));
                    if (ads.size() == 0) {
                        ads.add(Json.o("VideoID", Json.num(v, "ID"), "PicUrl", Json.str(v, "CoverUrl")));
                    }
                }
                blocks.add(Json.o("BlockID", i + 1, "BlockName", cate, "Videos", videos));
            }
            return Api.ok(Json.o("BlockCount", blocks.size(), "ShareUrl", "{host}/web/ent/VideoShow.aspx", "Ads", ads, "Blocks", blocks));
        });
        t.on("/entapi/Video/AddDisplayLog", r -> {
            openData(c, r, ENT_PRIVATE_KEY);
            s.add("videoViews", Json.o("VideoId", r.str("ID", "VideoId"), "JwSn", r.jwSn(), "Time", Store.now()));
            return Api.ok("");
        });

        // Questions to companies: a company's answered ones, mine, and asking.
        t.on("/api/qa/Get_QAList.ashx", r -> {
            String entSn = r.str("entsn");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Store.newestFirst(s.where("questions", q -> entSn.equals(Json.str(q, "Ent_Sn")) && Json.num(q, "state") == 1), "postdate")) {
                rows.add(q.deepCopy());
            }
            return Api.page(rows, r, 20);
        });
        t.on("/api/qa/Get_MyQuestion.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String sn = r.jwSn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Store.newestFirst(s.where("questions", q -> sn.equals(Json.str(q, "Jw_Sn"))), "postdate")) {
                rows.add(q.deepCopy());
            }
            return Api.page(rows, r, 20);
        });
        t.on("/api/qa/Question.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject e = c.jobs.ent(r.str("entsn"));
            if (e == null) {
                return Api.notFound("企业");
            }
            String text = r.str("Question");
            if (text.length() < 5) {
                return Api.fail("问题至少5个字");
            }
            s.add("questions", Json.o("Ent_Sn", Json.num(e, "EntSn"), "Ent_Name", Json.str(e, "EntName"), "Jw_Sn", Json.num(r.user, "JwSn"),
                    "asking1", text, "answer", "", "state", 0, "answerdate", "", "postdate", Store.now(), "sitecode", Json.str(e, "SiteCode"),
                    "estate", 0, "answer1", "", "showstate", "待回答", "showstate1", "", "postdate1", Store.today(), "EntLogo", Json.str(e, "Logo")));
            return Api.okMsg("提问成功，等待企业回答", null);
        });

        // Rankings of companies worth joining: rankType 1 急招人, 2 回复快, 3 最活跃, 4 都想去 (the
        // app's tabs); a company is on a ranking its rank tags name, the most open jobs first.
        t.on("/jw/GetEntRankList.ashx", r -> {
            int type = r.num("rankType", 0);
            String word = type >= 1 && type <= RANKINGS.length ? RANKINGS[type - 1] : "";
            List<JsonObject> ents = s.where("companies", e -> Json.strings(e, "RankTags").stream()
                    .anyMatch(tag -> !word.isEmpty() && tag.contains(word)));
            ents.sort(Comparator.comparingInt((JsonObject e) -> -openJobs(c, e)));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : ents) {
                String tag = Json.strings(e, "RankTags").stream().filter(x -> x.contains(word)).findFirst().orElse("");
                rows.add(Json.o("EntSn", Json.str(e, "EntSn"), "EntName", Json.str(e, "EntName"), "EntLogo", Json.str(e, "Logo"),
                        "Industry", Json.str(e, "IndustryName"), "JobCount", openJobs(c, e), "Describe", tag));
            }
            return Api.ok(Json.arr(Api.slice(rows, r.page(), r.size(20))));
        });
        t.on("/jw/GetEntRankListinfo.ashx", r -> Api.ok(Json.o("LastUpdatedTime", Store.today(),
                "ShareLink", "{host}/web/ent/EntRanking.aspx?entsn=" + r.str("entSn"))));

        // The credit report is a paid product: the facts it would show stay locked (the Sign_*
        // fields are empty until bought, and nothing here buys it).
        t.on("/jw/GetEntCredit.ashx", r -> {
            JsonObject e = c.jobs.ent(r.str("EntSN", "EntSn"));
            if (e == null) {
                return Api.notFound("企业");
            }
            return Api.ok(Json.o("Ent_SN", Json.str(e, "EntSn"), "Ent_Name", Json.str(e, "EntName"), "CertID", "", "Size", Json.str(e, "EmpNum"),
                    "RegMoney", Json.str(e, "Fund"), "FoundDate", Json.str(e, "RegDate"), "BusinessState", "存续",
                    "IsJudge", false, "Money_Judge", "9.9", "Url_Judge", "", "Sign_Judge", "", "JudgeCount", "",
                    "IsDiscredit", false, "Money_Discredit", "9.9", "Url_Discredit", "", "Sign_Discredit", "", "DiscreditCount", "",
                    "IsAbnormal", false, "Money_Abnormal", "9.9", "Url_Abnormal", "", "Sign_Abnormal", "", "AbnormalCount", "",
                    "Money_All", "19.9", "Sign_All", ""));
        });

        // A recruiter's phone for the chat's call button (sent encoded, as the app decodes it);
        // companies that ask for an application first get none until one is made.
        t.on("/jw/GetEntMobile.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject e = entOfImUser(c, r.str("toUserId"));
            if (e == null) {
                return Api.notFound("企业");
            }
            String entSn = Json.str(e, "EntSn");
            boolean needApply = Json.bool(e, "NeedApplyToCall")
                    && c.mine("applications", r, a -> entSn.equals(Json.str(a, "EntSn"))).isEmpty();
            String phone = Json.str(e, "ContactPhone");
            return Api.ok(Json.o("EntSn", entSn, "NeedApplyJob", needApply, "IsHaveMobile", !phone.isEmpty(),
                    "Mobile", needApply ? "" : Users.encode(phone)));
        });
        t.on("/jw/PhoneRecord.ashx", r -> {
            s.add("phoneRecords", Json.o("JwSn", r.jwSn(), "EntSn", r.str("EntSn"), "ToJwSn", r.str("JwSn"), "Time", Store.now()));
            return Api.ok();
        });

        // Head-hunter accounts and their companies.
        t.on("/ent/gethunteraccountlist.ashx", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : s.where("companies", e -> Json.bool(e, "IsHunter"))) {
                for (JsonObject a : Json.objects(Json.arr(e, "Accounts"))) {
                    out.add(Json.o("EntSn", Json.num(e, "EntSn"), "AccountId", ResumeApi.toInt(Json.str(a, "EntAccountId")), "Name", Json.str(a, "Name"),
                            "HeadUrl", Json.str(a, "Avatar"), "Position", Json.str(a, "Title"), "ContactPhone", Json.str(e, "ContactPhone"),
                            "IMNumber", "sent" + Json.str(a, "EntAccountId"), "Industry", Json.str(e, "IndustryName"), "Intro", Json.str(e, "Intro")));
                }
            }
            return Api.ok(out);
        });
    }

    static JsonObject follow(Ctx c, Req r, String entSn) {
        List<JsonObject> f = c.mine("follows", r, x -> entSn.equals(Json.str(x, "EntSn")));
        return f.isEmpty() ? null : f.get(0);
    }

    static List<JsonObject> followedJobs(Ctx c, Req r) {
        List<String> ents = new ArrayList<>();
        c.mine("follows", r).forEach(f -> ents.add(Json.str(f, "EntSn")));
        return Store.newestFirst(c.jobs.open(r).stream().filter(j -> ents.contains(Json.str(j, "EntSn")))
                .collect(java.util.stream.Collectors.toList()), "PublishDate");
    }

    /** The company of an IM user id ("ent" + EntSn, or "sent" + a recruiter's account id). */
    static JsonObject entOfImUser(Ctx c, String imId) {
        JsonObject[] found = ImApi.recruiter(c, imId);
        return found == null ? null : found[0];
    }

    static JsonObject videoItem(Ctx c, JsonObject v) {
        JsonObject e = c.jobs.ent(Json.str(v, "EntSn"));
        JsonObject hr = Jobs.account(e == null ? new JsonObject() : e, "");
        return Json.o("ID", Json.str(v, "ID"), "EntSn", Json.str(v, "EntSn"), "EntName", Json.str(e, "EntName"), "EntLogo", Json.str(e, "Logo"),
                "CateId", Json.num(v, "CateId"), "Title", Json.str(v, "Title"), "Description", Json.str(v, "Description"),
                "CoverURL", Json.str(v, "CoverUrl"), "PlayURL", Json.str(v, "PlayUrl"), "Duration", Json.str(v, "Duration"),
                "ViewCount", Json.num(v, "ViewCount"), "PlayAuth", null, "VideoId", Json.str(v, "ID"), "OtherVideoInfo", null,
                "Cate", Json.str(v, "Cate"), "Ent_Contact_People", Json.str(hr, "Name"), "Ent_Contact_Title", Json.str(hr, "Title"));
    }
}
