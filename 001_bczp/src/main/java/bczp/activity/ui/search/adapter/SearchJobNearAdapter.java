/*
 * Binds each Job in a search result list to one card row showing a keyword-highlighted title and
 * company line, salary, tags, distance, contact, an optional video and rank badges. The keyword
 * stored through setKeyWord is split into words by getKeywords and used by convert for
 * highlighting. It only affects rows bound after it changes. Rows are recycled, so convert resets
 * every view it touches, including clearing the tag FlowLayout and hiding all rank badges before
 * showing the ones that apply. getJobList filters the adapter's data down to plain job items.
 */
package bczp.activity.ui.search.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.rank.activity.RankActivity;
import bczp.activity.widget.video.AppVideoView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchJobNearAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {
    /**
     * Also used as the video play tag; together with the row position it lets the player library
     * match a player to its row.
     */
    public static String TAG = bczp.activity.ui.search.adapter.SearchJobNearAdapter.class.getName();

    public String mKeyWord;

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    /**
     * Splits on single spaces, so "java android" gives two words to highlight; with no keyword it
     * returns an empty array rather than null.
     */
    private String[] getKeywords() {
        return !AppTextHelper.isEmpty(mKeyWord) ? mKeyWord.split(" ") : new String[]{};
    }

    public SearchJobNearAdapter(List<Job> data) {
        super(R.layout.home_speculate_like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Job item) {
        // Registers the whole card as a child click target, so taps reach the item-child click
        // listener set on the adapter.
        helper.addOnClickListener(R.id.ll_item);
        if (!AppTextHelper.isEmpty(mKeyWord)) {
            helper.setText(R.id.tv_job_name, SpanableHelper.setBlueKeyWord(item.getJobName(), getKeywords()));
        } else {
            helper.setText(R.id.tv_job_name, item.getJobName());
        }
        {
            // Joins enterprise name, property and employee count with two spaces, skipping empty
            // parts; e.g. "A", "B", "C" gives "A  B  C", while an empty name with property "B"
            // gives "  B".
            StringBuilder builder = new StringBuilder();
            if (AppTextHelper.isNoEmpty(item.getEntName())) {
                builder.append(item.getEntName());
            }

            if (AppTextHelper.isNoEmpty(item.getEntProperty())) {
                builder.append("  ").append(item.getEntProperty());
            }
            if (AppTextHelper.isNoEmpty(item.getEntEmpNum())) {
                builder.append("  ").append(item.getEntEmpNum());
            }
            if (!AppTextHelper.isEmpty(mKeyWord)) {
                helper.setText(R.id.tv_company_name, SpanableHelper.setBlueKeyWord(builder.toString(), getKeywords()));
            } else {
                helper.setText(R.id.tv_company_name, builder.toString());
            }
        }

        // Only these two exact ranges are shortened to K form; any other salary text is shown
        // unchanged.
        if (item.getJobMoney().equals("10000-15000")) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if (item.getJobMoney().equals("7000-10000")) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }
        // The top marker appears only when the publish date field holds the literal 置顶 instead of
        // a date.
        if (item.getJobPublishDate().equals("置顶")) {
            helper.setVisible(R.id.tv_job_top, true);
        } else {
            helper.setVisible(R.id.tv_job_top, false);
        }
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Clearing first is required because the holder is reused; without it, tags from earlier
        // items would pile up in the row.
        flowLayout.removeAllViews();
        ArrayList<Job.Tag> categoryTagList = item.getCategoryTagList();
        if (categoryTagList != null) {
            // Category tags come first in the outlined primary-color style; experience, education
            // and medal tags follow in the default style.
            for (Job.Tag tag : categoryTagList) {
                flowLayout.addView(generateTagView2(tag.getName(), flowLayout));
            }
        }
        flowLayout.addView(generateTagView(String.format("%s经验", item.getResExprYears()), flowLayout));
        flowLayout.addView(generateTagView(item.getJobLearnLimitedStr(), flowLayout));
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            String[] medals = item.getMedals().split(",");
            // Medals are capped at five; "a,b,c,d,e,f" shows a through e.
            if (medals.length > 5) {
                for (int i = 0; i < 5; i++) {
                    flowLayout.addView(generateTagView(medals[i], flowLayout));
                }

            } else {
                for (String name : medals) {
                    flowLayout.addView(generateTagView(name, flowLayout));
                }
            }
        }
        helper.setVisible(R.id.tv_job_location, true);
        // A zero latitude or longitude counts as no coordinates, and the server's precomputed
        // distance text is shown instead.
        if (item.getMapLat() != 0 && item.getMapLng() != 0) {
            // The user's saved address is stored as JSON and parsed into a PoiInfo on every bind;
            // if it has no location, the server text is used.
            PoiInfo current = GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class);
            if (current.getLocation() == null) {
                helper.setText(R.id.tv_job_location, item.getJobGeodistStr());
            } else {
                // The distance in meters is rounded up. Below 1000 it shows whole meters,
                // otherwise whole kilometers, truncated: 850.2 becomes 851米, 1500.4 becomes 1501
                // and then 1公里, and 999.5 becomes 1000 and then 1公里.
                double distance = Math.ceil(DistanceUtil.getDistance(new LatLng(current.getLocation().latitude, current.getLocation().longitude), new LatLng(item.getMapLat(), item.getMapLng())));
                helper.setText(R.id.tv_job_location, distance < 1000 ? String.format("%s米", (int)distance) : String.format("%s公里", (int)(distance / 1000)));
            }
        } else {
            helper.setText(R.id.tv_job_location, item.getJobGeodistStr());
        }
        ImageView logoImage = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getEntContactAvatar()).placeholder(R.drawable.ic_app_default_ent_logo).into(logoImage);

        // The contact line is the name alone, or name·identity when an identity is present.
        if (AppTextHelper.isEmpty(item.getEntContactIdentity())) {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        } else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));
        }

        // setGone(id, true) shows the view and false hides it, so the online-state label appears
        // only when it has text.
        if (AppTextHelper.isEmpty(item.getOnlineStates())) {
            helper.setGone(R.id.tv_job_detail_contact_online_state, false);
        } else {
            helper.setGone(R.id.tv_job_detail_contact_online_state, true);
            helper.setText(R.id.tv_job_detail_contact_online_state, item.getOnlineStates());
        }

        // The video area appears only for a non-empty video id other than "0"; the player below is
        // still configured for every row.
        if (!AppTextHelper.isEmpty(item.getVideoId()) && !"0".equals(item.getVideoId())) {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper, true);
        } else {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper, false);
        }
        helper.setText(R.id.tv_ent_video_title, item.getTitle());

        final AppVideoView appVideoView = helper.getView(R.id.app_video_view);

        //设置视频相关属性
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // These headers are attached to the player's requests, here a fixed Referer.
        HashMap<String, String> header = new HashMap<>();
        header.put("Referer", "http://android.recruit.example");

        // Builds a fresh option set on each bind and applies it to this row's player. The tag plus
        // adapter position identify the row for list playback.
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
                .build(appVideoView);

        // Loads the cover frame for the idle player and hides its title and back button, which a
        // list row does not use.
        appVideoView.loadCoverImage(item.getCoverUrl(), 0);
        appVideoView.getTitleTextView().setVisibility(View.GONE);
        appVideoView.getBackButton().setVisibility(View.GONE);

        // Replaces the default fullscreen handler so fullscreen opens with both the action-bar and
        // status-bar flags set to true.
        appVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appVideoView.startWindowFullscreen(mContext, true, true);
            }
        });


        ConstraintLayout rankTagWrapper = helper.getView(R.id.ll_rank_tag_wrapper);
        RoundTextView rankTab1 = helper.getView(R.id.tv_rank_tab1);
        RoundTextView rankTab2 = helper.getView(R.id.tv_rank_tab2);
        RoundTextView rankTab3 = helper.getView(R.id.tv_rank_tab3);
        RoundTextView rankTab4 = helper.getView(R.id.tv_rank_tab4);

        // Every badge starts hidden on each bind, since the row may still show badges from a
        // previous item. Listeners are reattached so they capture this row's enterprise serial.
        rankTagWrapper.setVisibility(View.GONE);
        rankTab1.setVisibility(View.GONE);
        rankTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each badge opens the rank screen at its own index, and the indices do not follow
                // tab order: tab2 opens 2 and tab3 opens 1.
                RankActivity.show(mContext, 0, item.getEntSn());
            }
        });

        rankTab2.setVisibility(View.GONE);
        rankTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 2, item.getEntSn());
            }
        });

        rankTab3.setVisibility(View.GONE);
        rankTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 1, item.getEntSn());
            }
        });

        rankTab4.setVisibility(View.GONE);
        rankTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 3, item.getEntSn());
            }
        });
        // The wrapper shows whenever the list is non-empty, even if no string matches. Each string
        // is checked by substring against all four keywords, so one string can show several
        // badges, and a later match overwrites the text of the same badge.
        if (!AppCollectionHelper.isEmpty(item.getRankListTag())) {
            rankTagWrapper.setVisibility(View.VISIBLE);
            for (String text : item.getRankListTag()) {
                if (text.contains("急招")) {
                    rankTab1.setVisibility(View.VISIBLE);
                    rankTab1.setText(text);
                }
                if (text.contains("最活跃")) {
                    rankTab2.setVisibility(View.VISIBLE);
                    rankTab2.setText(text);
                }
                if (text.contains("回复快")) {
                    rankTab3.setVisibility(View.VISIBLE);
                    rankTab3.setText(text);
                }
                if (text.contains("都想去")) {
                    rankTab4.setVisibility(View.VISIBLE);
                    rankTab4.setText(text);
                }
            }
        }
    }


    /**
     * Returns a default-styled tag chip that is not yet attached; the caller adds it to the
     * FlowLayout.
     */
    protected View generateTagView(String text, FlowLayout flowLayout) {
        //假设view是用代码提前创建的View，那么通过LayoutInflater.inflate()获得View后，会有一个LayoutParams参数，如果没有被addView()添加到其它View中，即：上一层的View（父View）为null时，这个属性会一直为null
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(text);
        return view;
    }

    /**
     * Same chip as generateTagView, recolored with primary-color text and outline over a white
     * fill. The cast requires the layout's text view to be a RoundTextView.
     */
    protected View generateTagView2(String text, FlowLayout flowLayout) {
        //假设view是用代码提前创建的View，那么通过LayoutInflater.inflate()获得View后，会有一个LayoutParams参数，如果没有被addView()添加到其它View中，即：上一层的View（父View）为null时，这个属性会一直为null
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        RoundTextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        tv.getDelegate().setStrokeColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        tv.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setText(text);
        return view;
    }

    /**
     * Returns a new list in adapter order holding only items of type 1 that are not ads.
     */
    public ArrayList<Job> getJobList() {
        ArrayList<Job> jobs = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            Job job = getItem(i);
            if (job.getItemType() == 1 && !job.isAd()) {
                jobs.add(job);
            }
        }
        return jobs;
    }

}
