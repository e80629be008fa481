/*
 * Pages horizontally through a list of company videos, one EntVideoDetailFragment per item. show
 * sends a Parcelable list and a start index, and initArguments reads them back. initView attaches
 * a LessonVideoPagerAdapter over mVideoFragments, and initData fills that list and jumps to the
 * start index, so initData depends on the adapter created in initView. A view model LiveData
 * triggers a swipe guide image, shown once, when there is more than one video. onDestroy releases
 * all GSY players.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.fragment.EntVideoDetailFragment;
import bczp.activity.ui.entdetail.viewmodel.EntVideoViewModel;
import bczp.activity.ui.lesson.adapter.LessonVideoPagerAdapter;
import bczp.activity.view.AppImageGuideDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 公司视频详情支持滑动
 */
public class EntVideoDetailListActivity extends BaseViewModelActivity<EntVideoViewModel> {
    public static final String ARGUMENT_CLASS_VIDEO_BASE_LIST = "base_video_list";

    public static final String ARGUMENT_INT_VIDEO_INDEX = "video_index";

    @BindView(R.id.vp_ent_video_video)
    ViewPager2 mVpEntVideoVideo;

    /**
     * Replaced in initArguments by the list from the extras. It becomes null if that extra is
     * missing, which the guide observer checks for.
     */
    private List<EntVideoBaseItem> mBaseList = new ArrayList<>();

    /**
     * Handed to the adapter in initView. initData adds to this same instance and then notifies the
     * adapter, so the field must keep referring to one list.
     */
    private List<Fragment> mVideoFragments = new ArrayList<>();

    /**
     * The page to open first, read from the extras. It is 0 when the extra is absent.
     */
    private int mCurrentIndex = 0;

    private LessonVideoPagerAdapter mVideoAdapter;

    /**
     * Wraps one item in a single-element list opened at index 0. With one item the guide dialog
     * never appears.
     */
    public static void show(Context context, EntVideoBaseItem base) {
        ArrayList<EntVideoBaseItem> list = new ArrayList<>();
        list.add(base);
        show(context, list, 0);
    }

    public static void show(Context context, ArrayList<EntVideoBaseItem> list, int position) {
        Intent intent = new Intent(context, EntVideoDetailListActivity.class);
        // The list travels as Parcelable extras, so EntVideoBaseItem has to be Parcelable for this
        // call to compile.
        intent.putParcelableArrayListExtra(ARGUMENT_CLASS_VIDEO_BASE_LIST, list);
        intent.putExtra(ARGUMENT_INT_VIDEO_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mVpEntVideoVideo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps one page on each side of the current page alive, so a neighbouring video fragment
        // exists before the user swipes to it.
        mVpEntVideoVideo.setOffscreenPageLimit(1);
        mVideoAdapter = new LessonVideoPagerAdapter(this, mVideoFragments);
        mVpEntVideoVideo.setAdapter(mVideoAdapter);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getParcelableArrayList returns null when the key is missing.
        mBaseList = bundle.getParcelableArrayList(ARGUMENT_CLASS_VIDEO_BASE_LIST);
        // getInt returns 0 for a missing key, which opens the first video.
        mCurrentIndex = bundle.getInt(ARGUMENT_INT_VIDEO_INDEX);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        mViewModel.getShowEntGuideLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The guide only appears when there is another page to swipe to. For example, a
                // list of 3 passes this check, while the single-item list from the one-item show
                // does not.
                if (mBaseList != null && mBaseList.size() > 1) {
                    if (AppConfig.getEntVideoTipState() == false) {
                        // The flag is saved before the dialog opens, so the guide is not shown
                        // again even if the user dismisses it at once.
                        AppConfig.setEntVideoTipState(true);
                        AppImageGuideDialog.show(EntVideoDetailListActivity.this, R.drawable.ic_ent_video_guide);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = getFragments(mBaseList);
        mVideoFragments.addAll(fragments);
        // The adapter was built over the empty list in initView. This notify makes it create the
        // pages just added.
        mVideoAdapter.notifyDataSetChanged();
        // Index 0 is already the pager's current page, so only a later index needs the jump, made
        // without animation. For example, position 2 opens the third video directly.
        if (mCurrentIndex > 0) {
            mVpEntVideoVideo.setCurrentItem(mCurrentIndex, false);
        }

    }

    /**
     * Builds one bundle per item with the item, its index and its video id. It calls size on the
     * list, so it expects a non-null list.
     */
    private List<Fragment> getFragments(List<EntVideoBaseItem> mBaseList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mBaseList.size(); i++) {
            EntVideoBaseItem base = mBaseList.get(i);
            Bundle bundle = new Bundle();
            bundle.putParcelable("base_video", base);
            bundle.putInt("video_position", i);
            bundle.putString("video_id", base.getVideoId());
            fragmentList.add(EntVideoDetailFragment.newInstance(bundle));
        }
        return fragmentList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super tears the activity down, any player still held by GSYVideoManager is stopped
        // and freed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ent_video_detail_list_activity;
    }
}
