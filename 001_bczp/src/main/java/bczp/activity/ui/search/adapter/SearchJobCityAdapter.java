/*
 * Binds a search-result list that mixes job rows with promotional rows. Each row's view type picks
 * a bind method: full job cards with keyword highlighting, tag chips, an inline video player and
 * rank badges; an ad banner; and recommended job or company cards. Rows are recycled, so each bind
 * method resets every view it touches. The keyword set through setKeyWord is read again on every
 * bind, and the video callback reports back through the shared mHasVideo flag.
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
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.rank.activity.RankActivity;
import bczp.activity.widget.video.AppVideoView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchJobCityAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Space-separated search text; when non-empty, job name, company line and location are
     * highlighted against its words on each bind.
     */
    public String mKeyWord;
    /**
     * Also used as the GSY play tag, so every video in this adapter shares one tag and is told
     * apart only by adapter position.
     */
    public static String TAG = SearchJobCityAdapter.class.getName();
    public String getKeyWord() {
        return mKeyWord;
    }

    /**
     * Splits on single spaces, so "java android" gives two words and leading words survive while
     * trailing spaces are dropped; two spaces in a row yield an empty word. Empty or absent
     * keyword returns a zero-length array instead of null.
     */
    private String[] getKeywords(){
       if( !AppTextHelper.isEmpty(mKeyWord) ){
           return mKeyWord.split(" ");
       }
       return new String[0];
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public boolean isHasVideo(){
        return this.mHasVideo;
    }
    /**
     * Registers the view type codes that rows report through getItemType; type 1 is the job card
     * that getJobList later filters on.
     */
    public SearchJobCityAdapter(List<MultiItemEntity> list){
        super(list);
        addItemType(1 , R.layout.home_speculate_like_item);
        addItemType(2 , R.layout.app_job_search_resume_top_item);
        addItemType(3 , R.layout.app_job_search_resume_recommend_title_item);
        addItemType(700 , R.layout.attract_talent_job_item);
        addItemType(800 , R.layout.attract_talent_ent_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 3 has a layout but no case here, so those rows show their inflated layout
        // unchanged, as does any unregistered type.
        switch (helper.getItemViewType()) {
            case 1:
                bindJob(helper, item);
                break;
            case 2:
                bindGoldTagTip(helper, item);
                break;
            case 700:
                bindIntelligentJobRecommend(helper, item);
                break;
            case 800:
                bindIntelligentEntRecommend(helper, item);
                break;
            default:
                break;
        }
    }


    /**
     * Binds a type-1 row; the item must be a Job, since it is cast without a check.
     */
    public void bindJob(BaseViewHolder helper, MultiItemEntity item) {
        Job job = (Job) item;
        helper.addOnClickListener(R.id.ll_item);

        // The second argument of setGone works as a show flag here: an empty header passes false
        // to hide it, a non-empty one passes true and sets the text.
        if( AppTextHelper.isEmpty(job.getJobHeader())){
            helper.setGone(R.id.ll_item_header , false);
        }else{
            helper.setGone(R.id.ll_item_header , true);
            helper.setText(R.id.ll_item_header , job.getJobHeader());
        }

        if( !AppTextHelper.isEmpty(mKeyWord) ) {
            helper.setText(R.id.tv_job_name, SpanableHelper.setBlueKeyWord(job.getJobName(), getKeywords()));
        }else{
            helper.setText(R.id.tv_job_name, job.getJobName());
        }

        // Company line is built from up to three optional parts joined by two spaces; with only a
        // name and a staff count it reads name, two spaces, count, and no separator is added
        // before the first part present.
        StringBuilder stringBuilder = new StringBuilder();
        if( AppTextHelper.isNoEmpty(job.getEntName()) ) {
            stringBuilder.append(job.getEntName());
        }

        if( AppTextHelper.isNoEmpty( job.getEntProperty() ) ) {
            stringBuilder.append("  ");
            stringBuilder.append(job.getEntProperty());
        }

        if( AppTextHelper.isNoEmpty( job.getEntEmpNum() )  ) {
            stringBuilder.append("  ");
            stringBuilder.append(job.getEntEmpNum());
        }

        if( !AppTextHelper.isEmpty(mKeyWord) ) {
            helper.setText(R.id.tv_company_name, SpanableHelper.setBlueKeyWord(stringBuilder.toString(), getKeywords()));
        }else{
            helper.setText(R.id.tv_company_name, stringBuilder.toString());
        }


        if( !AppTextHelper.isEmpty(mKeyWord)  ) {
            helper.setText(R.id.tv_job_location, SpanableHelper.setBlueKeyWord(job.getJobWorkPlaceStr(), getKeywords()));
        }else{
            helper.setText(R.id.tv_job_location, job.getJobWorkPlaceStr());
        }

        // Only two exact salary strings are shortened, e.g. "10000-15000" becomes "10K-15K"; any
        // other value such as "5000-7000" is shown verbatim. The salary must be non-null because
        // equals is called on it.
        if(job.getJobMoney().equals("10000-15000")){
            helper.setText(R.id.tv_salary ,"10K-15K");
        }else if(job.getJobMoney().equals("7000-10000")){
            helper.setText(R.id.tv_salary ,"7K-10K");
        }else {
            helper.setText(R.id.tv_salary , job.getJobMoney() );
        }

        // setVisible keeps the badge's space when hidden, unlike the setGone calls above, so the
        // layout does not shift between pinned and normal rows.
        if( job.getJobPublishDate().equals("置顶" )){
            helper.setVisible(R.id.tv_job_top ,true);
        }else{
            helper.setVisible(R.id.tv_job_top ,false);
        }
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flow_layout);
        // Recycled rows still hold the previous job's chips, so they are cleared before the new
        // ones are added.
        flowLayout.removeAllViews();

        // Experience and education chips are always added first, even when their values are empty,
        // followed by any category tags.
        View workYearItemView = generateTagView(String.format("%s经验", job.getResExprYears()), flowLayout);
        flowLayout.addView(workYearItemView);
        View educationItemView = generateTagView(job.getJobLearnLimitedStr(), flowLayout);
        flowLayout.addView(educationItemView);

        ArrayList<Job.Tag> categoryTags = job.getCategoryTagList();
        if (categoryTags != null) {
            for (Job.Tag categoryTag : categoryTags) {
                View item1 = generateTagView(categoryTag.getName(), flowLayout);
                flowLayout.addView(item1);
            }
        }
        if (!AppTextHelper.isEmpty(job.getMedals())) {
            String[] medals = job.getMedals().split(",");
            // Medals are comma-separated and capped at five chips: "a,b,c,d,e,f" shows a through e
            // and drops f.
            if (medals.length > 5) {
                for (int i = 0; i < 5; i++) {
                    View item1 = generateTagView(medals[i], flowLayout);
                    flowLayout.addView(item1);
                }
            } else {
                for (String str : medals) {
                    View item1 = generateTagView(str, flowLayout);
                    flowLayout.addView(item1);
                }
            }
        }

        helper.addOnClickListener(R.id.tv_job_location);

        ImageView ivHeader = (ImageView) helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(job.getEntContactAvatar())
                .placeholder( R.drawable.ic_app_default_ent_logo)
                .into(ivHeader);

        if( AppTextHelper.isEmpty( job.getEntContactIdentity()) ){
            helper.setText(R.id.tv_ent_contact_people ,
                    String.format("%s", job.getEntContactName()) );
        }else {
            helper.setText(R.id.tv_ent_contact_people ,
                    String.format("%s·%s", job.getEntContactName(), job.getEntContactIdentity()));
        }
        if( AppTextHelper.isEmpty(job.getOnlineStates())){
            helper.setGone(R.id.tv_job_detail_contact_online_state ,false);
        }else{
            helper.setGone(R.id.tv_job_detail_contact_online_state ,true);
            helper.setText(R.id.tv_job_detail_contact_online_state , job.getOnlineStates());
        }

        // The wrapper is shown only for a non-empty video id other than "0"; the player below is
        // configured either way.
        if (!AppTextHelper.isEmpty(job.getVideoId()) && !"0".equals(job.getVideoId())) {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper , true);
        } else {
            helper.setGone(R.id.aliyun_vodplayer_view_wrapper , false);
        }

       helper.setText(R.id.tv_ent_video_title ,job.getTitle());
        final AppVideoView appVideoView = (AppVideoView)helper.getView(R.id.app_video_view);

        // 添加缓存地址
        // 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        // ---这点跟普通模式不一样
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Extra HTTP header sent with every video request for this row.
        HashMap<String, String> header = new HashMap<>();
        header.put("Referer", "http://android.app.example");
        // Configures the row's player on each bind; the play position is the current adapter
        // position, so it changes when rows move.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setUrl(job.getPlayUrl())
                .setVideoTitle(job.getTitle())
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
                        // Raised once any row's video becomes ready. Nothing in this class resets
                        // it to false, so isHasVideo stays true for the adapter's lifetime.
                        mHasVideo = true;
                    }
                }).build(appVideoView);
        appVideoView.loadCoverImage(job.getCoverUrl() ,0);
        appVideoView.getTitleTextView().setVisibility(View.GONE);
        appVideoView.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        appVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this row's player in a window-level fullscreen using the adapter's
                // context.
                appVideoView.startWindowFullscreen(mContext, true, true);
            }
        });

        ConstraintLayout rankTagWrapper = (ConstraintLayout)helper.getView(R.id.ll_rank_tag_wrapper );
        RoundTextView tvJz = (RoundTextView)helper.getView(R.id.tv_rank_tab1);
        RoundTextView tvZh = (RoundTextView)helper.getView(R.id.tv_rank_tab2);
        RoundTextView tvHkk = (RoundTextView)helper.getView(R.id.tv_rank_tab3);
        RoundTextView tvDxq = (RoundTextView)helper.getView(R.id.tv_rank_tab4);
        // The wrapper and all four badges start hidden so a recycled row does not keep a previous
        // job's badges; the loop below reveals only the matching ones.
        rankTagWrapper.setVisibility(View.GONE);
        tvJz.setVisibility(View.GONE);
        // Each badge opens the rank screen with its own index and the job's company id. The
        // indexes do not follow view order: tab1 gives 0, tab2 gives 2, tab3 gives 1, tab4 gives
        // 3.
        tvJz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext , 0 ,job.getEntSn());
            }
        });
        tvZh.setVisibility(View.GONE);
        tvZh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext , 2 ,job.getEntSn());
            }
        });
        tvHkk.setVisibility(View.GONE);
        tvHkk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext , 1 ,job.getEntSn());
            }
        });
        tvDxq.setVisibility(View.GONE);
        tvDxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext , 3 ,job.getEntSn());
            }
        });
        // The wrapper becomes visible for any non-empty tag list, even if no tag matches a badge.
        // A tag containing two markers fills two badges, and a later tag matching the same badge
        // overwrites its text.
        if( !AppCollectionHelper.isEmpty( job.getRankListTag() )) {
            rankTagWrapper.setVisibility(View.VISIBLE);
            for (String rankTag : job.getRankListTag()) {
                if (rankTag.contains("急招")) {
                    tvJz.setVisibility(View.VISIBLE);
                    tvJz.setText(rankTag);
                }
                if (rankTag.contains("最活跃")) {
                    tvZh.setVisibility(View.VISIBLE);
                    tvZh.setText(rankTag);
                }
                if (rankTag.contains("回复快")) {
                    tvHkk.setVisibility(View.VISIBLE);
                    tvHkk.setText(rankTag);
                }
                if (rankTag.contains("都想去")) {
                    tvDxq.setVisibility(View.VISIBLE);
                    tvDxq.setText(rankTag);
                }
            }
        }

    }

    /**
     * Binds a type-700 recommended-job card; the item is cast to AttractTalentJobItem without a
     * check.
     */
    public void bindIntelligentJobRecommend(BaseViewHolder helper, MultiItemEntity item){
        helper.addOnClickListener( R.id.ll_intelligent_job_recommend_item);
        AttractTalentJobItem attractTalentJobItem = (AttractTalentJobItem) item;
        helper.setText(R.id.tv_job_name , attractTalentJobItem.getTitle());
        helper.setText(R.id.tv_company_name , attractTalentJobItem.getEntName());
        helper.setText(R.id.tv_salary , attractTalentJobItem.getSalary());

        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flow_layout);
        flowLayout.removeAllViews();
        // The chip area is hidden when there are no medals, so the card collapses; otherwise at
        // most the first five medals are shown, as in bindJob.
        if( !AppCollectionHelper.isEmpty( attractTalentJobItem.getJobMedals()) ) {
            flowLayout.setVisibility(View.VISIBLE);
            List<String> jobMedals = attractTalentJobItem.getJobMedals();
            if (jobMedals.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    View item1 = generateTagView(jobMedals.get(i), flowLayout);
                    flowLayout.addView(item1);
                }
            } else {
                for (String str : jobMedals) {
                    View item1 = generateTagView(str, flowLayout);
                    flowLayout.addView(item1);
                }
            }
        }else{
            flowLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_job_learn_limited , attractTalentJobItem.getLearnLimited());
        helper.setText(R.id.tv_exper_years , String.format("%s" , attractTalentJobItem.getExprYears()));

        final ImageView ivCompanyLogo = (ImageView) helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(attractTalentJobItem.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo).into(ivCompanyLogo);

        ImageView ivEntEnvironment = (ImageView) helper.getView(R.id.iv_ent_environment);
        // The environment picture row is shown only when a picture URL exists; loaded pictures get
        // 3dp rounded corners, with the list background colour as placeholder.
        if( AppTextHelper.isEmpty( attractTalentJobItem.getAppPicUrl() ) ){
            helper.setGone(R.id.ll_ent_environment , false);
        }else{
            helper.setGone(R.id.ll_ent_environment , true);
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners( UIHelper.dpToPx(mContext , 3)));
            GlideApp.with(mContext).load(attractTalentJobItem.getAppPicUrl())
                    .placeholder( R.color.app_list_bg )
                    .apply(myOptions)
                    .into(ivEntEnvironment);
        }
    }

    /**
     * Binds a type-800 recommended-company card; the logo falls back to the default company icon
     * both while loading and on error.
     */
    public void bindIntelligentEntRecommend(BaseViewHolder helper, MultiItemEntity item){
        helper.addOnClickListener( R.id.ll_intelligent_ent_recommend_item);
        AttractTalentEntItem attractTalentEntItem = (AttractTalentEntItem) item;
        final ImageView ivCompanyLogo = (ImageView) helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(attractTalentEntItem.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo ).into(ivCompanyLogo);
        helper.setText(R.id.tv_company_name ,  attractTalentEntItem.getEntName());
        helper.setText(R.id.tv_company_slogan , attractTalentEntItem.getSlogan());
        // Highlights the count inside its label; the same count string is passed as text and as
        // highlight target, so only that number is coloured.
        helper.setText(R.id.tv_post_job_count , SpanableHelper.setLightKeyWord(
                Color.parseColor("#5C6BEF") ,
                String.format("在招职位 %s", attractTalentEntItem.getJobOfferCount()) ,
                attractTalentEntItem.getJobOfferCount()
        ));

        // The doubled percent sign prints a literal one: a rate of 80 gives the label ending in
        // "80%", and "80%" is the highlighted part.
        helper.setText(R.id.tv_ent_proportion , SpanableHelper.setLightKeyWord(
                Color.parseColor("#5C6BEF") ,
                String.format("简历查看率 %s%%", attractTalentEntItem.getResViewRate()) ,
                attractTalentEntItem.getResViewRate() + "%"
        ));

        ImageView ivEntEnvironment = (ImageView) helper.getView(R.id.iv_ent_environment);

        if( AppTextHelper.isEmpty( attractTalentEntItem.getAppPicUrl() ) ){
            helper.setGone(R.id.ll_ent_environment , false);
        }else{
            helper.setGone(R.id.ll_ent_environment , true);
            RequestOptions myOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners( UIHelper.dpToPx(mContext , 3)));
            GlideApp.with(mContext).load(attractTalentEntItem.getAppPicUrl())
                    .placeholder( R.color.app_list_bg )
                    .apply(myOptions)
                    .into(ivEntEnvironment);
        }

    }
    /**
     * Written from the video prepared callback in bindJob and read through isHasVideo.
     */
    public boolean mHasVideo;

    /**
     * Type-2 rows also carry a Job, but only its ad image URL is used; taps are routed through the
     * adapter's child click listener.
     */
    public void bindGoldTagTip(BaseViewHolder helper, MultiItemEntity item) {
        Job job = (Job) item;
        ImageView ivTip = (ImageView) helper.getView(R.id.iv_tip);
        AppImageHelper.setImageViewSrc(mContext, ivTip, job.getAdUrl());
        helper.addOnClickListener(R.id.ll_jump_resume_top);
    }

    /**
     * Inflates with attachToRoot false so the FlowLayout's layout params apply, while the caller
     * decides when to add the chip.
     */
    protected View generateTagView(String item, FlowLayout mFlowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, mFlowLayout, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(item);
        return view;
    }
    /**
     * Same chip as generateTagView, restyled with the primary colour for text and stroke on a
     * white background.
     */
    protected View generateTagView2(String item, FlowLayout mFlowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, mFlowLayout, false);
        RoundTextView tv = (RoundTextView) view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setTextColor( ContextCompat.getColor(App.getContext(),R.color.app_primary_color) );
        tv.getDelegate().setStrokeColor( ContextCompat.getColor(App.getContext(),R.color.app_primary_color) );
        tv.getDelegate().setBackgroundColor( Color.parseColor("#ffffff") );

        tv.setText(item);
        return view;
    }

    /**
     * Returns a new list on each call holding only type-1 Job rows that are not ads, in list
     * order. For data of [job, tip, ad job, recommended job] only the first job is returned,
     * because the tip is type 2, the ad is filtered out and the last is not a Job.
     */
    public ArrayList<Job> getJobList(){
        ArrayList<Job> jobs = new ArrayList<>();
        for ( int i = 0 ; i < getData().size() ;i++ ){
            MultiItemEntity item = getItem(i);
            if( item instanceof Job && item.getItemType() == 1){
                Job job = (Job)item;
                if( !job.isAd() ){
                    jobs.add(job);
                }
            }
        }
        return jobs;
    }
}
