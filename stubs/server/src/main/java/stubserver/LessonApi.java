// Stand-in backend (package stubserver): workplace lessons and campus job fairs. Stands in for
// the job-seeker API's video lessons (jwapi VideoLesson/List, Adv, Entrance, AddOpenLog), the hot
// lesson search words, and campus talks (jwapi Seminar/*). The lesson requests come RSA-encrypted
// (the "data" parameter, see EntApi.openData) and are opened with the job-seeker API's key.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LessonApi {

    /**
     * The job-seeker API's private key (PKCS#8, Base64), matching the public key the app encrypts
     * its jwapi request bodies with (cn.cytaria.framework.utils.RSAHelper.rsaEmp).
     */
    static final String EMP_PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAM9wlYZdeYigll+DNJ6Og/xS0NKx/wrPv8uEueUwmXEx/Non" +
            "+8xhpWMPZ3xVHdecl7Np/SislYG23eRGCZPOKbTADaoiER41EwFTCDGxuVLylPdJ2euRCJFH5VBw7pYDr4g9jae8gtPun2VI" +
            "59N7zu6sLHqjhpwnanXYne4Am1wxAgMBAAECgYALI6VP4hCe6tqwVdQbSJVjVRIkIk1LCBVpSR8PZOD0gGXu1BNUKhEuxNq+" +
            "hTaVR7IovwIKb1wW61o2giFNB9ba5mDqwH8DJuj8aatWTVI1bkTBTftOqyHIxdGRuukSPVceEzzC8WzJ1/eLkDb6DQlCaqUj" +
            "0LDjD7ABK6yjB2a2kQJBAPX6cW6z7zsTYofeVIQW1ymzFvZ/nncXK4GlDBNHOu0jlve2dfapf6gYR3z5ELOFEi63fek9OaXf" +
            "ijdr0O9D4WkCQQDX5C8M5CD2BiTGRYbI4pssw0hZRewab/oW5dzIF0J4mJsZ88Tq/EffWasLTo/ciwGBQPFRwj8qclNUZLWk" +
            "l4OJAkEA12WI4UUFr7io5ouFfOm3Xpep+w8ECAstGOkbquIMMs6gi6imoeoJlHw2VbSQsHNN2cTqqEzp51vZ3/A01OCfSQJA" +
            "Zd9x6EZZ214IylqSgIaVrKi1ohKhl9QREe8DoJOBNUDlp3hlCnFjRNyeHqbCsdISMri/ZtIfVls+QQuIvxMT6QJBALKbnntg" +
            "W9HRcWeB3rHVY+oFXNiFE1TLE9tznIls14cSEKlAvahNupakTs0U+LQyTZcldS4U8RdJwXz3/vsnbwk=";

    private LessonApi() {
    }

    static JsonObject lesson(JsonObject v) {
        return Json.o("ID", Json.num(v, "Id"), "AccountID", 0, "AccountName", Json.str(v, "Author"), "Logo", Json.str(v, "Logo"),
                "CateId", Json.num(v, "CateId"), "Title", Json.str(v, "Title"), "CoverURL", Json.str(v, "Cover"), "PlayURL", Json.str(v, "Play"),
                "Duration", Json.str(v, "Duration"), "ViewCount", Json.num(v, "ViewCount"), "PlayAuth", null, "VideoId", Json.str(v, "Id"),
                "OtherVideoInfo", null, "Cate", Json.str(v, "Cate"), "Items", "", "AddTime", Json.str(v, "AddDate"), "DisplayItem", null,
                "ItemsObj", new JsonArray());
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // Lessons: one (VideoID), a category's (CateId), or those whose title or category holds
        // the Keyword; Sort "2" the most viewed first, else the newest; a page of PageSize from
        // PageIndex. AdvInfo is the banner of the asked category (CategoryID or CateId), else of
        // the first one.
        t.on("/jwapi/VideoLesson/List", r -> {
            EntApi.openData(c, r, EMP_PRIVATE_KEY);
            String id = r.str("VideoID");
            String cate = r.str("CateId");
            String key = r.str("Keyword");
            List<JsonObject> found = s.where("videoLessons", v -> (id.isEmpty() || id.equals(Json.str(v, "Id")))
                    && (cate.isEmpty() || cate.equals(Json.str(v, "CateId")))
                    && (Json.contains(Json.str(v, "Title"), key) || Json.contains(Json.str(v, "Cate"), key)));
            found = Store.newestFirst(found, "AddDate");
            if ("2".equals(r.str("Sort"))) {
                found.sort((a, b) -> Integer.compare(Json.num(b, "ViewCount"), Json.num(a, "ViewCount")));
            }
            JsonArray videos = new JsonArray();
            for (JsonObject v : Api.slice(found, Math.max(1, r.num("PageIndex", 1)), Math.max(1, r.num("PageSize", 15)))) {
                videos.add(lesson(v));
            }
            String asked = r.str("CategoryID", "CateId");
            List<JsonObject> cats = Json.objects(s.configArray("lessonCategories"));
            JsonObject cat = cats.isEmpty() ? null : cats.get(0);
            for (JsonObject x : cats) {
                if (asked.equals(Json.str(x, "CategoryID"))) {
                    cat = x;
                }
            }
            JsonArray catVideos = new JsonArray();
            if (cat != null) {
                for (JsonObject v : Store.newestFirst(s.all("videoLessons"), "AddDate")) {
                    if (Json.num(v, "CateId") == Json.num(cat, "CategoryID")) {
                        catVideos.add(lesson(v));
                    }
                }
            }
            JsonObject adv = cat == null ? null : Json.o("PicUrl", Json.str(cat, "PicUrl"), "CategoryID", Json.num(cat, "CategoryID"), "VideoInfo", catVideos);
            return Api.ok(Json.o("AdvInfo", adv, "VideoInfo", videos));
        });
        // Category banners, each with its first lesson. Callers read them as a plain list or as
        // ApiListResponse; both take an array in Data.
        t.on(new String[]{"/jwapi/VideoLesson/Adv", "/api/VideoLesson/Adv", "/Api/VodLesson/Get_CategoryAdv.ashx"}, r -> {
            EntApi.openData(c, r, EMP_PRIVATE_KEY);
            String asked = r.str("CategoryID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cat : Json.objects(s.configArray("lessonCategories"))) {
                if (!asked.isEmpty() && !asked.equals(Json.str(cat, "CategoryID"))) {
                    continue;
                }
                JsonObject first = s.first("videoLessons", v -> Json.num(v, "CateId") == Json.num(cat, "CategoryID"));
                rows.add(Json.o("CategoryID", Json.num(cat, "CategoryID"), "PicUrl", Json.str(cat, "PicUrl"),
                        "VideoID", first == null ? 0 : Json.num(first, "Id"), "AdvVideo", first == null ? null : lesson(first)));
            }
            return Api.list(rows);
        });
        // The lesson a resume editor's tips link to: the newest of the tips category.
        t.on("/jwapi/VideoLesson/Entrance", r -> {
            JsonObject v = PersonalApi.first(Store.newestFirst(s.where("videoLessons", x -> Json.bool(x, "Entrance")), "AddDate"));
            return v == null ? Api.notFound("课程") : Api.ok(lesson(v));
        });
        t.on("/jwapi/VideoLesson/AddOpenLog", r -> {
            EntApi.openData(c, r, EMP_PRIVATE_KEY);
            s.add("lessonViews", Json.o("JwSn", r.jwSn(), "VideoID", r.str("VideoID"), "Time", Store.now()));
            return Api.ok();
        });
        t.on("/Api/VodLesson/Get_HotSearchWord.ashx", r -> Api.ok(s.configArray("lessonHotWords")));

        // Campus talks.
        t.on("/jwapi/Seminar/List", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.newestFirst(s.all("seminars"), "HoldDate")) {
                JsonObject v = Json.pick(x, "ID", "CityCode", "CityName", "SiteCode", "HoldDate", "HoldTime", "CompanyName", "SchoolName",
                        "HoldPlace", "Title", "HoldDateText");
                v.add("Details", null);
                v.add("Contact", null);
                v.addProperty("Unexpired", Json.str(x, "HoldDate").compareTo(Store.today()) >= 0);
                rows.add(v);
            }
            return Api.list(rows);
        });
        t.on("/jwapi/Seminar/Info", r -> {
            List<JsonObject> all = Store.newestFirst(s.all("seminars"), "HoldDate");
            JsonObject x = r.has("ID") ? s.get("seminars", r.str("ID")) : PersonalApi.first(all);
            if (x == null) {
                return Api.notFound("宣讲会");
            }
            JsonObject v = x.deepCopy();
            v.addProperty("Unexpired", Json.str(x, "HoldDate").compareTo(Store.today()) >= 0);
            v.addProperty("Url", "{host}/web/Seminar/" + Json.str(x, "ID") + ".aspx");
            return Api.ok(v);
        });
        t.on("/jwapi/Seminar/GetCityList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject x : s.all("seminars")) {
                if (!seen.contains(Json.str(x, "CityCode"))) {
                    seen.add(Json.str(x, "CityCode"));
                    JsonObject site = c.dict.site(Json.str(x, "SiteCode"));
                    rows.add(Json.o("CityCode", Json.str(x, "CityCode"), "CityName", Json.str(x, "CityName"), "Letter", Json.str(site, "Letter")));
                }
            }
            return Api.list(rows);
        });
        t.on("/jwapi/Seminar/GetHotList", r -> {
            List<com.google.gson.JsonElement> rows = new ArrayList<>();
            for (JsonObject x : s.all("seminars")) {
                rows.add(Json.el(Json.str(x, "SchoolName")));
            }
            return Api.list(rows);
        });
    }
}
