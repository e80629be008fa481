/*
 * Plays a list of lesson videos in a ViewPager2, with one item fragment per video. The list, an
 * optional paging request and the start index arrive as arguments. If a request is present, the
 * view model is primed with it and more videos load when the user reaches one of the last two
 * pages; the load-more observer appends them. finish() reports the grown list, the view model's
 * page counter and the current index as the activity result that the list screen reads back.
 */
package bczp.activity.ui.lesson.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.activity.TacticsSearchActivity;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.lesson.adapter.LessonVideoPagerAdapter;
import bczp.activity.ui.lesson.dialog.LessonGuideDialog;
import bczp.activity.ui.lesson.model.LessonViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class LessonVideoDetailFragment extends BaseViewModelFragment<LessonViewModel> {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vp_lesson_video)
    ViewPager2 mVpLessonVideo;

    TacticsRequest mTacticsRequest;
    LessonVideoPagerAdapter mVideoAdapter;
    /**
     * Index of the selected page; it is updated on every page change and returned by finish().
     */
    int mCurrentIndex = 0;
    ArrayList<TacticsItem> mVideoList = new ArrayList<>();
    /**
     * Item fragments kept in step with mVideoList, so fragment i plays video i.
     */
    List<Fragment> mVideoFragments = new ArrayList<>();

    public static LessonVideoDetailFragment newInstance(Bundle bundle) {
        LessonVideoDetailFragment fragment = new LessonVideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lesson_video_play_list_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        // Returns the hosting activity's class as this fragment's bind context.
        return (Class<? extends LifecycleOwner>) getActivity().getClass();
    }

    @Override
    protected void initView() {
        super.initView();
        mVideoAdapter = new LessonVideoPagerAdapter(this, mVideoFragments);
        mVpLessonVideo.setAdapter(mVideoAdapter);
        mVpLessonVideo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentIndex = position;
                // With 10 videos, selecting position 8 or 9 asks for more; without a request the
                // list never grows.
                if ((position == (mVideoList.size() - 2) || position == (mVideoList.size() - 1)) && mTacticsRequest != null) {
                    mViewModel.getMoreLessonList();
                }
            }
        });
        // Pull-to-refresh and over-scroll bounce are turned off; only the footer set in
        // initArguments stays in use.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // These keys match the ones the list screen sends and the ones finish() writes back.
        mVideoList = bundle.getParcelableArrayList("video_list");
        mTacticsRequest = (TacticsRequest) bundle.getSerializable("video_request");
        mCurrentIndex = bundle.getInt("video_index");
        // A missing or empty list shows an error toast and closes the activity.
        if (AppCollectionHelper.isEmpty(mVideoList)) {
            AppToastHelper.error("数据异常");
            getActivity().finish();
            return;
        }
        // A footer is attached only when a request exists, because only then can more pages load.
        if (mTacticsRequest != null) {
            mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())
                    .setSpinnerStyle(SpinnerStyle.FixedBehind));
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        mViewModel.getLessonListMoreLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> videoList) {
                mVideoList.addAll(videoList);
                List<Fragment> fragments = getFragments(videoList);
                // The start is read before adding, so the inserted range begins at the old size;
                // 10 existing plus 5 new notifies positions 10 to 14.
                int positionStart = mVideoFragments.size();
                mVideoFragments.addAll(fragments);
                mVideoAdapter.notifyItemRangeInserted(positionStart, fragments.size());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mTacticsRequest != null) {
            mViewModel.initRequest(mTacticsRequest);
        }
        List<Fragment> fragments = getFragments(mVideoList);
        mVideoFragments.addAll(fragments);
        mVideoAdapter.notifyDataSetChanged();
        // Jumps to the start video without animation; index 0 needs no call because it is the
        // pager's default.
        if (mCurrentIndex > 0) {
            mVpLessonVideo.setCurrentItem(mCurrentIndex, false);
        }


        // The guide dialog appears once, only when there is more than one video, and the persisted
        // flag stops it from showing again.
        if (fragments.size() > 1 && !AppConfig.isLessonShown()) {
            new LessonGuideDialog(getContext()).show();
            AppConfig.setLessonShow(true);
        }
    }

    @OnClick({R.id.iv_lesson_back, R.id.iv_lesson_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lesson_back:
                getActivity().finish();
                break;
            case R.id.iv_lesson_search:
                TacticsSearchActivity.show(getContext());
                break;
        }
    }

    private List<Fragment> getFragments(List<TacticsItem> videoList) {
        List<Fragment> result = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            TacticsItem item = videoList.get(i);
            Bundle bundle = new Bundle();
            // video_position is the index within the batch passed in, so each load-more batch
            // numbers its fragments from 0 again.
            bundle.putInt("video_position", i);
            LessonVideoItemFragment videoItemFragment = LessonVideoItemFragment.newInstance(bundle);
            videoItemFragment.setVideo(item);
            result.add(videoItemFragment);
        }
        return result;
    }

    /**
     * Only sets the activity result and does not close the screen; the list and page counter let
     * the caller continue where paging stopped.
     */
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("video_list", mVideoList);
        bundle.putInt("video_page_index", mViewModel.getPageMutableLiveData().getValue());
        bundle.putInt("video_index", mCurrentIndex);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player through GSYVideoManager when this fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
