/*
 * Lets the user pick or type a company name and hands it back to the calling activity as a result.
 * Typing a non-empty query asks the handler component for a delayed message. When that message
 * arrives, the current text goes to the view model's company search. The search live data then
 * either fills the list, with the query passed to the adapter as its keyword, or shows the empty
 * page. Three paths end the screen with RESULT_OK and the name under ARGUMENT_STRING_COMPANY_NAME:
 * the title's right text, the save button and a tap on a list item.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeSelectCompanyAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeInfoCompanyViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * 选择公司列表的页面
 */
public class ResumeInfoCompanyFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeInfoCompanyViewModel> {

    /**
     * Search box; its text is both the query sent to the view model and the name returned by the
     * title and save buttons.
     */
    @BindView(R.id.search_company)
    EditText mEditSearchCompany;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;
    /**
     * Shown instead of the list only when a search returns nothing for a non-empty query.
     */
    @BindView(R.id.ll_search_empty)
    LinearLayout mLLSearchEmptyPage;

    /**
     * Delays search requests; it is created in initLifeCycles, so the text watcher relies on it
     * existing before the first keystroke.
     */
    private HandlerComponent mHanderComponent;// handler管理

    /**
     * The bundle may carry a company name under ARGUMENT_STRING_COMPANY_NAME, which initArguments
     * uses to prefill the search box.
     */
    public static ResumeInfoCompanyFragment newInstance(Bundle bundle) {
        ResumeInfoCompanyFragment fragment = new ResumeInfoCompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View titleContentView) {
        super.initTitleBar(titleContentView);
        ImageView ivLeft = titleContentView.findViewById(R.id.iv_activity_left_back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes without calling setResult, so the caller gets no company name from
                // this path.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
        TextView tvRight = titleContentView.findViewById(R.id.tv_right_title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the typed name as it is, even if it matches no search result; an empty
                // box only shows an error toast and keeps the screen open.
                if (!AppTextHelper.isEmpty(mEditSearchCompany.getText().toString())) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    // 将公司名称返回resumeinfocompanyactivity
                    String companyName = mEditSearchCompany.getText().toString();
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    data.putString(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME, companyName);
                    intent.putExtras(data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // 提示企业名称不能为空
                    AppToastHelper.error("企业名称不能为空");
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows appear only after the search live data delivers a list.
        return new ResumeSelectCompanyAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // item点击
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                // 将公司名称返回resumeinfocompanyactivity
                String companyName = (String) adapter.getData().get(position);
                Intent intent = new Intent();
                Bundle data = new Bundle();
                data.putString(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME, companyName);
                intent.putExtras(data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        // 当输入框内容发生改变的时候触发
        mEditSearchCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text schedules a search; clearing the box sends no new request,
                // so the last result list stays on screen.
                if (!AppTextHelper.isEmpty(mEditSearchCompany.getEditableText().toString())) {
                    // Waits 200 ms before searching; because the handler reads the box when it
                    // fires, typing "abc" quickly makes each delayed request search the full "abc"
                    // rather than "a" or "ab".
                    mHanderComponent.startDelay(200L);
                }
            }
        });
        mEditSearchCompany.requestFocus();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A non-empty name prefills the box and puts the cursor at its end, e.g. "abc" gives
        // selection 3.
        String keyWords = arguments.getString(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
        if (!AppTextHelper.isEmpty(keyWords)) {
            mEditSearchCompany.setText(keyWords);
            mEditSearchCompany.setSelection(keyWords.length());
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // Re-reads the box when the message fires, so the query is the text at that
                // moment; a message that fires after the box was emptied is dropped here.
                if (!AppTextHelper.isEmpty(mEditSearchCompany.getEditableText().toString())) {
                    mViewModel.getSearchCompanyData(mEditSearchCompany.getEditableText().toString());
                }

            }
            @Override
            public void onStart() {
            }
        });
        // Registers the handler component with the fragment lifecycle so it receives its lifecycle
        // events.
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getSearchCompanyMutableLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> companyList) {
                // The empty page appears only for an empty result with a non-empty query; an empty
                // result with an empty box falls to the else branch and shows the list with no
                // rows.
                if (AppCollectionHelper.isEmpty(companyList) && !AppTextHelper.isEmpty(mEditSearchCompany.getText().toString())) {
                    mLLSearchEmptyPage.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mLLSearchEmptyPage.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ((ResumeSelectCompanyAdapter)mBaseAdapter).setKeyWord(mEditSearchCompany.getEditableText().toString());
                    mBaseAdapter.setNewData(companyList);
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mTvSave.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Same result as the title's right text: returns the typed name with RESULT_OK, or
                // shows a toast when the box is empty.
                if (!AppTextHelper.isEmpty(mEditSearchCompany.getText().toString())) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    // 将公司名称返回resumeinfocompanyactivity
                    String companyName = mEditSearchCompany.getText().toString();
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    data.putString(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME, companyName);
                    intent.putExtras(data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // 提示企业名称不能为空
                    AppToastHelper.error("企业名称不能为空");
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        // Only delegates; this fragment adds no initial load of its own, and its list comes from
        // searches.
        super.getContentData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_company_fragment;
    }

}
