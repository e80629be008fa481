/*
 * Lists the user's resumes for template picking and highlights one row by its index in
 * mSelectedIndex. The index is set directly or found by serial number, and getSelectedData returns
 * the item at that index. Both setters redraw the list, so only the matching row shows the
 * selected colors and tick.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeTemplateResumeAdapter  extends BaseQuickAdapter<MyResumeItem, BaseViewHolder>{

    /**
     * Defaults to 0, so the first row shows as selected until an index is set.
     */
    private int mSelectedIndex;

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Compares String.valueOf of each resume's serial number with resumeSn and stops at the first
     * match; if none matches, the previous index is kept.
     */
    public void setSelectedResumeSn(String resumeSn){
        for(int i=0;i < getData().size();i++){
            MyResumeItem myResumeItem = getItem(i);
            if(String.valueOf(myResumeItem.getResSn()).equals(resumeSn)){
                mSelectedIndex =i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public MyResumeItem getSelectedData(){
        return getItem(mSelectedIndex);
    }

    public ResumeTemplateResumeAdapter() {
        super(R.layout.resume_template_pick_resume_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeItem item) {
        RoundConstraintLayout root = (RoundConstraintLayout)helper.getView(R.id.ll_content);

        // The selected look is decided at bind time by comparing the stored index with the
        // holder's adapter position.
        boolean isSelected = mSelectedIndex == helper.getAdapterPosition();
        if (isSelected) {
            root.getDelegate().setBackgroundColor(Color.parseColor("#F1F9FF"));
            root.getDelegate().setStrokeColor(Color.parseColor("#0378D8"));
            helper.setTextColor(R.id.tv_resume_title, Color.parseColor("#0378D8"));
            helper.setGone(R.id.iv_selected,true);
        } else {
            root.getDelegate().setBackgroundColor(Color.parseColor("#F7F9F9"));
            root.getDelegate().setStrokeColor(Color.parseColor("#F7F9F9"));
            helper.setTextColor(R.id.tv_resume_title, Color.parseColor("#333333"));
            helper.setGone(R.id.iv_selected,false);
        }

        helper.setText(R.id.tv_resume_title, "简历名称：" + item.getTitle());
    }
}
