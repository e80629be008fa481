/*
 * Builds the time filter panel for school job fair searches and writes the chosen filter into a
 * RequestSchoolJobFairs object. There are three options that share one highlight scheme: not
 * expired, expired, and a concrete year-month picked in a ResumeSearcherYMTimeFilterView. The
 * click handlers stage the choice in mUnexpired, mUnexpiredString and mHoldDate. Only the confirm
 * handler copies those fields into the request object and then notifies the OnSelectedListener.
 * For that reason setRequestParams must be called before any confirm, including the automatic
 * confirm that the two expiry options trigger.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.picker.view.ResumeSearcherYMTimeFilterView;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SchoolJobFairTimeViewHolder extends BaseViewHolder {

    /**
     * 未过期
     */
    @BindView(R.id.tv_not_expired)
    RoundTextView mTvNotExpired;
    /**
     * 已过期
     */
    @BindView(R.id.tv_expired)
    RoundTextView mTvExpired;
    /**
     * 具体时间
     */
    @BindView(R.id.tv_concrete_time)
    TextView mTvConcreteTime;

    /**
     * 具体时间 Laytout
     */
    @BindView(R.id.ll_concrete_time)
    RoundFrameLayout mLLConcreteTime;
    /**
     * 年月时间筛选
     */
    @BindView(R.id.ll_ym_time_picker)
    ResumeSearcherYMTimeFilterView mResumeSearcherYMTimeFilterView;
    /**
     * 年月时间筛选 Container
     */
    @BindView(R.id.ll_ym_time_picker_container)
    LinearLayout mLLYMTimePickerContainer;
    /**
     * 取消
     */
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;
    /**
     * 确认
     */
    @BindView(R.id.ll_action_confirm)
    TextView mLLActionConfirm;
    /**
     * 是否过期（ 只看未过期的）
     */
    Boolean mUnexpired = true;
    /**
     * 具体时间
     */
    String mUnexpiredString = "未过期";
    /**
     * 持有日期 yyyy/MM/01_yyyy/MM/dd
     */
    String mHoldDate = "";
    /**
     * 选择回调
     */
    OnSelectedListener mSelectedListener;

    public SchoolJobFairTimeViewHolder(Context context) {
        super(context);
    }

    /**
     * 筛选
     */
    RequestSchoolJobFairs mRequestSchoolJobFairs;

    @Override
    protected int getLayoutId() {
        return R.layout.school_jobfair_time_holder;
    }

    @Override
    protected void initView() {
        // Selecting not expired highlights this option in the primary color and greys the other
        // two. It hides the picker and clears mHoldDate so no month range is sent. It then
        // confirms at once through performClick, so the request is updated and the listener fires
        // without a separate confirm tap.
        mTvNotExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLYMTimePickerContainer.setVisibility(View.GONE);
                mTvNotExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mTvNotExpired.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mTvExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvExpired.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mLLConcreteTime.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvConcreteTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvConcreteTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_school_jobfair_concrete_time_select), null, null, null);
                mUnexpired = true;
                mHoldDate = "";
                mUnexpiredString = "未过期";
                mLLActionConfirm.performClick();
            }
        });

        // This mirrors the not-expired handler, with the same picker reset and cleared hold date.
        // Here mUnexpired becomes false and the label becomes 已过期, and it also confirms
        // immediately.
        mTvExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLYMTimePickerContainer.setVisibility(View.GONE);
                mTvNotExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvNotExpired.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mTvExpired.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mLLConcreteTime.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvConcreteTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvConcreteTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_school_jobfair_concrete_time_select), null, null, null);
                mUnexpired = false;
                mHoldDate = "";
                mUnexpiredString = "已过期";
                mLLActionConfirm.performClick();
            }
        });

        // The concrete-time option only shows the picker and stages a value; nothing reaches the
        // request until confirm is tapped.
        mLLConcreteTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLYMTimePickerContainer.setVisibility(View.VISIBLE);
                mTvNotExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvNotExpired.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvExpired.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mTvExpired.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                mLLConcreteTime.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mTvConcreteTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mTvConcreteTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_school_jobfair_concrete_time_selected), null, null, null);
                // The picker's current selection is read here so mHoldDate is filled even if the
                // user confirms without moving the picker. The string must parse with the yyyy/MM
                // pattern, because the Calendar below is set from the parsed Date.
                mUnexpiredString = mResumeSearcherYMTimeFilterView.getSelectDateString();
                Date holdDate = AppTimeHelper.string2Date(mUnexpiredString, new SimpleDateFormat("yyyy/MM"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(holdDate);
                String strYYYYMMDD = String.format("%s/01", mUnexpiredString);
                // The range runs from the first of the month to the day count from
                // AppTimeHelper.getDays, so yyyy/MM becomes yyyy/MM/01_yyyy/MM/<days>.
                // Calendar.MONTH is zero-based, so the month passed here is one less than the MM
                // in the string.
                mHoldDate = strYYYYMMDD + "_" + String.format("%s/%s", mUnexpiredString, AppTimeHelper.getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
            }
        });

        // Keeps the staged values in step with each picker change, building mHoldDate the same way
        // as the concrete-time click; mUnexpired and the highlight are left unchanged.
        mResumeSearcherYMTimeFilterView.setOnTimeInfoSelectListener(new ResumeSearcherYMTimeFilterView.OnTimeInfoSelectListener() {
            @Override
            public void onTimeInfoSelect(String sYMTime) {
                Date holdDate = AppTimeHelper.string2Date(sYMTime, new SimpleDateFormat("yyyy/MM"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(holdDate);
                String strYYYYMMDD = String.format("%s/01", sYMTime);
                mHoldDate = strYYYYMMDD + "_" + String.format("%s/%s", sYMTime, AppTimeHelper.getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
                mUnexpiredString = sYMTime;
            }
        });

        // The picker gets its minimum, maximum and initial selection (the current yyyy/MM) first,
        // and then build() is called.
        mResumeSearcherYMTimeFilterView.setMinDateString(String.format("%s/01", AppTimeHelper.getNowYear()));
        mResumeSearcherYMTimeFilterView.setMaxDateString(AppTimeHelper.getReduceMonthDate(-12));
        mResumeSearcherYMTimeFilterView.setSelectDateString(AppTimeHelper.getNowString(new SimpleDateFormat("yyyy/MM")));
        mResumeSearcherYMTimeFilterView.build();
        // Cancel notifies the listener without writing to mRequestSchoolJobFairs. The staged
        // fields keep their values for the next confirm.
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });

        // This is the only place staged values reach the request object, so mRequestSchoolJobFairs
        // must be set by then.
        mLLActionConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRequestSchoolJobFairs.setUnexpired(mUnexpired);
                mRequestSchoolJobFairs.setUnexpiredString(mUnexpiredString);
                mRequestSchoolJobFairs.setHoldDate(mHoldDate);
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
    }


    /**
     * 设置当前 School 筛选
     *
     * @param schoolJobFairs
     */
    public void setRequestParams(RequestSchoolJobFairs schoolJobFairs) {
        // Confirm writes into this same instance, so the caller reads the result from the object
        // it passed.
        this.mRequestSchoolJobFairs = schoolJobFairs;
    }

    /**
     * 设置选择回调
     *
     * @param selectedListener
     */
    public void setSelectedListener(OnSelectedListener selectedListener) {
        // May stay null; each call site checks it first.
        this.mSelectedListener = selectedListener;
    }

    /**
     * 选择回调
     */
    public interface OnSelectedListener {
        void onSelected();
    }

}
