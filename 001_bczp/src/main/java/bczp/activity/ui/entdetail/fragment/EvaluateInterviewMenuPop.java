/*
 * Shows a popup list of interview jobs and reports the one the user picks. The caller first hands
 * in the job list, the currently chosen job and a listener through the setters. onCreatePopupView
 * inflates the layout and binds the list view. setUiBeforShow then builds a fresh adapter from
 * those stored values. A tap marks the tapped job as chosen in the adapter, passes it to the
 * listener if one is set, and closes the popup.
 */
package bczp.activity.ui.entdetail.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.adapter.EntDetailEvaluateInterviewJobAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewJob;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cytaria.framework.widget.tip.pop.BasePopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EvaluateInterviewMenuPop extends BasePopup<EvaluateInterviewMenuPop> {

    /**
     * Filled by ButterKnife.bind in onCreatePopupView, so it is null until the view has been
     * created.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * The job shown as chosen when the list is built; it is passed to the adapter before its data
     * is set.
     */
    EvaluateInterviewJob mEvaluateInterviewJob;

    ArrayList<EvaluateInterviewJob> mEvaluateInterviewJobs;

    OnEvaluateInterviewJobItemClickListener mOnEvaluateInterviewJobItemClickListener;

    public EvaluateInterviewMenuPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // Inflates without a parent, so the root's layout parameters come from how the popup base
        // class attaches it.
        View inflate = View.inflate(mContext, R.layout.evaluate_interview_menu_pop, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Reads the job list and chosen job stored by the setters, so those must be set before this
     * runs to show them. Each call creates a new adapter, replacing any previous one.
     */
    @Override
    public void setUiBeforShow() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the list arrives through setNewData after the chosen job has been
        // set, so the first bind already knows which row is chosen.
        EntDetailEvaluateInterviewJobAdapter entDetailEvaluateInterviewJobAdapter = new EntDetailEvaluateInterviewJobAdapter(null);
        mRecyclerView.setAdapter(entDetailEvaluateInterviewJobAdapter);
        entDetailEvaluateInterviewJobAdapter.setEvaluateInterviewJob(mEvaluateInterviewJob);
        entDetailEvaluateInterviewJobAdapter.setNewData(mEvaluateInterviewJobs);

        entDetailEvaluateInterviewJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in the adapter's own data by the clicked position rather than
                // in mEvaluateInterviewJobs.
                EvaluateInterviewJob item = (EvaluateInterviewJob) adapter.getData().get(position);
                entDetailEvaluateInterviewJobAdapter.setEvaluateInterviewJob(item);
                // Redraws every row so the previous choice loses its mark and the new one gains
                // it.
                entDetailEvaluateInterviewJobAdapter.notifyDataSetChanged();
                if (mOnEvaluateInterviewJobItemClickListener != null) {
                    mOnEvaluateInterviewJobItemClickListener.onClickListener(item);
                }
                // Closes the popup after every tap, whether or not a listener was registered.
                dismiss();
            }
        });
    }

    public void setEvaluateInterviewJobs(ArrayList<EvaluateInterviewJob> mEvaluateInterviewJobs) {
        this.mEvaluateInterviewJobs = mEvaluateInterviewJobs;
    }

    public void setEvaluateInterview(EvaluateInterviewJob evaluateInterviewJob) {
        this.mEvaluateInterviewJob = evaluateInterviewJob;
    }

    public void setOnEvaluateInterviewJobItemClickListener(OnEvaluateInterviewJobItemClickListener onEvaluateInterviewJobItemClickListener) {
        mOnEvaluateInterviewJobItemClickListener = onEvaluateInterviewJobItemClickListener;
    }


    public interface OnEvaluateInterviewJobItemClickListener {
        void onClickListener(EvaluateInterviewJob evaluateInterviewJob);
    }
}
