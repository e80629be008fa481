/*
 * Binds a job-invitation chat message onto its card. layoutVariableViews fills the job, salary,
 * company, workplace, experience and education texts. It also loads the contact avatar as a
 * circle, builds the contact line, and makes a tap on the content area open job detail for the
 * message's job serial. getVariableLayout supplies the layout whose view ids all these lookups
 * depend on.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.tim.TIMConfig;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMSendJobMsgViewHolder extends MessageContentHolder {

    public TIMSendJobMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Only TIMSendJobMsg is bound; any other message type leaves the card's views as they
        // were.
        if (msg instanceof TIMSendJobMsg) {
            final TIMSendJobMsg imChatSendJob = (TIMSendJobMsg) msg;

            TextView jobName = itemView.findViewById(R.id.tv_job_name);
            jobName.setText(imChatSendJob.getJobName());
            TextView jobSalary = itemView.findViewById(R.id.tv_job_salary);
            jobSalary.setText(imChatSendJob.getMoney());

            TextView companyName = itemView.findViewById(R.id.tv_company_name);
            companyName.setText(imChatSendJob.getCompanyName());

            TextView jobLocation = itemView.findViewById(R.id.tv_job_location);
            jobLocation.setText(imChatSendJob.getWorkplace());

            TextView jobWorkExpr = itemView.findViewById(R.id.tv_job_work_expr);
            jobWorkExpr.setText(imChatSendJob.getExpr());
            TextView jobEduExpr = itemView.findViewById(R.id.tv_job_edu_expr);
            jobEduExpr.setText(imChatSendJob.getLearn());

            ImageView companyLogo = itemView.findViewById(R.id.iv_company_logo);
            // The placeholder logo shows while the avatar loads, and CircleCrop trims the loaded
            // bitmap to a circle before it reaches the ImageView.
            GlideApp.with(App.getContext())
                    .load(imChatSendJob.getEntContactAvatar())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(companyLogo);

            TextView entContactInfo = itemView.findViewById(R.id.tv_ent_contact_info);
            // A non-empty identity is joined with a middle dot, so people "X" and identity "Y"
            // give "X · Y". Otherwise only the name followed by a space is shown, so no dangling
            // separator appears.
            if (!AppTextHelper.isEmpty(imChatSendJob.getEntContactIdentity())) {
                entContactInfo.setText(String.format("%s · %s", imChatSendJob.getEntContactPeople(), imChatSendJob.getEntContactIdentity()));
            } else {
                entContactInfo.setText(String.format("%s ", imChatSendJob.getEntContactPeople()));
            }

            LinearLayout sendTimeContainer = itemView.findViewById(R.id.ll_send_time);
            // Both branches set visibility explicitly, so if this holder is bound again the row
            // cannot keep the state from an earlier bind.
            if (TIMConfig.isEntClient()) {//企业版不显示
                sendTimeContainer.setVisibility(View.GONE);
            } else {//个人APP显示
                sendTimeContainer.setVisibility(View.VISIBLE);
                TextView sendTime = itemView.findViewById(R.id.tv_send_time);
                sendTime.setText(String.format("%s 向你就以上职位发起邀请", imChatSendJob.getSendTime()));
            }

            // The listener is replaced on each bind and captures this message, so a tap always
            // opens the job serial of the message currently shown.
            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobDetailActivity.show(itemView.getContext(), imChatSendJob.getJobSN());
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        // This layout must contain every view id looked up in layoutVariableViews, or findViewById
        // returns null and setText throws.
        return R.layout.tim_chat_item_job_msg;
    }
}
