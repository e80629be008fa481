/*
 * Shows school recruiting keywords as outlined chips, drawing the chip equal to the stored
 * selected keyword in primary color and all others in grey.
 */
package bczp.activity.ui.search.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SearchSchoolRecruitKeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null means no chip is highlighted; a new value only shows on rows bound afterwards, so the
     * caller must refresh the list.
     */
    public String mSelectKeyWord;

    public void setSelectKeyWord(String selectKeyWord) {
        mSelectKeyWord = selectKeyWord;
    }

    public String getSelectKeyWord() {
        return mSelectKeyWord;
    }

    public SearchSchoolRecruitKeyWordAdapter(List<String> data) {
        super(R.layout.search_keyword_list_school_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundTextView textView = helper.getView(R.id.tv_job_name);
        // The comparison is exact string equality, and both the stroke and the text color are set
        // in each branch, so recycled chips never keep a stale highlight.
        if (mSelectKeyWord != null && mSelectKeyWord.equals(item)) {
            textView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            textView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
        helper.setText(R.id.tv_job_name, item);
    }
}
