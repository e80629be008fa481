// Stand-in backend (package stubserver): workplace lessons and campus job fairs. Stands in for
// the job-seeker API's video lessons (jwapi VideoLesson/List, Adv, Entrance, AddOpenLog), the hot
// lesson search words, and campus talks (jwapi Seminar/*). The jwapi request bodies are
// RSA-encrypted for the real server's key, which this stand-in does not have, so these answers
// do not depend on the request's filters: lists come whole (one page), newest first.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LessonApi {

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

        t.on("/jwapi/VideoLesson/List", r -> {
            List<JsonObject> all = Store.newestFirst(s.all("videoLessons"), "AddDate");
            JsonArray videos = new JsonArray();
            for (JsonObject v : all) {
                videos.add(lesson(v));
            }
            JsonObject cat = PersonalApi.first(Json.objects(s.configArray("lessonCategories")));
            JsonArray catVideos = new JsonArray();
            if (cat != null) {
                for (JsonObject v : all) {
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
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cat : Json.objects(s.configArray("lessonCategories"))) {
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
            s.add("lessonViews", Json.o("JwSn", r.jwSn(), "Time", Store.now()));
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
