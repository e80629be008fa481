// Stand-in backend (package stubserver): live rooms. Stands in for the live service's API
// (BASE_URL_TIM_LIVE, "/live/api/..."): rooms by company and page, a room's detail, viewer count
// and jobs, entering a room, reserving one, the room's message history and mic links. Rooms are
// kept in "liveRooms" (State 0 upcoming, 1 live, 2 ended, in seconds); the app reads a room's
// "state" as 1 upcoming, 2 live, 3 ended, and its times as epoch milliseconds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class LiveApi {

    private LiveApi() {
    }

    static boolean reserved(Ctx c, Req r, JsonObject room) {
        return r.user != null && !c.mine("liveReservations", r, x -> Json.str(x, "LiveId").equals(Json.str(room, "LiveId"))).isEmpty();
    }

    static int jobCount(JsonObject room) {
        return Json.arr(room, "JobSns").size();
    }

    static JsonObject item(Ctx c, Req r, JsonObject room) {
        JsonObject e = c.jobs.ent(Json.str(room, "EntSn"));
        String id = Json.str(room, "LiveId");
        return Json.o("id", id, "roomId", "R" + id, "title", Json.str(room, "Title"), "tag", Json.str(room, "Tag"),
                "entSn", Json.str(room, "EntSn"), "entName", Json.str(e, "EntName"), "startTime", Json.num(room, "StartTime") * 1000L,
                "endTime", Json.num(room, "EndTime") * 1000L, "state", Json.num(room, "State") + 1, "coverPicUrl", Json.str(room, "Cover"),
                "recordUrl", Json.str(room, "RecordUrl"), "jobCount", jobCount(room), "isReserve", reserved(c, r, room),
                "playRtmpUrl", "rtmp://127.0.0.1/live/R" + id, "playFlvUrl", "{host}/live/stream/R" + id + ".flv", "accelerateUrl", "");
    }

    static JsonObject detail(Ctx c, Req r, JsonObject room) {
        JsonObject o = item(c, r, room);
        JsonObject e = c.jobs.ent(Json.str(room, "EntSn"));
        String id = Json.str(room, "LiveId");
        o.addProperty("entLogo", Json.str(e, "Logo"));
        o.addProperty("reserveCount", c.store.count("liveReservations", x -> id.equals(Json.str(x, "LiveId"))));
        o.addProperty("viewCount", Json.num(room, "ViewCount"));
        o.addProperty("isAttention", r.user != null && EntApi.follow(c, r, Json.str(room, "EntSn")) != null);
        o.addProperty("jwApplyCount", c.store.count("applications", a -> id.equals(Json.str(a, "LiveId"))));
        o.addProperty("collCount", 0);
        o.addProperty("playM3U8Url", "{host}/live/stream/R" + id + ".m3u8");
        o.addProperty("shareUrl", "{host}/web/live/Room.aspx?id=" + id);
        return o;
    }

    static JsonObject room(Ctx c, Req r) {
        return c.store.get("liveRooms", r.str("liveId", "LiveId", "id"));
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // Rooms: live first, then upcoming, then ended; of one company when entSn is given.
        t.on("/live/api/Jw/GetLiveList", r -> {
            String ent = r.str("entSn");
            List<JsonObject> rooms = s.where("liveRooms", x -> ent.isEmpty() || ent.equals(Json.str(x, "EntSn")));
            rooms.sort((a, b) -> {
                int order = Integer.compare(rank(a), rank(b));
                return order != 0 ? order : Long.compare(Json.num(b, "StartTime"), Json.num(a, "StartTime"));
            });
            JsonArray out = new JsonArray();
            for (JsonObject x : Api.slice(rooms, r.page(), r.size(10))) {
                out.add(item(c, r, x));
            }
            return Api.ok(out);
        });
        t.on("/live/api/Live/GetList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : Api.slice(s.all("liveRooms"), r.page(), r.size(10))) {
                out.add(item(c, r, x));
            }
            return Api.ok(out);
        });
        t.on(new String[]{"/live/api/Jw/GetLiveDetail", "/live/api/Live/GetLive"}, r -> {
            JsonObject room = room(c, r);
            return room == null ? Api.notFound("直播间") : Api.ok(detail(c, r, room));
        });
        t.on("/live/api/Jw/GetLiveViewCountById", r -> {
            JsonObject room = room(c, r);
            return room == null ? Api.notFound("直播间") : Api.ok(detail(c, r, room));
        });
        // The live room of a job, if one shows it.
        t.on("/live/api/Jw/GetLiveByJobSn", r -> {
            String job = r.str("jobSn");
            JsonObject room = s.first("liveRooms", x -> Json.strings(x, "JobSns").contains(job) && Json.num(x, "State") < 2);
            return Api.ok(room == null ? null : item(c, r, room));
        });
        // The room's jobs, with whether I applied; a job's state is its room's (3: ended, no explaining).
        t.on("/live/api/Jw/GetJobList", r -> {
            JsonObject room = room(c, r);
            if (room == null) {
                return Api.notFound("直播间");
            }
            JsonArray out = new JsonArray();
            List<String> sns = Json.strings(room, "JobSns");
            for (int i = 0; i < sns.size(); i++) {
                JsonObject j = c.jobs.job(sns.get(i));
                if (j == null) {
                    continue;
                }
                String sn = sns.get(i);
                out.add(Json.o("jobSn", sn, "jobName", Json.str(j, "JobName"), "workplace", Json.str(j, "WorkPlace"), "learn", Json.str(j, "Edu"),
                        "exprYears", Json.str(j, "Expr"), "money", Json.str(j, "ShowMoney"),
                        "isApply", r.user != null && !c.mine("applications", r, a -> sn.equals(Json.str(a, "JobSn"))).isEmpty(),
                        "entName", Json.str(c.jobs.entOf(j), "EntName"), "explainingStatus", i == Json.num(room, "Explaining") ? 1 : 0,
                        "state", Json.num(room, "State") + 1, "isActive", !Json.bool(j, "Stop")));
            }
            return Api.ok(out);
        });
        // Entering counts a view.
        t.on("/live/api/Jw/ToLive", r -> {
            JsonObject room = room(c, r);
            if (room == null) {
                return Api.notFound("直播间");
            }
            s.update(room, x -> x.addProperty("ViewCount", Json.num(x, "ViewCount") + 1));
            return Api.ok();
        });
        t.on("/live/api/Jw/ReserveLive", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject room = room(c, r);
            if (room == null) {
                return Api.notFound("直播间");
            }
            if (Json.num(room, "State") != 0) {
                return Api.fail("直播已开始或已结束");
            }
            if (reserved(c, r, room)) {
                return Api.fail("您已预约该直播");
            }
            c.addMine("liveReservations", r, Json.o("LiveId", Json.str(room, "LiveId")));
            return Api.okMsg("预约成功", null);
        });
        t.on("/live/api/Jw/AddLiveMicConnect", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            c.addMine("liveMics", r, Json.o("RoomId", r.str("roomId"), "JobSn", r.str("jobSn"), "EntSn", r.str("entSn")));
            return Api.ok();
        });
        // The room's messages (history for replays), and sending one. Types are the app's:
        // 2001 text, 2002 someone entering, 3001 a muted notice.
        t.on("/live/api/GroupMsg/GetLsit", r -> {
            String id = r.str("liveId");
            JsonArray out = new JsonArray();
            for (JsonObject m : s.where("liveMessages", m -> id.equals(Json.str(m, "LiveId")))) {
                out.add(Json.o("msgType", Json.num(m, "Type"), "userId", Json.str(m, "UserId"), "name", Json.str(m, "Name"),
                        "msg", Json.str(m, "Msg"), "time", Json.str(m, "Time")));
            }
            return Api.ok(out);
        });
        t.on("/live/api/Live/SendMsg", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.add("liveMessages", Json.o("LiveId", r.str("liveId"), "Type", 2001, "UserId", "jw" + r.jwSn(), "Name", Json.str(r.user, "Name"),
                    "Msg", r.str("msg", "content"), "Time", Store.now()));
            return Api.ok();
        });
        t.on("/live/api/Live/GetListenerList", r -> {
            String id = r.str("liveId");
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject m : s.where("liveMessages", m -> id.equals(Json.str(m, "LiveId")))) {
                if (!seen.contains(Json.str(m, "UserId"))) {
                    seen.add(Json.str(m, "UserId"));
                    out.add(Json.o("userId", Json.str(m, "UserId"), "name", Json.str(m, "Name")));
                }
            }
            return Api.ok(out);
        });
        t.on("/live/api/Live/ServiceList", r -> Api.ok(Json.arr(ShopApi.products(c, "live"))));
    }

    static int rank(JsonObject room) {
        int st = Json.num(room, "State");
        return st == 1 ? 0 : st == 0 ? 1 : 2;
    }
}
