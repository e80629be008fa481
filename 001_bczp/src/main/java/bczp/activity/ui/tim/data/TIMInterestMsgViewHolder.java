/*
 * Draws a TIMInterestMsg as a job card in the chat list and tracks whether the user has answered
 * it. Text views show the message fields, Glide loads the logo, and tapping the card opens the job
 * detail page. The answer is kept in a local ObjectBox IMMessageVisitEntity keyed by message id
 * and current IM account. With no record, or with count 3, the agree and refuse buttons are live;
 * otherwise fixed result text takes their place.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.fragment.TIMInterestRefuseDialog;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMInterestMsgViewHolder extends MessageItemHolder {

    public TIMInterestMsgViewHolder(View v) {
        super(v);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_interest_msg;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        if (msg instanceof TIMInterestMsg) {
            final TIMInterestMsg timInterestMsg = (TIMInterestMsg) msg;
            ((TextView) itemView.findViewById(R.id.tv_job_name)).setText(timInterestMsg.getJobName());
            ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(timInterestMsg.getMoney());
            ((TextView) itemView.findViewById(R.id.tv_company_name)).setText(timInterestMsg.getEntName());
            ((TextView) itemView.findViewById(R.id.tv_job_location)).setText(timInterestMsg.getWorkplace());
            ((TextView) itemView.findViewById(R.id.tv_job_work_expr)).setText(timInterestMsg.getExprYears());
            ((TextView) itemView.findViewById(R.id.tv_job_edu_expr)).setText(timInterestMsg.getLearn());
            ImageView logo = itemView.findViewById(R.id.iv_company_logo);
            // Shows the default company logo while loading and crops the contact logo to a circle.
            GlideApp.with(itemView.getContext()).load(timInterestMsg.getContactLogo())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(logo);
            TextView contactInfo = itemView.findViewById(R.id.tv_ent_contact_info);
            // With a contact position the line reads "name · position". Without one it falls back
            // to the company name plus a trailing space, and the contact name is not shown.
            if (!AppTextHelper.isEmpty(timInterestMsg.getContactPosition())) {
                contactInfo.setText(String.format("%s · %s", timInterestMsg.getContactPeople(), timInterestMsg.getContactPosition()));
            } else {
                contactInfo.setText(String.format("%s ", timInterestMsg.getEntName()));
            }
            LinearLayout sendTimeLayout = itemView.findViewById(R.id.ll_send_time);
            // The invitation time line appears only outside the enterprise client. Visibility is
            // set in both branches because a recycled row keeps its previous state.
            if (TIMConfig.isEntClient()) {
                sendTimeLayout.setVisibility(View.GONE);
            } else {
                sendTimeLayout.setVisibility(View.VISIBLE);
                TextView sendTimeText = itemView.findViewById(R.id.tv_send_time);
                sendTimeText.setText(String.format("%s 向你就以上职位发起邀请", AppTimeHelper.millis2String(timInterestMsg.getRecommendDate())));
            }
            // Set again on every bind, so a recycled row opens the job of the message it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobDetailActivity.show(itemView.getContext(), timInterestMsg.getJobSn());
                }
            });
            TextView tip = itemView.findViewById(R.id.tv_tip);
            // A null info or job name becomes "" so that replace cannot throw. Each 职位名
            // placeholder is then swapped for the job name: info "职位名急招" with job "Java" gives
            // "Java急招".
            String info = timInterestMsg.getInfo() == null ? "" : timInterestMsg.getInfo();
            String jobName = timInterestMsg.getJobName() == null ? "" : timInterestMsg.getJobName();
            tip.setText(info.replace("职位名", jobName));
            TextView userName = itemView.findViewById(R.id.tv_user_name);
            userName.setText(AppAccountHelper.getIMSendUserName());
            TextView agree = itemView.findViewById(R.id.tv_agree);
            TextView refuse = itemView.findViewById(R.id.tv_refuse);
            TextView actionResult = itemView.findViewById(R.id.tv_action_result);

            // This query runs on every bind. findFirst returns the first record that matches both
            // the message id as a string and the current IM account, or null if none does.
            Box<IMMessageVisitEntity> messageBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity visitEntity = messageBox.query()
                    .equal(IMMessageVisitEntity_.name, String.valueOf(timInterestMsg.getID()))
                    .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                    .build()
                    .findFirst();
            // Count 3 is treated like no record, so the buttons stay active. The result text is
            // hidden here and shown in the else branch, so a recycled row never shows another
            // message's result.
            if (visitEntity == null || visitEntity.getCount() == 3) {
                actionResult.setVisibility(View.GONE);
                refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TIMInterestRefuseDialog refuseDialog = new TIMInterestRefuseDialog(itemView.getContext());
                        refuseDialog.setTIMInterestMsg(timInterestMsg);
                        refuseDialog.setOnRefuseListener(new TIMInterestRefuseDialog.OnRefuseListener() {
                            @Override
                            public void onRefuse() {
                                refuseDialog.dismiss();
                                // Refusing stores a record with count 0 for this message and
                                // account, which the next bind reads through the else branch.
                                // Until then the row is updated in place.
                                IMMessageVisitEntity newEntiy = new IMMessageVisitEntity();
                                newEntiy.setName(String.valueOf(timInterestMsg.getID()));
                                newEntiy.setAccountId(AppAccountHelper.getIMID());
                                newEntiy.setCount(0);
                                messageBox.put(newEntiy);
                                actionResult.setText("已标记不感兴趣");
                                actionResult.setVisibility(View.VISIBLE);
                                // Clearing both listeners blocks a second answer from this row
                                // until it is bound again.
                                refuse.setOnClickListener(null);
                                agree.setOnClickListener(null);
                            }
                        });
                        refuseDialog.show();
                    }
                });
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing only posts the message on the im_request_interest bus. This
                        // holder writes no record here, and the buttons stay live after the tap.
                        LiveEventBus.get("im_request_interest").post(timInterestMsg);
                    }
                });
            } else {
                // An answered message shows its result and loses both button listeners.
                actionResult.setVisibility(View.VISIBLE);
                refuse.setOnClickListener(null);
                agree.setOnClickListener(null);
                // Count 1 shows the résumé-sent text. Any other stored count, including the 0
                // written on refusal, shows the not-interested text.
                if (visitEntity.getCount() == 1) {
                    actionResult.setText("已投递简历");
                } else {
                    actionResult.setText("已标记不感兴趣");
                }
            }
        }
    }
}
