/*
 * Opens the lesson video detail screen in one of two ways: for a list of videos starting at an
 * index, together with the request that loaded them, or for a single video. The extras become the
 * bundle handed to a LessonVideoDetailFragment. Closing the activity first lets that fragment run
 * its own finish step.
 */
package bczp.activity.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.lesson.fragment.LessonVideoDetailFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.AppToastHelper;

import java.util.ArrayList;

public class LessonVideoDetailActivity extends BaseDetailActivity {

    public static final String ARGUMENT_INT_VIDEO_INDEX = "video_index";
    public static final String ARGUMENT_CLASS_VIDEO_REQUEST = "video_request";
    public static final String ARGUMENT_INT_PAGE_INDEX = "video_page_index";

    public static final String ARGUMENT_STRING_VIDEO_LIST = "video_list";


    /**
     * Starts from a fragment and waits for a result under requestCode, passing the whole video
     * list, the index to start at and the request used to load the list.
     */
    public static void show(Fragment fragment, ArrayList<TacticsItem> videos, TacticsRequest request, int index, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LessonVideoDetailActivity.class);
        intent.putParcelableArrayListExtra(ARGUMENT_STRING_VIDEO_LIST, videos);
        intent.putExtra(ARGUMENT_INT_VIDEO_INDEX, index);
        intent.putExtra(ARGUMENT_CLASS_VIDEO_REQUEST, request);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A null item shows an error toast and opens nothing; otherwise the item is wrapped in a
     * one-element list and no index or request extras are added.
     */
    public static void show(Context context, TacticsItem item) {
        if (item == null) {
            AppToastHelper.error("视频已失效");
        } else {
            Intent intent = new Intent(context, LessonVideoDetailActivity.class);
            ArrayList<TacticsItem> datas = new ArrayList<>();
            datas.add(item);
            intent.putParcelableArrayListExtra(ARGUMENT_STRING_VIDEO_LIST, datas);
            context.startActivity(intent);
        }
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.CLOSE;
    }

    @Override
    public Fragment getFragment() {
        return LessonVideoDetailFragment.newInstance(mBundle);
    }

    /**
     * mBaseFragment is cast to the LessonVideoDetailFragment built in getFragment(), and its
     * finish step runs before the activity itself closes.
     */
    @Override
    public void finish() {
        ((LessonVideoDetailFragment) mBaseFragment).finish();
        super.finish();
    }
}
