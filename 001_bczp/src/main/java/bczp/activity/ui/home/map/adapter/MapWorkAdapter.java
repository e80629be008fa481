/*
 * Binds nearby job listings for the map screen. Each row shows the job and company names with the
 * search keyword highlighted, a shortened salary, up to four medal tags, the distance from the
 * user's location, the company logo and an optional company video player. The keyword and user
 * location are stored on the adapter and read during every bind, so set them before rows are drawn
 * or refresh afterwards. Preparing any row's video sets the shared mHasVideo flag.
 */
package bczp.activity.ui.home.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.map.bean.MapWork;
import bczp.activity.utils.TextHelper;
import bczp.activity.widget.video.AppVideoView;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapWorkAdapter extends BaseQuickAdapter<MapWork, BaseViewHolder> {

    /**
     * Set to true from a video's onPrepared callback; nothing in this class clears it.
     */
    public boolean mHasVideo;

    public MapWorkAdapter(List<MapWork> data) {
        super(R.layout.map_work_item, data);
    }

    public boolean isHasVideo() {
        return mHasVideo;
    }


    /**
     * User position used as the origin of every row's distance; set through setLocationLatLng.
     */
    LatLng mLocationLatLng;

    public String mKeyWord = "";

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapWork item) {
        helper.setText(R.id.tv_job_name,
                SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getJobName(),
                        mKeyWord));

        helper.setText(R.id.tv_company_name,
                SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), item.getEntName(),
                        mKeyWord));

        // Two salary ranges are shortened to thousands notation, for example 10000-15000 shows as
        // 10K-15K; any other value is shown unchanged.
        if (item.getMoney().equals("10000-15000")) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if (item.getMoney().equals("7000-10000")) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getMoney());
        }

        FlowLayout tagflowLayout = helper.getView(R.id.flow_layout);
        // Holders are recycled, so tags left by a previously bound job are cleared before new ones
        // are added.
        tagflowLayout.removeAllViews();
        if (!TextHelper.isEmpty(item.getMedals())) {
            tagflowLayout.setVisibility(View.VISIBLE);
            String str = item.getMedals();
            String[] arr = str.split(",");
            // Medals are comma-separated. With more than four, for example a,b,c,d,e, only the
            // first four are shown plus an ellipsis tag; with exactly four, all four are shown.
            if (arr.length > 4) {
                for (int i = 0; i < 4; i++) {
                    tagflowLayout.addView(generateTagView(arr[i], tagflowLayout));
                }
                tagflowLayout.addView(generateTagView("...", tagflowLayout));
            } else {
                for (String tag : arr) {
                    tagflowLayout.addView(generateTagView(tag, tagflowLayout));
                }
            }
        } else {
            tagflowLayout.setVisibility(View.GONE);
        }


        ImageView avatarView = helper.getView(R.id.iv_company_logo);


        // DistanceUtil returns metres, which are rounded up here. For example, 999.2 rounds to
        // 1000, which is not below 1000, so it shows as 1 kilometre; 2500.3 becomes 2501, and
        // integer division truncates it to 2 kilometres.
        double distance = Math.ceil(DistanceUtil.getDistance(mLocationLatLng, new LatLng(item.getBMapLat(), item.getBMapLng())));
        if (distance < 1000) {
            helper.setText(R.id.tv_job_distance, String.format("%s米", (int) distance));
        } else {
            helper.setText(R.id.tv_job_distance, String.format("%s公里", (int) (distance / 1000)));
        }
        helper.setVisible(R.id.tv_job_distance, true);


        // The video wrapper is shown only when the video id is non-empty and not "0"; with
        // setGone, true means visible and false means gone.
        if (!AppTextHelper.isEmpty(item.getVideoId()) && !"0".equals(item.getVideoId())) {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper, true);
        } else {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper, false);
        }
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        AppVideoView appVideoView = helper.getView(R.id.app_video_view);


        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://android.app.example");
        // The play position ties the player to this row so the player can track which list item is
        // playing; the header map is sent with the video request.
        gsyVideoOption.setIsTouchWiget(false)
                .setUrl(item.getPlayUrl())
                .setVideoTitle(item.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setPlayPosition(helper.getAdapterPosition())
                .setMapHeadData(header)
                .setVideoAllCallBack(new GSYSampleCallBack(){
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        mHasVideo = true;
                    }
                })
                .build(appVideoView);


        appVideoView.loadCoverImage(item.getCoverUrl(), 0);
        appVideoView.getTitleTextView().setVisibility(View.GONE);
        appVideoView.getBackButton().setVisibility(View.GONE);
        appVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appVideoView.startWindowFullscreen(mContext, true, true);
            }
        });


        GlideApp.with(mContext)
                .load(item.getEntLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .into(avatarView);

    }

    /**
     * Inflates one tag chip without attaching it, so the caller adds it to the flow layout itself.
     */
    protected View generateTagView(String tag, FlowLayout container) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, container, false);
        TextView tvTag = view.findViewById(R.id.tv_app_job_item_flow_item);
        tvTag.setText(tag);
        return view;
    }

    /**
     * Does not refresh rows, so rows that are already bound keep their old distance until they are
     * bound again.
     */
    public void setLocationLatLng(LatLng locationLatLng) {
        mLocationLatLng = locationLatLng;
    }
}
