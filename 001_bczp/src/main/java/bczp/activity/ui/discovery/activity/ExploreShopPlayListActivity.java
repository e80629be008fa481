/*
 * Opens the explore-shop playback screen and supplies its fragment. The list variant of show packs
 * the video list, the tapped item's index, the search keyword and the page index under the four
 * key constants. It then starts the screen for a result, so the calling fragment gets the result
 * with its requestCode. getFragment hands the inherited mBundle to ExploreShopPlayListFragment.
 */
package bczp.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.discovery.fragment.ExploreShopPlayListFragment;
import bczp.activity.ui.entdetail.bean.ExploreShopData;

import cn.cytaria.framework.base.BaseActivity;

import java.util.ArrayList;

/**
 * 探店播放界面
 */
public class ExploreShopPlayListActivity extends BaseDetailActivity {

    /**
     * The video list is stored with putSerializable as an ArrayList, so its Video elements must be
     * Serializable when the intent is marshalled.
     */
    public static final String ARGUMENT_STRING_VIDEO_LIST = "video_list";
    public static final String ARGUMENT_INT_VIDEO_INDEX = "video_index";
    public static final String ARGUMENT_STRING_KEYWORD = "video_keyword";
    public static final String ARGUMENT_INT_PAGE_INDEX = "video_page_index";

    public static void show(Fragment fragment, ArrayList<ExploreShopData.Video> videoArrayList,
                            String keyword, int itemIndex, int pageIndex, int requestCode) {

        Intent intent = new Intent(fragment.getContext(), ExploreShopPlayListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_STRING_VIDEO_LIST, videoArrayList);
        bundle.putInt(ARGUMENT_INT_VIDEO_INDEX, itemIndex);
        bundle.putString(ARGUMENT_STRING_KEYWORD, keyword);
        bundle.putInt(ARGUMENT_INT_PAGE_INDEX, pageIndex);
        intent.putExtras(bundle);
        // Starting from the fragment routes the result back to that fragment's onActivityResult
        // with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Context variant: the bundle is empty, so none of the four keys are present for the fragment.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, ExploreShopPlayListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.CLOSE;
    }

    @Override
    public Fragment getFragment() {
        return ExploreShopPlayListFragment.newInstance(mBundle);
    }
}
