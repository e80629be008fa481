/*
 * Edits the part-time filter fields of an EmpRequestParams object received in the arguments. It
 * offers a work-time grid driven by WorkTimeAdapter inside a ListView and a single-choice pay-way
 * group filled from ResumeInfoDataProvider. initData builds the adapter, loads any stored work
 * time and pay mode, and keeps a choose-all checkbox icon matched to the adapter's all-selected
 * state. Saving writes the adapter's result and the chosen pay mode back into the same object,
 * returns it as RESULT_OK data and finishes the activity. Save depends on initData having created
 * mWorkTimeAdapter and on initArguments having stored the params.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.adapter.WorkTimeAdapter;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.SeamlessFLowItemLayout;

import java.util.ArrayList;

public class SearchPTMoreFilterFragment extends BaseTitleFragment{


    @BindView(R.id.ll_work_time)
    ListView mLLWorkTime;

    @BindView(R.id.ll_pay_way)
    SeamlessFLowItemLayout mLLPayway;

    @BindView(R.id.ll_choose_all)
    RelativeLayout mLLChooseAll;

    @BindView(R.id.tv_choose_all)
    TextView mTvChooseAll;


    @BindView(R.id.btn_save)
    TextView mBtnSave;

    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    private EmpRequestParams mEmpRequestParams;

    public static SearchPTMoreFilterFragment newInstance(Bundle args) {
        SearchPTMoreFilterFragment fragment = new SearchPTMoreFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }

    @Override
    protected void initView() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getResult() reflects the adapter as it stands at click time, including any
                // choose-all changes made through the checkbox.
                mEmpRequestParams.setPTWorkTime(mWorkTimeAdapter.getResult());
                mEmpRequestParams.setPayMode(mLLPayway.getSelectDataInfo().getId());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Same key as the arguments, so the caller reads the edited object back the way it
                // passed it in.
                bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }




    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mEmpRequestParams = (EmpRequestParams) arguments.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
    }

    private ArrayList<DataInfo> mPayWays;
    /**
     * Created in initData and read by the save handler, so it is null until initData has run.
     */
    private WorkTimeAdapter mWorkTimeAdapter;


    @Override
    protected void initData() {
        super.initData();

        mPayWays = ResumeInfoDataProvider.getResumeInfoPtPayWayMode();
        mLLPayway.setFlowDatas(mPayWays);

        // Pay mode is preselected after the group's data is set, using the stored id as both
        // DataInfo constructor arguments.
        mLLPayway.setSelectDataInfo(new DataInfo(mEmpRequestParams.getPayMode(), mEmpRequestParams.getPayMode()));

        mWorkTimeAdapter = new WorkTimeAdapter(getContext());
        mLLWorkTime.setAdapter(mWorkTimeAdapter);
        mLLWorkTime.setFocusableInTouchMode(false);// 不获得焦点
        mLLWorkTime.requestFocus();

        // The adapter keeps its own starting state unless the params carry a non-empty work-time
        // value.
        if(!AppTextHelper.isEmpty(mEmpRequestParams.getPTWorkTime())) {

            mWorkTimeAdapter.setTime(mEmpRequestParams.getPTWorkTime());
        }

        // The icon is chosen after setTime so it matches the loaded selection rather than the
        // adapter's starting state.
        if(mWorkTimeAdapter.isAllChoose()){

            mTvChooseAll.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_on), null, null, null);
        } else {

            mTvChooseAll.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_off), null, null, null);
        }
        // Any state short of all selected, including a partial selection, switches everything on;
        // only a fully selected grid is switched off, and the icon is swapped to match each
        // branch.
        mTvChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWorkTimeAdapter.isAllChoose()){
                    mWorkTimeAdapter.chooseALLOff();
                    mTvChooseAll.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_off), null, null, null);
                } else {
                    mWorkTimeAdapter.chooseALLOn();
                    mTvChooseAll.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkbox_on), null, null, null);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_pt_more_filter_view;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
