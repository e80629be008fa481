// Stand-in backend (package stubserver): the answers. Stands in for the app backend's JSON
// envelope as the app's parsing reads it (cn.cytaria.framework.base.model.AppResponse,
// AbsApiResponse/ApiResponse/ApiListResponse and bczp.activity.data.bean.JsonResultBean):
//   {"Success": true, "Code": 0, "Message": "成功！", "ExtId": null, "ExtMsg": "", "Data": ...}
// Code 0 is success; any other code is a failure the Message explains. Lists that the app reads
// as ListResponse sit in Data as {"Counts": n, "Data": [...], "Complete": bool}; lists read as
// ApiListResponse or a plain list sit in Data as an array, with Counts beside it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class Api {

    /** Codes the answers use besides 0. */
    static final int FAIL = 1;
    static final int NOT_SIGNED_IN = 401;
    static final int NOT_FOUND = 404;
    /** "Conditions not met" (AbsApiResponse.isNonSatisfiedConditions). */
    static final int NOT_SATISFIED = 406;

    /** A finished answer: status, content type and body. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] body;
        /** Code and message for the log. */
        final String note;

        Answer(int status, String type, byte[] body, String note) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.note = note;
        }
    }

    private Api() {
    }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", code == 0);
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("ExtId", null);
        o.addProperty("ExtMsg", "");
        o.add("Data", Json.el(data));
        return o;
    }

    static Answer json(JsonElement body, String note) {
        return new Answer(200, "application/json; charset=utf-8",
                Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), note);
    }

    static Answer ok() {
        return ok(null);
    }

    static Answer ok(Object data) {
        return json(envelope(0, "成功！", data), "0");
    }

    static Answer okMsg(String message, Object data) {
        return json(envelope(0, message, data), "0 " + message);
    }

    /** A success whose envelope also carries an id (ExtId), e.g. of what was created. */
    static Answer okId(Object data, String extId) {
        JsonObject e = envelope(0, "成功！", data);
        e.addProperty("ExtId", extId);
        return json(e, "0 id=" + extId);
    }

    static Answer fail(int code, String message) {
        return json(envelope(code, message, null), code + " " + message);
    }

    static Answer fail(String message) {
        return fail(FAIL, message);
    }

    static Answer needLogin() {
        return fail(NOT_SIGNED_IN, "请先登录");
    }

    static Answer notFound(String what) {
        return fail(NOT_FOUND, what + "不存在或已删除");
    }

    /** A list in Data as an array, with the total beside it (ApiListResponse, plain lists). */
    static Answer list(List<? extends JsonElement> items) {
        return list(items, items.size());
    }

    static Answer list(List<? extends JsonElement> items, int total) {
        JsonObject e = envelope(0, "成功！", Json.arr(items));
        e.addProperty("Counts", total);
        return json(e, "0 list " + items.size() + "/" + total);
    }

    /** One page of the items, as an array in Data with the total beside it. */
    static Answer listPage(List<? extends JsonElement> all, Req r, int defSize) {
        int size = r.size(defSize);
        List<? extends JsonElement> page = slice(all, r.page(), size);
        return list(page, all.size());
    }

    /** A ListResponse object: {"Counts", "Data", "Complete"} (plus "Success"/"Code" for ApiListResponse). */
    static JsonObject pageObject(List<? extends JsonElement> items, int total, boolean complete) {
        JsonObject p = new JsonObject();
        p.addProperty("Success", true);
        p.addProperty("Code", 0);
        p.addProperty("Message", "成功！");
        p.addProperty("Counts", total);
        p.add("Data", Json.arr(items));
        p.addProperty("Complete", complete);
        return p;
    }

    /** One page of the items as a ListResponse in Data. */
    static Answer page(List<? extends JsonElement> all, Req r, int defSize) {
        int size = r.size(defSize);
        int index = r.page();
        List<? extends JsonElement> page = slice(all, index, size);
        boolean complete = (long) index * size >= all.size();
        JsonObject e = envelope(0, "成功！", pageObject(page, all.size(), complete));
        e.addProperty("Counts", all.size());
        return json(e, "0 page " + index + " " + page.size() + "/" + all.size());
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return all.subList(0, 0);
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A bean sent as the whole body, without an envelope (callbacks typed with a bare bean). */
    static Answer raw(JsonElement body) {
        return json(body, "raw");
    }

    static Answer html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
        return new Answer(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), "html");
    }

    static Answer text(int status, String type, String body) {
        return new Answer(status, type, body.getBytes(StandardCharsets.UTF_8), String.valueOf(status));
    }

    static Answer bytes(String type, byte[] body) {
        return new Answer(200, type, body, "bytes " + body.length);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonArray empty() {
        return new JsonArray();
    }
}
