/*
 * Renders a resume's work-experience entries with the company, the job, a year/month tenure range
 * and the full duty text. It is built without a list, so rows come from data handed to the adapter
 * later. The keyword from setKeyWord is read on every bind and only reaches the company and job
 * spans.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeDetailWorkExprAdapter extends BaseQuickAdapter<Resume.ExperienceListBean, BaseViewHolder> {

    private String keyWord;

    public ResumeDetailWorkExprAdapter() {
        super(R.layout.resume_detail_work_expr_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.ExperienceListBean item) {
        helper.setText(R.id.tv_resume_work_ent, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getCompany(), keyWord));
        helper.setText(R.id.tv_resume_work_job_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getJob(), keyWord));
        // The helper is given the source pattern yyyy-MM-dd and the target yyyy/MM, so
        // "2018-06-01" is meant to show as "2018/06".
        String hiredate = AppTimeHelper.getTransformFormatDate(item.getResHireDateStr(),"yyyy-MM-dd","yyyy/MM");
        // With no departure date the range ends in "至今" (to date). Otherwise the departure date is
        // converted the same way, giving for example "2018/06 - 2021/03".
        String date = hiredate + (AppTextHelper.isEmpty(item.getResDepartureDateStr()) ? " - 至今" : " - " + AppTimeHelper.getTransformFormatDate(item.getResDepartureDateStr(),"yyyy-MM-dd","yyyy/MM"));
        helper.setText(R.id.tv_resume_work_date, date);

        // Windows (\r\n) and lone \r line breaks are normalised to \n before display, so "a\r\nb"
        // becomes "a\nb". The \r\n alternative is listed first so that a pair is replaced as one
        // break rather than producing two.
        helper.setText(R.id.tv_resume_detail_job_content, item.getContent().replaceAll("(\r\n|\r)","\n"));
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
