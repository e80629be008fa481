/*
 * Lists the user's resumes in a bottom dialog, and a tap on a row's state icon asks the server to
 * change that resume's visibility. The caller supplies the list, and optionally a ResumeAction,
 * before the dialog is shown. onViewCreated binds the list to the adapter, and a child click calls
 * modifyResumeOpenState. Its success path updates the local list through updateOnStatus, redraws,
 * and after a delay calls onResumeOpen. The adapter and the click handler share the same list
 * object, so positions match.
 */
package bczp.activity.ui.personal.resume.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeOpenState;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *
 * 上下线
 */
public class ResumeStateDialog extends BottomBaseDialog<ResumeStateDialog> {
    private List<Resume> mResumeList = new ArrayList<>();
    private Adapter mAdapter;
    private ResumeAction mResumeAction;

    public ResumeStateDialog(Context context) {
        super(context);
    }

    public void setResumeAction(ResumeAction mResumeAction) {
        this.mResumeAction = mResumeAction;
    }

    /**
     * Call before the view is created, since onViewCreated hands the list held at that moment to
     * the adapter; a later call only replaces this field.
     */
    public void setResumeList(List<Resume> mResumeList) {
        this.mResumeList = mResumeList;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.resume_state_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvList = view.findViewById(R.id.rvList);
        mAdapter = new Adapter();
        rvList.setAdapter(mAdapter);
        // Fires only for the state icon, which convert registers as a child click view. position
        // indexes mResumeList because that list is the adapter's data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Resume resume = mResumeList.get(position);
                modifyResumeOpenState(resume.getResSn());


            }
        });
        mAdapter.setNewData(mResumeList);
    }

    /**
     * Posts Action=Set with the given ResSn. A network error shows a toast and leaves the list
     * unchanged. Any response that reaches onResponse counts as success, and its body is not
     * checked.
     */
    public void modifyResumeOpenState(String resSn) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_SETHIDE)
                .addParams("Action","Set")
                .addParams("ResSn",resSn)
                .build().execute(new AppJsonCallback<AppResponse<ResumeOpenState>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getApplication().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ResumeOpenState> response, int id) {
                updateOnStatus(resSn);
                AppToastHelper.success("简历已公开");
                // The no-argument Handler is bound to the calling thread's looper. The 800 ms
                // delay lets the success toast appear before the action runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mResumeAction != null){
                            mResumeAction.onResumeOpen();
                        }
                    }
                },800);

            }
        });
    }

    /**
     * Finds the first resume whose ResSn matches and flips its hidden flag; if none matches,
     * nothing changes and nothing is redrawn. Example: A (kind X, hidden), B (kind X, open), C
     * (kind Y, open). updateOnStatus(A) unhides A, the second loop hides B and leaves C, then one
     * redraw follows. Hiding a resume that was open redraws at once and skips the second loop.
     */
    public void updateOnStatus(String resSn) {
        Resume  onStatusResume = null;
        for (int i = 0; i < mResumeList.size(); i++) {
            Resume resume  = mResumeList.get(i);
            if (resume.getResSn().equals(resSn)){
                if (resume.isHidden()){
                    resume.setIsHidden(false);
                    onStatusResume =  resume;
                }else {
                    resume.setIsHidden(true);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        // an opened resume hides the other resumes of the same job kind
        if (onStatusResume != null ){
            for (int i = 0; i < mResumeList.size(); i++) {
                Resume resume  = mResumeList.get(i);
                if (resume.getJobKind().equals(onStatusResume.getJobKind())){
                    if (!resume.getResSn().equals(onStatusResume.getResSn())){
                        resume.setIsHidden(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Binds each Resume row: title, job kind and status text, plus an icon picked by isHidden.
     */
    class Adapter extends BaseQuickAdapter<Resume, BaseViewHolder> {
        public Adapter() {
            super(R.layout.resume_state_item_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, Resume item) {
            helper.setText(R.id.tvResumeName,item.getTitle());
            helper.setText(R.id.tvResumeType,item.getJobKind());
            helper.setText(R.id.tvResumeStatus,item.getShowMgtSnStr());
            if (item.isHidden()){
                helper.setImageResource(R.id.ivResumeState,R.drawable.ic_resume_state_block);
            }else {
                helper.setImageResource(R.id.ivResumeState,R.drawable.ic_resume_state_open);
            }
            // Registering the icon as a child click view is what routes taps to the
            // OnItemChildClickListener set in onViewCreated.
            helper.addOnClickListener(R.id.ivResumeState);
        }
    }

    public interface ResumeAction{
        void onResumeOpen();
    }
}
