/*
 * Collects the string keys under which events are published and observed, so a sender and a
 * receiver meet only when both use the same constant. Three keys come from canonical class names
 * and the rest are literals. Matching is exact and case-sensitive, and every value shown is
 * distinct, so no two constants share a channel.
 */
package bczp.activity.data.liveevent;

import bczp.activity.App;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;

/**
 * Configuration of live event event string
 */

public class LiveEventConfig {

    /**
     * Built from canonical class names, so moving or renaming EventChangeCity, ResumePrefect or
     * App changes the key. Senders and receivers stay matched only because both read this
     * constant.
     */
    public final static String EVENT_CLASS_CITY_CHANGE = EventChangeCity.class.getCanonicalName();
    public final static String EVENT_CLASS_RESUME_PREFECT =
            ResumePrefect.class.getCanonicalName();
    public final static String EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND =
            App.class.getCanonicalName();

    /**
     * Literal keys mix lowercase and uppercase, and matching is exact, so copy a key from here
     * rather than retyping it.
     */
    public final static String EVENT_BOOLEAN_HOME_REFRESH_ENABLE =
            "home_refresh_enable";
    //用户登陆事件
    public final static String EVENT_EMPTY_USER_LOGIN = "LOGIN";
    //用户登出事件
    public final static String EVENT_EMPTY_USER_LOGOUT = "LOGOUT";
    //简历修改事件
    public final static String EVENT_EMPTY_RESUME_MODIFY_EVENT = "RESUME_MODIFY";
    public final static String EVENT_EMPTY_RESUME_AUTO_PAY_SUCCESS = "RESUME_AUTO_PAY_SUCCESS";
    public final static String EVENT_EMPTY_INNERREFER_DRAWBACK_SUCCESS =
            "REFER_DRAWBACK_SUCCESS";
    public final static String EVENT_EMPTY_REFRESH_ACCOUNTINFO = "REFRESH_ACCOUNT";
    //微信支付结果回调
    public final static String EVENT_BOOLEAN_WXPAY_RESULT = "WX_PAY_RESULT_EVENT";
    //关注公司时间变化回调
    public final static String EVENT_LONG_ATTENTION_ENT_TIME = "ATTENTION_ENT_TIME_EVENT";
    //关注公司变化回调
    public final static String EVENT_STRING_ATTENTION_ENT_CHANGE = "ATTENTION_ENT_CHANGE_EVENT";
    public final static String EVENT_STRING_INVITATION_UNBLOCK_ENT = "invitation_unblock_ent";
    /**
     * Despite the CLASS prefix, these are plain literals, not class names, so renaming a class
     * leaves them unchanged.
     */
    public final static String EVENT_CLASS_MENU_BANNER = "menu_banner";
    public final static String EVENT_CLASS_POIINFO = "POIINFO";
    public final static String EVENT_BOOLEAN_CHANGE_RESUME_VIDEO = "CHANGE_RESUME_VIDEO";
    //面试状态发生变化
    public final static String EVENT_BOOLEAN_CHANGE_INTERVIEW_STATE = "CHANGE_INTERVIEW_STATE";
    public final static String EVENT_CLASS_HOME_MENU_BANNER_DATA = "home_two_level_theme_data";
    public final static String EVENT_CLASS_EMPREQUESTPARAMS = "empRequestParams";
    /**
     * The value LOCATION is a generic word, so other code publishing under the same text would
     * reach observers of this key.
     */
    public final static String EVENT_LOCATION_EMPREQUESTPARAMS = "LOCATION";
    public final static String EVENT_CLASS_COUPON = "jw_coupon";
    /**
     * IM客服相关
     */
    public final static String EVENT_TIM_SERVE_QUESTION_TYPE = "tim_service_question_type";
    public final static String EVENT_TIM_SERVE_QUESTION = "tim_service_question";
    public final static String EVENT_TIM_SERVE_CUSTOMER = "tim_service_customer";

    /**
     * The leading digit is harmless, because a key is any string and is never used as an
     * identifier.
     */
    public final static String EVENT_EMPTY_30_MINUTE_EVENT = "30_minute_event";

    public final static String EVENT_EMPTY_FEED_BACK_SUCCESS = "feed_back_success";
    /**
     * 用户上传头像成功
     */
    public final static String EVENT_EMPTY_UPDATE_USER_AVATAR = "update_user_avatar";
    /**
     * 用户头像修改过
     */
    public final static String EVENT_EMPTY_TIRGGER_USER_AVATAR = "tirgger_user_avatar";
    /**
     * 用户投递成功事件
     */
    public final static String EVENT_BOOLEAN_APPLY_JOB_SUCCESS = "APPLY_JOB_SUCCESS";
}
