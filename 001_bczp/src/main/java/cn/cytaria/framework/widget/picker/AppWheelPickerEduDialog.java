/*
 * Shows a bottom popup with two vertical wheels: the first lists education entries from
 * ResumeInfoDataProvider, the second lists education-type entries and is visible only while the
 * selected education id is above 40. The caller sets the initial selections and the title before
 * the popup is created, because onCreate reads them once to position and label the wheels. Each
 * wheel updates its selection when scrolling stops. Confirm hands both current entries to the
 * listener and then dismisses; cancel only dismisses.
 */
package cn.cytaria.framework.widget.picker;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.widget.picker.adapter.AppWheelRecyclerAdapter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class AppWheelPickerEduDialog extends BottomPopupView {
    private WheelRecyclerView mWheelEduRecyclerView;
    private WheelRecyclerView mWheelEduTimeRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private AppWheelRecyclerAdapter mWheelRecyclerAdapter;
    private ArrayList<DataInfo> mDataInfos;
    private ArrayList<DataInfo> mDataInfos2;
    /**
     * Current education entry. setDataInfo sets it as a preselection, getDataInfoPosition replaces
     * it with the matching list element, and each settled scroll replaces it again.
     */
    private DataInfo mDataInfoEdu;
    private DataInfo mDataInfoEduType;
    private OnDataInfoSelectListener mOnDataInfoSelectListener;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvTitle;
    private String mTitle = "";
    private int mCurrentPosition;
    private int mCurrentPosition2;

    public AppWheelPickerEduDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_picker_edu_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWheelEduRecyclerView = (WheelRecyclerView) findViewById(R.id.rv_edu);
        mWheelEduTimeRecyclerView = (WheelRecyclerView) findViewById(R.id.rv_edu_time);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_title);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mWheelEduRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDataInfos = ResumeInfoDataProvider.getResumeInfoEducations();
        mWheelRecyclerAdapter = new AppWheelRecyclerAdapter(mDataInfos);
        // getDataInfoPosition returns the row to select and also resets mDataInfoEdu to that list
        // element, so the visibility check below and the confirm callback never see null while the
        // list has entries. An empty list makes get(0) throw.
        mWheelRecyclerAdapter.setSelectPosition(getDataInfoPosition());
        mWheelEduRecyclerView.setAdapter(mWheelRecyclerAdapter);
        mWheelEduRecyclerView.scrollToPosition(getDataInfoPosition());
        // notifyDataSetChanged re-binds the rows and scheduleLayoutAnimation queues the
        // slide-from-bottom animation for the next layout pass.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mWheelEduRecyclerView.setLayoutAnimation(controller);
        mWheelEduRecyclerView.getAdapter().notifyDataSetChanged();
        mWheelEduRecyclerView.scheduleLayoutAnimation();

        mWheelEduRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {

            @Override
            public void scrollChanged(int newState) {
                // Only the idle state is handled, so the selection changes once per settled scroll
                // rather than on every frame. The top visible row counts as the selected one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mCurrentPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    mWheelRecyclerAdapter.setSelectPosition(mCurrentPosition);
                    mDataInfoEdu = mDataInfos.get(mCurrentPosition);
                    // Ids are parsed as integers, so each id must be numeric or Integer.valueOf
                    // throws NumberFormatException. For example, id "50" shows the type wheel and
                    // "40" hides it.
                    if (Integer.valueOf(mDataInfoEdu.getId()) > 40) {
                        mWheelEduTimeRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mWheelEduTimeRecyclerView.setVisibility(View.GONE);
                    }
                    mWheelRecyclerAdapter.notifyDataSetChanged();

                }
            }
        });

        // Applies the same rule once to the preselected entry, so the type wheel starts in the
        // matching state.
        if (Integer.valueOf(mDataInfoEdu.getId()) > 40) {
            mWheelEduTimeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mWheelEduTimeRecyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mWheelEduTimeRecyclerView.setLayoutManager(mLinearLayoutManager2);
        mDataInfos2 = ResumeInfoDataProvider.getResumeInfoEducationType();
        AppWheelRecyclerAdapter mWheelRecyclerAdapter2 = new AppWheelRecyclerAdapter(mDataInfos2);
        // getDataInfoPosition2 also resets mDataInfoEduType to the matching entry, or to the first
        // entry. This gives the confirm callback a type value even while the type wheel is hidden.
        mWheelRecyclerAdapter2.setSelectPosition(getDataInfoPosition2());
        mWheelEduTimeRecyclerView.setAdapter(mWheelRecyclerAdapter2);
        mWheelEduTimeRecyclerView.scrollToPosition(getDataInfoPosition2());
        LayoutAnimationController controller1 = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mWheelEduTimeRecyclerView.setLayoutAnimation(controller1);
        mWheelEduTimeRecyclerView.getAdapter().notifyDataSetChanged();
        mWheelEduTimeRecyclerView.scheduleLayoutAnimation();

        mWheelEduTimeRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {

            @Override
            public void scrollChanged(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Uses the second wheel's own layout manager; mLinearLayoutManager tracks only
                    // the education wheel.
                    mCurrentPosition2 = mLinearLayoutManager2.findFirstVisibleItemPosition();
                    mWheelRecyclerAdapter2.setSelectPosition(mCurrentPosition2);
                    mDataInfoEduType = mDataInfos2.get(mCurrentPosition2);
                    mWheelRecyclerAdapter2.notifyDataSetChanged();

                }
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are passed whether or not the type wheel is visible, and the popup
                // closes even when no listener is set.
                if (mOnDataInfoSelectListener != null) {
                    mOnDataInfoSelectListener.onDataInfoSelect(mDataInfoEdu, mDataInfoEduType);
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is read only here, so calling setTitle after creation does not change the
        // shown text.
        mTvTitle.setText(mTitle);
    }

    /**
     * Stores the preselected education, which only onCreate reads, so it must be set before
     * showing. Matching is done later by id, not by identity.
     */
    public void setDataInfo(DataInfo dataInfo) {
        this.mDataInfoEdu = dataInfo;

    }

    /**
     * Linear search comparing ids with equals. On a match, the field is swapped for the list's own
     * instance and that index is returned. Otherwise, when the field is null or no id matches, the
     * first entry becomes the selection and 0 is returned. For example, a preselection whose id
     * equals the third entry's id returns 2.
     */
    public int getDataInfoPosition(){
        if (mDataInfoEdu != null) {
            for (int i = 0; i < mDataInfos.size(); i++) {
                if (mDataInfos.get(i).getId().equals(mDataInfoEdu.getId())) {
                    mDataInfoEdu = mDataInfos.get(i);
                    return i;
                }
            }
        }
        mDataInfoEdu = mDataInfos.get(0);
        return 0;
    }


    /**
     * Stores the preselected education type, which only onCreate reads, so it must be set before
     * showing.
     */
    public void setDataInfo2(DataInfo dataInfo) {
        this.mDataInfoEduType = dataInfo;
    }

    /**
     * Same lookup as getDataInfoPosition, run over the type list and mDataInfoEduType.
     */
    public int getDataInfoPosition2(){
        if (mDataInfoEduType != null) {
            for (int i = 0; i < mDataInfos2.size(); i++) {
                if (mDataInfos2.get(i).getId().equals(mDataInfoEduType.getId())) {
                    mDataInfoEduType = mDataInfos2.get(i);
                    return i;
                }
            }
        }
        mDataInfoEduType = mDataInfos2.get(0);
        return 0;
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        this.mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    public interface OnDataInfoSelectListener {
        void onDataInfoSelect(DataInfo dataInfoEdu,DataInfo dataInfoEduType);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Displays this view through XPopup's builder, using the activity from getActivity.
     */
    public void showCustom() {
        new XPopup.Builder(getActivity()).asCustom(this).show();
    }
}
