/*
 * Collects the server addresses the app calls as string constants on an interface, so every field
 * is implicitly public, static and final and is read as UrlHelper.NAME. Most values join
 * AppConfig.BASE_URL with a handler path. The web pages further down join
 * AppConfig.BASE_URL_WEB_URL, the live-room entries join AppConfig.BASE_URL_TIM_LIVE, and two
 * entries are complete addresses that use none of these bases. Nothing here sends a request:
 * callers pick a constant, add their parameters and send it themselves. Several names hold
 * identical strings, so the address alone cannot tell those operations apart.
 */
package bczp.activity.utils;

import bczp.activity.AppConfig;

public interface UrlHelper {

	/**
	 * The value is the base plus the path, fixed once the field is set. Because the field is
	 * final, reassigning AppConfig.BASE_URL later leaves this and every other derived constant
	 * unchanged. For example, if AppConfig.BASE_URL were B, this field would be B +
	 * "/weixinpay/GetWeiXinPayParam.ashx".
	 */
	String WEIXINPAY = AppConfig.BASE_URL + "/weixinpay/GetWeiXinPayParam.ashx";
	/**
	 * This is a complete address that does not start from AppConfig.BASE_URL. Switching the base
	 * to another environment does not move this entry or PHOTO_URL_CIRCLE below.
	 */
	String APP_SIMPLIFYJOBVERSION = "http://webtest.recruit.example/selector/SimpleJobCate.json";
	/**
	 * Each relative path here and below begins with a slash. If a base value ended with a slash of
	 * its own, the joined address would contain a double slash.
	 */
	String GET_HOME_BANNER_DATA = AppConfig.BASE_URL + "/Api/GetIndexData.ashx";
	String GET_HOME_INTEREST_DATA = AppConfig.BASE_URL + "/Jw/Like.ashx";

	String UPDATE_LOCATION = AppConfig.BASE_URL + "/Jw/SetJwLocation.ashx";
	String GET_RESUME_COMPLETE_STATE = AppConfig.BASE_URL + "/Jw/IsCompleteInfo.ashx";

	String LOCAL_CACHE = AppConfig.BASE_URL + "/ent/checkversion.ashx";

	//应用相关
	String GETEDUANDJOBSTATUS = AppConfig.BASE_URL + "/jw/GetResStatus.ashx";
	String GETFRIENDPATH = AppConfig.BASE_URL + "/Q/GetFriendPath.ashx";
	/**
	 * Holds exactly the same string as REPORTMSG further down, so the two names reach one handler
	 * and equals between them returns true.
	 */
	String REPOSTMSG = AppConfig.BASE_URL + "/Q/ReportMsg.ashx";
	String CHECKUPDATE = AppConfig.BASE_URL + "/Api/GetAppInfo.ashx";
	String GET_TOPIC_LIST = AppConfig.BASE_URL + "/Q/GetTopicList.ashx";
	/**
	 * The trailing slash lets callers append a bare file name directly; adding a leading slash to
	 * that name would produce a double slash.
	 */
	String PHOTO_URL_CIRCLE = "http://pic.recruit.example/uploadfiles/Circle/";
	String GetCommonFriends = AppConfig.BASE_URL + "/Q/GetCommonFriends.ashx";//好友间查看人脉
	String GetHomepagePersonInfo = AppConfig.BASE_URL + "/Q/PersonalSocial.ashx";// 好友间主页获取人脉
	String TURN_TOPIC = AppConfig.BASE_URL + "/Q/TurnTopic.ashx";
	String NEW_SITE = AppConfig.BASE_URL + "/Api/NewGetSite.ashx";


	String INTERVIEW_NOTICE = AppConfig.BASE_URL + "/Jw/Recwant.ashx";
	String INTERVIEW_NOTICE_REPLY_LIST = AppConfig.BASE_URL + "/api/Interview/Get_DefaultOptions.ashx";
	String INTERVIEW_NOTICE_REPLY = AppConfig.BASE_URL + "/api/Interview/Reply.ashx";

	/**
	 * HR_LETTER_DELETE on the next line holds this same string, so the address by itself does not
	 * separate reading letters from deleting them.
	 */
	String HR_LETTER = AppConfig.BASE_URL + "/Jw/Recinv.ashx";
	String HR_LETTER_DELETE = AppConfig.BASE_URL + "/Jw/Recinv.ashx";
	String APPLY_INVITATION = AppConfig.BASE_URL + "/Jw/GetJobs.ashx";
	//圈子相关接口获取应用的消息
	String GET_CIRCLE_COUNT = AppConfig.BASE_URL + "/Q/GetMsgCount.ashx";
	String GET_CIRCLE_Message = AppConfig.BASE_URL + "/Q/GetMsg.ashx";

	/************职位相关****************/
	String JOB_APPLY = AppConfig.BASE_URL + "/Jw/JobApply.ashx";
	String REFUSE_INVITATION = AppConfig.BASE_URL + "/Jw/JuJue.ashx";
	String APPLY_JOB = AppConfig.BASE_URL + "/Jw/ApplyJob.ashx";
	String APPLY_RECOMMEND_JOB = AppConfig.BASE_URL + "/jw/GetApplyRecommendJob.ashx";
	String RESUME_CHECKED = AppConfig.BASE_URL + "/Jw/ClickedHistory.ashx";
	String GET_MESEEWHO_LIST = AppConfig.BASE_URL + "/jw/getbrowselist.ashx";
	String JOB_COLLECT = AppConfig.BASE_URL + "/Jw/Favor.ashx";

	/**********简历***************/
	String VIP_RELATE = AppConfig.BASE_URL + "/Jw/Vip.ashx";
	String VIP_PRODUCT = AppConfig.BASE_URL + "/Api/Vip/Get_JwVipProduct.ashx";
	/**
	 * Equal to VIP_RELATE above and RESUMEGOTOP further down, all three being "/Jw/Vip.ashx" on
	 * the API base. Changing the path of one name does not change the other two.
	 */
	String ORDER_DETAIL = AppConfig.BASE_URL + "/Jw/Vip.ashx";
	String PAY_RELATE = AppConfig.BASE_URL + "/Jw/Pay.ashx";
	String SHOP_RELATE = AppConfig.BASE_URL + "/Jw/Shop.ashx";
	String CHECK_RELATE = AppConfig.BASE_URL + "/Jw/Check.ashx";
	String CHECK_PICTURE = AppConfig.BASE_URL + "/Jw/UpLogo.ashx";
	//XG相关
	String XG_PUSH = AppConfig.BASE_URL + "/Jw/SetXgKey.ashx";
	String XG_STATISTICAL = AppConfig.BASE_URL + "/BChatApi/XgClickStatistics.ashx";
	String ADMIN_HOTSPOT = AppConfig.BASE_URL + "/bmap/BMapHotAreaList.ashx";

	String SHOW_RESUME = AppConfig.BASE_URL + "/Jw/PvRes.ashx";
	//注册登录
	String LOGIN = AppConfig.BASE_URL + "/Jw/Login.ashx";
	String APP_REGISTER = AppConfig.BASE_URL + "/Jw/Register.ashx";
	/**
	 * Versioned handlers carry the version in the path: v2_1 here, v3 on the next line and v2 for
	 * PASS_REGISTER. Moving a caller to another version therefore means picking a different
	 * constant. GET_VERIFY_CODE holds this same v2_1 login string.
	 */
	String LOGIN_V2 = AppConfig.BASE_URL + "/jw/v2_1/JwLogin.ashx";
	String LOGIN_V3 = AppConfig.BASE_URL + "/jw/v3/JwLogin.ashx";
	String PASS_REGISTER = AppConfig.BASE_URL + "/Jw/v2/CompleteRegister.ashx";
	String GET_REGISTER_INFO = AppConfig.BASE_URL + "/Jw/v2_1/GetUnCompleteResume.ashx";
	String GET_VERIFY_CODE = AppConfig.BASE_URL + "/Jw/v2_1/JwLogin.ashx";

	String GET_USER_EXTRA_INFO = AppConfig.BASE_URL + "/Jw/JwInfo.ashx";
	String SEARCH_JOB = AppConfig.BASE_URL + "/Jw/SearchJob.ashx";
	/**
	 * Holds the same string as RESUME_MANAGE below, so searching hope jobs and listing resumes go
	 * to one handler.
	 */
	String SEARCH_HOPE_JOBS = AppConfig.BASE_URL + "/Jw/Resume.ashx";
	String SEARCH_ENT = AppConfig.BASE_URL + "/Jw/SearchCompany.ashx";

	//获取简历列表
	String RESUME_MANAGE = AppConfig.BASE_URL + "/Jw/Resume.ashx";
	//编辑简历
	String RESUME_EDIT = AppConfig.BASE_URL + "/Jw/ResEdit.ashx";
	//简历刷新
	String RESUME_REFRESH = AppConfig.BASE_URL + "/Jw/Refresh.ashx";
	//设置简历隐藏
	String RESUME_SETHIDE = AppConfig.BASE_URL + "/Jw/SetHide.ashx";
	// 获取公司领域
	String GET_COMPANY_FIELD = AppConfig.BASE_URL + "/Api/GetComData.ashx";
	/*获取简历标签*/
	String GET_RESUME_INFO_WORK_TEMPLETE_TAGS = AppConfig.BASE_URL + "/Api/JobDescriptionTemplate/GetTemplate.ashx";
	/*提交账号设置*/
	String ACCOUNT_SETTING = AppConfig.BASE_URL + "/Jw/Setting.ashx";
	/*获取通讯录*/
	String TRANSFER_CONTACTS = AppConfig.BASE_URL + "/q/TongXunUpdate.ashx";
	String GET_CONTACTS = AppConfig.BASE_URL + "/News1/UserOper.ashx";
	String INVITE_CONTACTS = AppConfig.BASE_URL + "/q/InviteFriends.ashx";
	//获取职位分类
	String GET_JOB_SECTION_CATEGORY_DATA = AppConfig.BASE_URL + "/Jw/GetKeywordByLevel.ashx";
	// 获取职位表
	String GET_BLUE_COLLAR_KEYWORDS = AppConfig.BASE_URL + "/School/KeyWorksByBlueCollar.ashx";
	String SERACH_KEYWORD_LIST = AppConfig.BASE_URL + "/ent/sys/SKeywordSearch.ashx";
	//评论
	String PUBLISH_COMMENT = AppConfig.BASE_URL + "/Q/Discuss.ashx";
	String SET_LIKE = AppConfig.BASE_URL + "/Q/Like.ashx";
	String PUBLISH_MSG = AppConfig.BASE_URL + "/Q/SendMsg.ashx";
	//获取圈子匿名id
	String GET_CIRCLE_ANONYMOUS_NAME = AppConfig.BASE_URL + "/Q/GetAnonymousInfo.ashx";
	// 获取地区code
	String GET_SITE_CODE = AppConfig.BASE_URL + "/Api/GetCityIdByKeyword.ashx";
	String GET_COMMENT_LIST_V2 = AppConfig.BASE_URL + "/Q/GetDiscussList_v2.ashx";
	String GET_COMMENT_REPLY_LIST = AppConfig.BASE_URL + "/Q/GetDiscuss.ashx";
	String GET_CIRCLE_LIST = AppConfig.BASE_URL + "/Q/GetMsgList.ashx";
	String GET_CIRCLE_JOIN_LIST = AppConfig.BASE_URL + "/Q/GetMyJoinList.ashx";
	// 圈子消息中心的消息列表
	String GET_NEW_MSG_LIST = AppConfig.BASE_URL + "/Q/GetNewNotice.ashx";
	// 圈子话题详情
	String GET_TOPIC_DETAIL = AppConfig.BASE_URL + "/Q/GetTopicDetail.ashx";
	//话题评论
	String GET_TOPIC_COMMONT = AppConfig.BASE_URL + "/Q/GetTopicDiscuss_v2.ashx";
	//投票接口
	String TOPIC_VOTE = AppConfig.BASE_URL + "/Q/TopicVote.ashx";
	/**用户删除自己的动态*/
	String DELETE_DYNAMIC = AppConfig.BASE_URL + "/Q/DelMsg.ashx";
	//获取好友间人脉
	String GET_DEG_FRIENDS = AppConfig.BASE_URL + "/Q/GetDegFriends.ashx";
	//获取标签
	String GET_TAGS_BY_PERSON = AppConfig.BASE_URL + "/Q/GetTagsByPerson.ashx";
	String ADD_TAG = AppConfig.BASE_URL + "/Q/AddTag.ashx";
	String REMOVE_TAG_RELATION = AppConfig.BASE_URL + "/Q/RemoveTagRelation.ashx";
	String REMOVE_TAG = AppConfig.BASE_URL + "/Q/RemoveTag.ashx";
	String GET_ALUMNI = AppConfig.BASE_URL + "/Q/GetAlumni.ashx";
	String GET_COLLEGUES = AppConfig.BASE_URL + "/Q/GetCollegues.ashx";

	//关于我们
	String JOIN = AppConfig.BASE_URL + "/about/join.aspx";
	/**
	 * These .aspx pages are still rooted at AppConfig.BASE_URL, not at BASE_URL_WEB_URL as VIP and
	 * GOLD further down are. Changing the web base does not move them.
	 */
	String FEEDBACK = AppConfig.BASE_URL + "/feedback.aspx";
	String LINKUS = AppConfig.BASE_URL + "/About/linkus.aspx";

	//自定义屏蔽公司
	String SHIELDCOMPANY = AppConfig.BASE_URL + "/jw/ShieldCompany.ashx";

	// 上市公司
	String LISTED_COMPANY = AppConfig.BASE_URL + "/jw/getipodata.ashx";

	// 公司评价
	String GETENTRATE = AppConfig.BASE_URL + "/rate/GetEntRate.ashx";

	String GETACCOUNTBYMOBILE = AppConfig.BASE_URL + "/Jw/GetAccountByMobile.ashx";


	/***********简历一起走分成相关************************/
	//已领佣金
	String GETPAIDLIST = AppConfig.BASE_URL + "/Rate/GetPaidList.ashx";
	//钱包余额
	String QIANBAOYUE = AppConfig.BASE_URL + "/BalanceApi/GetInfo.ashx";
	//提现
	String GETMONEY = AppConfig.BASE_URL + "/BalanceApi/Withdrawal.ashx";
	//分享最高置顶
	String RESUMEGOTOP = AppConfig.BASE_URL + "/Jw/Vip.ashx";
	// 公司详情
	String GETENTDETAIL = AppConfig.BASE_URL + "/Jw/Detail/GetEntDetail.ashx";
	// 公司在招职位
	String GETENTJOBLIST = AppConfig.BASE_URL + "/JW/Detail/GetEntJobList.ashx";
	String POST_REPORT_JOB_ENT = AppConfig.BASE_URL + "/Api/Report/CreateReport.ashx";
	//赚钱记录
	String GETDETAILS = AppConfig.BASE_URL + "/BalanceApi/GetDetails.ashx";
	//XG 新增扩散接口
	String REPORTMSG = AppConfig.BASE_URL + "/Q/ReportMsg.ashx";
	//创建分享链接
	String SHOW_SUME_LINK = AppConfig.BASE_URL + "/ent/showresumelink.ashx";
	//获取企业信用
	String GETENTCREDIT = AppConfig.BASE_URL + "/jw/GetEntCredit.ashx";


	//关注公司列表
	String SUBSCRIBEENT = AppConfig.BASE_URL + "/Jw/SubscribeEnt.ashx?";


	//企业问答详情
	String MY_ENT_QUESTION_LIST = AppConfig.BASE_URL + "/api/qa/Get_MyQuestion.ashx";
	String ENT_QUESTION_LIST = AppConfig.BASE_URL + "/api/qa/Get_QAList.ashx";
	String ENT_QUESTION = AppConfig.BASE_URL + "/api/qa/Question.ashx";
	// 获取用户账户扣费信息
	String GETGOLDKEY = AppConfig.BASE_URL + "/Jw/GetGoldKey.ashx";
	// 管理简历求职意向标签
	String OPJWTAG = AppConfig.BASE_URL + "/Jw/OpJwTag.ashx";
	String GET_RATESTATELIST = AppConfig.BASE_URL + "/rate/GetRateStateList.ashx";
	// 个人信息的新接口
	String PERSONALINFO = AppConfig.BASE_URL + "/Jw/PersonalInfo.ashx";
	// 获取职位详情的新接口
	String GET_JOB_DETAIL = AppConfig.BASE_URL + "/Jw/Detail/GetJobDetail.ashx";

	//获取是否对该职位进行过投递
	String GET_JOB_DETAIL_HAD_DELIVED = AppConfig.BASE_URL + "/Jw/HasApplyJob.ashx";
	//职位竞争力
	String GET_JOB_COMPETITION = AppConfig.BASE_URL + "/api/CompetitivenessCompare/Get_CompetitivenessCompare.ashx";
	String GET_JOB_COMPETITION_LEFT = AppConfig.BASE_URL + "/Api/CompetitivenessCompare/Get_LeftTimes.ashx";
	String GET_JOB_COMPETITION_LIST = AppConfig.BASE_URL + "/Api/CompetitivenessCompare/Get_Product.ashx";
	String GET_JOB_COMPETITION_STATUS = AppConfig.BASE_URL + "/api/CompetitivenessCompare/CheckStatus.ashx";

	//IM部分
	String IM_SETTING_INFO = AppConfig.BASE_URL + "/BChatApi/BChatSettings.ashx";
	// 取得打招呼信息
	String IM_QUICK_MESSAGE = AppConfig.BASE_URL + "/BChatApi/Hello.ashx";
	//  取得面试简历列表
	String IM_RESUME = AppConfig.BASE_URL + "/BChatApi/Resume.ashx";
	// 取得面试职位列表
	String IM_JOBS = AppConfig.BASE_URL + "/BChatApi/EntJobList.ashx";

	/**
	 * GETTASK and FINISHTASk address handlers directly under /Jw/. The mission constants near the
	 * end use the /Jw/ActiveTask/ folder instead.
	 */
	String GETTASK = AppConfig.BASE_URL + "/Jw/GetJwTask.ashx";
	String FINISHTASk = AppConfig.BASE_URL + "/Jw/FinishJwTask.ashx";

	String SCHOOL_SELECT = AppConfig.BASE_URL + "/SchoolSelect/SchoolSelect.ashx";

	//QQ/微信绑定相关
	String THIRDPARTY_BIND = AppConfig.BASE_URL + "/Jw/JwBind/NewBind.ashx";
	String THIRDPARTY_GETBIND = AppConfig.BASE_URL + "/Jw/JwBind/GetBind.ashx";


	String RESUMEINFO_EXAMPLE = AppConfig.BASE_URL + "/Q/ProblemList.ashx";

	//获取企业地图列表和企业地
	String GET_MAPWORK_MARKS = AppConfig.BASE_URL + "/Map/MapProc.ashx";
	/**
	 * Holds the same "/Map/MapProc.ashx" string as GET_MAPWORK_MARKS above, so both map requests
	 * reach one handler.
	 */
	String GET_MAPWORKS = AppConfig.BASE_URL + "/Map/MapProc.ashx";

	//简历付费相关的web Url
	String VIP = AppConfig.BASE_URL_WEB_URL + "/adv/JwVip/Index3.aspx";
	/**
	 * Built from AppConfig.BASE_URL_WEB_URL, like VIP above and the entries through GET_JOBFAIR
	 * below. These addresses follow the web base, not the API base.
	 */
	String GOLD = AppConfig.BASE_URL_WEB_URL + "/adv/jwVip/Golden.aspx";
	/**
	 * This is a String.format template with two %s slots, filled in order: resume serial first,
	 * then template id. For example, String.format(RESUME_PREVIEW, "123", "4") ends in
	 * "/jw/resume_template/sample.aspx?ressn=123&tempid=4". Passing only one argument throws
	 * MissingFormatArgumentException. The arguments are inserted as given, without URL encoding,
	 * so a value containing & or a space changes the query.
	 */
	String RESUME_PREVIEW=AppConfig.BASE_URL_WEB_URL + "/jw/resume_template/sample.aspx?ressn=%s&tempid=%s";

	/*************圈子相关************/
	//人脉搜寻
	String RELATION = AppConfig.BASE_URL_WEB_URL + "/Circle/Relation.aspx";

	/**
	 * Both shop and job-fair pages join the web base, so they sit beside the resume payment pages
	 * rather than the API handlers.
	 */
	String SHOPINDEX = AppConfig.BASE_URL_WEB_URL + "/shop/index.aspx";
	String GET_JOBFAIR = AppConfig.BASE_URL_WEB_URL + "/JobFairs/Index.aspx";

	//获取智能分类通过职位二级分类
	String GET_INTELLIGENT_GATEGORY = AppConfig.BASE_URL + "/Category/CategoryByJwsn.ashx";
	String GET_QUICKREPLYS = AppConfig.BASE_URL + "/Jw/SearchJobUseRes.ashx";

	/**
	 * Although it names a static .html page, this is built with AppConfig.BASE_URL, so it moves
	 * with the API base rather than the web base.
	 */
	String WJFENT=AppConfig.BASE_URL+"/Wjfent/EntPai.html";

	// 今日推荐-个人端
	String GET_HOME_RECOMMEND = AppConfig.BASE_URL + "/AdAPI/api/AdToday/Get";
	// 今日推荐加载更多
	String GET_MORE_HOME_RECOMMEND = AppConfig.BASE_URL + "/AdAPI/api/AdToday/GetMore";
	// 今日推荐-个人端-获取职位分类
	String GET_HOME_RECOMMEND_JOBCATEGORY = AppConfig.BASE_URL + "/AdAPI/api/AdToday/GetTodayJobType";

	//友骨推荐红包
	String YOUGU_REDPACKET=AppConfig.BASE_URL+"/YouGuAPI/api/RedPacket/GetRpList";
	/**
	 * The red-packet entries, like the today's-recommend entries above, are routes with no file
	 * extension under an /api/ folder. Nothing like .ashx should be appended to them.
	 */
	String YOUGU_REDPACKET_INCOME_DETAIL=AppConfig.BASE_URL+"/YouGuAPI/api/Sharer/GetIncomeDetail";
	String YOUGU_REDPACKET_PERSONAL_INFO=AppConfig.BASE_URL+"/YouGuAPI/api/Sharer/GetIncome";
	String YOUGU_REDPACKET_WITHDRAW_DETAIL=AppConfig.BASE_URL+"/YouGuAPI/api/Sharer/WithdrawDetail";
	String YOUGU_REDPACKET_WITHDRAW=AppConfig.BASE_URL+"/YouGuAPI/api/Sharer/Withdraw";

	//企业评论
	String COMMENTOP=AppConfig.BASE_URL+"/rate/CommentOp.ashx";
	String RATEOP=AppConfig.BASE_URL+"/rate/RateOp.ashx";
	String PUBRATE=AppConfig.BASE_URL+"/rate/pubrate.ashx";
	String GETCOMMENTLIST=AppConfig.BASE_URL+"/rate/GetCommentList.ashx";

	//评论 话题

	String GET_EVALUATE_LIST = AppConfig.BASE_URL+"/rate/GetRateList.ashx";//职场点评列表
	String GET_EVALUATE_TAG = AppConfig.BASE_URL+"/rate/GetCommentTag.ashx";//第一页全部标签
	String GET_EVALUATE_IMPRESSIONS = AppConfig.BASE_URL+"/rate/GetCommentScore.ashx";//印象
	String GET_EVALUATE_DETAIL = AppConfig.BASE_URL+"/rate/GetRateDetail.ashx";//公司评论详情
	String GET_EVALUATE_INTERVIEW_JOBS = AppConfig.BASE_URL+"/rate/GetIVPosition.ashx";//获取面试职位
	//线下助手
	String GET_HAS_OFFLINE_DATA = AppConfig.BASE_URL + "/OfflineAssistant/Check.ashx";
	String GET_OFFLINE_DATA = AppConfig.BASE_URL + "/OfflineAssistant/GetJob.ashx";
	String POST_OFFLINE_STATISTICAL = AppConfig.BASE_URL + "/OfflineAssistant/AddClickLog.ashx";

	//附近的发现
	String GET_DISCOVERYS = AppConfig.BASE_URL + "/School/DiscoveryByApp.ashx";
	//获取聚合广告
	String GET_POLYMERIZATION = AppConfig.BASE_URL + "/Api/GetSiteVideoDataInfo.ashx";
	//统计今日推荐点击数
	String POST_INTELLIGENTAD_RECOMMEND_STATISTICAL = AppConfig.BASE_URL + "/AdAPI/api/Advertisement/AddHitCount";
	/* 召回短信 电话 统计*/
	String POST_CALL_STATISTICAL = AppConfig.BASE_URL + "/jw/PhoneRecord.ashx";
	String GET_PERSONAL_UNREAD_MSG_COUNT = AppConfig.BASE_URL + "/Jw/GetNewRecinvCount.ashx";
	String GET_CIRCLE_UNREAD_MSG_COUNT = AppConfig.BASE_URL+"/Q/GetNewNoticeCount.ashx";
	String GET_APP_THEME= AppConfig.BASE_URL+"/api/GetThemePacket.ashx";
	//获取联系我们
	String GET_ABOUT_CONTACT_LIST=AppConfig.BASE_URL+"/About/GetInfo.ashx";
	//视频/招聘课程 相关接口
	String GET_AD_TACTIS=AppConfig.BASE_URL+"/Api/VodLesson/Get_CategoryAdv.ashx";
	String GET_TACTIC_SEARCH_HOT_KEYWORD=AppConfig.BASE_URL+"/Api/VodLesson/Get_HotSearchWord.ashx";
	/**
	 * This lesson route has no extension and sits under /api/VideoLesson/. The two lines above are
	 * .ashx handlers under /Api/VodLesson/, so the three lesson addresses are distinct.
	 */
	String GET_LESSON_CATEGORY_AD=AppConfig.BASE_URL+"/api/VideoLesson/Adv";

	//直播间相关
	/** 获取直播间列表*/
	String GET_TIM_LIVE_LIST = AppConfig.BASE_URL_TIM_LIVE+"/api/Live/GetList";
	/** 获取直播间相关职位*/
	String GET_TIM_LIVE_JOB_LIST = AppConfig.BASE_URL_TIM_LIVE+"/api/Jw/GetJobList";
	/** 获取直播间产品列表*/
	String GET_TIM_LIVE_PRODUCT_LIST = AppConfig.BASE_URL_TIM_LIVE+"/api/Live/ServiceList";

	//个人新加相关接口
	String GET_JW_COMPLETE_INFO=AppConfig.BASE_URL+"/Jw/JwCompleteInfo.ashx";
	String GET_JOB_DETAIL_PRODUCT=AppConfig.BASE_URL+"/jw/HasBuyProduct.ashx";
	String GET_JW_REFRESH_INFO=AppConfig.BASE_URL+"/Jw/GetRefreshInfo.ashx";

	/** 内推相关接口*/
	String GET_INTROVERSION_CARD_DETAIL=AppConfig.BASE_URL + "/Jw/Rec/ResumeRecDetail.ashx";
	String GET_INNER_REFER_INFO=AppConfig.BASE_URL + "/Jw/Rec/GetRecActivityInfo.ashx";
	String GET_INNER_REFER_PRODUCT_INFO=AppConfig.BASE_URL + "/Jw/Rec/ResumeRecSetting.ashx";
	String GET_INNER_REFER_DRAWBACK_INFO=AppConfig.BASE_URL + "/Jw/Rec/AddRefund.ashx";
	//求职意向公司搜索
	String COMPANY_SELECT=AppConfig.BASE_URL + "/Api/GetCompanyName.ashx";
	//我的专业搜索
	String MAJOR_SELECT=AppConfig.BASE_URL + "/Api/GetMajor.ashx";
	/**职场头条相关接口*/
	//获取产品分类列表
	String GET_PRODUCT_PRICE_LIST=AppConfig.BASE_URL + "/api/vip/GetProductPriceList.ashx";

	// 获取模板列表
	String GET_RESUME_TEMPLATE_LIST=AppConfig.BASE_URL+"/jw/resumetemplat/getlist.ashx";
	// 模板下载 扣币
	String GET_RESUME_TEMPLATE_DOWNLOAD=AppConfig.BASE_URL+"/jw/resumetemplat/download.ashx";
	// 获取模板对应的产品信息
	String GET_RESUME_TEMPLATE_PRODUCT_LIST=AppConfig.BASE_URL+"/jw/resumetemplat/getproductlist.ashx";

	//获取屏蔽公司邀请列表
	String GET_BLOCK_ENT_INVITATION=AppConfig.BASE_URL + "/Jw/Shield.ashx";
	// 获取猎头账户
	String GET_HEADHUNTER_LIST=AppConfig.BASE_URL+"/ent/gethunteraccountlist.ashx";

	/* 附件简历列表 */
	String GET_JW_RESUME_ATTACH_LIST=AppConfig.BASE_URL+"/jw/resumeattachment/getlist.ashx";
	/* 上传附件简历 */
	String GET_JW_RESUME_UPLOAD_ATTACH=AppConfig.BASE_URL+"/jw/resumeattachment/upload.ashx";
	/*上传解析简历附件 */
	String GET_JW_RESUME_UPLOAD_ANALYZE_ATTACH=AppConfig.BASE_URL+"/jw/ResumeAttachment/Analyze.ashx";
	/*修改附件简历 */
	String ATTACH_RESUME_MODIFY=AppConfig.BASE_URL+"/jw/resumeattachment/update.ashx";
	/**
	 * Each attachment string is sent as written: most use the /jw/resumeattachment/ folder in
	 * lower case, while Analyze and the step records spell it /ResumeAttachment/.
	 */
	String ATTACH_RESUME_DELETE=AppConfig.BASE_URL+"/jw/resumeattachment/delete.ashx";

	String GET_RESUME_TAG=AppConfig.BASE_URL + "/api/GetJobCategoryTagsByIds.ashx";
	/**
	 *
	 * 探店
	 *
	 */
	String GET_TAN_DIAN_LIST=AppConfig.BASE_URL+"/ent/api/TanDian/GetExplore";

	// 获取优惠券
	String GET_JW_COUPON =  AppConfig.BASE_URL + "/jw/GetJwCoupon.ashx";


	/**
	 * The ActiveTask group covers the mission list, sign-in, reward, gift list, gift exchange and
	 * exchange history. The reward handler shares the FinishJwTask file name with FINISHTASk, but
	 * it lives in a different folder, so the two are separate addresses.
	 */
	String GET_JW_MISSION_LIST = AppConfig.BASE_URL + "/Jw/ActiveTask/GetList.ashx";
	String GET_JW_MISSION_SIGN_IN_LIST = AppConfig.BASE_URL + "/Jw/ActiveTask/JwSignIn.ashx";

	String GET_JW_MISSION_REWARD = AppConfig.BASE_URL + "/Jw/ActiveTask/FinishJwTask.ashx";


	String GET_JW_MISSION_PRODUCT_LIST = AppConfig.BASE_URL + "/Jw/ActiveTask/GetGiftList.ashx";

	String GET_JW_MISSION_EXCHANGE_PRODUCT = AppConfig.BASE_URL + "/Jw/ActiveTask/GetGiftExchange.ashx";


	/**
	 * This reads the exchange history that GET_JW_MISSION_EXCHANGE_PRODUCT above adds to, and it
	 * sits in the same ActiveTask folder on the API base.
	 */
	String GET_JW_MISSION_EXCHANGE_PRODUCT_HISTORY = AppConfig.BASE_URL + "/Jw/ActiveTask/GetGiftConsumeList.ashx";

	//注销账号
	String GET_JW_DELETE_ACCOUNT=AppConfig.BASE_URL+"/Jw/WrittenOff.ashx";

	/** 保存分段附件简历制作记录*/
	String GET_JW_ATTACH_RESUME_RECORD_STEP=AppConfig.BASE_URL+"/jw/ResumeAttachment/SaveSPStep.ashx";
	/** 取得分段附件简历制作记录*/
	String GET_JW_ATTACH_RESUME_GET_STE1P=AppConfig.BASE_URL+"/jw/ResumeAttachment/GetSPStep.ashx";


	/** 获取新职位列表*/
	String GET_NEW_JOB_LIST = AppConfig.BASE_URL + "/Jw/GetNewPublishJob.ashx";

}
