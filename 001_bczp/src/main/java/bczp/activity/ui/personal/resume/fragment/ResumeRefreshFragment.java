/*
 * Runs a resume-refresh screen: getContentData asks the view model for refresh status and a
 * product list, and LiveData observers registered in initLifeCycles update the views when results
 * arrive. After a refresh the manual refresh button is swapped for a 30-minute countdown, computed
 * from the last refresh time and run by one lifecycle-bound timer that initTimeTick replaces on
 * each restart. Without a VIP expiry the auto-refresh panel is hidden, a guide is shown, and a
 * repeating handler clicks the status view to toast a purchase message. With an expiry,
 * showContent wires three time pickers and a save action. Data reloads after a successful payment
 * hook, a REFRESH_ACCOUNT bus event, or an OK result from the visibility screen.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeRefreshRecordActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVisibleDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeRefreshDataInfo;
import bczp.activity.ui.personal.resume.viewmodel.ResumeRefreshViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppProductPayDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppStatusView;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.picker.AppHourMinuteTimeWheelPickerDialog;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * description：简历刷新
 */
@SuppressLint("NonConstantResourceId")
public class ResumeRefreshFragment extends BaseDetailFragment<ResumeRefreshViewModel> {

    @BindView(R.id.ll_resume_refresh_block)
    RoundLinearLayout mLlResumeRefreshBlock;
    @BindView(R.id.tv_resume_refresh_block_action)
    View mTvResumeRefreshBlockAction;
    @BindView(R.id.tv_yesterday_view_count)
    TextView mTvYesterdayViewCount;
    @BindView(R.id.tv_refresh_immediate)
    TextView mTvRefreshImmediate;
    @BindView(R.id.tv_refresh_count_down)
    RoundTextView mTvRefreshCountDown;
    @BindView(R.id.ll_auto_refresh_wrapper)
    RoundConstraintLayout mLLAutoRefreshWrapper;
    @BindView(R.id.ll_auto_refresh_guide)
    LinearLayout mLLAutoRefreshGuide;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.ll_action_pay)
    TextView mLLActionPay;
    @BindView(R.id.statusbar_view)
    AppStatusView mAppStatusView;

    /**
     * These views are looked up in showContent rather than bound, so they stay null until data
     * with a VIP expiry arrives; the observer writes them only once mIsCurrentAutoRefresh is set.
     */
    TextView mTvResumeRefreshValidDate;
    TextView mTvResumeRefreshTime1;
    TextView mTvResumeRefreshTime2;
    TextView mTvResumeRefreshTime3;
    View mTvResumeRefreshSave;
    View mLLContentOpenVip;
    /**
     * A timer that re-arms itself from its own message callback, so it keeps firing after the
     * first delay.
     */
    HandlerComponent mHanderComponent;
    /**
     * Holds at most one countdown; initTimeTick cancels and unregisters the old one before
     * creating another.
     */
    private CountDownTimerComponent mCountDownTime;
    /**
     * Request code for ResumeVisibleDetailActivity; onActivityResult reloads the data only for
     * this code with RESULT_OK.
     */
    private static final int ARGUMENT_INT_RESUME_MANAGER = 10;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the wait after a refresh before the manual refresh button
     * returns.
     */
    private static final long TIME_30MIN = 30 * 60 * 1000;

    /**
     * Latest info from the observer; it is null before the first load, and the refresh click
     * tolerates that.
     */
    ResumeRefreshDataInfo mResumeRefreshInfo;
    /**
     * Set once by showContent and never cleared; it gates filling the auto-refresh fields.
     */
    boolean mIsCurrentAutoRefresh = false;
    /**
     * Replaced by whatever list the products observer receives; the pay button does nothing while
     * it is empty.
     */
    ArrayList<AppProduct> mAppProducts = new ArrayList<>();

    public static ResumeRefreshFragment newInstance() {
        Bundle args = new Bundle();
        ResumeRefreshFragment fragment = new ResumeRefreshFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initView() {
        super.initView();
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("刷新记录");
        // The right title button opens the refresh record screen.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeRefreshRecordActivity.show(getContext());
            }
        });
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTvRefreshImmediate.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Blocks refresh with a toast while the whole resume is hidden; before the first
                // load the info is null, so the request still goes through.
                if (mResumeRefreshInfo != null && mResumeRefreshInfo.isResumeIsAllHidden()) {
                    AppToastHelper.error("请先公开简历");
                    return;
                }
                mViewModel.refreshResume();
            }
        });
        mTvResumeRefreshBlockAction.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Starts the screen for a result so that an OK return triggers getContentData
                // through onActivityResult.
                ResumeVisibleDetailActivity.show(mFragment, ARGUMENT_INT_RESUME_MANAGER);
            }
        });
        mLLActionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay dialog opens only once a product list has loaded.
                if (!AppCollectionHelper.isEmpty(mAppProducts)) {
                    AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                    appProductPayDialog.setData(mAppProducts);
                    try {
                        // Preselects the first product, the same one whose price the products
                        // observer puts in tv_vip_price.
                        appProductPayDialog.setSelectData(mAppProducts.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                        @Override
                        public void paySuccess(boolean isSupport, String msg) {
                            // Called on every pay success, whatever isSupport and msg hold.
                            getRefreshContent();
                        }
                    });
                    appProductPayDialog.show(getChildFragmentManager(), ResumeRefreshFragment.class.getCanonicalName());
                }
            }
        });
    }

    /**
     * Runs on every data update that has a VIP expiry, so it looks up the views and replaces their
     * listeners each time. It runs before the observer fills the fields, so they exist by the time
     * they are written.
     */
    private void showContent() {
        // 初始化日期
        mTvResumeRefreshValidDate = mRoot.findViewById(R.id.tv_resume_refresh_valid_date);
        mTvResumeRefreshTime1 = mRoot.findViewById(R.id.tv_resume_refresh_select_1);
        mTvResumeRefreshTime2 = mRoot.findViewById(R.id.tv_resume_refresh_select_2);
        mTvResumeRefreshTime3 = mRoot.findViewById(R.id.tv_resume_refresh_select_3);
        mTvResumeRefreshSave = mRoot.findViewById(R.id.tv_resume_refresh_save);
        mLLContentOpenVip = mRoot.findViewById(R.id.ll_content_open_vip);
        mLLContentOpenVip.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                AppJumpHelper.jumpVipServer(getContext());
            }
        });
        mTvResumeRefreshTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current text and writes the chosen time back to this
                // view only; nothing is sent until save is tapped.
                AppHourMinuteTimeWheelPickerDialog mHourAndMinuteTimeWheelPickerDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                mHourAndMinuteTimeWheelPickerDialog.setSelectDateString(mTvResumeRefreshTime1.getText().toString());
                mHourAndMinuteTimeWheelPickerDialog
                        .setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String selectDate) {
                                mTvResumeRefreshTime1.setText(selectDate);
                            }
                        });
                mHourAndMinuteTimeWheelPickerDialog.build();
                mHourAndMinuteTimeWheelPickerDialog.showCustom();
            }
        });
        // Same picker flow as the first slot, but behind a quick-click listener.
        mTvResumeRefreshTime2.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                AppHourMinuteTimeWheelPickerDialog mHourAndMinuteTimeWheelPickerDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                mHourAndMinuteTimeWheelPickerDialog.setSelectDateString(mTvResumeRefreshTime2.getText().toString());
                mHourAndMinuteTimeWheelPickerDialog
                        .setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String selectDate) {
                                mTvResumeRefreshTime2.setText(selectDate);
                            }
                        });
                mHourAndMinuteTimeWheelPickerDialog.build();
                mHourAndMinuteTimeWheelPickerDialog.showCustom();
            }
        });
        mTvResumeRefreshTime3.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                AppHourMinuteTimeWheelPickerDialog mHourAndMinuteTimeWheelPickerDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                mHourAndMinuteTimeWheelPickerDialog.setSelectDateString(mTvResumeRefreshTime3.getText().toString());
                mHourAndMinuteTimeWheelPickerDialog
                        .setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String selectDate) {
                                mTvResumeRefreshTime3.setText(selectDate);
                            }
                        });
                mHourAndMinuteTimeWheelPickerDialog.build();
                mHourAndMinuteTimeWheelPickerDialog.showCustom();
            }
        });
        mTvResumeRefreshSave.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Sends the three slot texts exactly as displayed, including values the observer
                // filled from the server.
                mViewModel.modifyResumeRefreshInfo(mTvResumeRefreshTime1.getText().toString(), mTvResumeRefreshTime2.getText().toString(), mTvResumeRefreshTime3.getText().toString());
            }
        });
        mIsCurrentAutoRefresh = true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message mMsg) {
                // Only does what the status view's current listener does: a toast in guide mode,
                // and nothing after the listener is cleared to null.
                mAppStatusView.performClick();
                // Re-arms for 10 s, so after the first 5 s delay the click repeats every 10 s.
                mHanderComponent.startDelay(10 * 1000);
            }
        });
        lifecycle.addObserver(mHanderComponent);
        mHanderComponent.startDelay(5 * 1000);
        mViewModel.getAppProductsLiveData().observe(this, new Observer<ArrayList<AppProduct>>() {
            @Override
            public void onChanged(ArrayList<AppProduct> appProducts) {
                // Stored before the empty check, so the pay button also sees an empty list and
                // stays inert.
                mAppProducts = appProducts;
                if (AppCollectionHelper.isEmpty(mAppProducts)) {
                    return;
                }
                final AppProduct mBaseList = mAppProducts.get(0);
                // Shows the money of the first product, the one the pay dialog preselects.
                TextView appCommonTextView = (TextView) $(R.id.tv_vip_price);
                appCommonTextView.setText(String.valueOf(mBaseList.getMoney()));
            }
        });
        mViewModel.getResumeRefreshInfoLiveData().observe(this, new Observer<ResumeRefreshDataInfo>() {
            @Override
            public void onChanged(ResumeRefreshDataInfo resumeRefreshDataInfo) {
                // No VIP expiry switches the screen to the guide layout and installs the periodic
                // toast.
                if (AppTextHelper.isEmpty(resumeRefreshDataInfo.getVipExpire())) {
                    mLLAutoRefreshWrapper.setVisibility(View.GONE);
                    mLLAutoRefreshGuide.setVisibility(View.VISIBLE);
                    mAppStatusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast uses a random entry from SpanableHelper.NAME and a minute
                            // count from nextInt(60), which is 0 to 59.
                            String userName = SpanableHelper.NAME[new Random().nextInt(SpanableHelper.NAME.length)];
                            AppToastHelper.tip(String.format("%s分钟前,%s**购买了简历刷新", new Random().nextInt(60) + "", userName));
                        }
                    });
                } else {
                    // Clearing the listener turns the handler's periodic click into a no-op in VIP
                    // mode.
                    mAppStatusView.setOnClickListener(null);
                    mLLAutoRefreshWrapper.setVisibility(View.VISIBLE);
                    mLLAutoRefreshGuide.setVisibility(View.GONE);
                    showContent();
                }
                mResumeRefreshInfo = resumeRefreshDataInfo;
                // The hidden-resume block shows only while all resumes are hidden.
                mLlResumeRefreshBlock.setVisibility(resumeRefreshDataInfo.isResumeIsAllHidden() ? View.VISIBLE : View.GONE);
                // The view count is formatted into the sentence and passed again as the keyword to
                // color blue.
                mTvYesterdayViewCount.setText(SpanableHelper.setBlueKeyWord(String.format("昨天简历被查看%s次", resumeRefreshDataInfo.getResumeViewCount()), String.valueOf(resumeRefreshDataInfo.getResumeViewCount())));
                // The countdown and the immediate-refresh button are always set to opposite
                // visibility.
                mTvRefreshCountDown.setVisibility(resumeRefreshDataInfo.isIsCanRefresh() ? View.GONE : View.VISIBLE);
                mTvRefreshImmediate.setVisibility(resumeRefreshDataInfo.isIsCanRefresh() ? View.VISIBLE : View.GONE);
                if (!resumeRefreshDataInfo.isIsCanRefresh()) {
                    String timeLeft;
                    long leftTime = 0L;
                    // leftTime is 30 min minus the time since the last refresh. Example: a refresh
                    // 12 minutes ago gives 1,800,000 - 720,000 = 1,080,000 ms, which is 1080 s and
                    // shows as "18：0". Seconds are not zero-padded, so 65 s shows as "1：5".
                    long timelong = AppTimeHelper.string2Millis(resumeRefreshDataInfo.getLastResfreshTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    leftTime = TIME_30MIN - (System.currentTimeMillis() - timelong);
                    // Only a positive remainder sets the text and starts the timer.
                    if (leftTime > 0) {
                        long seconds = leftTime / 1000;
                        timeLeft = seconds / 60 + "：" + (seconds % 60);//倒计时很奇怪的时间格式
                        mTvRefreshCountDown.setText(timeLeft);
                        initTimeTick(leftTime);
                    }
                }
                // The flag is true only after showContent ran, so the auto-refresh views are
                // non-null here.
                if (mIsCurrentAutoRefresh) {
                    mTvResumeRefreshValidDate.setText("自动刷有效期至：" + resumeRefreshDataInfo.getVipExpire());
                    mTvResumeRefreshTime1.setText(resumeRefreshDataInfo.getRefreshTime1());
                    mTvResumeRefreshTime2.setText(resumeRefreshDataInfo.getRefreshTime2());
                    mTvResumeRefreshTime3.setText(resumeRefreshDataInfo.getRefreshTime3());
                }
            }
        });
        mViewModel.getResumeRefreshResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // After a successful refresh the full 30-minute countdown starts locally without
                // reloading; "30：0" matches the tick format for 1800 s.
                if (success) {
                    mTvRefreshCountDown.setVisibility(View.VISIBLE);
                    mTvRefreshImmediate.setVisibility(View.GONE);
                    mTvRefreshCountDown.setText("30：0");
                    initTimeTick(TIME_30MIN);
                }
            }
        });
        // Any REFRESH_ACCOUNT event reloads both the refresh info and the product list.
        LiveEventBus.get("REFRESH_ACCOUNT", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object intentPassParams) {
                getContentData();
            }
        });
    }

    /**
     * Replaces any running countdown so that two timers never write the same text; the old one is
     * cancelled and detached from the lifecycle first.
     */
    private void initTimeTick(long time) {
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
            getLifecycle().removeObserver(mCountDownTime);
        }
        // Counts down from time and ticks every 1000 ms.
        mCountDownTime = new CountDownTimerComponent(time, 1000);
        mCountDownTime.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Uses the same minutes：seconds format as the observer, so the first tick
                // continues the initial text.
                String timeLeft = seconds / 60 + "：" + (seconds % 60);//倒计时很奇怪的时间格式
                mTvRefreshCountDown.setText(timeLeft);
            }

            @Override
            public void onFinish() {
                // When the timer ends, the view switches back to the immediate-refresh button.
                mTvRefreshCountDown.setVisibility(View.GONE);
                mTvRefreshImmediate.setVisibility(View.VISIBLE);
            }
        });
        // Registered with the lifecycle before start, so it receives the fragment's lifecycle
        // events.
        getLifecycle().addObserver(mCountDownTime);
        mCountDownTime.start();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_refresh_activity;
    }

    /**
     * Starts both loads; their results arrive only through the observers registered in
     * initLifeCycles.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadResumeRefreshData();
        // Requests the product list under the key "jwvip"; its result feeds mAppProducts and the
        // price label.
        mViewModel.getProductList("jwvip");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only ARGUMENT_INT_RESUME_MANAGER triggers a
        // reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_INT_RESUME_MANAGER:
                getContentData();
                break;
        }
    }
}
