/*
 * Hosts the circle's two pages in a ViewPager driven by a sliding tab bar, and wires the back,
 * post and menu buttons of its own title area. The post and menu buttons both require the login
 * check to pass first. The post button opens the real-name or anonymous post screen depending on
 * the current page, and a RESULT_OK coming back through onActivityResult switches to the matching
 * page and asks it to reload. The unread count is fetched on each resume while logged in, kept in
 * mUnReadMsgCount, handed to the menu popup when it opens and then set back to 0.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CirclePostActivity;
import bczp.activity.ui.circle.activity.CirclePostAnonymousActivity;
import bczp.activity.ui.circle.view.CircleMenuPop;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 职圈: the circle feed with two tabs, real-name (recommended and same-city posts) and anonymous.
 * The post button writes into the tab on show (real-name or anonymous post); a successful post
 * reloads that tab. The menu leads to one's own posts, the posts one joined and the unread
 * messages, whose count it shows.
 */
public class CircleFragment extends BaseTitleFragment {

    /**
     * Request codes of the two post screens; their results come back here.
     */
    public static final int ARGUMENT_REQUEST_CODE_REALNAME_CIRCLE_POST = 101;
    /**
     * onActivityResult tells the two post screens apart only by these values, so they must stay
     * different.
     */
    public static final int ARGUMENT_REQUEST_CODE_ANONYMOUS_CIRCLE_POST = 102;

    /**
     * Page indexes; they must match the order in which getPagers adds the pages.
     */
    private static final int TAB_REALNAME = 0;
    private static final int TAB_ANONYMOUS = 1;

    private ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mPagerAdapter;
    /**
     * Last count the server returned; 0 until a load succeeds, and again after the menu has been
     * opened.
     */
    private int mUnReadMsgCount = 0;

    public static CircleFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mViewPager = mRoot.findViewById(R.id.viewpage_circle);
        SlidingTabLayout tabLayout = mRoot.findViewById(R.id.stab_circle);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mPagerAdapter = new BaseViewPagerFragmentAdapter(getContext(), getChildFragmentManager(), getPagers());
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive once created, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(mViewPager);

        mRoot.findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mRoot.findViewById(R.id.iv_circle_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when the login check fails, so no post screen opens for a logged-out
                // user.
                if (!AppAccountHelper.triggerlogin(getActivity(), true)) {
                    return;
                }
                // Any page other than TAB_ANONYMOUS, that is the real-name page, leads to the
                // real-name post screen.
                if (mViewPager.getCurrentItem() == TAB_ANONYMOUS) {
                    CirclePostAnonymousActivity.show(CircleFragment.this);
                } else {
                    CirclePostActivity.show(CircleFragment.this);
                }
            }
        });
        mRoot.findViewById(R.id.iv_circle_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppAccountHelper.triggerlogin(getActivity(), true)) {
                    return;
                }
                CircleMenuPop menuPop = new CircleMenuPop(getContext());
                // The popup receives the count before it is shown; it does not update if a load
                // finishes while it is open.
                menuPop.setUnReadMsgCount(mUnReadMsgCount);
                menuPop.anchorView(v);
                menuPop.show();
                // Opening the unread list from the menu clears the count.
                mUnReadMsgCount = 0;
            }
        });
    }

    /**
     * Real-name first, then anonymous, in the order of TAB_REALNAME and TAB_ANONYMOUS.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> pageList = new ArrayList<>();
        pageList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("实名",
                CircleRealNameFragment.class.getSimpleName(),
                CircleRealNameFragment.class, null));
        pageList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("匿名",
                CircleAnonymousFragment.class.getSimpleName(),
                CircleAnonymousFragment.class, null));
        return pageList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while logged out, so the field then keeps whatever count it last held.
        if (AppAccountHelper.isLogin()) {
            loadUnReadMsgCount();
        }
    }

    /**
     * The number of unread circle messages (/Q/GetNewNoticeCount.ashx), shown on the menu.
     */
    private void loadUnReadMsgCount() {
        // Errors are ignored and a failed or empty reply leaves the count as it was; a reply only
        // updates the field, and it reaches the screen the next time the menu opens.
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_UNREAD_MSG_COUNT).build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode() && response.getData() != null) {
                            mUnReadMsgCount = response.getData();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled post returns here without changing the page or reloading anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_REALNAME_CIRCLE_POST) {
            refreshTab(TAB_REALNAME);
        } else if (requestCode == ARGUMENT_REQUEST_CODE_ANONYMOUS_CIRCLE_POST) {
            refreshTab(TAB_ANONYMOUS);
        }
    }

    /**
     * Shows the tab and reloads it; the real-name tab passes the reload on to its own pages.
     */
    private void refreshTab(int tab) {
        // Switches to the page first so the reload happens on the page the user is looking at.
        mViewPager.setCurrentItem(tab);
        // Walks every page the adapter holds and matches them by class rather than by index; a
        // matching page that does not implement OnRefreshListener is skipped.
        for (Fragment fragment : mPagerAdapter.getFragments().values()) {
            // For example, tab 1 matches only CircleAnonymousFragment; any tab value other than
            // TAB_REALNAME is treated as anonymous.
            boolean isTab = tab == TAB_REALNAME ? fragment instanceof CircleRealNameFragment
                    : fragment instanceof CircleAnonymousFragment;
            if (isTab && fragment instanceof MainNavigateTabBar.OnRefreshListener) {
                ((MainNavigateTabBar.OnRefreshListener) fragment).onTabRefresh();
            }
        }
    }
}
