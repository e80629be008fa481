/*
 * Static routing helpers for IM messages and conversations. jumpToActivity maps a message's
 * notification URL to a native screen, and opens any other URL in a share web view. The two
 * jumpTIMChatActivity variants send reserved system conversation ids to their own screens and all
 * others to TIMChatActivity. checkIMCount fires a statistics request that the first variant uses
 * for recruiting chats. All of them start screens or requests and return nothing, and none catches
 * a null id or URL.
 */
package bczp.activity.ui.im.activity;

import android.content.Context;
import android.text.TextUtils;

import bczp.activity.ui.im.bean.MessageExt;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.invitation.activity.InvitationActivity;
import bczp.activity.ui.personal.resume.activity.NewJobListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.whosee.activity.WhoSeeMeActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMOtherActivity;
import bczp.activity.ui.tim.activity.TIMServiceActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

public class IMJumpHelper {

    /**
     * 跳转到对应的界面
     */
    public static void jumpToActivity(Context mContext, MessageExt messageBean) {

        // The match is on "notification" anywhere in Url. A URL that contains that word but
        // matches no case below reaches default and shows the upgrade toast rather than the web
        // view.
        if (messageBean.Url.contains("notification")) {
            switch (messageBean.Url) {
                case "notification://imlist":
                    //IM会话列表
                    MainActivity.show(mContext, 4);
                    break;
                case "notification://invite":
                    //投递箱
                    MainActivity.show(mContext, 5);
                    InvitationActivity.show(mContext);
                    break;
                case "notification://interview":
                    //面试通知
                    MainActivity.show(mContext, 5);
                    InterviewNoticeAcitivy.show(mContext);
                    break;
                case "notification://myresume":
                    ResumeManageActivity1.show(mContext);
                    break;
                case "notification://center":
                    //人才中心
                    MainActivity.show(mContext, 5);
                    break;
                case "notification://jobdetail":
                    JobDetailActivity.show(mContext, messageBean.getJobsn());
                    break;
                case "notification://entreportlist":
                    //举报流程审核消息
                    AppReportListActivity.show(mContext);
                    break;
                case "notification://jwherocard":
                    //热聘卡
                    MainActivity.show(mContext, 8);
                    break;
                case "notification://jwlivedetail":
                    //进入直播间
                    TIMLiveAudienceActivity.show(mContext, messageBean.getID());
                    break;
                case "notification://jwlivereserve":
                    //跳转到预约
                    TIMLiveItem liveRoom = new TIMLiveItem();
                    liveRoom.setId(messageBean.getID());
                    TIMLiveRoomDetailActivity.show(mContext, liveRoom);
                    break;
                case "notification://jwrecommend":
                    //进入新职频道
                    MainActivity.show(mContext, 9);
                    break;
                case "notification://jwreportlist":
                    //进入举报列表
                    AppReportListActivity.show(mContext);
                    break;
                default:
                    AppToastHelper.error("请升级到最新的版本");
                    break;
            }
        } else {
            // Non-notification URLs, including ordinary web links, open in the share web view
            // using the message's description, URL and title.
            AppWebViewParams params = new AppWebViewParams();
            params.setDescript(messageBean.getDescription());
            params.setJumpUrl(messageBean.getUrl());
            params.setShareTitle(messageBean.getTitle());
            AppShareWebViewActivity.show(mContext, params);
        }
    }

    /**
     * 跳转聊天界面
     */
    public static void jumpTIMChatActivity(Context context, TIMChatInfo imChatInfo) {
        // Each id comparison calls getId().equals, so a null id throws before any screen opens.
        // Only the three reserved ids get special screens here.
        if (imChatInfo.getId().equals("sys_service")) {
            //官方小助手
            TIMServiceActivity.show(context);
        } else if (imChatInfo.getId().equals("sys_new_job")) {
            //新职频道头部布局
            NewJobListActivity.show(context);
        } else if (imChatInfo.getId().equals("sys_emp_other")) {
            //招聘其他消息
            TIMOtherActivity.show(context);
        } else {
            // The count is reported before the chat opens, but the request is asynchronous and its
            // result is not awaited.
            if (imChatInfo.isRecruitRelation()) {
                IMJumpHelper.checkIMCount(imChatInfo);
            }
            TIMChatActivity.show(context, imChatInfo);
        }
    }

    /**
     * 会话列表跳转到会话页
     */
    public static void jumpTIMChatActivity2(Context context, TIMChatInfo imChatInfo) {
        // Same routing as jumpTIMChatActivity plus two more reserved ids. Unlike that method, no
        // checkIMCount call is made for ordinary chats.
        if (imChatInfo.getId().equals("sys_service")) {
            //官方小助手
            TIMServiceActivity.show(context);
        } else if (imChatInfo.getId().equals("sys_new_job")) {
            //新职频道头部布局
            NewJobListActivity.show(context);
        } else if (imChatInfo.getId().equals("sys_emp_other")) {
            //招聘其他消息
            TIMOtherActivity.show(context);
        } else if (imChatInfo.getId().equals("sys_emp_interest")) {
            //热聘卡
            MainActivity.show(context, 8);
        } else if (imChatInfo.getId().equals("sys_emp_who_see_me")) {
            //看过我的记录
            WhoSeeMeActivity.show(context);
            //在本地插入一条消息到看过我的记录会话
            TUIMessageBean messageBean = ChatMessageBuilder.buildTextMessage("0");
            // Stores a text message "0" in the local store of the "sys_emp_who_see_me" C2C
            // conversation, with the current account's IM id as sender. Both callbacks are empty,
            // so a failed insert goes unnoticed.
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageBean.getV2TIMMessage(),
                    AppAccountHelper.getIMID(), "sys_emp_who_see_me", new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
        } else {
            TIMChatActivity.show(context, imChatInfo);
        }
    }

    /**
     * 上报一次IM沟通统计
     */
    public static void checkIMCount(TIMChatInfo imChatInfo) {
        String entSn = imChatInfo.getEntSn();
        String subEntSn = imChatInfo.getSubEntSn();
        // A missing job object or an empty job serial both send "0". For example, a null IMChatJob
        // gives jobSn "" and then "0".
        String jobSn = imChatInfo.getIMChatJob() != null ? imChatInfo.getIMChatJob().getJobSn() : "";
        jobSn = TextUtils.isEmpty(jobSn) ? "0" : jobSn;
        // Whenever the string contains the prefix anywhere, a fixed number of leading characters
        // is dropped. For example, "ent123" becomes "123" and "sent45" becomes "45". Null serials
        // would throw here.
        entSn = entSn.contains("ent") ? entSn.substring(3) : entSn;
        subEntSn = subEntSn.contains("sent") ? subEntSn.substring(4) : subEntSn;
        // Fire-and-forget GET with a fixed device value of "3". The empty onResponse ignores the
        // returned Boolean.
        OkHttpUtils.get()
                .url(TIMApi.GET_IM_COUNT)
                .addParams("jobsn", jobSn)
                .addParams("entsn", entSn)
                .addParams("sent", subEntSn)
                .addParams("device", "3")
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {

                    }
                });
    }
}
