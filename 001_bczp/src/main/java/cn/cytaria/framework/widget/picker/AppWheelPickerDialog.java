/*
 * Bottom sheet with one scrolling wheel for choosing a single entry from a caller-supplied list.
 * setDataInfos() and, optionally, setDataInfo() must be called before showing; onCreate() finds
 * the preselected entry by id, highlights it and scrolls to it. mResumeInfoParams holds the
 * current choice: it is replaced by the matching list element at creation, updated whenever a
 * scroll comes to rest, and passed to the listener on confirm.
 */
package cn.cytaria.framework.widget.picker;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.widget.picker.adapter.AppWheelRecyclerAdapter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class AppWheelPickerDialog extends BottomPopupView {

    private ArrayList<DataInfo> mDataInfos;
    private AppWheelRecyclerAdapter mWheelRecyclerAdapter;

    private WheelRecyclerView mWheelRecyclerView;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private TextView mTvTitle;
    private LinearLayoutManager mLinearLayoutManager;
    private int mCurrentPosition;
    /**
     * After onCreate() this refers to an element of mDataInfos rather than the object given to
     * setDataInfo().
     */
    private DataInfo mResumeInfoParams;
    private OnDataInfoSelectListener mOnDataInfoSelectListener;
    private String mTitle = "";

    public AppWheelPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_wheel_picker_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWheelRecyclerView = findViewById(R.id.wheel_recycler_view);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_title);

        mLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mWheelRecyclerView.setLayoutManager(mLinearLayoutManager);
        mWheelRecyclerAdapter = new AppWheelRecyclerAdapter(mDataInfos);
        // getDataInfoPosition() runs twice; the second call gives the same index because the first
        // already replaced mResumeInfoParams with the list element of the same id.
        mWheelRecyclerAdapter.setSelectPosition(getDataInfoPosition());
        mWheelRecyclerView.setAdapter(mWheelRecyclerAdapter);
        mWheelRecyclerView.scrollToPosition(getDataInfoPosition());
        final LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mWheelRecyclerView.setLayoutAnimation(animationController);
        mWheelRecyclerView.getAdapter().notifyDataSetChanged();
        mWheelRecyclerView.scheduleLayoutAnimation();
        mWheelRecyclerView.setScrollListener(new WheelRecyclerView.ScrollListener() {
            @Override
            public void scrollChanged(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first visible row is taken as the selection, and the choice is updated
                    // so confirm returns what the wheel shows.
                    mCurrentPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    mWheelRecyclerAdapter.setSelectPosition(mCurrentPosition);
                    mResumeInfoParams = mDataInfos.get(mCurrentPosition);
                    mWheelRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnDataInfoSelectListener != null){
                    // Sends the entry the wheel last settled on, or the preselected one if the
                    // wheel was never scrolled.
                    mOnDataInfoSelectListener.onDataInfoSelect(mResumeInfoParams);
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvTitle.setText(mTitle);
    }

    /**
     * Must be non-empty before the dialog is created, since getDataInfoPosition() reads index 0
     * when nothing matches.
     */
    public void setDataInfos(ArrayList<DataInfo> dataInfos){
        this.mDataInfos = dataInfos;
    }

    /**
     * Only the id of this entry is used; it is matched against the list in onCreate().
     */
    public void setDataInfo(DataInfo dataInfo){
        this.mResumeInfoParams = dataInfo;
    }


    /**
     * Returns the position of the selected item; falls back to the first item when none matches.
     */
    public int getDataInfoPosition(){
        if(mResumeInfoParams != null){
            for (int i = 0; i < mDataInfos.size(); i++) {
                // Match is by id with equals(), so the preselected entry need not be the same
                // object as the list element.
                if(mDataInfos.get(i).getId().equals(mResumeInfoParams.getId())){
                    mResumeInfoParams = mDataInfos.get(i);
                    return i;
                }
            }
        }
        // No preselection or no id match: the first entry is selected.
        mResumeInfoParams = mDataInfos.get(0);
        return 0;
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener onDataInfoSelectListener) {
        this.mOnDataInfoSelectListener = onDataInfoSelectListener;
    }

    public void setTitle(String title){
        this.mTitle = title;
    }

    public interface OnDataInfoSelectListener{
        void onDataInfoSelect(DataInfo dataInfo);
    }


    public void showCustom(){
        new XPopup.Builder(getActivity())
                .asCustom(this)
                .show();
    }
}
