/*
 * Binds explore-shop videos to search result rows. Each row shows the company logo, short name,
 * description with the search keyword highlighted, open job count, and an inline GSYVideoPlayer
 * view. Callers set keyWord before rows are bound. Each bind configures the row's player with the
 * shared TAG and its layout position, and auto-starts only the row at position 0. mHasVideo
 * becomes true once any player reports prepared. Clicks on ll_job_count go to the adapter's
 * item-child click listener.
 */
package bczp.activity.ui.discovery.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.widget.video.AppVideoView;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 探店搜索
 */
public class ExploreShopSearchAdapter extends BaseQuickAdapter<ExploreShopData.Video, BaseViewHolder> {

    public static final String TAG = "ExploreShopSearchAdapter";

    /**
     * Keyword highlighted in descriptions, empty by default. It is read at bind time, so a new
     * value only shows on rows bound afterwards.
     */
    public String keyWord = "";
    /**
     * Set to true by the first player that reaches onPrepared. Nothing in this class resets it.
     */
    public boolean mHasVideo;

    public ExploreShopSearchAdapter() {
        super(R.layout.explore_shop_search_tiem);
    }

    public void setKeyWord(String keyword) {
        keyWord = keyword;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public boolean isHasVideo() {
        return mHasVideo;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExploreShopData.Video video) {
        ImageView ivEntLogo = baseViewHolder.getView(R.id.iv_ent_logo);
        // The placeholder shows while the logo loads.
        GlideApp.with(mContext).load(video.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(ivEntLogo);

        baseViewHolder.setText(R.id.tv_ent_name, video.getEntShortName());
        // SpanableHelper colors the matches of keyWord inside the description.
        baseViewHolder.setText(R.id.tv_content, SpanableHelper.setBlueKeyWord(video.getDescription(), keyWord));
        // %s prints the count's string form; for example, 3 gives "3个在招职位".
        baseViewHolder.setText(R.id.tv_job_count, String.format("%s个在招职位", video.getJobCount()));

        //视频
        AppVideoView appVideoView = baseViewHolder.getView(R.id.app_video_view);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Every playback request from these rows carries this fixed Referer header.
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://android.recruit.example");
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(video.getPlayUrl())
                .setVideoTitle(video.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setPlayTag(TAG)
                .setReleaseWhenLossAudio(true)
                .setPlayPosition(baseViewHolder.getLayoutPosition())
                .setMapHeadData(header)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Runs when this row's video is prepared. The flag therefore records playback
                    // readiness, not whether the list holds videos.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        mHasVideo = true;
                    }
                })
                .build(appVideoView);
        // Only the row at layout position 0 starts playing on bind; the other rows are configured
        // but not started here.
        if (baseViewHolder.getLayoutPosition() == 0) {
            appVideoView.startPlayLogic();
        }
        //增加封面
        appVideoView.loadCoverImage(video.getCoverUrl(), 0);
        //标题
        appVideoView.getTitleTextView().setVisibility(View.GONE);
        // The title and the back button are both hidden in the inline row.
        appVideoView.getBackButton().setVisibility(View.GONE);

        //全屏
        appVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen button opens this row's player in a full-screen window using the
                // adapter's context.
                appVideoView.startWindowFullscreen(mContext, true, true);
            }
        });

        // The click is delivered to whatever OnItemChildClickListener the owner sets on the
        // adapter.
        baseViewHolder.addOnClickListener(R.id.ll_job_count);
    }
}
