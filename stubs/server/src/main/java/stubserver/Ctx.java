// Stand-in backend (package stubserver): what every area's handlers share: the store, the
// accounts, the code tables, the log and the common checks (signed in, own records).
package stubserver;

import com.google.gson.JsonObject;

import java.io.PrintStream;
import java.util.List;
import java.util.function.Predicate;

final class Ctx {

    final Store store;
    final Users users;
    final Dict dict;
    final PrintStream log;
    final Jobs jobs;

    Ctx(Store store, PrintStream log) {
        this.store = store;
        this.log = log;
        this.users = new Users(store, log);
        this.dict = new Dict(store);
        this.jobs = new Jobs(this);
    }

    /** Records of the collection owned by the signed-in user (field JwSn). */
    List<JsonObject> mine(String collection, Req r) {
        String sn = r.jwSn();
        return store.where(collection, o -> sn.equals(Json.str(o, "JwSn")));
    }

    List<JsonObject> mine(String collection, Req r, Predicate<JsonObject> more) {
        String sn = r.jwSn();
        return store.where(collection, o -> sn.equals(Json.str(o, "JwSn")) && more.test(o));
    }

    /** The record with the id if it belongs to the signed-in user, else null. */
    JsonObject own(String collection, Req r, String id) {
        JsonObject o = store.get(collection, id);
        return o != null && r.jwSn().equals(Json.str(o, "JwSn")) ? o : null;
    }

    /** A new record owned by the signed-in user, stamped with the time. */
    JsonObject addMine(String collection, Req r, JsonObject record) {
        record.addProperty("JwSn", Json.num(r.user, "JwSn"));
        if (!record.has("AddDate")) {
            record.addProperty("AddDate", Store.now());
        }
        return store.add(collection, record);
    }

    JsonObject resume(Req r) {
        return users.resume(r.user);
    }
}
