/*
 * Shows the user's resumes as a single-choice list: one selected index is kept, the row at that
 * position gets the checked box, and every change redraws all rows.
 */
package bczp.activity.ui.personal.template.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeTemplate1ResumeAdapter extends BaseQuickAdapter<MyResumeItem, BaseViewHolder> {

    private int mSelectIndex = 0;

    /**
     * Returns the resume number of the selected row; the list needs at least one row, since index
     * 0 is read even when nothing was chosen.
     */
    public int getSelectResume() {
        return getItem(mSelectIndex).getResSn();
    }

    public void setSelectIndex(int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Matches on the text form of each number, so "12" selects the row whose number is 12; with no
     * match the previous index is kept.
     */
    public void setSelectResume(String resumeSn) {
        for (int i = 0; i < getData().size(); i++) {
            if (String.valueOf(getItem(i).getResSn()).equals(resumeSn)) {
                mSelectIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public ResumeTemplate1ResumeAdapter() {
        super(R.layout.resume_template1_resume_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeItem myResume) {
        if (mSelectIndex == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.ivSelected, R.drawable.check_box1_selected);
        } else {
            helper.setImageResource(R.id.ivSelected, R.drawable.check_box1_unselected);
        }
        // The last row hides its divider line: with three rows, position 2 equals size minus one
        // and gets the divider set to gone.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.viewLine, false);
        } else {
            helper.setGone(R.id.viewLine, true);
        }
        helper.setText(R.id.tvName, myResume.getTitle());
    }
}
