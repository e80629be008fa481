/*
 * Renders a custom chat message that invites the user to a job as a card: a greeting line, the
 * job's fields, and buttons to apply or decline. layoutViews lays out the shared row parts (avatar
 * side, sending spinner, bubble, read label), then fills in the job fields from the
 * TIMJobInviteMsg. It looks up a local ObjectBox record keyed by the invite id and the current IM
 * account. That record is written by TIMJobInviteResultMsgViewHolder. If the record exists, the
 * buttons are disabled and the stored outcome is shown. Otherwise the buttons call TIMApi to
 * refuse, or to agree after a confirmation dialog.
 */
package bczp.activity.ui.tim.data;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMJobInviteMsgViewHolder extends MessageItemHolder {

    public TIMJobInviteMsgViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Other message types pass through untouched, so the row keeps whatever it showed before.
        if (msg instanceof TIMJobInviteMsg) {
            TIMJobInviteMsg inviteMsg = ((TIMJobInviteMsg) msg);
            // The whole card is the layout getVariableLayout returns, already inflated into the row.
            final View view = itemView;
            UserIconView leftUserIcon = view.findViewById(R.id.left_user_icon_view);
            UserIconView rightUserIcon = view.findViewById(R.id.right_user_icon_view);
            LinearLayout msgContentLinearLayout = view.findViewById(R.id.msg_content_ll);
            ProgressBar sendingProgress = view.findViewById(R.id.message_sending_pb);
            TextView tvIsRead = view.findViewById(R.id.is_read_tv);
            FrameLayout msgContentFrame = view.findViewById(R.id.msg_content_fl);
            TextView bodyTv = view.findViewById(R.id.msg_body_tv);
            ImageView ivStatus = view.findViewById(R.id.message_status_iv);
            // Own messages show the right avatar and hide the left one; received messages do the
            // opposite.
            if (msg.isSelf()) {
                leftUserIcon.setVisibility(View.GONE);
                rightUserIcon.setVisibility(View.VISIBLE);
                rightUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            } else {
                rightUserIcon.setVisibility(View.GONE);
                leftUserIcon.setVisibility(View.VISIBLE);
                leftUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }
            if (msg.isSelf()) {
                // For own messages the spinner is hidden when the status is 3 or 2, or once the
                // peer has read the message; in every other state it stays visible.
                if (msg.getStatus() == 3 || msg.getStatus() == 2 || msg.isPeerRead()) {
                    sendingProgress.setVisibility(View.GONE);
                } else {
                    sendingProgress.setVisibility(View.VISIBLE);
                }
            } else {
                sendingProgress.setVisibility(View.GONE);
            }
            if (msg.isSelf()) {
                bodyTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_color_white));
                // The bundled drawable is the fallback when no custom bubble is set or it has no
                // constant state; newDrawable gives this row its own instance instead of sharing
                // one drawable object across rows.
                if (properties.getRightBubble() == null || properties.getRightBubble().getConstantState() == null) {
                    msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_send_user_blue);
                } else {
                    msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                }
            } else {
                bodyTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_666666));
                if (properties.getLeftBubble() == null || properties.getLeftBubble().getConstantState() == null) {
                    msgContentFrame.setBackgroundResource(R.drawable.ic_im_chat_pic_receiver_user);
                } else {
                    msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                    msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());
                }
            }
            // Removing and re-adding the bubble puts it last for own messages and first for
            // received ones, so it sits next to the visible avatar; removing first keeps the
            // bubble from being added twice.
            if (msg.isSelf()) {
                msgContentLinearLayout.removeView(msgContentFrame);
                msgContentLinearLayout.addView(msgContentFrame);
            } else {
                msgContentLinearLayout.removeView(msgContentFrame);
                msgContentLinearLayout.addView(msgContentFrame, 0);
            }
            msgContentLinearLayout.setVisibility(View.VISIBLE);
            //显示是否已读回执
            if (msg.isSelf()) {
                //对于发送方消息，才显示是否已读回执
                tvIsRead.setVisibility(View.VISIBLE);
                // The cast needs the read label's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) tvIsRead.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                tvIsRead.setLayoutParams(layoutParams);
                if (msg.isPeerRead()) {
                    tvIsRead.setText(R.string.has_read);
                } else {
                    tvIsRead.setText(R.string.unread);
                }
            } else {
                tvIsRead.setVisibility(View.GONE);
            }
            // This check runs after the read-label logic and overrides it: status 3 hides the
            // label and shows the status icon, and any other status restores the label's
            // visibility by the same own-message rule.
            if (msg.getStatus() == 3) {
                tvIsRead.setVisibility(View.GONE);
                ivStatus.setVisibility(View.VISIBLE);
            } else {
                ivStatus.setVisibility(View.GONE);
                if (msg.isSelf()) {
                    tvIsRead.setVisibility(View.VISIBLE);
                } else {
                    tvIsRead.setVisibility(View.GONE);
                }
            }
            // Only the job name is placed into the fixed greeting; the other fields fill their own
            // text views below.
            bodyTv.setText(String.format("Hi，我们正在急招【%s】,觉得您很适合我们公司，诚邀您加入我们的团队~", inviteMsg.getJobName()));

            TextView tvJobName = view.findViewById(R.id.tv_job_name);
            tvJobName.setText(inviteMsg.getJobName());

            TextView tvJobSalary = view.findViewById(R.id.tv_job_salary);
            tvJobSalary.setText(inviteMsg.getMoney());

            TextView tvCompanyName = view.findViewById(R.id.tv_company_name);
            tvCompanyName.setText(inviteMsg.getEntName());

            TextView tvJobLocation = view.findViewById(R.id.tv_job_location);
            tvJobLocation.setText(inviteMsg.getWorkplace());

            TextView tvJobWorkExpr = view.findViewById(R.id.tv_job_work_expr);
            tvJobWorkExpr.setText(inviteMsg.getExpr());

            TextView tvJobEduExpr = view.findViewById(R.id.tv_job_edu_expr);
            tvJobEduExpr.setText(inviteMsg.getLearn());

            TextView llActionRefuseInvitation = view.findViewById(R.id.ll_action_refuse_invitation);
            TextView llActionApplyInvitation = view.findViewById(R.id.ll_action_apply_invitation);
            TextView tvInvitationResult = view.findViewById(R.id.tv_invitation_result);
            // The record's name is the invite id as a string, so invite 42 matches name "42",
            // narrowed to the logged-in IM account; findFirst returns null when the user has not
            // yet acted on this invite.
            IMMessageVisitEntity visitEntity = ObjectBox.get().boxFor(IMMessageVisitEntity.class).query().equal(IMMessageVisitEntity_.name, String.valueOf(inviteMsg.getEntInviteId())).equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
            if (visitEntity != null) {
                tvInvitationResult.setVisibility(View.VISIBLE);
                // Listeners are cleared because the row is rebound for different messages, and a
                // reused row could otherwise keep another invite's buttons active.
                llActionApplyInvitation.setOnClickListener(null);
                llActionRefuseInvitation.setOnClickListener(null);
                // A count of 1 is what the result holder stores for an agreed invite; any other
                // count is shown as not interested.
                if (visitEntity.getCount() == 1) {
                    tvInvitationResult.setText("已投递简历");
                } else {
                    tvInvitationResult.setText("已标记不感兴趣");
                }
            } else {
                tvInvitationResult.setVisibility(View.GONE);
                llActionRefuseInvitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declines with a fixed reason text; the card stays actionable until a
                        // result record for this invite is stored locally.
                        TIMApi.refuseInvitation(inviteMsg.getEntInviteId(), "不感兴趣");
                    }
                });
                llActionApplyInvitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(itemView.getContext());
                        confirmDialog.title("请确认");
                        confirmDialog.content("是否投递简历");
                        // The first callback only closes the dialog; the second closes it and then
                        // sends the agreement with the invite id, resume SN and job SN.
                        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                confirmDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                confirmDialog.dismiss();
                                TIMApi.agreeInvitation(inviteMsg.getEntInviteId(), inviteMsg.getResSn(), inviteMsg.getJobSn());
                            }
                        });
                        confirmDialog.show();
                    }
                });
            }

            // A tap on the card outside the buttons opens the job detail for this job SN.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobDetailActivity.show(itemView.getContext(), inviteMsg.getJobSn());
                }
            });

        }

    }

    /**
     * The whole row: layoutViews fills it in.
     */
    @Override
    public int getVariableLayout() {
        // Supplies the card layout; every view id looked up in layoutViews must exist in it.
        return R.layout.tim_chat_item_job_invite_msg;
    }
}
