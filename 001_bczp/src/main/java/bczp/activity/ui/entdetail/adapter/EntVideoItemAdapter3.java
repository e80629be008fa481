/*
 * Binds each video item to a row showing cover, title, duration and a category label. The label is
 * shown only when the category text is non-empty. The adapter starts with no data, so the caller
 * supplies the list later.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EntVideoItem;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntVideoItemAdapter3 extends BaseQuickAdapter<EntVideoItem, BaseViewHolder> {

    public EntVideoItemAdapter3() {
        super(R.layout.ent_video_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntVideoItem item) {
        ImageView ivCover = helper.getView(R.id.iv_ent_video_cover);
        Glide.with(mContext).load(item.getCoverURL()).into(ivCover);
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        helper.setText(R.id.tv_ent_video_time, item.getDuration());
        // The label is hidden with setVisible(false), which keeps its space in the layout rather
        // than collapsing it.
        if (!AppTextHelper.isEmpty(item.getCate())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }
    }
}
