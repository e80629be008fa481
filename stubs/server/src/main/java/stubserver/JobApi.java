// Stand-in backend (package stubserver): finding and applying for jobs. Stands in for the
// backend's job search (/Jw/SearchJob.ashx, companies /Jw/SearchCompany.ashx, the map
// /Map/MapProc.ashx, listed companies /jw/getipodata.ashx), the job detail, applications
// (/Jw/ApplyJob.ashx, /Jw/JobApply.ashx), favourites and their groups (/Jw/Favor.ashx), keyword
// suggestions and categories, job reports, and the lists built from them (new jobs, jobs like an
// application, quick-reply jobs).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the job-seeker job routes from the in-memory store: each handler registered in register
 * filters jobs, companies or the user's own records (applications, favourite groups and
 * favourites, browse history, reports), shapes rows with applyItem, collectItem, recommendItem or
 * mapItem, and pages them. apply checks login and resume, fails outright for a single stopped or
 * already-applied job but skips such jobs when several are given, and spends one apply-to-top
 * count only when at least one application was stored. The routes that list or change the user's
 * own applications, favourites or reports answer with a login-required reply when no user is
 * signed in.
 */
final class JobApi {

    private JobApi() {
    }

    /** Companies a page of the company search holds. */
    static final int ENT_PAGE_SIZE = 10;

    /** Application states as the app's tabs ask for them (State) and name them. */
    static final String[] APPLY_STATES = {"", "投递成功", "被查看", "待沟通", "通知面试", "暂不合适"};

    /**
     * Applies with the request's resume (ResSn, else the main one) to each job of jobSns; IsTop
     * puts the applications at the top of the companies' lists while the user has apply-to-top
     * counts, spending one.
     */
    static Api.Answer apply(Ctx c, Req r, String jobSns, String from) {
        if (r.user == null) {
            return Api.needLogin();
        }
        JsonObject resume = ResumeApi.target(c, r);
        if (resume == null) {
            return Api.fail("请先创建简历");
        }
        // To the top only while apply-to-top counts are left (one is spent); else a plain application.
        boolean top = r.flag("IsTop") && Json.num(r.user, "ApplyTopCount") > 0;
        List<String> sns = Dict.split(jobSns);
        if (sns.isEmpty()) {
            return Api.fail("请选择职位");
        }
        int applied = 0;
        for (String sn : sns) {
            JsonObject job = c.jobs.job(sn);
            if (job == null || Json.bool(job, "Stop")) {
                if (sns.size() == 1) {
                    return Api.fail("该职位已停止招聘");
                }
                continue;
            }
            if (!c.mine("applications", r, a -> sn.equals(Json.str(a, "JobSn"))).isEmpty()) {
                if (sns.size() == 1) {
                    return Api.fail("您已投递过该职位");
                }
                continue;
            }
            c.addMine("applications", r, Json.o("JobSn", sn, "EntSn", Json.str(job, "EntSn"), "ResSn", Json.str(resume, "ResSn"),
                    "ApplyDate", Store.now(), "State", 1, "IsAuto", false, "From", from, "LiveId", r.str("LiveId"),
                    "IsTop", top));
            applied++;
        }
        if (top && applied > 0) {
            c.store.update(r.user, u -> u.addProperty("ApplyTopCount", Json.num(u, "ApplyTopCount") - 1));
        }
        return Api.okMsg("投递成功", applied);
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        t.on("/Jw/SearchJob.ashx", r -> Api.page(c.jobs.items(c.jobs.search(r), r), r, 20));
        // Companies come ten to a page, whatever page size is asked for.
        t.on("/Jw/SearchCompany.ashx", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : c.jobs.searchEnts(r)) {
                rows.add(c.jobs.searchEnt(e));
            }
            List<JsonObject> page = Api.slice(rows, r.page(), ENT_PAGE_SIZE);
            return Api.json(Api.envelope(0, "成功！", Api.pageObject(page, rows.size(),
                    (long) r.page() * ENT_PAGE_SIZE >= rows.size())), "0 page " + r.page() + " " + page.size() + "/" + rows.size());
        });
        // Jobs published in the last week, newest first.
        t.on("/Jw/GetNewPublishJob.ashx", r -> {
            List<JsonObject> rows = c.jobs.search(r);
            List<JsonObject> items = c.jobs.items(rows, r);
            // The new-jobs channel reads the full publish time, as "yyyy.MM.dd HH:mm:ss".
            for (int i = 0; i < items.size(); i++) {
                items.get(i).addProperty("JobPublishDate", Json.str(rows.get(i), "PublishDate").replace('-', '.'));
            }
            return Api.page(items, r, 20);
        });

        // The job detail; a visit is remembered for "who I viewed".
        t.on("/Jw/Detail/GetJobDetail.ashx", r -> {
            JsonObject job = c.jobs.job(r.str("JobSn"));
            if (job == null) {
                return Api.notFound("职位");
            }
            if (r.user != null) {
                String sn = Json.str(job, "JobSn");
                s.removeIf("browseHistory", b -> r.jwSn().equals(Json.str(b, "JwSn")) && sn.equals(Json.str(b, "JobSn")));
                c.addMine("browseHistory", r, Json.o("JobSn", sn, "EntSn", Json.str(job, "EntSn"), "Time", Store.now()));
            }
            return Api.ok(c.jobs.detail(job, r));
        });
        t.on("/Jw/HasApplyJob.ashx", r -> {
            if (r.user == null) {
                return Api.ok(false);
            }
            String sn = r.str("JobSn");
            return Api.ok(!c.mine("applications", r, a -> sn.equals(Json.str(a, "JobSn"))).isEmpty());
        });
        t.on("/Jw/ApplyJob.ashx", r -> apply(c, r, r.str("JobSns", "JobSn"), r.has("LiveId") ? "live" : "app"));

        // My applications by state (0 all), and deleting them from the list.
        t.on("/Jw/JobApply.ashx", "GetList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            int state = r.num("State", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(c.mine("applications", r, a -> state == 0 || Json.num(a, "State") == state), "ApplyDate")) {
                rows.add(applyItem(c, a));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/JobApply.ashx", "Del", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            int n = 0;
            for (String id : Dict.split(r.str("ids", "Ids"))) {
                if (c.own("applications", r, id) != null) {
                    n += s.remove("applications", id) ? 1 : 0;
                }
            }
            return n == 0 ? Api.notFound("投递记录") : Api.ok();
        });
        // Counts of my applications by whether the company has read them.
        t.on("/Jw/ApplyCount.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> all = c.mine("applications", r);
            long unread = all.stream().filter(a -> Json.num(a, "State") == 1).count();
            return Api.ok(Json.o("ApplyCount", String.valueOf(all.size()), "HasReadCount", String.valueOf(all.size() - unread),
                    "UnReadCount", String.valueOf(unread)));
        });
        // Jobs like one applied for: same category, other jobs.
        t.on("/jw/GetApplyRecommendJob.ashx", r -> {
            JsonObject job = c.jobs.job(r.str("JobSn"));
            if (job == null) {
                return Api.notFound("职位");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : c.jobs.open(r)) {
                if (j != job && c.dict.categoryIn(Json.str(j, "JobCategory"), parentOf(c, Json.str(job, "JobCategory")))) {
                    String sn = Json.str(j, "JobSn");
                    boolean applied = r.user != null && !c.mine("applications", r, a -> sn.equals(Json.str(a, "JobSn"))).isEmpty();
                    rows.add(recommendItem(c, j, applied));
                }
            }
            return Api.page(rows, r, 20);
        });

        // Favourites: groups of saved jobs.
        t.on("/Jw/Favor.ashx", "GetList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (c.mine("favoriteGroups", r).isEmpty()) {
                c.addMine("favoriteGroups", r, Json.o("Name", "默认收藏夹"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : c.mine("favoriteGroups", r)) {
                String id = Json.str(g, "Id");
                rows.add(Json.o("id", id, "FAV_Name", Json.str(g, "Name"), "Jw_SN", Json.num(g, "JwSn"),
                        "count", c.mine("favorites", r, f -> id.equals(Json.str(f, "GroupId"))).size(), "isCheck", false));
            }
            return Api.page(rows, r, 50);
        });
        t.on("/Jw/Favor.ashx", "add", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String name = r.str("name");
            if (name.isEmpty()) {
                return Api.fail("请输入分组名称");
            }
            if (!c.mine("favoriteGroups", r, g -> name.equals(Json.str(g, "Name"))).isEmpty()) {
                return Api.fail("分组名称已存在");
            }
            JsonObject g = c.addMine("favoriteGroups", r, Json.o("Name", name));
            return Api.okId(Json.str(g, "Id"), Json.str(g, "Id"));
        });
        t.on("/Jw/Favor.ashx", "Edit", r -> {
            JsonObject g = r.user == null ? null : c.own("favoriteGroups", r, r.str("Id"));
            if (g == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("分组");
            }
            s.update(g, x -> x.addProperty("Name", r.str("Name")));
            return Api.ok();
        });
        t.on("/Jw/Favor.ashx", "Del", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            for (String id : Dict.split(r.str("Ids"))) {
                if (c.own("favoriteGroups", r, id) != null) {
                    s.remove("favoriteGroups", id);
                    s.removeIf("favorites", f -> id.equals(Json.str(f, "GroupId")) && r.jwSn().equals(Json.str(f, "JwSn")));
                }
            }
            return Api.ok();
        });
        t.on("/Jw/Favor.ashx", "GetJobs", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String group = r.str("id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : Store.newestFirst(c.mine("favorites", r, f -> group.isEmpty() || "-1".equals(group) || group.equals(Json.str(f, "GroupId"))), "AddDate")) {
                rows.add(collectItem(c, f));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/Favor.ashx", new String[]{"AddJobs", "MoveJobs"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String group = r.str("Id");
            if (c.own("favoriteGroups", r, group) == null) {
                return Api.notFound("分组");
            }
            for (String sn : Dict.split(r.str("JobSns"))) {
                if (c.jobs.job(sn) == null) {
                    continue;
                }
                List<JsonObject> had = c.mine("favorites", r, f -> sn.equals(Json.str(f, "JobSn")));
                if (had.isEmpty()) {
                    c.addMine("favorites", r, Json.o("JobSn", sn, "GroupId", group));
                } else {
                    had.forEach(f -> s.update(f, x -> x.addProperty("GroupId", group)));
                }
            }
            return Api.ok();
        });
        // Unsaving: by job (JobSns) from the detail page, by favourite id (delids) from the list.
        t.on("/Jw/Favor.ashx", "DelJobs", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> jobs = Dict.split(r.str("JobSns"));
            List<String> ids = Dict.split(r.str("delids"));
            s.removeIf("favorites", f -> r.jwSn().equals(Json.str(f, "JwSn"))
                    && (jobs.contains(Json.str(f, "JobSn")) || ids.contains(Json.str(f, "Id"))));
            return Api.ok();
        });

        // Search suggestions: job names and companies starting with the keyword.
        t.on("/ent/sys/SKeywordSearch.ashx", r -> {
            String key = r.str("KeyWord", "keyword");
            JsonArray keys = new JsonArray();
            List<String> seen = new ArrayList<>();
            if (!key.isEmpty()) {
                for (JsonObject j : c.jobs.open(r)) {
                    for (String cand : new String[]{Json.str(j, "JobName"), Json.str(c.jobs.entOf(j), "EntName")}) {
                        if (Json.contains(cand, key) && !seen.contains(cand) && seen.size() < 10) {
                            seen.add(cand);
                            keys.add(cand);
                        }
                    }
                }
            }
            return Api.ok(Json.o("Keys", keys));
        });
        // Category levels and hot keywords for the search page.
        t.on("/Jw/GetKeywordByLevel.ashx", r -> {
            JsonArray l1 = new JsonArray();
            JsonArray l2 = new JsonArray();
            JsonArray l3 = new JsonArray();
            for (JsonObject a : Json.objects(Json.arr(s.config("checkVersion"), "JobCategory"))) {
                l1.add(Json.o("Text", Json.str(a, "name"), "LinkUrl", ""));
                for (JsonObject b : Json.objects(Json.arr(a, "sub"))) {
                    l2.add(Json.o("Text", Json.str(b, "name"), "LinkUrl", ""));
                    for (JsonObject d : Json.objects(Json.arr(b, "sub"))) {
                        l3.add(Json.o("Text", Json.str(d, "name"), "LinkUrl", ""));
                    }
                }
            }
            JsonArray hot = new JsonArray();
            for (String k : Json.strings(Json.o("k", s.configArray("hotKeywords")), "k")) {
                hot.add(Json.o("Text", k, "LinkUrl", ""));
            }
            return Api.ok(Json.o("Level1List", l1, "Level2List", l2, "Level3List", l3, "HotKeywordList", hot,
                    "ActivityKeywordList", new JsonArray()));
        });
        // Busy areas of the asked cities, with their centres.
        t.on("/bmap/BMapHotAreaList.ashx", r -> {
            JsonArray out = new JsonArray();
            for (String code : Dict.split(r.str("citycodes"))) {
                for (JsonObject a : Json.objects(Json.arr(s.config("hotAreas"), code))) {
                    out.add(a);
                }
            }
            return Api.ok(Json.o("Name", "", "bczpcitycode", r.str("citycodes"), "Lat", "", "Lng", "", "Radius", "", "Datas", out));
        });
        // Job categories a user's resume leans to (the smart category): the first of the resume.
        t.on("/Category/CategoryByJwsn.ashx", r -> {
            JsonObject u = c.users.bySn(r.str("Jwsn"));
            JsonObject x = c.users.resume(u == null ? r.user : u);
            List<String> cats = x == null ? new ArrayList<>() : Dict.split(Json.str(x, "JobCategory"));
            int take = Math.max(1, r.num("TakeNum", 3));
            return Api.ok(String.join(",", cats.subList(0, Math.min(take, cats.size()))));
        });
        // Jobs of a category whose companies answer applications quickly.
        t.on("/Jw/SearchJobUseRes.ashx", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : c.jobs.search(r)) {
                JsonObject e = c.jobs.entOf(j);
                rows.add(Json.o("AvgDay", 1.0, "AvgDayStr", "1天内", "SiteCode", Json.str(j, "SiteCode"),
                        "JobCategory", Integer.parseInt(Json.str(j, "JobCategory")), "EntSn", Json.num(e, "EntSn"),
                        "JobSn", Json.str(j, "JobSn"), "JobName", Json.str(j, "JobName"), "JobMoneyCn", Json.str(j, "ShowMoney"),
                        "JobMoneyCn_WithUnit", Json.str(j, "ShowMoney"), "JobWorkplaceCode", Json.str(j, "WorkCityCode"),
                        "ShowResExprYears", Json.str(j, "Expr"), "ShowLearn", Json.str(j, "Edu"), "MedalsCount", Json.arr(e, "Medals").size(),
                        "EntLogo", Json.str(e, "Logo"), "EntName", Json.str(e, "EntName"), "Ent_Property", Json.str(e, "Property"),
                        "JobIsChecked", 1, "JobIsDel", false, "JobIsActive", true, "JobExpire", "", "Medals", Json.str(j, "Medals"),
                        "EntMedals", Json.arr(e, "Medals")));
            }
            return Api.page(rows, r, 20);
        });

        // The map: clusters of jobs in the visible box, jobs at a point.
        t.on("/Map/MapProc.ashx", "getpois", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : inBox(c, r, false)) {
                JsonObject found = null;
                for (JsonObject p : rows) {
                    if (Json.dbl(p, "lat") == Json.dbl(j, "Lat") && Json.dbl(p, "lng") == Json.dbl(j, "Lng")) {
                        found = p;
                    }
                }
                if (found == null) {
                    rows.add(Json.o("count", 1, "lat", Json.dbl(j, "Lat"), "lng", Json.dbl(j, "Lng"), "HasVideo", !Json.str(j, "VideoUrl").isEmpty()));
                } else {
                    found.addProperty("count", Json.num(found, "count") + 1);
                }
            }
            return Api.page(rows, r, 200);
        });
        t.on("/Map/MapProc.ashx", new String[]{"getpoisjob", "getpoisvideojob"}, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : inBox(c, r, r.action().contains("video"))) {
                rows.add(mapItem(c, j));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Map/MapProc.ashx", new String[]{"getapoi", "getapoivideojob"}, r -> {
            double lat = r.dbl("lat", 0);
            double lng = r.dbl("lng", 0);
            String key = Req.decode(r.str("keyword"));
            boolean video = r.action().contains("video");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : c.jobs.open(r)) {
                if (Math.abs(Json.dbl(j, "Lat") - lat) < 1e-4 && Math.abs(Json.dbl(j, "Lng") - lng) < 1e-4
                        && Json.contains(Json.str(j, "JobName"), key) && (!video || !Json.str(j, "VideoUrl").isEmpty())) {
                    rows.add(mapItem(c, j));
                }
            }
            return Api.page(rows, r, 20);
        });

        // Listed companies (Type 3, by industry, site and name) and their jobs (Type 2, with the
        // job search's filters).
        t.on("/jw/getipodata.ashx", r -> {
            String type = r.str("Type").toLowerCase();
            List<JsonObject> listed = s.where("companies", e -> Json.bool(e, "IsListed"));
            List<JsonObject> rows = new ArrayList<>();
            if (type.equals("3") || type.contains("ent")) {
                String ind = r.str("Industry");
                String key = r.str("keyword", "Keyword");
                String site = r.str("sitecode");
                for (JsonObject e : listed) {
                    if ((ind.isEmpty() || ind.equals("0") || Dict.split(ind).contains(Json.str(e, "IndustryCode")))
                            && Json.contains(Json.str(e, "EntName"), key) && (site.isEmpty() || site.equals(Json.str(e, "SiteCode")))) {
                        JsonObject site0 = c.dict.site(Json.str(e, "SiteCode"));
                        rows.add(Json.o("Stock_ID", Json.str(e, "StockCode"), "Ent_Name", Json.str(e, "EntName"), "Ent_SN", Json.str(e, "EntSn"),
                                "Num_Offer", s.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(e, "EntSn"))),
                                "Industry", Json.str(e, "IndustryName"), "SiteName", Json.str(site0, "SiteName"), "Ent_Logo", Json.str(e, "Logo"),
                                "Medals", String.join(",", Json.strings(e, "Medals")), "WorkPlace", c.dict.regionName(Json.str(e, "CityCode")),
                                "IPOType", "A股", "Famous_Tag", Json.arr(e, "Medals")));
                    }
                }
            } else {
                List<String> listedSns = new ArrayList<>();
                listed.forEach(e -> listedSns.add(Json.str(e, "EntSn")));
                for (JsonObject j : c.jobs.search(r)) {
                    if (listedSns.contains(Json.str(j, "EntSn"))) {
                        JsonObject e = c.jobs.entOf(j);
                        rows.add(Json.o("Job_SN", Json.num(j, "JobSn"), "Ent_SN", Json.num(e, "EntSn"), "Ent_Name", Json.str(e, "EntName"),
                                "EntLogo", Json.str(e, "Logo"), "EntProperty", Json.str(e, "Property"), "Job_Title", Json.str(j, "JobName"),
                                "Salary", Json.str(j, "ShowMoney"), "Exp", 0, "ResExprYears", Json.str(j, "Expr"),
                                "Date", Json.str(j, "PublishDate").split(" ")[0], "Deg", Integer.parseInt(Json.str(j, "EduCode")),
                                "JobLearnLimitedStr", Json.str(j, "Edu"), "Workplace", Json.str(j, "WorkPlace"),
                                "Medals", Json.str(j, "Medals"), "EntEmpNum", Json.str(e, "EmpNum")));
                    }
                }
            }
            return Api.page(rows, r, 20);
        });

        // Reports of a job or company, and my reports.
        t.on("/Api/Report/CreateReport.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.str("Content").isEmpty()) {
                return Api.fail("请填写举报内容");
            }
            JsonObject e = c.jobs.ent(r.str("EntSn"));
            c.addMine("reports", r, Json.o("Type", r.str("Type"), "Content", r.str("Content"), "Pics", r.str("Pics"),
                    "EntSn", r.str("EntSn"), "EntName", Json.str(e, "EntName"), "JobSn", r.str("JobSn"), "State", false));
            return Api.okMsg("举报成功，我们会尽快处理", null);
        });
        t.on("/Api/Report/GetReportList.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.newestFirst(c.mine("reports", r), "AddDate")) {
                rows.add(Json.o("Jw_SN", Json.num(x, "JwSn"), "Jw_Name", Json.str(r.user, "Name"), "member", 0, "AccountID", 0,
                        "AccountName", null, "Ent_SN", Json.num(x, "EntSn"), "Ent_Name", Json.str(x, "EntName"), "postdate", Json.str(x, "AddDate"),
                        "Content", Json.str(x, "Content"), "reply", Json.str(x, "Reply").isEmpty() ? null : Json.str(x, "Reply"),
                        "state", Json.bool(x, "State"), "lx", Json.str(x, "Type"), "sitecode", Json.str(r.user, "SiteCode"), "score", 0,
                        "IsRewarded", null, "RewardTime", "", "RewardContent", null, "RewardAdminId", null, "id", Json.num(x, "Id")));
            }
            return Api.page(rows, r, 20);
        });
        // Rooms to rent near a job: none are listed by this site.
        t.on("/Api/GetRentHouseList.ashx", r -> Api.raw(Json.o("Result", "ok", "Message", null, "Count", 0, "Page", r.page(),
                "Size", r.size(10), "Code", 0, "MoreUrl", "", "RentInfoList", new JsonArray())));
    }

    static String parentOf(Ctx c, String uid) {
        return uid.length() > 3 ? uid.substring(0, uid.length() - 2) : uid;
    }

    /**
     * Jobs inside the request's map box (swlat/swlng .. nslat/nsLng) matching the keyword. The map
     * encodes its keyword itself before its HTTP client encodes it again, so it is decoded once more.
     */
    static List<JsonObject> inBox(Ctx c, Req r, boolean videoOnly) {
        // The app names the corners sw and ns but may send them either way round: the box is
        // the one they span.
        double s1 = Math.min(r.dbl("swlat", -90), r.dbl("nslat", 90));
        double w1 = Math.min(r.dbl("swlng", -180), r.dbl("nsLng", 180));
        double n1 = Math.max(r.dbl("swlat", -90), r.dbl("nslat", 90));
        double e1 = Math.max(r.dbl("swlng", -180), r.dbl("nsLng", 180));
        String key = Req.decode(r.str("keyword"));
        String site = r.siteCode();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : c.jobs.open(r)) {
            double lat = Json.dbl(j, "Lat");
            double lng = Json.dbl(j, "Lng");
            if (lat >= s1 && lat <= n1 && lng >= w1 && lng <= e1 && Json.contains(Json.str(j, "JobName"), key)
                    && (site.isEmpty() || site.equals(Json.str(j, "SiteCode")))
                    && (!videoOnly || !Json.str(j, "VideoUrl").isEmpty())) {
                out.add(j);
            }
        }
        return out;
    }

    static JsonObject mapItem(Ctx c, JsonObject j) {
        JsonObject e = c.jobs.entOf(j);
        return Json.o("address", Json.str(j, "Address"), "date", Json.str(j, "PublishDate").split(" ")[0], "entname", Json.str(e, "EntName"),
                "entname_yuan", Json.str(e, "EntName"), "jobname", Json.str(j, "JobName"), "jobsn", Json.str(j, "JobSn"),
                "money", Json.str(j, "ShowMoney"), "Medals", Json.str(j, "Medals"), "EntLogo", Json.str(e, "Logo"),
                "BMapLat", Json.dbl(j, "Lat"), "BMapLng", Json.dbl(j, "Lng"), "EntSn", Json.str(e, "EntSn"), "Title", Json.str(j, "JobName"),
                "Duration", "", "VideoId", "", "CoverUrl", Json.str(j, "CoverUrl"), "PlayUrl", Json.str(j, "VideoUrl"));
    }

    static JsonObject applyItem(Ctx c, JsonObject a) {
        JsonObject job = c.jobs.job(Json.str(a, "JobSn"));
        JsonObject e = job == null ? new JsonObject() : c.jobs.entOf(job);
        int state = Json.num(a, "State");
        JsonObject interview = c.store.first("interviews", i -> Json.str(i, "ApplyId").equals(Json.str(a, "Id")));
        String id = Json.str(a, "Id");
        JsonObject rate = c.store.first("rates", x -> id.equals(Json.str(x, "ApplyId")));
        return Json.o("Id", id, "EntName", Json.str(e, "EntName"), "EntSn", Json.str(e, "EntSn"), "JobName", Json.str(job, "JobName"),
                "JobSn", Json.str(a, "JobSn"), "ApplyDate", Json.str(a, "ApplyDate"),
                "State", state > 0 && state < APPLY_STATES.length ? APPLY_STATES[state] : "", "IsAuto", Json.bool(a, "IsAuto"),
                "IsOk", state == 4 ? 1 : 0, "FairId", 0, "JobKind", Json.str(job, "JobKind"), "Reason", Json.str(a, "Reason"),
                "RateType", 1, "HasRate", rate != null, "RateId", rate == null ? 0 : Json.num(rate, "ID"),
                "InterviewDate", Json.str(interview, "InterviewDate"), "InterviewAddr", Json.str(interview, "Address"),
                "InterviewResult", 0, "StopUsing", job == null || Json.bool(job, "Stop"), "isCheck", false);
    }

    static JsonObject collectItem(Ctx c, JsonObject f) {
        JsonObject j = c.jobs.job(Json.str(f, "JobSn"));
        JsonObject e = j == null ? new JsonObject() : c.jobs.entOf(j);
        JsonObject hr = Jobs.account(e, Json.str(j, "EntAccountId"));
        return Json.o("StopUsing", j == null || Json.bool(j, "Stop"), "AddDate", Json.str(f, "AddDate"), "EntSn", Json.num(e, "EntSn"),
                "EntName", Json.str(e, "EntName"), "Id", Json.str(f, "Id"), "JobSn", Json.str(f, "JobSn"), "JobName", Json.str(j, "JobName"),
                "JwSn", Json.num(f, "JwSn"), "JobExpire", "", "ShowMoney", Json.str(j, "ShowMoney"), "JobWorkPlace", Json.str(j, "WorkPlace"),
                "ResExprYears", Json.str(j, "Expr"), "JobLearnLimitedStr", Json.str(j, "Edu"), "JobMedals", Json.str(j, "Medals"),
                "EntLogo", Json.str(e, "Logo"), "EntProperty", Json.str(e, "Property"), "EntEmpNum", Json.str(e, "EmpNum"),
                "EntContactName", Json.str(hr, "Name"), "EntContactAvatar", Json.str(hr, "Avatar"), "EntContactIdentity", Json.str(hr, "Title"),
                "JobKind", Json.str(j, "JobKind"));
    }

    static JsonObject recommendItem(Ctx c, JsonObject j, boolean applied) {
        JsonObject e = c.jobs.entOf(j);
        JsonObject hr = Jobs.account(e, Json.str(j, "EntAccountId"));
        return Json.o("JobSn", Json.num(j, "JobSn"), "JobName", Json.str(j, "JobName"), "EntSn", Json.num(e, "EntSn"),
                "EntName", Json.str(e, "EntName"), "EntLogo", Json.str(e, "Logo"), "EntProperty", Json.str(e, "Property"),
                "EntEmpNum", Json.str(e, "EmpNum"), "JobPublishDate", Json.str(j, "PublishDate").split(" ")[0],
                "JobWorkplace", Json.str(j, "WorkPlace"), "Job_Workplace_Code", Integer.parseInt(Json.str(j, "WorkCityCode")),
                "JobWorkPlaceStr", Json.str(j, "WorkPlace"), "JobGeodistStr", "", "JobKind", Json.str(j, "JobKind"),
                "JobMoney", Json.str(j, "ShowMoney"), "Job_Learn_Limited", Integer.parseInt(Json.str(j, "EduCode")),
                "JobLearnLimitedStr", Json.str(j, "Edu"), "AgeStr", Json.str(j, "Age"), "AgeLow", 18, "AgeHigh", 45,
                "Sex", Json.str(j, "Sex"), "ResExprYears", Json.str(j, "Expr"), "JobRequirement", Json.str(j, "Requirement"),
                "Medals", Json.str(j, "Medals"), "IsCompete", false, "CompeteId", 0, "JwRead", false,
                "JobCategory", Integer.parseInt(Json.str(j, "JobCategory")), "EntContactName", Json.str(hr, "Name"),
                "EntContactAvatar", Json.str(hr, "Avatar"), "EntContactIdentity", Json.str(hr, "Title"),
                "EntContactTitle", Json.str(hr, "Title"), "MapLat", (int) Json.dbl(j, "Lat"), "MapLng", (int) Json.dbl(j, "Lng"),
                "mApplied", applied, "mIsCheck", false);
    }
}
