/*
 * Lists all of the user's resumes in a FullResumeAdapter, which remembers the single selected
 * resume. Tapping a full-time row selects it. The title bar's confirm button sends the attachment
 * id from the arguments and the selected resume's serial to the view model. Its step LiveData then
 * hands the result to the calling activity and closes the screen. mPickedResumeSn links the two
 * steps: confirm sets it, and the step observer ignores any post until it is set.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.personal.resume.adapter.FullResumeAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeAppliedViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 选择常规简历: picks the online (full-time) resume an attachment resume is synced into. On
 * confirming, the sync step saved for this attachment and resume is looked up
 * (/jw/ResumeAttachment/GetSPStep.ashx) and handed back with the resume: "resume_sn" and "step"
 * (1 when nothing was saved yet).
 */
public class PickFullResumeFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeAppliedViewModel> {

    /**
     * Read from the "attach_id" argument; 0 when the caller gave none.
     */
    private int mAttachId;
    /**
     * Null until confirm is tapped; the step observer uses it both as the resume_sn extra and to
     * ignore step posts that did not follow a confirm.
     */
    private String mPickedResumeSn;

    public static PickFullResumeFragment newInstance(Bundle bundle) {
        PickFullResumeFragment fragment = new PickFullResumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new FullResumeAdapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mAttachId = bundle.getInt("attach_id", 0);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("选择在线简历");
        mRightTitle.setText("确定");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is held in the adapter and set by the row taps below; with nothing
                // selected this is null and the toast is shown.
                MyResumeItem item = ((FullResumeAdapter) mBaseAdapter).getSelectMyResumeItem();
                if (item == null) {
                    AppToastHelper.error("请选择要同步的在线简历");
                    return;
                }
                // The serial is stored before the request so that the step observer can return it
                // together with the step.
                mPickedResumeSn = String.valueOf(item.getResSn());
                mViewModel.getAttachResumeStep(mAttachId, mPickedResumeSn);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyResumeItem item = (MyResumeItem) adapter.getData().get(position);
                // Only full-time resumes can take an attachment's content.
                if ("全职".equals(item.getJobKind())) {
                    ((FullResumeAdapter) mBaseAdapter).setSelectMyResumeItem(item);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    AppToastHelper.error("只能同步到全职简历");
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMyResumeMutableLiveData().observe(this, new Observer<MyResumeList>() {
            @Override
            public void onChanged(MyResumeList myResumeList) {
                // Replaces the rows with the list's items each time the list is posted.
                mBaseAdapter.setNewData(myResumeList.getDatas());
            }
        });
        mViewModel.getResumeAttachStepLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer step) {
                if (mPickedResumeSn == null || getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("resume_sn", mPickedResumeSn);
                // A missing or non-positive step becomes 1, so null or 0 gives 1 while 3 stays 3;
                // the caller always gets a step of at least 1.
                intent.putExtra("step", step == null || step < 1 ? 1 : step);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // All of the user's resumes; no job to apply for.
        mViewModel.getResumeList("");
    }
}
