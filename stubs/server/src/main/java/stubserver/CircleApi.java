// Stand-in backend (package stubserver): the circle and company reviews. Stands in for the
// backend's circle (/Q/*.ashx: posts and reposts, comments and replies, likes, reports, topics
// with votes, notices, personal tags and connections) and company reviews (/rate/*.ashx:
// company and interview reviews, their likes and replies, scores and tags). Posts live in
// "posts" with the app's MsgType (0 a post, 1 a repost, 5 a post into a topic), comments in
// "comments".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CircleApi {

    private CircleApi() {
    }

    static String name(Ctx c, JsonObject u, boolean anonymous) {
        return anonymous ? Json.str(c.store.config("anonymous"), "AnonymousName") : Json.str(u, "Name");
    }

    static JsonObject msgView(Ctx c, Req r, JsonObject m, boolean withExt) {
        JsonObject u = c.users.bySn(Json.str(m, "JwSn"));
        boolean anon = Json.bool(m, "IsAnonymous");
        String id = Json.str(m, "MsgId");
        long ts = PersonalApi.millis(Json.str(m, "AddDate")) / 1000;
        // PicsJson gives the pictures' sizes ([{width, height}]); no size is kept here, so it is empty
        // and the app lays the pictures out in its grid.
        JsonObject o = Json.o("Id", Json.num(m, "MsgId"), "Sn", Json.str(m, "JwSn"), "SnType", 0,
                "UserName", name(c, u, anon), "UserPhoto", anon ? Json.str(c.store.config("anonymous"), "AnonymousPhoto") : Json.str(u, "Pic"),
                "CircleNames", "", "MyContent", Json.str(m, "Content"), "ExtContent", "", "Pics", String.join(",", Json.strings(m, "Pics")),
                "PicsJson", "", "LikeCount", c.store.count("likes", l -> id.equals(Json.str(l, "MsgId"))),
                "TurnCount", c.store.count("posts", p -> id.equals(Json.str(p, "TurnMsgId"))),
                "DiscussCount", c.store.count("comments", x -> id.equals(Json.str(x, "MsgId"))),
                "MsgType", Json.num(m, "MsgType"), "TurnMsgId", Json.num(m, "TurnMsgId"), "IsAnonymous", anon ? 1 : 0,
                "Timestamp", String.valueOf(ts), "Time", Json.str(m, "AddDate"),
                "IsLike", r.user != null && !c.mine("likes", r, l -> id.equals(Json.str(l, "MsgId"))).isEmpty() ? 1 : 0,
                "ShareUrl", "{host}/web/Circle/Msg.aspx?id=" + id, "IsDel", Json.bool(m, "Deleted") ? 1 : 0,
                "City", Json.str(u, "SiteCode"), "Sex", ResumeApi.toInt(Json.str(u, "Sex")), "IsTop", 0, "IsAudit", true);
        JsonObject topic = m.has("TopicId") ? c.store.get("topics", Json.str(m, "TopicId")) : null;
        if (topic != null) {
            // A post into a topic carries the topic as its ExtMsg: the topic's name and text.
            o.addProperty("TurnMsgId", Json.num(topic, "TopicId"));
            o.add("ExtMsg", Json.o("Id", Json.num(topic, "TopicId"), "UserName", Json.str(topic, "Title"),
                    "MyContent", Json.str(topic, "Content"), "UserPhoto", Json.str(topic, "Pic"), "IsAudit", true));
        } else if (withExt && Json.num(m, "TurnMsgId") > 0) {
            JsonObject orig = c.store.get("posts", Json.str(m, "TurnMsgId"));
            if (orig != null) {
                o.add("ExtMsg", msgView(c, r, orig, false));
            }
        }
        return o;
    }

    static JsonObject commentView(Ctx c, JsonObject x, boolean withReplies) {
        JsonObject u = c.users.bySn(Json.str(x, "JwSn"));
        boolean anon = Json.bool(x, "IsAnonymous");
        String id = Json.str(x, "DiscussId");
        List<JsonObject> replies = c.store.where("comments", y -> id.equals(Json.str(y, "ReplyID")));
        JsonArray rs = new JsonArray();
        if (withReplies) {
            for (JsonObject y : replies) {
                rs.add(commentView(c, y, false));
            }
        }
        return Json.o("MsgId", Json.num(x, "MsgId"), "Id", Json.num(x, "DiscussId"), "Sn", Json.num(x, "JwSn"), "SnType", 0,
                "UserName", name(c, u, anon), "UserPhoto", anon ? Json.str(c.store.config("anonymous"), "AnonymousPhoto") : Json.str(u, "Pic"),
                "UserSex", ResumeApi.toInt(Json.str(u, "Sex")), "Content", Json.str(x, "Content"), "IsReply", Json.num(x, "ReplyID") > 0 ? 1 : 0,
                "IsAnonymous", anon ? 1 : 0, "ReplySn", Json.num(x, "ReplySn"), "ReplySnType", 0, "ReplyName", Json.str(x, "ReplyName"),
                "Timestamp", (int) (PersonalApi.millis(Json.str(x, "AddDate")) / 1000), "Time", Json.str(x, "AddDate"),
                "ReplyCount", replies.size(), "ReplyInfo", rs);
    }

    static JsonObject community(List<JsonObject> rows, int total) {
        return Json.o("MsgTypeCount", total, "Count", total, "Datas", Json.arr(rows), "TopicList", new JsonArray());
    }

    /** Messages older than the Timestamp (seconds) the app pages by, newest first. */
    static List<JsonObject> before(List<JsonObject> msgs, Req r) {
        long ts = r.num("Timestamp", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.newestFirst(msgs, "AddDate")) {
            if (ts <= 0 || PersonalApi.millis(Json.str(m, "AddDate")) / 1000 < ts) {
                out.add(m);
            }
        }
        return out;
    }

    static JsonObject topicView(Ctx c, JsonObject tp) {
        String id = Json.str(tp, "TopicId");
        return Json.o("Id", Json.num(tp, "TopicId"), "Title", Json.str(tp, "Title"),
                "NumRepost", c.store.count("posts", p -> id.equals(Json.str(p, "TopicId"))), "PV", Json.num(tp, "PV"),
                "Pics", Json.str(tp, "Pic"), "ShareUrl", "{host}/web/Circle/Topic.aspx?id=" + id);
    }

    static void register(Routes t, Ctx c) {
        Store s = c.store;

        // Posts: the feed (by tag type and site), mine, one post, posting and reposting, deleting.
        t.on("/Q/GetMsgList.ashx", r -> {
            String sn = r.str("MsgSn");
            String site = r.str("sitecode");
            boolean anonOnly = r.flag("IsAnonymous");
            List<JsonObject> msgs = s.where("posts", m -> !Json.bool(m, "Deleted") && (sn.isEmpty() || sn.equals(Json.str(m, "JwSn")))
                    && (!anonOnly || Json.bool(m, "IsAnonymous")) && (site.isEmpty() || site.equals(Json.str(m, "SiteCode"))));
            List<JsonObject> page = before(msgs, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : page.subList(0, Math.min(page.size(), r.size(10)))) {
                rows.add(msgView(c, r, m, true));
            }
            return Api.ok(community(rows, msgs.size()));
        });
        t.on("/Q/GetMyJoinList.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> joined = new ArrayList<>();
            c.mine("comments", r).forEach(x -> joined.add(Json.str(x, "MsgId")));
            List<JsonObject> msgs = s.where("posts", m -> !Json.bool(m, "Deleted") && (joined.contains(Json.str(m, "MsgId"))
                    || r.jwSn().equals(Json.str(m, "JwSn"))));
            JsonArray out = new JsonArray();
            for (JsonObject m : before(msgs, r)) {
                out.add(msgView(c, r, m, true));
            }
            return Api.ok(out);
        });
        t.on("/Q/GetMsg.ashx", r -> {
            JsonObject m = s.get("posts", r.str("MsgId"));
            if (m == null || Json.bool(m, "Deleted")) {
                return Api.fail(Api.FAIL, "该动态已删除");
            }
            return Api.ok(msgView(c, r, m, true));
        });
        t.on("/Q/GetMsgCount.ashx", r -> {
            String sn = r.str("MsgSn");
            return Api.ok(s.count("posts", m -> !Json.bool(m, "Deleted") && sn.equals(Json.str(m, "JwSn"))));
        });
        t.on("/Q/SendMsg.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String text = r.str("Content");
            boolean turn = r.flag("IsTurn");
            if (text.trim().isEmpty() && !turn) {
                return Api.fail("请输入内容");
            }
            if (turn && s.get("posts", r.str("TurnMsgId")) == null) {
                return Api.notFound("动态");
            }
            JsonArray pics = new JsonArray();
            for (Req.Upload u : r.uploads) {
                pics.add("{host}/files/circle/" + s.newId() + "-" + u.name);
            }
            JsonObject m = c.addMine("posts", r, Json.o("Content", text, "MsgType", turn ? 1 : 0, "TurnMsgId", turn ? r.num("TurnMsgId", 0) : 0,
                    "IsAnonymous", r.flag("IsAnonymous"), "Pics", pics, "SiteCode", Json.str(r.user, "SiteCode")));
            if (r.has("DiscussMsgId") && !r.str("DiscussMsgId").equals("0")) {
                addComment(c, r, r.str("DiscussMsgId"), text, false);
            }
            return Api.okId(null, Json.str(m, "MsgId"));
        });
        t.on("/Q/DelMsg.ashx", r -> {
            JsonObject m = r.user == null ? null : c.own("posts", r, r.str("MsgId"));
            if (m == null) {
                return r.user == null ? Api.needLogin() : Api.notFound("动态");
            }
            s.update(m, x -> x.addProperty("Deleted", true));
            return Api.ok();
        });
        // Likes toggle; the answer is the new like count.
        t.on("/Q/Like.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String id = r.str("MsgId");
            if (s.get("posts", id) == null) {
                return Api.notFound("动态");
            }
            if (s.removeIf("likes", l -> id.equals(Json.str(l, "MsgId")) && r.jwSn().equals(Json.str(l, "JwSn"))) == 0) {
                c.addMine("likes", r, Json.o("MsgId", id));
                notice(c, r, id, 1, "");
            }
            return Api.ok(s.count("likes", l -> id.equals(Json.str(l, "MsgId"))));
        });
        // Reports of a post (or, from the review pages, of a review).
        t.on("/Q/ReportMsg.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            c.addMine("reports", r, Json.o("Type", "circle:" + r.str("ReportType"), "Content", r.str("Remark"), "MsgId", r.str("MsgId"), "State", false));
            return Api.ok("举报成功");
        });

        // Comments: a post's list (newest or hottest), one with its replies, commenting.
        t.on("/Q/GetDiscussList_v2.ashx", r -> {
            String id = r.str("MsgId");
            List<JsonObject> top = s.where("comments", x -> id.equals(Json.str(x, "MsgId")) && Json.num(x, "ReplyID") == 0);
            top = Store.newestFirst(top, "AddDate");
            if (r.num("orderType", 0) == 1) {
                top.sort((a, b) -> Integer.compare(replies(c, b), replies(c, a)));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : top) {
                rows.add(commentView(c, x, true));
            }
            int size = r.size(20);
            List<JsonObject> page = Api.slice(rows, r.page(), size);
            JsonObject data = Api.pageObject(page, rows.size(), (long) r.page() * size >= rows.size());
            data.addProperty("isMore", (long) r.page() * size < rows.size());
            return Api.ok(data);
        });
        t.on("/Q/GetDiscuss.ashx", r -> {
            JsonObject x = s.get("comments", r.str("CircleDiscussID"));
            return x == null ? Api.notFound("评论") : Api.ok(commentView(c, x, true));
        });
        t.on("/Q/Discuss.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String id = r.str("MsgId");
            if (s.get("posts", id) == null) {
                return Api.notFound("动态");
            }
            if (r.str("Content").trim().isEmpty()) {
                return Api.fail("请输入评论内容");
            }
            JsonObject x = addComment(c, r, id, r.str("Content"), r.flag("IsAnonymous"));
            return Api.ok((double) Json.num(x, "DiscussId"));
        });

        // Topics: the list, one with its vote, its discussion, voting, posting into it.
        t.on("/Q/GetTopicList.ashx", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tp : Store.newestFirst(s.all("topics"), "AddDate")) {
                rows.add(topicView(c, tp));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Q/GetTopicDetail.ashx", r -> {
            JsonObject tp = s.get("topics", r.str("TopicId"));
            if (tp == null) {
                return Api.notFound("话题");
            }
            s.update(tp, x -> x.addProperty("PV", Json.num(x, "PV") + 1));
            String id = Json.str(tp, "TopicId");
            List<JsonObject> votes = s.where("votes", v -> id.equals(Json.str(v, "TopicId")));
            boolean voted = r.user != null && votes.stream().anyMatch(v -> r.jwSn().equals(Json.str(v, "JwSn")));
            JsonArray items = new JsonArray();
            for (JsonObject it : Json.objects(Json.arr(tp, "VoteItems"))) {
                long n = votes.stream().filter(v -> Json.strings(v, "Items").contains(Json.str(it, "Id"))).count();
                items.add(Json.o("VoteFake", 0, "CreateTime", Json.str(tp, "AddDate"), "TopicId", Json.num(tp, "TopicId"), "PicUrl", "",
                        "Text", Json.str(it, "Text"), "Id", Json.num(it, "Id"), "Count", n,
                        "Percent", votes.isEmpty() ? "0%" : Math.round(100.0 * n / votes.size()) + "%"));
            }
            JsonArray similar = new JsonArray();
            for (JsonObject o : s.where("topics", o -> o != tp)) {
                similar.add(Json.o("Id", Json.num(o, "TopicId"), "Title", Json.str(o, "Title"), "Pics", Json.str(o, "Pic")));
            }
            // The app names a topic by its UserName (the topic title), as in a topic post's ExtMsg.
            return Api.ok(Json.o("Id", Json.num(tp, "TopicId"), "UserName", Json.str(tp, "Title"), "UserPhoto", Json.str(tp, "AuthorPhoto"),
                    "MyContent", Json.str(tp, "Content"), "Pics", Json.str(tp, "Pic"), "ShareUrl", "{host}/web/Circle/Topic.aspx?id=" + id,
                    "HasVote", items.size() > 0 ? 1 : 0, "VoteTitle", Json.str(tp, "VoteTitle"), "VoteType", Json.num(tp, "VoteType"),
                    "IsVoteEnd", Json.bool(tp, "VoteEnd") ? 1 : 0, "IsVoted", voted ? 1 : 0, "Pv", String.valueOf(Json.num(tp, "PV")),
                    "MaxChooseCount", Math.max(1, Json.num(tp, "MaxChoose")), "NumRepost", String.valueOf(s.count("posts", p -> id.equals(Json.str(p, "TopicId")))),
                    "VoteItems", items, "SimilarTopic", similar));
        });
        t.on("/Q/GetTopicDiscuss_v2.ashx", r -> {
            String id = r.str("TopicId");
            List<JsonObject> msgs = s.where("posts", m -> id.equals(Json.str(m, "TopicId")) && !Json.bool(m, "Deleted"));
            List<JsonObject> sorted = Store.newestFirst(msgs, "AddDate");
            if (r.num("OrderType", 0) == 1) {
                sorted.sort((a, b) -> Integer.compare(s.count("likes", l -> Json.str(l, "MsgId").equals(Json.str(b, "MsgId"))),
                        s.count("likes", l -> Json.str(l, "MsgId").equals(Json.str(a, "MsgId")))));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Api.slice(sorted, r.page(), r.size(10))) {
                rows.add(msgView(c, r, m, false));
            }
            return Api.ok(community(rows, msgs.size()));
        });
        t.on("/Q/TopicVote.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject tp = s.get("topics", r.str("TopicId"));
            if (tp == null) {
                return Api.notFound("话题");
            }
            if (Json.bool(tp, "VoteEnd")) {
                return Api.fail("投票已结束");
            }
            List<String> items = Dict.split(r.str("VoteItemIds"));
            if (items.isEmpty() || items.size() > Math.max(1, Json.num(tp, "MaxChoose"))) {
                return Api.fail("请选择投票选项");
            }
            String id = Json.str(tp, "TopicId");
            if (!c.mine("votes", r, v -> id.equals(Json.str(v, "TopicId"))).isEmpty()) {
                return Api.fail("您已投过票");
            }
            c.addMine("votes", r, Json.o("TopicId", id, "Items", Json.a(items.toArray())));
            return Api.ok("投票成功");
        });
        t.on("/Q/TurnTopic.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject tp = s.get("topics", r.str("TurnTopicId"));
            if (tp == null) {
                return Api.notFound("话题");
            }
            if (r.str("Content").trim().isEmpty()) {
                return Api.fail("请输入内容");
            }
            JsonArray pics = new JsonArray();
            for (Req.Upload u : r.uploads) {
                pics.add("{host}/files/circle/" + s.newId() + "-" + u.name);
            }
            c.addMine("posts", r, Json.o("Content", r.str("Content"), "MsgType", 5, "TurnMsgId", 0, "TopicId", Json.str(tp, "TopicId"),
                    "IsAnonymous", false, "Pics", pics, "SiteCode", Json.str(r.user, "SiteCode")));
            return Api.ok();
        });

        // Notices of likes and comments on my posts.
        t.on("/Q/GetNewNotice.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : before(c.mine("circleNotices", r), r)) {
                rows.add(Json.pick(n, "ReplyDiscussID", "ReplyID", "MsgType", "Sn", "SnType", "UserName", "UserPhoto", "Content", "Timestamp",
                        "Time", "MsgId", "IsAnonymous", "MsgSn", "MsgSnType", "OperType", "MsgPhoto", "MsgContent", "Sex", "TurnMsgId"));
                s.update(n, x -> x.addProperty("Read", true));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Q/GetNewNoticeCount.ashx", r -> r.user == null ? Api.ok(0) : Api.ok(c.mine("circleNotices", r, n -> !Json.bool(n, "Read")).size()));
        t.on("/Q/GetAnonymousInfo.ashx", r -> Api.ok(s.config("anonymous")));

        // Personal page: tags others gave, connections (from shared companies and schools).
        t.on("/Q/PersonalSocial.ashx", new String[]{"get", "update"}, r -> {
            JsonObject u = r.has("Sn") ? c.users.bySn(r.str("Sn")) : r.user;
            if (u == null) {
                return Api.notFound("用户");
            }
            if (r.action().equals("update")) {
                if (r.user == null || u != r.user) {
                    return Api.needLogin();
                }
                s.update(u, x -> x.addProperty("ShowSocial", r.flag("IsShow")));
            }
            JsonObject x = c.users.resume(u);
            return Api.ok(Json.o("Sex", ResumeApi.toInt(Json.str(u, "Sex")), "Constellation", "", "JwName", Json.str(u, "Name"),
                    "ResSn", Json.num(x, "ResSn"), "ShowSocialInResume", Json.bool(u, "ShowSocial") ? 1 : 0,
                    "ShareLink", "{host}/web/Circle/Home.aspx?sn=" + Json.str(u, "JwSn"), "ResPic", Json.str(u, "Pic")));
        });
        t.on("/Q/GetTagsByPerson.ashx", r -> {
            String sn = r.has("Sn") ? r.str("Sn") : r.jwSn();
            Map<String, List<JsonObject>> byTag = new LinkedHashMap<>();
            for (JsonObject x : s.where("userTags", x -> sn.equals(Json.str(x, "ToSn")))) {
                byTag.computeIfAbsent(Json.str(x, "Tag"), k -> new ArrayList<>()).add(x);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byTag.entrySet()) {
                JsonArray by = new JsonArray();
                for (JsonObject x : e.getValue()) {
                    JsonObject from = c.users.bySn(Json.str(x, "JwSn"));
                    by.add(Json.o("Sn", Json.num(x, "JwSn"), "SnType", 0, "Name", Json.str(from, "Name"), "Avatar", Json.str(from, "Pic"),
                            "isExpand", false, "isCheck", false));
                }
                rows.add(Json.o("Num", e.getValue().size(), "Name", e.getKey(), "TaggedBy", by));
            }
            return Api.page(rows, r, 50);
        });
        t.on("/Q/AddTag.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String to = r.has("Sn") ? r.str("Sn") : r.jwSn();
            String tag = r.str("Tag");
            if (tag.isEmpty()) {
                return Api.fail("请输入标签");
            }
            if (c.mine("userTags", r, x -> to.equals(Json.str(x, "ToSn")) && tag.equals(Json.str(x, "Tag"))).isEmpty()) {
                c.addMine("userTags", r, Json.o("ToSn", to, "Tag", tag));
            }
            return Api.ok();
        });
        t.on("/Q/RemoveTag.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String sn = r.jwSn();
            s.removeIf("userTags", x -> sn.equals(Json.str(x, "ToSn")) && r.str("Tag").equals(Json.str(x, "Tag")));
            return Api.ok();
        });
        t.on("/Q/RemoveTagRelation.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            s.removeIf("userTags", x -> r.jwSn().equals(Json.str(x, "JwSn")) && r.str("Sn").equals(Json.str(x, "ToSn"))
                    && r.str("Tag").equals(Json.str(x, "Tag")));
            return Api.ok();
        });
        t.on("/Q/GetCommonFriends.ashx", r -> Api.ok(Json.o("Count", 0, "Datas", new JsonArray())));
        t.on("/Q/GetFriendPath.ashx", r -> Api.ok(Json.o("Count", 0, "Datas", new JsonArray())));
        t.on(new String[]{"/Q/GetCollegues.ashx", "/Q/GetAlumni.ashx"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            boolean colleagues = r.path.toLowerCase().contains("collegues");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject other : connections(c, r, colleagues)) {
                rows.add(Json.o("CommonFriendNum", 0, "LastLoginTime", Json.str(other, "LastLogin"), "Latest_Login", Json.str(other, "LastLogin"),
                        "Sex", ResumeApi.toInt(Json.str(other, "Sex")), "Sn", Json.str(other, "JwSn"), "SnType", 0,
                        "UserName", Json.str(other, "Name"), "UserPhoto", Json.str(other, "Pic"), "UserTag", null));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/Q/GetDegFriends.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            int colleagues = connections(c, r, true).size();
            int schoolmates = connections(c, r, false).size();
            return Api.ok(Json.o("datas", Json.o("Count", 0, "AddNum", 0, "DeleNum", 0, "AdditionData", null, "Info", null, "Datas", new JsonArray(),
                    "SchoolFriendcount", schoolmates, "CompanyFriendCount", colleagues, "SchoolCount", schoolmates, "CompanyCount", colleagues)));
        });
        // The phone's contacts (kept) and invitations sent to them.
        t.on(new String[]{"/q/TongXunUpdate.ashx", "/News1/UserOper.ashx"}, r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            c.addMine("contacts", r, Json.o("Params", Json.el(r.copyParams())));
            return Api.ok(new JsonArray());
        });
        t.on("/q/InviteFriends.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            c.addMine("contactInvites", r, Json.o("FriendID", r.str("FriendID")));
            return Api.okMsg("邀请已发送", null);
        });

        registerRates(t, c);
    }

    static int replies(Ctx c, JsonObject comment) {
        String id = Json.str(comment, "DiscussId");
        return c.store.count("comments", y -> id.equals(Json.str(y, "ReplyID")));
    }

    static JsonObject addComment(Ctx c, Req r, String msgId, String text, boolean anonymous) {
        JsonObject reply = r.has("ReplyID") ? c.store.get("comments", r.str("ReplyID")) : null;
        JsonObject x = c.addMine("comments", r, Json.o("MsgId", msgId, "Content", text, "IsAnonymous", anonymous,
                "ReplyID", reply == null ? 0 : Json.num(reply, "DiscussId"), "ReplySn", r.num("ReplySn", 0), "ReplyName", r.str("ReplyName")));
        notice(c, r, msgId, 2, text);
        return x;
    }

    /** Tells a post's author that someone liked (1) or commented (2). */
    static void notice(Ctx c, Req r, String msgId, int oper, String text) {
        JsonObject m = c.store.get("posts", msgId);
        if (m == null || Json.str(m, "JwSn").equals(r.jwSn())) {
            return;
        }
        c.store.add("circleNotices", Json.o("JwSn", Json.num(m, "JwSn"), "ReplyDiscussID", 0, "ReplyID", 0, "MsgType", Json.num(m, "MsgType"),
                "Sn", r.jwSn(), "SnType", 0, "UserName", Json.str(r.user, "Name"), "UserPhoto", Json.str(r.user, "Pic"), "Content", text,
                "Timestamp", String.valueOf(System.currentTimeMillis() / 1000), "Time", Store.now(), "AddDate", Store.now(),
                "MsgId", Json.num(m, "MsgId"), "IsAnonymous", 0, "MsgSn", Json.str(m, "JwSn"), "MsgSnType", 0, "OperType", oper,
                "MsgPhoto", "", "MsgContent", Json.str(m, "Content"), "Sex", ResumeApi.toInt(Json.str(r.user, "Sex")),
                "TurnMsgId", Json.num(m, "TurnMsgId")));
    }

    /** Other users who worked at (colleagues) or studied at (schoolmates) the same place. */
    static List<JsonObject> connections(Ctx c, Req r, boolean colleagues) {
        JsonObject mine = c.resume(r);
        List<String> places = new ArrayList<>();
        for (JsonObject e : Json.objects(Json.arr(mine, colleagues ? "ExperienceList" : "EducationList"))) {
            places.add(Json.str(e, colleagues ? "Company" : "School"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : c.store.all("users")) {
            if (u == r.user || Json.bool(u, "Deleted")) {
                continue;
            }
            JsonObject x = c.users.resume(u);
            for (JsonObject e : Json.objects(Json.arr(x, colleagues ? "ExperienceList" : "EducationList"))) {
                if (places.contains(Json.str(e, colleagues ? "Company" : "School")) && !out.contains(u)) {
                    out.add(u);
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ company reviews

    static JsonObject rateView(Ctx c, Req r, JsonObject x) {
        JsonObject u = c.users.bySn(Json.str(x, "JwSn"));
        JsonObject e = c.jobs.ent(Json.str(x, "EntSn"));
        boolean anon = Json.bool(x, "Anonymous");
        String id = Json.str(x, "ID");
        return Json.o("ID", id, "Sn", Json.str(x, "JwSn"), "SnType", 0, "Name", anon ? "匿名用户" : Json.str(u, "Name"),
                "Sex", ResumeApi.toInt(Json.str(u, "Sex")), "Avatar", anon ? "" : Json.str(u, "Pic"), "Anonymous", anon,
                "EntName", Json.str(e, "EntName"), "Position", Json.str(x, "Position"), "AddDate", Json.str(x, "AddDate"),
                "Overall", Json.num(x, "Overall"), "Salary", Json.num(x, "Salary"), "Env", Json.num(x, "Env"), "Traffic", Json.num(x, "Traffic"),
                "Difficulty", Json.num(x, "Difficulty"), "JobMatch", Json.num(x, "JobMatch"), "Interviewer", Json.num(x, "Interviewer"),
                "InterviewResult", Json.num(x, "InterviewResult"), "Tag", Json.str(x, "Tag"), "Content", Json.str(x, "Content"),
                "Liked", r.user != null && !c.mine("rateLikes", r, l -> id.equals(Json.str(l, "RateID"))).isEmpty(),
                "LikeNum", c.store.count("rateLikes", l -> id.equals(Json.str(l, "RateID"))),
                "CommentNum", c.store.count("rateComments", y -> id.equals(Json.str(y, "RateID"))), "RepostNum", "0",
                "Release", Json.num(x, "Release"), "UnPassReason", "", "NotPassReason", "", "Free", true, "Paid", false,
                "Complete", true, "ShareUrl", "{host}/web/rate/Detail.aspx?id=" + id);
    }

    static void registerRates(Routes t, Ctx c) {
        Store s = c.store;
        t.on("/rate/pubrate.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            JsonObject e = c.jobs.ent(r.str("EntSN"));
            if (e == null) {
                return Api.notFound("企业");
            }
            if (r.str("Content").trim().length() < 10) {
                return Api.fail("评价内容至少10个字");
            }
            JsonObject job = c.jobs.job(r.str("JobSn"));
            JsonObject x = c.addMine("rates", r, Json.o("EntSn", Json.str(e, "EntSn"), "Type", r.num("Type", 1), "Overall", r.num("Overall", 0),
                    "Salary", r.num("Salary", 0), "Env", r.num("Env", r.num("EnvInterview", 0)), "Traffic", r.num("Traffic", 0),
                    "Difficulty", r.num("Difficulty", 0), "Interviewer", r.num("Interviewer", 0), "JobMatch", r.num("JobMatch", 0),
                    "InterviewDate", r.str("InterviewDate"), "InterviewResult", r.num("InterviewResult", 0), "JobSn", r.str("JobSn"),
                    "Position", Json.str(job, "JobName").isEmpty() ? r.str("Pos") : Json.str(job, "JobName"), "Tag", r.str("Tag"),
                    "Content", r.str("Content"), "Anonymous", r.flag("Anonymous"), "Release", 1));
            JsonObject app = PersonalApi.first(c.mine("applications", r, a -> r.str("JobSn").equals(Json.str(a, "JobSn"))));
            if (app != null) {
                x.addProperty("ApplyId", Json.str(app, "Id"));
            }
            return Api.okMsg("评价已发布", null);
        });
        t.on("/rate/GetRateList.ashx", r -> {
            int type = r.num("Type", 1);
            boolean mine = r.flag("Mine");
            if (mine && r.user == null) {
                return Api.needLogin();
            }
            String ent = r.str("EntSN");
            String pos = r.str("Position");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Store.newestFirst(s.where("rates", x -> Json.num(x, "Type") == type
                    && (mine ? r.jwSn().equals(Json.str(x, "JwSn")) : ent.isEmpty() || ent.equals(Json.str(x, "EntSn")))
                    && (pos.isEmpty() || pos.equals(Json.str(x, "Position")))
                    && (!r.has("Score") || r.num("Score", 0) == 0 || Json.num(x, "Overall") == r.num("Score", 0))), "AddDate")) {
                rows.add(rateView(c, r, x));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/rate/GetRateDetail.ashx", r -> {
            JsonObject x = s.get("rates", r.str("RateID"));
            return x == null ? Api.notFound("评价") : Api.ok(rateView(c, r, x));
        });
        t.on("/rate/RateOp.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            String id = r.str("RateID");
            if (s.get("rates", id) == null) {
                return Api.notFound("评价");
            }
            if (s.removeIf("rateLikes", l -> id.equals(Json.str(l, "RateID")) && r.jwSn().equals(Json.str(l, "JwSn"))) == 0) {
                c.addMine("rateLikes", r, Json.o("RateID", id));
            }
            return Api.ok();
        });
        t.on("/rate/CommentOp.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            if (s.get("rates", r.str("RateID")) == null) {
                return Api.notFound("评价");
            }
            if (r.str("Content").trim().isEmpty()) {
                return Api.fail("请输入内容");
            }
            JsonObject to = c.users.bySn(r.str("ReplySn"));
            c.addMine("rateComments", r, Json.o("RateID", r.str("RateID"), "OriginReplyID", r.str("OriginReplyId"), "ReplySn", r.str("ReplySn"),
                    "ReplyName", Json.str(to, "Name"), "Content", r.str("Content")));
            return Api.ok();
        });
        t.on("/rate/GetCommentList.ashx", r -> {
            String id = r.str("RateID");
            String origin = r.str("OriginReplyId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : Store.newestFirst(s.where("rateComments", y -> id.equals(Json.str(y, "RateID"))
                    && (origin.isEmpty() ? Json.str(y, "OriginReplyID").isEmpty() || Json.str(y, "OriginReplyID").equals("0")
                    : origin.equals(Json.str(y, "OriginReplyID")))), "AddDate")) {
                JsonObject u = c.users.bySn(Json.str(y, "JwSn"));
                String yid = Json.str(y, "ID");
                rows.add(Json.o("ID", yid, "RateID", id, "OriginReplyID", Json.str(y, "OriginReplyID"), "Sn", Json.str(y, "JwSn"), "SnType", 0,
                        "Sex", ResumeApi.toInt(Json.str(u, "Sex")), "Name", Json.str(u, "Name"), "Avatar", Json.str(u, "Pic"),
                        "Content", Json.str(y, "Content"), "AddDate", Json.str(y, "AddDate"), "ReplySn", Json.str(y, "ReplySn"),
                        "ReplyName", Json.str(y, "ReplyName"), "RateList", new JsonArray(),
                        "RateCount", s.count("rateComments", z -> yid.equals(Json.str(z, "OriginReplyID")))));
            }
            return Api.page(rows, r, 20);
        });
        t.on("/rate/GetEntRate.ashx", r -> {
            JsonObject e = c.jobs.ent(r.str("EntSn"));
            if (e == null) {
                return Api.notFound("企业");
            }
            String ent = Json.str(e, "EntSn");
            List<JsonObject> all = s.where("rates", x -> ent.equals(Json.str(x, "EntSn")));
            List<JsonObject> company = new ArrayList<>();
            List<JsonObject> interviews = new ArrayList<>();
            all.forEach(x -> (Json.num(x, "Type") == 1 ? company : interviews).add(x));
            return Api.ok(Json.o("Verified", Json.bool(e, "IsVerify"), "Logo", Json.str(e, "Logo"), "Name", Json.str(e, "EntName"),
                    "Industry", Json.str(e, "IndustryName"), "EntType", Json.str(e, "Property"), "EntSize", Json.str(e, "EmpNum"),
                    "RegMoney", Json.str(e, "Fund"), "CertID", "", "RegDate", Json.str(e, "RegDate"), "EntSN", Json.num(e, "EntSn"),
                    "Position", "", "InterviewDate", "", "Overall", avg(company, "Overall"), "Salary", avg(company, "Salary"),
                    "Env", avg(company, "Env"), "RateEnv", avg(company, "Env"), "InterviewRateEnv", avg(interviews, "Env"),
                    "Traffic", avg(company, "Traffic"), "Interviewer", avg(interviews, "Interviewer"), "Difficulty", avg(interviews, "Difficulty"),
                    "JobMatch", avg(interviews, "JobMatch"), "RateNum", all.size(), "RateCount", company.size(),
                    "InterviewRateCount", interviews.size(), "HasInterview", r.user != null && !c.mine("interviews", r, i -> ent.equals(Json.str(i, "EntSn"))).isEmpty(),
                    "ViewCount", 0, "Wjf", 0, "WechatShare", 0, "CircleShare", 0));
        });
        t.on("/rate/GetCommentScore.ashx", r -> {
            String ent = r.str("EntSN");
            int type = r.num("Type", 1);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject x : s.where("rates", x -> ent.equals(Json.str(x, "EntSn")) && Json.num(x, "Type") == type)) {
                for (String tag : Dict.split(Json.str(x, "Tag"))) {
                    counts.merge(tag, 1, Integer::sum);
                }
            }
            JsonArray out = new JsonArray();
            counts.forEach((k, v) -> out.add(Json.o("Name", k, "Count", v)));
            return Api.ok(out);
        });
        t.on("/rate/GetCommentTag.ashx", r -> Api.ok(s.configArray("rateTags")));
        t.on("/rate/GetIVPosition.ashx", r -> {
            String ent = r.str("EntSN");
            JsonArray out = new JsonArray();
            for (JsonObject j : s.where("jobs", j -> ent.equals(Json.str(j, "EntSn")))) {
                out.add(Json.o("Position", Json.str(j, "JobName")));
            }
            return Api.ok(out);
        });
        t.on("/rate/GetRateStateList.ashx", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : c.mine("rates", r)) {
                rows.add(rateView(c, r, x));
            }
            return Api.page(rows, r, 20);
        });
        // Paid reviews' rewards: none were paid to this user.
        t.on("/Rate/GetPaidList.ashx", r -> r.user == null ? Api.needLogin() : Api.page(new ArrayList<JsonObject>(), r, 20));
        // Review messages (the general API; its encrypted body is not read): replies to mine.
        t.on("/generalapi/Message/GetList", r -> {
            if (r.user == null) {
                return Api.needLogin();
            }
            List<String> mine = new ArrayList<>();
            c.mine("rates", r).forEach(x -> mine.add(Json.str(x, "ID")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject y : Store.newestFirst(s.where("rateComments", y -> mine.contains(Json.str(y, "RateID"))
                    && !r.jwSn().equals(Json.str(y, "JwSn"))), "AddDate")) {
                JsonObject u = c.users.bySn(Json.str(y, "JwSn"));
                rows.add(Json.o("MessageUserAction", 1, "Title", Json.str(u, "Name") + "回复了你的评价", "Content", Json.str(y, "Content"),
                        "Avatar", Json.str(u, "Pic"), "AddTime", Json.str(y, "AddDate"), "ExtData1", Json.str(y, "RateID"),
                        "ExtData4", "", "ExtData5", ""));
            }
            return Api.listPage(rows, r, 20);
        });
    }

    static float avg(List<JsonObject> rows, String field) {
        if (rows.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (JsonObject x : rows) {
            sum += Json.dbl(x, field);
        }
        return (float) (Math.round(sum / rows.size() * 10) / 10.0);
    }
}
