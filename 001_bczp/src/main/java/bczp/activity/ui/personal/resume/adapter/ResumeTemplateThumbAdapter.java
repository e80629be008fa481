/*
 * Shows template thumbnails with one selected by index: the selected item gets a colored stroke
 * and an arrow, while the others get a cover view. setSelectedIndex stores the index and redraws,
 * and getSelectedData returns the template at that index.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateListData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

public class ResumeTemplateThumbAdapter extends BaseQuickAdapter<ResumeTemplateListData.Template, BaseViewHolder> {

    /**
     * Defaults to 0, so the first thumbnail starts as selected.
     */
    private int mSelectedIndex;

   public void setSelectedIndex(int index){
       mSelectedIndex = index;
       notifyDataSetChanged();
   }

   public ResumeTemplateListData.Template getSelectedData(){
       return getItem(mSelectedIndex);
   }

    public ResumeTemplateThumbAdapter() {
        super(R.layout.resume_template_thumb_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeTemplateListData.Template item) {

        RoundFrameLayout frameLayout = (RoundFrameLayout)helper.getView(R.id.fl_container);

        boolean isSelected = mSelectedIndex == helper.getAdapterPosition();
        // The arrow is made invisible rather than gone, so it keeps its space and every item stays
        // the same size; the cover is removed entirely when selected.
        if(isSelected){
            frameLayout.getDelegate().setStrokeColor(Color.parseColor("#0378D8"));
            helper.setVisible(R.id.iv_arrow,true);
            helper.setGone(R.id.view_cover,false);
        }else{
            frameLayout.getDelegate().setStrokeColor(Color.parseColor("#ffffff"));
            helper.setVisible(R.id.iv_arrow,false);
            helper.setGone(R.id.view_cover,true);
        }

        ImageView imageView =(ImageView)helper.getView(R.id.iv_thumb);
        // Loads the image at a fixed 136 by 200 pixel size, whatever the view's size.
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().override(136,200)).into(imageView);
    }
}
