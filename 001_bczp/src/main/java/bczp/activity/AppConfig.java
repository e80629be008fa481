package bczp.activity;

import android.content.Context;

import bczp.activity.data.bean.Job;
import bczp.activity.ui.login.data.RegisterInfo;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The app's settings: the backend hosts, the build's channel and SDK ids (manifest meta-data),
 * and the user's choices and states kept across launches (selected city, located position,
 * privacy consent, one-time tips, switches), stored through AppConfigHelper.
 */
public class AppConfig {

    /**
     * The one setting that names the backend: a Java system property holding the server's root,
     * for example "http://127.0.0.1:8080". Every backend address below is built from it, so a run
     * or a test points the whole app at another server by setting it before the app starts.
     */
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * The root used when the property is unset: the placeholder host the code's other addresses
     * use too.
     */
    public static final String DEFAULT_SERVER = "http://www.example";

    /**
     * The server root with no trailing slash.
     */
    public static final String SERVER = readServer();

    /**
     * The main API: paths such as "/Api/GetIndexData.ashx" are appended to it.
     */
    public static final String BASE_URL = SERVER;

    /**
     * The IM API (paths "/api/...").
     */
    public static final String BASE_URL_IM = SERVER + "/im";

    /**
     * The live room API (paths "/api/...").
     */
    public static final String BASE_URL_TIM_LIVE = SERVER + "/live";

    /**
     * The web pages the app opens in its web view (paths "/adv/...", "/activity/...").
     */
    public static final String BASE_URL_WEB_URL = SERVER + "/web";

    /**
     * Authority of the app's FileProvider, declared with the same value in the manifest.
     */
    public static final String APP_FILE_PROVIDER = "bczp.activity.fileprovider";

    /**
     * Release behaviour: being logged in elsewhere signs this device out.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * The version code sent with every request ("v") and in web page links.
     */
    public static final String VERSION_CODE = readVersionCode();

    /**
     * The job whose detail page started a registration; the register requests send it along and
     * the detail page clears it once the user is back.
     */
    public static String mRegJobSn = "";

    /**
     * The job list a list screen hands to the detail pager. Kept in memory only.
     */
    private static ArrayList<Job> sSearchJobs = new ArrayList<>();

    private static String readServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    private static String readVersionCode() {
        Context context = App.getContext();
        return context == null ? "0" : String.valueOf(AppSystemHelper.getVersionCode(context));
    }

    private static String meta(String key) {
        String value = AppSystemHelper.getAppMetaData(App.getContext(), key);
        return value == null ? "" : value;
    }

    // ---------------------------------------------------------------- backend addresses

    /**
     * The job-seeker API, e.g. getJwApiUrl("Resume/GetResumeInfos").
     */
    public static String getJwApiUrl(String path) {
        return SERVER + "/jwapi/" + path;
    }

    /**
     * The company API, e.g. getEntApiUrl("Video/List").
     */
    public static String getEntApiUrl(String path) {
        return SERVER + "/entapi/" + path;
    }

    /**
     * The general API shared by both sides, e.g. getGeneralUrl("Partner/List").
     */
    public static String getGeneralUrl(String path) {
        return SERVER + "/generalapi/" + path;
    }

    // ---------------------------------------------------------------- build and channel

    /**
     * The build's channel as the manifest meta-data APP_CHANNEL names it: "bczp", "bcqz", "ynzp",
     * "ynqz", or "bczppad" for the tablet build.
     */
    public static String getAppChannel() {
        return meta("APP_CHANNEL");
    }

    /**
     * The site brand the backend serves this build as: the channel without the tablet suffix,
     * so the tablet build "bczppad" counts as "bczp".
     */
    public static String getChannel() {
        String channel = getAppChannel();
        return channel.endsWith("pad") ? channel.substring(0, channel.length() - 3) : channel;
    }

    public static boolean isBaiCheng() {
        return getChannel().startsWith("bc");
    }

    public static boolean isYunNan() {
        return getChannel().startsWith("yn");
    }

    public static boolean isYiChang() {
        return getChannel().startsWith("yc");
    }

    public static String getAppName() {
        return AppSystemHelper.getAppName(App.getContext());
    }

    public static String getWXAppId() {
        return meta("WINXIN_APP_ID");
    }

    /**
     * Original id of the job-seeker mini program that shared jobs open.
     */
    public static String getWxMiniId() {
        return meta("WX_MINI_ID");
    }

    /**
     * Original id of the mini program used for uploads and notifications.
     */
    public static String getWXEmpMiniId() {
        return meta("WX_EMP_MINI_ID");
    }

    /**
     * QQ sharing is offered only when the build has a QQ app id.
     */
    public static boolean openShare() {
        return !AppTextHelper.isEmpty(meta("QQ_APP_ID"));
    }

    /**
     * The one-tap login entry is offered on the login screens.
     */
    public static boolean openAutoLogin() {
        return true;
    }

    /**
     * This device's id as the backend knows it (the "UmKey" and "deviceid" parameters). Made once
     * and kept.
     */
    public static String getAppDeviceToken() {
        String token = AppConfigHelper.getValue("app_device_token", "");
        if (AppTextHelper.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            AppConfigHelper.setValue("app_device_token", token);
        }
        return token;
    }

    // ---------------------------------------------------------------- debug mode

    public static boolean getDebugMode() {
        return AppConfigHelper.getValue("debug_mode", false);
    }

    public static void setDebugMode(boolean debugMode) {
        AppConfigHelper.setValue("debug_mode", debugMode);
    }

    /**
     * In debug mode, whether the live servers are meant rather than the test ones.
     */
    public static void setDebugModeUseLive(boolean useLive) {
        AppConfigHelper.setValue("debug_mode_use_live", useLive);
    }

    /**
     * True when the test servers are chosen: debug mode without the live choice.
     */
    public static boolean isDebugUrl() {
        return getDebugMode() && !AppConfigHelper.getValue("debug_mode_use_live", false);
    }

    // ---------------------------------------------------------------- selected city

    public static String getSelectCitySiteCode() {
        return AppConfigHelper.getValue("select_city_site_code", "");
    }

    public static void setSelectCitySiteCode(String siteCode) {
        AppConfigHelper.setValue("select_city_site_code", siteCode);
    }

    public static String getSelectCityName() {
        return AppConfigHelper.getValue("select_city_name", "");
    }

    public static void setSelectCityName(String name) {
        AppConfigHelper.setValue("select_city_name", name);
    }

    public static String getSelectCityCode() {
        return AppConfigHelper.getValue("select_city_code", "");
    }

    public static void setSelectCityCode(String code) {
        AppConfigHelper.setValue("select_city_code", code);
    }

    /**
     * Whether the user has picked a city at least once.
     */
    public static boolean getHasSelectCityState() {
        return AppConfigHelper.getValue("has_select_city", false);
    }

    public static void setHasSeleCityState(boolean state) {
        AppConfigHelper.setValue("has_select_city", state);
    }

    /**
     * The city the salary pages show; falls back to the selected city.
     */
    public static String getSelectSalaryConsultCitySiteCode() {
        return AppConfigHelper.getValue("salary_consult_site_code", getSelectCitySiteCode());
    }

    public static void setSelectSalaryConsultCitySiteCode(String siteCode) {
        AppConfigHelper.setValue("salary_consult_site_code", siteCode);
    }

    // ---------------------------------------------------------------- located position

    /**
     * The last located latitude, 0 before the first fix.
     */
    public static double getLocationLatitude() {
        return Double.longBitsToDouble(AppConfigHelper.getValue("location_latitude", Double.doubleToLongBits(0)));
    }

    public static void setLocationLatitude(double latitude) {
        AppConfigHelper.setValue("location_latitude", Double.doubleToLongBits(latitude));
    }

    public static double getLocationLongitude() {
        return Double.longBitsToDouble(AppConfigHelper.getValue("location_longitude", Double.doubleToLongBits(0)));
    }

    public static void setLocationLongitude(double longitude) {
        AppConfigHelper.setValue("location_longitude", Double.doubleToLongBits(longitude));
    }

    /**
     * The place the user set as their own position, as PoiInfo JSON. Before one is set it is an
     * empty place ("{}"), which callers read as a place without a location.
     */
    public static String getLocationAddress() {
        return AppConfigHelper.getValue("location_address", "{}");
    }

    public static void setLocationAddress(String poiJson) {
        AppConfigHelper.setValue("location_address", poiJson);
    }

    /**
     * The address nearby searches start from, as PoiInfo JSON. Until one is picked it is the
     * user's own position.
     */
    public static String getAddress() {
        return AppConfigHelper.getValue("address", getLocationAddress());
    }

    public static void setAddress(String poiJson) {
        AppConfigHelper.setValue("address", poiJson);
    }

    public static String getLocationCityName() {
        return AppConfigHelper.getValue("location_city_name", "");
    }

    public static void setLocationCityName(String name) {
        AppConfigHelper.setValue("location_city_name", name);
    }

    public static String getLocationCityCode() {
        return AppConfigHelper.getValue("location_city_code", "");
    }

    public static void setLocationCityCode(String code) {
        AppConfigHelper.setValue("location_city_code", code);
    }

    public static String getLocationCitySiteCode() {
        return AppConfigHelper.getValue("location_city_site_code", "");
    }

    public static void setLocationCitySiteCode(String siteCode) {
        AppConfigHelper.setValue("location_city_site_code", siteCode);
    }

    // ---------------------------------------------------------------- start, privacy, guide

    public static boolean getPrivacyAgree() {
        return AppConfigHelper.getValue("privacy_agree", false);
    }

    public static void setPrivacyAgree(boolean agree) {
        AppConfigHelper.setValue("privacy_agree", agree);
    }

    /**
     * True until the guide pages have been gone through once.
     */
    public static boolean getNeedShowGuide() {
        return AppConfigHelper.getValue("need_show_guide", true);
    }

    public static void setNeedShowGuide(boolean need) {
        AppConfigHelper.setValue("need_show_guide", need);
    }

    /**
     * The splash ad's link, as the last start info gave it.
     */
    public static String getAdImageLinkUrl() {
        return AppConfigHelper.getValue("ad_image_link_url", "");
    }

    public static void setAdImageLinkUrl(String url) {
        AppConfigHelper.setValue("ad_image_link_url", url);
    }

    /**
     * Whether the opening ad is switched on, as the ad data last said.
     */
    public static void setOpenAd(boolean open) {
        AppConfigHelper.setValue("open_ad", open);
    }

    /**
     * The server time from the start info; the IM requests sign with it.
     */
    public static String getIMServerTime() {
        return AppConfigHelper.getValue("im_server_time", "");
    }

    public static void setImServerTime(String time) {
        AppConfigHelper.setValue("im_server_time", time);
    }

    /**
     * A push payload waiting to be opened once the main screen is up; "" when none waits.
     */
    public static String getAppUMPushData() {
        return AppConfigHelper.getValue("app_um_push_data", "");
    }

    public static void setAppUMPushData(String data) {
        AppConfigHelper.setValue("app_um_push_data", data);
    }

    // ---------------------------------------------------------------- messages and notifications

    /**
     * The sub-tab the message tab opens on: 0 all, 1 interested in you, 2 recommended jobs.
     */
    public static int getIMTabPosition() {
        return (int) AppConfigHelper.getValue("im_tab_position", 0L);
    }

    public static void setIMTabPosition(int position) {
        AppConfigHelper.setValue("im_tab_position", (long) position);
    }

    /**
     * Whether this account may send IM messages now, as the server last said.
     */
    public static boolean getIMState() {
        return AppConfigHelper.getValue("im_state", true);
    }

    public static void setIMState(boolean state) {
        AppConfigHelper.setValue("im_state", state);
    }

    /**
     * The server's reason when getIMState() is false.
     */
    public static String getIMStateStr() {
        return AppConfigHelper.getValue("im_state_str", "");
    }

    public static void setIMStateStr(String str) {
        AppConfigHelper.setValue("im_state_str", str);
    }

    public static boolean isNotifyOpen() {
        return AppConfigHelper.getValue("notify_open", true);
    }

    public static void setNotifyOpen(boolean open) {
        AppConfigHelper.setValue("notify_open", open);
    }

    public static boolean isReCommendOpen() {
        return AppConfigHelper.getValue("recommend_open", true);
    }

    public static void setRecommendOpen(boolean open) {
        AppConfigHelper.setValue("recommend_open", open);
    }

    // ---------------------------------------------------------------- jobs and resume

    public static ArrayList<Job> getSearchJobs() {
        return sSearchJobs;
    }

    public static void setSearchJobs(ArrayList<Job> jobs) {
        sSearchJobs = jobs;
    }

    /**
     * The guessed-like preferences (job types, salary) as JSON; "" when none were set.
     */
    public static String getHomeSpeculateLikeCustomization() {
        return AppConfigHelper.getValue("home_speculate_like_customization", "");
    }

    /**
     * Release time of the newest job of the followed companies the user has seen.
     */
    public static void setAttentionJobTime(long time) {
        AppConfigHelper.setValue("attention_job_time", time);
    }

    /**
     * The registration data a job detail page collected for the resume steps; empty when none was
     * kept.
     */
    public static RegisterInfo getRegisterResume() {
        String json = AppConfigHelper.getValue("register_resume", "");
        return AppTextHelper.isEmpty(json) ? new RegisterInfo() : GsonConvert.fromJson(json, RegisterInfo.class);
    }

    public static void setRegisterResume(RegisterInfo registerInfo) {
        AppConfigHelper.setValue("register_resume", registerInfo == null ? "" : GsonConvert.toJson(registerInfo));
    }

    /**
     * Whether this account went to the mini program to import a resume and has not come back to
     * the resume steps yet.
     */
    public static boolean getRegisterNavigateMini(String imId) {
        return AppConfigHelper.getValue("register_navigate_mini_" + imId, false);
    }

    public static void setRegisterNavigateMini(String imId, boolean navigated) {
        AppConfigHelper.setValue("register_navigate_mini_" + imId, navigated);
    }

    /**
     * Whether the user has accepted the portfolio upload terms.
     */
    public static boolean getResumeWorksCheck() {
        return AppConfigHelper.getValue("resume_works_check", false);
    }

    public static void setResumeWorksCheck(boolean check) {
        AppConfigHelper.setValue("resume_works_check", check);
    }

    // ---------------------------------------------------------------- one-time tips

    public static boolean getIsNeedViewPagerTip() {
        return AppConfigHelper.getValue("need_viewpager_tip", true);
    }

    public static void setNeedViewpagerTip(boolean need) {
        AppConfigHelper.setValue("need_viewpager_tip", need);
    }

    public static boolean isExploreShow() {
        return AppConfigHelper.getValue("explore_show", false);
    }

    public static void setExploreShow(boolean shown) {
        AppConfigHelper.setValue("explore_show", shown);
    }

    public static boolean isLessonShown() {
        return AppConfigHelper.getValue("lesson_show", false);
    }

    public static void setLessonShow(boolean shown) {
        AppConfigHelper.setValue("lesson_show", shown);
    }

    public static boolean getEntVideoTipState() {
        return AppConfigHelper.getValue("ent_video_tip_state", false);
    }

    public static void setEntVideoTipState(boolean shown) {
        AppConfigHelper.setValue("ent_video_tip_state", shown);
    }
}
