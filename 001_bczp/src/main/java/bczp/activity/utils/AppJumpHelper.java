/*
 * Maps page codes to screens through a table built once when the class loads: each code registers
 * a Route holding whether login is needed and the Page that opens it. jumpToActivity checks its
 * input in a fixed order (missing input, web address, Vip prefix, table lookup), and the first
 * match decides. Login is asked for only after a Route is found. The web-view helpers share
 * appendParams, which joins the extra onto an address as a query string.
 */
package bczp.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import bczp.activity.activity.AppWeixinNotificationActivity;
import bczp.activity.ui.discovery.activity.ExploreShopActivity;
import bczp.activity.ui.home.home.activity.AttractTalentAdListActivity;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.home.tactics.activity.TacticsThemeActivity;
import bczp.activity.ui.home.tactics.activity.TacticsTopActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.mission.activity.MissionMallActivity;
import bczp.activity.ui.personal.attention.activity.AttentionActivity;
import bczp.activity.ui.personal.feedback.FeedbackActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferListActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeApplyTopActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.jobutils.activity.SMSNotifyActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.personal.question.activity.MyEntQuestionListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.activity.ResumeTemplateActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MallActivity;
import bczp.activity.ui.personal.whosee.activity.MeSeeWhoActivity;
import bczp.activity.ui.personal.whosee.activity.WhoSeeMeActivity;
import bczp.activity.ui.search.activity.ListedCompaniesActivity;
import bczp.activity.ui.search.activity.SearchSchoolJobFairActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.AppTextHelper;

import com.elvishew.xlog.XLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen a server-driven entry names: home menu and banner items, discovery cards,
 * ads, lesson and chat links give a page code (their AppUrl or Code) and sometimes an extra,
 * which is a web address or query parameters such as "source=lesson".
 * <p>
 * A code that is a web address opens in the web view. A known page code opens its screen,
 * asking for login first where the screen belongs to the account. An unknown code falls back to
 * the extra when that is a web address.
 */
public class AppJumpHelper {

    /**
     * Opens one screen from a context.
     */
    private interface Page {
        /**
         * Implemented by a static show method or a lambda; it receives the activity passed to
         * jumpToActivity.
         */
        void open(Context context);
    }

    /**
     * One table entry: the login flag is checked before page.open runs.
     */
    private static final class Route {
        final boolean needLogin;
        final Page page;

        Route(boolean needLogin, Page page) {
            this.needLogin = needLogin;
            this.page = page;
        }
    }

    /**
     * Keyed by exact, case-sensitive code. It is filled only in the static block below and only
     * read afterwards, so a code absent here takes the unknown-code fallback.
     */
    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // The main screen's tabs.
        open("Home", false, context -> MainActivity.show(context, MainActivity.ARGUMENT_REQUEST_CODE_CHANGE_MODE));
        // The tab screens share MainActivity and the argument picks the tab; Message and Discover
        // need login while Home and Personal do not.
        open("Message", true, context -> MainActivity.show(context, MainActivity.ARGUMENT_REQUEST_CODE_IM));
        open("Discover", true, context -> MainActivity.show(context, MainActivity.ARGUMENT_REQUEST_CODE_DISCOVER_VIDEO));
        open("Personal", false, context -> MainActivity.show(context, MainActivity.ARGUMENT_REQUEST_CODE_PERSONAL));
        // Job hunting tools open to everyone.
        open("WorkPlaceExponent", false, WorkPlaceExponentActivity::show);
        open("Tactics", false, TacticsTopActivity::show);
        open("TacticsTheme", false, TacticsThemeActivity::show);
        open("LiveList", false, TIMLiveListActivity::show);
        open("SchoolJobFair", false, SearchSchoolJobFairActivity::show);
        open("ListedCompanies", false, ListedCompaniesActivity::show);
        open("ExploreShop", false, ExploreShopActivity::show);
        open("AttractTalent", false, AttractTalentAdListActivity::show);
        open("JobUtils", false, JobUtilsActivity::show);
        // Screens of the signed-in account.
        open("ResumeManage", true, ResumeManageActivity1::show);
        open("ResumeTemplate", true, ResumeTemplateActivity::show);
        open("ResumeTemplateMall", true, ResumeTemplate1MallActivity::show);
        open("ResumeRefresh", true, ResumeAutoRefreshActivity::show);
        open("ResumeTop", true, ResumeSearchToTopActivity::show);
        open("ResumeApplyTop", true, ResumeApplyTopActivity::show);
        open("ResumeAutoDeliver", true, ResumeAutoDeliverActivity::show);
        open("Attention", true, AttentionActivity::show);
        open("InterviewNotice", true, InterviewNoticeAcitivy::show);
        open("WhoSeeMe", true, WhoSeeMeActivity::show);
        open("MeSeeWho", true, MeSeeWhoActivity::show);
        open("Mission", true, MissionActivity::show);
        open("MissionMall", true, MissionMallActivity::show);
        open("Coupon", true, CouponListActivity::show);
        open("Order", true, OrderActivity::show);
        open("EduVerify", true, EduVerifyListActivity::show);
        open("SMSNotify", true, SMSNotifyActivity::show);
        open("Feedback", true, FeedbackActivity::show);
        open("InnerRefer", true, InnerReferListActivity::show);
        open("MyQuestion", true, MyEntQuestionListActivity::show);
        open("WeixinNotification", true, AppWeixinNotificationActivity::show);
    }

    /**
     * A code registered twice keeps only its last Route, since put replaces the earlier entry.
     */
    private static void open(String code, boolean needLogin, Page page) {
        ROUTES.put(code, new Route(needLogin, page));
    }

    public static void jumpToActivity(Activity activity, String code) {
        jumpToActivity(activity, code, null);
    }

    /**
     * code is either a page code or a web address; extra is either a web address to fall back to,
     * or query parameters added to a web page.
     */
    public static void jumpToActivity(Activity activity, String code, String extra) {
        // With no activity nothing opens, because openWebIfUrl also needs one. With an empty code,
        // an http or https extra is opened instead.
        if (activity == null || AppTextHelper.isEmpty(code)) {
            openWebIfUrl(activity, extra);
            return;
        }
        // Checked before the table so an address never reaches the lookup; the extra is appended
        // to it unless the extra is itself an address.
        if (isWebUrl(code)) {
            openWeb(activity, code, extra);
            return;
        }
        // The VIP pages are web pages; the extra tells them where the user came from.
        if (code.startsWith("Vip")) {
            // The prefix test catches every code beginning with "Vip" before the table lookup, so
            // such codes are never looked up in ROUTES.
            jumpVipServer(activity, extra);
            return;
        }
        Route route = ROUTES.get(code);
        if (route == null) {
            // An unknown code is logged and then handled like an empty one: only an http or https
            // extra is opened.
            XLog.e("AppJumpHelper: no screen for code " + code);
            openWebIfUrl(activity, extra);
            return;
        }
        // Login is checked only for routes that need it; a false result from triggerlogin ends the
        // jump without opening the page.
        if (route.needLogin && !AppAccountHelper.triggerlogin(activity)) {
            return;
        }
        route.page.open(activity);
    }

    /**
     * Opens the VIP service page. It belongs to the account, so a logged-out user is sent to
     * login first.
     */
    public static void jumpVipServer(Context context) {
        jumpVipServer(context, null);
    }

    /**
     * Only an Activity context gets the login check; any other context opens the page directly.
     * params such as "source=lesson" are added to UrlHelper.VIP by appendParams.
     */
    private static void jumpVipServer(Context context, String params) {
        if (context instanceof Activity && !AppAccountHelper.triggerlogin((Activity) context)) {
            return;
        }
        AppWebViewParams webViewParams = new AppWebViewParams();
        webViewParams.setJumpUrl(appendParams(UrlHelper.VIP, params));
        AppShareWebViewActivity.show(context, webViewParams);
    }

    /**
     * Opens the system page of this app's notification settings, or the app's details page where
     * the system has no such page.
     */
    public static void jumpSystemNotification(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        // From Android 8.0 (API 26) the per-app notification settings page exists and takes the
        // package as an extra. Older systems get the app details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // If starting the first intent throws, the app details page is opened instead.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(details);
        }
    }

    private static boolean isWebUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    private static void openWebIfUrl(Activity activity, String url) {
        if (activity != null && isWebUrl(url)) {
            openWeb(activity, url, null);
        }
    }

    private static void openWeb(Context context, String url, String params) {
        AppWebViewParams webViewParams = new AppWebViewParams();
        // When params is itself an address it is not appended, so the url opens unchanged.
        webViewParams.setJumpUrl(isWebUrl(params) ? url : appendParams(url, params));
        // Pages opened through openWeb turn sharing off; jumpVipServer leaves it as
        // AppWebViewParams sets it.
        webViewParams.setNeedShare(false);
        AppShareWebViewActivity.show(context, webViewParams);
    }

    /**
     * Adds query parameters ("a=1&b=2") to an address; empty parameters leave it unchanged.
     */
    private static String appendParams(String url, String params) {
        if (AppTextHelper.isEmpty(params) || isWebUrl(params)) {
            return url;
        }
        // The separator follows the address: "page?x=1" with "source=lesson" gives
        // "page?x=1&source=lesson", and "page" gives "page?source=lesson".
        return url + (url.contains("?") ? "&" : "?") + params;
    }
}
