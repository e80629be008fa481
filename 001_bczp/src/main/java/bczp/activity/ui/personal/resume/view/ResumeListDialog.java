/*
 * Bottom dialog that lists resumes in a RecyclerView so the user can pick one. The list and the
 * preselected value are set by the caller and read once when the view is created. A tap on a row
 * only moves the adapter's selection. The confirm button passes the adapter's selected item to the
 * OnClick callback, and the close icon dismisses the dialog.
 */
package bczp.activity.ui.personal.resume.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.adapter.ResumeTemplateResumeAdapter;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ResumeListDialog extends BottomBaseDialog<ResumeListDialog> {

    RecyclerView mRecyclerView;
    TextView mTvConfirm;
    ImageView mIvClose;
    List<MyResumeItem> mResumeList;
    ResumeTemplateResumeAdapter mAdapter;

    /**
     * Handed to the adapter's setSelectedResumeSn so that a matching row starts out selected. It
     * is only applied when the list is non-empty.
     */
    String mSelectResume;

    /**
     * Read only in onViewCreated, so a call made after the view exists does not change the
     * selection on screen.
     */
    public void setSelectResume(String selectResume) {
        mSelectResume = selectResume;
    }

    public ResumeListDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.resume_template_pick_resume_dialog, null);
    }

    /**
     * Also read only in onViewCreated, so the list has to be set before the view is built.
     * Replacing it later does not refresh the adapter.
     */
    public void setResumeList(List<MyResumeItem> resumeList) {
        mResumeList = resumeList;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ResumeTemplateResumeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection lives in the adapter, and confirm reads it back from there.
                mAdapter.setSelectedIndex(position);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog. Closing it after a choice is left to the
                // callback.
                MyResumeItem selectedData = mAdapter.getSelectedData();
                if (mOnClick != null) {
                    mOnClick.onClick(selectedData);
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A null or empty list leaves the adapter empty and skips preselection.
        if (!AppCollectionHelper.isEmpty(mResumeList)) {
            mAdapter.setNewData(mResumeList);
            mAdapter.setSelectedResumeSn(mSelectResume);
        }
    }

    @Override
    public void setUiBeforShow() {

    }

    private OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onClick(MyResumeItem selectedData);
    }
}
