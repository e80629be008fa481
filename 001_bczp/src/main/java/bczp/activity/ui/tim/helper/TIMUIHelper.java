/*
 * Styles the chat message list of a fragment-hosted IM chat and draws its custom messages.
 * customizeChatLayout configures the ChatLayout's MessageLayout, installs the row-click and
 * long-press popup handlers, and registers CustomMessageDrawListener. That listener's onDraw
 * parses each custom message's first element as a TIMMsgType envelope, uses its messageType to
 * pick a branch, and parses the envelope's data string again into a bean that fills an inflated
 * card view added to the row holder. The static setMessageInfoExtra derives a short text label for
 * the same custom types. Handled state for recommendation and invite cards lives in an ObjectBox
 * IMMessageVisitEntity table keyed by id and IM account.
 */
package bczp.activity.ui.tim.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.im.activity.IMAutoReplyMessageActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.adapter.IMChatSystemBigNewsItemAdapter;
import bczp.activity.ui.im.adapter.IMChatSystemNewsItemAdapter;
import bczp.activity.ui.im.bean.IMChatJob;
import bczp.activity.ui.im.bean.IMChatResume;
import bczp.activity.ui.im.bean.IMChatSendJob;
import bczp.activity.ui.im.bean.IMChatSendResume;
import bczp.activity.ui.im.bean.MessageExt;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.TIMMsgType;
import bczp.activity.ui.tim.activity.TIMSettingActivity;
import bczp.activity.ui.tim.adapter.IMChatServiceQuestionAdapter;
import bczp.activity.ui.tim.adapter.IMChatServiceQuestionTypeAdapter;
import bczp.activity.ui.tim.data.IMRecommend;
import bczp.activity.ui.tim.data.TIMJobInviteMsg;
import bczp.activity.ui.tim.data.TIMJobInviteResultMsg;
import bczp.activity.ui.tim.data.TIMJobRecommendResultMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.data.TIMServiceAnswerMessageData;
import bczp.activity.ui.tim.data.TIMServiceQuestionEntity;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeEntity;
import bczp.activity.ui.tim.data.TIMWeiChat;
import bczp.activity.ui.tim.fragment.TIMChatFragment;
import bczp.activity.ui.tim.view.TIMWeiChatEditTextDialog;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.GlideCacheHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.media.BitmapDecoder;
import cn.cytaria.framework.widget.media.ImageHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nex3z.flowlayout.FlowLayout;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI重绘帮助类
 */
public class TIMUIHelper {

    /**
     * Host activity, read once from the fragment in the constructor. It is used for every
     * inflation, dialog, clipboard lookup and navigation call, so the helper must be built after
     * the fragment is attached.
     */
    private Activity mContext;
    /**
     * Owning fragment. Drawing code casts it to TIMChatFragment to call sendRecommendResume, and
     * checks it with instanceof before calling sendResume.
     */
    private Fragment mFragment;
    /**
     * Assigned only in customizeChatLayout. The popup actions, getLeftUserFace, the long-press
     * handler and the defraud-tip click all read it, so customizeChatLayout must run before any of
     * them.
     */
    private ChatLayout mChatLayout;

    public Activity getActivity() {
        return mContext;
    }

    /**
     * Copies fragment.getActivity() at construction time, so mContext does not follow the fragment
     * if it is later attached to another activity.
     */
    public TIMUIHelper(Fragment context) {
        this.mFragment = context;
        this.mContext = context.getActivity();
    }

    /**
     * Applies the look of both bubbles, the avatar size and shape, and the text size and colours,
     * then wires three listeners: the custom-draw listener, row clicks, and popup-menu actions.
     * inputText is the chat input box; re-edit writes into it. The long-press path runs
     * onMessageLongClick, then showItemPopMenu, then the OnPopActionClickListener callbacks below.
     */
    public void customizeChatLayout(ChatLayout chatLayout, EditText inputText) {
        mChatLayout = chatLayout;
        MessageLayout layout = chatLayout.getMessageLayout();
        layout.setRightBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_send_user_blue));
        layout.setLeftBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_receiver_user));
        // Avatars are 40 by 40 in the units MessageLayout expects, and a radius of 120 is larger
        // than half that size, so the corners round fully.
        layout.setAvatarSize(new int[]{40, 40});
        layout.setAvatarRadius(120);
        ((SimpleItemAnimator) layout.getItemAnimator()).setSupportsChangeAnimations(false);
        layout.setChatContextFontSize(14);
        // Right (own) bubbles get white text and left (received) bubbles get grey 666666 text. The
        // auto-reply and job-invite rows repeat these two colours by hand in onDraw.
        layout.setRightChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
        layout.setLeftChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        // Custom-type messages reach CustomMessageDrawListener.onDraw, which builds their content
        // views.
        layout.setOnCustomMessageDrawListener(new CustomMessageDrawListener());

        //为消息列表设置点击监听丶
        layout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            // Long press opens the kit's popup menu. The menu items come back through the
            // OnPopActionClickListener registered further down.
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目位置加了1
                //触发内部弹窗删除复制消息等功能
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            // Plain taps on a row do nothing here. Card views built in onDraw set their own click
            // listeners instead.
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
            }

            //重新编辑
            @Override
            public void onMessageReEditClick(View view, int position, MessageInfo messageInfo) {
                // Re-edit acts only on messages whose status equals 275; any other status is
                // ignored. Only text elements are copied back into the input box, so a custom
                // element with that status changes nothing.
                if (messageInfo.getStatus() == 275) {
                    if (messageInfo.getElement() != null && messageInfo.getElement() instanceof TIMTextElem) {
                        inputText.setText(((TIMTextElem) messageInfo.getElement()).getText());
                    }
                }
            }

            //删除消息
            @Override
            public void onMessageDelClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo.getStatus() == 275) {
                    // Uses the same status-275 guard as re-edit. It subtracts one from the adapter
                    // position to skip the leading loading row, as the long-press handler does.
                    mChatLayout.deleteMessage(position - 1, messageInfo);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Opens the sender's home page only when the message reports that one exists. The
                // sn is the sender id with a fixed-length prefix removed: 3 characters for
                // enterprise senders (snType 1) and 2 otherwise (snType 0). For example, an id
                // "abc123" from an enterprise sender gives sn "123", and from another sender gives
                // "c123".
                if (messageInfo.isHaveHomePage()) {
                    if (messageInfo.isEnt()) {
                        HomePageInfo homePageInfo = new HomePageInfo();
                        homePageInfo.setSn(messageInfo.getFromUser().substring(3));
                        homePageInfo.setSnType(1);
                        HomePageActivity.show(mContext, homePageInfo);
                    } else {
                        HomePageInfo homePageInfo = new HomePageInfo();
                        homePageInfo.setSn(messageInfo.getFromUser().substring(2));
                        homePageInfo.setSnType(0);
                        HomePageActivity.show(mContext, homePageInfo);
                    }
                }
            }
        });

        //调用组件的长按接口进行自定义
        layout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo msg) {

                // Copies only text elements, under the clip label "message". A missing clipboard
                // service or a null message returns early, and non-text messages are skipped
                // without feedback.
                ClipboardManager smsgsManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                if (smsgsManager == null || msg == null) {
                    return;
                }
                if (msg.getElement() instanceof TIMTextElem) {
                    ClipData clipData = ClipData.newPlainText("message", ((TIMTextElem) msg.getElement()).getText());
                    smsgsManager.setPrimaryClip(clipData);
                }
            }

            //立即发送
            @Override
            public void onSendMessageClick(MessageInfo msg, boolean retry) {
                // Passes the message and the retry flag straight to ChatLayout.sendMessage, which
                // does the actual resend.
                mChatLayout.sendMessage(msg, retry);
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo msg) {
                // Unlike onMessageDelClick, the position here is passed to
                // ChatLayout.deleteMessage unchanged.
                mChatLayout.deleteMessage(position, msg);
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo msg) {
                mChatLayout.revokeMessage(position, msg);
            }

            @Override
            public void onAddQuickMessageClick(int position, MessageInfo msg) {
                // Stores the message's extra as a quick message through a newly created
                // TIMViewModel. For custom messages the extra is the label built by
                // setMessageInfoExtra.
                new TIMViewModel().addQuickMessage(msg.getExtra().toString());
            }
        });
    }

    /**
     * Gives a custom message a short text extra describing its kind. A null message and non-custom
     * messages are left untouched. The element-0 payload is decoded from bytes using the platform
     * default charset and parsed as TIMMsgType. The checks below are independent ifs, so a later
     * match overwrites an earlier one. Any exception, such as malformed JSON or a bad cast, is
     * swallowed and the previous extra stays. Example: a JOB_INVITE payload with jobName "Driver"
     * yields "[职位邀请]" followed by the invite sentence with 【Driver】 inserted.
     */
    public static void setMessageInfoExtra(MessageInfo msg) {
        if (msg == null) {
            return;
        }
        try {
            TIMMsgType timMsgType;
            if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                TIMCustomElem elem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
                timMsgType = GsonConvert.fromJson(new String(elem.getData()), TIMMsgType.class);
                // A payload that parses to null gets no label at all.
                if (timMsgType == null) {
                    return;
                }

                // Communicate-job and defraud-tip payloads share the label "[沟通职位]".
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATEJOB_MSG || timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_DEFRAUD_MSG) {
                    msg.setExtra("[" + "沟通职位" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATERESUME_MSG) {
                    msg.setExtra("[" + "沟通简历" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RESUME_MSG) {
                    msg.setExtra("[" + "简历信息" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_MSG) {
                    msg.setExtra("[" + "职位邀请" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_NOTIFY_MSG) {
                    // Notify payloads hold a single MessageExt object, and its title, wrapped in
                    // brackets, becomes the label.
                    MessageExt messageExt = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<MessageExt>() {
                    }.getType());
                    msg.setExtra("[" + messageExt.getTitle() + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SMALL_NEWS_MSG) {
                    // Small-news payloads hold a list. Only the first entry's title is used,
                    // without brackets. An empty or null list leaves the extra unchanged.
                    List<MessageExt> messageExtList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<MessageExt>>() {
                    }.getType());
                    if (!AppCollectionHelper.isEmpty(messageExtList)) {
                        msg.setExtra(messageExtList.get(0).getTitle());
                    }
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_BIG_NEWS_MSG) {
                    // Big-news payloads are handled the same way as small news: the first entry's
                    // bare title, or no change when the list is empty.
                    List<MessageExt> messageExtList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<MessageExt>>() {
                    }.getType());
                    if (!AppCollectionHelper.isEmpty(messageExtList)) {
                        msg.setExtra(messageExtList.get(0).getTitle());
                    }
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_INVITE) {
                    // Logs the raw data string at error level before parsing the invite. The job
                    // name then goes into the same sentence that onDraw shows in the invite
                    // bubble.
                    XLog.e(GsonConvert.toJson(timMsgType.getData()));
                    TIMJobInviteMsg timJobInviteMsg = GsonConvert.fromJson(timMsgType.getData(), TIMJobInviteMsg.class);
                    msg.setExtra("[" + "职位邀请" + "]" + String.format("Hi，我们正在急招【%s】,觉得您很适合我们公司，诚邀您加入我们的团队~", timJobInviteMsg.getJobName()));
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_INVITE_RESULT) {
                    msg.setExtra("[" + "职位邀请" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_AUTOREPLY_MSG) {
                    msg.setExtra("[" + "打招呼语" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RECRUIT_VIDEO_MSG) {
                    msg.setExtra("[" + "视频面试" + "]");
                }
                // Message type 1060 is compared as a bare number, here and in onDraw, and gets a
                // fixed bracketed label.
                if (timMsgType.getMessageType() == 1060) {
                    msg.setExtra("[" + "你收到一个会员服务提示" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_WEICHAT_MSG) {
                    msg.setExtra("[" + "交换微信" + "]");
                }
                // All four smart-assistant service types share the unbracketed label "在线智能小助手".
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_TYPE_MSG ||
                        timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_LIST_MSG ||
                        timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_MSG ||
                        timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_TIP_MSG) {
                    msg.setExtra("在线智能小助手");
                }
                //自定义消息
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_REQUEST_RESUME_MSG) {
                    msg.setExtra("[" + "求简历" + "]");
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RESUME_ATTACH_MSG) {
                    msg.setExtra("[" + "附件简历" + "]");
                }


            }
        } catch (Exception e) {
        }
    }

    /**
     * 解析自定义消息
     */
    public class CustomMessageDrawListener implements IOnCustomMessageDrawListener {

        public CustomMessageDrawListener() {
        }

        /**
         * Builds the content of one custom message row. Element 0 is cast to TIMCustomElem and
         * parsed into a TIMMsgType envelope, then each messageType check below runs in turn and
         * the matching branch inflates a layout, fills it from the data JSON and adds it to
         * parent. Card-style views go through addMessageItemView. The resume, job and incoming
         * request views, plus the attachment view, go through addMessageContentView instead. A
         * null envelope, or a null inner bean where one is checked, returns without adding
         * anything. Other exceptions fall through to the outer catch.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // Precondition: element 0 must be a TIMCustomElem. This cast sits outside the try
            // below, so a mismatch propagates to the caller instead of producing the catch view.
            TIMCustomElem elem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);

            try {
                //解析自定义消息类型
                TIMMsgType timMsgType = GsonConvert.fromJson(new String(elem.getData()), TIMMsgType.class);
                if (timMsgType == null) {
                    return;
                }
                // Logs the whole parsed envelope at error level for every custom row that gets
                // this far.
                XLog.e(GsonConvert.toJson(timMsgType));
                // Communicate-job card. The avatar shows the logged-in user's face on the
                // enterprise client and the chat partner's face otherwise. Tapping anywhere on the
                // card opens JobDetailActivity for the job sn.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATEJOB_MSG) {
                    IMChatJob imChatJob = GsonConvert.fromJson(timMsgType.getData(), IMChatJob.class);
                    if (imChatJob == null) {
                        return;
                    }
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_communicate_job_msg, null, false);
                    UserIconView userIconView = view.findViewById(R.id.iv_ent_contact_people_avatar);
                    if (TIMConfig.isEntClient()) {
                        userIconView.setIconUrls(getRightUserFace());
                    } else {
                        userIconView.setIconUrls(getLeftUserFace());
                    }
                    ((TextView) view.findViewById(R.id.tv_job_name_new)).setText(imChatJob.getJobName());
                    ((TextView) view.findViewById(R.id.tv_job_salary)).setText(imChatJob.getJobSalary());
                    ((TextView) view.findViewById(R.id.tv_job_location)).setText(imChatJob.getJobWorkPlace());
                    ((TextView) view.findViewById(R.id.tv_job_work_expr)).setText(imChatJob.getJobWorkExpr());
                    ((TextView) view.findViewById(R.id.tv_job_edu_expr)).setText(imChatJob.getJobEduExpr());
                    ((TextView) view.findViewById(R.id.tv_company_name)).setText(imChatJob.getCompanyName());
                    TextView tvEntContactPeople = view.findViewById(R.id.tv_ent_contact_people);
                    // The contact line reads "people•identity" when an identity is present, for
                    // example "Li•HR"; otherwise it shows only the contact name.
                    if (!AppTextHelper.isEmpty(imChatJob.getEntContactIdentity())) {
                        tvEntContactPeople.setText(String.format("%s•%s", imChatJob.getEntContactPeople(), imChatJob.getEntContactIdentity()));
                    } else {
                        tvEntContactPeople.setText(String.format("%s", imChatJob.getEntContactPeople()));
                    }
                    TextView textView = view.findViewById(R.id.tv_communicate_time);
                    // The enterprise client shows the text as the other side starting the
                    // conversation, while other clients phrase it as one they started. Both put
                    // the communicate time first.
                    if (TIMConfig.isEntClient()) {
                        textView.setText(String.format("%s 向您就以上职位发起沟通", imChatJob.getCommunicateTime()));
                    } else {
                        textView.setText(String.format("%s 由你发起的沟通", imChatJob.getCommunicateTime()));
                    }
                    view.setOnClickListener(v -> {
                        JobDetailActivity.show(mContext, imChatJob.getJobSn());
                    });
                    parent.addMessageItemView(view);
                }
                // Communicate-resume card. It is filled and shown only on the enterprise client.
                // On other clients the inflated layout is set to GONE but still added, so the row
                // gets an invisible child rather than nothing.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_COMMUNICATERESUME_MSG) {
                    IMChatResume imChatResume = GsonConvert.fromJson(timMsgType.getData(), IMChatResume.class);
                    if (imChatResume == null) {
                        return;
                    }
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_communicate_resume_msg, null, false);
                    if (TIMConfig.isEntClient()) {
                        view.setVisibility(View.VISIBLE);
                        // On this branch the employee avatar comes from getLeftUserFace, the chat
                        // partner's profile face.
                        UserIconView employeeAvatar = view.findViewById(R.id.iv_employee_avatar);
                        if (TIMConfig.isEntClient()) {
                            employeeAvatar.setIconUrls(getLeftUserFace());
                        } else {
                            employeeAvatar.setIconUrls(getRightUserFace());
                        }

                        ((TextView) view.findViewById(R.id.tv_employee_name)).setText(imChatResume.getEmployeeName());
                        ((TextView) view.findViewById(R.id.tv_employee_salary)).setText(imChatResume.getEmployeeIntetnSalary());
                        ((TextView) view.findViewById(R.id.tv_employee_edu_expr)).setText(imChatResume.getEmployeeEduExpr());
                        ((TextView) view.findViewById(R.id.tv_employee_age)).setText(String.format("%s岁", imChatResume.getEmployeeAge()));
                        ((TextView) view.findViewById(R.id.tv_employee_work_expr)).setText(imChatResume.getEmployeeWorkExpr());

                        // Joins the intent jobs with " | ", so [Sales, Driver] becomes "Sales |
                        // Driver". A null or empty list leaves the text empty.
                        StringBuilder str = new StringBuilder();
                        if (!AppCollectionHelper.isEmpty(imChatResume.getEmployeeIntentJobs())) {
                            for (int i = 0; i < imChatResume.getEmployeeIntentJobs().size(); i++) {
                                if (i == 0) {
                                    str.append(imChatResume.getEmployeeIntentJobs().get(i));
                                } else {
                                    str.append(" | ").append(imChatResume.getEmployeeIntentJobs().get(i));
                                }
                            }
                        }
                        ((TextView) view.findViewById(R.id.tv_employee_intent_job)).setText(str.toString());
                        // The tag chips are rebuilt from scratch: the layout is cleared, then one
                        // chip is inflated per gold tag. The FlowLayout is hidden when there are
                        // no tags.
                        FlowLayout layout = view.findViewById(R.id.tag_gold);
                        layout.removeAllViews();
                        if (!AppCollectionHelper.isEmpty(imChatResume.getEmployeeGoldTags())) {
                            layout.setVisibility(View.VISIBLE);
                            for (String tag : imChatResume.getEmployeeGoldTags()) {
                                View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, layout, false);
                                ((TextView) tagView.findViewById(R.id.tv_app_employee_info_gold_item)).setText(tag);
                                layout.addView(tagView);
                            }
                        } else {
                            layout.setVisibility(View.GONE);
                        }

                        parent.addMessageItemView(view);
                    } else {
                        view.setVisibility(View.GONE);
                        parent.addMessageItemView(view);
                    }
                }
                // Resume card built from IMChatSendResume, with the same joining and tag logic as
                // the communicate-resume branch. The parse result is not null-checked, so a null
                // bean fails on first use and ends in the outer catch view. Tapping opens
                // ResumeDetailActivity in INTERVIEW mode with the jwsn and ressn.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RESUME_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_resume_msg, null, false);
                    IMChatSendResume imChatSendResume = GsonConvert.fromJson(timMsgType.getData(), IMChatSendResume.class);
                    ((TextView) view.findViewById(R.id.tv_employee_name)).setText(imChatSendResume.getName());
                    ((TextView) view.findViewById(R.id.tv_employee_salary)).setText(imChatSendResume.getMoney());
                    ((TextView) view.findViewById(R.id.tv_employee_edu_expr)).setText(imChatSendResume.getLearn());
                    ((TextView) view.findViewById(R.id.tv_employee_age)).setText(imChatSendResume.getAge());
                    ((TextView) view.findViewById(R.id.tv_employee_work_expr)).setText(imChatSendResume.getExprYears());

                    StringBuilder str = new StringBuilder();
                    if (!AppCollectionHelper.isEmpty(imChatSendResume.getJobCategoryCn())) {
                        for (int i = 0; i < imChatSendResume.getJobCategoryCn().size(); i++) {
                            if (i == 0) {
                                str.append(imChatSendResume.getJobCategoryCn().get(i));
                            } else {
                                str.append(" | ").append(imChatSendResume.getJobCategoryCn().get(i));
                            }
                        }
                    }
                    ((TextView) view.findViewById(R.id.tv_employee_intent_job)).setText(str.toString());
                    FlowLayout layout = view.findViewById(R.id.tag_gold);
                    layout.removeAllViews();
                    if (!AppCollectionHelper.isEmpty(imChatSendResume.getGoldTag())) {
                        layout.setVisibility(View.VISIBLE);
                        for (String tag : imChatSendResume.getGoldTag()) {
                            View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_employee_info_gold_item, layout, false);
                            ((TextView) tagView.findViewById(R.id.tv_app_employee_info_gold_item)).setText(tag);
                            layout.addView(tagView);
                        }
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                    view.setOnClickListener(v -> {
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        params.setJwSn(imChatSendResume.getJwsn());
                        params.setResSn(imChatSendResume.getRessn());
                        params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                        ResumeDetailActivity.show(mContext, params);
                    });
                    // This view goes into the bubble content slot. The next line then hides the
                    // holder's read-status text, which requires parent to be a
                    // MessageCustomHolder.
                    parent.addMessageContentView(view);
                    ((MessageCustomHolder) parent).isReadText.setVisibility(View.GONE);
                }
                // Job-invitation card. The contact avatar loads circle-cropped, with the default
                // enterprise logo as placeholder. The contact line is "people · identity", or the
                // name followed by a space. Like the resume card, it is added as bubble content
                // and the read-status text is hidden.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_job_msg, null, false);
                    IMChatSendJob imChatSendJob = GsonConvert.fromJson(timMsgType.getData(), IMChatSendJob.class);
                    if (imChatSendJob == null) {
                        return;
                    }
                    ((TextView) view.findViewById(R.id.tv_job_name)).setText(imChatSendJob.getJobName());
                    ((TextView) view.findViewById(R.id.tv_job_salary)).setText(imChatSendJob.getMoney());
                    ((TextView) view.findViewById(R.id.tv_company_name)).setText(imChatSendJob.getCompanyName());
                    ((TextView) view.findViewById(R.id.tv_job_location)).setText(imChatSendJob.getWorkplace());
                    ((TextView) view.findViewById(R.id.tv_job_work_expr)).setText(imChatSendJob.getExpr());
                    ((TextView) view.findViewById(R.id.tv_job_edu_expr)).setText(imChatSendJob.getLearn());
                    ImageView ivCompanyLogo = view.findViewById(R.id.iv_company_logo);
                    GlideApp.with(mContext).load(imChatSendJob.getEntContactAvatar())
                            .placeholder(R.drawable.ic_app_default_ent_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivCompanyLogo);
                    TextView tvEntContactInfo = view.findViewById(R.id.tv_ent_contact_info);
                    if (!AppTextHelper.isEmpty(imChatSendJob.getEntContactIdentity())) {
                        tvEntContactInfo.setText(String.format("%s · %s", imChatSendJob.getEntContactPeople(), imChatSendJob.getEntContactIdentity()));
                    } else {
                        tvEntContactInfo.setText(String.format("%s ", imChatSendJob.getEntContactPeople()));
                    }
                    LinearLayout llSendTime = view.findViewById(R.id.ll_send_time);
                    // The send-time line exists only on the non-enterprise client, and is phrased
                    // as the other side inviting you.
                    if (TIMConfig.isEntClient()) {
                        llSendTime.setVisibility(View.GONE);
                    } else {
                        llSendTime.setVisibility(View.VISIBLE);
                        TextView tvSendTime = view.findViewById(R.id.tv_send_time);
                        tvSendTime.setText(String.format("%s 向你就以上职位发起邀请", imChatSendJob.getSendTime()));
                    }

                    view.setOnClickListener(v -> {
                        JobDetailActivity.show(getActivity(), imChatSendJob.getJobSN());
                    });
                    parent.addMessageContentView(view);
                    ((MessageCustomHolder) parent).isReadText.setVisibility(View.GONE);
                }
                // Recommended-job card with agree and refuse actions. Handled state is looked up
                // in IMMessageVisitEntity by the recommend id as a string plus the current IM id.
                // A row with count 1 shows "已投递简历", any other count shows "已标记不感兴趣", and both
                // buttons are detached. With no row, both buttons stay live.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RECOMMEND_JOB_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_recommend_msg, null, false);
                    IMRecommend imRecommend = GsonConvert.fromJson(timMsgType.getData(), IMRecommend.class);
                    if (imRecommend == null) {
                        return;
                    }
                    ((TextView) view.findViewById(R.id.tv_job_name)).setText(imRecommend.getJobName());
                    ((TextView) view.findViewById(R.id.tv_job_salary)).setText(imRecommend.getMoney());
                    ((TextView) view.findViewById(R.id.tv_company_name)).setText(imRecommend.getEntName());
                    ((TextView) view.findViewById(R.id.tv_job_location)).setText(imRecommend.getWorkplace());
                    ((TextView) view.findViewById(R.id.tv_job_work_expr)).setText(imRecommend.getExprYears());
                    ((TextView) view.findViewById(R.id.tv_job_edu_expr)).setText(imRecommend.getLearn());
                    ImageView ivCompanyLogo = view.findViewById(R.id.iv_company_logo);
                    GlideApp.with(mContext).load(imRecommend.getContactLogo())
                            .placeholder(R.drawable.ic_app_default_ent_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(ivCompanyLogo);
                    TextView tvEntContactInfo = view.findViewById(R.id.tv_ent_contact_info);
                    // When the contact position is empty, the line falls back to the enterprise
                    // name instead of the contact name.
                    if (!AppTextHelper.isEmpty(imRecommend.getContactPosition())) {
                        tvEntContactInfo.setText(String.format("%s · %s", imRecommend.getContactPeople(), imRecommend.getContactPosition()));
                    } else {
                        tvEntContactInfo.setText(String.format("%s ", imRecommend.getEntName()));
                    }
                    LinearLayout llSendTime = view.findViewById(R.id.ll_send_time);
                    if (TIMConfig.isEntClient()) {
                        llSendTime.setVisibility(View.GONE);
                    } else {
                        llSendTime.setVisibility(View.VISIBLE);
                        TextView tvSendTime = view.findViewById(R.id.tv_send_time);
                        // recommendDate is treated as epoch milliseconds and formatted by
                        // AppTimeHelper.millis2String.
                        tvSendTime.setText(String.format("%s 向你就以上职位发起邀请", AppTimeHelper.millis2String(imRecommend.getRecommendDate())));
                    }

                    view.setOnClickListener(v -> {
                        JobDetailActivity.show(getActivity(), imRecommend.getJobSn());
                    });
                    ((TextView) view.findViewById(R.id.tv_tip)).setText("是否找到心仪工作？该企业正在急招[" + imRecommend.getJobName() + "],投递简历能快速获得回复~");
                    ((TextView) view.findViewById(R.id.tv_user_name)).setText(AppAccountHelper.getIMSendUserName());
                    TextView tvAgree = view.findViewById(R.id.tv_agree);
                    TextView tvRefuse = view.findViewById(R.id.tv_refuse);
                    TextView tvResult = view.findViewById(R.id.tv_action_result);
                    // The same box is reused below by the refuse click to store its row.
                    Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                    IMMessageVisitEntity findFirst = imMessageVisitEntityBox.query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(imRecommend.getId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
                    if (findFirst != null) {
                        tvResult.setVisibility(View.VISIBLE);
                        tvRefuse.setOnClickListener(null);
                        tvAgree.setOnClickListener(null);
                        if (findFirst.getCount() == 1) {
                            tvResult.setText("已投递简历");
                        } else {
                            tvResult.setText("已标记不感兴趣");
                        }
                    } else {
                        tvResult.setVisibility(View.GONE);
                        // Refuse calls TIMApi.refuseRecommend, stores a count-0 row, shows the
                        // result label and detaches both buttons. The label's text is not set
                        // here, so "已标记不感兴趣" appears only when the row is drawn again and finds
                        // the stored row.
                        tvRefuse.setOnClickListener(v -> {
                            TIMApi.refuseRecommend(GsonConvert.fromJson(timMsgType.getData(), TIMRecommendJobMsg.class));
                            IMMessageVisitEntity imMessageVisitEntity = new IMMessageVisitEntity();
                            imMessageVisitEntity.setName(String.valueOf(imRecommend.getId()));
                            imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                            imMessageVisitEntity.setCount(0);
                            imMessageVisitEntityBox.put(imMessageVisitEntity);
                            tvResult.setVisibility(View.VISIBLE);
                            tvRefuse.setOnClickListener(null);
                            tvAgree.setOnClickListener(null);
                        });
                        // Agree re-parses the data as TIMRecommendJobMsg and hands it to the host
                        // fragment, which must be a TIMChatFragment. No row is stored here; the
                        // count-1 row comes from a later RECOMMEND_JOB_RESULT message.
                        tvAgree.setOnClickListener(v -> {
                            ((TIMChatFragment) mFragment).sendRecommendResume(GsonConvert.fromJson(timMsgType.getData(), TIMRecommendJobMsg.class));
                        });
                    }
                    parent.addMessageItemView(view);
                }
                // Recommendation result. It adds an invisible view and records a count-1 row for
                // the recommend id when none exists yet. The matching recommendation card then
                // shows "已投递简历" on its next draw. An existing row, such as a count-0 refuse, is
                // kept as it is.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RECOMMEND_JOB_RESULT) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_job_recommend_result_msg, null, false);
                    TIMJobRecommendResultMsg data = GsonConvert.fromJson(timMsgType.getData(), TIMJobRecommendResultMsg.class);
                    view.setVisibility(View.GONE);
                    Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                    IMMessageVisitEntity findFirst = imMessageVisitEntityBox.query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(data.getRecommendId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
                    if (findFirst == null) {
                        IMMessageVisitEntity imMessageVisitEntity = new IMMessageVisitEntity();
                        imMessageVisitEntity.setName(String.valueOf(data.getRecommendId()));
                        imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                        imMessageVisitEntity.setCount(1);
                        imMessageVisitEntityBox.put(imMessageVisitEntity);
                    }
                    parent.addMessageItemView(view);
                }
                // Small-news list. A null list returns, while an empty list still adds the view
                // with only its time shown. Each item tap is routed through
                // IMJumpHelper.jumpToActivity.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SMALL_NEWS_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_system_news_msg, null, false);
                    List<MessageExt> timPushSystemSmallMessageDataList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<MessageExt>>() {
                    }.getType());
                    if (timPushSystemSmallMessageDataList == null) {
                        return;
                    }
                    TextView timeText = view.findViewById(R.id.im_chat_time);
                    long msgTime = messageInfo.getMsgTime();
                    // getMsgTime is in seconds, so it is multiplied by 1000 for Date; 60 becomes
                    // 60000 ms.
                    timeText.setText(DateTimeUtil.getTimeFormatText(new Date(msgTime * 1000)));
                    RecyclerView newsList = view.findViewById(R.id.im_chat_system_news_msg_list);
                    // Nested scrolling is off so the inner list does not take scroll gestures from
                    // the enclosing chat list. The same setup is repeated for the other inner
                    // lists in this class.
                    newsList.setNestedScrollingEnabled(false);
                    newsList.setFocusableInTouchMode(false);
                    newsList.requestFocus();
                    newsList.setLayoutManager(new LinearLayoutManager(mContext));
                    IMChatSystemNewsItemAdapter imChatSystemNewsItemAdapter = new IMChatSystemNewsItemAdapter(timPushSystemSmallMessageDataList);
                    newsList.setAdapter(imChatSystemNewsItemAdapter);
                    imChatSystemNewsItemAdapter.setOnItemClickListener((adapter, view1, position) -> {
                        MessageExt item = (MessageExt) adapter.getData().get(position);
                        IMJumpHelper.jumpToActivity(mContext, item);
                    });
                    parent.addMessageItemView(view);
                }
                // Big-news block with two layouts in one view. With more than one entry, the first
                // becomes the headline picture and title and the rest fill a list. With exactly
                // one, the single-item layout shows the picture, the title and the description.
                // Every tap opens AppShareWebViewActivity with title, url and description.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_BIG_NEWS_MSG) {
                    List<MessageExt> timPushSystemBigMessageDataList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<MessageExt>>() {
                    }.getType());
                    if (timPushSystemBigMessageDataList == null) {
                        return;
                    }
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_system_bignew_msg, null, false);
                    TextView timeText = view.findViewById(R.id.im_chat_time);
                    RoundConstraintLayout imChatItemSystemBignewMsg = view.findViewById(R.id.im_chat_item_system_bingnews_msg);
                    RoundConstraintLayout imChatItemSystemBingnewMsg = view.findViewById(R.id.im_chat_item_system_bingnew_msg);
                    TextView bigNewsTitle = view.findViewById(R.id.im_chat_big_news_title);
                    TextView bigNewTitle = view.findViewById(R.id.im_chat_big_new_title);
                    ImageView bigNewPic = view.findViewById(R.id.im_chat_big_new_pic);
                    ImageView bigNewsPic = view.findViewById(R.id.im_chat_big_news_pic);
                    long msgTime = messageInfo.getMsgTime();
                    // An empty list takes the single-item path, where get(0) throws. This inner
                    // catch then adds the catch view and returns, so the news view itself is never
                    // added.
                    try {
                        timeText.setText(DateTimeUtil.getTimeFormatText(new Date(msgTime * 1000)));
                        // For example, with 4 entries index 0 is the headline and subList(1, 4)
                        // gives the 3 list items.
                        if (timPushSystemBigMessageDataList.size() > 1) {
                            imChatItemSystemBignewMsg.setVisibility(View.VISIBLE);
                            imChatItemSystemBingnewMsg.setVisibility(View.GONE);
                            GlideApp.with(mContext).load(timPushSystemBigMessageDataList.get(0).getPicUrl()).into(bigNewsPic);
                            bigNewsPic.setOnClickListener(v -> {
                                AppWebViewParams params = new AppWebViewParams();
                                params.setShareTitle(timPushSystemBigMessageDataList.get(0).getTitle());
                                params.setJumpUrl(timPushSystemBigMessageDataList.get(0).getUrl());
                                params.setDescript(timPushSystemBigMessageDataList.get(0).Description);
                                AppShareWebViewActivity.show(mContext, params);
                            });
                            bigNewsTitle.setText(timPushSystemBigMessageDataList.get(0).getTitle());
                            RecyclerView newsList = view.findViewById(R.id.im_chat_system_big_news_list);
                            newsList.setNestedScrollingEnabled(false);
                            newsList.setFocusableInTouchMode(false);
                            newsList.requestFocus();
                            newsList.setLayoutManager(new LinearLayoutManager(mContext));
                            List<MessageExt> tempList = timPushSystemBigMessageDataList.subList(1, timPushSystemBigMessageDataList.size());
                            IMChatSystemBigNewsItemAdapter imChatSystemNewsItemAdapter = new IMChatSystemBigNewsItemAdapter(tempList);
                            newsList.setAdapter(imChatSystemNewsItemAdapter);
                            imChatSystemNewsItemAdapter.setOnItemClickListener((adapter, v, position) -> {
                                MessageExt item = (MessageExt) adapter.getData().get(position);
                                AppWebViewParams params = new AppWebViewParams();
                                params.setShareTitle(item.getTitle());
                                params.setJumpUrl(item.getUrl());
                                params.setDescript(item.getDescription());
                                AppShareWebViewActivity.show(mContext, params);
                            });
                        } else {
                            imChatItemSystemBignewMsg.setVisibility(View.GONE);
                            imChatItemSystemBingnewMsg.setVisibility(View.VISIBLE);
                            RoundConstraintLayout im_chat_item_system_bingnew_msg = view.findViewById(R.id.im_chat_item_system_bingnew_msg);
                            TextView im_chat_big_new_descript = view.findViewById(R.id.im_chat_big_new_descript);
                            im_chat_item_system_bingnew_msg.setOnClickListener(v -> {
                                AppWebViewParams params = new AppWebViewParams();
                                params.setShareTitle(timPushSystemBigMessageDataList.get(0).getTitle());
                                params.setJumpUrl(timPushSystemBigMessageDataList.get(0).getUrl());
                                params.setDescript(timPushSystemBigMessageDataList.get(0).getDescription());
                                AppShareWebViewActivity.show(mContext, params);
                            });
                            GlideApp.with(mContext).load(timPushSystemBigMessageDataList.get(0).getPicUrl()).into(bigNewPic);
                            // titleColor is a hex string without '#' placed into a font tag:
                            // "FF0000" gives <font color='#FF0000'>title</font>. An empty color
                            // shows the plain title.
                            if (!AppTextHelper.isEmpty(timPushSystemBigMessageDataList.get(0).getTitleColor())) {
                                bigNewTitle.setText(Html.fromHtml("<font color='#" + timPushSystemBigMessageDataList.get(0).getTitleColor() + "'>" + timPushSystemBigMessageDataList.get(0).getTitle() + "</font>"));
                            } else {
                                bigNewTitle.setText(timPushSystemBigMessageDataList.get(0).getTitle());
                            }
                            // The title view is hidden when the title is empty, whichever way its
                            // text was set.
                            if (AppTextHelper.isEmpty(timPushSystemBigMessageDataList.get(0).getTitle())) {
                                bigNewTitle.setVisibility(View.GONE);
                            } else {
                                bigNewTitle.setVisibility(View.VISIBLE);
                            }
                            im_chat_big_new_descript.setText(timPushSystemBigMessageDataList.get(0).getDescription());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        View catchView = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_catch_view, null, false);
                        parent.addMessageItemView(catchView);
                        return;
                    }
                    parent.addMessageItemView(view);
                }

                // Video-interview payloads are parsed into a TRTCMessage. Drawing is delegated
                // entirely to the TRTCUIController singleton, with the holder and the original
                // message.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RECRUIT_VIDEO_MSG) {
                    TRTCMessage trtcMessage = GsonConvert.fromJson(timMsgType.getData(), TRTCMessage.class);
                    TRTCUIController.getInstance().onDraw(parent, trtcMessage, messageInfo);
                }

                // Auto-reply row. A full chat row is assembled by hand inside one item view,
                // following messageInfo.isSelf and status: which avatar shows, the sending
                // spinner, the bubble background and order, read status and the failure icon. The
                // bubble text is the raw data string. Own rows also show a settings tip that opens
                // IMAutoReplyMessageActivity.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_AUTOREPLY_MSG) {
                    MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_autoreply_msg, null, false);
                    //定位每条消息气泡内容的显示位置丶
                    UserIconView leftUserIcon = view.findViewById(R.id.left_user_icon_view);
                    UserIconView rightUserIcon = view.findViewById(R.id.right_user_icon_view);
                    LinearLayout messageLayout = view.findViewById(R.id.msg_content_ll);
                    ProgressBar sendingPb = view.findViewById(R.id.message_sending_pb);
                    TextView isReadTv = view.findViewById(R.id.is_read_tv);
                    FrameLayout msgContentFrame = view.findViewById(R.id.msg_content_fl);
                    TextView contentTv = view.findViewById(R.id.msg_body_tv);
                    RoundLinearLayout llSettingTip = view.findViewById(R.id.ll_setting_tip);
                    ImageView msgStatusIv = view.findViewById(R.id.message_status_iv);

                    boolean isSelf = messageInfo.isSelf();
                    try {
                        if (isSelf) {
                            leftUserIcon.setVisibility(View.GONE);
                            rightUserIcon.setVisibility(View.VISIBLE);
                            // Avatar taps use the same home-page rule as onUserIconClick: drop 3
                            // prefix characters for enterprise senders and 2 otherwise.
                            rightUserIcon.setOnClickListener(v -> {
                                if (messageInfo.isHaveHomePage()) {
                                    if (messageInfo.isEnt()) {
                                        HomePageInfo homePageInfo = new HomePageInfo();
                                        homePageInfo.setSn(messageInfo.getFromUser().substring(3));
                                        homePageInfo.setSnType(1);
                                        HomePageActivity.show(mContext, homePageInfo);
                                    } else {
                                        HomePageInfo homePageInfo = new HomePageInfo();
                                        homePageInfo.setSn(messageInfo.getFromUser().substring(2));
                                        homePageInfo.setSnType(0);
                                        HomePageActivity.show(mContext, homePageInfo);
                                    }
                                }
                            });
                        } else {
                            rightUserIcon.setVisibility(View.GONE);
                            leftUserIcon.setVisibility(View.VISIBLE);
                            leftUserIcon.setOnClickListener(v -> {
                                if (messageInfo.isHaveHomePage()) {
                                    if (messageInfo.isEnt()) {
                                        HomePageInfo homePageInfo = new HomePageInfo();
                                        homePageInfo.setSn(messageInfo.getFromUser().substring(3));
                                        homePageInfo.setSnType(1);
                                        HomePageActivity.show(mContext, homePageInfo);
                                    } else {
                                        HomePageInfo homePageInfo = new HomePageInfo();
                                        homePageInfo.setSn(messageInfo.getFromUser().substring(2));
                                        homePageInfo.setSnType(0);
                                        HomePageActivity.show(mContext, homePageInfo);
                                    }
                                }
                            });
                        }
                        // Faces come from the IM friendship profile cache. The sender's face is
                        // set only on received rows and the login user's face only on own rows,
                        // and nothing is set when a profile or URL is missing.
                        TIMUserProfile leftUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(messageInfo.getFromUser());
                        if (leftUserProfile != null && !messageInfo.isSelf() && !TextUtils.isEmpty(leftUserProfile.getFaceUrl())) {
                            List<Object> leftUserIconUrls = new ArrayList<>();
                            leftUserIconUrls.add(leftUserProfile.getFaceUrl());
                            leftUserIcon.setIconUrls(leftUserIconUrls);
                            leftUserIconUrls.clear();
                        }
                        TIMUserProfile rightUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(TIMManager.getInstance().getLoginUser());
                        if (rightUserProfile != null && messageInfo.isSelf() && !TextUtils.isEmpty(rightUserProfile.getFaceUrl())) {
                            List<Object> rightUserIconUrls = new ArrayList<>();
                            rightUserIconUrls.add(rightUserProfile.getFaceUrl());
                            rightUserIcon.setIconUrls(rightUserIconUrls);
                            rightUserIconUrls.clear();
                        }

                        // The spinner shows only for own messages that are not yet marked sent,
                        // failed or peer-read. Received rows never show it.
                        if (messageInfo.isSelf()) {
                            if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS ||
                                    messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ||
                                    messageInfo.isPeerRead()) {
                                sendingPb.setVisibility(View.GONE);
                            } else {
                                sendingPb.setVisibility(View.VISIBLE);
                            }
                        } else {
                            sendingPb.setVisibility(View.GONE);
                        }

                        if (messageInfo.isSelf()) {
                            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_white));
                            // The configured bubble is copied through its ConstantState so this
                            // row gets its own Drawable instance. When no bubble is configured,
                            // the built-in resource is used instead.
                            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                                msgContentFrame.setBackground(
                                        properties.getRightBubble().
                                                getConstantState().
                                                newDrawable());
                            } else {
                                msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_send_user_blue);
                            }
                            llSettingTip.setVisibility(View.VISIBLE);
                            llSettingTip.setOnClickListener(v -> {
                                IMAutoReplyMessageActivity.show(getActivity());
                            });
                        } else {
                            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                            //设置接收方消息气泡背景
                            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                                msgContentFrame.setBackground(
                                        properties.getLeftBubble().
                                                getConstantState().
                                                newDrawable());
                                // Setting the frame's own layout params again requests a fresh
                                // layout after the background change.
                                msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());
                            } else {
                                msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_receiver_user);
                            }
                            llSettingTip.setVisibility(View.GONE);
                        }

                        // The bubble frame is removed and re-added: appended last for own
                        // messages, or inserted at index 0 for received ones. This sets its order
                        // among the status views in the row.
                        if (messageInfo.isSelf()) {
                            messageLayout.removeView(msgContentFrame);
                            messageLayout.addView(msgContentFrame);
                        } else {
                            messageLayout.removeView(msgContentFrame);
                            messageLayout.addView(msgContentFrame, 0);
                        }


                        messageLayout.setVisibility(View.VISIBLE);
                        //判断消息已读
                        if (TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead()) {
                            if (messageInfo.isSelf()) {
                                if (messageInfo.isGroup()) {
                                    isReadTv.setVisibility(View.GONE);
                                } else {
                                    isReadTv.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isReadTv.getLayoutParams();
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    isReadTv.setLayoutParams(params);
                                    if (messageInfo.isPeerRead()) {
                                        isReadTv.setText(R.string.has_read);
                                    } else {
                                        isReadTv.setText(R.string.unread);
                                    }
                                }
                            } else {
                                isReadTv.setVisibility(View.GONE);
                            }
                        }

                        // Status 3 shows the status icon and hides the read label. Any other
                        // status hides the icon and makes the read label visible for every own
                        // message, which overrides the isShowRead decision above.
                        if (messageInfo.getStatus() == 3) {
                            isReadTv.setVisibility(View.GONE);
                            msgStatusIv.setVisibility(View.VISIBLE);
                        } else {
                            msgStatusIv.setVisibility(View.GONE);
                            if (messageInfo.isSelf()) {
                                isReadTv.setVisibility(View.VISIBLE);
                            } else {
                                isReadTv.setVisibility(View.GONE);
                            }
                        }

                        contentTv.setText(timMsgType.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                        View catchView = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_catch_view, null, false);
                        parent.addMessageItemView(catchView);
                        return;
                    }
                    parent.addMessageItemView(view);
                }

                // Message type 65809 reuses the defraud layout with a fixed notice, highlighted by
                // SpanableHelper.setBlueKeyWord. Tapping opens TIMSettingActivity for the sender's
                // id.
                if (timMsgType.getMessageType() == 65809) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_defraud_msg, null, false);
                    ((TextView) view.findViewById(R.id.ll_defraud_tip)).setText(SpanableHelper.setBlueKeyWord("您涉嫌在聊天过程中发布违规消息遭到企业举报，暂时无法使用职聊功能，如有疑问请联系客服。"));
                    view.setOnClickListener(v -> {
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId(messageInfo.getFromUser());
                        TIMSettingActivity.show(mContext, timChatInfo);
                    });
                    parent.addMessageItemView(view);
                }
                // Blacklist tip. A fixed layout whose tap opens TIMSettingActivity for the
                // sender's id.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_BLACKTIP_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_black_friend, null, false);
                    view.setOnClickListener(v -> {
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId(messageInfo.getFromUser());
                        TIMSettingActivity.show(mContext, timChatInfo);
                    });
                    parent.addMessageItemView(view);
                }
                // Defraud warning with the bracketed report hint highlighted. Unlike the two
                // branches above, the tap opens settings for the current chat's id taken from
                // mChatLayout, not for the sender.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_DEFRAUD_MSG) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_defraud_msg, null, false);
                    ((TextView) view.findViewById(R.id.ll_defraud_tip)).setText(SpanableHelper.setBlueKeyWord("聊天过程中如涉及加群、虚假、诈骗信息，请保持警惕谨防被骗并立即向我们举报。【点击右上角->举报】", "【点击右上角->举报】"));
                    view.setOnClickListener(v -> {
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId(mChatLayout.getChatInfo().getId());
                        TIMSettingActivity.show(mContext, timChatInfo);
                    });
                    parent.addMessageItemView(view);
                }
                // System tip text comes from the message's extra, not from the payload.
                // setMessageInfoExtra has no case for this type, and a null extra makes toString
                // throw, which leads to the outer catch view.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SYSTEM_TIP_MSG) {
                    XLog.e("进入VIP提示2" + GsonConvert.toJson(messageInfo.getExtra()));
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_defraud_msg, null, false);
                    ((TextView) view.findViewById(R.id.ll_defraud_tip)).setText(messageInfo.getExtra().toString());
                    parent.addMessageItemView(view);
                }
                //系统推送的消息
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_NOTIFY_MSG) {
                    // Notify card built from a single MessageExt: a title and three description
                    // lines, a picture loaded from photourl, and the time converted from seconds.
                    // Tapping routes the whole MessageExt through IMJumpHelper.
                    MessageExt messageExtList = GsonConvert.fromJson(timMsgType.getData(), new TypeToken<MessageExt>() {
                    }.getType());
                    if (messageExtList == null) {
                        return;
                    }
                    View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_system_notify_msg, null, false);
                    TextView timeText = view.findViewById(R.id.im_chat_time);
                    long msgTime = messageInfo.getMsgTime() * 1000;
                    timeText.setText(DateTimeUtil.getTimeFormatText(new Date(msgTime)));
                    ((TextView) view.findViewById(R.id.tv_im_chat_system_notify_msg_title)).setText(messageExtList.getTitle());
                    ((TextView) view.findViewById(R.id.tv_im_chat_system_notify_msg_content)).setText(messageExtList.getDescript1());
                    ((TextView) view.findViewById(R.id.tv_im_chat_system_notify_msg_desc1)).setText(messageExtList.getDescript2());
                    ((TextView) view.findViewById(R.id.tv_im_chat_system_notify_msg_desc2)).setText(messageExtList.getDescript3());
                    ImageView ivNotifyMsgPic = view.findViewById(R.id.iv_im_chat_system_notify_msg_pic);
                    GlideApp.with(mContext).load(messageExtList.getPhotourl()).into(ivNotifyMsgPic);
                    view.setOnClickListener(v -> {
                        IMJumpHelper.jumpToActivity(mContext, messageExtList);
                    });
                    parent.addMessageItemView(view);
                }
                // Message type 1060 shows a membership prompt with one phrase highlighted. Tapping
                // jumps to the "VipMonth" page with query "source=LIM".
                if (timMsgType.getMessageType() == 1060) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_vip_view, null, false);
                    ((TextView) view.findViewById(R.id.tv_vip_tip)).setText(SpanableHelper.setBlueKeyWord("开通VIP会员，尊享职聊特权，回复率翻倍", "尊享职聊特权"));
                    view.setOnClickListener(v -> {
                        AppJumpHelper.jumpToActivity(getActivity(), "VipMonth", "source=LIM");
                    });

                    parent.addMessageItemView(view);
                }
                // Contact-exchange flow keyed by action. With action 1 the requester sees a sent
                // notice and the receiver gets agree and refuse buttons. Action 2 shows the shared
                // wx value with a copy button, action 3 shows a refusal notice worded for each
                // side, and any other action adds nothing. The parsed bean is not null-checked.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_WEICHAT_MSG) {
                    TIMWeiChat timWeiChat = GsonConvert.fromJson(timMsgType.getData(), TIMWeiChat.class);
                    if (timWeiChat.getAction() == 1) {
                        if (messageInfo.isSelf()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_weichat_send_view, null, false);
                            parent.addMessageItemView(view);
                        } else {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_weichat_dialog, null, false);
                            TextView agreeText = view.findViewById(R.id.ll_action_agree);
                            TextView refuseText = view.findViewById(R.id.ll_action_cancel);
                            // Agree first fetches the user's saved value asynchronously, prefills
                            // it in an edit dialog, and on confirm sends the possibly edited text
                            // with the request id. Both the click and the callback stop if the
                            // activity is gone or finishing.
                            agreeText.setOnClickListener(v -> {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                TIMApi.getWeiChat(new TIMApi.TIMWeiChatRunnable() {
                                    @Override
                                    public void run(String weiChat) {
                                        if (getActivity() == null || getActivity().isFinishing()) {
                                            return;
                                        }
                                        TIMWeiChatEditTextDialog appBaseEditDialog = new TIMWeiChatEditTextDialog(getActivity()).title("输入微信").hint("微信名").content(weiChat);
                                        appBaseEditDialog.btnText("取消", "确定");
                                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appBaseEditDialog.dismiss();
                                            }
                                        }, new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                TIMApi.sendAgreeRequestWeiChat(timWeiChat.getRequestId(), appBaseEditDialog.getContentText());
                                                appBaseEditDialog.dismiss();
                                            }
                                        });
                                        appBaseEditDialog.show();
                                    }
                                });
                            });
                            // Refuse sends the refusal for this request id at once, with no
                            // confirmation and no local state change.
                            refuseText.setOnClickListener(v -> {
                                TIMApi.sendRefuseRequestWeiChat(timWeiChat.getRequestId());
                            });
                            parent.addMessageContentView(view);
                        }
                    }
                    if (timWeiChat.getAction() == 2) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_weichat_success_view, null, false);
                        ((TextView) view.findViewById(R.id.tv_weichat_number)).setText(timWeiChat.getWx());
                        TextView copyText = view.findViewById(R.id.ll_action_copy);
                        parent.addMessageItemView(view);
                        copyText.setOnClickListener(v -> {
                            // Copies the wx value under the label "WeiChat" and shows a success
                            // toast.
                            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("WeiChat", timWeiChat.getWx());
                            clipboardManager.setPrimaryClip(clipData);
                            AppToastHelper.success("微信号复制成功");
                        });
                    }
                    if (timWeiChat.getAction() == 3) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_weichat_fail_view, null, false);
                        TextView tvFail = view.findViewById(R.id.tv_refuse);
                        if (messageInfo.isSelf()) {
                            tvFail.setText("您拒绝与对方交换微信");
                        } else {
                            tvFail.setText("对方拒绝与您交换微信");
                        }
                        parent.addMessageItemView(view);
                    }
                }
                // 邀请职位
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_INVITE) {
                    // Job-invite row. It repeats the auto-reply row construction (avatar side,
                    // spinner, bubble, bubble order, read label, status-3 icon) and adds a job
                    // card with an invite sentence. Tapping the card opens the job detail. The
                    // parsed invite is not null-checked.
                    MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
                    TIMJobInviteMsg timJobInvite = GsonConvert.fromJson(timMsgType.getData(), TIMJobInviteMsg.class);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_job_invite_msg, null, false);
                    UserIconView leftUserIcon = view.findViewById(R.id.left_user_icon_view);
                    UserIconView rightUserIcon = view.findViewById(R.id.right_user_icon_view);
                    LinearLayout messageLayout = view.findViewById(R.id.msg_content_ll);
                    ProgressBar sendingPb = view.findViewById(R.id.message_sending_pb);
                    TextView isReadTv = view.findViewById(R.id.is_read_tv);
                    FrameLayout msgContentFrame = view.findViewById(R.id.msg_content_fl);
                    TextView contentTv = view.findViewById(R.id.msg_body_tv);
                    ImageView msgStatusIv = view.findViewById(R.id.message_status_iv);

                    boolean isSelf = messageInfo.isSelf();
                    if (isSelf) {
                        leftUserIcon.setVisibility(View.GONE);
                        rightUserIcon.setVisibility(View.VISIBLE);
                        rightUserIcon.setOnClickListener(v -> {
                            if (messageInfo.isHaveHomePage()) {
                                if (messageInfo.isEnt()) {
                                    HomePageInfo homePageInfo = new HomePageInfo();
                                    homePageInfo.setSn(messageInfo.getFromUser().substring(3));
                                    homePageInfo.setSnType(1);
                                    HomePageActivity.show(mContext, homePageInfo);
                                } else {
                                    HomePageInfo homePageInfo = new HomePageInfo();
                                    homePageInfo.setSn(messageInfo.getFromUser().substring(2));
                                    homePageInfo.setSnType(0);
                                    HomePageActivity.show(mContext, homePageInfo);
                                }
                            }
                        });
                    } else {
                        rightUserIcon.setVisibility(View.GONE);
                        leftUserIcon.setVisibility(View.VISIBLE);
                        leftUserIcon.setOnClickListener(v -> {
                            if (messageInfo.isHaveHomePage()) {
                                if (messageInfo.isEnt()) {
                                    HomePageInfo homePageInfo = new HomePageInfo();
                                    homePageInfo.setSn(messageInfo.getFromUser().substring(3));
                                    homePageInfo.setSnType(1);
                                    HomePageActivity.show(mContext, homePageInfo);
                                } else {
                                    HomePageInfo homePageInfo = new HomePageInfo();
                                    homePageInfo.setSn(messageInfo.getFromUser().substring(2));
                                    homePageInfo.setSnType(0);
                                    HomePageActivity.show(mContext, homePageInfo);
                                }
                            }
                        });
                    }
                    TIMUserProfile leftUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(messageInfo.getFromUser());
                    if (leftUserProfile != null && !messageInfo.isSelf() && !TextUtils.isEmpty(leftUserProfile.getFaceUrl())) {
                        List<Object> leftUserIconUrls = new ArrayList<>();
                        leftUserIconUrls.add(leftUserProfile.getFaceUrl());
                        leftUserIcon.setIconUrls(leftUserIconUrls);
                        leftUserIconUrls.clear();
                    }
                    TIMUserProfile rightUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(TIMManager.getInstance().getLoginUser());
                    if (rightUserProfile != null && messageInfo.isSelf() && !TextUtils.isEmpty(rightUserProfile.getFaceUrl())) {
                        List<Object> rightUserIconUrls = new ArrayList<>();
                        rightUserIconUrls.add(rightUserProfile.getFaceUrl());
                        rightUserIcon.setIconUrls(rightUserIconUrls);
                        rightUserIconUrls.clear();
                    }
                    if (messageInfo.isSelf()) {
                        if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS ||
                                messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ||
                                messageInfo.isPeerRead()) {
                            sendingPb.setVisibility(View.GONE);
                        } else {
                            sendingPb.setVisibility(View.VISIBLE);
                        }
                    } else {
                        sendingPb.setVisibility(View.GONE);
                    }

                    if (messageInfo.isSelf()) {
                        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_white));
                        if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                            msgContentFrame.setBackground(
                                    properties.getRightBubble().
                                            getConstantState().
                                            newDrawable());
                        } else {
                            msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_send_user_blue);
                        }
                    } else {
                        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        //设置接收方消息气泡背景
                        if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                            msgContentFrame.setBackground(
                                    properties.getLeftBubble().
                                            getConstantState().
                                            newDrawable());
                            msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());
                        } else {
                            msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_receiver_user);
                        }
                    }

                    if (messageInfo.isSelf()) {
                        messageLayout.removeView(msgContentFrame);
                        messageLayout.addView(msgContentFrame);
                    } else {
                        messageLayout.removeView(msgContentFrame);
                        messageLayout.addView(msgContentFrame, 0);
                    }


                    messageLayout.setVisibility(View.VISIBLE);
                    //判断消息已读
                    if (TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead()) {
                        if (messageInfo.isSelf()) {
                            if (messageInfo.isGroup()) {
                                isReadTv.setVisibility(View.GONE);
                            } else {
                                isReadTv.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isReadTv.getLayoutParams();
                                params.gravity = Gravity.CENTER_VERTICAL;
                                isReadTv.setLayoutParams(params);
                                if (messageInfo.isPeerRead()) {
                                    isReadTv.setText(R.string.has_read);
                                } else {
                                    isReadTv.setText(R.string.unread);
                                }
                            }
                        } else {
                            isReadTv.setVisibility(View.GONE);
                        }
                    }

                    if (messageInfo.getStatus() == 3) {
                        isReadTv.setVisibility(View.GONE);
                        msgStatusIv.setVisibility(View.VISIBLE);
                    } else {
                        msgStatusIv.setVisibility(View.GONE);
                        if (messageInfo.isSelf()) {
                            isReadTv.setVisibility(View.VISIBLE);
                        } else {
                            isReadTv.setVisibility(View.GONE);
                        }
                    }

                    // Uses the same invite sentence as setMessageInfoExtra, with the job name
                    // inside 【】.
                    contentTv.setText(String.format("Hi，我们正在急招【%s】,觉得您很适合我们公司，诚邀您加入我们的团队~", timJobInvite.getJobName()));
                    ((TextView) view.findViewById(R.id.tv_job_name)).setText(timJobInvite.getJobName());
                    ((TextView) view.findViewById(R.id.tv_job_salary)).setText(timJobInvite.getMoney());
                    ((TextView) view.findViewById(R.id.tv_company_name)).setText(timJobInvite.getEntName());
                    ((TextView) view.findViewById(R.id.tv_job_location)).setText(timJobInvite.getWorkplace());
                    ((TextView) view.findViewById(R.id.tv_job_work_expr)).setText(timJobInvite.getExpr());
                    ((TextView) view.findViewById(R.id.tv_job_edu_expr)).setText(timJobInvite.getLearn());
                    TextView tvRefuseInvitation = view.findViewById(R.id.ll_action_refuse_invitation);
                    TextView tvApplyInvitation = view.findViewById(R.id.ll_action_apply_invitation);
                    TextView tvInvitationResult = view.findViewById(R.id.tv_invitation_result);
                    // Handled state is keyed by the ent invite id plus the IM id. Count 1 means
                    // "已投递简历" and any other count means "已标记不感兴趣", and the buttons are detached
                    // when a row exists.
                    IMMessageVisitEntity findFirst = ObjectBox.get().boxFor(IMMessageVisitEntity.class).query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(timJobInvite.getEntInviteId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
                    if (findFirst != null) {
                        tvInvitationResult.setVisibility(View.VISIBLE);
                        tvApplyInvitation.setOnClickListener(null);
                        tvRefuseInvitation.setOnClickListener(null);
                        if (findFirst.getCount() == 1) {
                            tvInvitationResult.setText("已投递简历");
                        } else {
                            tvInvitationResult.setText("已标记不感兴趣");
                        }
                    } else {
                        tvInvitationResult.setVisibility(View.GONE);
                        // Refuse sends the reason "不感兴趣" to the server but stores no row. The card
                        // is locked only once a JOB_INVITE_RESULT message is drawn.
                        tvRefuseInvitation.setOnClickListener(v -> {
                            TIMApi.refuseInvitation(timJobInvite.getEntInviteId(), "不感兴趣");
                        });
                        // Apply asks for confirmation first. Only the second button calls
                        // TIMApi.agreeInvitation, with the invite id, resume sn and job sn.
                        tvApplyInvitation.setOnClickListener(v -> {
                            AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                            dialog.title("请确认");
                            dialog.content("是否投递简历");
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    TIMApi.agreeInvitation(timJobInvite.getEntInviteId(), timJobInvite.getResSn(), timJobInvite.getJobSn());
                                }
                            });
                            dialog.show();
                        });
                    }
                    view.setOnClickListener(v -> {
                                JobDetailActivity.show(getActivity(), timJobInvite.getJobSn());
                            }
                    );
                    parent.addMessageItemView(view);
                }
                // Invite result. tv_content shows only when the invite was agreed. The first draw
                // records a row for the invite with count 1 for agree or 0 for refusal, plus the
                // current time string, and this locks the matching invite card on its next draw.
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_JOB_INVITE_RESULT) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.tim_chat_item_job_invite_result_msg, null, false);
                    TIMJobInviteResultMsg timJobInvite = GsonConvert.fromJson(timMsgType.getData(), TIMJobInviteResultMsg.class);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    if (timJobInvite.isIsAgree()) {
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                    IMMessageVisitEntity findFirst = imMessageVisitEntityBox.query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(timJobInvite.getEntInviteId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
                    if (findFirst == null) {
                        IMMessageVisitEntity imMessageVisitEntity = new IMMessageVisitEntity();
                        imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                        imMessageVisitEntity.setName(String.valueOf(timJobInvite.getEntInviteId()));
                        imMessageVisitEntity.setDateString(AppTimeHelper.getNowString());
                        if (timJobInvite.isIsAgree()) {
                            imMessageVisitEntity.setCount(1);
                        } else {
                            imMessageVisitEntity.setCount(0);
                        }
                        imMessageVisitEntityBox.put(imMessageVisitEntity);
                    }
                    parent.addMessageItemView(view);
                }
                // A messageType of 0 gets the generic catch view. A type that matches none of
                // these checks adds no view at all.
                if (timMsgType.getMessageType() == 0) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_catch_view, null, false);
                    parent.addMessageItemView(view);
                }
                //服务消息
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_TYPE_MSG) {
                    drawServiceQuestionTypeList(mContext, parent, timMsgType);
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_QUESTION_LIST_MSG) {
                    drawServiceQuestionList(mContext, parent, timMsgType);
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_MSG) {
                    drawServiceAnswer(mContext, parent, timMsgType);
                }
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_SERVICE_ANSWER_TIP_MSG) {
                    drawServiceAnswerTip(mContext, parent, timMsgType);
                }

                //求简历
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_REQUEST_RESUME_MSG) {
                    drawRequestResume(mContext, parent, messageInfo, timMsgType);
                }
                //附件简历
                if (timMsgType.getMessageType() == TIMConfig.TIM_MESSAGE_TYPE_RESUME_ATTACH_MSG) {
                    drawAttachResume(mContext, parent, messageInfo, timMsgType);
                }

            } catch (Exception e) {
                e.printStackTrace();
                View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_catch_view, null, false);
                parent.addMessageItemView(view);
            }
        }

        /**
         * Shows question categories in a 3-column grid. Tapping posts the chosen
         * TIMServiceQuestionTypeEntity on the LiveEventBus channel "tim_service_question_type". A
         * null list adds nothing, while an empty one adds an empty grid.
         */
        private void drawServiceQuestionTypeList(Context mContext, ICustomMessageViewGroup parent, TIMMsgType timMsgType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_service_question_type_msg, null, false);
            List<TIMServiceQuestionTypeEntity> timServiceQuestionTypeEntityList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<TIMServiceQuestionTypeEntity>>() {
            }.getType());
            if (timServiceQuestionTypeEntityList == null) {
                return;
            }
            RecyclerView questionTypeList = view.findViewById(R.id.im_chat_service_question_set);
            questionTypeList.setNestedScrollingEnabled(false);
            questionTypeList.setFocusableInTouchMode(false);
            questionTypeList.requestFocus();
            questionTypeList.setLayoutManager(new GridLayoutManager(mContext, 3));
            IMChatServiceQuestionTypeAdapter imChatServiceQuestionTypeAdapter = new IMChatServiceQuestionTypeAdapter(timServiceQuestionTypeEntityList);
            questionTypeList.setAdapter(imChatServiceQuestionTypeAdapter);
            imChatServiceQuestionTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                TIMServiceQuestionTypeEntity item = imChatServiceQuestionTypeAdapter.getItem(position);
                LiveEventBus.get("tim_service_question_type").post(item);
            });
            parent.addMessageItemView(view);
        }

        /**
         * Lists the questions of one category. The header shows the first entry's questionType, so
         * a null or empty list adds nothing. Tapping posts the TIMServiceQuestionEntity on
         * "tim_service_question".
         */
        private void drawServiceQuestionList(Context mContext, ICustomMessageViewGroup parent, TIMMsgType timMsgType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_service_question_list_msg, null, false);
            List<TIMServiceQuestionEntity> timServiceQuestionEntityList = GsonConvert.fromJson(timMsgType.getData(), new com.google.gson.reflect.TypeToken<List<TIMServiceQuestionEntity>>() {
            }.getType());
            if (timServiceQuestionEntityList == null || timServiceQuestionEntityList.size() == 0) {
                return;
            }
            ((TextView) view.findViewById(R.id.tv_question_type_name)).setText(timServiceQuestionEntityList.get(0).getQuestionType());
            RecyclerView questionList = view.findViewById(R.id.im_chat_service_question_list);
            questionList.setNestedScrollingEnabled(false);
            questionList.setFocusableInTouchMode(false);
            questionList.requestFocus();
            questionList.setLayoutManager(new LinearLayoutManager(mContext));
            IMChatServiceQuestionAdapter imChatServiceQuestionAdapter = new IMChatServiceQuestionAdapter(timServiceQuestionEntityList);
            questionList.setAdapter(imChatServiceQuestionAdapter);
            imChatServiceQuestionAdapter.setOnItemClickListener((adapter, view1, position) -> {
                TIMServiceQuestionEntity item = imChatServiceQuestionAdapter.getItem(position);
                LiveEventBus.get("tim_service_question").post(item);
            });
            parent.addMessageItemView(view);
        }

        /**
         * Builds an assistant answer from the ordered ext list. Image entries become ImageViews
         * and text entries become TextViews, stacked in order in the container. Empty data returns
         * before parsing. A null parse result or ext list throws into the outer catch.
         */
        private void drawServiceAnswer(Context mContext, ICustomMessageViewGroup parent, TIMMsgType timMsgType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_service_answer_msg, null, false);
            String str = timMsgType.getData();
            if (AppTextHelper.isEmpty(str)) {
                return;
            }
            LinearLayout layout = view.findViewById(R.id.ll_service_answer_container);
            layout.removeAllViews();
            TIMServiceAnswerMessageData messageData = GsonConvert.fromJson(str, TIMServiceAnswerMessageData.class);
            for (TIMServiceAnswerMessageData.AnswerExt ext : messageData.getExtList()) {
                XLog.e("answer:" + ext);
                // Image entries with an empty URL are skipped. If the image is already in Glide's
                // disk cache, its decoded bounds give a thumbnail size first so the view has its
                // size before loading. Otherwise the drawable is loaded into a CustomTarget and
                // the view keeps its default layout.
                if (ext.mIsImg) {
                    if (!AppTextHelper.isEmpty(ext.getImg())) {
                        ImageView imageView = new ImageView(mContext);
                        File cacheFile = GlideCacheHelper.getCacheFile2(mContext, ext.getImg());
                        if (cacheFile != null && cacheFile.exists()) {
                            int[] imageBound = BitmapDecoder.decodeBound(cacheFile);
                            // Scales the cached image's width and height to a thumbnail between
                            // the kit's minimum and maximum edge lengths.
                            ImageHelper.ImageSize imageSize = ImageHelper.getThumbnailDisplaySize(imageBound[0], imageBound[1], ImageHelper.getImageMaxEdge(TUIKit.getAppContext()),
                                    ImageHelper.getImageMinEdge(TUIKit.getAppContext()));
                            UIHelper.setLayoutParams(imageSize.width, imageSize.height, imageView);
                            Glide.with(mContext).load(ext.getImg()).into(imageView);
                        } else {
                            Glide.with(mContext).load(ext.getImg()).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    imageView.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }
                            });
                        }
                        // A tap collects every non-empty image URL in this answer and opens the
                        // previewer at the tapped one. With duplicate URLs the last match wins: in
                        // [a, b, a], tapping either a opens index 2.
                        imageView.setOnClickListener(v -> {
                            ArrayList<String> imgUrlList = new ArrayList<>();
                            for (TIMServiceAnswerMessageData.AnswerExt answerExt : messageData.getExtList()) {
                                if (answerExt.isImg() && !TextUtils.isEmpty(answerExt.getImg())) {
                                    imgUrlList.add(answerExt.getImg());
                                }
                            }
                            int index = 0;
                            for (int i = 0; i < imgUrlList.size(); i++) {
                                if (imgUrlList.get(i).equals(ext.getImg())) {
                                    index = i;
                                }
                            }
                            ImagePreview.getInstance()
                                    .setContext(mContext)
                                    .setIndex(index)
                                    .setImageList(imgUrlList)
                                    .setEnableDragClose(true)
                                    .setShowCloseButton(true)
                                    .start();
                        });
                        layout.addView(imageView);
                    }
                } else {
                    TextView textView = new TextView(mContext);
                    textView.setLineSpacing(0, 1.3f);
                    textView.setPadding(0, 6, 0, 6);

                    // Finds each <a ...>...</a> tag, possibly spanning lines, with a lazy match.
                    // The inner text and the action, isapp and url attributes are then pulled out
                    // by lookaround patterns, keeping the last match of each.
                    Pattern aTagPattern = Pattern.compile("(<a(.|\\n)*?</a>)");
                    Matcher matcher = aTagPattern.matcher(ext.getText());
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(ext.getText());
                    while (matcher.find()) {
                        String a_tag = matcher.group();

                        String text = "";

                        Pattern p = Pattern.compile("(?<=>)(.|\\n)*?(?=</a>)");
                        Matcher m = p.matcher(a_tag);
                        while (m.find()) {
                            text = m.group();
                        }

                        String actionStr = "";
                        Pattern actionPattern = Pattern.compile("(?<=action=\")(.|\\n)*?(?=\")");
                        Matcher actionMatcher = actionPattern.matcher(a_tag);
                        while (actionMatcher.find()) {
                            actionStr = actionMatcher.group();
                        }

                        String isAppStr = "";
                        Pattern isAppPattern = Pattern.compile("(?<=isapp=\")(.|\\n)*?(?=\")");
                        Matcher isAppMatcher = isAppPattern.matcher(a_tag);
                        while (isAppMatcher.find()) {
                            isAppStr = isAppMatcher.group();
                        }

                        String urlStr = "";
                        // The leading space in " url=" stops it from matching inside a longer
                        // attribute name that ends in url.
                        Pattern urlPattern = Pattern.compile("(?<= url=\")(.|\\n)*?(?=\")");
                        Matcher urlMatcher = urlPattern.matcher(a_tag);
                        while (urlMatcher.find()) {
                            urlStr = urlMatcher.group();
                        }

                        // A tag with empty inner text is left in the text as literal markup.
                        if (!AppTextHelper.isEmpty(text)) {
                            // earlier replacements shift offsets, so search the current builder text
                            int startIndex = spannableString.toString().indexOf(a_tag);
                            // Example: "Ask <a isapp=\"1\" action=\"toCustomer\">agent</a> now"
                            // gives startIndex 4. The 42-character tag is replaced by "agent", so
                            // the spans cover 4 to 9.
                            spannableString.replace(startIndex, startIndex + a_tag.length(), text);
                            int endIndex = startIndex + text.length();
                            // The extracted values are copied into effectively-final locals so the
                            // span's click handler can capture them.
                            String finalIsAppStr = isAppStr;
                            String finalActionStr = actionStr;
                            String finalUrlStr = urlStr;
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // isapp "1" with action "toCustomer" posts on
                                    // "tim_service_customer". isapp "1" with any other action
                                    // routes that action through AppJumpHelper. Any other isapp
                                    // value opens the url in the share web view.
                                    if ("1".equals(finalIsAppStr)) {
                                        if ("toCustomer".equals(finalActionStr)) {
                                            LiveEventBus.get("tim_service_customer").post("");
                                        } else {
                                            AppJumpHelper.jumpToActivity(getActivity(), finalActionStr);
                                        }
                                    } else {
                                        AppWebViewParams params = new AppWebViewParams();
                                        params.setJumpUrl(finalUrlStr);
                                        AppShareWebViewActivity.show(mContext, params);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull final TextPaint ds) {
                                    ds.setColor(ds.linkColor);
                                    ds.setUnderlineText(false);
                                }
                            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_primary_color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // LinkMovementMethod is needed for ClickableSpans to receive taps. It is
                        // set only when at least one tag is found, so plain text stays
                        // non-clickable.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    textView.setText(spannableString);
                    // Each text block is added wrap-width, with match-parent height, under any
                    // earlier image or text views.
                    layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
            parent.addMessageItemView(view);
        }

        private void drawServiceAnswerTip(Context mContext, ICustomMessageViewGroup parent, TIMMsgType timMsgType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_service_answer_tip_msg, null, false);
            TextView textView = view.findViewById(R.id.tv_content);
            // Fixed text in which "转人工客服" is made clickable in #0378D8. It posts on
            // "tim_service_customer", the same channel the toCustomer links use.
            SpannableStringBuilder spannableString = new SpannableStringBuilder("问题是否解决？您也可以转人工客服获得更多帮助");
            SpanableHelper.setKeyWordClickable(spannableString, "转人工客服", Color.parseColor("#0378D8"), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    LiveEventBus.get("tim_service_customer").post("");
                }
            });
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
            parent.addMessageItemView(view);
        }

        /**
         * Reads RequestId and Action with org.json. A parse failure before Action is read leaves
         * action 0, which draws nothing. With action 1, the requester sees a notice and the
         * receiver gets refuse and agree buttons. With action 3, a refusal notice is worded for
         * each side. Other actions add nothing.
         */
        private void drawRequestResume(Context mContext, ICustomMessageViewGroup parent, MessageInfo messageInfo, TIMMsgType timMsgType) {
            String str = timMsgType.getData();
            if (AppTextHelper.isEmpty(str)) {
                return;
            }
            int action = 0;
            int requestId = 0;
            try {
                JSONObject jsonObject = new JSONObject(str);
                requestId = jsonObject.getInt("RequestId");
                action = jsonObject.getInt("Action");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (action == 1) {
                if (messageInfo.isSelf()) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_resume_from_view, null, false);
                    parent.addMessageItemView(view);
                } else {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_resume_view, null, false);
                    View tvRefuse = view.findViewById(R.id.tv_refuse);
                    View tvAgree = view.findViewById(R.id.tv_agree);
                    // The request id is copied into a final local for the listener. Refuse replies
                    // with action 3 for that id.
                    int finalRequestId = requestId;
                    tvRefuse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TIMApi.sendRefuseRequestResume(String.valueOf(finalRequestId), 3);
                        }
                    });
                    tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agree works only when the host fragment is a TIMChatFragment;
                            // otherwise the tap does nothing.
                            if (mFragment instanceof TIMChatFragment) {
                                ((TIMChatFragment) mFragment).sendResume();
                            }
                        }
                    });
                    parent.addMessageContentView(view);
                }
            } else if (action == 3) {
                // The refusal notice reuses the requester's layout and only replaces its text.
                View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_request_resume_from_view, null, false);
                TextView textView = view.findViewById(R.id.tv_content);
                if (messageInfo.isSelf()) {
                    textView.setText("您已拒绝向对方发送简历");
                } else {
                    textView.setText("对方已拒绝向您发送简历");
                }
                parent.addMessageItemView(view);
            }
        }

        /**
         * Reads FileName, FileUrl and FileIcon in that order. If one key fails, it and the keys
         * after it stay empty, but the card is still added as bubble content.
         */
        private void drawAttachResume(Context mContext, ICustomMessageViewGroup parent, MessageInfo messageInfo, TIMMsgType timMsgType) {
            String str = timMsgType.getData();
            if (AppTextHelper.isEmpty(str)) {
                return;
            }
            String fileName = "";
            String fileUrl = "";
            String fileIcon = "";
            try {
                JSONObject jsonObject = new JSONObject(str);
                fileName = jsonObject.getString("FileName");
                fileUrl = jsonObject.getString("FileUrl");
                fileIcon = jsonObject.getString("FileIcon");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.im_chat_item_attach_resume_view, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_resume_title);
            ImageView ivIcon = view.findViewById(R.id.iv_file_logo);
            View tvPreview = view.findViewById(R.id.tv_preview);
            tvTitle.setText(fileName);
            Glide.with(mContext).load(fileIcon).into(ivIcon);
            String finalFileUrl = fileUrl;
            // Preview opens the file URL in the share web view with the title "简历预览" and sharing
            // turned off.
            tvPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(finalFileUrl);
                    params.setTitle("简历预览");
                    params.setNeedShare(false);
                    AppShareWebViewActivity.show(mContext, params);
                }
            });
            parent.addMessageContentView(view);
        }
    }

    /**
     * Returns a new list holding the logged-in user's face URL from the IM profile cache, or an
     * empty list when the profile or URL is missing. UserIconView takes the list as input.
     */
    public List<Object> getRightUserFace() {
        List<Object> rightUserIconUrls = new ArrayList<>();
        TIMUserProfile rightUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(TIMManager.getInstance().getLoginUser());
        if (rightUserProfile != null && !TextUtils.isEmpty(rightUserProfile.getFaceUrl())) {
            rightUserIconUrls.add(rightUserProfile.getFaceUrl());
        }
        return rightUserIconUrls;
    }

    /**
     * Like getRightUserFace, but for the chat partner, whose id comes from mChatLayout's ChatInfo,
     * so customizeChatLayout must have run first.
     */
    public List<Object> getLeftUserFace() {
        List<Object> leftUserIconUrls = new ArrayList<>();
        TIMUserProfile leftUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(mChatLayout.getChatInfo().getId());
        if (leftUserProfile != null && !TextUtils.isEmpty(leftUserProfile.getFaceUrl())) {
            leftUserIconUrls.add(leftUserProfile.getFaceUrl());
        }
        return leftUserIconUrls;
    }
}
