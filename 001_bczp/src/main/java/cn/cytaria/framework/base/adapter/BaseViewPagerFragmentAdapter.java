package cn.cytaria.framework.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewPager adapter over a fixed list of pages, each a fragment class with its title and
 * arguments. A page's fragment is created on first show and kept (every kept page is resumed with
 * the host, as before the resume-only-current behaviour existed); getFragments() holds those
 * created so far by position, and getCurFragment() the one shown.
 */
public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<FragmentPageInfo> mPageInfos;
    private final Map<Integer, Fragment> mFragments = new LinkedHashMap<>();
    private Fragment mCurFragment;

    public BaseViewPagerFragmentAdapter(Context context, FragmentManager fragmentManager,
                                        List<FragmentPageInfo> pageInfos) {
        super(fragmentManager);
        mContext = context;
        mPageInfos = pageInfos == null ? new ArrayList<FragmentPageInfo>() : pageInfos;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        FragmentPageInfo info = mPageInfos.get(position);
        Fragment fragment = Fragment.instantiate(mContext, info.getClazz().getName(),
                info.getArgs());
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Also called for fragments the manager restored, so the map holds those as well.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurFragment = (Fragment) object;
    }

    /**
     * The page's tag names the fragment in the pager, so two pages of one class stay apart.
     */
    @Override
    public long getItemId(int position) {
        String tag = mPageInfos.get(position).getTag();
        return tag == null ? position : tag.hashCode();
    }

    @Override
    public int getCount() {
        return mPageInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageInfos.get(position).getTitle();
    }

    public Fragment getCurFragment() {
        return mCurFragment;
    }

    public Map<Integer, Fragment> getFragments() {
        return mFragments;
    }

    /**
     * One page: the tab title, a tag naming the page, the fragment class and its arguments.
     */
    public static class FragmentPageInfo {
        private final String mTitle;
        private final String mTag;
        private final Class<?> mClazz;
        private final Bundle mArgs;

        public FragmentPageInfo(String title, String tag, Class<?> clazz, Bundle args) {
            mTitle = title;
            mTag = tag;
            mClazz = clazz;
            mArgs = args;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getTag() {
            return mTag;
        }

        public Class<?> getClazz() {
            return mClazz;
        }

        public Bundle getArgs() {
            return mArgs;
        }
    }
}
