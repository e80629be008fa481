// Stand-in backend (package stubserver): everything else the app asks. Stands in for the
// backend's region picker (/CitySelector/CitySelect.ashx), the salary pages' data (generalapi
// WorkplaceIndex/CityAverageSalary, Partner/List), explore-shop videos, the nearby discovery
// list, the offline assistant, blue-collar keywords, the resume video attachment, the share card
// of a job, the simplified job category file, and the leftover registration and red-packet
// endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MiscApi {

    /**
     * The general API's private key (PKCS#8, Base64), matching the public key the app encrypts
     * its generalapi request bodies with (cn.cytaria.framework.utils.RSAHelper.rsaApi).
     */
    static final String API_PRIVATE_KEY =
            "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAJIQWHXWaQwVJzVEvdRf3i6enkgw6VtNPtYbGbcWgBeFzKIM" +
            "VwMjWTdmreCvXa7d8mfgXCS5UncSOv+NmeKQ8UQwZziaOWi6XpBWeeS8FP/dgoN0ICNmVCG0W+yYF0dT5YlKlDvow4UmV4ZD" +
            "goglDAenaefYvbsmEI+U9qI4Fx75AgMBAAECgYAEa/pBlvwXIYzOUAZvJ3fScXrZNKHb4brFQIzGvieijqpjPXxk2+0XgERD" +
            "SQvM/2sXOfOQKQwWDrc6hU7jTQAAxMA8eqw6fPNm1uZxeqT6CmmD3bfo4rEPpEkCpbSY7fzlqRvQU9PEKYqxj5pgMMJKhPU9" +
            "Yb8CnsSl2iiUzj6sAQJBAMYVzRhOVt70FbxIEivXFWRAPFQun+MtiCXoXisbfuDl3Ma1PetXp7O7NYhKnk91oTz31GzodSiq" +
            "88KdLHm8c50CQQC8xN/G/PwHCwWo/zFkDdPXxJCDldKpF9jd2eM8kJqyPzP/jUIqT/7Tyl3ateAjuAqkSHvPZTnjr1XIOqA3" +
            "tkANAkEAnTiWlfEv8DxJuCx4B8XqW6zEdYigLR9pjbT2cT6coQKxDiKyp8Xl/Ljdj3SyXJ0fwhVuzJZgz0uIuHIp5+HU3QJB" +
            "AKGD5mDxl4dDNA2chJsyhZ8pzej46a3K/MEeLKNmqyZ2k7xGFmXz2ntGvLVlRyno0Bou9tjGqRiarlBLcUkaBIUCQQCjhc6/" +
            "3MumicVLFBldW/VJCsWXeoTleMXeBxMFjEeOD4Z6njpp63nQ3RuWsZptxADVNtuH5+gEgAJoKK4ykoKU";

    private MiscApi() {
    }

    static JsonObject place(JsonObject node, int level, String parent, boolean withChildren) {
        JsonArray children = new JsonArray();
        if (withChildren) {
            for (JsonObject ch : Json.objects(Json.arr(node, "sub"))) {
                children.add(place(ch, level + 1, Json.str(node, "class2"), false));
            }
        }
        String py = Json.str(node, "py");
        return Json.o("Name", Json.str(node, "name"), "Code", Json.str(node, "class2"), "PinYin", py,
                "FPinYin", py.isEmpty() ? "" : py.substring(0, 1).toUpperCase(), "Lx", level, "ParentCode", parent,
                "ChildrenData", children);
    }

    /** The path of region nodes from the top to the code (empty when not found). */
    static List<JsonObject> path(JsonArray nodes, String code) {
        for (JsonObject n : Json.objects(nodes)) {
            if (Json.str(n, "class2").equals(code)) {
                List<JsonObject> p = new ArrayList<>();
                p.add(n);
                return p;
            }
            List<JsonObject> sub = path(Json.arr(n, "sub"), code);
            if (!sub.isEmpty()) {
                sub.add(0, n);
                return sub;
            }
        }
        return new ArrayList<>();
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;
        JsonArray regions = Json.arr(s.config("checkVersion"), "City");

        // Regions: "get" the children of Code (the top level for none); "edit" the siblings of
        // Code with the path down to Code itself, to reopen a picked place (the top level for
        // none).
        Routes.Handler childrenOf = r -> {
            String code = r.str("Code");
            List<JsonObject> p = code.isEmpty() || code.equals("0") ? new ArrayList<>() : path(regions, code);
            JsonArray level = p.isEmpty() ? regions : Json.arr(p.get(p.size() - 1), "sub");
            JsonArray children = new JsonArray();
            for (JsonObject n : Json.objects(level)) {
                children.add(place(n, p.size() + 1, p.isEmpty() ? "" : code, false));
            }
            JsonArray parents = new JsonArray();
            for (int i = 0; i < p.size(); i++) {
                parents.add(place(p.get(i), i + 1, i == 0 ? "" : Json.str(p.get(i - 1), "class2"), false));
            }
            return Api.ok(Json.o("ParentData", parents, "ChildrenData", children));
        };
        t.on("/CitySelector/CitySelect.ashx", "get", childrenOf);
        t.on("/CitySelector/CitySelect.ashx", "edit", r -> {
            List<JsonObject> p = path(regions, r.str("Code"));
            if (p.isEmpty() && (r.str("Code").isEmpty() || r.str("Code").equals("0"))) {
                return childrenOf.handle(r);
            }
            if (p.isEmpty()) {
                return Api.notFound("地区");
            }
            JsonArray level = p.size() == 1 ? regions : Json.arr(p.get(p.size() - 2), "sub");
            String parent = p.size() == 1 ? "" : Json.str(p.get(p.size() - 2), "class2");
            JsonArray children = new JsonArray();
            for (JsonObject n : Json.objects(level)) {
                children.add(place(n, p.size(), parent, false));
            }
            JsonArray parents = new JsonArray();
            for (int i = 0; i < p.size(); i++) {
                parents.add(place(p.get(i), i + 1, i == 0 ? "" : Json.str(p.get(i - 1), "class2"), false));
            }
            return Api.ok(Json.o("ParentData", parents, "ChildrenData", children));
        });

        // Salary pages, from the encrypted request (see EntApi.openData): the average salary of
        // the asked site (every site's when none is asked; from the jobs kept), and the cities served.
        t.on("/generalapi/WorkplaceIndex/CityAverageSalary", r -> {
            EntApi.openData(c, r, API_PRIVATE_KEY);
            String asked = r.str("SiteCode");
            List<JsonObject> rows = new ArrayList<>();
            String[] ym = Store.today().split("-");
            for (JsonObject site : c.dict.sites()) {
                if (!asked.isEmpty() && !asked.equals(Json.str(site, "SiteCode"))) {
                    continue;
                }
                List<JsonObject> jobs = s.where("jobs", j -> Json.str(site, "SiteCode").equals(Json.str(j, "SiteCode"))
                        && "全职".equals(Json.str(j, "JobKind")));
                if (jobs.isEmpty()) {
                    continue;
                }
                long sum = 0;
                for (JsonObject j : jobs) {
                    sum += (Json.num(j, "SalaryLow") + Json.num(j, "SalaryHigh")) / 2;
                }
                rows.add(Json.o("Id", rows.size() + 1, "SiteCode", Json.str(site, "SiteCode"), "City", Json.str(site, "City"),
                        "Average", (int) (sum / jobs.size()), "Year", Integer.parseInt(ym[0]), "Month", Integer.parseInt(ym[1]),
                        "CityCode", Integer.parseInt(Json.str(site, "CityCode"))));
            }
            return Api.list(rows);
        });
        t.on("/generalapi/Partner/List", r -> {
            EntApi.openData(c, r, API_PRIVATE_KEY);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject site : c.dict.sites()) {
                rows.add(Json.o("Id", rows.size() + 1, "SiteCode", Json.str(site, "SiteCode"), "CityInChina", Json.str(site, "City"),
                        "CityCode", Json.str(site, "CityCode"), "PinYin", Json.str(site, "Pinyin"), "CityFirstPinYin", Json.str(site, "Letter"),
                        "TheTop", false, "SiteName", Json.str(site, "SiteName")));
            }
            return Api.list(rows);
        });

        // Explore-shop videos of companies, by site and keyword.
        t.on(new String[]{"/TanDian/GetList.ashx", "/ent/api/TanDian/GetExplore"}, r -> {
            String site = r.str("gSiteCode", "SiteCode");
            String key = r.str("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : s.all("entVideos")) {
                JsonObject e = c.jobs.ent(Json.str(v, "EntSn"));
                if (e == null || (!site.isEmpty() && !site.equals(Json.str(e, "SiteCode")))
                        || !(Json.contains(Json.str(v, "Title"), key) || Json.contains(Json.str(e, "EntName"), key))) {
                    continue;
                }
                rows.add(Json.o("VideoID", Json.num(v, "ID"), "EntSn", Json.num(e, "EntSn"), "EntShortName", Json.str(e, "EntName"),
                        "EntLogo", Json.str(e, "Logo"), "JobCount", s.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(e, "EntSn"))),
                        "Title", Json.str(v, "Title"), "Description", Json.str(v, "Description"), "PlayUrl", Json.str(v, "PlayUrl"),
                        "CoverUrl", Json.str(v, "CoverUrl"), "Duration", Json.str(v, "Duration"),
                        "ShareUrl", "{host}/web/ent/Video.aspx?id=" + Json.str(v, "ID")));
            }
            return Api.ok(Json.o("ShareUrl", "{host}/web/ent/Explore.aspx", "Videos", Json.arr(Api.slice(rows, r.page(), r.size(10)))));
        });
        // Nearby discovery cards and the site's video ads.
        t.on("/School/DiscoveryByApp.ashx", r -> Api.ok(s.configArray("discoveries")));
        t.on("/Api/GetSiteVideoDataInfo.ashx", r -> Api.ok(s.configArray("discoverMenu")));
        t.on("/School/KeyWorksByBlueCollar.ashx", r -> Api.ok(s.configArray("hotKeywords")));

        // The offline assistant: today's jobs of the site for a kiosk, and its click log.
        t.on("/OfflineAssistant/Check.ashx", r -> Api.ok(!c.jobs.search(r).isEmpty()));
        t.on("/OfflineAssistant/GetJob.ashx", r -> Api.page(c.jobs.items(c.jobs.search(r), r), r, 20));
        t.on("/OfflineAssistant/AddClickLog.ashx", r -> {
            s.add("offlineClicks", Json.o("Params", Json.el(r.copyParams()), "Time", Store.now()));
            return Api.ok();
        });

        // The resume video: an upload address for the video service, then the record.
        t.on("/Jw/VideoAttachment/GetAliUploadAuth.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String id = "v" + s.newId();
            return Api.ok(Json.o("VideoId", id, "UploadAuth", Users.hash(id + r.jwSn()).substring(0, 32),
                    "UploadAddress", "{host}/files/video/" + id));
        });
        t.on("/Jw/VideoAttachment/AddOrUpdate.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject v = PersonalApi.first(c.mine("resumeVideos", r));
            if (v == null) {
                v = c.addMine("resumeVideos", r, new JsonObject());
            }
            s.update(v, x -> {
                ResumeApi.put(x, r, "VideoId", "VideoId", "CoverUrl", "CoverUrl", "PlayUrl", "PlayUrl");
                x.addProperty("Status", 0);
            });
            return Api.ok();
        });
        t.on("/Jw/VideoAttachment/GetInfo.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject v = PersonalApi.first(c.mine("resumeVideos", r));
            JsonObject demo = s.config("videoDemo");
            return Api.ok(Json.o("Id", v == null ? 0 : Json.num(v, "Id"), "CoverUrl", v == null ? null : Json.str(v, "CoverUrl"),
                    "PlayUrl", v == null ? "" : Json.str(v, "PlayUrl"), "Status", v == null ? -1 : Json.num(v, "Status"), "Reason", "",
                    "DemoPlayUrl", Json.str(demo, "PlayUrl"), "DemoCoverUrl", Json.str(demo, "CoverUrl")));
        });
        t.on("/Jw/VideoAttachment/Delete.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(s.removeIf("resumeVideos", v -> r.jwSn().equals(Json.str(v, "JwSn"))) > 0);
        });

        // The share card of a job (a picture the app saves): a PNG naming the job.
        t.on("/GetWxOpenShare.ashx", r -> {
            JsonObject j = c.jobs.job(r.str("jobsn"));
            return Api.bytes("image/png", Png.solid(360, 288, j == null ? 0xDDDDDD : 0x3377CC));
        });
        // The simplified job categories file the home menu reads.
        t.on("/selector/SimpleJobCate.json", r -> Api.raw(Json.arr(s.config("checkVersion"), "JobCategory")));

        // Old account registration with a password: registering goes through SMS codes now.
        t.on("/Jw/Register.ashx", r -> Api.fail("请使用手机验证码注册"));
        // Red packets of the sharing programme: none are held.
        t.on(new String[]{"/YouGuAPI/api/RedPacket/GetRpList", "/YouGuAPI/api/Sharer/GetIncomeDetail", "/YouGuAPI/api/Sharer/WithdrawDetail"},
                r -> Api.ok(new JsonArray()));
        t.on("/YouGuAPI/api/Sharer/GetIncome", r -> Api.ok(Json.o("Income", 0, "Balance", 0)));
        t.on("/YouGuAPI/api/Sharer/Withdraw", r -> Api.fail("余额不足"));
    }
}
