// Stand-in for the app's HTTP backend (the job site's servers behind AppConfig.BASE_URL,
// BASE_URL_IM, BASE_URL_TIM_LIVE, BASE_URL_WEB_URL and the jwapi/entapi/generalapi roots), which
// can't be had here. Written from the app's callers: one JDK HTTP server on 127.0.0.1 serving all
// of them on one port by path prefix ("/im", "/live", "/web", "/jwapi", "/entapi", "/generalapi",
// the rest at the root), answering from the data it keeps (Store, loaded from seed.json).
//
// Start: StubServer.start(0) in a test (a free port), or
//   mvn -q exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.args=8080
// and point the app at it with -Dapp.server=http://127.0.0.1:8080.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Stands for this server's own address in the seed data and the answers. */
    static final String HOST = "{host}";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Routes mRoutes = new Routes();
    private final Store mStore;
    private final PrintStream mLog;
    private final Users mUsers;

    private StubServer(int port, PrintStream log) throws IOException {
        mLog = log;
        mStore = Store.fromSeed();
        Ctx c = new Ctx(mStore, log);
        mUsers = c.users;
        StartApi.register(mRoutes, c);
        LoginApi.register(mRoutes, c);
        JobApi.register(mRoutes, c);
        EntApi.register(mRoutes, c);
        ResumeApi.register(mRoutes, c);
        PersonalApi.register(mRoutes, c);
        ShopApi.register(mRoutes, c);
        ImApi.register(mRoutes, c);
        LiveApi.register(mRoutes, c);
        CircleApi.register(mRoutes, c);
        LessonApi.register(mRoutes, c);
        MiscApi.register(mRoutes, c);
        WebPages.register(mRoutes, c);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) with a fresh copy of the seed data. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, System.out);
            s.mServer.start();
            s.mLog.println("[stubserver] listening on " + s.url() + " (" + s.mRoutes.entries().size()
                    + " endpoints on " + s.mRoutes.pathCount() + " paths)");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The SMS code last "sent" to the phone (null if none), as its owner reads it off the phone. */
    public String smsCode(String phone) {
        return mUsers.keptCode(phone);
    }

    /** A config object of the store as JSON text ("{}" when unset), e.g. "theme". */
    public String config(String name) {
        return mStore.config(name).toString();
    }

    /** Replaces a config object of the store, as the site's administrators would (tests). */
    public void setConfig(String name, String json) {
        mStore.setConfig(name, com.google.gson.JsonParser.parseString(json));
    }

    /** Adds a record to a collection of the store (JSON text), as the site's administrators would (tests). */
    public void addRecord(String collection, String json) {
        mStore.add(collection, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    /** A record of a collection as JSON text, or null when there is none with this key (tests). */
    public String record(String collection, String id) {
        com.google.gson.JsonObject o = mStore.get(collection, id);
        return o == null ? null : o.toString();
    }

    /** The records of a collection as a JSON array text (tests). */
    public String records(String collection) {
        return Json.arr(mStore.all(collection)).toString();
    }

    /** Removes the record with this key from a collection of the store (tests). */
    public void removeRecord(String collection, String id) {
        mStore.remove(collection, id);
    }

    /** Every endpoint served, as "path [action]". */
    public java.util.List<String> endpoints() {
        return mRoutes.entries();
    }

    private void serve(HttpExchange ex) throws IOException {
        Api.Answer answer;
        Req r = null;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = java.net.URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8");
            r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), ex.getRequestBody());
            synchronized (mStore) {
                r.user = Users.byToken(mStore, r.token());
            }
            Routes.Handler h = mRoutes.find(path, r.action());
            if (h == null) {
                answer = mRoutes.knowsPath(path)
                        ? Api.fail("未知的操作: " + r.str("Action"))
                        : new Api.Answer(404, "application/json; charset=utf-8",
                        Json.GSON.toJson(Api.envelope(Api.NOT_FOUND, "接口不存在: " + path, null))
                                .getBytes(java.nio.charset.StandardCharsets.UTF_8), "NOT SERVED");
            } else {
                // One request at a time works on the store, so no answer sees a half-made change.
                synchronized (mStore) {
                    answer = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(mLog);
            answer = Api.fail(500, "服务器错误: " + e);
        }
        mLog.println("[stubserver] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + (r != null && !r.action().isEmpty() ? " [" + r.action() + "]" : "")
                + " -> " + answer.note);
        byte[] body = answer.body;
        if (answer.type.startsWith("application/json") || answer.type.startsWith("text/html")) {
            // Addresses in the data name this server as "{host}".
            body = new String(body, java.nio.charset.StandardCharsets.UTF_8).replace(HOST, url())
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", answer.type);
        ex.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
