/*
 * Renders each theme block as a titled section that contains its own two-column grid of videos,
 * backed by a fresh inner adapter. Tapping a video collects the video ids of every video in that
 * block, in order. It then opens the detail list activity with those ids and the tapped position,
 * so the detail screen can page through the whole block.
 */
package bczp.activity.ui.entdetail.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.bean.EntVideoTheme;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class EntVideoThemeItemAdapter extends BaseQuickAdapter<EntVideoTheme.BlocksBean, BaseViewHolder> {

    public EntVideoThemeItemAdapter() {
        super(R.layout.ent_video_theme_layout_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EntVideoTheme.BlocksBean item) {
        helper.setText(R.id.tv_ent_video_title, item.getBlockName());
        RecyclerView rvThemeVideo = helper.getView(R.id.rv_ent_theme_video);
        // Disabling nested scrolling keeps the inner grid from scrolling on its own, so the outer
        // list scrolls the whole section.
        rvThemeVideo.setNestedScrollingEnabled(false);
        rvThemeVideo.setFocusableInTouchMode(false);
        rvThemeVideo.requestFocus();

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Recycled holders keep their decorations. Adding one on every bind would stack the
        // spacing each time the row is reused.
        if (rvThemeVideo.getItemDecorationCount() == 0) {
            rvThemeVideo.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(mContext, 6), UIHelper.dpToPx(mContext, 10)));
        }
        rvThemeVideo.setLayoutManager(manager);

        // A new inner adapter and click listener are created on each bind. This replaces whatever
        // a recycled holder showed before.
        final EntVideoThemeVideoItemAdapter adapter = new EntVideoThemeVideoItemAdapter();
        rvThemeVideo.setAdapter(adapter);
        adapter.setNewData(item.getVideos());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<EntVideoBaseItem> videos = new ArrayList<>();
                // The loop count comes from the block's list, but each element is read from the
                // clicked adapter's data, which was filled from that same list. The inner
                // `adapter` parameter shadows the outer local.
                for (int i = 0; i < item.getVideos().size(); i++) {
                    EntVideoTheme.BlocksBean.VideosBean videosBean = (EntVideoTheme.BlocksBean.VideosBean) adapter.getData().get(i);
                    videos.add(new EntVideoBaseItem(String.valueOf(videosBean.getVideoID())));
                }
                // Example: a block of 4 videos tapped at position 2 passes 4 ids and index 2.
                EntVideoDetailListActivity.show(mContext, videos, position);
            }
        });
    }
}
