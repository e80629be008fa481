// Stand-in backend (package stubserver): the code tables (sites, regions, job categories,
// industries, education levels) the backend shares with the app, read from the seed's config, and
// the matching rules the list filters use (a region or category code matches its descendants).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Dict {

    private final Store mStore;
    private final Map<String, String> mRegions = new HashMap<>();
    private final Map<String, String> mCategories = new HashMap<>();
    private final Map<String, String> mCategoryParents = new HashMap<>();

    Dict(Store store) {
        mStore = store;
        JsonObject cv = store.config("checkVersion");
        walkRegions(Json.arr(cv, "City"), "");
        walkCategories(Json.arr(cv, "JobCategory"), "");
        walkCategories(Json.arr(cv, "JobType"), "");
    }

    private void walkRegions(JsonArray nodes, String parentName) {
        for (JsonObject n : Json.objects(nodes)) {
            String name = Json.str(n, "name");
            mRegions.put(Json.str(n, "class2"), name);
            walkRegions(Json.arr(n, "sub"), name);
        }
    }

    private void walkCategories(JsonArray nodes, String parent) {
        for (JsonObject n : Json.objects(nodes)) {
            String uid = Json.str(n, "uid");
            mCategories.put(uid, Json.str(n, "name"));
            mCategoryParents.put(uid, parent);
            walkCategories(Json.arr(n, "sub"), uid);
        }
    }

    String regionName(String code) {
        return mRegions.getOrDefault(code, "");
    }

    String categoryName(String uid) {
        return mCategories.getOrDefault(uid, "");
    }

    /** Names of a comma separated list of category ids, joined the same way. */
    String categoryNames(String uids) {
        List<String> names = new ArrayList<>();
        for (String u : split(uids)) {
            String n = categoryName(u);
            if (!n.isEmpty()) {
                names.add(n);
            }
        }
        return String.join(",", names);
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        for (String s : list.split("[,，|;]")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /**
     * Whether a region code lies in the filter's region: "220100" (a city) holds "220104" (one of
     * its districts). Trailing "00" pairs mark the level.
     */
    static boolean regionIn(String code, String filter) {
        if (filter == null || filter.isEmpty() || filter.equals("0")) {
            return true;
        }
        String f = filter;
        while (f.length() > 2 && f.endsWith("00")) {
            f = f.substring(0, f.length() - 2);
        }
        return code != null && code.startsWith(f);
    }

    /** Whether the category id is the filter's category or lies under it. */
    boolean categoryIn(String uid, String filter) {
        String u = uid;
        while (u != null && !u.isEmpty()) {
            if (u.equals(filter)) {
                return true;
            }
            u = mCategoryParents.get(u);
        }
        return false;
    }

    /** Whether any of the job's categories lies under any of the filter's (empty filter: all). */
    boolean categoriesMatch(String jobCategories, String filter) {
        List<String> wanted = split(filter);
        wanted.remove("0");
        if (wanted.isEmpty()) {
            return true;
        }
        for (String u : split(jobCategories)) {
            for (String w : wanted) {
                if (categoryIn(u, w)) {
                    return true;
                }
            }
        }
        return false;
    }

    JsonObject site(String siteCode) {
        for (JsonObject s : Json.objects(Json.arr(mStore.config("siteVersion"), "Site"))) {
            if (Json.str(s, "SiteCode").equals(siteCode)) {
                return s;
            }
        }
        return null;
    }

    List<JsonObject> sites() {
        return Json.objects(Json.arr(mStore.config("siteVersion"), "Site"));
    }

    JsonObject industry(String code) {
        for (JsonElement e : mStore.configArray("industries")) {
            JsonObject i = e.getAsJsonObject();
            if (Json.str(i, "ICode").equals(code) || Json.str(i, "ID").equals(code)) {
                return i;
            }
        }
        return null;
    }

    String industryName(String code) {
        JsonObject i = industry(code);
        return i == null ? "" : Json.str(i, "IName");
    }

    String eduName(String code) {
        for (JsonElement e : mStore.configArray("eduLevels")) {
            if (Json.str(e.getAsJsonObject(), "Code").equals(code)) {
                return Json.str(e.getAsJsonObject(), "Name");
            }
        }
        return "";
    }

    String exprName(String code) {
        for (JsonElement e : mStore.configArray("expr")) {
            if (Json.str(e.getAsJsonObject(), "Code").equals(code)) {
                return Json.str(e.getAsJsonObject(), "Name");
            }
        }
        return "";
    }

    /** A salary bracket by the app's code (1..11, 15 面议), with its Low and High in yuan; or null. */
    JsonObject salary(String code) {
        for (JsonElement e : mStore.configArray("salaries")) {
            if (Json.str(e.getAsJsonObject(), "Code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The app's salary code of a wished range, as its editors send it (Salary_Low, Salary_High,
     * Salary_Discuss): the bracket with those bounds, else the one the top falls in; 面议 (15)
     * when negotiable or no top is given.
     */
    String salaryCode(int low, int high, boolean discuss) {
        String code = "15";
        if (discuss || high <= 0) {
            return code;
        }
        for (JsonElement e : mStore.configArray("salaries")) {
            JsonObject s = e.getAsJsonObject();
            if (Json.num(s, "Low") == low && Json.num(s, "High") == high) {
                return Json.str(s, "Code");
            }
            if (Json.num(s, "High") > 0 && high > Json.num(s, "Low") && high <= Json.num(s, "High")) {
                code = Json.str(s, "Code");
            }
        }
        return code;
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }
}
