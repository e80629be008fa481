/*
 * Fills one row per work-experience entry of a resume detail with company, job, tenure, duties and
 * an optional reason for leaving. The keyword from setKeyWord is passed to the span helper in the
 * primary color for company, job and duties, and is read again on every bind. Fields are read
 * directly from the ExprClass bean rather than through getters.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeDetailBean;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailWorkAdapter extends BaseQuickAdapter<ResumeDetailBean.ExprClass, BaseViewHolder> {

    private String keyWord;

    public ResumeDetailWorkAdapter(@Nullable List<ResumeDetailBean.ExprClass> data) {
        super(R.layout.resume_detail_work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.ExprClass item) {
        helper.setText(R.id.tv_resume_work_ent, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.Company, keyWord));
        helper.setText(R.id.tv_resume_work_job_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.Job, keyWord));
        // A blank departure date marks a current job: hire "2017.07" with no departure gives
        // "2017.07 - 至今", and with "2019.12" gives "2017.07 - 2019.12".
        String date = item.hiredate + (AppTextHelper.isEmpty(item.Departuredate) ? " - 至今" : " - " + item.Departuredate);
        helper.setText(R.id.tv_resume_work_date, date);

        String contentStr = "工作内容：" + item.Content;
        SpannableString detailString = SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), contentStr, "工作内容：");
        // The duties label is styled dark grey first, and the keyword spans are then applied to
        // that styled text.
        helper.setText(R.id.tv_resume_detail_job_content, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), detailString,keyWord));
        // setGone shows the view only when its flag is true, so the leave-reason line appears only
        // when Cause is non-empty. Its text is still set on the next line either way.
        helper.setGone(R.id.tv_resume_detail_leave_reason, !AppTextHelper.isEmpty(item.Cause));
        helper.setText(R.id.tv_resume_detail_leave_reason, SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), "离职原因：" + item.Cause, "离职原因："));
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
