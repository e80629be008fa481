/*
 * Draws a numbered round badge for each resume, numbered from 1 by adapter position. The badge at
 * mSelectPosition gets inverted colours: white fill with primary-colour text, while the others get
 * primary fill with white text.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeManageIndicatorAdapter extends BaseQuickAdapter<Resume, BaseViewHolder> {

    /**
     * Starts at 0, so the first badge is highlighted until the selection changes.
     */
    private int mSelectPosition = 0;

    public ResumeManageIndicatorAdapter(List<Resume> data) {
        super(R.layout.resume_manage_indicator_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume item) {
        RoundTextView roundTextView = helper.getView(R.id.tv_number);
        if (helper.getAdapterPosition() == mSelectPosition){
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color_white));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        }else {
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_color_white));
        }
        roundTextView.setText(String.valueOf(helper.getAdapterPosition()+1));
    }

    /**
     * Only stores the index; the badges repaint with the new colours after the caller notifies the
     * adapter.
     */
    public void setSelectPosition(int selectPosition){
        mSelectPosition = selectPosition;
    }

    public int getSelectPosition(){
        return mSelectPosition;
    }
}
