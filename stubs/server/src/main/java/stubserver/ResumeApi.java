// Stand-in backend (package stubserver): the resume. Stands in for the backend's resume side:
// the user's resumes (collection "resumes", one record per resume in the shape of the app's
// bczp.activity.ui.personal.resume.bean.Resume), edited section by section (/Jw/Resume.ashx,
// /Jw/ResEdit.ashx), shown whole (jwapi Resume/GetResumeInfos, /Jw/PvRes.ashx), its visibility,
// gold tags, portfolio, attachments, the registration steps, blocked companies, and the helper
// lists the editors offer (schools, majors, company names, templates).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ResumeApi {

    private ResumeApi() {
    }

    private static final String[] SEX = {"", "男", "女"};
    /** The names of the basic info's coded choices, by code, as the app's pickers list them. */
    private static final String[] WORK_STATE = {"暂时不换工作", "找工作,随时到岗", "在职,会考虑更好机会"};
    private static final String[] IDENTITY = {"社会人士", "应届毕业生", "在校学生"};
    private static final String[] POLITICS = {"无", "中国共青团员", "中国共产党员", "民主党派", "群众", "无党派人士"};
    private static final String[] COMPUTER = {"", "一般", "良好", "熟练", "精通"};
    private static final String[] STUDY_MODE = {"", "全日制", "非全日制"};
    private static final String[] PAY_UNIT = {"", "元/小时", "元/天", "元/周", "元/月", "元/单", "元/次"};

    /** The name of a code in a table, or "" for a code it lacks. */
    static String named(String[] table, String code) {
        int i = toInt(code);
        return code.trim().isEmpty() || i < 0 || i >= table.length ? "" : table[i];
    }

    /** A new empty resume for the user, kept in the store. */
    static JsonObject newResume(Store s, JsonObject user, String title) {
        JsonObject r = Json.o("JwSn", Json.num(user, "JwSn"), "Title", title, "IsHidden", false, "ShowMgtSn", 0,
                "ShowMgtSnStr", "公开", "Name", Json.str(user, "Name"), "Sex", Json.str(user, "Sex"),
                "Mobile", Json.str(user, "Mobile"), "Email", Json.str(user, "Email"), "IsMobileChecked", true,
                "JobKind", "全职", "JobCategory", "", "WorkCity", "", "EducationList", new JsonArray(),
                "ExperienceList", new JsonArray(), "ProjectExperList", new JsonArray(), "TrainList", new JsonArray(),
                "Languages", new JsonArray(), "GoldTagList", new JsonArray(), "UpdateDate", Store.now(),
                "RefreshDate", Store.now());
        return s.add("resumes", r);
    }

    /** The resume the request names (ResSn) if it is the user's, else the user's main resume. */
    static JsonObject target(Ctx c, Req r) {
        String sn = r.str("ResSn", "ressn", "resumeSn");
        if (!sn.isEmpty()) {
            JsonObject own = c.own("resumes", r, sn);
            if (own != null) {
                return own;
            }
        }
        return c.resume(r);
    }

    static void touch(Ctx c, JsonObject resume) {
        c.store.update(resume, x -> x.addProperty("UpdateDate", Store.now()));
    }

    /** Percentages of the parts filled in. */
    static int mark(JsonObject x) {
        int m = 0;
        m += Json.str(x, "Name").isEmpty() ? 0 : 20;
        m += Json.str(x, "JobCategory").isEmpty() ? 0 : 20;
        m += Json.arr(x, "EducationList").size() > 0 ? 20 : 0;
        m += Json.arr(x, "ExperienceList").size() > 0 ? 20 : 0;
        m += Json.str(x, "SelfIntro").isEmpty() ? 0 : 10;
        m += Json.str(x, "ResAbility").isEmpty() ? 0 : 10;
        return m;
    }

    /** The whole resume as the app's Resume (and RegisterInfo) bean reads it. */
    static JsonObject full(Ctx c, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("ResSn", Json.str(x, "ResSn"));
        o.addProperty("SexStr", sex(Json.str(x, "Sex")));
        o.addProperty("Age", age(Json.str(x, "Birthday")));
        o.addProperty("AgeStr", age(Json.str(x, "Birthday")) + "岁");
        o.addProperty("BirthdayStr", Json.str(x, "Birthday"));
        o.addProperty("LivinCityStr", c.dict.regionName(Json.str(x, "LivinCity")));
        o.addProperty("WorkCityStr", names(c, Json.str(x, "WorkCity"), true));
        o.addProperty("JobCategoryStr", c.dict.categoryNames(Json.str(x, "JobCategory")));
        o.addProperty("JobPtCategoryStr", c.dict.categoryNames(Json.str(x, "JobPtCategory")));
        o.addProperty("ResIndustryName", c.dict.industryName(Json.str(x, "ResIndustryCode")));
        o.addProperty("EducationStr", c.dict.eduName(Json.str(x, "Education")));
        o.addProperty("WorkExprStr", c.dict.exprName(Json.str(x, "WorkExpr")));
        List<String> cats = Dict.split(Json.str(x, "JobCategory"));
        List<String> cities = Dict.split(Json.str(x, "WorkCity"));
        for (int i = 0; i < 3; i++) {
            o.addProperty("JobCategory" + (i + 1), i < cats.size() ? toInt(cats.get(i)) : 0);
            o.addProperty("JobCategoryCn" + (i + 1), i < cats.size() ? c.dict.categoryName(cats.get(i)) : "");
            o.addProperty("WorkCity" + (i + 1), i < cities.size() ? toInt(cities.get(i)) : 0);
            o.addProperty("WorkCityCn" + (i + 1), i < cities.size() ? c.dict.regionName(cities.get(i)) : "");
        }
        String money = Json.str(x, "SalaryHigh").isEmpty() || Json.bool(x, "SalaryDiscuss")
                ? "面议" : Json.str(x, "SalaryLow") + "-" + Json.str(x, "SalaryHigh");
        if ("兼职".equals(Json.str(x, "JobKind"))) {
            String pay = Json.str(x, "PtSalary");
            money = pay.isEmpty() || "0".equals(pay) ? "面议" : pay + named(PAY_UNIT, Json.str(x, "PtSalaryUnit"));
        }
        o.addProperty("ResMoneyStr", money);
        o.addProperty("SalaryStr", money);
        int mark = mark(x);
        o.addProperty("ResumeMark", mark);
        o.addProperty("TotalMark", mark);
        o.addProperty("JwInfoMark", Json.str(x, "Name").isEmpty() ? 0 : 100);
        o.addProperty("JwLoginMark", 100);
        o.addProperty("TotalMarkStr", mark + "%");
        o.addProperty("MarkTipStr", mark < 100 ? "完善简历可提高求职成功率" : "");
        o.addProperty("ShowResumeMsg", "");
        boolean base = !Json.str(x, "Name").isEmpty() && !Json.str(x, "Sex").isEmpty() && !Json.str(x, "Birthday").isEmpty();
        boolean contact = !Json.str(x, "Mobile").isEmpty();
        boolean job = !Json.str(x, "JobCategory").isEmpty();
        boolean edu = Json.arr(x, "EducationList").size() > 0;
        boolean work = Json.arr(x, "ExperienceList").size() > 0;
        o.add("ResumeCompeleteInfo", Json.o("BaseInfo", base, "Contact", contact, "JobInfo", job,
                "Development", !Json.str(x, "JobWant").isEmpty(), "Education", edu, "WorkExper", work,
                "Ability", !Json.str(x, "ResAbility").isEmpty(), "SelfEvaluation", !Json.str(x, "SelfIntro").isEmpty()));
        o.addProperty("IsBasisComplete", base);
        o.addProperty("IsContactComplete", contact);
        o.addProperty("IsComplete", base && job && edu);
        o.addProperty("HasResOnTop", false);
        JsonArray eduList = Json.arr(x, "EducationList");
        JsonObject e0 = eduList.size() > 0 ? eduList.get(0).getAsJsonObject() : new JsonObject();
        o.add("JwEdu", Json.o("Id", Json.str(e0, "Id"), "SchoolName", Json.str(e0, "School"), "Edu", Json.str(e0, "EducationalId"),
                "EduName", Json.str(e0, "Educational"), "GraduationDate", Json.str(e0, "GraduationDate"), "Major", Json.str(e0, "Specialty"),
                "SchoolExpr", Json.str(e0, "SchoolExpr"), "AcademicStructure", Json.str(e0, "AcademicStructure"),
                "AcademicStructureId", Json.str(e0, "AcademicStructureId")));
        JsonArray workList = Json.arr(x, "ExperienceList");
        JsonObject w0 = workList.size() > 0 ? workList.get(0).getAsJsonObject() : new JsonObject();
        o.add("JwWork", Json.o("Id", Json.str(w0, "Id"), "Company", Json.str(w0, "Company"), "Position", Json.str(w0, "Job"),
                "HireDate", Json.str(w0, "HireDate"), "QuitDate", Json.str(w0, "DepartureDate"), "Reason", Json.str(w0, "Cause"),
                "WorkContent", Json.str(w0, "Content")));
        o.add("Config", c.store.configArray("registerConfig"));
        o.remove("Languages");
        return o;
    }

    static String sex(String code) {
        int i = toInt(code);
        return i > 0 && i < SEX.length ? SEX[i] : "";
    }

    static int age(String birthday) {
        if (birthday.length() < 4) {
            return 0;
        }
        return Math.max(0, Integer.parseInt(Store.today().substring(0, 4)) - toInt(birthday.substring(0, 4)));
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String names(Ctx c, String codes, boolean regions) {
        List<String> out = new ArrayList<>();
        for (String code : Dict.split(codes)) {
            out.add(regions ? c.dict.regionName(code) : c.dict.categoryName(code));
        }
        return String.join(",", out);
    }

    /** A resume in the user's resume list (MyResumeItem); ShowJwIsHidden is its review state, the apply pickers' "审核通过". */
    static JsonObject item(JsonObject x) {
        int mark = mark(x);
        return Json.o("ResSn", Json.num(x, "ResSn"), "Title", Json.str(x, "Title"), "JobKind", Json.str(x, "JobKind"),
                "HasCityAndJob", !Json.str(x, "JobCategory").isEmpty() && !Json.str(x, "WorkCity").isEmpty(),
                "HasBuyOnTop", false, "IsHidden", Json.bool(x, "IsHidden"),
                "ShowJwIsHidden", "审核通过", "Mark", mark, "JwInfoMark", mark,
                "ResumeMark", mark, "JwLoginMark", 100, "IsComplete", mark >= 60, "PtIsOld", false);
    }

    /** The resume as a company sees it (ResumeDetailBean), also the owner's preview. */
    static JsonObject detail(Ctx c, JsonObject x, JsonObject user) {
        JsonArray edu = new JsonArray();
        for (JsonObject e : Json.objects(Json.arr(x, "EducationList"))) {
            edu.add(Json.o("School", Json.str(e, "School"), "educational", Json.str(e, "Educational"), "Certificate", "",
                    "SchoolExpr", Json.str(e, "SchoolExpr"), "specialty", Json.str(e, "Specialty"),
                    "GraduationDate", Json.str(e, "GraduationDate"), "AcademicStructure", Json.str(e, "AcademicStructure")));
        }
        JsonArray expr = new JsonArray();
        for (JsonObject w : Json.objects(Json.arr(x, "ExperienceList"))) {
            expr.add(Json.o("hiredate", Json.str(w, "HireDate"), "Departuredate", Json.str(w, "DepartureDate"),
                    "Company", Json.str(w, "Company"), "Job", Json.str(w, "Job"), "Content", Json.str(w, "Content"),
                    "Cause", Json.str(w, "Cause")));
        }
        JsonArray projects = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(x, "ProjectExperList"))) {
            projects.add(Json.o("ShowBegin", Json.str(p, "BeginDate"), "ShowEnd", Json.str(p, "EndDate").isEmpty() ? "至今" : Json.str(p, "EndDate"),
                    "Id", toInt(Json.str(p, "Id")), "JwSn", Json.num(x, "JwSn"), "ResSn", Json.num(x, "ResSn"),
                    "BeginDate", Json.str(p, "BeginDate"), "EndDate", Json.str(p, "EndDate"), "UntilNow", Json.str(p, "EndDate").isEmpty(),
                    "ProjectName", Json.str(p, "ProjectName"), "Position", Json.str(p, "Position"), "ProjectIntro", Json.str(p, "ProjectIntro")));
        }
        JsonArray langs = new JsonArray();
        for (JsonObject l : Json.objects(Json.arr(x, "Languages"))) {
            langs.add(Json.o("Name", Json.str(l, "Name"), "Level", Json.str(l, "Level"), "Cert", Json.str(l, "Cert")));
        }
        JsonObject e0 = Json.arr(x, "EducationList").size() > 0 ? Json.arr(x, "EducationList").get(0).getAsJsonObject() : new JsonObject();
        List<String> cats = Dict.split(Json.str(x, "JobCategory"));
        List<String> cities = Dict.split(Json.str(x, "WorkCity"));
        String sn = Json.str(x, "ResSn");
        JsonObject works = Json.obj(x, "Works");
        return Json.o(
                "Res_SN", Json.num(x, "ResSn"), "ViewedTime", "", "ViewState", 0, "ViewMesage", "",
                "EntQueryCount", c.store.count("resumeViews", v -> sn.equals(Json.str(v, "ResSn"))),
                "JwQueryCount", 0, "InterviewCount", c.store.count("interviews", v -> Json.str(v, "JwSn").equals(Json.str(x, "JwSn"))),
                "InviteCount", c.store.count("invitations", v -> Json.str(v, "JwSn").equals(Json.str(x, "JwSn"))),
                "IsOpenHx", false,
                "ApplyCount", c.store.count("applications", v -> Json.str(v, "JwSn").equals(Json.str(x, "JwSn"))),
                "Ent_MgtSN", 0, "ShareLink", "{host}/web/resume/Share.aspx?ressn=" + sn,
                "Jw_SN", Json.num(x, "JwSn"), "Jw_Name", Json.str(x, "Name"),
                "Jw_Contact_Email", Json.str(x, "Email"), "Jw_Contact_Address", Json.str(x, "Address"),
                "Jw_Contact_Phone", Json.str(x, "ContactPhone"), "Jw_Contact_QQ", Json.str(x, "ContactQq"),
                "Jw_Contact_Mobile", Json.str(x, "Mobile"), "Jw_Latest_Login", Json.str(user, "LastLogin"),
                "Res_Livin_Cn", c.dict.regionName(Json.str(x, "LivinCity")), "PtJob_WorkTime", Json.str(x, "PtWorkTime"),
                "Res_Hukou_Cn", c.dict.regionName(Json.str(x, "ResHousehold")), "sex", sex(Json.str(x, "Sex")),
                "age", String.valueOf(age(Json.str(x, "Birthday"))), "marry", Json.str(x, "ResMarryStr"),
                "english", Json.str(x, "ResEnglish"), "PoliticsStatus", Json.str(x, "PoliticsStatus"),
                "PoliticsStatusCn", Json.str(x, "PoliticsStatusCn"),
                "HasAttachmentResume", c.store.count("attachments", a -> Json.str(a, "JwSn").equals(Json.str(x, "JwSn"))) > 0,
                "VContact", true, "IsHidden", Json.bool(x, "IsHidden"), "ShowSocialInResume", false,
                "VideoCoverUrl", "", "VideoPlayUrl", "", "showheight", Json.str(x, "Height").isEmpty() ? "" : Json.str(x, "Height") + "cm",
                "expr", c.dict.exprName(Json.str(x, "WorkExpr")), "Learn", c.dict.eduName(Json.str(x, "Education")),
                "Res_GSchool", Json.str(e0, "School"), "Res_Major", Json.str(e0, "Specialty"), "showcomp", Json.str(x, "ResCompAbilityStr"),
                "Language", langs, "showmoney", Json.bool(x, "SalaryDiscuss") || Json.str(x, "SalaryHigh").isEmpty() ? "面议"
                        : Json.str(x, "SalaryLow") + "-" + Json.str(x, "SalaryHigh") + "元/月",
                "jobkind", Json.str(x, "JobKind"), "Res_Job_Want", Json.str(x, "JobWant"), "Res_Edu_Trade", "",
                "Res_Ability", Json.str(x, "ResAbility"), "Res_Dir", Json.str(x, "JobWant"), "Res_Self_Intro", Json.str(x, "SelfIntro"),
                "Res_JobCategory1", cats.size() > 0 ? toInt(cats.get(0)) : 0, "Res_JobCategory2", cats.size() > 1 ? toInt(cats.get(1)) : 0,
                "Res_JobCategory3", cats.size() > 2 ? toInt(cats.get(2)) : 0,
                "Res_Workcity1", cities.size() > 0 ? toInt(cities.get(0)) : 0, "Res_Workcity2", cities.size() > 1 ? toInt(cities.get(1)) : 0,
                "Res_Workcity3", cities.size() > 2 ? toInt(cities.get(2)) : 0, "Res_Workcity_Cn", names(c, Json.str(x, "WorkCity"), true),
                "Res_Pic", Json.str(x, "EmployeeAvatarPath"), "showJw_Action", !Json.str(x, "JwAction").isEmpty(),
                "Res_Hukou", toInt(Json.str(x, "ResHousehold")), "Res_Livin", toInt(Json.str(x, "LivinCity")),
                "Jw_Action_str", Json.str(x, "JwActionStr"), "Res_Industry_Cn", c.dict.industryName(Json.str(x, "ResIndustryCode")),
                "BieZhuContent", "", "EduList", edu, "ExprList", expr, "TrainList", Json.arr(x, "TrainList").deepCopy(),
                "Jw_GoldTag", Json.arr(x, "GoldTagList").deepCopy(), "ProjectExperList", projects,
                "Composition", works.size() == 0 ? Json.o("AuditStatus", 0, "CompositionName", "", "UnPassReason", "",
                        "CompositionItems", new JsonArray()) : works.deepCopy(),
                "Res_JobCategory_Cn", c.dict.categoryNames(Json.str(x, "JobCategory")),
                // The tags are stored as the app sends them, "name|type,name|type": the preview shows the names.
                "JobCategoryTagList", Json.a(Dict.split(Json.str(x, "JobCategoryTag").replaceAll("\\|[^,]*", "")).toArray()));
    }

    /** The short resume (InfoResume) a job application shows. */
    static JsonObject info(Ctx c, JsonObject x) {
        JsonObject e0 = Json.arr(x, "EducationList").size() > 0 ? Json.arr(x, "EducationList").get(0).getAsJsonObject() : new JsonObject();
        return Json.o("Title", Json.str(x, "Title"), "Mark", mark(x),
                "BasicInfo", Json.str(x, "Name") + " " + sex(Json.str(x, "Sex")) + " " + age(Json.str(x, "Birthday")) + "岁",
                "Contact", Json.str(x, "Mobile"), "JobTypeInfo", c.dict.categoryNames(Json.str(x, "JobCategory")),
                "JobWantInfo", Json.str(x, "JobWant"), "EduInfo", Json.str(e0, "School") + " " + Json.str(e0, "Educational"),
                "AbilityInfo", Json.str(x, "ResAbility"), "DirectInfo", Json.str(x, "JobWant"), "SelfIntroInfo", Json.str(x, "SelfIntro"),
                "JobKind", Json.str(x, "JobKind"), "Money", toInt(Json.str(x, "ResMoney")), "MoneyCn", Json.str(x, "ResMoneyStr"),
                "JobType", Json.str(x, "JobCategory"), "JobTypeCn", c.dict.categoryNames(Json.str(x, "JobCategory")),
                "WorkCity", Json.str(x, "WorkCity"), "WorkCityCn", names(c, Json.str(x, "WorkCity"), true),
                "Ability", Json.str(x, "ResAbility"), "Edu", Json.str(e0, "School"), "Direct", Json.str(x, "JobWant"),
                "SelfIntro", Json.str(x, "SelfIntro"), "JobWant", Json.str(x, "JobWant"), "PtJob_Salary", Json.str(x, "PtSalary"),
                "PtJob_SalaryUnit", Json.str(x, "PtSalaryUnit"), "PtJob_SalaryUnitCn", Json.str(x, "PtSalaryUnit"),
                "PtJob_WorkTime", Json.str(x, "PtWorkTime"), "PtJob_NeedUpdate", false);
    }

    /** The basic info editor's data (ResumeInfoBasic). */
    static JsonObject basic(Ctx c, JsonObject x) {
        JsonObject e0 = Json.arr(x, "EducationList").size() > 0 ? Json.arr(x, "EducationList").get(0).getAsJsonObject() : new JsonObject();
        return Json.o("FirstWorkTime", Json.str(x, "FirstWorkTime"), "Town", Json.str(x, "Town"), "TownCn", c.dict.regionName(Json.str(x, "Town")),
                "Language", "", "Sex", Json.str(x, "Sex"), "SexCn", sex(Json.str(x, "Sex")), "Certificate", Json.str(x, "Certificate"),
                "CertificateCn", Json.str(x, "CertificateStr"), "CerNumber", Json.str(x, "CerNumber"), "Height", Json.str(x, "Height"),
                "Learn", Json.str(x, "Education"), "LearnCn", c.dict.eduName(Json.str(x, "Education")), "JwAction", Json.str(x, "JwAction"),
                "JwActionCn", Json.str(x, "JwActionStr"), "ShowJwAction", true, "Birthday", Json.str(x, "Birthday"),
                "Marry", Json.str(x, "ResMarry"), "MarryCn", Json.str(x, "ResMarryStr"), "Hukou", Json.str(x, "ResHousehold"),
                "HukouCn", c.dict.regionName(Json.str(x, "ResHousehold")), "Livin", Json.str(x, "LivinCity"),
                "LivinCn", c.dict.regionName(Json.str(x, "LivinCity")), "ExprYears", Json.str(x, "WorkExpr"),
                "ExprYearsCn", c.dict.exprName(Json.str(x, "WorkExpr")), "GSchool", Json.str(e0, "School"), "Major", Json.str(e0, "Specialty"),
                "English", Json.str(x, "ResEnglish"), "Computer", Json.str(x, "ResCompAbility"), "ComputerCn", Json.str(x, "ResCompAbilityStr"),
                "JwName", Json.str(x, "Name"), "CerIsChecked", false, "MobileIsChecked", Json.bool(x, "IsMobileChecked"),
                "PoliticsStatus", Json.str(x, "PoliticsStatus"), "PoliticsStatusCn", Json.str(x, "PoliticsStatusCn"),
                "JwNameReadOnly", false, "BirthdayTimeStamp", 0, "JwTypeStr", Json.str(x, "JwTypeStr"), "JwType", Json.str(x, "JwType"),
                "JwTypeCn", Json.str(x, "JwTypeStr"));
    }

    /** The ChangeInfo parameter of a record field that has a coded name. */
    static String pairKey(String field) {
        return "ResCompAbility".equals(field) ? "Computer" : field;
    }

    /** Copies request parameters into record fields: pairs of (record field, request key). */
    static void put(JsonObject x, Req r, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (r.params.containsKey(pairs[i + 1])) {
                x.addProperty(pairs[i], r.params.get(pairs[i + 1]));
            }
        }
    }

    /** Finds an entry of a section list by its Id. */
    static JsonObject entry(JsonObject resume, String list, String id) {
        for (JsonObject e : Json.objects(Json.arr(resume, list))) {
            if (Json.str(e, "Id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    static boolean removeEntry(JsonObject resume, String list, String id) {
        JsonArray a = Json.arr(resume, list);
        for (int i = 0; i < a.size(); i++) {
            if (Json.str(a.get(i).getAsJsonObject(), "Id").equals(id)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static JsonArray list(JsonObject resume, String name) {
        if (!resume.has(name) || !resume.get(name).isJsonArray()) {
            resume.add(name, new JsonArray());
        }
        return resume.getAsJsonArray(name);
    }

    interface Edit {
        Api.Answer apply(JsonObject resume);
    }

    /** Runs an edit on the request's resume (signed in only), under the store's lock. */
    static Api.Answer edit(Ctx c, Req r, Edit e) {
        if (r.user == null) {
            return Api.needLogin();
        }
        JsonObject resume = target(c, r);
        if (resume == null) {
            return Api.notFound("简历");
        }
        Api.Answer[] out = new Api.Answer[1];
        c.store.update(resume, x -> {
            out[0] = e.apply(x);
            x.addProperty("UpdateDate", Store.now());
        });
        return out[0];
    }

    static JsonObject eduEntry(Ctx c, Req r, JsonObject e) {
        put(e, r, "GraduationDate", "GraduationDate", "School", "School", "Specialty", "specialty",
                "EducationalId", "educationalid", "SchoolExpr", "SchoolExpr", "AcademicStructureId", "AcademicStructure");
        // The editor sends the level's name with its id (its own table of levels), so the name
        // it sends is kept; only a bare id is named from the dictionary.
        if (r.has("educational") && !r.str("educational").isEmpty()) {
            e.addProperty("Educational", r.str("educational"));
        } else if (r.has("educationalid")) {
            e.addProperty("Educational", c.dict.eduName(r.str("educationalid")));
        }
        e.addProperty("AcademicStructure", named(STUDY_MODE, Json.str(e, "AcademicStructureId")));
        e.addProperty("GraduationDateStr", Json.str(e, "GraduationDate"));
        return e;
    }

    static JsonObject workEntry(Req r, JsonObject w) {
        put(w, r, "HireDate", "hiredate", "DepartureDate", "Departuredate", "Company", "Company", "Job", "Job",
                "Content", "Content", "Cause", "Cause");
        String quit = Json.str(w, "DepartureDate");
        w.addProperty("ResHireDate", Json.str(w, "HireDate"));
        w.addProperty("ResDepartureDate", quit.isEmpty() ? "至今" : quit);
        w.addProperty("ResHireDateStr", Json.str(w, "HireDate"));
        w.addProperty("ResDepartureDateStr", quit.isEmpty() ? "至今" : quit);
        w.addProperty("ExprTimeStr", Json.str(w, "HireDate") + "-" + (quit.isEmpty() ? "至今" : quit));
        return w;
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;
        String resumeAshx = "/Jw/Resume.ashx";
        String edit = "/Jw/ResEdit.ashx";

        // The user's resumes. Callers read Data as MyResumeList ({Count, Info, Datas}: the resumes
        // to apply with, JobSn given) or as ListResponse ({Counts|Count, Data|Datas, Complete}: the
        // templates' screens, no other parameter); one object serves both. ResumeManageViewModel's
        // getResumeOnlineSimpleList(2) would read a top-level list, but nothing calls them.
        t.on(resumeAshx, "Get", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : c.mine("resumes", r)) {
                rows.add(item(x));
            }
            return Api.ok(Json.o("Count", rows.size(), "Counts", rows.size(), "Info", "", "Datas", Json.arr(rows), "Complete", true));
        });
        t.on(resumeAshx, "GetBasicInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            return x == null ? Api.notFound("简历") : Api.ok(basic(c, x));
        });
        // Basic info: on every resume of the user. With a job category and kind it starts a new
        // resume of that kind instead (the "create a resume" screen) and answers its id.
        t.on(resumeAshx, "ChangeInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject created = null;
            if (r.has("JobCategory") && r.has("Jobkind")) {
                created = newResume(s, r.user, r.str("Jobkind") + "简历");
                JsonObject first = c.resume(r);
                if (first != null && first != created) {
                    for (String k : new String[]{"EducationList", "ExperienceList", "ProjectExperList", "TrainList", "Languages"}) {
                        created.add(k, Json.arr(first, k).deepCopy());
                    }
                }
                final JsonObject fresh = created;
                s.update(fresh, x -> {
                    x.addProperty("JobCategory", r.str("JobCategory"));
                    x.addProperty("JobKind", r.str("Jobkind"));
                });
            }
            for (JsonObject x : c.mine("resumes", r)) {
                s.update(x, y -> {
                    put(y, r, "Name", "JwName", "Sex", "Sex", "Height", "Height", "Education", "Learn", "Birthday", "Birthday",
                            "ResMarry", "Marry", "ResHousehold", "Hukou", "LivinCity", "Livin", "Town", "Town", "JwAction", "JwAction",
                            "JwType", "JwType", "WorkExpr", "ExprYears", "ResCompAbility", "Computer", "ResEnglish", "English",
                            "Certificate", "Certificate", "CerNumber", "CerNumber", "FirstWorkTime", "FirstWorkTime",
                            "PoliticsStatus", "PoliticsStatus");
                    y.addProperty("ResMarryStr", "1".equals(Json.str(y, "ResMarry")) ? "已婚" : "未婚");
                    String[][] names = {{"JwAction", "JwActionStr"}, {"JwType", "JwTypeStr"},
                            {"PoliticsStatus", "PoliticsStatusCn"}, {"ResCompAbility", "ResCompAbilityStr"}};
                    String[][] tables = {WORK_STATE, IDENTITY, POLITICS, COMPUTER};
                    for (int i = 0; i < names.length; i++) {
                        if (r.has(pairKey(names[i][0]))) {
                            y.addProperty(names[i][1], named(tables[i], Json.str(y, names[i][0])));
                        }
                    }
                    y.addProperty("UpdateDate", Store.now());
                });
            }
            s.update(r.user, u -> {
                if (r.has("JwName")) {
                    u.addProperty("Name", r.str("JwName"));
                }
                if (r.has("Sex")) {
                    u.addProperty("Sex", r.str("Sex"));
                }
            });
            return created != null ? Api.ok(Json.num(created, "ResSn")) : Api.ok();
        });
        t.on(resumeAshx, "ChangeContact", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            for (JsonObject x : c.mine("resumes", r)) {
                s.update(x, y -> put(y, r, "Email", "Email", "Address", "Address", "ContactPhone", "Phone",
                        "ContactQq", "QQ", "ContactHomePage", "HomePage"));
            }
            s.update(r.user, u -> put(u, r, "Email", "Email"));
            return Api.ok();
        });
        t.on(resumeAshx, "EditTitle", r -> edit(c, r, x -> {
            x.addProperty("Title", r.str("Title"));
            return Api.ok();
        }));
        t.on(resumeAshx, "Del", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> ids = Dict.split(r.str("Ids", "ResSn"));
            if (c.mine("resumes", r).size() <= ids.size()) {
                return Api.fail("至少保留一份简历");
            }
            for (String id : ids) {
                if (c.own("resumes", r, id) != null) {
                    s.remove("resumes", id);
                }
            }
            JsonObject main = c.resume(r);
            s.update(r.user, u -> u.add("ResSn", main == null ? null : main.get("ResSn")));
            return Api.ok();
        });
        // A resume: the short form for applications (jwapply), else the full form. Both shapes are
        // objects, so one answer carries both.
        t.on(resumeAshx, "GetInfo", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            if (x == null) {
                return Api.notFound("简历");
            }
            JsonObject o = detail(c, x, r.user);
            JsonObject i = info(c, x);
            i.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return Api.ok(o);
        });
        t.on(resumeAshx, "getlanguage", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Json.objects(Json.arr(x, "Languages"))) {
                rows.add(Json.o("Name", Json.str(l, "Name"), "Level", Json.str(l, "Level"), "Cert", Json.str(l, "Cert")));
            }
            return Api.ok(Api.pageObject(rows, rows.size(), true));
        });
        t.on(resumeAshx, new String[]{"addlanguage", "editLanguage"}, r -> edit(c, r, x -> {
            JsonArray langs = list(x, "Languages");
            JsonObject found = null;
            for (JsonObject l : Json.objects(langs)) {
                if (Json.str(l, "Name").equals(r.str("Name"))) {
                    found = l;
                }
            }
            if (found == null) {
                if (r.action().equals("editlanguage")) {
                    return Api.notFound("语言");
                }
                found = Json.o("Id", s.newId(), "Name", r.str("Name"));
                langs.add(found);
            } else if (r.action().equals("addlanguage")) {
                return Api.fail("该语言已添加");
            }
            found.addProperty("Level", r.str("Level"));
            found.addProperty("Cert", r.str("Cert"));
            return Api.ok(true);
        }));
        t.on(resumeAshx, "dellanguage", r -> edit(c, r, x -> {
            JsonArray langs = list(x, "Languages");
            for (int i = 0; i < langs.size(); i++) {
                if (Json.str(langs.get(i).getAsJsonObject(), "Name").equals(r.str("Name"))) {
                    langs.remove(i);
                    return Api.ok(true);
                }
            }
            return Api.notFound("语言");
        }));
        // The hope jobs the home tabs start from.
        t.on(resumeAshx, "getresumedata", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            List<String> cats = Dict.split(Json.str(x, "JobCategory"));
            JsonArray names = new JsonArray();
            cats.forEach(u -> names.add(c.dict.categoryName(u)));
            return Api.ok(Json.o("ResSn", Json.num(x, "ResSn"), "JobKind", Json.str(x, "JobKind"),
                    "SalaryLow", toInt(Json.str(x, "SalaryLow")), "SalaryHigh", toInt(Json.str(x, "SalaryHigh")),
                    "SalaryCn", Json.str(full(c, x), "ResMoneyStr"), "ResMoney", toInt(Json.str(x, "ResMoney")),
                    "ListJobCategory", Json.a(cats.toArray()), "ListJobCategoryCn", names));
        });

        // Sections.
        t.on(edit, "Ability", r -> edit(c, r, x -> {
            x.addProperty("ResAbility", r.str("Ability"));
            return Api.ok(r.str("Ability"));
        }));
        t.on(edit, "SelfIntro", r -> edit(c, r, x -> {
            x.addProperty("SelfIntro", r.str("SelfIntro"));
            return Api.ok(r.str("SelfIntro"));
        }));
        t.on(edit, "JobWant", r -> edit(c, r, x -> {
            x.addProperty("JobWant", r.str("JobWant"));
            return Api.ok(r.str("JobWant"));
        }));
        t.on(edit, "JobType", r -> edit(c, r, x -> {
            if (Dict.split(r.str("JobCategory")).size() > 3) {
                return Api.fail("意向职位最多选择3个");
            }
            put(x, r, "JobKind", "JobKind", "JobCategory", "JobCategory", "WorkCity", "WorkCity", "SalaryHigh", "Salary_High",
                    "SalaryLow", "Salary_Low", "ResIndustryCode", "Industry", "JobCategoryTag", "JobCategoryTag");
            x.addProperty("SalaryDiscuss", r.flag("Salary_Discuss"));
            x.addProperty("ResMoney", c.dict.salaryCode(Json.num(x, "SalaryLow"), Json.num(x, "SalaryHigh"), Json.bool(x, "SalaryDiscuss")));
            return Api.ok(c.dict.categoryNames(Json.str(x, "JobCategory")));
        }));
        // The part-time wishes live in a resume of their own (job kind 兼职), which the app merges
        // into the full-time one it shows; saving them also turns the part-time search on.
        t.on(edit, "jobcategory", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject main = c.resume(r);
            List<JsonObject> kept = c.mine("resumes", r, x -> "兼职".equals(Json.str(x, "JobKind")));
            JsonObject pt = kept.isEmpty() ? newResume(s, r.user, "兼职简历") : kept.get(0);
            s.update(pt, x -> {
                put(x, r, "JobCategory", "JobCategory", "WorkCity", "WorkCity", "PtSalary", "PtJob_Salary",
                        "PtSalaryUnit", "PtJob_SalaryUnit");
                x.addProperty("JobKind", "兼职");
                x.addProperty("UpdateDate", Store.now());
            });
            if (main != null) {
                s.update(main, x -> x.addProperty("IsFindPartTime", true));
            }
            return Api.ok(c.dict.categoryNames(Json.str(pt, "JobCategory")));
        });
        t.on(edit, "set_find_parttime_job", r -> edit(c, r, x -> {
            x.addProperty("IsFindPartTime", !Json.bool(x, "IsFindPartTime"));
            return Api.ok(state(x, r.user));
        }));
        t.on(edit, "addEdu", r -> edit(c, r, x -> {
            JsonObject e = eduEntry(c, r, Json.o("Id", s.newId(), "JwSn", Json.num(x, "JwSn")));
            list(x, "EducationList").add(e);
            return Api.ok(e);
        }));
        t.on(edit, "EditEdu", r -> edit(c, r, x -> {
            JsonObject e = entry(x, "EducationList", r.str("id"));
            if (e == null) {
                return Api.notFound("教育经历");
            }
            eduEntry(c, r, e);
            return Api.ok(e);
        }));
        t.on(edit, "DelEdu", r -> edit(c, r, x -> removeEntry(x, "EducationList", r.str("id")) ? Api.ok() : Api.notFound("教育经历")));
        t.on(edit, "addExperience", r -> edit(c, r, x -> {
            JsonObject w = workEntry(r, Json.o("Id", s.newId(), "ResSn", Json.str(x, "ResSn"), "JwSn", Json.num(x, "JwSn")));
            list(x, "ExperienceList").add(w);
            return Api.ok(w);
        }));
        t.on(edit, "EditExperience", r -> edit(c, r, x -> {
            JsonObject w = entry(x, "ExperienceList", r.str("id"));
            return w == null ? Api.notFound("工作经历") : Api.ok(workEntry(r, w));
        }));
        t.on(edit, "DelExperience", r -> edit(c, r, x -> removeEntry(x, "ExperienceList", r.str("id")) ? Api.ok() : Api.notFound("工作经历")));
        t.on(edit, "addprojectexper", r -> edit(c, r, x -> {
            JsonObject p = Json.o("Id", s.newId(), "ResSn", Json.str(x, "ResSn"));
            put(p, r, "ProjectName", "ProjectName", "Position", "Position", "ProjectIntro", "ProjectIntro", "BeginDate", "BeginDate", "EndDate", "EndDate");
            list(x, "ProjectExperList").add(p);
            return Api.ok(p);
        }));
        t.on(edit, "editprojectexper", r -> edit(c, r, x -> {
            JsonObject p = entry(x, "ProjectExperList", r.str("id"));
            if (p == null) {
                return Api.notFound("项目经历");
            }
            put(p, r, "ProjectName", "ProjectName", "Position", "Position", "ProjectIntro", "ProjectIntro", "BeginDate", "BeginDate", "EndDate", "EndDate");
            return Api.ok(p);
        }));
        t.on(edit, "delprojectexper", r -> edit(c, r, x -> removeEntry(x, "ProjectExperList", r.str("id")) ? Api.ok() : Api.notFound("项目经历")));
        t.on(edit, "addtrain", r -> edit(c, r, x -> {
            JsonObject p = Json.o("Id", s.newId());
            put(p, r, "Name", "name", "Content", "content", "StartDate", "startdate", "EndDate", "enddate");
            p.addProperty("ShowDate", Json.str(p, "StartDate") + "-" + Json.str(p, "EndDate"));
            list(x, "TrainList").add(p);
            return Api.ok(p);
        }));
        t.on(edit, "edittrain", r -> edit(c, r, x -> {
            JsonObject p = entry(x, "TrainList", r.str("id"));
            if (p == null) {
                return Api.notFound("培训经历");
            }
            put(p, r, "Name", "name", "Content", "content", "StartDate", "startdate", "EndDate", "enddate");
            p.addProperty("ShowDate", Json.str(p, "StartDate") + "-" + Json.str(p, "EndDate"));
            return Api.ok();
        }));
        t.on(edit, "deltrain", r -> edit(c, r, x -> removeEntry(x, "TrainList", r.str("id")) ? Api.ok() : Api.notFound("培训经历")));

        // The new contact phone: a code to it, then the code checked.
        t.on("/Jw/Check.ashx", "SendCode", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String phone = Users.decode(r.str("Mobile"));
            if (!Users.isPhone(phone)) {
                return Api.fail("手机号格式不正确");
            }
            c.users.sendCode(phone, "change phone");
            return Api.ok();
        });
        t.on("/Jw/Check.ashx", "Mobile", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String phone = Users.decode(r.str("Mobile"));
            if (!c.users.checkCode(phone, r.str("Code"))) {
                return Api.fail("验证码错误");
            }
            s.update(r.user, u -> u.addProperty("Mobile", phone));
            for (JsonObject x : c.mine("resumes", r)) {
                s.update(x, y -> {
                    y.addProperty("Mobile", phone);
                    y.addProperty("IsMobileChecked", true);
                });
            }
            return Api.ok();
        });

        // Visibility.
        t.on("/Jw/SetHide.ashx", "Set", r -> edit(c, r, x -> {
            x.addProperty("IsHidden", !Json.bool(x, "IsHidden"));
            x.addProperty("ShowMgtSnStr", Json.bool(x, "IsHidden") ? "隐藏" : "公开");
            return Api.ok(Json.o("ResSn", Json.str(x, "ResSn"), "WorkExprStatus", Json.arr(x, "ExperienceList").size() > 0,
                    "EducationStatus", Json.arr(x, "EducationList").size() > 0));
        }));
        t.on("/Jw/ResumeViewPermissions.ashx", "get_setting", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            return Api.ok(state(target(c, r), r.user));
        });
        t.on("/Jw/ResumeViewPermissions.ashx", "set_show_name", r -> edit(c, r, x -> {
            x.addProperty("ShowName", r.str("selname"));
            return Api.ok(Json.o("ResSn", Json.str(x, "ResSn"), "WorkExprStatus", Json.arr(x, "ExperienceList").size() > 0,
                    "EducationStatus", Json.arr(x, "EducationList").size() > 0));
        }));

        // Gold tags ("my highlights"): the offered tags and the resume's own, which the editor
        // replaces as a whole (at most three; it sells nothing on the way).
        t.on("/Jw/GetGoldKey.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            return Api.ok(Json.o("PurchaseDate", "", "ValidDate", "", "ExpirationDate", "", "DateStr", "未开通", "IsExpire", true,
                    "NeedPay", 9.9, "Price", 10, "TagList", s.configArray("goldTags"), "HaveSetTagList", Json.arr(x, "GoldTagList").deepCopy()));
        });
        t.on("/Jw/OpJwTag.ashx", "GoldTag", r -> edit(c, r, x -> {
            List<String> tags = Dict.split(r.str("TagList"));
            if (tags.size() > 3) {
                return Api.fail("最多添加3个我的亮点");
            }
            x.add("GoldTagList", Json.a(tags.toArray()));
            return Api.ok();
        }));

        // The whole resume, for the owner (jwapi; its request body is encrypted for the real
        // server, so the answer follows the signed-in user alone) and for a company's view.
        t.on("/jwapi/Resume/GetResumeInfos", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : c.mine("resumes", r)) {
                rows.add(full(c, x));
            }
            return Api.list(rows);
        });
        t.on("/Jw/PvRes.ashx", r -> {
            JsonObject x = s.get("resumes", r.str("ressn"));
            if (x == null && r.user != null) {
                x = c.resume(r);
            }
            if (x == null) {
                return Api.notFound("简历");
            }
            boolean owner = r.user != null && Json.str(x, "JwSn").equals(r.jwSn());
            if (!owner && Json.bool(x, "IsHidden")) {
                return Api.fail("该简历已隐藏");
            }
            return Api.ok(detail(c, x, c.users.bySn(Json.str(x, "JwSn"))));
        });
        t.on("/Jw/IsCompleteInfo.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = c.resume(r);
            if (x == null) {
                return Api.notFound("简历");
            }
            JsonObject f = full(c, x);
            JsonObject parts = Json.obj(f, "ResumeCompeleteInfo");
            int waiting = 0;
            for (String k : new String[]{"BaseInfo", "JobInfo", "Education", "WorkExper"}) {
                waiting += Json.bool(parts, k) ? 0 : 1;
            }
            return Api.ok(Json.o("BaseInfoStatus", Json.bool(parts, "BaseInfo"), "CanClose", true, "ShowCompelete", waiting > 0,
                    "WaitForCompeleteCount", waiting, "WorkExprStatus", Json.bool(parts, "WorkExper"),
                    "EducationStatus", Json.bool(parts, "Education"), "SpecialtyStatus", !Json.str(x, "ResAbility").isEmpty(),
                    "ResPicStatus", !Json.str(x, "EmployeeAvatarPath").isEmpty(), "LiveInCityStatus", !Json.str(x, "LivinCity").isEmpty(),
                    "ResSn", Json.str(x, "ResSn"), "ResumeScore", mark(x), "IsShowResumeCompeteTip", waiting > 0,
                    "IsHasCompelteResIndustry", !Json.str(x, "ResIndustryCode").isEmpty(), "UnPass", false, "ShowShortExpr", false));
        });
        t.on("/jw/GetResStatus.ashx", r -> r.user == null ? Api.needLogin() : Api.ok(c.users.completeStatus(r.user)));

        // Merging the resumes of the phone's accounts (and the user's own) into one.
        t.on("/Jw/ResumeMerge.ashx", "get_resume_list", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String phone = Json.str(r.user, "Mobile");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> phone.equals(Json.str(u, "Mobile")) && !Json.bool(u, "Deleted"))) {
                for (JsonObject x : s.where("resumes", x -> Json.str(x, "JwSn").equals(Json.str(u, "JwSn")))) {
                    rows.add(full(c, x));
                }
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Jw/ResumeMerge.ashx", "confirm_merge", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = s.get("resumes", r.str("ressn"));
            JsonObject owner = x == null ? null : c.users.bySn(Json.str(x, "JwSn"));
            if (owner == null || !Json.str(owner, "Mobile").equals(Json.str(r.user, "Mobile"))) {
                return Api.notFound("简历");
            }
            s.update(x, y -> y.addProperty("JwSn", Json.num(r.user, "JwSn")));
            s.update(r.user, u -> u.add("ResSn", x.get("ResSn")));
            // The chosen resume is the one kept: the user's other full-time resumes go into it.
            String kept = Json.str(x, "ResSn");
            String sn = r.jwSn();
            s.removeIf("resumes", y -> sn.equals(Json.str(y, "JwSn")) && !kept.equals(Json.str(y, "ResSn"))
                    && !"兼职".equals(Json.str(y, "JobKind")));
            return Api.ok();
        });

        // Portfolio works: files uploaded one by one, then submitted as a set for review.
        t.on("/Jw/JwComposition/handler.ashx", "upload", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.uploads.isEmpty()) {
                return Api.fail("请选择文件");
            }
            Req.Upload u = r.uploads.get(0);
            JsonObject f = s.add("files", Json.o("Name", u.name, "Size", u.size, "JwSn", r.jwSn()));
            String path = "{host}/files/" + Json.str(f, "Id") + "/" + u.name;
            return Api.ok(Json.o("Id", Json.str(f, "Id"), "FilePath", path, "Cover", path));
        });
        t.on("/Jw/JwComposition/handler.ashx", "submit", r -> edit(c, r, x -> {
            // The items come back as the app holds them: a JSON list of {Id, FilePath, Cover}.
            JsonArray items = new JsonArray();
            for (JsonObject item : Json.objects(com.google.gson.JsonParser.parseString(r.str("CompositionData")).getAsJsonArray())) {
                items.add(Json.o("Id", Json.str(item, "Id").isEmpty() ? s.newId() : Json.str(item, "Id"),
                        "FilePath", Json.str(item, "FilePath"), "Cover", Json.str(item, "Cover")));
            }
            x.add("Works", Json.o("AuditStatus", 0, "CompositionName", r.str("Name"), "UnPassReason", "", "CompositionItems", items));
            return Api.ok("提交成功，等待审核");
        }));
        t.on("/Jw/JwComposition/handler.ashx", "getcomposition", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject works = Json.obj(c.resume(r), "Works");
            return Api.ok(Json.o("Message", null, "Data", works.size() == 0 ? null : works, "Status", 0, "Success", true));
        });

        // Attachment resumes.
        t.on("/jw/resumeattachment/getlist.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(c.mine("attachments", r), "CreatedTime")) {
                JsonObject v = a.deepCopy();
                v.remove("JwSn");
                rows.add(v);
            }
            return Api.list(rows);
        });
        t.on("/jw/resumeattachment/upload.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (r.uploads.isEmpty()) {
                return Api.fail("请选择文件");
            }
            Req.Upload u = r.uploads.get(0);
            if (c.mine("attachments", r).size() >= 3) {
                return Api.fail("附件简历最多上传3份");
            }
            // IsAnalyze: whether the file can be read into the online resume (documents can).
            JsonObject a = c.addMine("attachments", r, Json.o("Title", u.name.replaceAll("\\.[^.]*$", ""), "Size", size(u.size),
                    "Status", 1, "StatusMsg", "已上传", "IsAnalyze", u.name.matches("(?i).*\\.(pdf|docx?)$"),
                    "CreatedTime", Store.now(), "FileName", u.name));
            s.update(a, x -> {
                String url = "{host}/files/attach/" + Json.str(x, "Id") + "/" + u.name;
                x.addProperty("Address", url);
                x.addProperty("ShowUrl", url);
                x.addProperty("IconUrl", "{host}/img/file.png");
            });
            return Api.ok(Json.num(a, "Id"));
        });
        t.on("/jw/resumeattachment/update.ashx", r -> {
            JsonObject a = r.user == null ? null : c.own("attachments", r, r.str("attachmentId"));
            if (a == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("附件简历");
            }
            s.update(a, x -> x.addProperty("Title", r.str("title")));
            return Api.ok();
        });
        t.on("/jw/resumeattachment/delete.ashx", r -> {
            JsonObject a = r.user == null ? null : c.own("attachments", r, r.str("attachmentId"));
            if (a == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("附件简历");
            }
            s.remove("attachments", r.str("attachmentId"));
            return Api.ok();
        });
        // Reading an attachment into the resume: the stand-in holds only the file's name and
        // size, so what it finds is the resume's own data to confirm.
        t.on("/jw/ResumeAttachment/Analyze.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject a = r.has("attachmentId") ? c.own("attachments", r, r.str("attachmentId")) : null;
            if (a == null && !r.uploads.isEmpty()) {
                Req.Upload u = r.uploads.get(0);
                a = c.addMine("attachments", r, Json.o("Title", u.name.replaceAll("\\.[^.]*$", ""), "Size", size(u.size),
                        "Status", 1, "StatusMsg", "已上传", "CreatedTime", Store.now(), "FileName", u.name));
            }
            if (a == null) {
                return Api.notFound("附件简历");
            }
            s.update(a, x -> x.addProperty("IsAnalyze", true));
            JsonObject x = c.resume(r);
            JsonArray works = new JsonArray();
            for (JsonObject w : Json.objects(Json.arr(x, "ExperienceList"))) {
                works.add(Json.o("StartDate", Json.str(w, "HireDate"), "EndDate", Json.str(w, "DepartureDate"), "CompanyName", Json.str(w, "Company"),
                        "JobName", Json.str(w, "Job"), "Description", Json.str(w, "Content"), "LeavingReason", Json.str(w, "Cause")));
            }
            JsonArray edus = new JsonArray();
            for (JsonObject e : Json.objects(Json.arr(x, "EducationList"))) {
                edus.add(Json.o("GraduationDate", Json.str(e, "GraduationDate"), "SchoolName", Json.str(e, "School"),
                        "Major", Json.str(e, "Specialty"), "Edu", toInt(Json.str(e, "EducationalId"))));
            }
            JsonArray projects = new JsonArray();
            for (JsonObject p : Json.objects(Json.arr(x, "ProjectExperList"))) {
                projects.add(Json.o("ProjectName", Json.str(p, "ProjectName"), "StartDate", Json.str(p, "BeginDate"), "EndDate", Json.str(p, "EndDate"),
                        "JobName", Json.str(p, "Position"), "Description", Json.str(p, "ProjectIntro")));
            }
            return Api.okId(Json.o("Name", Json.str(x, "Name"), "Sex", toInt(Json.str(x, "Sex")), "Birthday", Json.str(x, "Birthday"),
                    "Edu", toInt(Json.str(x, "Education")), "Expr", toInt(Json.str(x, "WorkExpr")), "Live", toInt(Json.str(x, "LivinCity")),
                    "LiveName", c.dict.regionName(Json.str(x, "LivinCity")), "Email", Json.str(x, "Email"), "QQ", Json.str(x, "ContactQq"),
                    "WorkExperienceList", works, "EduExperienceList", edus, "ProjectExperienceList", projects, "position", 0,
                    "resumeSn", Json.str(x, "ResSn")), Json.str(a, "Id"));
        });
        t.on("/jw/ResumeAttachment/GetSPStep.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject a = c.own("attachments", r, r.str("attachmentId"));
            return Api.ok(a == null ? 0 : Json.num(a, "Step"));
        });
        t.on("/jw/ResumeAttachment/SaveSPStep.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject a = c.own("attachments", r, r.str("attachmentId"));
            if (a != null) {
                s.update(a, x -> x.addProperty("Step", r.num("step", 0)));
            }
            JsonArray tags = new JsonArray();
            JsonObject x = target(c, r);
            for (String u : Dict.split(Json.str(x, "JobCategory"))) {
                tags.add(Json.o("Name", c.dict.categoryName(u), "Type", "category"));
            }
            return Api.ok(tags);
        });

        // Registration steps: the data so far, each step saved, whether a step may be passed.
        t.on("/Jw/v2_1/GetUnCompleteResume.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject x = target(c, r);
            return x == null ? Api.notFound("简历") : Api.ok(full(c, x));
        });
        t.on("/jw/v3/JwLogin.ashx", "complete_reg", r -> edit(c, r, x -> {
            int step = r.num("Step", 0);
            put(x, r, "Name", "JwName", "Sex", "Sex", "Birthday", "Birthday", "JobCategory", "JobCategory", "WorkCity", "WorkCity",
                    "LivinCity", "Livin", "Town", "Town", "FirstWorkTime", "FirstWorkTime", "JwType", "JwType", "SalaryHigh", "Salary_High",
                    "SalaryLow", "Salary_Low", "ResIndustryCode", "Industry", "Address", "ContactAddress", "Education", "Education",
                    "WorkExpr", "WorkExpr");
            if (r.has("Salary_Discuss")) {
                x.addProperty("SalaryDiscuss", r.flag("Salary_Discuss"));
            }
            if (r.has("JwType")) {
                x.addProperty("JwTypeStr", named(IDENTITY, r.str("JwType")));
            }
            x.addProperty("ResMoney", c.dict.salaryCode(Json.num(x, "SalaryLow"), Json.num(x, "SalaryHigh"), Json.bool(x, "SalaryDiscuss")));
            // An education level alone is an entry too: below high school no school is asked for.
            // The steps never learn the entry's Id, so without one they go on with the first entry.
            if (r.has("School") || r.num("Edu", 0) > 0) {
                JsonArray edus = list(x, "EducationList");
                JsonObject e = r.has("EduId") ? entry(x, "EducationList", r.str("EduId"))
                        : edus.size() > 0 ? edus.get(0).getAsJsonObject() : null;
                if (e == null) {
                    e = Json.o("Id", s.newId(), "JwSn", Json.num(x, "JwSn"));
                    list(x, "EducationList").add(e);
                }
                e.addProperty("School", r.str("School"));
                e.addProperty("EducationalId", r.str("Edu"));
                // The app's levels go by tens (10 小学 .. 80 博士).
                int level = toInt(r.str("Edu")) / 10;
                e.addProperty("Educational", level >= 1 && level <= ShopApi.LEARN.length ? ShopApi.LEARN[level - 1] : "");
                e.addProperty("Specialty", r.str("Major"));
                e.addProperty("GraduationDate", r.str("Graduation"));
                e.addProperty("SchoolExpr", r.str("SchoolExpr"));
                e.addProperty("AcademicStructureId", r.str("AcademicStructure"));
            }
            if (r.has("Company")) {
                JsonObject w = r.has("ExprId") ? entry(x, "ExperienceList", r.str("ExprId")) : null;
                if (w == null) {
                    w = Json.o("Id", s.newId(), "ResSn", Json.str(x, "ResSn"), "JwSn", Json.num(x, "JwSn"));
                    list(x, "ExperienceList").add(w);
                }
                w.addProperty("Company", r.str("Company"));
                w.addProperty("Job", r.str("Job"));
                w.addProperty("HireDate", r.str("HireDate"));
                w.addProperty("DepartureDate", r.str("QuitDate"));
                w.addProperty("Content", r.str("WorkContent"));
            }
            c.store.update(r.user, u -> {
                put(u, r, "Name", "JwName", "Sex", "Sex");
                if (c.users.completeStatus(u).entrySet().stream().filter(e -> e.getValue().isJsonPrimitive()
                        && e.getValue().getAsJsonPrimitive().isBoolean()).allMatch(e -> e.getValue().getAsBoolean())) {
                    u.addProperty("State", Users.STATE_OK);
                }
            });
            return Api.ok(step);
        }));
        t.on("/Jw/v3/GetIsCanPass.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject st = c.users.completeStatus(r.user);
            int step = r.num("step", 0);
            // Steps as the registration pages number them: 1 base and job, 2 education, 3 work.
            boolean pass = step <= 1 ? Json.bool(st, "BaseInfoStatus") && Json.bool(st, "JobStatus")
                    : step == 2 ? Json.bool(st, "EducationStatus") : Json.bool(st, "WorkExprStatus");
            return Api.ok(pass);
        });
        // Skipping the work step: the user has no work experience yet.
        t.on("/Jw/v2/CompleteRegister.ashx", r -> edit(c, r, x -> {
            x.addProperty("WorkExpr", "0");
            c.store.update(r.user, u -> u.addProperty("State", Users.STATE_OK));
            return Api.ok();
        }));

        // Blocked companies (by name), and the company search to block one.
        t.on("/jw/ShieldCompany.ashx", "Get", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject b : c.mine("blockedCompanies", r)) {
                rows.add(Json.el(Json.str(b, "EntName")));
            }
            return Api.list(rows);
        });
        t.on("/jw/ShieldCompany.ashx", "Add", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            for (String name : Dict.split(r.str("Keyword"))) {
                if (c.mine("blockedCompanies", r, b -> name.equals(Json.str(b, "EntName"))).isEmpty()) {
                    c.addMine("blockedCompanies", r, Json.o("EntName", name));
                }
            }
            // No Data: the callers (the work forms, the registration step, the block screen) send
            // the same parameters and read only Code and Message, Data as a list (ApiListResponse)
            // or an object (JsonResultBean<ListResultBean>); an absent Data parses as either.
            return Api.ok();
        });
        t.on("/jw/ShieldCompany.ashx", "Del", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> names = Dict.split(r.str("Keyword"));
            String sn = r.jwSn();
            s.removeIf("blockedCompanies", b -> sn.equals(Json.str(b, "JwSn")) && names.contains(Json.str(b, "EntName")));
            // No Data, as for Add: callers read Data as a list, an object or ListResultBean, never its content.
            return Api.ok();
        });
        t.on("/jw/ShieldCompany.ashx", "SearchEnt", r -> {
            String key = r.str("Keyword");
            JsonArray rows = new JsonArray();
            for (JsonObject e : s.where("companies", e -> !key.isEmpty() && Json.contains(Json.str(e, "EntName"), key))) {
                boolean blocked = r.user != null && !c.mine("blockedCompanies", r, b -> Json.str(b, "EntName").equals(Json.str(e, "EntName"))).isEmpty();
                rows.add(Json.o("EntSn", Json.str(e, "EntSn"), "EntName", Json.str(e, "EntName"), "flag", blocked));
            }
            return Api.ok(Json.o("Count", rows.size(), "Data", rows, "Datas", rows));
        });

        // Helper lists of the editors.
        t.on("/Q/ProblemList.ashx", r -> Api.ok(s.configArray("resumeExamples")));
        // The work content editor asks by the work's job name (keyWord): the templates of the
        // job categories of that name (or named like it).
        t.on("/Api/JobDescriptionTemplate/GetTemplate.ashx", r -> {
            JsonArray out = new JsonArray();
            String cat = r.str("JobCategory", "JobType", "JobTypeID");
            String job = r.str("keyWord", "keyword");
            List<String> named = new ArrayList<>();
            uidsNamed(Json.arr(s.config("checkVersion"), "JobCategory"), job, named);
            for (JsonObject tpl : Json.objects(s.configArray("workTemplates"))) {
                String id = Json.str(tpl, "JobTypeID");
                boolean byJob = job.isEmpty() || Json.contains(job, Json.str(tpl, "JobTypeName"))
                        || named.stream().anyMatch(u -> c.dict.categoryIn(u, id));
                if (byJob && (cat.isEmpty() || c.dict.categoryIn(cat, id) || c.dict.categoryIn(id, cat))) {
                    out.add(tpl);
                }
            }
            return Api.ok(out);
        });
        t.on("/Jw/v3/GetSchoolExprTemplate.ashx", r -> Api.ok(s.config("schoolExprTemplate")));
        t.on("/Ent/GetJobShareTemplate.ashx", "get_text", r -> Api.ok(s.configArray("workHelpTexts")));
        t.on("/Api/GetCompanyName.ashx", r -> {
            String key = r.str("keyword", "KeyWord", "name", "key");
            JsonArray out = new JsonArray();
            for (JsonObject e : s.where("companies", e -> !key.isEmpty() && Json.contains(Json.str(e, "EntName"), key))) {
                out.add(Json.str(e, "EntName"));
            }
            return Api.ok(out);
        });
        t.on("/Api/GetMajor.ashx", r -> {
            String key = r.str("keyword", "KeyWord", "name", "key");
            JsonArray out = new JsonArray();
            for (JsonElement m : s.configArray("majors")) {
                if (Json.contains(m.getAsString(), key)) {
                    out.add(m);
                }
            }
            return Api.ok(out);
        });
        t.on("/SchoolSelect/SchoolSelect.ashx", r -> Api.ok(s.config("schools")));
        t.on("/api/GetJobCategoryTagsByIds.ashx", r -> {
            JsonArray out = new JsonArray();
            for (String id : Dict.split(r.str("CategoryIds", "ids", "JobCategory", "JobCategoryIds"))) {
                for (JsonObject tag : Json.objects(Json.arr(s.config("categoryTags"), id))) {
                    out.add(tag);
                }
            }
            return Api.ok(out);
        });
        t.on("/Api/GetComData.ashx", "Industry", r -> Api.ok(s.configArray("industries")));
    }

    /** The visibility settings (ResumeState): hidden or not, and the name shown to companies. */
    static JsonObject state(JsonObject x, JsonObject user) {
        String name = Json.str(x, "Name");
        String chosen = Json.str(x, "ShowName");
        JsonArray names = new JsonArray();
        String surname = name.isEmpty() ? "" : name.substring(0, 1);
        String[] options = {name, surname + ("2".equals(Json.str(x, "Sex")) ? "女士" : "先生")};
        for (int i = 0; i < options.length; i++) {
            names.add(Json.o("Name", options[i], "IsSelected", chosen.isEmpty() ? i == 0 : chosen.equals(options[i])));
        }
        return Json.o("ResSn", Json.num(x, "ResSn"), "IsHidden", Json.bool(x, "IsHidden"),
                "ShowMessage", Json.bool(x, "IsHidden") ? "简历已隐藏，企业无法搜索到您" : "简历公开中",
                "NameList", names, "IsFindPartTime", Json.bool(x, "IsFindPartTime"));
    }

    /** The ids of the categories of the tree whose name is the name. */
    static void uidsNamed(JsonArray nodes, String name, List<String> out) {
        for (JsonObject n : Json.objects(nodes)) {
            if (Json.str(n, "name").equals(name)) {
                out.add(Json.str(n, "uid"));
            }
            uidsNamed(Json.arr(n, "sub"), name, out);
        }
    }

    static String size(long bytes) {
        return bytes < 1024 ? bytes + "B" : bytes < 1024 * 1024 ? (bytes / 1024) + "KB" : String.format("%.1fMB", bytes / 1048576.0);
    }
}
