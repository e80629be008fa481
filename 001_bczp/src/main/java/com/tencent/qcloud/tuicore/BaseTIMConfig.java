package com.tencent.qcloud.tuicore;

/**
 * 和业务相关的 IM 配置，例如自定义消息类型，send json 字段等。
 */
public class BaseTIMConfig {

    // TUIChat 相关
    public static final int ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME = 1;
    /**
     * Request codes 1 to 6 must stay distinct from each other, because a returning result can be
     * matched only by its code.
     */
    public static final int ARGUMENT_REQUEST_CODE_TIMCHAT_SENDJOB = 2;
    public static final int ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD = 3;
    public static final int ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_RECOMMEND = 4;
    public static final int ARGUMENT_REQUEST_CODE_SEND_LOCATION = 5;
    public static final int ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_INTEREST = 6;
    public static final String ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO = "V2TIMUserInfo";

    // 发自定义消息相关类型的常量定义
    // 普通消息类型（ CUSTOM ）
    public static final int TIM_MESSAGE_TYPE_TIP_TEMPLETE_MSG = 100; // templete tip msg
    public static final int TIM_MESSAGE_TYPE_TIP_TOPRESUME_MSG = 101; // to peak  tip msg
    public static final int TIM_MESSAGE_TYPE_TIP_JOBTAG_MSG = 102; //   tip to job  tips
    /**
     * Values here are not in numeric order (1002 comes before 1001, and 10030 before 10014). Any
     * new type must still be unique across every int type constant in this class, whether custom,
     * system or live-room.
     */
    public static final int TIM_MESSAGE_TYPE_JOB_MSG = 1002;//  job msg
    public static final int TIM_MESSAGE_TYPE_RESUME_MSG = 1001;//resume msg
    public static final int TIM_MESSAGE_TYPE_COMMUNICATEJOB_MSG = 1003; // send job msg
    public static final int TIM_MESSAGE_TYPE_COMMUNICATERESUME_MSG = 1004; //send resume msg
    public static final int TIM_MESSAGE_TYPE_BIG_NEWS_MSG = 1005; //send news big
    public static final int TIM_MESSAGE_TYPE_SMALL_NEWS_MSG = 1006; //send news small
    public static final int TIM_MESSAGE_TYPE_NOTIFY_MSG = 1007; //video training
    public static final int TIM_MESSAGE_TYPE_RECRUIT_VIDEO_MSG = 1008; // recuit video
    public static final int TIM_MESSAGE_TYPE_AUTOREPLY_MSG = 1009; //ai auto reply
    public static final int TIM_MESSAGE_TYPE_DEFRAUD_MSG = 1010; //防诈骗 《忽略该消息》可忽略聊天记录（防诈骗、求职安全意识tips）
    public static final int TIM_MESSAGE_TYPE_WEICHAT_MSG = 1011; //微信号
    public static final int TIM_MESSAGE_TYPE_RESUME_ATTACH_MSG = 1012; //求职附属信息
    public static final int TIM_MESSAGE_TYPE_REQUEST_RESUME_MSG = 1013; //请求简历消息
    public static final int TIM_MESSAGE_TYPE_LOCATION_MSG = 1014; //位置消息
    /**
     * The recommendation, interest, hero-card and invite types use five-digit codes from 10014 to
     * 10030. 10014 is a different type from location 1014.
     */
    public static final int TIM_MESSAGE_TYPE_RECOMMEND_JOB_MSG = 10016; //推荐职位
    public static final int TIM_MESSAGE_TYPE_RECOMMEND_RESUME_MSG = 10017; //推荐简历
    public static final int TIM_MESSAGE_TYPE_RECOMMEND_JOB_RESULT = 10018; //推荐结果
    public static final int TIM_MESSAGE_TYPE_RECOMMEND_RESUME_RESULT = 10019; //推荐结果
    public static final int TIM_MESSAGE_TYPE_INTEREST_JOB_MSG = 10020; //感兴趣职位
    public static final int TIM_MESSAGE_TYPE_HERO_CARD_MSG = 10030; //英雄卡
    public static final int TIM_MESSAGE_TYPE_JOB_INVITE = 10014; //邀约消息
    public static final int TIM_MESSAGE_TYPE_JOB_INVITE_RESULT = 10015; //邀约消息回复

    // 普通消息(SYSTEM)
    public static final int TIM_MESSAGE_TYPE_SYSTEM_TIP_MSG = 1030; //单独发送的顶部提醒语JSON
    /**
     * These system-group values (1020, 1030) fall inside the custom range, so a range check alone
     * cannot tell the two groups apart.
     */
    public static final int TIM_MESSAGE_TYPE_BLACKTIP_MSG = 1020; //拉黑

    // 普通消息(CUSTOM) 客服消息类型
    public static final int TIM_MESSAGE_TYPE_SERVICE_QUESTION_TYPE_MSG = 1040; //客服提问分类 CustomData=q_type  consult  帮助中心
    public static final int TIM_MESSAGE_TYPE_SERVICE_QUESTION_LIST_MSG = 1041; //客服提问列表 CustomData=q_type   消息盒子
    public static final int TIM_MESSAGE_TYPE_SERVICE_ANSWER_MSG = 1042; //客服回答
    public static final int TIM_MESSAGE_TYPE_SERVICE_ANSWER_TIP_MSG = 1043; //提问小贴士

    //单独发送的顶部提醒语
    public static final int TIM_MESSAGE_TYPE_VIPTIP_MSG = 1060; //开通VIP提醒


    //系统自定义发向服务器JSON
    public static final String EVENT_TIM_VIPTIP = "tim_viptip"; //开通VIP提醒

    /**
     * 系统消息
     */
    public static final String NEW_JOB_IMID = "sys_new_job";//最新职位
    /**
     * Every conversation ID in this block and the three below must also appear in isSystem, or
     * that conversation is not treated as a system one.
     */
    public static final String SYS_EMP_OTHER_IMID = "sys_emp_other"; // 求职者系统消息
    public static final String SYS_ENT_OTHER_IMID = "sys_ent_other"; //企业系统消息
    public static final String SYS_SERVICE = "sys_service"; //客服消息
    public static final String SYS_INFO = "sys_info"; // 问答
    public static final String SYS_YC_OTHER = "sys_yc_other"; //我的-谁看过我 系统消息

    public static final String SYS_EMP_INTEREST = "sys_emp_interest"; //好感度系统消息(求职者)
    public static final String SYS_EMP_WHOSEEME = "sys_emp_who_see_me"; //谁看过我 系统消息(求职者)
    public static final String SYS_ENT_WHOSEEME = "sys_ent_who_see_me"; //谁看过我 系统消息(企业)

    //预拉取聊天数
    public static final String PREF_TOP_LIST = "top_list";//预拉取聊天数

    /**
     * IM SDK 端侧用于上报的 Event 事件。
     */
    // TIM 相关的 event
    public static final String EVENT_TIM_SIGNIN = "tim_signin"; // IM 登录了

    public static final String EVENT_TIM_SIGNOUT = "tim_signout"; // IM 登出了

    // 我的聊天室
    public static final String EVENT_TIM_REQUEST_RESUME = "im_request_resume";//请求的是求职者简历
    public static final String EVENT_TIM_REQUEST_INTEREST = "im_request_interest";//请求的是兴趣图谱
    public static final String EVENT_TIM_REQUEST_RECOMMEND = "im_request_recommend";//请求的是推荐简历

    /**
     * 聊天界面的进入、退出事件、流量弹窗提醒（直播间）
     */
    public static final String EVENT_TIME_LIVE_LEAVE = "live_leave"; // 离开直播间
    public static final String EVENT_TIM_LIVE_ENTER = "live_enter"; // 进入直播间
    public static final String EVENT_TIM_LIVE_STOP_FLOW_DIALOG = "tim_stop_flow_dialog"; // 流量弹窗提醒
    public static final String EVENT_TIM_LIVE_SHOW_FLOW_DIALOG = "tim_show_flow_dialog"; // 流量弹窗提醒
    public static final String EVENT_TIM_LIVE_FLOW_DIALOG = "tim_flow_dialog"; // 流量弹窗提醒（直播间播放的时间监听）

    // 直播间信令 START，在其他地方只能看见，不允许主动发送
    public static final int TIM_LIVEROOM_MSG_TYPE_TEXT = 2001; // 文本消息
    /**
     * Live-room signals take 2001 to 2012 and muting takes 3001, keeping them clear of the chat
     * types (100 to 1066 and 10014 to 10030).
     */
    public static final int TIM_LIVEROOM_MSG_TYPE_ENTER = 2002; // 进入直播间命令
    public static final int TIM_LIVEROOM_MSG_TYPE_RERESH_JOB_LIST = 2003; // 刷新职位列表命令
    public static final int TIM_LIVEROOM_MSG_TYPE_RERESH_SHOP_LIST = 2004; // 刷新实景展示
    public static final int TIM_LIVEROOM_MSG_TYPE_LEAVE = 2005;// 退出直播间命令
    public static final int TIM_LIVEROOM_MSG_TYPE_PK = 2006;// 主播PK
    public static final int TIM_LIVEROOM_MSG_TYPE_UPK = 2007;// 主播停止PK
    public static final int TIM_LIVEROOM_MSG_TYPE_PKING = 2008;// 主播PK中
    public static final int TIM_LIVEROOM_MSG_TYPE_LINKING = 2009;// 主播连麦中
    public static final int TIM_LIVEROOM_MSG_TYPE_ULINKING = 2010;// 主播下麦中
    public static final int TIM_LIVEROOM_MSG_TYPE_ANCHOR_ENTER = 2011;// 主播进入
    public static final int TIM_LIVEROOM_MSG_TYPE_RERESH_PRODUCT_LIST = 2012;// 刷新产品列表

    // 禁言消息
    public static final int TIM_LIVEROOM_MSG_TYPE_FORBIDDEN_TEXT = 3001; // 禁言



    // *******IM独有消息类型*************** //

    public static final int TIM_MESSAGE_TYPE_CALL_PHONE_TIP_MSG = 1063; //提示拨打电话
    public static final int TIM_MESSAGE_TYPE_TOP_CARD_TIP_MSG = 1064; //卡片置顶er提示
    public static final int TIM_MESSAGE_TYPE_TOP_CARD_TIP_SUCCESS_MSG = 1065; //卡片置顶er提示
    public static final int TIM_MESSAGE_TYPE_PRODUCT_UTILS_USE_REPORTS = 1066; //产品工具使用报告
    public static final int TIM_MESSAGE_TYPE_CONTACT_INDENTITY_MSG = 1061; //主动联系身份识别
    public static final int TIM_MESSAGE_TYPE_ENT_VIDEO_PICTURE_MSG = 1062; //获取企业实景展播消息



    //判断是否为系统会话 ID
    public static boolean isSystem(String imId) {
        // Matching uses contains, not equals, so an ID that merely includes one of these markers,
        // for example with a prefix or suffix, counts as system. A null imId throws
        // NullPointerException, and an empty string returns false.
        return imId.contains(NEW_JOB_IMID) || imId.contains(SYS_EMP_OTHER_IMID)
                || imId.contains(SYS_ENT_OTHER_IMID) || imId.contains(SYS_SERVICE)
                || imId.contains(SYS_INFO) || imId.contains(SYS_YC_OTHER)
                || imId.contains(SYS_EMP_INTEREST) || imId.contains(SYS_EMP_WHOSEEME)
                || imId.contains(SYS_ENT_WHOSEEME);
    }

}
