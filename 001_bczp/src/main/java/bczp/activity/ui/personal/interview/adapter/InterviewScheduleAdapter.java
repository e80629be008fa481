/*
 * Groups interviews by date. Each row shows a date and builds a nested vertical list of that
 * date's notices, and tapping a notice opens its detail screen.
 */
package bczp.activity.ui.personal.interview.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeDetailActivity;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.data.ResumeInterviewSchedule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewScheduleAdapter extends BaseQuickAdapter<ResumeInterviewSchedule, BaseViewHolder> {

    public String mKeyWord = "";

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public InterviewScheduleAdapter(List<ResumeInterviewSchedule> data) {
        super(R.layout.interview_notify_schedule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResumeInterviewSchedule item) {
        holder.setText(R.id.tv_date, item.getDate());
        RecyclerView rv_list = holder.getView(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and sub-adapter are built on every bind, so the nested list always
        // reflects the current item's notices.
        InterviewScheduleSubAdapter scheduleSubAdapter = new InterviewScheduleSubAdapter(item.getItems());
        rv_list.setAdapter(scheduleSubAdapter);
        // Nested scrolling is turned off so the outer list does the scrolling. Focus settings are
        // applied on the inner list during each bind.
        rv_list.setFocusableInTouchMode(false);
        rv_list.requestFocus();
        rv_list.setNestedScrollingEnabled(false);
        scheduleSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sub-adapter's item type is InterViewNotice, so the cast holds for items from
                // the nested list.
                InterViewNotice notice = (InterViewNotice) adapter.getItem(position);
                InterviewNoticeDetailActivity.show(mContext,notice);
            }

        });
    }
}
