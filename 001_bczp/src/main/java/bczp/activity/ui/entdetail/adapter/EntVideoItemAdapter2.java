/*
 * Binds each "other video" entry to a row showing its cover, duration, title and an optional
 * category label. The row whose video id equals the id stored by setSelectVideoID shows the
 * play-state view and a primary-colour title. setSelectVideoID only stores the id, so the
 * highlight moves only when rows are bound again after the call.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EntVideoDetail;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntVideoItemAdapter2 extends BaseQuickAdapter<EntVideoDetail.OtherVideoInfoBean, BaseViewHolder> {

    /**
     * Compared against each item's video id during binding; while it is null, no item matches,
     * because equals with a null argument returns false.
     */
    public String mSelectVideoID;

    public void setSelectVideoID(String videoID) {
        this.mSelectVideoID = videoID;
    }

    public EntVideoItemAdapter2(List<EntVideoDetail.OtherVideoInfoBean> data) {
        super(R.layout.ent_video_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntVideoDetail.OtherVideoInfoBean item) {
        // In this adapter library, setGone(id, true) makes the view visible and false sets it
        // GONE. So only the first row shows the stub view. Both branches are needed because
        // recycled holders keep the state from their previous row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView ivCover = helper.getView(R.id.iv_ent_video_cover);
        Glide.with(mContext).load(item.getCoverURL()).centerCrop().into(ivCover);
        helper.setText(R.id.tv_ent_video_time, item.getDuration());
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        // getVideoId() is dereferenced, so an item with a null video id would throw here.
        if (item.getVideoId().equals(mSelectVideoID)) {
            helper.setVisible(R.id.ll_ent_video_play_state, true);
            helper.setTextColor(R.id.tv_ent_video_title, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            helper.setVisible(R.id.ll_ent_video_play_state, false);
            helper.setTextColor(R.id.tv_ent_video_title, ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // Each branch resets visibility, so a recycled row never keeps a stale category from a
        // previous item.
        if (!AppTextHelper.isEmpty(item.getCate())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }
    }
}
