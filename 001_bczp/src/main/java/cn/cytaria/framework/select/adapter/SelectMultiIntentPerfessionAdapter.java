/*
 * Draws each JobCategory as one text cell whose colors show whether it is selected. Two selection
 * states are kept. The first is a list of chosen categories, matched by uid against the item's
 * sub-categories. The second is one current category, matched by name against the item itself.
 * convert paints the default colors first, then the sub-category highlight, then the
 * current-category highlight, so the later match wins.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentPerfessionAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    /**
     * Matched by name, not uid, in convert; null means there is no current category.
     */
    private JobCategory mSelectJobCategory;
    private ArrayList<JobCategory> mSelectJobCategories = new ArrayList<>();

    public SelectMultiIntentPerfessionAdapter(List<JobCategory> data) {
        super(R.layout.select_intent_pefression_item, data);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show at the next bind.
     */
    public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategories) {
        mSelectJobCategories = selectJobCategories;
    }

    public ArrayList<JobCategory> getSelectJobCategorys(){
        return mSelectJobCategories;
    }

    public void setSelectJobCategory(JobCategory selectJobCategory) {
        mSelectJobCategory = selectJobCategory;
    }

    public JobCategory getSelectJobCategory() {
        return mSelectJobCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        // Defaults are reset on every bind because view holders are reused; without this a
        // recycled cell keeps an old highlight.
        helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#666666"));
        helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
        if (!mSelectJobCategories.isEmpty()) {
            // Highlight the category if any selected job belongs to its sub categories
            outer:
            for (JobCategory jobCategory : mSelectJobCategories) {
                // getSub never returns null, so an item with no sub-categories never matches. For
                // example, selected uid 12 against subs 10, 11 and 12 matches at the third, and
                // break outer stops both loops.
                for (JobCategory jobCategory2 : item.getSub()) {
                    if (jobCategory2.getUid() == jobCategory.getUid()) {
                        helper.setTextColor(R.id.tv_intent_perfession, mContext.getResources().getColor(R.color.app_primary_color));
                        helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
                        break outer;
                    }
                }
            }
        }
        // Runs after the sub-category check, so the white background here replaces the grey one
        // set above.
        if(mSelectJobCategory!=null && mSelectJobCategory.getName().equals(item.getName())){
            helper.setTextColor(R.id.tv_intent_perfession, mContext.getResources().getColor(R.color.app_primary_color));
            helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_intent_perfession, item.getName());
    }
}
