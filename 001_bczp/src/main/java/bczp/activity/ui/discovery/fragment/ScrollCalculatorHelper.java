package bczp.activity.ui.discovery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.widget.video.AppVideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Auto-play for a list of video rows: when scrolling stops, the first visible row whose video
 * view (found by playId) lies wholly inside the band [rangeTop, rangeBottom] of the screen starts
 * playing; a playing row that scrolls out of the visible rows is released.
 */
public class ScrollCalculatorHelper {

    private final int mPlayId;
    private final int mRangeTop;
    private final int mRangeBottom;

    private int mFirstVisible = 0;
    private int mLastVisible = 0;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        mPlayId = playId;
        mRangeTop = rangeTop;
        mRangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        mFirstVisible = firstVisibleItem;
        mLastVisible = lastVisibleItem;
        // The playing row has left the visible rows: stop it.
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        if (playPosition >= 0 && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        int[] location = new int[2];
        for (int position = mFirstVisible; position <= mLastVisible; position++) {
            View row = layoutManager.findViewByPosition(position);
            if (row == null) {
                continue;
            }
            View video = row.findViewById(mPlayId);
            if (!(video instanceof AppVideoView)) {
                continue;
            }
            video.getLocationOnScreen(location);
            int top = location[1];
            int bottom = top + video.getHeight();
            if (top >= mRangeTop && bottom <= mRangeBottom) {
                // Already the playing row: leave it be.
                if (position != playPosition) {
                    ((AppVideoView) video).startPlayLogic();
                }
                return;
            }
        }
    }
}
