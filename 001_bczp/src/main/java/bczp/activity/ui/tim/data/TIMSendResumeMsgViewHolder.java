/*
 * Renders a resume card in chat from a TIMSendResumeMsg. It sets the name, salary, education, age
 * and experience texts, and joins the intended job categories with " | ". It rebuilds the gold tag
 * chips in a FlowLayout and opens the resume detail screen on tap. getVariableLayout names the
 * layout that holds the looked-up ids.
 */
package bczp.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;

import cn.cytaria.framework.utils.AppCollectionHelper;

import com.nex3z.flowlayout.FlowLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

/**
 * @description: 简历消息卡片View
 */
public class TIMSendResumeMsgViewHolder extends MessageContentHolder {

    public TIMSendResumeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Any other message type is ignored and the views keep whatever they showed before.
        if (msg instanceof TIMSendResumeMsg) {
            final TIMSendResumeMsg timSendResumeMsg = (TIMSendResumeMsg) msg;

            TextView employeeName = itemView.findViewById(R.id.tv_employee_name);
            employeeName.setText(timSendResumeMsg.getName());
            TextView employeeSalary = itemView.findViewById(R.id.tv_employee_salary);
            employeeSalary.setText(timSendResumeMsg.getMoney());
            TextView employeeEduExper = itemView.findViewById(R.id.tv_employee_edu_expr);
            employeeEduExper.setText(timSendResumeMsg.getLearn());
            TextView employeeAge = itemView.findViewById(R.id.tv_employee_age);
            employeeAge.setText(timSendResumeMsg.getAge());

            TextView employeeWorkExpr = itemView.findViewById(R.id.tv_employee_work_expr);
            employeeWorkExpr.setText(timSendResumeMsg.getExprYears());
            StringBuilder jobCategoryBuilder = new StringBuilder();
            // For ["Sales", "Driver", "Cook"] the loop gives "Sales | Driver | Cook". A null or
            // empty list leaves the builder empty, so the text view is set to "" and cleared.
            if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getJobCategoryCn())) {
                for (int i = 0; i < timSendResumeMsg.getJobCategoryCn().size(); i++) {
                    if (i == 0) {//第一个不加分隔符
                        jobCategoryBuilder.append(timSendResumeMsg.getJobCategoryCn().get(i));
                    } else {//拼接分隔符
                        jobCategoryBuilder.append(" | ").append(timSendResumeMsg.getJobCategoryCn().get(i));
                    }
                }
            }
            TextView employeeIntentJob = itemView.findViewById(R.id.tv_employee_intent_job);
            employeeIntentJob.setText(jobCategoryBuilder.toString());

            FlowLayout flowLayout = itemView.findViewById(R.id.tag_gold);
            //初始的时候是进行调整一次大小的，因此如果之前已经存在内容，需要移除，不然会重复绘制，从而刷新视图后，会多出刷新前的样式
            flowLayout.removeAllViews();

            // Each tag gets a freshly inflated chip. When there are no tags the whole FlowLayout
            // is set to GONE, so no empty row takes up space.
            if (!AppCollectionHelper.isEmpty(timSendResumeMsg.getGoldTag())) {
                flowLayout.setVisibility(View.VISIBLE);
                for (String tag : timSendResumeMsg.getGoldTag()) {
                    // Inflating against flowLayout with attachToRoot false gives the chip the
                    // parent's layout params without adding it, so the explicit addView below adds
                    // it exactly once.
                    View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.app_employee_info_gold_item, flowLayout, false);
                    TextView name = view.findViewById(R.id.tv_app_employee_info_gold_item);
                    name.setText(tag);
                    flowLayout.addView(view);
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }

            // A tap sends the job serial and resume serial with type INTERVIEW to
            // ResumeDetailActivity. The values come from the message captured at this bind.
            itemView.findViewById(R.id.ll_im_chat_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                    params.setJwSn(timSendResumeMsg.getJwsn());
                    params.setResSn(timSendResumeMsg.getRessn());
                    params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                    ResumeDetailActivity.show(itemView.getContext(), params);
                }
            });

            // The bubble background is replaced on every bind, overriding whatever the base holder
            // set for msgContentFrame.
            msgContentFrame.setBackground(itemView.getContext().getDrawable(R.drawable.ic_im_chat_pic_send_user));
        }
    }

    @Override
    public int getVariableLayout() {
        // This layout must hold every view id used above, including tag_gold as a FlowLayout.
        return R.layout.tim_chat_item_resume_msg;
    }
}
