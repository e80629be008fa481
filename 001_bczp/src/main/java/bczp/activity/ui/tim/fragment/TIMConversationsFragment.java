package bczp.activity.ui.tim.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMInterestVisitEntity;
import bczp.activity.ui.im.dao.IMInterestVisitEntity_;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity_;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.tim.activity.TIMFriendListActivity;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppOpenNotificationDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.view.MsgView;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

/**
 * The 消息 tab. Three pages under one header: all conversations (0), companies interested in you
 * (1) and recommended jobs (2), each with its unread badge. The page shown follows
 * AppConfig.getIMTabPosition(), which MainActivity sets before it shows this tab. The header also
 * shows today's interview tip and, while notifications are off, the tip to turn them on.
 */
public class TIMConversationsFragment extends BaseViewModelFragment<TIMViewModel> {

    public static final int PAGE_ALL = 0;
    public static final int PAGE_INTEREST = 1;
    public static final int PAGE_RECOMMEND = 2;

    @BindView(R.id.ll_header)
    FrameLayout mLLHeader;
    @BindView(R.id.ll_action_jump_black)
    ImageView mLLActionJumpBlack;
    @BindView(R.id.ll_schedule_tip)
    LinearLayout mLLScheduleTip;
    @BindView(R.id.ll_app_notification_tip)
    ConstraintLayout mLLAppNotificationTip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_action_close_tip)
    ImageView mLLActionCloseTip;
    @BindView(R.id.ll_action_recommend)
    RoundTextView mLLActionRecommend;
    @BindView(R.id.ll_action_all)
    RoundTextView mLLActionAll;
    @BindView(R.id.ll_action_interest)
    RoundTextView mLLActionInterest;
    @BindView(R.id.tv_im_recommend_msg_count)
    MsgView mTvIMRecommendMsgCount;
    @BindView(R.id.tv_im_all_msg_count)
    MsgView mTvIMAllMsgCount;
    @BindView(R.id.tv_im_interest_msg_count)
    MsgView mTvImterestMsgCount;

    private final List<Fragment> mFragments = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    /**
     * The total unread count changes with every message in or read; it comes on the IM thread.
     */
    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(final long totalUnreadCount) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCount(mTvIMAllMsgCount, (int) totalUnreadCount);
                }
            });
        }
    };

    public static TIMConversationsFragment newInstance() {
        return new TIMConversationsFragment();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_conversations_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mFragments.clear();
        mFragments.add(TIMConversationListParentFragment.newInstance());
        mFragments.add(TIMInterestListFragment.newInstance());
        mFragments.add(TIMRecommendListFragment.newInstance());
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        // All three pages stay alive, so their lists keep their place.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                AppConfig.setIMTabPosition(position);
                updateTabs(position);
            }
        });

        mLLActionAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(PAGE_ALL);
            }
        });
        mLLActionInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(PAGE_INTEREST);
            }
        });
        mLLActionRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(PAGE_RECOMMEND);
            }
        });

        // The blacklist.
        mLLActionJumpBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMFriendListActivity.show(getActivity());
            }
        });

        // Today's interviews.
        mLLScheduleTip.setVisibility(View.GONE);
        mLLScheduleTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewNoticeAcitivy.show(getActivity());
            }
        });

        showCount(mTvIMAllMsgCount, 0);
        showCount(mTvImterestMsgCount, 0);
        showCount(mTvIMRecommendMsgCount, 0);
        selectPage(AppConfig.getIMTabPosition());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getTodayScheduleLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasSchedule) {
                mLLScheduleTip.setVisibility(Boolean.TRUE.equals(hasSchedule) ? View.VISIBLE : View.GONE);
            }
        });

        // Interest cards not opened yet by this account.
        mViewModel.getTIMInterestListLiveData().observe(this, new Observer<ArrayList<TIMInterestMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMInterestMsg> list) {
                showCount(mTvImterestMsgCount, countUnreadInterest(list));
            }
        });

        // Recommended jobs not opened yet by this account.
        mViewModel.getTIMRecommendListLiveData().observe(this, new Observer<ArrayList<TIMRecommendJobMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMRecommendJobMsg> list) {
                showCount(mTvIMRecommendMsgCount, countUnreadRecommend(list));
            }
        });

        // Opening a card or a job in the lists stores a visit record: the badges follow.
        ObjectBox.get().boxFor(IMInterestVisitEntity.class).query()
                .equal(IMInterestVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build()
                .subscribe(mDataSubscriptionList)
                .onlyChanges()
                .on(AndroidScheduler.mainThread())
                .observer(new DataObserver<List<IMInterestVisitEntity>>() {
                    @Override
                    public void onData(List<IMInterestVisitEntity> data) {
                        showCount(mTvImterestMsgCount, countUnreadInterest(mViewModel.getTIMInterestListLiveData().getValue()));
                    }
                });
        ObjectBox.get().boxFor(IMRecommendVisitEntity.class).query()
                .equal(IMRecommendVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build()
                .subscribe(mDataSubscriptionList)
                .onlyChanges()
                .on(AndroidScheduler.mainThread())
                .observer(new DataObserver<List<IMRecommendVisitEntity>>() {
                    @Override
                    public void onData(List<IMRecommendVisitEntity> data) {
                        showCount(mTvIMRecommendMsgCount, countUnreadRecommend(mViewModel.getTIMRecommendListLiveData().getValue()));
                    }
                });

        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);

        // IM signed in (again): the counts can be read now.
        LiveEventBus.get("tim_signin", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                refreshCounts();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Brings the who-viewed-me channel up to date once per opening of the tab.
        mViewModel.getWhoSeeMe();
        refreshCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShown();
        }
    }

    /**
     * The tab bar hides and shows this fragment when tabs switch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onShown();
        }
    }

    private void onShown() {
        if (mViewPager == null) {
            return;
        }
        selectPage(AppConfig.getIMTabPosition());
        initNotification();
        mViewModel.getTodaySchedule();
        refreshCounts();
    }

    /**
     * Reads the three counts again: the total unread from IM, the interest and recommend lists from
     * the server.
     */
    private void refreshCounts() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(final Long count) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCount(mTvIMAllMsgCount, count == null ? 0 : count.intValue());
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        mViewModel.getTIMInterestList();
        mViewModel.getTIMRecommendList();
    }

    private void selectPage(int position) {
        if (position < PAGE_ALL || position > PAGE_RECOMMEND) {
            position = PAGE_ALL;
        }
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        }
        updateTabs(position);
    }

    private void updateTabs(int position) {
        styleTab(mLLActionAll, position == PAGE_ALL);
        styleTab(mLLActionInterest, position == PAGE_INTEREST);
        styleTab(mLLActionRecommend, position == PAGE_RECOMMEND);
    }

    private void styleTab(RoundTextView tab, boolean selected) {
        if (getContext() == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), selected ? R.color.app_primary_color : R.color.color_aaaaaa);
        tab.getDelegate().setStrokeColor(color);
        tab.setTextColor(color);
    }

    /**
     * A badge with the count, hidden at 0 (MsgView would show a plain dot).
     */
    private void showCount(MsgView msgView, int count) {
        if (msgView == null) {
            return;
        }
        if (count > 0) {
            msgView.setVisibility(View.VISIBLE);
            msgView.show(count);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    private int countUnreadInterest(List<TIMInterestMsg> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        Box<IMInterestVisitEntity> box = ObjectBox.get().boxFor(IMInterestVisitEntity.class);
        int count = 0;
        for (TIMInterestMsg item : list) {
            IMInterestVisitEntity visit = box.query()
                    .equal(IMInterestVisitEntity_.name, String.valueOf(item.getJobSn()))
                    .equal(IMInterestVisitEntity_.accountId, AppAccountHelper.getIMID())
                    .build().findFirst();
            if (visit == null) {
                count++;
            }
        }
        return count;
    }

    private int countUnreadRecommend(List<TIMRecommendJobMsg> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        Box<IMRecommendVisitEntity> box = ObjectBox.get().boxFor(IMRecommendVisitEntity.class);
        int count = 0;
        for (TIMRecommendJobMsg item : list) {
            IMRecommendVisitEntity visit = box.query()
                    .equal(IMRecommendVisitEntity_.name, String.valueOf(item.getJobSn()))
                    .equal(IMRecommendVisitEntity_.accountId, AppAccountHelper.getIMID())
                    .build().findFirst();
            if (visit == null) {
                count++;
            }
        }
        return count;
    }

    /**
     * The tip to turn notifications on shows while they are off, unless it was closed today.
     */
    private void initNotification() {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        if (AppSystemHelper.isOpenNotification(getActivity())) {
            mLLAppNotificationTip.setVisibility(View.GONE);
        } else {
            AppVisitEntity closed = appVisitEntityBox.query()
                    .equal(AppVisitEntity_.name, AppOpenNotificationDialog.class.getCanonicalName())
                    .build().findFirst();
            boolean closedToday = closed != null && closed.getDateString() != null
                    && AppTimeHelper.isToday(AppTimeHelper.string2Date(closed.getDateString()));
            mLLAppNotificationTip.setVisibility(closedToday ? View.GONE : View.VISIBLE);
        }

        mLLAppNotificationTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLAppNotificationTip.setVisibility(View.GONE);
                AppJumpHelper.jumpSystemNotification(getActivity());
            }
        });

        mLLActionCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppVisitEntity closed = appVisitEntityBox.query()
                        .equal(AppVisitEntity_.name, AppOpenNotificationDialog.class.getCanonicalName())
                        .build().findFirst();
                if (closed == null) {
                    closed = new AppVisitEntity();
                    closed.setName(AppOpenNotificationDialog.class.getCanonicalName());
                }
                closed.setDateString(AppTimeHelper.getNowString());
                appVisitEntityBox.put(closed);
                mLLAppNotificationTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
        mMainHandler.removeCallbacksAndMessages(null);
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
        super.onDestroy();
    }

    class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
