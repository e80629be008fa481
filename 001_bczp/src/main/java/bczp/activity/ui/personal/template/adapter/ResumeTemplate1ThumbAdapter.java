/*
 * Shows template thumbnails and marks the one whose product id matches the stored selection; the
 * selection is held as an object rather than a position, so matching is done by id each time rows
 * are drawn.
 */
package bczp.activity.ui.personal.template.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.template.bean.Template1Product;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeTemplate1ThumbAdapter extends BaseQuickAdapter<Template1Product, BaseViewHolder> {

    Template1Product mSelectData;

    public void setSelectData(Template1Product data) {
        this.mSelectData = data;
        notifyDataSetChanged();
    }

    /**
     * Finds the selected product's position by id; both a null selection and an id absent from the
     * list return 0, so callers get the first position.
     */
    public int getSelectedIndex() {
        if (mSelectData == null) {
            return 0;
        } else {
            for (int i = 0; i < getData().size(); i++) {
                if (getItem(i).getProductId() == mSelectData.getProductId()) {
                    return i;
                }
            }
            return 0;
        }
    }

    public ResumeTemplate1ThumbAdapter() {
        super(R.layout.resume_template1_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Template1Product template1Product) {
        // Only the matching row shows the check mark and the llContent block; the else branch
        // hides them again on recycled rows.
        if (mSelectData != null && mSelectData.getProductId() == template1Product.getProductId()) {
            helper.setVisible(R.id.ivSelected, true);
            helper.setVisible(R.id.llContent, true);
        } else {
            helper.setVisible(R.id.ivSelected, false);
            helper.setVisible(R.id.llContent, false);
        }
        ImageView ivContent = (ImageView) helper.getView(R.id.ivContent);
        Glide.with(mContext).load(template1Product.getCover()).into(ivContent);
    }
}
