// Stand-in backend (package stubserver): the messages side. Stands in for the IM service's
// own API (BASE_URL_IM "/im/api/...": user states, pinned chats, auto replies, WeChat id
// exchange, resume requests, recommendation answers, chat counts, the customer-service bot) and
// the chat helpers under /BChatApi (quick phrases, chat settings, the jobs and resumes to send),
// "interested in you" cards (/jw/HeroCard.ashx), recommended jobs and the pinned message cards.
// IM user ids are "jw" + JwSn for job seekers, "ent" + EntSn for companies and "sent" + the
// recruiter's account id for recruiters.
// The chat helpers check the app's key1 signature (md5 of compKey + user id + "3bchat").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

final class ImApi {

    private ImApi() {
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the request's key1 is the signature of its compKey and the signed-in user. */
    static boolean signed(Req r) {
        String key1 = r.str("key1");
        if (key1.isEmpty()) {
            return true;
        }
        String id = "jw" + r.jwSn();
        return key1.equals(md5(r.str("compKey") + id + "3bchat").substring(8, 16));
    }

    /**
     * The company and recruiter of an IM id, or null: "sent" + a recruiter's account id, or
     * "ent" + the company's EntSn (its first recruiter), as the app names them.
     */
    static JsonObject[] recruiter(Ctx c, String imId) {
        boolean account = imId.startsWith("sent");
        String id = account ? imId.substring(4) : imId.startsWith("ent") ? imId.substring(3) : imId;
        for (JsonObject e : c.store.all("companies")) {
            if (!account && Json.str(e, "EntSn").equals(id)) {
                return new JsonObject[]{e, Jobs.account(e, "")};
            }
            for (JsonObject a : Json.objects(Json.arr(e, "Accounts"))) {
                if (Json.str(a, "EntAccountId").equals(id)) {
                    return new JsonObject[]{e, a};
                }
            }
        }
        return null;
    }

    static JsonObject cardView(Ctx c, JsonObject card) {
        JsonObject job = c.jobs.job(Json.str(card, "JobSn"));
        JsonObject e = job == null ? new JsonObject() : c.jobs.entOf(job);
        JsonObject hr = Jobs.account(e, Json.str(job, "EntAccountId"));
        return Json.o("ContactPeople", Json.str(hr, "Name"), "ContactLogo", Json.str(hr, "Avatar"), "ContactPosition", Json.str(hr, "Title"),
                "EntSn", Json.str(e, "EntSn"), "EntName", Json.str(e, "EntName"), "EntAccountId", Json.str(hr, "EntAccountId"),
                "JobSn", Json.str(card, "JobSn"), "JobName", Json.str(job, "JobName"), "Workplace", Json.str(job, "WorkPlace"),
                "Learn", Json.str(job, "Edu"), "ExprYears", Json.str(job, "Expr"), "Money", Json.str(job, "ShowMoney"),
                "Info", Json.str(card, "Info"), "RecommendDate", PersonalApi.millis(Json.str(card, "AddDate")), "Id", Json.num(card, "Id"),
                "Status", Json.num(card, "Status"), "IsRead", Json.bool(card, "IsRead"));
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // Users: a recruiter's online state, whether I may send messages.
        t.on("/im/api/User/State", r -> {
            JsonObject[] hr = recruiter(c, r.str("userId"));
            if (hr == null) {
                return Api.notFound("用户");
            }
            String last = Json.str(hr[1], "LastLogin");
            return Api.ok(Json.o("LastLoginTime", last, "LastLoginTimeText", last.isEmpty() ? "今日活跃" : last,
                    "Info", "", "OnLineStatus", Json.bool(hr[1], "Online")));
        });
        t.on("/im/api/User/IsCanUseIm", r -> {
            JsonObject u = c.users.bySn(r.str("userId").replaceFirst("^jw", ""));
            return Api.ok(u == null || !Json.bool(u, "ImMuted"));
        });
        t.on("/im/api/User/GetSysUserList", r -> Api.ok(s.configArray("imSystemUsers")));

        // Pinned chats.
        t.on("/im/api/Top/List", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : s.where("imTops", x -> r.str("userId").equals(Json.str(x, "UserId")))) {
                out.add(Json.str(x, "ToUserId"));
            }
            return Api.ok(out);
        });
        t.on("/im/api/Top/Add", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String from = r.str("userId");
            String to = r.str("toUserId");
            if (s.first("imTops", x -> from.equals(Json.str(x, "UserId")) && to.equals(Json.str(x, "ToUserId"))) == null) {
                s.add("imTops", Json.o("UserId", from, "ToUserId", to, "AddDate", Store.now()));
            }
            return Api.ok();
        });
        t.on("/im/api/Top/Cancel", r -> {
            String from = r.str("userId");
            String to = r.str("toUserId");
            s.removeIf("imTops", x -> from.equals(Json.str(x, "UserId")) && to.equals(Json.str(x, "ToUserId")));
            return Api.ok();
        });

        // Auto replies to companies, and the first-message resume.
        t.on("/im/api/AutoReply/GetInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray items = s.configArray("autoReplyItems");
            // Items are the replies; NewItems the same replies for the picker, which groups them by tag.
            String key = Json.str(r.user, "AutoReplyKey");
            return Api.ok(Json.o("IsOpen", Json.bool(r.user, "AutoReplyOpen"), "SelectKey", key.isEmpty() && items.size() > 0
                    ? Json.str(items.get(0).getAsJsonObject(), "Id") : key, "Items", items, "NewItems", items.deepCopy()));
        });
        t.on("/im/api/AutoReply/Update", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.update(r.user, u -> {
                u.addProperty("AutoReplyOpen", r.flag("open"));
                u.addProperty("AutoReplyKey", r.str("selectKey"));
            });
            return Api.ok();
        });
        // Sends the resume along with the first message to a company: true when it was sent.
        t.on("/im/api/AutoReply/JwToEnt", r -> Api.raw(Json.el(r.user != null && c.resume(r) != null)));
        t.on("/im/api/EntAutoResponse/Send", r -> {
            s.add("imAutoResponses", Json.o("Ent", r.str("ent"), "Jw", r.str("jw"), "Time", Store.now()));
            return Api.ok();
        });

        // WeChat id exchange: a request (with my WeChat id), then the other side agrees (2) or
        // refuses (3).
        t.on("/im/api/WeChat/IsCanRequest", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            // The WeChat id itself is asked for in the request that follows; one request at a time.
            String from = r.str("userId");
            String to = r.str("toUserId");
            return s.first("wechatRequests", x -> from.equals(Json.str(x, "UserId")) && to.equals(Json.str(x, "ToUserId"))
                    && Json.num(x, "State") == 1) != null ? Api.fail(Api.NOT_SATISFIED, "已发送交换微信请求，请等待对方回复") : Api.ok();
        });
        t.on("/im/api/WeChat/GetWeChatNo", r -> r.user == null ? Api.needLogin() : Api.ok(Json.str(r.user, "WeChatNo")));
        t.on("/im/api/WeChat/SendRequest", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.has("no")) {
                s.update(r.user, u -> u.addProperty("WeChatNo", r.str("no")));
            }
            JsonObject req = s.add("wechatRequests", Json.o("UserId", r.str("userId"), "UserName", r.str("userName"),
                    "ToUserId", r.str("toUserId"), "No", r.str("no"), "State", 1, "AddDate", Store.now()));
            return Api.okId(null, Json.str(req, "Id"));
        });
        t.on("/im/api/WeChat/SendReply", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject req = s.get("wechatRequests", r.str("requestId"));
            if (req == null) {
                return Api.notFound("请求");
            }
            s.update(req, x -> {
                x.addProperty("State", r.num("action", 3));
                x.addProperty("ReplyNo", r.str("no"));
            });
            if (r.has("no")) {
                s.update(r.user, u -> u.addProperty("WeChatNo", r.str("no")));
            }
            return Api.ok();
        });
        // Answers to a company's resume request.
        t.on("/im/api/ResumeRequest/SendReply", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.add("resumeRequestReplies", Json.o("UserId", r.str("userId"), "RequestId", r.str("requestId"),
                    "Action", r.str("action"), "Time", Store.now()));
            return Api.ok();
        });
        // Recommended jobs accepted or refused (a JSON body).
        t.on("/im/api/Recommend/JobResult", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject rec = c.own("recommendations", r, r.str("RecommendId"));
            if (rec == null) {
                return Api.notFound("推荐");
            }
            boolean agree = r.flag("IsAgree");
            s.update(rec, x -> x.addProperty("Status", agree ? 1 : 2));
            JsonObject one = Json.o("Id", Json.num(rec, "Id"), "Reason", agree ? "" : "不感兴趣");
            JsonObject out = one.deepCopy();
            out.addProperty("Count", 1);
            out.add("Data", Json.a(one));
            out.add("Datas", Json.a(one));
            if (agree && c.mine("applications", r, a -> Json.str(a, "JobSn").equals(Json.str(rec, "JobSn"))).isEmpty()) {
                JobApi.apply(c, r, Json.str(rec, "JobSn"), "recommend");
            }
            return Api.ok(out);
        });
        // New chats a user may start today (20 a day).
        t.on("/im/api/IMCount/JwCheck", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String today = Store.today();
            List<JsonObject> mine = c.mine("imStarts", r, x -> today.equals(Json.str(x, "Day")));
            if (r.flag("sent")) {
                c.addMine("imStarts", r, Json.o("Day", today, "JobSn", r.str("jobsn"), "EntSn", r.str("entsn")));
                return Api.ok(true);
            }
            return Api.ok(mine.size() < 20);
        });
        t.on("/im/api/Friend/GetApplyList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : s.where("imFriendApplies", x -> r.str("userId").equals(Json.str(x, "ToUserId")))) {
                out.add(x.deepCopy());
            }
            return Api.ok(out);
        });

        // The customer-service bot: welcome, question types, questions, answers by keyword.
        JsonObject qa = s.config("serviceBot");
        t.on("/im/api/QA/jw/Welcome", r -> Api.ok(Json.obj(qa, "Welcome")));
        t.on("/im/api/QA/jw/GetQuestionTypeList", r -> Api.ok(Json.arr(qa, "Types")));
        t.on("/im/api/QA/jw/GetQuestion", r -> {
            // By type (a tapped type), or by the words typed (a question's keys or text).
            String type = r.str("type", "questionType");
            String keyword = r.str("keyword");
            JsonArray out = new JsonArray();
            for (JsonObject q : Json.objects(Json.arr(qa, "Questions"))) {
                boolean typed = !keyword.isEmpty() && (Json.contains(Json.str(q, "Question"), keyword)
                        || Json.strings(q, "Keys").stream().anyMatch(keyword::contains));
                if (type.isEmpty() ? keyword.isEmpty() || typed : type.equals(Json.str(q, "QuestionType"))) {
                    out.add(Json.o("Id", Json.num(q, "Id"), "Question", Json.str(q, "Question"), "QuestionType", Json.str(q, "QuestionType")));
                }
            }
            return Api.ok(out);
        });
        t.on("/im/api/QA/jw/GetAnswer", r -> {
            // The answer of a tapped question (id), or of the words typed (msg).
            String id = r.str("id");
            String msg = r.str("msg");
            JsonArray answers = new JsonArray();
            for (JsonObject q : Json.objects(Json.arr(qa, "Questions"))) {
                if (!id.isEmpty() ? id.equals(Json.str(q, "Id")) : msg.equals(Json.str(q, "Question")) || (!msg.isEmpty() && Json.contains(Json.str(q, "Question"), msg))
                        || Json.strings(q, "Keys").stream().anyMatch(msg::contains)) {
                    answers.add(Json.o("Answer", Json.str(q, "Answer")));
                }
            }
            if (answers.size() == 0) {
                answers.add(Json.o("Answer", Json.str(qa, "Fallback")));
            }
            return Api.ok(Json.o("Answers", answers));
        });
        t.on("/im/api/QA/Jw/GoToMyCustomer", r -> Api.ok(Json.obj(qa, "Customer")));

        // Quick phrases: seeded from the site's defaults, then the user's own.
        t.on("/BChatApi/Hello.ashx", new String[]{"get", "getquick"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (!signed(r)) {
                return Api.fail("签名错误");
            }
            List<JsonObject> mine = c.mine("quickMessages", r);
            if (mine.isEmpty() && !Json.bool(r.user, "QuickSeeded")) {
                for (com.google.gson.JsonElement e : s.configArray("quickReplies")) {
                    c.addMine("quickMessages", r, Json.o("Content", e.getAsString()));
                }
                s.update(r.user, u -> u.addProperty("QuickSeeded", true));
                mine = c.mine("quickMessages", r);
            }
            if (r.action().equals("getquick")) {
                JsonObject first = mine.stream().filter(m -> Json.bool(m, "Top")).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
                return Api.ok(first == null ? "" : Json.str(first, "Content"));
            }
            mine.sort((a, b) -> Boolean.compare(Json.bool(b, "Top"), Json.bool(a, "Top")));
            JsonArray out = new JsonArray();
            for (JsonObject m : mine) {
                out.add(Json.o("content", Json.str(m, "Content"), "id", Json.str(m, "Id"), "userId", r.str("userId")));
            }
            return Api.ok(out);
        });
        t.on("/BChatApi/Hello.ashx", new String[]{"add", "updatequick"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.str("content").trim().isEmpty()) {
                return Api.fail("请输入内容");
            }
            if (r.action().equals("updatequick")) {
                c.mine("quickMessages", r).forEach(m -> s.update(m, x -> x.addProperty("Top", false)));
            }
            c.addMine("quickMessages", r, Json.o("Content", r.str("content"), "Top", r.action().equals("updatequick")));
            return Api.ok();
        });
        t.on("/BChatApi/Hello.ashx", new String[]{"update", "remove", "top"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject m = c.own("quickMessages", r, r.str("id"));
            if (m == null) {
                return Api.notFound("常用语");
            }
            switch (r.action()) {
                case "update":
                    s.update(m, x -> x.addProperty("Content", r.str("content")));
                    break;
                case "remove":
                    s.remove("quickMessages", r.str("id"));
                    break;
                default:
                    c.mine("quickMessages", r).forEach(q -> s.update(q, x -> x.addProperty("Top", q == m)));
            }
            return Api.ok();
        });

        // The chat's settings page for a peer.
        t.on("/BChatApi/BChatSettings.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject[] hr = recruiter(c, r.str("To"));
            if (hr == null) {
                return Api.notFound("用户");
            }
            String me = "jw" + r.jwSn();
            String to = r.str("To");
            return Api.ok(Json.o("Title", Json.str(hr[1], "Name"), "Info", Json.str(hr[0], "EntName"),
                    "Url", "{host}/web/Ent/" + Json.str(hr[0], "EntSn") + ".aspx",
                    "IsTop", s.first("imTops", x -> me.equals(Json.str(x, "UserId")) && to.equals(Json.str(x, "ToUserId"))) != null,
                    "IsBlack", !c.mine("imBlacklist", r, x -> to.equals(Json.str(x, "ToUserId"))).isEmpty(),
                    "Position", Json.str(hr[1], "Title"), "IsFriend", true, "EntSn", Json.str(hr[0], "EntSn")));
        });
        // The company's jobs to talk about in a chat with its recruiter.
        t.on("/BChatApi/EntJobList.ashx", r -> {
            JsonObject[] hr = recruiter(c, r.str("userId"));
            if (hr == null) {
                return Api.notFound("用户");
            }
            JsonArray out = new JsonArray();
            for (JsonObject j : s.where("jobs", j -> Json.str(j, "EntSn").equals(Json.str(hr[0], "EntSn")) && !Json.bool(j, "Stop"))) {
                out.add(Json.o("JobCategory", Integer.parseInt(Json.str(j, "JobCategory")), "Job_Name", Json.str(j, "JobName"),
                        "Dept_Name_str", Json.str(j, "DeptName"), "Job_hot", Json.bool(j, "Hot"), "JobPublishDate", Json.str(j, "PublishDate"),
                        "Money", Json.str(j, "ShowMoney"), "Workplace", Json.str(j, "WorkPlace"), "Expr", Json.str(j, "Expr"),
                        "Learn", Json.str(j, "Edu"), "Sex", 0, "ShareUrl", "{host}/web/Job/" + Json.str(j, "JobSn") + ".aspx",
                        "IsOldPt", false, "Job_Kind", Json.str(j, "JobKind"), "Cause", "", "EntAccountId", toInt(Json.str(j, "EntAccountId")),
                        "EntName", Json.str(hr[0], "EntName"), "Ent_Contact_People", Json.str(hr[1], "Name"), "Avatar", Json.str(hr[1], "Avatar"),
                        "Position", Json.str(hr[1], "Title"), "sendTime", Store.now(), "isCommunicateJob", false, "Job_SN", Json.str(j, "JobSn")));
            }
            return Api.ok(out);
        });
        // My resumes as chat cards.
        t.on("/BChatApi/Resume.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject job = c.jobs.job(r.str("jobsn"));
            JsonArray out = new JsonArray();
            for (JsonObject x : c.mine("resumes", r)) {
                JsonObject e0 = Json.arr(x, "EducationList").size() > 0 ? Json.arr(x, "EducationList").get(0).getAsJsonObject() : new JsonObject();
                JsonArray cats = new JsonArray();
                Dict.split(Json.str(x, "JobCategory")).forEach(u -> cats.add(c.dict.categoryName(u)));
                out.add(Json.o("Jw_IsHidden", Json.bool(x, "IsHidden"), "name", Json.str(x, "Name"), "photourl", Json.str(x, "EmployeeAvatarPath"),
                        "money", Json.str(ResumeApi.full(c, x), "ResMoneyStr"), "descript1", Json.str(x, "WorkExprStr"),
                        "descript2", c.dict.eduName(Json.str(x, "Education")), "descript3", ResumeApi.age(Json.str(x, "Birthday")) + "岁",
                        "url", "{host}/web/resume/Share.aspx?ressn=" + Json.str(x, "ResSn"), "jwsn", r.jwSn(), "ressn", Json.str(x, "ResSn"),
                        "school", Json.str(e0, "School"), "livin", c.dict.regionName(Json.str(x, "LivinCity")),
                        "learn", c.dict.eduName(Json.str(x, "Education")), "age", String.valueOf(ResumeApi.age(Json.str(x, "Birthday"))),
                        "exprYears", c.dict.exprName(Json.str(x, "WorkExpr")), "jobCategoryCn", cats, "goldTag", Json.arr(x, "GoldTagList").deepCopy(),
                        "sendTime", Store.now(), "communicateJob", Json.str(job, "JobName"), "communicateJobSalary", Json.str(job, "ShowMoney"),
                        "communicateJobSn", Json.str(job, "JobSn"), "communicateUserToken", "", "title", Json.str(x, "Title")));
            }
            return Api.ok(out);
        });
        // The site's service staff (system chats), with phones encoded as the app decodes them.
        t.on("/BChatApi/GetServices.ashx", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : Json.objects(s.configArray("services"))) {
                if (!r.has("type") || r.str("type").equals(Json.str(x, "Type"))) {
                    JsonObject v = Json.pick(x, "Name", "Intro", "Position", "Avatar", "Color");
                    v.addProperty("Phone", Users.encode(Json.str(x, "Phone")));
                    out.add(v);
                }
            }
            return Api.ok(out);
        });

        // "Interested in you" cards from companies: list, read, accept or refuse.
        String hero = "/jw/HeroCard.ashx";
        t.on(hero, "getlist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject h : Store.newestFirst(c.mine("heroCards", r, h -> Json.num(h, "Status") != 2), "AddDate")) {
                out.add(cardView(c, h));
            }
            return Api.ok(out);
        });
        t.on(hero, "read", r -> {
            JsonObject h = r.user == null ? null : c.own("heroCards", r, r.str("id"));
            if (h == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("卡片");
            }
            s.update(h, x -> x.addProperty("IsRead", true));
            return Api.ok(Json.a(cardView(c, h)));
        });
        t.on(hero, "setstatus", r -> {
            JsonObject h = r.user == null ? null : c.own("heroCards", r, r.str("id"));
            if (h == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("卡片");
            }
            // 1 accepts (with the resume to send); the app refuses with status 0 and a reason,
            // which the card keeps as 2 (refused, off the list).
            int status = r.num("status", 0) == 1 ? 1 : r.has("reasonId") ? 2 : 0;
            s.update(h, x -> {
                x.addProperty("Status", status);
                x.addProperty("ReasonId", r.str("reasonId"));
            });
            if (status == 1) {
                r.params.put("ResSn", r.str("resSn"));
                JobApi.apply(c, r, Json.str(h, "JobSn"), "herocard");
            }
            return Api.ok();
        });
        t.on(hero, "updateagree", r -> {
            JsonObject h = r.user == null ? null : c.own("heroCards", r, r.str("id"));
            if (h == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("卡片");
            }
            s.update(h, x -> x.addProperty("Status", 1));
            return Api.ok();
        });
        t.on(hero, "getreasonlist", r -> Api.ok(s.configArray("refuseReasons")));

        // Jobs recommended to me by recruiters.
        t.on("/jw/GetRecommendJob.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.newestFirst(c.mine("recommendations", r, x -> Json.num(x, "Status") == 0), "AddDate")) {
                JsonObject v = cardView(c, x);
                v.addProperty("ID", Json.num(x, "Id"));
                out.add(v);
            }
            return Api.ok(out);
        });
        // Companies that pinned a message card to me, and reading one.
        t.on("/jw/TopMsgCard.ashx", "getenttoplist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            c.mine("topMsgCards", r, x -> !Json.bool(x, "Clicked")).forEach(x -> out.add(Json.str(x, "UserId")));
            return Api.ok(out);
        });
        t.on("/jw/TopMsgCard.ashx", "click", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> cards = c.mine("topMsgCards", r, x -> r.str("userid").equals(Json.str(x, "UserId")));
            cards.forEach(x -> s.update(x, y -> y.addProperty("Clicked", true)));
            return Api.ok(!cards.isEmpty());
        });
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
