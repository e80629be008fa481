/*
 * Shows company videos with a plain centre-cropped cover, duration, title and optional category.
 * The first row shows a spacer stub, chosen by adapter position.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntVideoItemAdapter extends BaseQuickAdapter<EntDetailBean.VideoDataBean, BaseViewHolder> {
    public EntVideoItemAdapter(List<EntDetailBean.VideoDataBean> data) {
        super(R.layout.ent_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.VideoDataBean item) {
        // Adapter position can differ from layout position while updates are pending, and it is -1
        // when there is none; both cases hide the spacer.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView cover = helper.getView(R.id.iv_ent_video_cover);
        // The cover has no placeholder and no rounded corners.
        Glide.with(mContext).load(item.getCoverUrl()).centerCrop().into(cover);

        helper.setText(R.id.tv_ent_video_time, item.getDuration());
        helper.setText(R.id.tv_ent_video_title, item.getTitle());

        // An empty category makes the label invisible but keeps its space.
        if (!AppTextHelper.isEmpty(item.getCate())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);

        }
    }
}
