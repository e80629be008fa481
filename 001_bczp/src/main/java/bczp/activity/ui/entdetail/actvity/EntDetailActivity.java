/*
 * Shows one enterprise's detail page: the enterprise serial read in initArguments keys every
 * request fired by getContentData, and the LiveData observers registered in initLifeCycles render
 * each result as it arrives. The detail result goes through setHeadData, which fills the header,
 * media tabs, rank tags, welfare strip, Q&A strip and sub-account strip and rebinds their click
 * listeners. The job result is split by department into fragments shown in a ViewPager inside a
 * bottom sheet, through JobListPagerAdapter, which reads the activity's mFragments, mTitles and
 * mPageIdBase directly. The code relies on initView assigning mBottomSheetBehavior and the two
 * lists before the delayed expand runs or the job observer fires.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.activity.EnterpriseLookActivity;
import bczp.activity.data.bean.AttentionCompanyBean;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.entdetail.adapter.EntDetailLiveAdapter;
import bczp.activity.ui.entdetail.adapter.EntDetailPicAdapter;
import bczp.activity.ui.entdetail.adapter.EntDetailQuestionAdapter;
import bczp.activity.ui.entdetail.adapter.EntDetailSubAccountAdapter;
import bczp.activity.ui.entdetail.adapter.EntDetailVideoAdapter;
import bczp.activity.ui.entdetail.adapter.EntDetailWelfareItemAdapter;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.fragment.EntDetailJobListFragment;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.ui.home.map.activity.MapRouterActivity;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.CalendarReminderUtils;
import bczp.activity.ui.personal.attention.viewmodel.AttentionViewModel;
import bczp.activity.ui.personal.question.activity.EntQuestionListActivity;
import bczp.activity.ui.personal.question.activity.EntQuestionPostActivity;
import bczp.activity.ui.rank.activity.RankActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareBottomDialog;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailViewModelActivity;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppLimitLayout;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;
import cn.cytaria.framework.view.AppScrollView2;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 企业详情页面
 */

public class EntDetailActivity extends BaseDetailViewModelActivity<EntDetailViewModel> {

    /**
     * Scroll container whose vertical offset drives the title text and title bar colour in the
     * listener that setHeadData installs.
     */
    @BindView(R.id.scroll_view)
    AppScrollView2 mAppScrollView;

    /**
     * Parent of the job-list bottom sheet; its measured height sets the sheet's height in
     * initView.
     */
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    /**
     * Horizontal list shared by the picture and video tabs; each tab's click handler puts its own
     * adapter on it.
     */
    @BindView(R.id.rv_ent_media)
    RecyclerView mRvEntMedia;
    // 企业ID
    private String mEntSn = "";
    // 关注/取消关注
    private AttentionViewModel mAttentioniViewModel;
    /**
     * Job pager inside the bottom sheet, with one page per department title.
     */
    @BindView(R.id.vp_entdetail)
    ViewPager mViewPager;
    /**
     * Pages for the job pager, cleared and refilled on every job list emission.
     * JobListPagerAdapter reads this list live, so its order has to match mTitles index for index.
     */
    private List<Fragment> mFragments;
    /**
     * Tab strip bound to mViewPager again after every rebuild, so its tabs follow mTitles.
     */
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mTabLayout;
    /**
     * Controls the bottom sheet wrapping mLLJobList. It is assigned in initView and read by the
     * delayed expand that initArguments posts.
     */
    ViewPagerBottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * Bottom sheet root; initView sizes it and it supplies the behavior that expands or collapses
     * it.
     */
    @BindView(R.id.ll_job_list)
    LinearLayout mLLJobList;
    /**
     * Department titles taken from the job data and returned by getPageTitle; entry i names page i
     * of mFragments.
     */
    private List<String> mTitles;
    /**
     * Rebuilt with each job list emission instead of reused, so the pager drops the old page set.
     */
    private JobListPagerAdapter mJobListPagerAdapter;
    /**
     * Offset added to every page position in getItemId. Before each rebuild it grows by the old
     * page count, so new pages get item ids the FragmentPagerAdapter has not used yet and it
     * creates fresh fragments instead of reattaching old ones under the same tag. Example: with 3
     * old pages the base goes from 0 to 3, and new page 0 gets id 3 instead of 0.
     */
    private long mPageIdBase;
    // 工作列表
    @BindView(R.id.tv_job_count)
    TextView mTvJobCount;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    /**
     * Follow button; the attention observer replaces both its icon and its click action each time
     * the followed state is emitted.
     */
    @BindView(R.id.iv_ent_follow)
    ImageView mIvEntFollow;
    /**
     * Title bar text; stays empty until the scroll offset passes 50 dp, then shows the enterprise
     * name.
     */
    @BindView(R.id.tv_activity_title)
    TextView mTitle;
    @BindView(R.id.iv_ent_share)
    ImageView mIvEntShare;
    // 直播数据
    @BindView(R.id.ll_ent_live_wrapper)
    LinearLayout mLLEntLiveWrapper;
    @BindView(R.id.rv_ent_live)
    RecyclerView mRvEntLive;
    /**
     * "All lives" link. The live observer sets its click listener, and setHeadData sets another
     * one when sub-accounts exist; whichever runs last is the one kept.
     */
    @BindView(R.id.ll_jump_ent_live_all)
    TextView mLLJumpEntLiveAll;
    // 头部基本信息
    @BindView(R.id.ent_detail_bg)
    ImageView mEntDetailBg;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    @BindView(R.id.tv_ent_name)
    TextView mTvEntName;
    @BindView(R.id.tv_ent_property)
    TextView mTvEntProperty;
    @BindView(R.id.tv_ent_num)
    TextView mTvEntNum;
    @BindView(R.id.tv_ent_fortune)
    TextView mTvEntFortune;
    @BindView(R.id.tv_ent_detail_location)
    TextView mTvEntDetailLocation;
    /**
     * Map button, shown only when both enterprise coordinates are non-zero.
     */
    @BindView(R.id.ll_jump_map)
    RoundFrameLayout mLLJumpMap;
    /**
     * Wrapper for the four rank tags below; each tag appears only when one of the enterprise's
     * rank strings contains its keyword.
     */
    @BindView(R.id.ll_rank_tag_wrapper)
    ConstraintLayout mLLRankTagWrapper;
    @BindView(R.id.tv_rank_tab1)
    RoundTextView mTvRankTag1;
    @BindView(R.id.tv_rank_tab2)
    RoundTextView mTvRankTag2;
    @BindView(R.id.tv_rank_tab3)
    RoundTextView mTvRankTag3;
    @BindView(R.id.tv_rank_tab4)
    RoundTextView mTvRankTag4;
    /**
     * Welfare section, shown only when the merged medal and tag list is non-empty.
     */
    @BindView(R.id.ll_ent_welfare_wrapper)
    ConstraintLayout mLLEntWelFareWrapper;
    @BindView(R.id.rv_ent_welfare)
    RecyclerView mRvEntWelfare;
    @BindView(R.id.ll_jump_ent_welfare_all)
    TextView mLLJumpEntWelFareAll;
    @BindView(R.id.rv_ent_question)
    RecyclerView mRvEntQuestion;
    @BindView(R.id.ll_ent_detail_info_wrapper)
    ConstraintLayout mLLEntDetailInfoWrapper;
    /**
     * Foldable intro text; initView sets it to fold after four lines with an ellipsis and an
     * expand label.
     */
    @BindView(R.id.tv_ent_info)
    AppLimitLayout mTvEntDetailInfo;
    @BindView(R.id.tv_ent_website)
    TextView mTvEntHomePage;
    /**
     * Picture tab; its click loads the image adapter and gives this tab the selected colours.
     */
    @BindView(R.id.ll_tab_ent_pic)
    RoundTextView mLLTabEntPic;
    /**
     * Video tab; its click loads the video adapter and gives this tab the selected colours.
     */
    @BindView(R.id.ll_tab_ent_video)
    RoundTextView mLLTabEntVideo;
    @BindView(R.id.ll_ent_detail_question_wrapper)
    LinearLayout mLLEntDetailQuestionWrapper;
    @BindView(R.id.ll_jump_post_question)
    RoundTextView mLLJumpPostQuestion;
    /**
     * Horizontal list of the enterprise's sub-accounts; tapping one opens the jobs posted by that
     * account.
     */
    @BindView(R.id.rv_sub_account)
    RecyclerView mRvSubAccount;
    @BindView(R.id.ll_sub_account_wrapper)
    LinearLayout mLLSubAccountWrapper;
    /**
     * Whole media section, hidden only when the enterprise has neither images nor videos.
     */
    @BindView(R.id.ll_entdetail_media_wrapper)
    LinearLayout mLLEntDetailMediaWrapper;

    @BindView(R.id.ll_action_jump_ent_media)
    TextView mLLActionJumpEntMedia;
    /**
     * Extra key for the enterprise serial, written by both show overloads and read in
     * initArguments.
     */
    public static final String ARGUMENT_STRING_ENTSN = "ARGUMENT_STRING_ENTSN";
    /**
     * Extra key for auto-expanding the job sheet; initArguments falls back to false when it is
     * absent.
     */
    public static final String ARGUMENT_BOOLEAN_EXPANDJOBLIST = "ARGUMENT_BOOLEAN_EXPANDJOBLIST";
    /**
     * True when the caller asked for the job sheet to open expanded.
     */
    public boolean mIsExpand;

    /**
     * Starts the page for one enterprise serial. When App.isEntCreated returns true for that
     * serial, CLEAR_TOP together with SINGLE_TOP makes Android remove the activities above the
     * existing instance and hand it the new intent, so no second copy is stacked. Otherwise a new
     * instance is pushed.
     */
    public static void show(Context context, String entSN) {
        Intent starter = new Intent(context, EntDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSN);
        starter.putExtras(bundle);
        if (App.isEntCreated(entSN)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(starter);
    }

    /**
     * Same as the two-argument show, but it also stores whether the job sheet should open
     * expanded.
     */
    public static void show(Context context, String entSN, boolean isExpandJobList) {
        Intent starter = new Intent(context, EntDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSN);
        bundle.putBoolean(ARGUMENT_BOOLEAN_EXPANDJOBLIST, isExpandJobList);
        starter.putExtras(bundle);
        if (App.isEntCreated(entSN)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(starter);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Every request in getContentData and every enterprise-keyed navigation below use this
        // value.
        mEntSn = bundle.getString(ARGUMENT_STRING_ENTSN);
        mIsExpand = bundle.getBoolean(ARGUMENT_BOOLEAN_EXPANDJOBLIST, false);
        // The expand is posted on mLLJobList with a 1000 ms delay instead of running here. Its
        // runnable reads mBottomSheetBehavior, which is only assigned in initView, so it must not
        // run before that.
        if (mIsExpand) {
            mLLJobList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
                }
            }, 1000);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the intro to fold after four lines and end in "..." followed by the " 查看更多" label
        // in the fold colour.
        mTvEntDetailInfo.setFoldLine(4);
        mTvEntDetailInfo.setEllipsize("...");
        mTvEntDetailInfo.setUnfoldText(" 查看更多");
        mTvEntDetailInfo.setFoldColor(Color.parseColor("#FFD089"));

        // The custom back arrow goes through onBackPressed, so it behaves the same as the system
        // back key.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Posting defers the read until the coordinator has been laid out; before then its height
        // is zero. The sheet height is the coordinator height minus 100 dp. For example, a 1920 px
        // coordinator at density 3 gives 1920 − 300 = 1620 px.
        mLLJobList.post(new Runnable() {
            @Override
            public void run() {
                // 重置BottomSheetListLayout的高度
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mLLJobList.getLayoutParams();
                layoutParams.height = mCoordinatorLayout.getHeight() - UIHelper.dpToPx(mActivity, 100);
                mLLJobList.setLayoutParams(layoutParams);
            }
        });
        // Takes the behavior declared on mLLJobList's layout params. setupViewPager lets the sheet
        // follow the scrolling child of the page currently shown.
        mBottomSheetBehavior = ViewPagerBottomSheetBehavior.from(mLLJobList);
        BottomSheetUtils.setupViewPager(mViewPager);
        // Start as empty lists so getCount returns 0 and the job observer can read
        // mFragments.size() before any data has come in.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        // Follow state is held in a separate AttentionViewModel scoped to this activity, next to
        // the page's own view model.
        mAttentioniViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        // Each detail emission runs setHeadData again, which resets every section's visibility and
        // listeners from the new bean.
        mViewModel.getEntDetailDataLiveData().observe(this, new Observer<EntDetailBean>() {
            @Override
            public void onChanged(EntDetailBean data) {
                setHeadData(data);
            }
        });

        // Any error message replaces the page with a stop layout. Commas become line breaks, so
        // "a,b" shows as two lines, and tapping the layout closes the page.
        mViewModel.getErrorMessageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                View empty_view = LayoutInflater.from(mActivity).inflate(R.layout.ent_detail_stop_layout, null);
                TextView textView = empty_view.findViewById(R.id.tv_message);
                textView.setText(errorMsg.replaceAll(",", "\n"));
                mMultiplePageView.setEmptyView(empty_view);
                mMultiplePageView.showEmpty();
                empty_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });


        // Rebinds the follow button for the emitted state. If followed, the button shows the
        // collected icon and asks to confirm an unfollow; if not, it shows the uncollected icon
        // and asks to confirm a follow. Either way, login is checked first through triggerlogin.
        mAttentioniViewModel.getEntAttendedLiveData().observe(this, new Observer<AttentionCompanyBean.AttentionCompany>() {
            @Override
            public void onChanged(AttentionCompanyBean.AttentionCompany attentionCompany) {
                if (attentionCompany.attention) {
                    mIvEntFollow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_job_detail_collected_white));
                    mIvEntFollow.setOnClickListener(new AppOnQuickClickListener() {
                        @Override
                        public void onFastClick(View view) {
                            if (AppAccountHelper.triggerlogin(EntDetailActivity.this, true)) {
                                new XPopup.Builder(mActivity)
                                        .asConfirm("提示", "确定取消关注吗？", "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                AttentionCompanyBean.AttentionCompany company = new AttentionCompanyBean.AttentionCompany();
                                                // The request carries the serial as an int, so
                                                // mEntSn must be a decimal string here;
                                                // Integer.parseInt throws NumberFormatException for
                                                // anything else.
                                                company.EntSn = Integer.parseInt(mEntSn);
                                                mAttentioniViewModel.unAttendEnt(company);
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false)
                                        .show();
                            }


                        }
                    });
                } else {
                    // The not-followed branch mirrors the followed one, but its confirm calls
                    // attendEnt instead of unAttendEnt.
                    mIvEntFollow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_job_detail_collect_white));
                    mIvEntFollow.setOnClickListener(new AppOnQuickClickListener() {
                        @Override
                        public void onFastClick(View view) {
                            if (AppAccountHelper.triggerlogin(EntDetailActivity.this, true)) {
                                new XPopup.Builder(mActivity)
                                        .asConfirm("提示", "关注后,企业新发布职位会第一时间通知你", "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                AttentionCompanyBean.AttentionCompany company = new AttentionCompanyBean.AttentionCompany();
                                                company.EntSn = Integer.parseInt(mEntSn);
                                                mAttentioniViewModel.attendEnt(company);
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false)
                                        .show();
                            }
                        }
                    });
                }
            }
        });

        // Hides the live section for a null or empty list. Otherwise it builds a new horizontal
        // adapter and its listeners for each emission.
        mViewModel.getEntLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                // AppCollectionHelper.isEmpty is the guard that decides whether the section is
                // shown at all.
                if (!AppCollectionHelper.isEmpty(timLiveItems)) {
                    mLLEntLiveWrapper.setVisibility(View.VISIBLE);
                    mRvEntLive.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                    EntDetailLiveAdapter entDetailLiveAdapter = new EntDetailLiveAdapter(timLiveItems);
                    entDetailLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping a card requires login. An item in state 2 opens the audience
                            // room by id; any other state opens the room detail screen with mode
                            // 1.
                            if (AppAccountHelper.triggerlogin(mActivity, true)) {
                                TIMLiveItem timLiveItem = (TIMLiveItem) adapter.getData().get(position);
                                if (timLiveItem.getState() == 2) {
                                    // 直播中
                                    TIMLiveAudienceActivity.show(mActivity, timLiveItem.getId());
                                } else {
                                    // 即将开播
                                    TIMLiveRoomDetailActivity.show(mActivity, 1, timLiveItem);
                                }
                            }
                        }
                    });

                    // Handles only the card's action button (ll_action_appointment), branching on
                    // state. State 1 opens the detail if already reserved, otherwise it requests
                    // calendar permission to reserve. State 2 enters the room. Any other state
                    // opens playback when a record URL exists, else the detail.
                    entDetailLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            TIMLiveItem timLiveItem = (TIMLiveItem) baseQuickAdapter.getData().get(position);
                            if (view.getId() == R.id.ll_action_appointment) {
                                if (timLiveItem.getState() == 1) {
                                    // 即将开播 ActionBar按钮 是预约或者详情
                                    if (timLiveItem.isIsReserve()) {
                                        // 可以跳转到直播间详情
                                        TIMLiveRoomDetailActivity.show(EntDetailActivity.this.mActivity, timLiveItem);
                                    } else {
                                        // 可以预约直播
                                        XXPermissions.with(EntDetailActivity.this.mActivity)
                                                .permission(Permission.Group.CALENDAR)
                                                .interceptor(new PermissionInterceptor())
                                                .request(new OnPermissionCallback() {
                                                    // Acts only when every calendar permission in the
                                                    // group is granted. It then reserves through the
                                                    // view model, writes a calendar event titled with
                                                    // the live's title followed by "百城直播预约：", marks the
                                                    // item reserved and refreshes the list so the button
                                                    // redraws. A denial does nothing.
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        if (all) {
                                                            mViewModel.predetermineLive(timLiveItem.getId());
                                                            CalendarReminderUtils.addCalendarEvent(EntDetailActivity.this.mActivity, String.format("%s百城直播预约：", timLiveItem.getTitle()), timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                                            timLiveItem.setIsReserve(true);
                                                            baseQuickAdapter.notifyDataSetChanged();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {

                                                    }
                                                });
                                    }
                                } else if (timLiveItem.getState() == 2) {
                                    // 进入直播间
                                    TIMLiveAudienceActivity.show(EntDetailActivity.this.mActivity, timLiveItem.getId());
                                } else {
                                    // 是否有回放的权利
                                    if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                                        // 进入回放房间
                                        TIMLiveRoomParams timLiveRoomParams = new TIMLiveRoomParams();
                                        // Playback parameters are copied field by field from the
                                        // item, and the enterprise serial is used as the user id.
                                        timLiveRoomParams.setId(timLiveItem.getId());
                                        timLiveRoomParams.setRoomId(timLiveItem.getRoomId());
                                        timLiveRoomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                                        timLiveRoomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                                        timLiveRoomParams.setUserId(timLiveItem.getEntSn());
                                        TIMLiveRoomPlayBackActivity.show(EntDetailActivity.this.mActivity, timLiveRoomParams);
                                    } else {
                                        // 可以跳转到直播间详情
                                        TIMLiveRoomDetailActivity.show(EntDetailActivity.this.mActivity, timLiveItem);
                                    }
                                }
                            }
                        }
                    });
                    // A fresh adapter is attached on every emission, replacing the previous one.
                    mRvEntLive.setAdapter(entDetailLiveAdapter);

                    // Opens the full live list for mEntSn. setHeadData may replace this listener
                    // with one that opens the same list for the bean's EntSn.
                    mLLJumpEntLiveAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EntDetailLiveListActivity.show(EntDetailActivity.this.mActivity, mEntSn);
                        }
                    });
                } else {
                    mLLEntLiveWrapper.setVisibility(View.GONE);
                }
            }
        });

        // Builds one page per department title. Each page gets the jobs whose DeptName equals the
        // title, ignoring case. The "所有部门" page instead receives the full job list and sets the
        // count header. Example: titles ["所有部门","研发"] with jobs A (研发) and B (市场) give page 0 =
        // [A, B] and page 1 = [A]; B shows only on page 0, and the header shows 2.
        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList entJobList) {
                mTitles = entJobList.getDeptData();
                // Must run before the clear, because it adds the old page count to the id base.
                mPageIdBase += mFragments.size();
                mFragments.clear();
                EntJobList newJobList;
                ArrayList<EntJobItem> newList;
                for (String title : mTitles) {
                    newList = new ArrayList<>();
                    newJobList = new EntJobList();
                    for (EntJobItem item : entJobList.getJobData()) {
                        // A job whose DeptName is null matches no title, because
                        // equalsIgnoreCase(null) returns false.
                        if (title.equalsIgnoreCase(item.DeptName)) {
                            newList.add(item);
                        }
                    }
                    newJobList.JobData = newList;
                    // The filtered list built above is discarded for this title and replaced by
                    // the whole job list.
                    if ("所有部门".equalsIgnoreCase(title)) {
                        newJobList.JobData = entJobList.getJobData();
                        mFragments.add(EntDetailJobListFragment.newInstance(newJobList));
                        mTvJobCount.setText(String.format("热招职位 ・ %s", newJobList.getJobData().size()));
                    } else {
                        mFragments.add(EntDetailJobListFragment.newInstance(newJobList));
                    }
                }
                // A new adapter is required because JobListPagerAdapter reads the rebuilt lists
                // directly. Rebinding the tab layout afterwards refreshes the tabs from
                // getPageTitle.
                mJobListPagerAdapter = new JobListPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mJobListPagerAdapter);
                mTabLayout.setViewPager(mViewPager);
            }
        });
    }


    /**
     * Uses the full dark status bar style for the image header.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    /**
     * Fires four independent requests: detail, follow state, lives and posted jobs (with an empty
     * second argument). Each result reaches the page only through the matching observer in
     * initLifeCycles.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEntDetail(mEntSn);
        mAttentioniViewModel.isEntAttended(mEntSn);
        mViewModel.getEntLiveList(mEntSn);
        // 获得企业职位列表
        mViewModel.getEntAccountPostJobs(mEntSn, "");
    }

    /**
     * Fills every header section from one detail bean. A section with no data is hidden, and one
     * with data is shown and gets listeners that capture this bean. Because it runs on every
     * emission, each section sets its visibility in both branches.
     */
    private void setHeadData(final EntDetailBean entDetailBean) {

        mAppScrollView.setOnScollChangedListener(new AppScrollView2.OnScollChangedListener() {

            @Override
            public void onScrollChanged(AppScrollView2 scrollView, int x, int y, int oldx, int oldy) {
                // The alpha value is the raw vertical scroll offset in px. Past 50 dp the title
                // shows the enterprise name; at density 3 that is beyond 150 px. The bar colour is
                // evaluated from transparent toward the title colour across the title bar's
                // height.
                float alpha = Math.abs(y) * 1.0f;
                if (alpha > UIHelper.dpToPx(mActivity, 50)) {
                    mTitle.setText(entDetailBean.EntName);
                } else {
                    mTitle.setText("");
                }
                AppColorHelper.handleTitleBarColorEvaluate(EntDetailActivity.this.mActivity, mRvActivityTitle, alpha, mRvActivityTitle.getHeight(), R.color.transparent, R.color.ent_detail_title_color);
            }
        });

        mIvEntShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTextHelper.isEmpty(entDetailBean.ShareMsg)) {
                    String[] shareSpiltTitle = entDetailBean.ShareMsg.split("#");
                    String[] shareSpiltUrl = entDetailBean.ShareMsg.split(":");
                    String newEntDetailShareUrl = shareSpiltUrl[1] + ":" + shareSpiltUrl[2];
                    new AppShareBottomDialog(EntDetailActivity.this).jumpUrl(newEntDetailShareUrl).title(shareSpiltTitle[1]).imageUrl(entDetailBean.EntLogo).description(entDetailBean.ShareMsg).show();
                }
            }
        });

        // The logo doubles as the header background, centre-cropped, when a logo URL exists.
        if (!AppTextHelper.isEmpty(entDetailBean.EntLogo)) {
            GlideApp.with(mActivity).load(entDetailBean.EntLogo).centerCrop().into(mEntDetailBg);
        }

        // The small logo is loaded even when the URL is empty, so the grey placeholder shows. It
        // is centre-cropped and then given 4 dp rounded corners with zero margin.
        GlideApp.with(mActivity).load(entDetailBean.EntLogo)
                .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mActivity, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee")))
                .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mActivity, 4), 0))
                .into(mIvEntLogo);

        // The homepage line is shown only with a non-empty address and is prefixed with "公司网站：".
        if (AppTextHelper.isNoEmpty(entDetailBean.HomePage)) {
            mTvEntHomePage.setVisibility(View.VISIBLE);
            mTvEntHomePage.setText("公司网站：" + entDetailBean.HomePage);
        } else {
            mTvEntHomePage.setVisibility(View.GONE);
        }

        if (AppTextHelper.isNoEmpty(entDetailBean.Intro)) {
            mTvEntDetailInfo.setText(entDetailBean.Intro);
            mLLEntDetailInfoWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailInfoWrapper.setVisibility(View.GONE);
        }

        mTvEntDetailLocation.setText(entDetailBean.Address);

        // A zero latitude or zero longitude counts as no location and hides the map button.
        if (entDetailBean.EntLat != 0 && entDetailBean.EntLng != 0) {
            mLLJumpMap.setVisibility(View.VISIBLE);
            mLLJumpMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapRouterActivity.show(EntDetailActivity.this.mActivity, entDetailBean.EntName, entDetailBean.Address, entDetailBean.EntLat, entDetailBean.EntLng);
                }
            });
        } else {
            mLLJumpMap.setVisibility(View.GONE);
        }

        // Opens the full media screen for the bean's serial; the false flag is passed through as
        // given.
        mLLActionJumpEntMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntMediasActivity.show(EntDetailActivity.this.mActivity, entDetailBean.EntSn, false);
            }
        });

        // The layout manager is set once here, and the two tabs only swap adapters.
        mRvEntMedia.setLayoutManager(new LinearLayoutManager(this.mActivity, RecyclerView.HORIZONTAL, false));
        mLLTabEntPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EntImg is a comma-separated list of image URLs, split again on every tap, so
                // "a.jpg,b.jpg" yields two thumbnails. Tapping one opens a preview of the whole
                // list at that index, with drag-to-close and a close button.
                List<String> entImgs = Arrays.asList(entDetailBean.EntImg.split(","));
                EntDetailPicAdapter entDetailPicAdapter = new EntDetailPicAdapter(entImgs);
                mRvEntMedia.setAdapter(entDetailPicAdapter);
                entDetailPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<String> imgs = entDetailPicAdapter.getData();
                        ImagePreview.getInstance()
                                .setContext(EntDetailActivity.this.mActivity)
                                .setIndex(position)
                                .setImageList(imgs)
                                .setEnableDragClose(true)
                                .setShowCloseButton(true)
                                .start();
                    }
                });

                // The picture tab takes the solid selected style and the video tab the translucent
                // unselected style; the video handler does the reverse.
                mLLTabEntPic.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                mLLTabEntPic.setTextColor(Color.parseColor("#FF483B2D"));
                mLLTabEntVideo.getDelegate().setBackgroundColor(Color.parseColor("#1AFFFFFF"));
                mLLTabEntVideo.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });


        mLLTabEntVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a video collects the id of every video in the adapter, in order, and
                // opens the video detail list at the tapped position.
                EntDetailVideoAdapter entDetailVideoAdapter = new EntDetailVideoAdapter(entDetailBean.getVideoData());
                entDetailVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final ArrayList<EntVideoBaseItem> mBaseVideos = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            EntDetailBean.VideoDataBean item = (EntDetailBean.VideoDataBean) adapter.getData().get(i);
                            mBaseVideos.add(new EntVideoBaseItem(item.getId()));
                        }
                        EntVideoDetailListActivity.show(EntDetailActivity.this.mActivity, mBaseVideos, position);
                    }
                });
                mRvEntMedia.setAdapter(entDetailVideoAdapter);
                mLLTabEntVideo.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                mLLTabEntVideo.setTextColor(Color.parseColor("#FF483B2D"));
                mLLTabEntPic.getDelegate().setBackgroundColor(Color.parseColor("#1AFFFFFF"));
                mLLTabEntPic.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        // Picks the default tab. performClick runs the listeners set just above, so they must be
        // attached first. Pictures win when present; videos are selected only when there are no
        // images.
        if (!AppTextHelper.isEmpty(entDetailBean.EntImg)) {
            mLLTabEntPic.setVisibility(View.VISIBLE);
            mLLTabEntPic.performClick();
        } else {
            mLLTabEntPic.setVisibility(View.GONE);
        }

        if (!AppCollectionHelper.isEmpty(entDetailBean.getVideoData())) {
            mLLTabEntVideo.setVisibility(View.VISIBLE);
            if (AppTextHelper.isEmpty(entDetailBean.EntImg)) {
                mLLTabEntVideo.performClick();
            }
        } else {
            mLLTabEntVideo.setVisibility(View.GONE);
        }

        // The section is hidden only when both sources are empty, the same test the two tab blocks
        // use separately.
        if (AppTextHelper.isEmpty(entDetailBean.EntImg) && AppCollectionHelper.isEmpty(entDetailBean.getVideoData())) {
            mLLEntDetailMediaWrapper.setVisibility(View.GONE);
        } else {
            mLLEntDetailMediaWrapper.setVisibility(View.VISIBLE);
        }

        // Rank Tag
        mLLRankTagWrapper.setVisibility(View.GONE);
        // All four tags are hidden first so tags from an earlier emission do not linger. Their
        // taps open RankActivity with indices 0, 2, 1 and 3 respectively, plus mEntSn.
        mTvRankTag1.setVisibility(View.GONE);
        mTvRankTag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mActivity, 0, mEntSn);
            }
        });
        mTvRankTag2.setVisibility(View.GONE);
        mTvRankTag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mActivity, 2, mEntSn);
            }
        });
        mTvRankTag3.setVisibility(View.GONE);
        mTvRankTag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mActivity, 1, mEntSn);
            }
        });
        mTvRankTag4.setVisibility(View.GONE);
        mTvRankTag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mActivity, 3, mEntSn);
            }
        });

        // Each rank string is checked against all four keywords, so one string can reveal several
        // tags. When several strings hit the same keyword, the last one's text is kept.
        if (!AppCollectionHelper.isEmpty(entDetailBean.getRankListTag())) {
            mLLRankTagWrapper.setVisibility(View.VISIBLE);
            for (String item : entDetailBean.getRankListTag()) {
                if (item.contains("急招")) {
                    mTvRankTag1.setVisibility(View.VISIBLE);
                    mTvRankTag1.setText(item);
                }
                if (item.contains("最活跃")) {
                    mTvRankTag2.setVisibility(View.VISIBLE);
                    mTvRankTag2.setText(item);
                }
                if (item.contains("回复快")) {
                    mTvRankTag3.setVisibility(View.VISIBLE);
                    mTvRankTag3.setText(item);
                }
                if (item.contains("都想去")) {
                    mTvRankTag4.setVisibility(View.VISIBLE);
                    mTvRankTag4.setText(item);
                }
            }
        }

        // The welfare list puts the medals first, then each plain tag wrapped as a NewMedal with
        // only its name set. The "all" link receives this same merged list.
        ArrayList<EntDetailBean.NewMedal> mList = new ArrayList<>();
        if (!AppCollectionHelper.isEmpty(entDetailBean.getNewMedalsList())) {
            mList.addAll(entDetailBean.getNewMedalsList());
        }

        if (!AppCollectionHelper.isEmpty(entDetailBean.getTagList())) {
            for (String item : entDetailBean.getTagList()) {
                EntDetailBean.NewMedal medal = new EntDetailBean.NewMedal();
                medal.setMedalName(item);
                mList.add(medal);
            }
        }

        if (!AppCollectionHelper.isEmpty(mList)) {
            mLLEntWelFareWrapper.setVisibility(View.VISIBLE);
            mRvEntWelfare.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            mRvEntWelfare.setAdapter(new EntDetailWelfareItemAdapter(mList));
            mLLJumpEntWelFareAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntDetailWelFareListActivity.show(EntDetailActivity.this.mActivity, mList);
                }
            });
        } else {
            mLLEntWelFareWrapper.setVisibility(View.GONE);
        }

        mRvEntQuestion.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Shown only when QAData holds entries; QAData itself is dereferenced without a check, so
        // the bean must carry it. A tap on an item or on the wrapper opens the full Q&A list.
        // Posting a question first requires login.
        if (!AppCollectionHelper.isEmpty(entDetailBean.QAData.getData())) {
            EntDetailQuestionAdapter entDetailAdapter = new EntDetailQuestionAdapter(entDetailBean.QAData.getData());
            entDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EntQuestionListActivity.show(mActivity, entDetailBean.EntSn, entDetailBean.EntName, entDetailBean.EntLogo);
                }
            });
            mRvEntQuestion.setAdapter(entDetailAdapter);
            mLLEntDetailQuestionWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntQuestionListActivity.show(EntDetailActivity.this.mActivity, entDetailBean.EntSn, entDetailBean.EntName, entDetailBean.EntLogo);
                }
            });
            mLLJumpPostQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppAccountHelper.triggerlogin(EntDetailActivity.this.mActivity, true)) {
                        EntQuestionPostActivity.show(EntDetailActivity.this.mActivity, mEntSn, entDetailBean.EntName, entDetailBean.EntLogo);
                    }
                }
            });
            mLLEntDetailQuestionWrapper.setVisibility(View.VISIBLE);
        } else {
            mLLEntDetailQuestionWrapper.setVisibility(View.GONE);
        }

        // Verified enterprises get the name replaced by a span in which the "/auth/" marker
        // appended to the name is drawn as the auth icon. The name then becomes tappable and opens
        // the enterprise look screen after the login check.
        mTvEntName.setText(entDetailBean.EntName);
        if (entDetailBean.IsVerify) {
            Drawable authDrawable = EntDetailActivity.this.getResources().getDrawable(R.drawable.ic_ent_detail_auth);
            SpannableString authSpanContent = SpanableHelper.setImageSpan(authDrawable, entDetailBean.EntName + "/auth/", "/auth/", 10);
            mTvEntName.setText(authSpanContent);
            mTvEntName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppAccountHelper.triggerlogin(EntDetailActivity.this, false)) {
                        Intent intent = new Intent(EntDetailActivity.this, EnterpriseLookActivity.class);
                        intent.putExtra("EntSN", entDetailBean.EntSn);
                        startActivity(intent);
                    }
                }
            });
        }
        // Property is hidden both when it is empty and when it is the literal "0".
        if (!AppTextHelper.isEmpty(entDetailBean.EntProperty) && !"0".equals(entDetailBean.EntProperty)) {
            mTvEntProperty.setText(entDetailBean.EntProperty);
            mTvEntProperty.setVisibility(View.VISIBLE);
        } else {
            mTvEntProperty.setVisibility(View.GONE);
        }
        if (!AppTextHelper.isEmpty(entDetailBean.EntEmpNum)) {
            mTvEntNum.setText(entDetailBean.EntEmpNum);
            mTvEntNum.setVisibility(View.VISIBLE);
        } else {
            mTvEntNum.setVisibility(View.GONE);
        }
        if (!AppTextHelper.isEmpty(entDetailBean.EntFund)) {
            mTvEntFortune.setText(entDetailBean.EntFund);
            mTvEntFortune.setVisibility(View.VISIBLE);
        } else {
            mTvEntFortune.setVisibility(View.GONE);
        }

        // Shown only when sub-accounts exist. Tapping one opens the jobs posted by that account
        // for this enterprise.
        if (!AppCollectionHelper.isEmpty(entDetailBean.getSubAccountList())) {
            mLLSubAccountWrapper.setVisibility(View.VISIBLE);
            mRvSubAccount.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

            EntDetailSubAccountAdapter entDetailSubAccountAdapter = new EntDetailSubAccountAdapter(entDetailBean.getSubAccountList());

            entDetailSubAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EntDetailBean.SubAccount item = (EntDetailBean.SubAccount) adapter.getData().get(position);
                    EntSubAccountPostJobActivity.show(mActivity, entDetailBean.EntSn, item.getEntAccountId());
                }
            });

            // This listener shares mLLJumpEntLiveAll with the live observer, which installs one
            // that opens the same list.
            mLLJumpEntLiveAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到所有直播间
                    EntDetailLiveListActivity.show(EntDetailActivity.this.mActivity, entDetailBean.EntSn);
                }
            });

            // The adapter is attached last, after its click listener is in place.
            mRvSubAccount.setAdapter(entDetailSubAccountAdapter);

        } else {
            mLLSubAccountWrapper.setVisibility(View.GONE);
        }

    }

    /**
     * Layout inflated by the base activity for this page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.entdetail_activity;
    }

    /**
     * No base title setup is done here; the page drives its own bound title views instead.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Pager over the activity's job pages. It holds no copy of the data and reads mFragments,
     * mTitles and mPageIdBase at call time, which is why the job observer creates a new one after
     * each rebuild.
     */
    public class JobListPagerAdapter extends FragmentPagerAdapter {


        public JobListPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at this index instead of creating one.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while the page list is still null.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Offsets the position by mPageIdBase so a rebuilt set of pages gets ids that differ
            // from the previous set's.
            return mPageIdBase + position;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab title for page i, taken from the department titles in the same order as the
            // fragments.
            return mTitles.get(position);
        }
    }

}
