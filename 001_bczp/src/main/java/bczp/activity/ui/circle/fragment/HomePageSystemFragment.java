/*
 * Shows a system account's home page in a fragment. It reads a Serializable HomePageInfo from the
 * arguments and uses its sn with a fixed type 0 to load the circle post count and profile info
 * through the view model. Observers fill the count, name and portrait as each LiveData emits.
 * Click handlers close the activity or open the circle list for that account. The profile observer
 * updates mFeedInfo in place, so mFeedInfo must be set in initArguments before initData or any
 * click handler runs.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.bean.HomepagePersonInfo;
import bczp.activity.ui.circle.viewmodel.HomePageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.view.AppScrollView;

import com.bumptech.glide.request.RequestOptions;

public class HomePageSystemFragment extends BaseViewModelFragment<HomePageViewModel> {
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @BindView(R.id.tv_his_post_circle)
    TextView mHisPostCircle;
    @BindView(R.id.tv_circle_count)
    TextView mTvCircleCount;
    @BindView(R.id.iv_portrait)
    ImageView mPortrait;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;

    public static HomePageSystemFragment newInstance(Bundle bundle) {
        HomePageSystemFragment fragment = new HomePageSystemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page subject from the arguments. Only its sn keys the requests here, and the profile
     * observer overwrites its name, sex and photo.
     */
    HomePageInfo mFeedInfo;


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 改变title栏颜色
                float alpha = Math.abs(y) * 1.0f;
                // The absolute scroll offset is the alpha input, so y = -25 gives 25.0f. It is
                // passed with the title bar height and the transparent and primary color ids.
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, alpha, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        mHisPostCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看圈子页面
                CircleMeListActivity.show(getActivity(),String.valueOf(mFeedInfo.getSn()),"0","TA");
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // This observer is tied to the fragment lifecycle, so updates stop once the fragment is
        // destroyed.
        mViewModel.getCircleCountMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A count of 5 is rendered as "5条".
                mTvCircleCount.setText(String.format("%s条", integer));
            }
        });

        mViewModel.getHomepagePersonInfoLiveData().observe(this, new Observer<HomepagePersonInfo>() {
            @Override
            public void onChanged(HomepagePersonInfo personInfo) {
                // Overwrites the argument values with the server's, so later reads of mFeedInfo
                // see the fetched data.
                mFeedInfo.setUserName(personInfo.getJwName());
                mFeedInfo.setSex(personInfo.getSex());
                mFeedInfo.setUserPhoto(personInfo.getResPic());

                mTvEnterpriseName.setText(mFeedInfo.getUserName());
                // Circle-cropped portrait, with the default company logo shown until the image is
                // ready.
                GlideApp
                        .with(getActivity())
                        .load(mFeedInfo.getUserPhoto())
                        .placeholder(R.drawable.ic_app_default_ent_logo)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mPortrait);

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.homepage_system_fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Casts the Serializable stored under the activity's key. Every later use of mFeedInfo
        // relies on it.
        mFeedInfo = (HomePageInfo) arguments.getSerializable(HomePageActivity.ARGUMENT_CLASS_FEED_DETA_INFO);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests use type 0 regardless of mFeedInfo's snType. Their results arrive through
        // the observers above.
        mViewModel.getCircleCount(mFeedInfo.getSn(), 0);
        mViewModel.getHomepagePersonInfo(mFeedInfo.getSn(), 0);
    }
}
