/*
 * Shows the signed-in user's own home page: the name, sex and constellation line, the round
 * portrait, the count of circle posts, the friend labels and a switch for showing this page in the
 * résumé. It reads a HomePageInfo from the arguments, and its sn and snType key every view-model
 * request made from initData and onResume. Three LiveData observers fill the views when the
 * replies arrive. Friend labels are drawn twice: once as text chips in the flow layout and once as
 * expandable rows in the recycler list. The share dialog reads its link from the stored account
 * info, and the person-info observer refreshes that link.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.HomepageMyFriendLabelModifyActivity;
import bczp.activity.ui.circle.adapter.HomePageFriendLabelDetailAdapter;
import bczp.activity.ui.circle.bean.FriendLabel;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.bean.HomepagePersonInfo;
import bczp.activity.ui.circle.view.HomePageShareDialog;
import bczp.activity.ui.circle.viewmodel.HomePageViewModel;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.ToggleButton;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页 -> 我
 */
public class HomePageMeFragment extends BaseRvListNoRefreshAndMoreFragment<HomePageViewModel> {

    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_circle_count)
    TextView mTvCircleCount;
    @BindView(R.id.ll_his_circle)
    RelativeLayout mLLHisCircle;
    @BindView(R.id.ll_mine_friend_label)
    RelativeLayout mLLMineFriendLabel;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_employee_name)
    TextView mTvName;
    @BindView(R.id.tv_employee_sex_constellation)
    TextView mTvConstellation;
    @BindView(R.id.iv_portrait)
    ImageView mPortrait;
    @BindView(R.id.ll_homepage_share)
    TextView mLLHomePageShare;
    @BindView(R.id.btn_change_homepage_resume_state)
    ToggleButton mBtnChangeHomepageResumeState;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;

    HomePageInfo mFeedInfo;
    ArrayList<FriendLabel> mFriendLabels;

    boolean isFirst = true;

    /**
     * The bundle is expected to hold a HomePageInfo under
     * HomePageActivity.ARGUMENT_CLASS_FEED_DETA_INFO, because initArguments reads that key and
     * every request depends on the result.
     */
    public static HomePageMeFragment newInstance(Bundle bundle) {
        HomePageMeFragment fragment = new HomePageMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView who, int left, int y, int oldl, int oldy) {
                // The raw scroll offset is passed as the alpha input together with the title bar
                // height, so the helper can blend the bar from transparent toward the primary
                // color as the page scrolls down. For example, y = -120 gives 120.0f.
                float alpha = Math.abs(y) * 1.0f;
                AppColorHelper.handleTitleBarColorEvaluate(
                        getContext(),
                        mRvActivityTitle,
                        alpha,
                        mRvActivityTitle.getHeight(),
                        R.color.transparent, R.color.app_primary_color
                );
            }
        });
        // The list sits inside mScrollView, so its own nested scrolling is turned off and the
        // outer scroll view moves the whole page, list included.
        mRecyclerView.setNestedScrollingEnabled(false);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like-count child flips the row's expand flag. Redrawing just that
                // position keeps the other rows as they are.
                if (view.getId() == R.id.tv_friend_label_like_count) {
                    FriendLabel friendLabel = (FriendLabel) adapter.getData().get(position);
                    friendLabel.setExpand(!friendLabel.getExpand());
                    adapter.notifyItemChanged(position);
                }
            }
        });

        mLLHisCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFeedInfo must be set by this point, because its sn and snType are turned into
                // strings for the circle list screen.
                CircleMeListActivity.show(
                        getActivity(), String.valueOf(mFeedInfo.getSn()), String.valueOf(mFeedInfo.getSnType()), "我"
                );
            }
        });

        mLLMineFriendLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the list last delivered by the friend-label observer. It is null until
                // the first reply arrives.
                HomepageMyFriendLabelModifyActivity.show(HomePageMeFragment.this, mFriendLabels);
            }
        });

        mLLHomePageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageShareDialog shareDialog = new HomePageShareDialog(getActivity());
                shareDialog
                        .title("说说你对我的印象")
                        .imageUrl(AppAccountHelper.getAccountInfo().getPic())
                        .jumpUrl(AppAccountHelper.getAccountInfo().getShareUrl())
                        .description("你的评价能让我脱颖而出,快来给我点评吧!");
                shareDialog.show();
            }
        });

        // An empty list offers the same share dialog as the share button.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageShareDialog shareDialog = new HomePageShareDialog(getActivity());
                shareDialog
                        .title("说说你对我的印象")
                        .imageUrl(AppAccountHelper.getAccountInfo().getPic())
                        .jumpUrl(AppAccountHelper.getAccountInfo().getShareUrl())
                        .description("你的评价能让我脱颖而出,快来给我点评吧!");
                shareDialog.show();
            }
        });
        mBtnChangeHomepageResumeState.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The ResumeChangeEvent is posted before the request is sent, on every toggle in
                // either direction.
                EventBus.getDefault().post(new ResumeChangeEvent());
                if (on) {
                    // On sends state 1 and off sends state 0.
                    mViewModel.changeHomepageResumeState(mFeedInfo.getSn(), mFeedInfo.getSnType(), 1);
                } else {
                    mViewModel.changeHomepageResumeState(mFeedInfo.getSn(), mFeedInfo.getSnType(), 0);
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // mFeedInfo is later read by initData, onResume and the click handlers, so it must be
        // filled here before any of them runs.
        mFeedInfo = (HomePageInfo) bundle.getSerializable(HomePageActivity.ARGUMENT_CLASS_FEED_DETA_INFO);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.homepage_me_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The count is shown with a "条" suffix, so 5 is displayed as "5条".
        mViewModel.getCircleCountMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mTvCircleCount.setText(String.format("%s条", integer));
            }
        });

        mViewModel.getFriendLabelMutableLiveData().observe(this, new Observer<ArrayList<FriendLabel>>() {
            @Override
            public void onChanged(ArrayList<FriendLabel> friendLabels) {
                // The list is kept so the label-modify screen can be opened with the current
                // labels.
                mFriendLabels = friendLabels;
                // Old chips are removed first, so a repeat delivery replaces the labels rather
                // than adding to them. An empty list leaves the flow layout blank.
                mFlowLayout.removeAllViews();
                for (FriendLabel friendLabel : friendLabels) {
                    mFlowLayout.addView(generateFriendLabelView(friendLabel, mFlowLayout));
                }
                // The same list object backs the adapter, so expand flags set by the row clicks
                // live on these FriendLabel instances.
                mBaseAdapter.setNewData(friendLabels);
            }
        });

        mViewModel.getHomepagePersonInfoLiveData().observe(this, new Observer<HomepagePersonInfo>() {
            @Override
            public void onChanged(HomepagePersonInfo homepagePersonInfo) {

                // The server's name, sex and photo are copied into mFeedInfo, and the views below
                // then read from it.
                mFeedInfo.setUserName(homepagePersonInfo.getJwName());
                mFeedInfo.setSex(homepagePersonInfo.getSex());
                mFeedInfo.setUserPhoto(homepagePersonInfo.getResPic());
                AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                // The new share link is saved into the stored account info, which is where the
                // share dialogs read jumpUrl from.
                accountInfo.setShareUrl(homepagePersonInfo.getShareLink());
                AppAccountHelper.updateAccountInfo(accountInfo);
                mTvName.setText(mFeedInfo.getUserName());

                String sex = "男";
                // A sex value of 2 selects the female text. Any other value, including 0 or an
                // unknown code, is shown as male.
                if (mFeedInfo.getSex() == 2) {
                    sex = "女";
                }
                // With a constellation the line reads "sex | constellation". Without one it shows
                // the sex alone.
                if (!AppTextHelper.isEmpty(homepagePersonInfo.getConstellation())) {
                    mTvConstellation.setText(String.format("%s | %s", sex, homepagePersonInfo.getConstellation()));
                } else {
                    mTvConstellation.setText(String.format("%s", sex));
                }

                int defaultPortrait = R.drawable.ic_app_default_male_face;
                if (homepagePersonInfo.getSex() == 2) {
                    defaultPortrait = R.drawable.ic_app_default_female_face;
                }
                // The default face for the matching sex is shown while the photo loads, and the
                // image is cropped to a circle.
                GlideApp.with(getActivity()).load(mFeedInfo.getUserPhoto())
                        .placeholder(defaultPortrait).apply(RequestOptions.circleCropTransform())
                        .into(mPortrait);

                // Only a value of 1 turns the switch on. Every other value turns it off.
                if (homepagePersonInfo.getShowSocialInResume() == 1) {
                    mBtnChangeHomepageResumeState.setToggleOn();
                } else {
                    mBtnChangeHomepageResumeState.setToggleOff();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The circle count and the person info are requested once. Their results arrive through
        // the observers registered in initLifeCycles.
        mViewModel.getCircleCount(mFeedInfo.getSn(), mFeedInfo.getSnType());
        mViewModel.getHomepagePersonInfo(mFeedInfo.getSn(), mFeedInfo.getSnType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume calls getFriendLabels. Each later resume, such as a return from the
        // label-modify screen, calls getFriendLabels2 instead, and both replies go through the
        // same friend-label observer.
        if (isFirst) {
            isFirst = false;
            mViewModel.getFriendLabels(mFeedInfo.getSn(), mFeedInfo.getSnType());
        } else {
            mViewModel.getFriendLabels2(mFeedInfo.getSn(), mFeedInfo.getSnType());
        }
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data. The friend-label observer fills it.
        return new HomePageFriendLabelDetailAdapter(null);
    }

    /**
     * 动态生成标签
     */
    protected View generateFriendLabelView(final FriendLabel friendLabel, FlowLayout flowLayout) {
        TextView tvAttention = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.homepage_friend_lable_item, flowLayout, false);
        // A count of 0 shows the name alone. Otherwise the count is added in brackets, so a name
        // "X" with num 3 becomes "X (3)".
        if (friendLabel.getNum() == 0) {
            tvAttention.setText(String.format("%s", friendLabel.getName()));
        } else {
            tvAttention.setText(String.format("%s (%s)", friendLabel.getName(), friendLabel.getNum()));
        }
        // The view is inflated without being attached, so the caller adds it to the flow layout
        // itself.
        return tvAttention;
    }
}
