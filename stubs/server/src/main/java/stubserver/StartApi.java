// Stand-in backend (package stubserver): the program's start and the home tab. Stands in for
// the backend's start info (/Jw/SetXgKey.ashx openapp), the shared code tables the app caches
// (/Api/NewGetSite.ashx, /ent/checkversion.ashx), the update check, banners, menus and ads
// (/Api/GetIndexData.ashx), the guessed-like feed (/Jw/Like.ashx), the day's promoted jobs and
// companies (/AdAPI/api/AdToday/*), the discover menu and the city lookup.
// The home tab's theme (/api/GetThemePacket.ashx) and its skin file (/skin/<file name>): the file
// is the skin package the build makes from 002_empskin, read from the path in the system property
// stubserver.skin, else from skin/empskin.skin under the working directory (the build directory
// when the tests run; from the project root pass -Dstubserver.skin=target/skin/empskin.skin).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class StartApi {

    private StartApi() {
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // The start info: splash ad and server time. The device key is kept for pushes.
        t.on("/Jw/SetXgKey.ashx", "openapp", r -> {
            JsonObject info = s.config("startInfo");
            info.addProperty("CurrentTime", Store.now());
            s.add("devices", Json.o("UmKey", r.str("UmKey"), "SiteCode", r.siteCode(), "Opened", Store.now()));
            return Api.ok(info);
        });
        // Logging out unbinds the device from the account's pushes.
        t.on("/Jw/SetXgKey.ashx", "unbind", r -> {
            if (r.user != null) {
                s.update(r.user, u -> u.addProperty("UmKey", ""));
            }
            return Api.ok();
        });
        t.on("/Jw/SetXgKey.ashx", "bind", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.update(r.user, u -> u.addProperty("UmKey", r.str("UmKey")));
            return Api.ok();
        });

        // Sites: the whole list when the app's copy is older, else no data (keep yours).
        t.on("/Api/NewGetSite.ashx", r -> {
            JsonObject v = s.config("siteVersion");
            return Api.ok(r.num("fileversion", 0) < Json.num(v, "FileVersion") ? v : null);
        });
        // Regions, job categories and languages, by the same rule.
        t.on("/ent/checkversion.ashx", r -> {
            JsonObject v = s.config("checkVersion");
            return Api.ok(r.str("version").equals(Json.str(v, "Version")) ? null : v);
        });
        // The update check: the newest version of the app.
        t.on("/Api/GetAppInfo.ashx", r -> Api.ok(s.config("appVersion")));

        // Banners and menus by place ("Action" names the place); ads by tag.
        t.on("/Api/GetIndexData.ashx", "top", r -> Api.ok(s.config("indexTop")));
        for (String place : new String[]{"JwCenter", "JwJobDetail", "JwSearch", "IMJwTop", "SearchBottom"}) {
            t.on("/Api/GetIndexData.ashx", place, r -> Api.ok(Json.arr(s.config("banners"), place)));
        }
        for (String tag : new String[]{"popad", "personalad"}) {
            t.on("/Api/GetIndexData.ashx", tag, r -> {
                JsonObject ads = Json.obj(s.config("ads"), tag);
                JsonArray datas = Json.arr(ads, "Datas");
                return Api.ok(Json.o("Counts", datas.size(), "Datas", datas, "Complete", true,
                        "AddiInfo", Json.o("Version", Json.num(ads, "Version"))));
            });
        }
        // Whether the opening ad runs ("no" turns it off).
        t.on("/isrunad.ashx", r -> Api.ok(s.configStr("runAd")));

        // Guessed-like jobs: the site's jobs in the preferred categories and salary, hot ones
        // only when JobHot is set, with the feed's ad beside them.
        t.on("/Jw/Like.ashx", "Like", r -> {
            List<JsonObject> found = c.jobs.search(r);
            if (r.flag("JobHot")) {
                found.removeIf(j -> !Json.bool(j, "Hot"));
            }
            int size = r.size(10);
            List<JsonObject> page = Api.slice(c.jobs.items(found, r), r.page(), size);
            JsonObject data = Json.o("Count", found.size(), "Counts", found.size(), "Datas", Json.arr(page),
                    "Complete", (long) r.page() * size >= found.size(), "AdditionData", s.config("guessAd"),
                    "EntDatas", new JsonArray());
            return Api.ok(data);
        });

        // The user's position, for nearby searches.
        t.on("/Jw/SetJwLocation.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.update(r.user, u -> {
                u.addProperty("Lat", r.dbl("lat", 0));
                u.addProperty("Lng", r.dbl("lng", 0));
            });
            return Api.ok();
        });

        // The day's promoted jobs (ShowType 1) or companies (ShowType 2): the site's hot jobs
        // in the asked categories. GetMore mixes both, page by page.
        t.on("/AdAPI/api/AdToday/Get", r -> {
            int type = r.num("ShowType", 1);
            int count = Math.max(1, r.num("ShowCount", 1));
            List<JsonObject> jobs = promoted(c, r);
            JsonArray out = new JsonArray();
            for (JsonObject j : jobs) {
                if (out.size() >= count) {
                    break;
                }
                out.add(type == 2 ? entItem(c, j) : jobItem(c, j));
            }
            return Api.ok(out);
        });
        t.on("/AdAPI/api/AdToday/GetMore", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : promoted(c, r)) {
                JsonObject item = jobItem(c, j);
                item.addProperty("JobOfferCount", String.valueOf(Json.num(item, "JobOfferCount")));
                item.addProperty("Slogan", Json.str(c.jobs.entOf(j), "Intro"));
                rows.add(item);
            }
            return Api.ok(Json.arr(Api.slice(rows, r.page(), r.size(10))));
        });
        t.on("/AdAPI/api/AdToday/GetTodayJobType", r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject j : promoted(c, r)) {
                String uid = Json.str(j, "JobCategory");
                if (!seen.contains(uid)) {
                    seen.add(uid);
                    out.add(Json.o("uid", Integer.parseInt(uid), "name", c.dict.categoryName(uid), "desc", "", "sub", new JsonArray()));
                }
            }
            return Api.ok(out);
        });
        t.on("/AdAPI/api/Advertisement/AddHitCount", r -> {
            s.add("adHits", Json.o("AdvertisementId", r.str("AdvertisementId"), "TodayId", r.str("TodayId"),
                    "JwSn", r.jwSn(), "Time", Store.now()));
            return Api.ok();
        });

        // The Discover tab's tabs.
        t.on("/Api/GetDiscoverMenu.ashx", r -> Api.ok(s.configArray("discoverMenu")));

        // A city by name (sent bare: SiteInfo is read without an envelope).
        t.on("/Api/GetCityIdByKeyword.ashx", r -> {
            String key = r.str("keyword", "KeyWord", "city", "CityName");
            for (JsonObject site : c.dict.sites()) {
                if (!key.isEmpty() && (key.contains(Json.str(site, "City")) || Json.str(site, "City").contains(key.replace("市", "")))) {
                    return Api.raw(Json.o("success", true, "cityname", Json.str(site, "City"),
                            "sitecode", Json.str(site, "SiteCode"), "sitename", Json.str(site, "SiteName"),
                            "class2", Json.str(site, "CityCode")));
                }
            }
            return Api.raw(Json.o("success", false, "cityname", key, "sitecode", "", "sitename", "", "class2", ""));
        });

        // The tablet home's newest companies with open jobs.
        t.on("/Api/GetPadLatestCom.ashx", r -> {
            String site = r.siteCode();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : Store.newestFirst(s.where("companies", x -> site.isEmpty() || site.equals(Json.str(x, "SiteCode"))), "RegDate")) {
                String entSn = Json.str(e, "EntSn");
                List<JsonObject> jobs = s.where("jobs", j -> Json.str(j, "EntSn").equals(entSn) && !Json.bool(j, "Stop"));
                rows.add(Json.o("EntSn", entSn, "EntName", Json.str(e, "EntName"), "Logo", Json.str(e, "Logo"),
                        "Area", c.dict.regionName(Json.str(e, "CityCode")), "EntMedals", String.join(",", Json.strings(e, "Medals")),
                        "JobName", jobs.isEmpty() ? "" : Json.str(jobs.get(0), "JobName"), "JobCount", String.valueOf(jobs.size())));
            }
            return Api.page(rows, r, 10);
        });

        // Contacts of the site's staff.
        t.on("/About/GetInfo.ashx", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : Json.objects(s.configArray("aboutContacts"))) {
                out.add(Json.o("Name", Json.str(x, "Title"), "Phone", Json.str(x, "Content")));
            }
            return Api.ok(out);
        });

        // Push clicks, counted.
        t.on("/BChatApi/XgClickStatistics.ashx", r -> {
            s.add("pushClicks", Json.o("Params", Json.el(r.copyParams()), "Time", Store.now()));
            return Api.ok();
        });

        // THEME: the store's "theme" config as AppThemeInfo reads it: ThemeName (the skin's file
        // name on the device), ThemeExpireDate (yyyy-MM-dd) and ThemeSkinUrl; empty: no theme,
        // the app restores its default skin.
        t.on("/api/GetThemePacket.ashx", r -> {
            JsonObject theme = s.config("theme");
            return Api.ok(theme.size() == 0 ? null : theme);
        });
        // The skin file, under its own name.
        t.prefix("/skin/", r -> {
            File skin = new File(System.getProperty("stubserver.skin", "skin/empskin.skin"));
            if (!skin.isFile() || !r.path.equals("/skin/" + skin.getName())) {
                return Api.text(404, "text/plain; charset=utf-8", "no skin file " + r.path);
            }
            return Api.bytes("application/octet-stream", Files.readAllBytes(skin.toPath()));
        });
    }

    /** Hot jobs of the request's site (SiteCode or SiteCoe) and categories. */
    static List<JsonObject> promoted(Ctx c, Req r) {
        String site = r.str("SiteCode", "SiteCoe");
        if (site.isEmpty()) {
            site = r.siteCode();
        }
        String cats = r.str("ResJobCategory", "JobCategory");
        String skip = r.str("NoShowJobSn");
        final String siteCode = site;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : c.jobs.open(r)) {
            if (Json.bool(j, "Hot") && (siteCode.isEmpty() || siteCode.equals(Json.str(j, "SiteCode")))
                    && c.dict.categoriesMatch(Json.str(j, "JobCategory"), cats)
                    && !Json.inList(skip, Json.str(j, "JobSn"))) {
                out.add(j);
            }
        }
        return Store.newestFirst(out, "PublishDate");
    }

    /** A promoted job (AttractTalentJobItem). */
    static JsonObject jobItem(Ctx c, JsonObject j) {
        JsonObject e = c.jobs.entOf(j);
        return Json.o("AppPicUrl", Json.str(e, "Img"), "TodayId", "t" + Json.str(j, "JobSn"),
                "AdvertisementId", Json.num(j, "JobSn"), "Ent_SN", Json.num(e, "EntSn"), "Ent_Name", Json.str(e, "EntName"),
                "ShowType", 1, "JobSn", Json.str(j, "JobSn"), "Slogan", "", "Title", Json.str(j, "JobName"),
                "Logo", Json.str(e, "Logo"), "LocationId", 3, "LocationName", "首页", "CityCode", Integer.parseInt(Json.str(j, "WorkCityCode")),
                "SiteCode", Json.str(j, "SiteCode"), "Industry", Json.str(e, "IndustryName"), "Salary", Json.str(j, "ShowMoney"),
                "Salary_Low", Json.num(j, "SalaryLow"), "Salary_High", Json.num(j, "SalaryHigh"), "ExprYears", Json.str(j, "Expr"),
                "LearnLimited", Json.str(j, "Edu"), "JobOfferCount", Json.num(j, "Count"), "ResViewRate", 90,
                "IsListed", Json.bool(e, "IsListed"), "PicUrl", Json.str(e, "Img"), "Job_Medals", Json.arr(j, "Welfare"),
                "Job_Workplace", Json.str(j, "WorkPlace"));
    }

    /** A promoted company (AttractTalentEntItem), shown with one of its jobs. */
    static JsonObject entItem(Ctx c, JsonObject j) {
        JsonObject e = c.jobs.entOf(j);
        return Json.o("Ent_Emp_Num", Json.str(e, "EmpNum"), "Ent_Fund", Json.str(e, "Fund"), "AppPicUrl", Json.str(e, "Img"),
                "TodayId", "t" + Json.str(e, "EntSn"), "AdvertisementId", Json.num(e, "EntSn"), "Ent_SN", Json.str(e, "EntSn"),
                "Ent_Name", Json.str(e, "EntName"), "ShowType", 2, "JobSn", Json.num(j, "JobSn"), "Slogan", Json.str(e, "Intro"),
                "Title", Json.str(e, "EntName"), "Logo", Json.str(e, "Logo"), "LocationId", 3, "LocationName", "首页",
                "CityCode", Integer.parseInt(Json.str(e, "CityCode")), "SiteCode", Json.str(e, "SiteCode"),
                "Industry", Json.str(e, "IndustryName"), "Salary", Json.str(j, "ShowMoney"), "Salary_Low", Json.num(j, "SalaryLow"),
                "Salary_High", Json.num(j, "SalaryHigh"), "ExprYears", Json.str(j, "Expr"), "LearnLimited", Json.str(j, "Edu"),
                "JobOfferCount", String.valueOf(c.store.count("jobs", x -> Json.str(x, "EntSn").equals(Json.str(e, "EntSn")))),
                "ResViewRate", "90", "IsListed", Json.bool(e, "IsListed"), "PicUrl", Json.str(e, "Img"),
                "Job_Medals", Json.arr(e, "Tags"));
    }
}
