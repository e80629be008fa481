// Stand-in backend (package stubserver): one request as the handlers see it. Stands in for the
// request side of the app's HTTP backend, which can't be had here. Parameters arrive as a query
// string, a form body, a multipart body (uploaded files keep their name and size) or a JSON body;
// all of them land in one map whose keys are matched without regard to case, as the app spells the
// same key in several ways ("Action"/"action", "Page"/"page").
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Req {

    /** An uploaded file: the form field, the file's own name and its size in bytes. */
    static final class Upload {
        final String field;
        final String name;
        final long size;

        Upload(String field, String name, long size) {
            this.field = field;
            this.name = name;
            this.size = size;
        }
    }

    final String method;
    /** The path as sent, e.g. "/Jw/SearchJob.ashx". */
    final String path;
    /** The host the app meant when it named a placeholder host (see App's server interceptor). */
    final String originalHost;
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final List<Upload> uploads = new ArrayList<>();
    /** The JSON body when one was posted, else null. */
    JsonElement json;
    /** The signed-in user (set by the server from the token header), or null. */
    JsonObject user;

    Req(String method, String path, String query, Map<String, List<String>> headerLists, InputStream body)
            throws IOException {
        this.method = method;
        this.path = path;
        for (Map.Entry<String, List<String>> e : headerLists.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                headers.put(e.getKey(), e.getValue().get(0));
            }
        }
        this.originalHost = headers.getOrDefault("X-Original-Host", "");
        parseForm(query);
        byte[] bytes = readAll(body);
        if (bytes.length > 0) {
            String type = headers.getOrDefault("Content-Type", "").toLowerCase(Locale.ROOT);
            String text = new String(bytes, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (type.contains("multipart/") || trimmed.startsWith("--")) {
                parseMultipart(bytes);
            } else if (type.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("[")) {
                parseJson(trimmed);
            } else {
                parseForm(text);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                params.put(k, v);
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseJson(String text) {
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    /**
     * Reads a multipart body. The boundary is taken from the body's first line, since some callers
     * send a Content-Type header naming another boundary than the one the body uses.
     */
    private void parseMultipart(byte[] bytes) {
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return;
        }
        String boundary = body.substring(0, lineEnd);
        int pos = 0;
        while (true) {
            int start = body.indexOf(boundary, pos);
            if (start < 0) {
                break;
            }
            start += boundary.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int headEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + boundary, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = body.substring(start, headEnd);
            String content = body.substring(headEnd + 4, next);
            String field = headerAttr(head, "name");
            String file = headerAttr(head, "filename");
            if (file != null) {
                String fileName = new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                uploads.add(new Upload(field, fileName, content.length()));
            } else if (field != null) {
                params.put(new String(field.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerAttr(String head, String attr) {
        String key = attr + "=\"";
        int i = head.indexOf("; " + key);
        if (i < 0) {
            i = head.indexOf(";" + key);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int s = i + key.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    // ------------------------------------------------------------------ parameter access

    boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    /** The first of the keys that is present and not empty, else "". */
    String str(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    int num(String key, int def) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean flag(String key) {
        String v = params.getOrDefault(key, "").trim().toLowerCase(Locale.ROOT);
        return v.equals("1") || v.equals("true") || v.equals("yes");
    }

    /** The action the request names ("Action" or "action"), lower-cased; "" when none. */
    String action() {
        return str("Action").toLowerCase(Locale.ROOT);
    }

    /** The 1-based page index under the names the app uses. */
    int page() {
        for (String k : new String[]{"Page", "PageIndex", "PageNo", "PageNum", "CurrentPage", "pi", "p"}) {
            int v = num(k, 0);
            if (v > 0) {
                return v;
            }
        }
        return 1;
    }

    /** The page size under the names the app uses. */
    int size(int def) {
        for (String k : new String[]{"PageSize", "Pagecount", "PageCount", "Size", "Rows", "Limit", "ps"}) {
            int v = num(k, 0);
            if (v > 0) {
                return v;
            }
        }
        return def;
    }

    String token() {
        String t = headers.getOrDefault("token", "");
        return t.isEmpty() ? str("token") : t;
    }

    /** The city (site code) the request is about: a SiteCode parameter, else the app's header. */
    String siteCode() {
        String s = str("SiteCode", "sitecode", "gsitecode", "Site");
        return s.isEmpty() ? headers.getOrDefault("gsitecode", "") : s;
    }

    /** The user's id (JwSn), or "" when not signed in. */
    String jwSn() {
        return user == null ? "" : Json.str(user, "JwSn");
    }

    /** Parameters as a plain map, for logs and stored records. */
    Map<String, String> copyParams() {
        return new LinkedHashMap<>(params);
    }
}
