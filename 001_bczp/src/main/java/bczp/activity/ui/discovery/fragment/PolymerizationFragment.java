/*
 * Builds a tabbed pager of discovery pages from a list that the view model publishes. Each entry
 * can add one page: a web page for entries coded webUrl, or a live list, a part-time job search or
 * an employer video page chosen by title. A city change event that asks for a location update
 * reloads the list. Every load rebuilds the titles, the pages and the pager adapter from scratch
 * and then reattaches the tab layout to the pager.
 */
package bczp.activity.ui.discovery.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.discovery.bean.Polymerization;
import bczp.activity.ui.discovery.viewmodel.DiscoveryViewModel;
import bczp.activity.ui.entdetail.fragment.EntVideoThemeFragment;
import bczp.activity.ui.search.activity.SearchPTJobTabFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class PolymerizationFragment extends BaseDetailFragment<DiscoveryViewModel> {

    @BindView(R.id.ll_segment_tab)
    AppSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Tab titles, kept in the same order and count as mFragments; getPageTitle reads it by page
     * position.
     */
    ArrayList<String> mTitles;
    /**
     * Pages built on the last load; null until the first result, which getCount treats as zero
     * pages.
     */
    ArrayList<Fragment> mFragments;
    ListPagerAdapter mListPagerAdapter;

    public static PolymerizationFragment newInstance() {
        final PolymerizationFragment fragment = new PolymerizationFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.polymerization_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(final Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE, EventChangeCity.class).observe(this, new Observer<EventChangeCity>() {
            @Override
            public void onChanged(final EventChangeCity eventChangeCity) {
                // Events that don't ask for a location update are ignored.
                if (eventChangeCity.isUpdateLocation()) {
                    getContentData();
                }

            }
        });

        mViewModel.getPolymerizationState().observe(this, new Observer<ArrayList<Polymerization>>() {
            @Override
            public void onChanged(final ArrayList<Polymerization> polymerizations) {
                XLog.e(GsonConvert.toJson(polymerizations));

                mFragments = new ArrayList<>();
                mTitles = new ArrayList<>();
                // A page is added only for strCode "webUrl" or one of the three titles below. A
                // title is kept only for an entry that added a page, so titles and pages line up
                // by index.
                for (final Polymerization polymerization : polymerizations) {
                    mTitles.add(polymerization.getTitle());
                    // strCode is checked before the title, so a webUrl entry always becomes a web
                    // page whatever its title is.
                    if ("webUrl".equals(polymerization.strCode)) {
                        final Bundle bundle = new Bundle();
                        final AppWebViewParams appWebViewParams = new AppWebViewParams();
                        // The web page gets the entry's URL, with sharing turned off.
                        appWebViewParams.setJumpUrl(polymerization.getUrl());
                        appWebViewParams.setNeedShare(false);
                        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, appWebViewParams);
                        final WorryFragment worryFragment = WorryFragment.newInstance(bundle);
                        mFragments.add(worryFragment);
                    } else {
                        // The three titles are distinct, so at most one of these blocks matches
                        // and each entry adds no more than one page.
                        if ("直播".equals(polymerization.getTitle())) {
                            final LiveListFragment liveListFragment = LiveListFragment.newInstance();
                            mFragments.add(liveListFragment);
                        }
                        if ("兼职".equals(polymerization.getTitle())) {

                            final Bundle bundle = new Bundle();
                            // The part-time search starts with an empty keyword and the job kind
                            // set. It uses the selected city code and name for both city and area.
                            // These values are read when the page is built, so a city change takes
                            // effect only through a reload.
                            final EmpRequestParams empRequestParams = new EmpRequestParams();
                            empRequestParams.setKeyWord("");
                            empRequestParams.setJobKind("兼职");
                            empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                            empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                            empRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                            empRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                            bundle.putSerializable(SearchPTJobTabFragment.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
                            final SearchPTJobTabFragment partTimeJobFragment = SearchPTJobTabFragment.newInstance(bundle);
                            mFragments.add(partTimeJobFragment);
                        }
                        if ("雇主秀".equals(polymerization.getTitle())) {
                            final EntVideoThemeFragment entVideoFragment = EntVideoThemeFragment.newInstance();
                            mFragments.add(entVideoFragment);

                        }
                    }
                    // Because an entry adds at most one page, the titles can lead the pages by at
                    // most one, and dropping the last title restores the match. Example: a webUrl
                    // entry, then an entry with an unmatched title, gives one title and one page
                    // after the second title is added and removed.
                    if (mTitles.size() > mFragments.size()) {
                        mTitles.remove(mTitles.size() - 1);
                    }

                }

                // Each load installs a new adapter over the freshly built lists.
                mListPagerAdapter = new ListPagerAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mListPagerAdapter);
                // The offscreen limit equals the page count, so every page is kept rather than
                // destroyed on swipe. With zero pages, ViewPager raises the limit to its minimum
                // of one.
                mViewPager.setOffscreenPageLimit(mFragments.size());
                mSlidingTabLayout.setViewPager(mViewPager);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getPolymerization();
    }

    class ListPagerAdapter extends FragmentStatePagerAdapter {


        public ListPagerAdapter(final FragmentManager fm) {
            // With this behaviour only the current page reaches the resumed state; the others stay
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(final int position) {
            // Returns the prebuilt page rather than creating a new one.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Correct only while mTitles lines up with mFragments, as the builder loop keeps it.
            return mTitles.get(position);
        }
    }
}
