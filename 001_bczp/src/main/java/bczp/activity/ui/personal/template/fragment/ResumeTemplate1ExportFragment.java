/*
 * Lets the user pick one of their resumes and an email address, then asks the view model to export
 * the chosen template for that resume to that address. Arguments supply the template id and an
 * optional resume number; initData requests the resume list, whose observer fills the adapter and
 * preselects that resume. The email field drives the button colour and the error tip as the user
 * types, the button click validates again and calls exportTemplate, and the export result observer
 * shows a toast and closes the activity.
 */
package bczp.activity.ui.personal.template.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.template.adapter.ResumeTemplate1ResumeAdapter;
import bczp.activity.ui.personal.template.viewmodel.Template1ViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeTemplate1ExportFragment extends BaseDetailFragment<Template1ViewModel> {

    public static ResumeTemplate1ExportFragment newInstance(Bundle bundle) {
        ResumeTemplate1ExportFragment fragment = new ResumeTemplate1ExportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.tvErrorTip)
    TextView mTvErrorTip;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tvAction)
    RoundTextView mTvAction;

    /**
     * Template id read from the "template1" argument; Bundle.getInt yields 0 when the key is
     * absent.
     */
    int resumeTemplateId;
    /**
     * Resume number to preselect; null when the argument is missing, and then no preselection
     * happens.
     */
    String resumeSn;

    ResumeTemplate1ResumeAdapter mResumeAdapter;

    @Override
    protected void initView() {
        super.initView();
        mResumeAdapter = new ResumeTemplate1ResumeAdapter();
        mRvList.setAdapter(mResumeAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));

        mResumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only moves the check mark; nothing is exported until the action button is
                // tapped.
                mResumeAdapter.setSelectIndex(position);
            }
        });

        mEtEmail.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button only changes colour here and stays clickable, which is why the click
                // handler repeats this check.
                if (!AppTextHelper.isEmail(s.toString())) {
                    mTvAction.getDelegate().setBackgroundColor(getResources().getColor(R.color.gray_text));
                    // The error tip appears only for non-empty invalid input, so a cleared field
                    // shows no error.
                    if (!TextUtils.isEmpty(s)) {
                        mTvErrorTip.setVisibility(View.VISIBLE);
                    } else {
                        mTvErrorTip.setVisibility(View.GONE);
                    }
                } else {
                    mTvErrorTip.setVisibility(View.GONE);
                    mTvAction.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
                }
            }
        });

        mTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mEtEmail.getText().toString();
                if (!AppTextHelper.isEmail(email)) {
                    AppToastHelper.error("邮箱格式不正确，请检查后输入");
                    if (!TextUtils.isEmpty(email)) {
                        mTvErrorTip.setVisibility(View.VISIBLE);
                    } else {
                        mTvErrorTip.setVisibility(View.GONE);
                    }
                } else {
                    // getSelectResume reads the selected row and needs at least one, so the export
                    // is skipped while no resumes are loaded.
                    if (!mResumeAdapter.getData().isEmpty()) {
                        // Sends the selected resume number, the template id from the arguments and
                        // the typed address, all as strings.
                        mViewModel.exportTemplate(String.valueOf(mResumeAdapter.getSelectResume()), String.valueOf(resumeTemplateId), email);
                    }
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        resumeTemplateId = bundle.getInt("template1");
        resumeSn = bundle.getString("resume_sn");
    }

    @Override
    protected void initLifeCycles(Lifecycle fragmentLifecycle) {
        super.initLifeCycles(fragmentLifecycle);

        mViewModel.getResumeListPreviewLiveData().observe(this, new Observer<List<MyResumeItem>>() {
            @Override
            public void onChanged(List<MyResumeItem> myResumeItems) {
                // The selection index is not reset by new data; setSelectResume then moves it to
                // the argument's resume when one matches, otherwise the earlier index (0 at first)
                // stays.
                mResumeAdapter.setNewData(myResumeItems);
                if (!TextUtils.isEmpty(resumeSn)) {
                    mResumeAdapter.setSelectResume(resumeSn);
                }
            }
        });

        mViewModel.getExportTemplateLiveData().observe(this, new Observer<ResumeTemplateDownloadData>() {
            @Override
            public void onChanged(ResumeTemplateDownloadData resumeTemplateDownloadData) {
                // Any emitted download data counts as success; its contents are not read before
                // the activity is closed.
                AppToastHelper.success("发送成功，请留意查收邮件");
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the resumes that fill the selection list through the observer registered in
        // initLifeCycles.
        mViewModel.getResumeListForPreview();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_template1_export_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
