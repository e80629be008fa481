/*
 * Lists a resume's languages in the second language row layout, combining name and level on one
 * line and showing the certificate beneath. Apart from the layout, the binding matches
 * ResumeInfoLanguageAdapter.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoLanguageAdapter2 extends BaseQuickAdapter<ResumeInfoLanguage, BaseViewHolder> {
    public ResumeInfoLanguageAdapter2(@Nullable List<ResumeInfoLanguage> data) {
        super(R.layout.resume_info_language_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoLanguage item) {
        // The result is "name (level) " with a trailing space, for example "Japanese (N2) ".
        helper.setText(R.id.tv_language, item.getName() + " (" + item.getLevel() + ") ");
        helper.setText(R.id.tv_certificate, item.getCert());
    }
}
