/*
 * Shows and edits three daily resume auto-refresh times, and switches the page between a purchase
 * prompt and the editor depending on the account's auto-refresh expiry date. Loaded info arrives
 * through the view model's LiveData, which initLifeCycles observes, and updateView copies it into
 * both the read-only time labels and the three editable slots. Tapping a slot opens an hour-minute
 * wheel picker seeded with that slot's current value, and the pick is written back into the same
 * slot. Saving checks that all three slots are filled and pairwise distinct before handing the
 * three strings to the view model.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeAutoRefreshInfo;
import bczp.activity.ui.personal.resume.viewmodel.ResumeRefreshViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.picker.AppHourMinuteTimeWheelPickerDialog;

/**
 * The view model type given here is the one whose LiveData and load and modify methods the code
 * below calls through mViewModel.
 */
public class ResumeRefreshAutoFragment extends BaseViewModelFragment<ResumeRefreshViewModel> {

    /**
     * Toggled in onResume: the empty state offers the purchase jump, and the content holds the
     * time editor.
     */
    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;
    /**
     * The three slots are the only source of the values that the save handler validates and sends,
     * so a pick only takes effect after a save.
     */
    @BindView(R.id.ll_auto_refresh_1)
    AppBlankSpacesView mLLAutoRefresh1;
    @BindView(R.id.ll_auto_refresh_2)
    AppBlankSpacesView mLLAutoRefresh2;
    @BindView(R.id.ll_auto_refresh_3)
    AppBlankSpacesView mLLAutoRefresh3;
    /**
     * These labels show the times as last loaded and are not changed by picking, unlike the slots.
     */
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_time3)
    TextView mTvTime3;
    @BindView(R.id.ll_action_save_auto_refresh_time)
    TextView mLLActionSaveAutoRefreshTime;
    @BindView(R.id.ll_action_buy_auto_refresh_resume)
    TextView mLLActionBuyAutoRefreshResume;
    @BindView(R.id.tv_auto_refresh_vip_time)
    TextView mTvAutoRefreshVipTime;


    /**
     * Starts as an empty object so the field is never null before the first LiveData value, after
     * which updateView replaces it.
     */
    ResumeAutoRefreshInfo mResumeAutoRefreshInfo = new ResumeAutoRefreshInfo();

    /**
     * The argument bundle is empty, and nothing in this class reads arguments back.
     */
    public static ResumeRefreshAutoFragment newInstance() {
        Bundle args = new Bundle();
        ResumeRefreshAutoFragment fragment = new ResumeRefreshAutoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_refresh_auto_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Each of the three slot listeners repeats this pattern and differs only in which slot it
        // reads and writes.
        mLLAutoRefresh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHourMinuteTimeWheelPickerDialog microdayDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                // Seeds the picker with the slot's current string, so reopening it starts at the
                // last choice rather than a default.
                microdayDialog.setSelectDateString(mLLAutoRefresh1.getTvBlankSpacesValueString());
                microdayDialog.setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        // The chosen string only updates this slot's display value, and nothing is
                        // sent until the save button is pressed.
                        mLLAutoRefresh1.setBlankSpacesValue(dateString);
                    }
                });
                microdayDialog.build();
                microdayDialog.showCustom();
            }
        });

        mLLAutoRefresh2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHourMinuteTimeWheelPickerDialog microdayDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                microdayDialog.setSelectDateString(mLLAutoRefresh2.getTvBlankSpacesValueString());
                microdayDialog.setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        mLLAutoRefresh2.setBlankSpacesValue(dateString);
                    }
                });
                microdayDialog.build();
                microdayDialog.showCustom();
            }
        });

        mLLAutoRefresh3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHourMinuteTimeWheelPickerDialog microdayDialog = new AppHourMinuteTimeWheelPickerDialog(getActivity());
                microdayDialog.setSelectDateString(mLLAutoRefresh3.getTvBlankSpacesValueString());
                microdayDialog.setOnTimeInfoSelectListener(new AppHourMinuteTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        mLLAutoRefresh3.setBlankSpacesValue(dateString);
                    }
                });
                microdayDialog.build();
                microdayDialog.showCustom();
            }
        });

        mLLActionSaveAutoRefreshTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty checks run in slot order 1, 2, 3 and stop at the first empty slot, so
                // the duplicate test below only ever compares filled values.
                if (AppTextHelper.isEmpty(mLLAutoRefresh1.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("刷新时间1不能为空");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLAutoRefresh2.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("刷新时间2不能为空");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLAutoRefresh3.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("刷新时间3不能为空");
                    return;
                }

                // Three comparisons cover every pair of three slots; for example, with slots A, B,
                // A the first pair differs but the second pair matches, so the error toast is
                // shown and nothing is saved.
                if (mLLAutoRefresh1.getTvBlankSpacesValueString().equals(mLLAutoRefresh2.getTvBlankSpacesValueString())
                        ||
                        mLLAutoRefresh1.getTvBlankSpacesValueString().equals(mLLAutoRefresh3.getTvBlankSpacesValueString())
                        ||
                        mLLAutoRefresh2.getTvBlankSpacesValueString().equals(mLLAutoRefresh3.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("存在重复的刷新时间");
                    return;
                }

                // Only reached when all three times are non-empty and distinct, and they are
                // passed in slot order.
                mViewModel.modifyResumeAutoRefreshInfo(
                        mLLAutoRefresh1.getTvBlankSpacesValueString(),
                        mLLAutoRefresh2.getTvBlankSpacesValueString(),
                        mLLAutoRefresh3.getTvBlankSpacesValueString()
                );
            }
        });

        mLLActionBuyAutoRefreshResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppJumpHelper.jumpVipServer(getActivity());
            }
        });

        // The empty state leads to the same purchase page as the buy button.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppJumpHelper.jumpVipServer(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks the view model for the current settings, and the result comes back through the
        // observer set up in initLifeCycles rather than as a return value.
        mViewModel.getResumeAutoRefreshInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so returning from the purchase page reflects the account
        // info as it then stands; an empty expiry date means the page shows the empty state.
        if (AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getAutoRefExpireDate())) {
            mMultiplePageView.showEmpty();
        } else {
            mMultiplePageView.showContent();
            mTvAutoRefreshVipTime.setText(AppAccountHelper.getAccountInfo().getAutoRefExpireDate());
        }
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with this fragment as the lifecycle owner ties delivery to the fragment's
        // lifecycle, so updates arrive only while it is active and stop when it is destroyed.
        mViewModel.getResumeAutoRefreshInfoMutableLiveData().observe(this, new Observer<ResumeAutoRefreshInfo>() {
            @Override
            public void onChanged(ResumeAutoRefreshInfo resumeAutoRefreshInfo) {
                updateView(resumeAutoRefreshInfo);
            }
        });
    }

    /**
     * The info must be non-null because its getters are called directly, and it overwrites any
     * unsaved slot picks with the loaded times.
     */
    public void updateView(ResumeAutoRefreshInfo resumeAutoRefreshInfo) {
        mResumeAutoRefreshInfo = resumeAutoRefreshInfo;

        mTvTime1.setText(resumeAutoRefreshInfo.getRefreshTime1());
        mLLAutoRefresh1.setBlankSpacesValue(resumeAutoRefreshInfo.getRefreshTime1());

        mTvTime2.setText(resumeAutoRefreshInfo.getRefreshTime2());
        mLLAutoRefresh2.setBlankSpacesValue(resumeAutoRefreshInfo.getRefreshTime2());

        mTvTime3.setText(resumeAutoRefreshInfo.getRefreshTime3());
        mLLAutoRefresh3.setBlankSpacesValue(resumeAutoRefreshInfo.getRefreshTime3());
    }
}
