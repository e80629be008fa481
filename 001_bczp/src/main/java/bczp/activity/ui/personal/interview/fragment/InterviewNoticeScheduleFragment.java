/*
 * Shows interview schedules as a calendar with a list below it. initView sets the calendar to
 * single-check mode and sets its date interval. initData asks the view model for schedules over
 * the same interval, computed the same way. When schedules arrive, the observer fills both the
 * list and the calendar adapter, then installs a date-change listener that filters the list to the
 * checked day. The expand button and the calendar state listener switch between month and week
 * views and swap the arrow icon.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.adapter.AppCalendarAdapter;
import bczp.activity.ui.personal.interview.adapter.InterviewScheduleAdapter;
import bczp.activity.ui.personal.interview.data.ResumeInterviewSchedule;
import bczp.activity.ui.personal.interview.viewmodel.InterviewNoticeViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class InterviewNoticeScheduleFragment extends BaseRvListNoRefreshAndMoreFragment<InterviewNoticeViewModel> {

    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;

    @BindView(R.id.ll_action_expand)
    ImageView mLLActionExpand;

    /**
     * The latest full schedule list from the view model. The date listener filters from it, and
     * restores it when no date is checked.
     */
    ArrayList<ResumeInterviewSchedule> mResumeInterviewSchedules;


    public static InterviewNoticeScheduleFragment newInstance() {

        Bundle b = new Bundle();
        InterviewNoticeScheduleFragment fragment = new InterviewNoticeScheduleFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private AppCalendarAdapter mAppCalendarAdapter;

    @Override
    protected void initView() {
        super.initView();

        // Both interval ends are offsets from the day of week. For example, a day-of-week of 3
        // passes 4 and -32 to getReduceDayDate.
        int nowDayOfWeek = AppTimeHelper.getDayOfWeek(AppTimeHelper.getNowMills());
        String nowString = AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT);
        String minDate = AppTimeHelper.getReduceDayDate((nowDayOfWeek + 1), AppTimeHelper.SIMPLE_FORMAT);
        String maxDate = AppTimeHelper.getReduceDayDate((nowDayOfWeek - 35), AppTimeHelper.SIMPLE_FORMAT);


        mAppCalendarAdapter = new AppCalendarAdapter();
        mMiui10Calendar.setCalendarAdapter(mAppCalendarAdapter);
        // Nothing is checked by default and the first date is not auto-checked, so the list keeps
        // all schedules until the user picks a day.
        mMiui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        mMiui10Calendar.setDefaultCheckedFirstDate(false);
        mMiui10Calendar.setDateInterval(minDate, maxDate);
        mMiui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                if (calendarState == CalendarState.MONTH) {
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_up);
                } else {
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_down);
                }
            }
        });

        mLLActionExpand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click flips between month and week and sets the arrow icon directly,
                // alongside the state-change listener above.
                if (mMiui10Calendar.getCalendarState() == CalendarState.MONTH) {
                    mMiui10Calendar.toWeek();
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_up);
                } else {
                    mMiui10Calendar.toMonth();
                    mLLActionExpand.setImageResource(R.drawable.ic_calendar_arrow_down);
                }

            }
        });

        // Row taps are registered but have no effect.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getResumeInterviewSchedules().observe(this, new Observer<ArrayList<ResumeInterviewSchedule>>() {
            @Override
            public void onChanged(ArrayList<ResumeInterviewSchedule> resumeInterviewSchedules) {
                // The list reference is kept so the listener below can filter it later. The
                // listener is reinstalled on each emission, and notifyCalendar redraws the
                // calendar after its adapter has received the new list.
                mResumeInterviewSchedules = resumeInterviewSchedules;
                mBaseAdapter.setNewData(resumeInterviewSchedules);
                mAppCalendarAdapter.setResumeInterviewScheduleArrayList(resumeInterviewSchedules);
                mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

                    @Override
                    public void onCalendarChange(BaseCalendar baseCalendar,
                                                 int year, int month, LocalDate date, DateChangeBehavior dateChangeBehavior) {

                        // A null date means no day is checked: the full list is restored and the
                        // page state is set to success.
                        if (date == null) {
                            mBaseAdapter.setNewData(mResumeInterviewSchedules);
                            mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_SUCCESS);
                            return;
                        }


                        boolean find = false;
                        if (!AppCollectionHelper.isEmpty(mResumeInterviewSchedules)) {
                            // Each schedule's timestamp is split into year, month and day and
                            // compared with the checked LocalDate. The loop stops at the first
                            // match, so for two interviews on the same day the list shows only the
                            // one earlier in list order.
                            for (ResumeInterviewSchedule resumeInterviewSchedule : mResumeInterviewSchedules) {
                                int findYear = AppTimeHelper.getYear(resumeInterviewSchedule.getTimeStamp());
                                int findMonth = AppTimeHelper.getMonth(resumeInterviewSchedule.getTimeStamp());
                                int findDay = AppTimeHelper.getDayOfMonth(resumeInterviewSchedule.getTimeStamp());
                                if (findYear == date.getYear() && findMonth == date.getMonthOfYear() && findDay == date.getDayOfMonth()) {
                                    mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_SUCCESS);
                                    ArrayList<ResumeInterviewSchedule> resumeInterviewSchedules = new ArrayList<>();
                                    resumeInterviewSchedules.add(resumeInterviewSchedule);
                                    mBaseAdapter.setNewData(resumeInterviewSchedules);
                                    find = true;
                                    break;
                                }

                            }
                            // No match, or no schedules at all, switches the page state to empty
                            // without changing the adapter's rows.
                            if (!find) {
                                mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_EMPTY);
                        }
                    }
                });
                mMiui10Calendar.notifyCalendar();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Recomputes the same interval as initView, so the requested range matches the calendar's
        // bounds.
        int nowDayOfWeek = AppTimeHelper.getDayOfWeek(AppTimeHelper.getNowMills());
        String nowString = AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT);
        String minDate = AppTimeHelper.getReduceDayDate((nowDayOfWeek + 1), AppTimeHelper.SIMPLE_FORMAT);
        String maxDate = AppTimeHelper.getReduceDayDate((nowDayOfWeek - 35), AppTimeHelper.SIMPLE_FORMAT);
        mViewModel.getInterviewSchedulDatas(minDate, maxDate);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_interview_schedule_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts empty; rows come from the schedule observer.
        return new InterviewScheduleAdapter((ArrayList) null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
