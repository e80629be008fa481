/*
 * Pages vertically through shop videos in a ViewPager2, with one item fragment per video supplied
 * by the adapter. The list either arrives in the bundle, restored together with its position and
 * page index, or is fetched by keyword from the ExploreShopViewModel. Selecting the last page
 * requests the next page, and both result observers append to mVideos. On back, onTurnBack writes
 * the list, the page index and the current position into the activity result using the same keys
 * initArguments reads. When the fragment is destroyed, every video player is released.
 */
package bczp.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.discovery.activity.ExploreShopKeyWordActivity;
import bczp.activity.ui.discovery.adapter.ExploreShopVideoPagerAdapter;
import bczp.activity.ui.discovery.viewmodel.ExploreShopViewModel;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.ui.lesson.dialog.LessonGuideDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class ExploreShopPlayListFragment extends BaseViewModelFragment<ExploreShopViewModel> {

    @BindView(R.id.vp_video)
    ViewPager2 mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    ExploreShopVideoPagerAdapter mVideoAdapter;

    int mCurrentIndex = 0;
    String mKeyWord = "";
    /**
     * Holds every video loaded so far and is what onTurnBack sends back; the adapter is fed
     * separately.
     */
    ArrayList<ExploreShopData.Video> mVideos = new ArrayList<>();

    public static ExploreShopPlayListFragment newInstance(Bundle bundle) {
        ExploreShopPlayListFragment fragment = new ExploreShopPlayListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return getActivity().getClass();
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished only when onTurnBack reports CLOSE, which also sets the
                // result.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreShopKeyWordActivity.show(getActivity());
            }
        });

        // initArguments calls the adapter, so it depends on initView having created it first.
        mVideoAdapter = new ExploreShopVideoPagerAdapter(this);
        mRecyclerView.setAdapter(mVideoAdapter);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // These keys match the ones onTurnBack writes, so a returned result can be passed straight
        // back in.
        mVideos = (ArrayList<ExploreShopData.Video>) bundle.getSerializable("video_list");
        mCurrentIndex = bundle.getInt("video_index");
        mKeyWord = bundle.getString("video_keyword");

        // A missing or empty list starts fresh and fetches by keyword. A supplied list is shown at
        // the saved index without animation, and the saved page index is restored so paging
        // continues; that index is 0 if absent.
        if (AppCollectionHelper.isEmpty(mVideos)) {
            mVideos = new ArrayList<>();
            mViewModel.getExploreShopList(mKeyWord);
        } else {
            mVideoAdapter.setVideoList(mVideos);
            mRecyclerView.setCurrentItem(mCurrentIndex, false);
            mVideoAdapter.notifyDataSetChanged();
            mViewModel.getPageMutableLiveData().setValue(bundle.getInt("video_page_index"));
        }

        mRecyclerView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentIndex = position;
                // The next page is requested on every selection of the last page, e.g. position 9
                // of 10 videos.
                if (position == mVideoAdapter.getVideoList().size() - 1)
                    mViewModel.getMoreExploreShopList(mKeyWord);
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                // A first-page result replaces the adapter's list but is appended to mVideos.
                mVideos.addAll(exploreShopData.getVideos());
                mVideoAdapter.setVideoList(exploreShopData.getVideos());
                mVideoAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.getMoreExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                mVideos.addAll(exploreShopData.getVideos());
                // A further page is appended to both mVideos and the adapter.
                mVideoAdapter.addVideoList(exploreShopData.getVideos());
                mVideoAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // The guide dialog is shown only until the flag is stored in AppConfig.
        if (!AppConfig.isExploreShow()){
            new LessonGuideDialog(getContext()).show();
            AppConfig.setExploreShow(true);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_list", mVideos);
        bundle.putInt("video_page_index", mViewModel.getPageMutableLiveData().getValue());
        bundle.putInt("video_index", mCurrentIndex);
        intent.putExtras(bundle);
        // RESULT_OK is set on every back press, whether or not anything changed.
        getActivity().setResult(Activity.RESULT_OK,intent);
        return super.onTurnBack();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all GSY players, including those started by the item fragments.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
