/*
 * Binds a job-communication message to its chat list card. It casts the message to
 * TIMCommunicateJobMsg and fills the avatar, job, company, contact and time views from its
 * getters. The communicate-time wording depends on which client is running. A tap on the content
 * area opens the job detail screen for the job's jobSn. The card's layout comes from
 * getVariableLayout.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.tim.TIMConfig;

import cn.cytaria.framework.utils.AppTextHelper;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class TIMCommunicateJobMsgViewHolder extends MessageItemHolder {

    public TIMCommunicateJobMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Messages of any other type change nothing, so a recycled card keeps the content of its
        // last bind.
        if (msg instanceof TIMCommunicateJobMsg) {
            TIMCommunicateJobMsg job = (TIMCommunicateJobMsg) msg;

            String contactAvatar = job.getEntContactAvatar();
            UserIconView iconView = itemView.findViewById(R.id.iv_ent_contact_people_avatar);
            // setIconUrls takes a list, so the single avatar value is wrapped in a one-element
            // list, and this happens even when the avatar is null.
            List<Object> images = new ArrayList<>();
            images.add(contactAvatar);
            iconView.setIconUrls(images);

            ((TextView) itemView.findViewById(R.id.tv_job_name_new)).setText(job.getJobName());// 职位名称
            ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(job.getJobSalary());// 职位薪资
            ((TextView) itemView.findViewById(R.id.tv_job_location)).setText(job.getJobWorkPlace());// 工作地点
            ((TextView) itemView.findViewById(R.id.tv_job_work_expr)).setText(job.getJobWorkExpr());// 工作经验
            ((TextView) itemView.findViewById(R.id.tv_job_edu_expr)).setText(job.getJobEduExpr());// 学历
            ((TextView) itemView.findViewById(R.id.tv_company_name)).setText(job.getCompanyName());// 公司名字
            TextView tvContactPeople = (TextView) itemView.findViewById(R.id.tv_ent_contact_people);// 公司联系人
            // With contact people X and identity Y the text becomes "X•Y". An empty identity shows
            // the contact name alone. A null contact name prints as "null" through String.format.
            if (!AppTextHelper.isEmpty(job.getEntContactIdentity())) {
                tvContactPeople.setText(String.format("%s•%s", job.getEntContactPeople(), job.getEntContactIdentity()));
            } else {
                tvContactPeople.setText(String.format("%s", job.getEntContactPeople()));
            }
            TextView tvCommunicateTime = (TextView) itemView.findViewById(R.id.tv_communicate_time);// 沟通时间
            // On the enterprise client the line says the other side started communication about
            // the job above. On any other client it says you started it. Both lines put the
            // communicate time first.
            if (TIMConfig.isEntClient()) {
                tvCommunicateTime.setText(String.format("%s 向您就以上职位发起沟通", job.getCommunicateTime()));
            } else {
                tvCommunicateTime.setText(String.format("%s 由你发起的沟通", job.getCommunicateTime()));
            }

            // The listener is set again on every bind, so a recycled card always opens the job
            // from its current message.
            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JobDetailActivity.show(itemView.getContext(), job.getJobSn());
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_communicate_job_msg;
    }
}
