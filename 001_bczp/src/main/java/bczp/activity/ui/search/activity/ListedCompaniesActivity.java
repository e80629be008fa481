/*
 * Two-tab screen for listed companies, with a company list and a job list paged by a ViewPager and
 * switched by a SegmentTabLayout kept in step in both directions. Each text change in the search
 * box calls startDelay(500) on a HandlerComponent; when its message is handled, both fragments are
 * refreshed with the current text, so the two tabs filter by the same keyword. The right-hand icon
 * opens a share dialog for the selected city, and activity results are passed on to the Umeng
 * share SDK.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.ui.search.fragment.ListedCompanyFragment;
import bczp.activity.ui.search.fragment.ListedCompanyJobsFragment;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppSystemHelper;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class ListedCompaniesActivity extends BaseTitleActivity {

    public static void show(Context context) {

        Intent intent = new Intent(context, ListedCompaniesActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_segment_tab)
    SegmentTabLayout mSegmentTabLayout;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.edit_search)
    EditText mEditSearch;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Delay timer for search input; created in initLifeCycles and registered with the activity
     * lifecycle.
     */
    private HandlerComponent mHanderComponent;

    ArrayList<Fragment> mFragments;

    ListPagerAdapter mListPagerAdapter;

    /**
     * Tab labels meaning company and job; index i names both segment tab i and pager page i,
     * matching the order in which fragments are added to mFragments.
     */
    private String[] mTitles = {"公司", "职位"};

    /**
     * Kept in fields so the search handler calls onRefresh on the same instances the pager adapter
     * returns.
     */
    private ListedCompanyFragment mListedCompanyFragment;
    private ListedCompanyJobsFragment mListedCompanyJobsFragment;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listed_companies_activity;
    }

    @Override
    protected void initTitle() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built from the selected city's site code at click time, so a
                // change of city shows up on the next share.
                new AppShareBottomDialog(ListedCompaniesActivity.this)
                        .jumpUrl("http://m.jobsite.example/ipo/new_index.aspx?SiteCode=" + AppConfig.getSelectCitySiteCode())
                        .title("上市企业、龙头企业招人啦")
                        .description("名企任你挑，老板直接聊，五险一金福利多")
                        .show();
            }
        });


    }

    @Override
    protected void initView() {

        // Debounce typing: the handler refreshes both lists after the delay
        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHanderComponent.startDelay(500);
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard; returning false leaves the event
                // unconsumed so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppSystemHelper.hideSoftKeyboard(mActivity);
                }
                return false;
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message message) {

                // The text is read when the message is handled, not when the delay started, so the
                // keyword is whatever the box holds once typing pauses.
                String keyword = mEditSearch.getText().toString();

                mListedCompanyFragment.onRefresh(keyword);
                mListedCompanyJobsFragment.onRefresh(keyword);
            }

            @Override
            public void onStart() {

            }
        });
        // Registering as an observer lets the component receive this activity's lifecycle events.
        lifecycle.addObserver(mHanderComponent);
    }

    @Override
    protected void initData() {

        mListedCompanyFragment = ListedCompanyFragment.newInstance();
        mListedCompanyJobsFragment = ListedCompanyJobsFragment.newInstance();

        mFragments = new ArrayList<>();
        mFragments.add(mListedCompanyFragment);
        mFragments.add(mListedCompanyJobsFragment);

        // Set only after mFragments is filled, because getItem and getCount read that list.
        mListPagerAdapter = new ListPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mListPagerAdapter);

        mSegmentTabLayout.setTabData(mTitles);
        // Tab clicks move the pager, and the page listener below moves the tab back, so both stay
        // on the same index after either a click or a swipe.
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results coming back from share targets to UMShareAPI so the share SDK receives
        // the outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    class ListPagerAdapter extends FragmentPagerAdapter {

        public ListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while mFragments is still null.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    // State is deliberately not saved, so fragments are not restored on recreation
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

}
