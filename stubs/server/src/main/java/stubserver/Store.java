// Stand-in backend (package stubserver): the data it keeps. Stands in for the app backend's
// database: named collections of JSON objects, each keyed by an id field, loaded from the seed file
// stubserver/seed.json when a server starts (every server gets its own copy), changed by what the
// app writes and read back by later requests. Config objects (banners, menus, start info ...) are
// kept under "config" and answered as they stand, the way a site's administrators would have set
// them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

final class Store {

    private final Map<String, List<JsonObject>> mCollections = new HashMap<>();
    private final Map<String, String> mKeys = new HashMap<>();
    private final JsonObject mConfig;
    private long mSeq;

    Store(JsonObject seed) {
        JsonObject keys = Json.obj(seed, "_keys");
        for (String name : keys.keySet()) {
            mKeys.put(name, keys.get(name).getAsString());
        }
        mConfig = Json.obj(seed, "config");
        mSeq = Math.max(1000, Json.num(seed, "_seq"));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_") || e.getKey().equals("config") || !e.getValue().isJsonArray()) {
                continue;
            }
            mCollections.put(e.getKey(), new ArrayList<>(Json.objects(e.getValue().getAsJsonArray())));
        }
    }

    /** A store filled from the seed resource on the class path. */
    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id field of a collection ("Id" when the seed names none). */
    String key(String collection) {
        return mKeys.getOrDefault(collection, "Id");
    }

    /** A config object by name (a copy, so answers can be changed freely). */
    synchronized JsonObject config(String name) {
        JsonElement e = mConfig.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    synchronized JsonArray configArray(String name) {
        JsonElement e = mConfig.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    synchronized String configStr(String name) {
        return Json.str(mConfig, name);
    }

    synchronized void setConfig(String name, JsonElement value) {
        mConfig.add(name, value);
    }

    private List<JsonObject> coll(String name) {
        return mCollections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The records themselves, in order (callers must not keep them past a change). */
    synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(coll(collection));
    }

    synchronized List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(collection)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    synchronized JsonObject first(String collection, Predicate<JsonObject> test) {
        for (JsonObject o : coll(collection)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** The record whose id field equals the id, or null. */
    synchronized JsonObject get(String collection, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        String key = key(collection);
        for (JsonObject o : coll(collection)) {
            if (id.equals(Json.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** A fresh id, unique in this store. */
    synchronized String newId() {
        return String.valueOf(++mSeq);
    }

    /** Adds a record, giving it a fresh id when it has none; returns it. */
    synchronized JsonObject add(String collection, JsonObject record) {
        String key = key(collection);
        if (Json.str(record, key).isEmpty()) {
            String id = newId();
            record.add(key, Json.el(numericKeys(collection) ? (Object) Long.parseLong(id) : id));
        }
        coll(collection).add(record);
        return record;
    }

    /** Collections whose seed ids are numbers keep numbers for new ids too. */
    private boolean numericKeys(String collection) {
        for (JsonObject o : coll(collection)) {
            JsonElement e = o.get(key(collection));
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsJsonPrimitive().isNumber();
            }
        }
        return true;
    }

    synchronized boolean remove(String collection, String id) {
        String key = key(collection);
        return coll(collection).removeIf(o -> id != null && id.equals(Json.str(o, key)));
    }

    synchronized int removeIf(String collection, Predicate<JsonObject> test) {
        List<JsonObject> c = coll(collection);
        int before = c.size();
        c.removeIf(test);
        return before - c.size();
    }

    /** Changes a record under the store's lock. */
    synchronized void update(JsonObject record, Consumer<JsonObject> change) {
        change.accept(record);
    }

    synchronized int count(String collection, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject o : coll(collection)) {
            if (test.test(o)) {
                n++;
            }
        }
        return n;
    }

    /** Records sorted newest first by a date field ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    static List<JsonObject> newestFirst(List<JsonObject> list, String dateField) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, dateField)).reversed());
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
