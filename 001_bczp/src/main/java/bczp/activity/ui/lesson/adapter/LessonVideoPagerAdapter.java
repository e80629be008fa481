/*
 * Feeds a ViewPager2 with fragments the caller builds in advance, one page per list entry, in list
 * order.
 */
package bczp.activity.ui.lesson.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class LessonVideoPagerAdapter extends FragmentStateAdapter {

    /**
     * The constructor replaces this with the caller's own list rather than a copy, so the caller
     * keeps ownership of its contents.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    public LessonVideoPagerAdapter(Fragment fragment, List<Fragment> list) {
        super(fragment);
        mFragmentList = list;
    }

    public LessonVideoPagerAdapter(FragmentActivity fragment, List<Fragment> list) {
        super(fragment);
        mFragmentList = list;
    }

    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
