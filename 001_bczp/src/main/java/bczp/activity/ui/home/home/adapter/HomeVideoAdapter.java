/*
 * Binds company video entries to a card showing the company name, the video title and a cover
 * image loaded through AppImageHelper. Clicks on the video view and on the title are registered as
 * child clicks. The host receives them through the base adapter's child-click listener rather than
 * handling them here.
 */
package bczp.activity.ui.home.home.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EntVideoItem;

import cn.cytaria.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页企业视频 adapter
 */
public class HomeVideoAdapter extends BaseQuickAdapter<EntVideoItem, BaseViewHolder> {
    public HomeVideoAdapter(List<EntVideoItem> data) {
        super(R.layout.home_fragment_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntVideoItem item) {

        helper.setText(R.id.tv_ent_name, item.getEntName());
        helper.setText(R.id.tv_ent_video_title, item.getTitle());

        ImageView mImageView = helper.getView(R.id.iv_ent_video_cover);
        AppImageHelper.setImageViewSrc(mContext, mImageView, item.getCoverURL());

        /**
         * 绑定事件
         */
        helper.addOnClickListener(R.id.app_video_view);
        helper.addOnClickListener(R.id.tv_ent_video_title);
    }
}
