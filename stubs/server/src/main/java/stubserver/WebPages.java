// Stand-in backend (package stubserver): the web side. Stands in for the site's web pages the
// app opens in its web view (BASE_URL_WEB_URL "/web/...", and pages on the other placeholder
// hosts, which reach this server with their paths kept): each answers a plain HTML page naming
// what it is. Also the pictures (/img/...) and files (/files/...) the data names.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class WebPages {

    private WebPages() {
    }

    /** Page titles by a part of the path, as the app's links name them. */
    private static final String[][] TITLES = {
            {"/adv/jwvip/index3", "会员服务"}, {"/adv/jwvip/golden", "金牌简历"}, {"/adv/jwvip/jwvip_paysuccess", "支付结果"},
            {"/ynzp/userevaluation", "职业测评"}, {"/activity/resumebetter", "简历优化"}, {"/activity/jobconsult", "求职咨询"},
            {"/vane/calculator", "工资计算器"}, {"/vane/job", "职位薪资查询"}, {"/jobfairs/index", "招聘会"},
            {"/circle/relation", "人脉搜索"}, {"/circle/topiclist", "话题列表"}, {"/shop/index", "积分商城"},
            {"/feedback/jw/detail", "反馈详情"}, {"/feedback/jw/jubaodetail", "举报详情"}, {"/jw/resume_template/sample", "简历模板预览"},
            {"/uarticle/", "说明文章"}, {"/about/join", "加入我们"}, {"/feedback", "意见反馈"}, {"/about/linkus", "联系我们"},
            {"/ipo/", "上市公司"}, {"/ent/entranking", "企业排行榜"}, {"/activity/wx/", "微信活动"},
            {"/activity/hainan/certification", "资质证照"}, {"/live/", "直播招聘"}, {"/nearjobs", "附近工作"},
            {"/wjfent/", "企业展示"}, {"/resume/share", "简历分享"}, {"/pay/", "订单支付"}, {"/notice/", "公告"},
            {"/ent/", "企业主页"}, {"/job/", "职位详情"}, {"/seminar/", "宣讲会"}, {"/circle/", "圈子"}, {"/rate/", "企业点评"},
    };

    static String title(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        for (String[] t : TITLES) {
            if (p.contains(t[0])) {
                return t[1];
            }
        }
        return "网页";
    }

    static void register(Routes t, Ctx c) {
        Routes.Handler page = r -> {
            String path = r.path.startsWith("/web/") ? r.path.substring(4) : r.path;
            String host = r.originalHost.isEmpty() ? "" : " (" + r.originalHost + ")";
            String query = r.params.isEmpty() ? "" : " " + r.params;
            return Api.html(title(path), "这是站点页面 " + path + host + query + " 的替身页面。");
        };
        t.prefix("/web/", page);
        t.pages(page);
        t.prefix("/img/", r -> Api.bytes("image/png", Png.solid(120, 120, Png.colourOf(r.path))));
        // Pictures the circle names on its picture host (PHOTO_URL_CIRCLE + file name).
        t.prefix("/uploadfiles/", r -> Api.bytes("image/png", Png.solid(240, 240, Png.colourOf(r.path))));
        // Videos named on the video host: a short stand-in body naming them.
        t.prefix("/sv/", r -> Api.bytes("video/mp4", ("stand-in video " + r.path).getBytes(StandardCharsets.UTF_8)));
        // Files the data names: pictures are PNGs, other files a short text naming them.
        t.prefix("/files/", r -> {
            String p = r.path.toLowerCase(Locale.ROOT);
            if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")) {
                return Api.bytes("image/png", Png.solid(240, 240, Png.colourOf(r.path)));
            }
            JsonObject meta = c.store.first("files", f -> r.path.endsWith("/" + Json.str(f, "Name")));
            String text = "stand-in file " + r.path + (meta == null ? "" : " (" + Json.num(meta, "Size") + " bytes uploaded)");
            return Api.bytes("application/octet-stream", text.getBytes(StandardCharsets.UTF_8));
        });
    }
}
