/*
 * Shows company name strings in the province item layout, with the current keyword highlighted by
 * SpanableHelper.setBlueKeyWord.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeSelectCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeSelectCompanyAdapter(List<String> data) {
        super(R.layout.school_select_provice_item, data);
    }

    /**
     * Starts empty; setKeyWord does not redraw, so a new keyword shows only when rows are bound
     * again.
     */
    String mKeyWord = "";

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.provice, SpanableHelper.setBlueKeyWord(item, mKeyWord));
    }
}
