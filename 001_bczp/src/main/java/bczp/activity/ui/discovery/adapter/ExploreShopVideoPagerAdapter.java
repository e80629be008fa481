/*
 * Feeds ViewPager2 one ExploreShopPlayItemFragment per video in mVideoList. setVideoList replaces
 * the list reference and addVideoList appends to it. Neither method notifies the adapter, so
 * changes reach the pager only after a notify call. createFragment puts each page's position in
 * its bundle and hands the fragment its video directly.
 */
package bczp.activity.ui.discovery.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import bczp.activity.ui.discovery.fragment.ExploreShopPlayItemFragment;
import bczp.activity.ui.entdetail.bean.ExploreShopData;

import java.util.ArrayList;

/**
 * 探店播放列表
 */
public class ExploreShopVideoPagerAdapter extends FragmentStateAdapter {

    ArrayList<ExploreShopData.Video> mVideoList = new ArrayList<>();

    public ExploreShopVideoPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public void setVideoList(ArrayList<ExploreShopData.Video> videoList) {
        // Keeps the caller's list object itself, so later appends change that list too. A null
        // argument makes getItemCount throw NullPointerException.
        mVideoList = videoList;
    }

    public void addVideoList(ArrayList<ExploreShopData.Video> videoList) {
        // Appends in place, so the list passed earlier to setVideoList grows as well.
        mVideoList.addAll(videoList);
    }

    public ArrayList<ExploreShopData.Video> getVideoList() {
        return mVideoList;
    }

    @Override
    public Fragment createFragment(int i) {
        ExploreShopData.Video video = mVideoList.get(i);
        Bundle bundle = new Bundle();
        bundle.putInt("video_position", i);
        ExploreShopPlayItemFragment fragment = ExploreShopPlayItemFragment.newInstance(bundle);
        // The video is set by a setter, not put in the bundle, so it is not part of the fragment's
        // arguments.
        fragment.setVideo(video);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }
}
