// Stand-in backend (package stubserver): the endpoint table. Stands in for the app backend's
// routing: each path (matched without regard to case, as the app spells "/Jw/" and "/jw/" for the
// same handlers) and, where the handler branches on it, the "Action" parameter, maps to a handler.
// Paths under a prefix (the web pages) can share one handler.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Routes {

    interface Handler {
        Api.Answer handle(Req r) throws Exception;
    }

    /** Handler for any action of a path that has no handler of its own. */
    static final String ANY = "";

    private final Map<String, Map<String, Handler>> mTable = new LinkedHashMap<>();
    private final Map<String, Handler> mPrefixes = new LinkedHashMap<>();
    private Handler mPages;

    static String norm(String path) {
        String p = path.replace('\u200b', ' ').trim().replaceAll("/{2,}", "/");
        while (p.endsWith("?")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    /** Registers a handler for a path and action ({@link #ANY} for the path's default). */
    Routes on(String path, String action, Handler h) {
        mTable.computeIfAbsent(norm(path), k -> new LinkedHashMap<>())
                .put(action == null ? ANY : action.toLowerCase(Locale.ROOT), h);
        return this;
    }

    /** Registers one handler for several actions of a path. */
    Routes on(String path, String[] actions, Handler h) {
        for (String a : actions) {
            on(path, a, h);
        }
        return this;
    }

    Routes on(String path, Handler h) {
        return on(path, ANY, h);
    }

    /** Registers one handler for several paths (any action). */
    Routes on(String[] paths, Handler h) {
        for (String p : paths) {
            on(p, ANY, h);
        }
        return this;
    }

    /** Registers a handler for every path that starts with the prefix. */
    Routes prefix(String prefix, Handler h) {
        mPrefixes.put(norm(prefix), h);
        return this;
    }

    /** Registers the handler for web pages (paths ending .aspx, .html or .htm) served nowhere else. */
    Routes pages(Handler h) {
        mPages = h;
        return this;
    }

    /** The handler for the request, or null when the path is not served. */
    Handler find(String path, String action) {
        Map<String, Handler> byAction = mTable.get(norm(path));
        if (byAction != null) {
            Handler h = byAction.get(action == null ? ANY : action.toLowerCase(Locale.ROOT));
            return h != null ? h : byAction.get(ANY);
        }
        String p = norm(path);
        for (Map.Entry<String, Handler> e : mPrefixes.entrySet()) {
            if (p.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        if (mPages != null && (p.endsWith(".aspx") || p.endsWith(".html") || p.endsWith(".htm"))) {
            return mPages;
        }
        return null;
    }

    /** Whether the path is served with some action, though maybe not the one asked for. */
    boolean knowsPath(String path) {
        return mTable.containsKey(norm(path));
    }

    /** "path [action]" for every entry, for the log and the report. */
    List<String> entries() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Handler>> e : mTable.entrySet()) {
            for (String a : e.getValue().keySet()) {
                out.add(e.getKey() + (a.isEmpty() ? "" : " [" + a + "]"));
            }
        }
        for (String p : mPrefixes.keySet()) {
            out.add(p + "*");
        }
        return out;
    }

    int pathCount() {
        return mTable.size() + mPrefixes.size();
    }
}
