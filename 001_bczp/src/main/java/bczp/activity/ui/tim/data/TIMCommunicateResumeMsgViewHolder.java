/*
 * Binds a resume-communication message to its chat list card, showing only the attached job: name,
 * salary, company, location, work experience and education, all read from TIMSendJobMsg getters. A
 * message with no job hides the item. A tap on the content opens the job detail screen for that
 * job's SN.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMCommunicateResumeMsgViewHolder extends MessageItemHolder {

    public TIMCommunicateResumeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Messages of other types change nothing, so the card keeps its previous state.
        if (msg instanceof TIMCommunicateResumeMsg) {
            TIMCommunicateResumeMsg resume = ((TIMCommunicateResumeMsg) msg);
            // Both branches set visibility explicitly because the item view is reused. Without the
            // VISIBLE calls, a card hidden for a job-less message would stay hidden for a later
            // message that has a job.
            if (resume.getJob() != null) {
                itemView.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                // Declared final so the click listener below can capture it.
                final TIMSendJobMsg imChatSendJob = resume.getJob();
                ((TextView) itemView.findViewById(R.id.tv_job_name)).setText(imChatSendJob.getJobName());// 职位名称
                ((TextView) itemView.findViewById(R.id.tv_job_salary)).setText(imChatSendJob.getMoney());// 职位薪资
                ((TextView) itemView.findViewById(R.id.tv_company_name)).setText(imChatSendJob.getCompanyName());// 公司名字
                ((TextView) itemView.findViewById(R.id.tv_job_location)).setText(imChatSendJob.getWorkplace());// 就业地点
                ((TextView) itemView.findViewById(R.id.tv_job_work_expr)).setText(imChatSendJob.getExpr());// 工作经验
                ((TextView) itemView.findViewById(R.id.tv_job_edu_expr)).setText(imChatSendJob.getLearn());// 学历
                itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JobDetailActivity.show(itemView.getContext(), imChatSendJob.getJobSN());
                    }
                });
            } else {
                // Both the item and its content area are hidden, so no empty card takes up space
                // in the list.
                itemView.setVisibility(View.GONE);
                itemView.findViewById(R.id.ll_content).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_communicate_resume_msg;
    }
}
