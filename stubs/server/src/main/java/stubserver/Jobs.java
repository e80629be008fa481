// Stand-in backend (package stubserver): jobs and companies. Stands in for the backend's job
// search (keyword, category, city or district, job kind, salary, education, distance, paging) and
// for the shapes the app reads jobs and companies in: each bean names the same facts its own way
// (Job, JobDetailBean, EntJobItem, SearchEnt, EntDetailBean ...), so the records are kept once
// (collections "jobs" and "companies") and each view is made here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds job and company JSON for requests by reading the "jobs", "companies", "rates",
 * "questions" and "entVideos" collections of the Ctx's store, joining each job to its company
 * through EntSn (entOf gives an empty object when the company is missing). open() is the base list
 * for the job and company searches: it drops stopped jobs and, for a signed-in user, jobs whose
 * company name is on the user's blocked list or whose JobSn the user hid. search() narrows that
 * list with the request's filters, each one skipped when its value is empty or zero, and sorts
 * nearest first when both lat and lng are nonzero, otherwise newest first by PublishDate. The view
 * methods copy and rename record fields into the shapes the app reads, picking the recruiter
 * through account(), which falls back to the company's first account. searchEnts() matches
 * companies by name or through open jobs, then sorts them by their count of jobs in the store,
 * stopped ones included.
 */
final class Jobs {

    private final Ctx c;

    Jobs(Ctx c) {
        this.c = c;
    }

    JsonObject job(String jobSn) {
        return c.store.get("jobs", jobSn);
    }

    JsonObject ent(String entSn) {
        return c.store.get("companies", entSn);
    }

    JsonObject entOf(JsonObject job) {
        JsonObject e = ent(Json.str(job, "EntSn"));
        return e == null ? new JsonObject() : e;
    }

    /** Open jobs (not stopped), not from companies the user blocked, not hidden by the user. */
    List<JsonObject> open(Req r) {
        List<String> blocked = new ArrayList<>();
        List<String> hidden = new ArrayList<>();
        if (r.user != null) {
            for (JsonObject b : c.mine("blockedCompanies", r)) {
                blocked.add(Json.str(b, "EntName"));
            }
            for (JsonObject h : c.mine("hideJobs", r)) {
                hidden.add(Json.str(h, "JobSn"));
            }
        }
        return c.store.where("jobs", j -> !Json.bool(j, "Stop")
                && !blocked.contains(Json.str(entOf(j), "EntName"))
                && !hidden.contains(Json.str(j, "JobSn")));
    }

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /** The experience filter (expr 1..8: "N年以下") in years. */
    static final int[] EXPR_YEARS = {0, 1, 2, 3, 4, 5, 6, 11, 15};
    /** The welfare filter's ids (medals) and the names jobs list them by. */
    static final String[] WELFARES = {"", "高薪职位", "每周双休", "公积金", "年假", "年终奖", "工作餐", "公费旅游", "公费培训",
            "标准工时", "优质企业", "社会保险", "环境优雅", "房补", "车补", "餐补", "晋升快", "有补助", "全勤奖", "有提成", "帅哥多", "美女多"};

    /**
     * Jobs matching the request's filters, newest first (or nearest first when a position is
     * given), as the app's searches send them: keyword (lx "0" company names, "1" job names, else
     * both and the category and requirement), JobCategory, WorkCity or City (a city or district
     * code; else the site), jobkind, Salary_Range (an app salary code, see Dict.salary, or "low-high";
     * or Salary_Low/Salary_High), absLearn or Deg (education ids 10..80 of the filter screen, 0 no
     * requirement, comma-separated), expr (most years of experience a job may ask for, 1..8, -1
     * any), sex (1 men, 2 women, 0 any), medals (welfare ids, all required), Job_Publish_Date or
     * PubDate (days since publishing, 0 any), lat/lng with a radius m.
     */
    List<JsonObject> search(Req r) {
        String keyword = r.str("keyword", "KeyWord", "key", "kw");
        String mode = r.str("lx");
        String category = r.str("JobCategory", "jobcategory", "JobType");
        String city = r.str("WorkCity", "CityCode", "City", "bczpcitycode", "AreaCode");
        String site = r.siteCode();
        String kind = r.str("jobkind", "JobKind");
        List<String> edu = Dict.split(r.str("absLearn", "Deg", "Edu", "learn"));
        int low = 0;
        int high = 0;
        String range = r.str("Salary_Range", "Salary", "SalaryRange");
        Matcher m = NUMBER.matcher(range);
        List<Integer> nums = new ArrayList<>();
        while (m.find()) {
            nums.add(Integer.parseInt(m.group()));
        }
        if (nums.size() >= 2) {
            low = nums.get(0);
            high = nums.get(1);
        } else if (nums.size() == 1 && c.dict.salary(range.trim()) != null) {
            // A bracket of the app's salary codes (Dict.salary; 15 面议 has no bounds).
            low = Json.num(c.dict.salary(range.trim()), "Low");
            high = Json.num(c.dict.salary(range.trim()), "High");
        } else if (r.has("Salary_Low") || r.has("Salary_High")) {
            low = r.num("Salary_Low", 0);
            high = r.num("Salary_High", 0);
        }
        int expr = r.num("expr", -1);
        int maxYears = expr > 0 && expr < EXPR_YEARS.length ? EXPR_YEARS[expr] : -1;
        String sex = r.str("sex");
        String sexName = sex.equals("1") ? "男" : sex.equals("2") ? "女" : "";
        List<String> welfares = new ArrayList<>();
        for (String id : Dict.split(r.str("medals"))) {
            int i = parseInt(id);
            if (i > 0 && i < WELFARES.length) {
                welfares.add(WELFARES[i]);
            }
        }
        int days = r.num("Job_Publish_Date", r.num("PubDate", 0));
        String since = days > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - days * 86_400_000L)) : "";
        double lat = r.dbl("lat", 0);
        double lng = r.dbl("lng", 0);
        double radius = r.dbl("m", r.dbl("Radius", r.dbl("distance", 0)));
        final int lo = low;
        final int hi = high;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : open(r)) {
            JsonObject e = entOf(j);
            if (!keyword.isEmpty() && !(!mode.equals("0") && Json.contains(Json.str(j, "JobName"), keyword)
                    || !mode.equals("1") && Json.contains(Json.str(e, "EntName"), keyword)
                    || !mode.equals("0") && !mode.equals("1")
                    && (Json.contains(c.dict.categoryName(Json.str(j, "JobCategory")), keyword)
                    || Json.contains(Json.str(j, "Requirement"), keyword)))) {
                continue;
            }
            if (!c.dict.categoriesMatch(Json.str(j, "JobCategory"), category)) {
                continue;
            }
            if (!city.isEmpty() && !city.equals("0")) {
                boolean any = false;
                for (String code : Dict.split(city)) {
                    any |= Dict.regionIn(Json.str(j, "WorkCityCode"), code);
                }
                if (!any) {
                    continue;
                }
            } else if (!site.isEmpty() && lat == 0 && !site.equals(Json.str(j, "SiteCode"))) {
                continue;
            }
            if (!kind.isEmpty() && !kind.equals("0") && !kind.equals(Json.str(j, "JobKind"))) {
                continue;
            }
            if (!edu.isEmpty() && !edu.contains(eduId(Json.str(j, "EduCode")))) {
                continue;
            }
            if (hi > 0 && (Json.num(j, "SalaryHigh") < lo || Json.num(j, "SalaryLow") > hi)) {
                continue;
            }
            if (maxYears >= 0 && minYears(Json.str(j, "Expr")) >= maxYears) {
                continue;
            }
            if (!sexName.isEmpty() && !Json.str(j, "Sex").isEmpty() && !Json.str(j, "Sex").equals("不限")
                    && !Json.str(j, "Sex").equals(sexName)) {
                continue;
            }
            if (!Json.strings(j, "Welfare").containsAll(welfares)) {
                continue;
            }
            if (!since.isEmpty() && Json.str(j, "PublishDate").compareTo(since) < 0) {
                continue;
            }
            if (lat != 0 && lng != 0 && radius > 0
                    && Dict.distance(lat, lng, Json.dbl(j, "Lat"), Json.dbl(j, "Lng")) > radius) {
                continue;
            }
            out.add(j);
        }
        if (lat != 0 && lng != 0) {
            out.sort(Comparator.comparingDouble(j -> Dict.distance(lat, lng, Json.dbl(j, "Lat"), Json.dbl(j, "Lng"))));
        } else {
            out = Store.newestFirst(out, "PublishDate");
        }
        return out;
    }

    /** A job's education code (site scale: 0 none, 1 初中 .. 7 博士) as the filter's id (0, 20 .. 80). */
    static String eduId(String code) {
        int n = parseInt(code);
        return n <= 0 ? "0" : String.valueOf((n + 1) * 10);
    }

    /** The fewest years of experience a job's text asks for: "3-5年" 3, "5年以上" 5, "1年以下" and "不限" 0. */
    static int minYears(String expr) {
        Matcher m = NUMBER.matcher(expr == null ? "" : expr);
        if (!m.find() || expr.contains("以下")) {
            return 0;
        }
        return Integer.parseInt(m.group());
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ job views

    /** A job as a list row (bczp.activity.data.bean.Job). */
    JsonObject item(JsonObject j, Req r) {
        JsonObject e = entOf(j);
        JsonObject hr = account(e, Json.str(j, "EntAccountId"));
        JsonArray tags = new JsonArray();
        for (String w : Json.strings(j, "Welfare")) {
            tags.add(Json.o("Type", "welfare", "Name", w));
        }
        double lat = r == null ? 0 : r.dbl("lat", 0);
        double lng = r == null ? 0 : r.dbl("lng", 0);
        String dist = lat != 0 && lng != 0
                ? Dict.distanceText(Dict.distance(lat, lng, Json.dbl(j, "Lat"), Json.dbl(j, "Lng"))) : "";
        return Json.o(
                "JobSn", Json.str(j, "JobSn"),
                "EntSn", Json.str(j, "EntSn"),
                "JobName", Json.str(j, "JobName"),
                "EntName", Json.str(e, "EntName"),
                "EntLogo", Json.str(e, "Logo"),
                "EntProperty", Json.str(e, "Property"),
                "JobPublishDate", Json.str(j, "PublishDate").split(" ")[0],
                "JobKind", Json.str(j, "JobKind"),
                "JobMoney", Json.str(j, "ShowMoney"),
                "JobLearnLimited", Json.str(j, "EduCode"),
                "JobLearnLimitedStr", Json.str(j, "Edu"),
                "JobRequirement", Json.str(j, "Requirement"),
                "Sex", Json.str(j, "Sex"),
                "Age", Json.str(j, "Age"),
                "JobGeodistStr", dist,
                "JobWorkPlaceStr", Json.str(j, "WorkPlace"),
                "JobHeader", "",
                "CategoryTagList", tags,
                "JobCategory", Json.str(j, "JobCategory"),
                "EntEmpNum", Json.str(e, "EmpNum"),
                "StopUsing", Json.bool(j, "Stop"),
                "ResExprYears", Json.str(j, "Expr"),
                "Medals", Json.str(j, "Medals"),
                "IsCompete", false,
                "CompeteId", "",
                "MapLat", Json.dbl(j, "Lat"),
                "MapLng", Json.dbl(j, "Lng"),
                "EntContactName", Json.str(hr, "Name"),
                "EntContactAvatar", Json.str(hr, "Avatar"),
                "EntContactIdentity", Json.str(hr, "Title"),
                "Title", Json.str(j, "JobName"),
                "PlayUrl", Json.str(j, "VideoUrl"),
                "CoverUrl", Json.str(j, "CoverUrl"),
                "VideoId", "",
                "Duration", "",
                "OnlineStates", "",
                "RankListTag", Json.arr(e, "RankTags"));
    }

    List<JsonObject> items(List<JsonObject> jobs, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            out.add(item(j, r));
        }
        return out;
    }

    static JsonObject account(JsonObject ent, String accountId) {
        for (JsonObject a : Json.objects(Json.arr(ent, "Accounts"))) {
            if (Json.str(a, "EntAccountId").equals(accountId)) {
                return a;
            }
        }
        List<JsonObject> all = Json.objects(Json.arr(ent, "Accounts"));
        return all.isEmpty() ? new JsonObject() : all.get(0);
    }

    /** Whether the user has this job in a favourites group. */
    boolean isFavorite(Req r, String jobSn) {
        return r.user != null && !c.mine("favorites", r, f -> jobSn.equals(Json.str(f, "JobSn"))).isEmpty();
    }

    /** The job detail (bczp.activity.data.bean.JobDetailBean). */
    JsonObject detail(JsonObject j, Req r) {
        JsonObject e = entOf(j);
        JsonObject hr = account(e, Json.str(j, "EntAccountId"));
        String jobSn = Json.str(j, "JobSn");
        boolean applied = r.user != null && !c.mine("applications", r, a -> jobSn.equals(Json.str(a, "JobSn"))).isEmpty();
        boolean hideContact = Json.bool(j, "NeedApplyToSeeContact") && !applied;
        JsonArray others = new JsonArray();
        for (JsonObject o : c.store.where("jobs", x -> Json.str(x, "EntSn").equals(Json.str(j, "EntSn"))
                && !Json.str(x, "JobSn").equals(jobSn) && !Json.bool(x, "Stop"))) {
            others.add(Json.o("JobSn", Json.str(o, "JobSn"), "EntSn", Json.str(o, "EntSn"), "JobName", Json.str(o, "JobName"),
                    "ShowMoney", Json.str(o, "ShowMoney"), "WorkPlace", Json.str(o, "WorkPlace"), "Medals", Json.str(o, "Medals"),
                    "JobLearnLimitedStr", Json.str(o, "Edu"), "ResExprYears", Json.str(o, "Expr")));
        }
        JsonArray tags = new JsonArray();
        for (String w : Json.strings(j, "Welfare")) {
            tags.add(Json.o("Type", "welfare", "Name", w));
        }
        boolean partTime = "兼职".equals(Json.str(j, "JobKind"));
        return Json.o(
                "TagList", Json.arr(j, "Welfare"),
                "ShowMoney", partTime && !Json.str(j, "PtSalary").isEmpty()
                        ? Json.str(j, "PtSalary") + Json.str(j, "PtSalaryUnit") : Json.str(j, "ShowMoney"),
                "OtherJob", others,
                "ShowJobCategory", c.dict.categoryName(Json.str(j, "JobCategory")),
                "AvgMoney", (Json.num(j, "SalaryLow") + Json.num(j, "SalaryHigh")) / 2,
                "Medals", Json.str(j, "Medals"),
                "EntComment", Json.o("List", rateRows(Json.str(e, "EntSn"), 2), "Count",
                        c.store.count("rates", x -> Json.str(x, "EntSn").equals(Json.str(e, "EntSn"))), "Complete", true),
                "JobKind", Json.str(j, "JobKind"),
                "PublicDate", Json.str(j, "PublishDate").split(" ")[0],
                "Sex", Json.str(j, "Sex"),
                "Age", Json.str(j, "Age"),
                "Edu", Json.str(j, "Edu"),
                "Expr", Json.str(j, "Expr"),
                "Requirement", Json.str(j, "Requirement"),
                "Address", Json.str(j, "Address"),
                "PtWorkTime", Json.str(j, "PtWorkTime"),
                "PtWorkDetailTime", Json.str(j, "PtWorkDetailTime"),
                "WorkPlace", Json.str(j, "WorkPlace"),
                "IsPartTime", partTime,
                "EntName", Json.str(e, "EntName"),
                "EntLogo", Json.str(e, "Logo"),
                "EntProperty", Json.str(e, "Property"),
                "EntEmpNum", Json.str(e, "EmpNum"),
                "EntFund", Json.str(e, "Fund"),
                "EntInterveiwComment", Json.o("Job_in", 4.5, "Interviewer_in", 4.6, "Difficulty_in", 3.0, "Count",
                        c.store.count("rates", x -> Json.str(x, "EntSn").equals(Json.str(e, "EntSn")) && Json.num(x, "SnType") == 1),
                        "Env_in", 4.4, "Tag", "", "EntSn", Json.num(e, "EntSn")),
                "WorkPlaceCode", parseInt(Json.str(j, "WorkCityCode")),
                "ContactPeople", Json.str(hr, "Name"),
                "ContactPhone", hideContact ? "" : Json.str(e, "ContactPhone"),
                "ContactLogo", Json.str(hr, "Avatar"),
                "BChatLink", "",
                "IMJobName", Json.str(j, "JobName"),
                "EntSn", Json.str(e, "EntSn"),
                "ResViewRate", "90%",
                "LatestLogin", "今天活跃",
                "ReadResume", "",
                "ContactFax", Json.str(e, "ContactFax"),
                "BusWay", Json.str(e, "BusWay"),
                "EntLng", Json.dbl(j, "Lng"),
                "EntLat", Json.dbl(j, "Lat"),
                "NeedApplyJobToLookEntContact", hideContact,
                "ContactPosition", Json.str(hr, "Title"),
                "ProvideHouse", Json.str(j, "ProvideHouse"),
                "EntContactHidden", hideContact,
                "EntAccountId", Json.str(hr, "EntAccountId"),
                // The user's competitiveness for the job: "-1" until the analysis is bought.
                "FinalPoint", "-1",
                "ShareMsg", shareMsg(Json.str(j, "JobName") + "，" + Json.str(e, "EntName") + "正在招聘，快来看看吧！",
                        "Job/" + jobSn + ".html", Json.str(j, "JobName") + "-" + Json.str(e, "EntName")),
                "QAData", qaData(Json.str(e, "EntSn")),
                "VideoData", videos(e),
                "ShowAdType", "",
                "JobName", Json.str(j, "JobName"),
                "JobSn", jobSn,
                "IsVerify", Json.bool(e, "IsVerify"),
                "IsFavor", isFavorite(r, jobSn),
                "JobCategory", Json.str(j, "JobCategory"),
                "RankListTag", Json.arr(e, "RankTags"),
                "CategoryTagList", tags);
    }

    /**
     * A share text as the app splits it: the text, then after a colon the page's address on the
     * site's mobile pages, then after "#" the title.
     */
    static String shareMsg(String text, String page, String title) {
        return text + "详情:http://m.jobsite.example/" + page + "#" + title;
    }

    /** The company's answered questions (EntQuestionListDataBean). */
    JsonObject qaData(String entSn) {
        List<JsonObject> qs = c.store.where("questions", q -> Json.str(q, "Ent_Sn").equals(entSn) && Json.num(q, "state") == 1);
        JsonArray rows = new JsonArray();
        for (JsonObject q : qs.subList(0, Math.min(3, qs.size()))) {
            rows.add(q.deepCopy());
        }
        return Json.o("IsOpen", true, "Count", qs.size(), "Data", rows);
    }

    JsonArray videos(JsonObject e) {
        JsonArray a = new JsonArray();
        for (JsonObject v : c.store.where("entVideos", x -> Json.str(x, "EntSn").equals(Json.str(e, "EntSn")))) {
            a.add(Json.o("Title", Json.str(v, "Title"), "Description", Json.str(v, "Description"), "CoverUrl", Json.str(v, "CoverUrl"),
                    "PlayUrl", Json.str(v, "PlayUrl"), "Duration", Json.str(v, "Duration"), "ID", Json.str(v, "ID"), "Cate", Json.str(v, "Cate")));
        }
        return a;
    }

    JsonArray rateRows(String entSn, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject x : c.store.where("rates", o -> Json.str(o, "EntSn").equals(entSn))) {
            if (a.size() < max) {
                a.add(x.deepCopy());
            }
        }
        return a;
    }

    // ------------------------------------------------------------------ company views

    /** The company detail (bczp.activity.data.bean.EntDetailBean). */
    JsonObject entDetail(JsonObject e) {
        String entSn = Json.str(e, "EntSn");
        JsonArray subs = new JsonArray();
        for (JsonObject a : Json.objects(Json.arr(e, "Accounts"))) {
            subs.add(Json.o("EntAccountId", Json.str(a, "EntAccountId"), "Name", Json.str(a, "Name"),
                    "Title", Json.str(a, "Title"), "Avatar", Json.str(a, "Avatar")));
        }
        JsonArray medals = new JsonArray();
        for (String m : Json.strings(e, "Medals")) {
            medals.add(Json.o("Icon", "{host}/img/medal.png", "MedalName", m));
        }
        return Json.o(
                "IsVerify", Json.bool(e, "IsVerify"),
                "EntLogo", Json.str(e, "Logo"),
                "EntName", Json.str(e, "EntName"),
                "EntSn", entSn,
                "BusWay", Json.str(e, "BusWay"),
                "ContactPeople", Json.str(e, "ContactPeople"),
                "RankListTag", Json.arr(e, "RankTags"),
                "ContactPhone", Json.str(e, "ContactPhone"),
                "ContactFax", Json.str(e, "ContactFax"),
                "TagList", Json.arr(e, "Tags"),
                "ContactZipCode", Json.str(e, "ZipCode"),
                "EntEmpNum", Json.str(e, "EmpNum"),
                "EntFund", Json.str(e, "Fund"),
                "HomePage", Json.str(e, "HomePage"),
                "BChatLink", "",
                "Address", Json.str(e, "Address"),
                "EntLng", Json.dbl(e, "Lng"),
                "EntLat", Json.dbl(e, "Lat"),
                "ShareMsg", shareMsg(Json.str(e, "EntName") + "正在招聘，快来看看吧！", "Ent/" + entSn + ".html", Json.str(e, "EntName")),
                "Intro", Json.str(e, "Intro"),
                "Workplace", c.dict.regionName(Json.str(e, "CityCode")),
                "QAData", qaData(entSn),
                "VideoData", videos(e),
                "MedalsList", Json.arr(e, "Medals"),
                "EntImg", Json.str(e, "Img"),
                "EntProperty", Json.str(e, "Property"),
                "JobCount", String.valueOf(c.store.count("jobs", j -> Json.str(j, "EntSn").equals(entSn) && !Json.bool(j, "Stop"))),
                "NewMedalsList", medals,
                "SubAccountList", subs);
    }

    /** A company's open jobs, by department or recruiter (bczp.activity.data.bean.EntJobList). */
    JsonObject entJobList(JsonObject e, Req r) {
        String entSn = Json.str(e, "EntSn");
        String dept = r.str("DeptName", "Dept");
        String account = r.str("EntAccountId", "AccountId");
        String keyword = r.str("keyword", "KeyWord");
        String exclude = r.str("JobSn");
        JsonArray jobs = new JsonArray();
        List<JsonObject> found = Store.newestFirst(c.store.where("jobs", j -> Json.str(j, "EntSn").equals(entSn) && !Json.bool(j, "Stop")
                && (dept.isEmpty() || dept.equals("全部") || dept.equals("所有部门") || dept.equals(Json.str(j, "DeptName")))
                && (account.isEmpty() || account.equals(Json.str(j, "EntAccountId")))
                && Json.contains(Json.str(j, "JobName"), keyword)
                && (exclude.isEmpty() || !exclude.equals(Json.str(j, "JobSn")))), "PublishDate");
        for (JsonObject j : Api.slice(found, r.page(), r.size(50))) {
            jobs.add(Json.o("JobSn", Json.str(j, "JobSn"), "JobName", Json.str(j, "JobName"), "JobKind", Json.str(j, "JobKind"),
                    "DeptName", Json.str(j, "DeptName"), "Workplace", Json.str(j, "WorkPlace"), "ExprYears", Json.str(j, "Expr"),
                    "Learn", Json.str(j, "Edu"), "PublishDate", Json.str(j, "PublishDate").split(" ")[0],
                    "Medals", Json.str(j, "Medals"), "ShowMoney", Json.str(j, "ShowMoney")));
        }
        JsonObject hr = account(e, account);
        // The tabs of the company page: all departments first, then each one.
        JsonArray depts = Json.a("所有部门");
        Json.arr(e, "Depts").forEach(depts::add);
        return Json.o("EntSn", Json.num(e, "EntSn"), "EntName", Json.str(e, "EntName"), "EntProperty", Json.str(e, "Property"),
                "EntEmpNum", Json.str(e, "EmpNum"), "EntFund", Json.str(e, "Fund"), "EntLogo", Json.str(e, "Logo"),
                "EntContactAvatar", Json.str(hr, "Avatar"), "EntContactName", Json.str(hr, "Name"),
                "EntContactIdentity", Json.str(hr, "Title"), "IsVerify", Json.bool(e, "IsVerify"),
                "DeptData", depts, "JobData", jobs);
    }

    /** A company as a search row (bczp.activity.data.bean.SearchEnt). */
    JsonObject searchEnt(JsonObject e) {
        String entSn = Json.str(e, "EntSn");
        List<JsonObject> jobs = c.store.where("jobs", j -> Json.str(j, "EntSn").equals(entSn) && !Json.bool(j, "Stop"));
        JsonArray rows = new JsonArray();
        for (JsonObject j : jobs.subList(0, Math.min(3, jobs.size()))) {
            rows.add(Json.o("JobSn", Json.num(j, "JobSn"), "JobName", Json.str(j, "JobName"), "ShowJobEdu", Json.str(j, "Edu"),
                    "ShowJobExpr", Json.str(j, "Expr"), "Salary", Json.str(j, "ShowMoney")));
        }
        return Json.o("EntSn", Json.num(e, "EntSn"), "EntName", Json.str(e, "EntName"), "Logo", Json.str(e, "Logo"),
                "EntProperty", Json.str(e, "Property"), "EntEmpNum", Json.str(e, "EmpNum"),
                "IndustryName", Json.str(e, "IndustryName"), "JobHasMore", jobs.size() > 3, "JobList", rows);
    }

    /**
     * Companies matching keyword (by name, or unless lx is "0" by an open job the keyword finds),
     * industry and site, the most jobs first.
     */
    List<JsonObject> searchEnts(Req r) {
        String keyword = r.str("keyword", "KeyWord", "EntName", "key");
        List<String> byJobs = new ArrayList<>();
        if (!keyword.isEmpty() && !r.str("lx").equals("0")) {
            for (JsonObject j : open(r)) {
                if (Json.contains(Json.str(j, "JobName"), keyword) || Json.contains(Json.str(j, "Requirement"), keyword)) {
                    byJobs.add(Json.str(j, "EntSn"));
                }
            }
        }
        String industry = r.str("Ent_Industry", "Industry");
        String site = r.siteCode();
        String city = r.str("WorkCity", "CityCode");
        List<JsonObject> out = c.store.where("companies", e -> (Json.contains(Json.str(e, "EntName"), keyword)
                || byJobs.contains(Json.str(e, "EntSn")))
                && (industry.isEmpty() || industry.equals("0") || Dict.split(industry).contains(Json.str(e, "IndustryCode")))
                && (city.isEmpty() || city.equals("0") ? site.isEmpty() || site.equals(Json.str(e, "SiteCode"))
                : Dict.regionIn(Json.str(e, "CityCode"), city)));
        out.sort(Comparator.comparingInt((JsonObject e) -> -c.store.count("jobs", j -> Json.str(j, "EntSn").equals(Json.str(e, "EntSn")))));
        return out;
    }
}
