/*
 * Bottom dialog that lists resumes and lets the user pick one, confirm it, cancel, or tap an extra
 * bottom entry. Callers set the list, an optional preselected resume and the bottom entry's
 * visibility before the view is created, because onCreateView reads all three. Tapping an item
 * child moves the adapter's selection and reports that resume through onDataInfoSelect. Confirm
 * reads the adapter's current position, stores that resume, reports it through onDataInfoConfirm
 * and dismisses. Cancel only dismisses.
 */
package bczp.activity.ui.personal.interview;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.adapter.InterviewReplyAdapter;

import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class InterviewReplyDialog extends BottomBaseDialog<InterviewReplyDialog> {

    private TextView mTvBottom;// 管理跟多简历

    private RecyclerView mRecyclerView;

    private TextView mTvCancel;//取消

    private DataInfo mResumeInfoParams;
    private TextView mTvConfirm;// 确定

    /**
     * Every lookup indexes this list by the adapter's position, so it must be set through
     * setDataInfos before the view is created and must not be empty.
     */
    private ArrayList<DataInfo> mDataInfos;// 简历列表

    private LinearLayoutManager mLinearLayoutManager;
    private InterviewReplyAdapter mWheelRecyclerAdapter;

    private int mCurrentPosition;

    private boolean mShowBottom = true;

    public InterviewReplyDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {

        View mView = View.inflate(mContext, R.layout.interview_notify_reply_dialog, null);
        mRecyclerView = mView.findViewById(R.id.rv_interview_reply);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mTvBottom = mView.findViewById(R.id.tv_wheel_picker_item_bottom);


        mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter receives whatever list mDataInfos holds at this moment, so a later
        // setDataInfos call does not reach the adapter.
        mWheelRecyclerAdapter = new InterviewReplyAdapter(mDataInfos);


        mRecyclerView.setAdapter(mWheelRecyclerAdapter);
        // A selection is only pushed to the adapter when a resume was given. getDataInfoPosition
        // also swaps mResumeInfoParams for the matching list element.
        if (mResumeInfoParams != null) {
            mWheelRecyclerAdapter.selectPosition(getDataInfoPosition());
        }
        mWheelRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mWheelRecyclerAdapter.selectPosition(position);

                // The position is read back from the adapter after selectPosition, so the reported
                // resume is the one the adapter now considers selected.
                DataInfo dataInfo = mDataInfos.get(mWheelRecyclerAdapter.getPosition());
                if (mOnDataInfoSelectListener != null){
                    mOnDataInfoSelectListener.onDataInfoSelect(dataInfo);
                }
            }
        });

        LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(mContext, R.anim.layout_animation_from_bottom);
        mRecyclerView.setLayoutAnimation(controller);
        // The data change is notified before scheduleLayoutAnimation, so the items run the
        // bottom-entry animation on their next layout pass.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's selected position, which starts at the resume given through
                // setDataInfo, then dismisses.
                mResumeInfoParams = mDataInfos.get(mWheelRecyclerAdapter.getPosition());
                if (mOnDataInfoSelectListener != null){
                    mOnDataInfoSelectListener.onDataInfoConfirm(mResumeInfoParams);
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
        mTvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike confirm and cancel, the bottom entry leaves the dialog open and only
                // informs the listener.
                if (mOnDataInfoSelectListener != null){
                    mOnDataInfoSelectListener.onBottomSelect();
                }
            }
        });

        // Visibility is decided once, when the view is created, so showBottom has no effect after
        // that.
        mTvBottom.setVisibility(mShowBottom ? View.VISIBLE : View.GONE);


        return mView;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setDataInfos(ArrayList<DataInfo> dataInfos) {
        this.mDataInfos = dataInfos;
    }

    public void setDataInfo(DataInfo data) {
        this.mResumeInfoParams = data;
    }

    public void showBottom(boolean isShow) {
        this.mShowBottom = isShow;
    }


    /**
     * Finds the first list element whose id equals the given resume's id, stores that element and
     * returns its index. For example, ids [a, b, c] and a given id b return 1. With no given
     * resume or no match, it selects element 0. An empty list makes get(0) throw
     * IndexOutOfBoundsException, and an element with a null id throws NullPointerException on
     * equals.
     */
    public int getDataInfoPosition() {
        if (mResumeInfoParams != null) {
            for (int i = 0; i < mDataInfos.size(); i++) {
                if (mDataInfos.get(i).getId().equals(mResumeInfoParams.getId())) {
                    mResumeInfoParams = mDataInfos.get(i);
                    return i;
                }
            }
        }
        mResumeInfoParams = mDataInfos.get(0);
        return 0;
    }

    public void setOnDataInfoSelectListener(OnDataInfoSelectListener listener) {
        mOnDataInfoSelectListener = listener;
    }

    private OnDataInfoSelectListener mOnDataInfoSelectListener;


    /**
     * Callbacks: onDataInfoSelect runs on every item tap, onDataInfoConfirm on the confirm button,
     * and onBottomSelect on the bottom text.
     */
    public interface OnDataInfoSelectListener {


        void onDataInfoSelect(DataInfo info);

        void onDataInfoConfirm(DataInfo info);

        void onBottomSelect();
    }
}
