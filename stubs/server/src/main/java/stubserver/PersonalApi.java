// Stand-in backend (package stubserver): the "mine" tab. Stands in for the backend's interview
// notices and replies, companies' invitations, who viewed my resume and which jobs I viewed, the
// avatar, notification settings, coupons, the mission centre (tasks, daily sign-in, points mall),
// the wallet, resume refreshing, feedback and the sign-up survey.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PersonalApi {

    private PersonalApi() {
    }

    /**
     * The states of an interview notice as the app's tabs name them (its list's status filter is
     * the index plus one): 0 arranged, 1 cancelled by the company, 2 over (its time has passed),
     * 3 refused by the job seeker.
     */
    static final String[] INTERVIEW_STATES = {"已约面", "已取消", "已结束", "求职者拒绝"};

    /** The state of a notice: the stored one, except that an arranged interview in the past is over. */
    static int interviewState(JsonObject i) {
        int st = Json.num(i, "Status");
        return st == 0 && Json.str(i, "InterviewDate").compareTo(Store.now()) < 0 ? 2 : Math.min(st, 3);
    }

    static JsonObject interviewView(Ctx c, JsonObject i) {
        JsonObject job = c.jobs.job(Json.str(i, "JobSn"));
        JsonObject e = c.jobs.ent(Json.str(i, "EntSn"));
        int st = interviewState(i);
        JsonObject hr = Jobs.account(e == null ? new JsonObject() : e, Json.str(job, "EntAccountId"));
        return Json.o("EntLogo", Json.str(e, "Logo"), "StatusContent", Json.str(i, "Reply"), "ContactPhone", Json.str(e, "ContactPhone"),
                "ContactPeople", Json.str(hr, "Name"), "CancelReason", Json.str(i, "CancelReason"), "InterviewStatus", INTERVIEW_STATES[st],
                "Salary", Json.str(job, "ShowMoney"), "Id", Json.num(i, "Id"), "EntSn", Json.str(i, "EntSn"), "EntName", Json.str(e, "EntName"),
                "JobSn", Json.str(i, "JobSn"), "JobName", Json.str(job, "JobName"), "JobKind", Json.str(job, "JobKind"),
                "ShowIvDate", Json.str(i, "InterviewDate"), "IvDate", Json.str(i, "InterviewDate"), "IvDateMore", "",
                "IvAddr", Json.str(i, "Address"), "IvMess", Json.str(i, "Message"), "Commented", Json.bool(i, "Commented"),
                "RateID", Json.num(i, "RateID"), "StopUsing", job == null || Json.bool(job, "Stop"), "Reply", Json.str(i, "Reply"),
                "InterviewResult", Json.num(i, "Result"), "isCheck", false, "mIsPush", false,
                "InterviewDateStr", Json.str(i, "InterviewDate"));
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // Interview notices: by status (0 all), one by id, deleting, replying, the calendar.
        t.on("/Jw/Recwant.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.has("delid")) {
                int n = 0;
                for (String id : Dict.split(r.str("delid"))) {
                    if (c.own("interviews", r, id) != null) {
                        n += s.remove("interviews", id) ? 1 : 0;
                    }
                }
                return n == 0 ? Api.notFound("面试通知") : Api.ok();
            }
            int status = r.num("status", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : Store.newestFirst(c.mine("interviews", r, i -> status <= 0 || interviewState(i) == status - 1), "InterviewDate")) {
                rows.add(interviewView(c, i));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/RecwantDetail.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject i = c.own("interviews", r, r.str("id"));
            if (i == null) {
                return Api.notFound("面试通知");
            }
            s.update(i, x -> x.addProperty("IsRead", true));
            return Api.ok(interviewView(c, i));
        });
        t.on("/api/Interview/Get_DefaultOptions.ashx", r -> Api.ok(s.configArray("interviewReplies")));
        t.on("/api/Interview/Reply.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject i = c.own("interviews", r, r.str("InterviewID"));
            if (i == null) {
                return Api.notFound("面试通知");
            }
            String text = r.str("Content");
            for (JsonObject o : Json.objects(s.configArray("interviewReplies"))) {
                if (Json.str(o, "Id").equals(r.str("OptionID")) && text.isEmpty()) {
                    text = Json.str(o, "Text");
                }
            }
            final String reply = text;
            s.update(i, x -> x.addProperty("Reply", reply));
            return Api.ok(reply);
        });
        t.on("/Api/Interview/JobInterview.ashx", "refuse", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject i = c.own("interviews", r, r.str("id"));
            if (i == null) {
                return Api.notFound("面试通知");
            }
            s.update(i, x -> {
                x.addProperty("Status", 3);
                x.addProperty("Reply", r.str("content"));
            });
            return Api.ok();
        });
        t.on("/Api/Interview/JobInterview.ashx", "today", r -> {
            if (r.user == null) {
                return Api.ok(false);
            }
            String today = Store.today();
            return Api.ok(!c.mine("interviews", r, i -> Json.str(i, "InterviewDate").startsWith(today)).isEmpty());
        });
        t.on("/Api/Interview/JobInterview.ashx", "jwcalendar", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String from = r.str("startTime");
            String to = r.str("endTime");
            List<String> days = new ArrayList<>();
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject i : c.mine("interviews", r)) {
                String day = Json.str(i, "InterviewDate").split(" ")[0];
                if ((from.isEmpty() || day.compareTo(from.split(" ")[0]) >= 0) && (to.isEmpty() || day.compareTo(to.split(" ")[0]) <= 0)) {
                    in.add(i);
                    if (!days.contains(day)) {
                        days.add(day);
                    }
                }
            }
            days.sort(null);
            JsonArray out = new JsonArray();
            for (String day : days) {
                JsonArray items = new JsonArray();
                for (JsonObject i : in) {
                    if (Json.str(i, "InterviewDate").startsWith(day)) {
                        items.add(interviewView(c, i));
                    }
                }
                out.add(Json.o("TimeStamp", millis(day), "Date", day, "Items", items));
            }
            return Api.ok(out);
        });

        // Invitations to apply, sent by companies.
        t.on("/Jw/Recinv.ashx", "GetList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : Store.newestFirst(c.mine("invitations", r), "AddTime")) {
                JsonObject job = c.jobs.job(Json.str(i, "JobSn"));
                JsonObject e = c.jobs.ent(Json.str(i, "EntSn"));
                rows.add(Json.o("Id", Json.num(i, "Id"), "EntSn", Json.str(i, "EntSn"), "EntName", Json.str(e, "EntName"),
                        "JobSn", Json.str(i, "JobSn"), "JobName", Json.str(job, "JobName"), "Content", Json.str(i, "Content"),
                        "AddTime", Json.str(i, "AddTime"), "IsRead", Json.bool(i, "IsRead"), "State", Json.str(i, "State")));
                s.update(i, x -> x.addProperty("IsRead", true));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/Recinv.ashx", "Del", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            for (String id : Dict.split(r.str("Ids"))) {
                if (c.own("invitations", r, id) != null) {
                    s.remove("invitations", id);
                }
            }
            return Api.ok();
        });
        t.on("/Jw/GetNewRecinvCount.ashx", r -> r.user == null ? Api.ok(0)
                : Api.ok(c.mine("invitations", r, i -> !Json.bool(i, "IsRead")).size()));
        // Accepting invitations (applying with a resume), and refusing them with a reason.
        t.on("/Jw/GetJobs.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray done = new JsonArray();
            for (String id : Dict.split(r.str("InviteIds"))) {
                JsonObject inv = c.own("invitations", r, id);
                if (inv != null) {
                    s.update(inv, x -> x.addProperty("State", "accepted"));
                    done.add(Json.o("Id", Json.num(inv, "Id"), "Reason", ""));
                }
            }
            Api.Answer applied = JobApi.apply(c, r, r.str("JobSns"), "invite");
            if (!new String(applied.body, java.nio.charset.StandardCharsets.UTF_8).contains("\"Code\":0")) {
                return applied;
            }
            return Api.ok(Json.o("Count", done.size(), "Data", done, "Datas", done));
        });
        t.on("/Jw/JuJue.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject last = null;
            for (String id : Dict.split(r.str("Ids"))) {
                JsonObject inv = c.own("invitations", r, id);
                if (inv != null) {
                    s.update(inv, x -> {
                        x.addProperty("State", "refused");
                        x.addProperty("Reason", r.str("content"));
                    });
                    last = inv;
                }
            }
            return last == null ? Api.notFound("邀请") : Api.ok(Json.o("Id", Json.num(last, "Id"), "Reason", r.str("content")));
        });

        // Who viewed my resume, and the jobs I viewed.
        t.on("/Jw/ClickedHistory.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : Store.newestFirst(c.mine("resumeViews", r), "VDate")) {
                JsonObject e = c.jobs.ent(Json.str(v, "EntSn"));
                rows.add(Json.o("Id", Json.num(v, "Id"), "EntSn", Json.str(v, "EntSn"), "EntName", Json.str(e, "EntName"),
                        "VDate", Json.str(v, "VDate"), "VDateCn", Json.str(v, "VDate").split(" ")[0], "ShowVContact", Json.bool(v, "ViewedContact") ? "查看了联系方式" : ""));
                s.update(v, x -> x.addProperty("Seen", true));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/ClickedHistoryNewNum.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> fresh = Store.newestFirst(c.mine("resumeViews", r, v -> !Json.bool(v, "Seen")), "VDate");
            JsonObject e = fresh.isEmpty() ? null : c.jobs.ent(Json.str(fresh.get(0), "EntSn"));
            return Api.ok(Json.o("Count", fresh.size(), "NewNum", fresh.size(), "EntName", Json.str(e, "EntName"),
                    "LastTime", fresh.isEmpty() ? "" : Json.str(fresh.get(0), "VDate")));
        });
        t.on("/jw/getbrowselist.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Store.newestFirst(c.mine("browseHistory", r), "Time")) {
                JsonObject j = c.jobs.job(Json.str(b, "JobSn"));
                if (j == null) {
                    continue;
                }
                JsonObject e = c.jobs.entOf(j);
                rows.add(Json.o("Id", Json.num(b, "Id"), "Job_SN", Json.str(j, "JobSn"), "Job_Name", Json.str(j, "JobName"),
                        "Ent_SN", Json.str(e, "EntSn"), "Ent_Name", Json.str(e, "EntName"), "Job_Workplace", Json.str(j, "WorkPlace"),
                        "ShowDate", Json.str(b, "Time").split(" ")[0], "ShowMoney", Json.str(j, "ShowMoney"), "ShowLearn", Json.str(j, "Edu"),
                        "ShowResExprYears", Json.str(j, "Expr"), "IsPauseRecruitment", Json.bool(j, "Stop"), "Ent_Logo", Json.str(e, "Logo")));
            }
            return Api.ok(Json.arr(Api.slice(rows, r.page(), r.size(20))));
        });

        // The avatar: a default picture by name, or an uploaded file.
        t.on("/Jw/UpLogo.ashx", "UpPic", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String pic;
            if (r.has("Defpic")) {
                pic = r.str("Defpic").startsWith("http") ? r.str("Defpic") : "{host}/img/avatar-default-" + r.str("Defpic") + ".png";
            } else if (!r.uploads.isEmpty()) {
                JsonObject f = s.add("files", Json.o("Name", r.uploads.get(0).name, "Size", r.uploads.get(0).size, "JwSn", r.jwSn()));
                pic = "{host}/files/avatar/" + Json.str(f, "Id") + ".png";
            } else {
                return Api.fail("请选择照片");
            }
            s.update(r.user, u -> u.addProperty("Pic", pic));
            for (JsonObject x : c.mine("resumes", r)) {
                s.update(x, y -> y.addProperty("EmployeeAvatarPath", pic));
            }
            return Api.ok(pic);
        });

        // Notification settings.
        t.on("/jw/SettingInfo/GetData.ashx", r -> r.user == null ? Api.needLogin()
                : Api.ok(Json.o("IsPushActivityMessage", !r.user.has("PushActivity") || Json.bool(r.user, "PushActivity"))));
        t.on("/jw/SettingInfo/Update.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.update(r.user, u -> u.addProperty("PushActivity", r.flag("IsPushActivityMessage")));
            return Api.ok(Json.o("IsPushActivityMessage", r.flag("IsPushActivityMessage")));
        });

        // Coupons: the ones on offer (with whether I took them); for a product (sign), the ones I
        // hold unused that it takes; taking one; mine.
        t.on("/jw/GetJwCoupon.ashx", "get", r -> {
            JsonArray rows = new JsonArray();
            String sign = r.str("sign");
            for (JsonObject cp : s.all("coupons")) {
                JsonObject mine = r.user == null ? null : first(c.mine("userCoupons", r, u -> Json.str(u, "CouponId").equals(Json.str(cp, "CouponId"))));
                if (!sign.isEmpty() && (!Json.strings(cp, "Products").contains(sign) || mine == null || Json.bool(mine, "IsUsed")
                        || Json.str(cp, "ExpireTime").compareTo(Store.now()) < 0)) {
                    continue;
                }
                rows.add(Json.o("CouponId", Json.num(cp, "CouponId"), "IsUsed", mine != null && Json.bool(mine, "IsUsed"),
                        "IsReceive", mine != null, "Name", Json.str(cp, "Name"), "Desc", Json.str(cp, "Desc"), "Price", Json.num(cp, "Price"),
                        "ExpireTime", Json.str(cp, "ExpireTime"), "ExpireTimeStamp", millis(Json.str(cp, "ExpireTime")) / 1000));
            }
            return Api.ok(Json.o("Count", rows.size(), "Datas", rows));
        });
        t.on("/jw/GetJwCoupon.ashx", "receive", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject cp = s.get("coupons", r.str("CouponId"));
            if (cp == null) {
                return Api.notFound("优惠券");
            }
            if (!c.mine("userCoupons", r, u -> Json.str(u, "CouponId").equals(Json.str(cp, "CouponId"))).isEmpty()) {
                return Api.fail("您已领取过该优惠券");
            }
            c.addMine("userCoupons", r, Json.o("CouponId", Json.num(cp, "CouponId"), "IsUsed", false));
            return Api.okMsg("领取成功", Json.o("Count", 0, "Datas", new JsonArray()));
        });
        t.on("/jw/GetJwCoupon.ashx", "getlist", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : c.mine("userCoupons", r)) {
                JsonObject cp = s.get("coupons", Json.str(u, "CouponId"));
                if (cp != null) {
                    boolean expired = Json.str(cp, "ExpireTime").compareTo(Store.now()) < 0;
                    rows.add(Json.o("Title", Json.str(cp, "Name"), "Desc", Json.str(cp, "Desc"), "Remark", "满" + Json.num(cp, "Price") + "可用",
                            "Expire", Json.str(cp, "ExpireTime"), "IsExpire", expired, "IsUsed", Json.bool(u, "IsUsed")));
                }
            }
            return Api.ok(Api.pageObject(rows, rows.size(), true));
        });

        // Mission centre: tasks with my progress, claiming a finished task's points, daily
        // sign-in (a 7-day round), the points mall and my exchanges.
        t.on("/Jw/ActiveTask/GetList.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.resume(r);
            JsonArray fresh = new JsonArray();
            JsonArray day = new JsonArray();
            JsonArray ach = new JsonArray();
            for (JsonObject task : Json.objects(s.configArray("missionTasks"))) {
                JsonObject m = taskView(c, r, task);
                int type = Json.num(task, "TaskType");
                (type == 1 ? fresh : type == 2 ? day : ach).add(m);
            }
            return Api.ok(Json.o("ResSn", x == null ? 0 : Json.num(x, "ResSn"), "NewTask", fresh, "DayTask", day, "AchievementTask", ach));
        });
        t.on("/Jw/ActiveTask/FinishJwTask.ashx", r -> claim(c, r, r.str("taskId")));
        t.on("/Jw/ActiveTask/JwSignIn.ashx", new String[]{"getsignininfo", "signin"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            boolean signing = r.action().equals("signin");
            String today = Store.today();
            boolean signedToday = today.equals(Json.str(r.user, "LastSignIn"));
            if (signing) {
                if (signedToday) {
                    return Api.fail("今天已经签到过了");
                }
                String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
                int run = yesterday.equals(Json.str(r.user, "LastSignIn")) ? Json.num(r.user, "SignRun") % 7 + 1 : 1;
                int points = signPoints(run);
                s.update(r.user, u -> {
                    u.addProperty("LastSignIn", today);
                    u.addProperty("SignRun", run);
                    u.addProperty("SignCount", Json.num(u, "SignCount") + 1);
                    u.addProperty("Integral", Json.num(u, "Integral") + points);
                });
                signedToday = true;
            }
            int run = signedToday ? Json.num(r.user, "SignRun") : 0;
            JsonArray days = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                days.add(Json.o("Day", d, "Integral", signPoints(d), "IsDouble", d == 7, "IsSignIn", d <= run, "forSignInAction", false));
            }
            return Api.ok(Json.o("TotalIntegral", Json.num(r.user, "Integral"), "SignInCount", Json.num(r.user, "SignCount"),
                    "SignInDate", today, "IsSignIn", signedToday, "SignData", days));
        });
        t.on("/Jw/ActiveTask/GetGiftList.ashx", r -> {
            JsonArray gifts = new JsonArray();
            for (JsonObject g : s.all("gifts")) {
                gifts.add(Json.o("Id", Json.num(g, "GiftId"), "Name", Json.str(g, "Name"), "Pic", Json.str(g, "Pic"),
                        "Integral", Json.num(g, "Integral"), "IsHot", Json.bool(g, "IsHot")));
            }
            return Api.ok(Json.o("TotalIntegral", r.user == null ? 0 : Json.num(r.user, "Integral"), "GiftList", gifts));
        });
        t.on("/Jw/ActiveTask/GetGiftExchange.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject g = s.get("gifts", r.str("id"));
            if (g == null) {
                return Api.notFound("礼品");
            }
            int cost = Json.num(g, "Integral");
            if (Json.num(r.user, "Integral") < cost) {
                return Api.fail("积分不足");
            }
            s.update(r.user, u -> u.addProperty("Integral", Json.num(u, "Integral") - cost));
            c.addMine("giftExchanges", r, Json.o("GiftId", Json.num(g, "GiftId"), "Name", Json.str(g, "Name"), "Integral", cost));
            return Api.okMsg("兑换成功", null);
        });
        t.on("/Jw/ActiveTask/GetGiftConsumeList.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.newestFirst(c.mine("giftExchanges", r), "AddDate")) {
                out.add(Json.o("Name", Json.str(x, "Name"), "Integral", "-" + Json.num(x, "Integral"), "Info", Json.str(x, "AddDate")));
            }
            return Api.ok(out);
        });
        // The older task page: the same tasks as parent/sub tasks.
        t.on("/Jw/GetJwTask.ashx", r -> r.user == null ? Api.needLogin() : Api.ok(taskBean(c, r)));
        t.on("/Jw/FinishJwTask.ashx", r -> {
            Api.Answer a = claim(c, r, r.str("TaskId"));
            return a.note.startsWith("0") ? Api.okMsg("领取成功", taskBean(c, r)) : a;
        });

        // Wallet: a balance only rewards fill (none are paid here); withdrawing needs money.
        t.on("/BalanceApi/GetInfo.ashx", r -> r.user == null ? Api.needLogin()
                : Api.ok(Json.o("Money", String.format("%.2f", Json.dbl(r.user, "Balance")))));
        t.on("/BalanceApi/GetDetails.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            int type = r.num("ShowType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.newestFirst(c.mine("walletLogs", r, x -> type == 0 || Json.num(x, "ShowType") == type), "CreateTime")) {
                rows.add(Json.pick(x, "RateID", "OperMoney", "OperExtContent", "OperContent", "CreateTime", "ShowType"));
            }
            if (rows.isEmpty() && r.page() > 1) {
                return Api.fail(Api.FAIL, "没有更多数据");
            }
            return Api.page(rows, r, 20);
        });
        t.on("/BalanceApi/Withdrawal.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            double money = r.dbl("Money", 0);
            if (money <= 0) {
                return Api.fail("请输入提现金额");
            }
            if (money > Json.dbl(r.user, "Balance")) {
                return Api.fail("余额不足");
            }
            s.update(r.user, u -> u.addProperty("Balance", Json.dbl(u, "Balance") - money));
            c.addMine("walletLogs", r, Json.o("RateID", 0, "OperMoney", -money, "OperExtContent", r.str("AlipayID"),
                    "OperContent", "提现", "CreateTime", Store.now(), "ShowType", 2));
            return Api.okMsg("提现申请已提交", null);
        });

        // Resume refresh: by hand once an hour, with a log; the contact shown on the page.
        t.on("/Jw/Refresh.ashx", "GetInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.resume(r);
            return Api.ok(Json.o("Mobile", Json.str(x, "Mobile"), "Phone", Json.str(x, "ContactPhone"), "Email", Json.str(x, "Email"),
                    "ShowMgtSn", Json.num(x, "ShowMgtSn"), "ShowMgtSnStr", Json.str(x, "ShowMgtSnStr")));
        });
        t.on("/Jw/Refresh.ashx", "Refresh", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> logs = Store.newestFirst(c.mine("refreshLogs", r), "RefreshDate");
            if (!logs.isEmpty() && Store.now().compareTo(plusHour(Json.str(logs.get(0), "RefreshDate"))) < 0) {
                return Api.fail("刷新太频繁，请1小时后再试");
            }
            String now = Store.now();
            for (JsonObject x : c.mine("resumes", r)) {
                s.update(x, y -> {
                    y.addProperty("RefreshDate", now);
                    ResumeApi.put(y, r, "Mobile", "Mobile", "ContactPhone", "Phone", "Email", "Email");
                });
                c.addMine("refreshLogs", r, Json.o("Title", Json.str(x, "Title"), "RefreshDate", now));
            }
            return Api.okMsg("刷新成功", null);
        });
        t.on("/Jw/Refresh.ashx", "getlog", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Store.newestFirst(c.mine("refreshLogs", r), "RefreshDate")) {
                rows.add(Json.pick(l, "Title", "RefreshDate"));
            }
            int size = r.size(20);
            return Api.ok(Api.pageObject(Api.slice(rows, r.page(), size), rows.size(), (long) r.page() * size >= rows.size()));
        });
        t.on("/Jw/GetRefreshInfo.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> logs = Store.newestFirst(c.mine("refreshLogs", r), "RefreshDate");
            String last = logs.isEmpty() ? Json.str(c.resume(r), "RefreshDate") : Json.str(logs.get(0), "RefreshDate");
            boolean allHidden = c.mine("resumes", r).stream().allMatch(x -> Json.bool(x, "IsHidden"));
            return Api.ok(Json.o("ResumeIsAllHidden", allHidden, "ResumeViewCount", c.mine("resumeViews", r).size(),
                    "IsCanRefresh", last.isEmpty() || Store.now().compareTo(plusHour(last)) >= 0, "LastResfreshTime", last,
                    "RefreshTime1", "", "RefreshTime2", "", "RefreshTime3", "", "HasVip", false, "VipExpire", ""));
        });

        // Feedback (the mini program's handler, reached at its own host's path).
        t.on("/WxMini/Handle.ashx", "get_feedback_type", r -> Api.ok(s.configArray("feedbackTypes")));
        t.on("/WxMini/Handle.ashx", "jw_feedback", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.str("Content").trim().isEmpty()) {
                return Api.fail("请填写反馈内容");
            }
            String name = "";
            for (JsonObject ty : Json.objects(s.configArray("feedbackTypes"))) {
                if (Json.str(ty, "Code").equals(r.str("CategoryCode"))) {
                    name = Json.str(ty, "Name");
                }
            }
            c.addMine("feedback", r, Json.o("CategoryCode", r.str("CategoryCode"), "CategoryStr", name, "Content", r.str("Content")));
            return Api.okMsg("感谢您的反馈", null);
        });
        t.on("/WxMini/Handle.ashx", "get_feedback_list", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonArray out = new JsonArray();
            for (JsonObject f : Store.newestFirst(c.mine("feedback", r), "AddDate")) {
                out.add(Json.o("Id", Json.str(f, "Id"), "CategoryStr", Json.str(f, "CategoryStr"), "Content", Json.str(f, "Content"),
                        "CreateTimeStr", Json.str(f, "AddDate")));
            }
            return Api.ok(out);
        });

        // The sign-up survey: where the user heard of the site.
        t.on("/jw/InvestigationType.ashx", r -> Api.ok(s.configArray("investigationTypes")));
        t.on("/jw/jwinvestigation.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            c.addMine("investigations", r, Json.o("Answer", r.str("icontent"), "Answer2", r.str("icontent2"), "SiteCode", r.str("gSiteCode")));
            return Api.ok();
        });

        // Invitations from blocked companies are not shown: the list of what was held back.
        t.on("/Jw/Shield.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> names = new ArrayList<>();
            c.mine("blockedCompanies", r).forEach(b -> names.add(Json.str(b, "EntName")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : c.mine("invitations", r)) {
                JsonObject e = c.jobs.ent(Json.str(i, "EntSn"));
                if (names.contains(Json.str(e, "EntName"))) {
                    rows.add(Json.o("Id", Json.num(i, "Id"), "EntName", Json.str(e, "EntName"), "AddTime", Json.str(i, "AddTime")));
                }
            }
            return Api.page(rows, r, 20);
        });
    }

    static JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    static int signPoints(int day) {
        return day == 7 ? 20 : 5 + day;
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String plusHour(String time) {
        long t = millis(time);
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t + 3600_000L));
    }

    /**
     * A task with my progress: done counts come from what the store shows (a complete resume,
     * applications today, today's sign-in ...); status 0 to do, 1 done and unclaimed, 2 claimed.
     */
    static JsonObject taskView(Ctx c, Req r, JsonObject task) {
        String kind = Json.str(task, "Kind");
        boolean daily = Json.num(task, "TaskType") == 2;
        String today = Store.today();
        int done;
        switch (kind) {
            case "resume":
                done = ResumeApi.mark(c.resume(r)) >= 80 ? 1 : 0;
                break;
            case "apply":
                done = c.mine("applications", r, a -> !daily || Json.str(a, "ApplyDate").startsWith(today)).size();
                break;
            case "signin":
                done = today.equals(Json.str(r.user, "LastSignIn")) ? 1 : 0;
                break;
            case "avatar":
                done = Json.str(r.user, "Pic").isEmpty() ? 0 : 1;
                break;
            case "follow":
                done = c.mine("follows", r).size();
                break;
            default:
                done = 0;
        }
        int total = Math.max(1, Json.num(task, "TotalNum"));
        String id = Json.str(task, "TaskId");
        boolean claimed = !c.mine("taskClaims", r, x -> id.equals(Json.str(x, "TaskId")) && (!daily || today.equals(Json.str(x, "Day")))).isEmpty();
        int status = claimed ? 2 : done >= total ? 1 : 0;
        return Json.o("Icon", Json.str(task, "Icon"), "TaskId", Json.num(task, "TaskId"), "TaskName", Json.str(task, "TaskName"),
                "TaskDesc", Json.str(task, "TaskDesc"), "TaskDesc2", "+" + Json.num(task, "Integral") + "积分",
                "BtnText", status == 2 ? "已领取" : status == 1 ? "领取" : Json.str(task, "BtnText"), "TaskEnum", Json.num(task, "TaskEnum"),
                "TaskType", Json.num(task, "TaskType"), "TaskStatus", status, "Integral", Json.num(task, "Integral"),
                "TotalNum", total, "FinishNum", Math.min(done, total));
    }

    /** Claims a finished task's points once (daily tasks once a day). */
    static Api.Answer claim(Ctx c, Req r, String taskId) {
        if (r.user == null) {
            return Api.needLogin();
        }
        JsonObject task = null;
        for (JsonObject x : Json.objects(c.store.configArray("missionTasks"))) {
            if (Json.str(x, "TaskId").equals(taskId)) {
                task = x;
            }
        }
        if (task == null) {
            return Api.notFound("任务");
        }
        JsonObject m = taskView(c, r, task);
        if (Json.num(m, "TaskStatus") == 2) {
            return Api.fail("奖励已领取");
        }
        if (Json.num(m, "TaskStatus") != 1) {
            return Api.fail("任务尚未完成");
        }
        final int points = Json.num(task, "Integral");
        c.addMine("taskClaims", r, Json.o("TaskId", Json.str(task, "TaskId"), "Day", Store.today()));
        c.store.update(r.user, u -> u.addProperty("Integral", Json.num(u, "Integral") + points));
        return Api.okMsg("领取成功，获得" + points + "积分", null);
    }

    /** The tasks as the older task page reads them (TaskBean: parent task with sub tasks). */
    static JsonObject taskBean(Ctx c, Req r) {
        JsonArray subs = new JsonArray();
        for (JsonObject task : Json.objects(c.store.configArray("missionTasks"))) {
            JsonObject m = taskView(c, r, task);
            subs.add(Json.o("TaskId", Json.num(task, "TaskId"), "TaskStatus", Json.num(m, "TaskStatus"), "TaskName", Json.str(task, "TaskName"),
                    "TaskIcon", Json.str(task, "Icon"), "TaskDesc", Json.str(task, "TaskDesc")));
        }
        JsonObject x = c.resume(r);
        return Json.o("ResJobKind", Json.str(x, "JobKind"), "ResSn", Json.str(x, "ResSn"), "DailyTaskStatus",
                Store.today().equals(Json.str(r.user, "LastSignIn")), "VipDays", "0", "VipDaysMsg", "",
                "JwTask", Json.a(Json.o("ParentTaskId", 1, "TaskName", "求职任务", "SubTask", subs)));
    }
}
