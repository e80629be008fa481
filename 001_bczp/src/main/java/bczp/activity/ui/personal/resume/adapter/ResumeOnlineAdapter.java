/*
 * Binds each resume to an online-resume row showing its title, kind, public/hidden toggle, review
 * status and any audit message. The name, toggle and edit views are registered for child clicks,
 * so the hosting screen reacts to taps. updateOnStatus then changes visibility by resume serial
 * number and redraws.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeOnlineAdapter extends BaseQuickAdapter<Resume, BaseViewHolder> {

    public ResumeOnlineAdapter() {
        super(R.layout.resume_online_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume item) {
        helper.setText(R.id.tv_resume_name, item.getTitle());
        helper.setText(R.id.tv_job_type, item.getJobKind());
        ToggleButton toggleButton = helper.getView(R.id.tb_open);
        // The toggle state and the label both come from isHidden: a hidden resume shows '屏蔽' with
        // the toggle off.
        if (item.isHidden()) {
            helper.setText(R.id.tv_resume_open, "屏蔽");
            toggleButton.setToggleOff();
        } else {
            helper.setText(R.id.tv_resume_open, "公开");
            toggleButton.setToggleOn();
        }
        helper.setText(R.id.tv_resume_status, item.getShowMgtSnStr());

        helper.addOnClickListener(R.id.ll_resume_name, R.id.tb_open, R.id.tv_edit);
        // A non-empty audit message shows the reason row and turns the status red; otherwise the
        // row is gone and the status is grey.
        if (AppTextHelper.isEmpty(item.getAuditMessage())) {
            helper.setGone(R.id.ll_reason, false);
            helper.setTextColor(R.id.tv_resume_status, Color.parseColor("#FF999999"));
        } else {
            helper.setGone(R.id.ll_reason, true);
            helper.setText(R.id.tv_reason, item.getAuditMessage());
            helper.setTextColor(R.id.tv_resume_status, Color.parseColor("#FFD42E2E"));
        }
    }

    /**
     * Finds the first resume whose resSn matches. Making it public hides every other resume of the
     * same job kind with a different resSn; hiding it changes only that resume. If nothing
     * matches, nothing is redrawn.
     */
    public void updateOnStatus(String resSn){
        Resume resume = null;
        for (int i = 0; i < getData().size(); i++) {
            Resume resumeTemp = getItem(i);
            if (resumeTemp.getResSn().equals(resSn)){
                if (resumeTemp.isHidden()){ //开启简历，同类型的其他简历随后屏蔽
                    resume = resumeTemp;
                    resumeTemp.setIsHidden(false);
                    break;
                }else {//关闭简历
                    resumeTemp.setIsHidden(true);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
        if (null != resume) {
            for (int i = 0; i < getData().size(); i++) {
                Resume resumeTemp = getItem(i);
                if (resumeTemp.getJobKind().equals(resume.getJobKind())
                        && !resumeTemp.getResSn().equals(resume.getResSn()) ){
                    resumeTemp.setIsHidden(true);
                }
            }
            notifyDataSetChanged();
        }
    }
}
