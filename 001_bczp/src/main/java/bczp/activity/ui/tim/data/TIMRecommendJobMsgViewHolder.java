/*
 * Binds a TIMRecommendJobMsg into a chat card showing job, salary, company, location, experience
 * and education, and lets the user refuse or agree. The user's decision is kept in the ObjectBox
 * IMMessageVisitEntity box, keyed by the recommendation id as name plus the current IM account id.
 * This holder reads that record on each bind and writes a count of 0 on refusal, while
 * TIMRecommendJobResultMsgViewHolder writes a count of 1. Agreeing only posts the message on an
 * event bus for handling elsewhere.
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
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMRecommendJobMsgViewHolder extends MessageItemHolder {
    public TIMRecommendJobMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the views untouched.
        if (msg instanceof TIMRecommendJobMsg) {
            TIMRecommendJobMsg data = (TIMRecommendJobMsg) msg;

            TextView tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvJobName.setText(data.getJobName());
            TextView tvJobSalary = itemView.findViewById(R.id.tv_job_salary);
            tvJobSalary.setText(data.getMoney());
            TextView tvEntName = itemView.findViewById(R.id.tv_company_name);
            tvEntName.setText(data.getEntName());
            TextView tvJobLocation = itemView.findViewById(R.id.tv_job_location);
            tvJobLocation.setText(data.getWorkplace());
            TextView tvJobWorkExpr = itemView.findViewById(R.id.tv_job_work_expr);
            tvJobWorkExpr.setText(data.getExprYears());
            TextView tvJobEduExpr = itemView.findViewById(R.id.tv_job_edu_expr);
            tvJobEduExpr.setText(data.getLearn());
            ImageView ivEntLogo = itemView.findViewById(R.id.iv_company_logo);
            // Loads the contact logo with a circle crop and shows the default enterprise logo as a
            // placeholder until the image is ready.
            GlideApp.with(ivEntLogo.getContext())
                    .load(data.getContactLogo())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivEntLogo);
            TextView tvEntContact = itemView.findViewById(R.id.tv_ent_contact_info);
            // When a contact position is present, the line shows the contact person and the
            // position joined by a fixed separator. Otherwise it falls back to the company name
            // followed by a space.
            if (!AppTextHelper.isEmpty(data.getContactPosition())) {
                tvEntContact.setText(String.format("%s \u00b7 %s",
                        data.getContactPeople(),
                        data.getContactPosition()));
            } else {
                tvEntContact.setText(String.format("%s ",
                        data.getEntName()));
            }
            LinearLayout layout = itemView.findViewById(R.id.ll_send_time);
            // The send-time row is hidden on the enterprise client. On other clients it shows the
            // formatted recommend date ahead of a fixed sentence.
            if (TIMConfig.isEntClient()) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                TextView tvTime = itemView.findViewById(R.id.tv_send_time);
                tvTime.setText(String.format("%s \u5411\u4f60\u5c31\u4ee5\u4e0a\u804c\u4f4d\u53d1\u8d77\u9080\u8bf7",
                        AppTimeHelper.millis2String(data.getRecommendDate())));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobDetailActivity.show(itemView.getContext(), data.getJobSn());
                }
            });
            TextView tvTip = itemView.findViewById(R.id.tv_tip);
            // Nulls become empty strings because String.replace throws on a null receiver or a
            // null replacement. The fixed placeholder text inside info is then replaced by the job
            // name.
            String info = data.getInfo() == null ? "" : data.getInfo();
            String jobName = data.getJobName() == null ? "" : data.getJobName();
            tvTip.setText(info.replace("\u804c\u4f4d\u540d", jobName));
            TextView tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserName.setText(AppAccountHelper.getIMSendUserName());
            TextView tvAgree = itemView.findViewById(R.id.tv_agree);
            TextView tvRefuse = itemView.findViewById(R.id.tv_refuse);
            TextView tvResult = itemView.findViewById(R.id.tv_action_result);
            // Looks up the stored decision for this recommendation and the current account.
            // findFirst returns null when no record exists.
            Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get()
                    .boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity messageEntity =
                    imMessageVisitEntityBox.query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(data.getID()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
            // Holders are reused while scrolling, so a card bound earlier could still carry the
            // refuse and agree handlers, and this branch clears them. A count of 1 selects the
            // first result text, and any other count, including the 0 the refuse handler stores,
            // selects the second.
            if (messageEntity != null) {
                tvResult.setVisibility(View.VISIBLE);
                tvRefuse.setOnClickListener(null);
                tvAgree.setOnClickListener(null);
                if (messageEntity.getCount() == 1) {
                    tvResult.setText("\u5df2\u6295\u9012\u7b80\u5386");
                } else {
                    tvResult.setText("\u5df2\u6807\u8bb0\u4e0d\u611f\u5174\u8da3");
                }
            } else {
                // For an undecided card the result label must be hidden explicitly, because a
                // reused holder may have shown it for another card.
                tvResult.setVisibility(View.GONE);
                tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Notifies the server through TIMApi and stores the refusal with count 0
                        // so later binds show the decided state. It then updates the card at once
                        // and drops both handlers so a second tap cannot repeat the request.
                        TIMApi.refuseRecommend(data);
                        IMMessageVisitEntity entity = new IMMessageVisitEntity();
                        entity.setName(String.valueOf(data.getID()));
                        entity.setAccountId(AppAccountHelper.getIMID());
                        entity.setCount(0);
                        imMessageVisitEntityBox.put(entity);
                        tvResult.setText("\u5df2\u6807\u8bb0\u4e0d\u611f\u5174\u8da3");
                        tvResult.setVisibility(View.VISIBLE);
                        tvRefuse.setOnClickListener(null);
                        tvAgree.setOnClickListener(null);
                    }
                });
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the whole message on the im_request_recommend channel. Nothing is
                        // stored here, so the card stays actionable until a count record appears.
                        LiveEventBus.get("im_request_recommend").post(data);
                    }
                });
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_recommend_msg;
    }
}
