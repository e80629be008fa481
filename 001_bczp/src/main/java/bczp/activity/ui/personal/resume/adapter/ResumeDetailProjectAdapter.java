/*
 * Fills one row per project-experience entry of a resume detail with the project name, role, date
 * range and introduction. A search keyword set through setKeyWord is passed to the span helper in
 * the app primary color for the name, role and introduction. convert reads the keyword each time a
 * row binds, so a new keyword only appears on rows bound after it is set.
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

public class ResumeDetailProjectAdapter extends BaseQuickAdapter<ResumeDetailBean.ProjectExperListBean, BaseViewHolder> {

    private String keyWord;

    public ResumeDetailProjectAdapter(@Nullable List<ResumeDetailBean.ProjectExperListBean> data) {
        super(R.layout.resume_detail_project_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.ProjectExperListBean item) {
        helper.setText(R.id.tv_resume_project_name, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getProjectName(), keyWord));
        helper.setText(R.id.tv_resume_project_position, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getPosition(), keyWord));
        // An empty end date means the project is still running: begin "2019.03" with no end gives
        // "2019.03 - 至今" (to date), and with end "2020.05" gives "2019.03 - 2020.05".
        String date = item.getShowBegin() + (AppTextHelper.isEmpty(item.getShowEnd()) ? " - 至今" : " - " + item.getShowEnd());
        helper.setText(R.id.tv_resume_project_date, date);

        String projectIntroStr = item.getProjectIntro();
        projectIntroStr = "项目介绍：" + projectIntroStr;
        // The label prefix is styled dark grey first, and the keyword spans are then laid over
        // that result, so the introduction carries both.
        SpannableString detailString = SpanableHelper.setLightKeyWord(Color.parseColor("#333333"), projectIntroStr, "项目介绍：");
        helper.setText(R.id.tv_resume_detail_job_content, SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), detailString, keyWord));
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
