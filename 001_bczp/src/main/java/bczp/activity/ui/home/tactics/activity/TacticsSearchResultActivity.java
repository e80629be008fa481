/*
 * Shows search results for a keyword as two swipeable tabs, one fragment per page of a ViewPager,
 * with two RoundTextView buttons serving as tab headers. The keyword comes from the launch extras
 * and is shown in the search box. Tapping the box opens TacticsReSearchActivity for a result. A
 * returned keyword replaces the current one and both tabs refresh. The header click handlers and
 * the page change listener both keep the header colours matched to the current page.
 */
package bczp.activity.ui.home.tactics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.fragment.TacticsResultTab1Fragment;
import bczp.activity.ui.home.tactics.fragment.TacticsResultTab2Fragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */

public class TacticsSearchResultActivity extends BaseActivity {
    public static final String ARGUMENT_KEYWORD = "keyword";

    /**
     * This is the request code passed to TacticsReSearchActivity.show, and onActivityResult
     * compares against it to pick out that screen's reply.
     */
    public static int ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST = 1;


    @BindView(R.id.ll_hot_tab)
    RoundTextView mLLHotTab;
    @BindView(R.id.ll_new_tab)
    RoundTextView mLLNewTab;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Index 0 holds the first tab and index 1 the second, matching the page numbers used by the
     * headers and by onPageSelected.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private TacticsResultTab1Fragment mTacticsResultTab1Fragment;
    private TacticsResultTab2Fragment mTacticsResultTab2Fragment;

    String keyWord = "";


    public static void show(Context context, String keyword) {
        Intent intent = new Intent(context, TacticsSearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEYWORD, keyword);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Because super is not called, the framework saves no view or fragment state into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tactics_search_result_activity;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Restyles both headers, then moves the pager. If the page actually changes,
        // onPageSelected applies the same colours again. For example, tapping this header while on
        // page 1 swaps the colours, and setCurrentItem(0) then fires onPageSelected(0), which
        // repeats them.
        mLLHotTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLLHotTab.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color_white));
                mLLHotTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.app_primary_color));

                mLLNewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                mLLNewTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

                mViewPager.setCurrentItem(0);
            }
        });

        mLLNewTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLLHotTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                mLLHotTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

                mLLNewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color_white));
                mLLNewTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.app_primary_color));

                mViewPager.setCurrentItem(1);
            }
        });

        // Opens the re-search screen with the current keyword and this request code; the new
        // keyword arrives in onActivityResult.
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TacticsReSearchActivity.show(mActivity, ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST, keyWord);
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // This writes to mTvSearch, so the views must already be bound when initArguments runs.
        keyWord = bundle.getString(ARGUMENT_KEYWORD);
        mTvSearch.setText(keyWord);
    }

    @Override
    protected void initData() {
        mTacticsResultTab1Fragment = TacticsResultTab1Fragment.newInstance();
        mTacticsResultTab2Fragment = TacticsResultTab2Fragment.newInstance();

        mFragments.add(mTacticsResultTab1Fragment);
        mFragments.add(mTacticsResultTab2Fragment);

        // mFragments is filled just above, so the adapter sees two pages as soon as it is
        // attached.
        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so refresh can reach both
        // even while one is off screen.
        mViewPager.setOffscreenPageLimit(2);

        // Swiping changes pages without any header click, so this listener is what keeps the
        // header colours right in that case.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first header, and any other position, which can only
                // be 1 with two pages, highlights the second.
                if (position == 0) {
                    mLLHotTab.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color_white));
                    mLLHotTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.app_primary_color));

                    mLLNewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                    mLLNewTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                } else {
                    mLLHotTab.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                    mLLHotTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));

                    mLLNewTab.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color_white));
                    mLLNewTab.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.app_primary_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }


    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Both tab fragments are created in initData, so this must not run before it. Each fragment is
     * told to reload.
     */
    public void refresh() {
        mTacticsResultTab1Fragment.onRefresh();
        mTacticsResultTab2Fragment.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed re-search leaves the keyword and both tabs unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUESTCODE_SEARCHE_RE_KEYWORLIST) {
            Bundle bundle = data.getExtras();
            // A missing key gives an empty string instead of null, so the search box is cleared
            // and the tabs refresh with an empty keyword.
            keyWord = bundle.getString("keyword", "");
            mTvSearch.setText(keyWord);
            refresh();
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, so adding a tab means adding its fragment there and
            // handling its position in the header colouring.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
