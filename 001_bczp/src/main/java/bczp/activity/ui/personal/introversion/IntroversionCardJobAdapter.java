/*
 * Renders each JobLogBean as a numbered row in introversion_card_job_item. convert picks one of
 * three mutually exclusive views from the JobSn value, fills the job fields only in the content
 * case, and toggles a trailing placeholder on the last row. It also registers two child click
 * targets that the adapter's item-child click listener receives.
 */
package bczp.activity.ui.personal.introversion;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 内推卡适配器
 */

public class IntroversionCardJobAdapter extends BaseQuickAdapter<IntroversionCardDetail.JobLogBean, BaseViewHolder> {

    public IntroversionCardJobAdapter(List<IntroversionCardDetail.JobLogBean> introversionCardDetailsList) {
        super(R.layout.introversion_card_job_item, introversionCardDetailsList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntroversionCardDetail.JobLogBean jobLogBean) {
        // Rows are numbered from one: adapter position 0 shows "1" and position 4 shows "5".
        baseViewHolder.setText(R.id.tv_position, String.valueOf(baseViewHolder.getAdapterPosition() + 1));
        // "-1" shows only overdue_view and "0" only loading_view; any other JobSn, including null,
        // shows the filled content_view. equals is called on the literal, so a null JobSn does not
        // throw.
        if ("-1".equals(jobLogBean.getJobSn())) {
            baseViewHolder.setVisible(R.id.content_view, false);
            baseViewHolder.setVisible(R.id.loading_view, false);
            baseViewHolder.setVisible(R.id.overdue_view, true);
        } else if ("0".equals(jobLogBean.getJobSn())) {
            baseViewHolder.setVisible(R.id.content_view, false);
            baseViewHolder.setVisible(R.id.loading_view, true);
            baseViewHolder.setVisible(R.id.overdue_view, false);
        } else {
            baseViewHolder.setVisible(R.id.content_view, true);
            baseViewHolder.setVisible(R.id.loading_view, false);
            baseViewHolder.setVisible(R.id.overdue_view, false);
            baseViewHolder.setText(R.id.tv_job_name, jobLogBean.getJobName());
            baseViewHolder.setText(R.id.tv_job_location, jobLogBean.getWorkPlace());
            baseViewHolder.setText(R.id.tv_exper_years, jobLogBean.getWorkExpr());
            baseViewHolder.setText(R.id.tv_job_learn_limited, jobLogBean.getEdu());
            baseViewHolder.setText(R.id.tv_salary, jobLogBean.getSalary());
            baseViewHolder.setText(R.id.tv_descript, jobLogBean.getNotice());
            // The new-tip badge takes the opposite of isRead.
            baseViewHolder.setGone(R.id.iv_new_tip, !jobLogBean.isRead());
            baseViewHolder.setText(R.id.tv_ent_name, jobLogBean.getEntName());
        }
        // The last row gets the opposite placeholder setting from every other row; with three
        // rows, only position 2 counts as last.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setGone(R.id.placeholder, true);
        } else {
            baseViewHolder.setGone(R.id.placeholder, false);
        }
        // Both click ids are registered on every row, including overdue and loading rows whose
        // content is hidden.
        baseViewHolder.addOnClickListener(R.id.ll_jump_jobdetail);
        baseViewHolder.addOnClickListener(R.id.ll_jump_chat);
    }
}
