/*
 * Routes a push message (UMPushCustom) to an app screen. jumpToActivity turns the message's action
 * string into an Action through getById, then switches to a helper that opens the screen, and
 * finally, if nothing threw, sends a statistics request through xgStatistical. Most helpers open
 * their screen only when AppAccountHelper reports a login and otherwise do nothing. Depending on
 * the action, the ext object is read as an integer id, a job id string or chat JSON. Exceptions
 * raised while routing are printed and posted to the crash reporter instead of reaching the
 * caller.
 */
package bczp.activity.utils;

import android.content.Context;
import android.content.Intent;

import bczp.activity.AppConfig;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.home.map.activity.MapWorkActivity;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.IMXgParams;
import bczp.activity.ui.im.bean.MessageExt;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.personal.attention.activity.MyAttentionEntJobActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.invitation.activity.InvitationActivity;
import bczp.activity.ui.personal.question.activity.MyEntQuestionListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.thirdpush.UMPushCustom;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 信鸽
 */
@Deprecated
public class XgJumpHelper {
	/**
	 * Log统计
	 */
	private static void xgStatistical(UMPushCustom mt) {
        // No request is made when the statistics id is empty or "0". Otherwise a GET sends the id
        // with the account's JwSn, and the response is ignored.
        if (AppTextHelper.isEmpty(mt.getExtStatisticalId()) || "0".equals(mt.getExtStatisticalId())) {
            return;
        }
        OkHttpUtils.get().url(UrlHelper.XG_STATISTICAL)
                .addParams("newid", mt.getExtStatisticalId())
                .addParams("jwsn", AppAccountHelper.getAccount().getJwSn())
                .build().execute(new AppJsonCallback<Object>() {

            @Override
            public void onResponse(Object response, int id) {
            }
        });
    }
	
	/**
	 * Actions with no case in the switch, such as PAGE_NULL for an unknown or null id, or
	 * PAGE_OFFLINE, open nothing but still reach the statistics call.
	 */
	public static void jumpToActivity(Context context, UMPushCustom mt, boolean isOpenActivity) {
		try {
            // getById never returns null, so the switch always receives a constant.
            switch (Action.getById(mt.getAction())) {
                case PAGE_CHAT:
                    jumpToChat(context, mt);
                    break;
                case PAGE_CAI_BI_SHOP:// 跳转至f点商城
                    jumpToCaiBiShop(context, mt);
                    break;
                case PAGE_CHAT_RECOMMEND:
                    MainActivity.show(context, 9);
                    break;
                case PAGE_RESUME_TIP:
                    ResumeManageActivity1.show(context);
                    break;
                case PAGE_CHAT_HERO_CARD:
                    MainActivity.show(context, 8);
                    break;
                case PAGE_CHAT_LIST:
                    MainActivity.show(context, 4);
                    break;
                case PAGE_RESUME_MANAGEMENT://跳转至简历管理
                    jumpToResumeManage(context);
                    break;
                case PAGE_RESUME_PART://跳转至完善智能简历提示页面
                    jumpToResumePart(context);
                    break;
                case PAGE_RESUME_FULL://跳转至完善细致简历提示页面
                    jumpToResumeFull(context);
                    break;
                case PAGE_INTERVIEW_NOTICE://面试信息通知为学生端,跳转到面试通知列表
                    jumpToInterViewNotice(context);
                    break;
                // Unlike the interview notice case, this shows MainActivity with 5 and then the
                // invitation screen without a login check.
                case PAGE_INTERVIEW_INVITE://面试邀请
                    MainActivity.show(context, 5);
                    InvitationActivity.show(context);
                    break;
                case PAGE_HR_LETTER:
                    jumpToHrLetter(context);
                    break;
                case PAGE_TASK_CARD:
                    jumpTaskCard(context);
                    break;
                case PAGE_CIRCLE_REAL:
                    jumpToCircleReal(context);
                    break;
                case PAGE_JOB_FAIRL:
                    jumpToJobFair(context);
                    break;
                case PAGE_NEAR_JOB:
                    jumpToNearJob(context);
                    break;
                case PAGE_TOPIC_DETAIL:
                    jumpToTopicDetail(context, mt);
                    break;
                case PAGE_CIRCLE_DETAIL:
                    jumpToCircleDetail(context, mt);
                    break;
                case PAGE_WORK_PLACE_EXPONENT:
                    jumpToWorkPlaceExponent(context, mt);
                    break;
                case PAGE_JOB_DETAIL:
                    jumpToJobDetail(context,mt);
                    break;
                case PAGE_CIRCLE_PERSONAL:
                    jumpToPersonal(context,mt);
                    break;
                case PAGE_ATTENTION:
                    jumpToAttentionEnt(context,mt);
                    break;
                case PAGE_QUESTION_LIST:
                    jumpToQuestionList(context,mt);
                    break;
                case PAGE_WEBVIEW:
                    jumpWebView(context,mt);
                    break;

            }
			// Runs only after the switch returns normally, so a jump that throws, such as one
			// given a non-numeric id, sends no statistics.
			xgStatistical(mt);
		} catch (Exception e) {
			e.printStackTrace();
			CrashReport.postCatchedException(e);
		}
	}

	private static void jumpToTopicDetail(Context context, UMPushCustom mt) {
        // Integer.valueOf throws NumberFormatException on a null or non-numeric ext object, and
        // jumpToActivity catches it; the circle detail helper below does the same.
        CircleTopicDetailActivity.show(context, Integer.valueOf(mt.getExtObject()));
    }

    private static void jumpToCircleDetail(Context context, UMPushCustom mt) {
        CircleDetailActivity.show(context, Integer.valueOf(mt.getExtObject()));
    }

    private static void jumpToNearJob(Context context) {
        MapWorkActivity.show(context, "");
    }

    private static void jumpToJobFair(Context context) {
        AppWebViewParams params = new AppWebViewParams();
        // The site code is appended as a query value. For example, code "12" gives GET_JOBFAIR +
        // "?IsJw=1&s=12".
        params.setJumpUrl(UrlHelper.GET_JOBFAIR + "?IsJw=1&s=" + AppConfig.getSelectCitySiteCode());
        params.setTitle("现场招聘会");
        AppShareWebViewActivity.show(context, params);
    }

	/**
	 * 跳转至圈子
	 */
	private static void jumpToCircleReal(Context context) {
		if (AppAccountHelper.isLogin()) {
			// Starts MainActivity directly with jump_action 2; jumpToPersonal does the same with
			// 5.
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("jump_action", 2);
			context.startActivity(intent);
		}
	}

    private static void jumpToPersonal(Context context, UMPushCustom mt) {
        if (AppAccountHelper.isLogin()) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("jump_action", 5);
            context.startActivity(intent);
        }
    }

    private static void jumpToAttentionEnt(Context context, UMPushCustom mt) {
        if (AppAccountHelper.isLogin()) {
            MyAttentionEntJobActivity.show(context);
        }
    }

    private static void jumpToQuestionList(Context context, UMPushCustom mt) {
        if (AppAccountHelper.isLogin()) {
            MyEntQuestionListActivity.show(context);
        }
    }

    /**
     * 任务卡
     */
    private static void jumpTaskCard(Context context) {
		if(AppAccountHelper.isLogin()){
			MissionActivity.show(context);
		}
    }

    /**
     * HR私信
     */
    private static void jumpToHrLetter(Context context) {
		// 需要处理登录
		if(AppAccountHelper.isLogin()){
			InvitationActivity.show(context);
		}
    }

    /**
     * 跳转至详细简历
     */
    private static void jumpToResumeFull(Context context) {
        if(AppAccountHelper.isLogin()){
            ResumeAddActivity.show(context,ResumeAddActivity.ARGUMENT_INT_NORMALRESUME);
        }
    }

    /**
     * 面试通知
     */
    private static void jumpToInterViewNotice(Context context) {
		// Shows MainActivity with 5 first and then the interview notice list; both are skipped
		// when the user is not logged in.
		if(AppAccountHelper.isLogin()){
			MainActivity.show(context, 5);
			InterviewNoticeAcitivy.show(context);
		}
    }

    /**
     * 跳转简历部分
     */
    private static void jumpToResumePart(Context context) {
        if(AppAccountHelper.isLogin()){
            ResumeAddActivity.show(context,ResumeAddActivity.ARGUMENT_INT_PTRESUME);
        }
    }

    /**
     * 跳转至简历管理
     */
    private static void jumpToResumeManage(Context context) {
		if(AppAccountHelper.isLogin()){
			ResumeManageActivity1.show(context);
		}
    }

    /**
     * 跳转至聊天
     */
    protected static void jumpToChat(Context context, UMPushCustom mt) {
		if (AppAccountHelper.isLogin()) {
			// The ext object holds JSON for an IMXgParams. A null result or an empty target user
			// id opens nothing.
			IMXgParams params = GsonConvert.fromJson(mt.getExtObject(), new TypeToken<IMXgParams>() {
			}.getType());
			if (params != null && !AppTextHelper.isEmpty(params.getToUserid())) {
				// MainActivity is shown with 4 before the chat screen is started with the target
				// user's id and name.
				MainActivity.show(context, 4);
				TIMChatInfo info = new TIMChatInfo();
				info.setId(params.getToUserid());
				info.setChatName(params.getToUsername());
				TIMChatActivity.show(context, info);
				// A URL in the payload is handed to IMJumpHelper as a MessageExt after the chat
				// screen has been started.
				if(!AppTextHelper.isEmpty(params.getUrl())){
					MessageExt messageExt = new MessageExt();
					messageExt.setUrl(params.getUrl());
					IMJumpHelper.jumpToActivity(context, messageExt);
				}
			}
		}
	}
	
    protected static void jumpToCaiBiShop(Context context, UMPushCustom mt) {
		// 不做处理
	}

	/**
	 * 社区行业指数
	 */
	protected static void jumpToWorkPlaceExponent(Context context, UMPushCustom mt) {
		WorkPlaceExponentActivity.show(context);
	}

    private static void jumpToJobDetail(Context context, UMPushCustom custom) {
        // Passes the ext object string unchanged, without a login check.
        JobDetailActivity.show(context, custom.getExtObject());
    }

    /**
     * Public and without a login check. The page title is left empty, and the URL and its extra
     * parameters are taken from the message.
     */
    public static void jumpWebView(Context context, UMPushCustom custom) {
        AppWebViewParams params = new AppWebViewParams();
        params.setTitle("");
        params.setJumpUrl(custom.getUrl());
        params.setJumpUrlExtraParams(custom.getExtParams());
        AppShareWebViewActivity.show(context,params);
    }

    /**
	 * 页面跳转枚举
	 */
	public enum Action {
		/**
		 * Ids are the action strings carried by push messages; PAGE_NULL is the result for any id
		 * that matches nothing.
		 */
		PAGE_NULL(""),// 空
        PAGE_CAI_BI_SHOP("3"), //f点商城
		PAGE_RESUME_MANAGEMENT("7"), //简历管理
		PAGE_RESUME_PART("8"), //部分简历
		PAGE_RESUME_FULL("9"), //详细简历
		PAGE_HR_LETTER("11"),//HR私信
		PAGE_TASK_CARD("14"), //任务卡
		PAGE_CIRCLE_REAL("16"), //圈子
		PAGE_JOB_FAIRL("17"),//现场招聘会
		PAGE_NEAR_JOB("18"),//附近职位
		PAGE_TOPIC_DETAIL("112"),//话题详情
		PAGE_CIRCLE_DETAIL("113"),//圈子详情
		PAGE_WORK_PLACE_EXPONENT("114"), // 社区行业指数
        PAGE_JOB_DETAIL("120"), //职位详情
		PAGE_OFFLINE("121"),//招聘会详情
        PAGE_ATTENTION("122"),//职位关注页面
        PAGE_QUESTION_LIST("123"),//企业问题
        PAGE_CIRCLE_PERSONAL("118"),//我
        PAGE_INTERVIEW_NOTICE("10"), //面试通知
        /**
         * Shares "11" with PAGE_HR_LETTER, which is declared first, so getById("11") returns
         * PAGE_HR_LETTER.
         */
        PAGE_INTERVIEW_INVITE("11"),  //面试邀请
        PAGE_CHAT("200"),   //聊天页
        PAGE_CHAT_LIST("201"),   //聊天tab
        PAGE_CHAT_HERO_CARD("202"),   //聊天tab推荐页
        PAGE_CHAT_RECOMMEND("203"),   //聊天tab建议页
        PAGE_RESUME_TIP("204"),   //发送简历提醒卡
        /**
         * Shares "118" with PAGE_CIRCLE_PERSONAL, which getById finds first.
         */
        PAGE_PERSON_CENTER("118"), //个人中心
        PAGE_WEBVIEW("1200");//跳转h5
		private String Id;

		Action(String id) {
			this.Id = id;
		}

        public String getId() {
            return Id;
        }

        /**
         * Changes the id on the shared enum constant, so every later getById call sees the new id.
         */
        public void setId(String id) {
            Id = id;
        }

        /**
         * Scans the constants in declaration order and returns the first one with an equal id; a
         * null id matches none and gives PAGE_NULL.
         */
        public static Action getById(String id) {
            for (Action action : Action.values()) {
                if (action.getId().equals(id)) {
                    return action;
                }
            }
            return PAGE_NULL;
        }
    }
}
