/*
 * Lists a resume's languages, one row per entry, with the name and level combined on one line and
 * the certificate on a second line.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoLanguageAdapter extends BaseQuickAdapter<ResumeInfoLanguage, BaseViewHolder> {
    public ResumeInfoLanguageAdapter(@Nullable List<ResumeInfoLanguage> data) {
        super(R.layout.resume_info_language_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoLanguage item) {

        // The level goes in parentheses with a trailing space, so "English" at "CET-6" shows as
        // "English (CET-6) ".
        helper.setText(R.id.tv_language, item.getName() + " (" + item.getLevel() + ") ");
        helper.setText(R.id.tv_certificate, item.getCert());
    }
}
