/*
 * Lets the user edit a job-search filter held in an EmpRequestParams object that arrives in the
 * fragment arguments and is sent back to the host activity. initArguments takes the object out of
 * the arguments. initData fills six option groups from SearcherDataProvider and preselects each
 * one from the object's current values. The save button copies every group's selection back into
 * that same object, puts it in the result Intent and finishes the activity. Reset changes only the
 * on-screen selections, and the object is written only on save. initArguments must store the
 * object before initData runs or save is clicked, because both use it.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.SearcherDataProvider;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.SeamlessFLowItemLayout;
import cn.cytaria.framework.view.SeamlessFLowMultipleItemLayout;

import java.util.ArrayList;

public class SearchMoreFilterFragment extends BaseTitleFragment{

    /**
     * Salary, work experience, sex and post time are single-choice groups read through
     * getSelectDataInfo; education and welfare are multi-choice groups whose selection is
     * exchanged as an id string.
     */
    @BindView(R.id.ll_salary)
    SeamlessFLowItemLayout mLLSalary;

    @BindView(R.id.ll_work_expr)
    SeamlessFLowItemLayout mLLWorkExpr;

    @BindView(R.id.ll_edu_expr)
    SeamlessFLowMultipleItemLayout mLLEduExpr;

    @BindView(R.id.ll_welfare)
    SeamlessFLowMultipleItemLayout mLLWelFare;

    @BindView(R.id.ll_sex)
    SeamlessFLowItemLayout mLLSex;

    @BindView(R.id.ll_time)
    SeamlessFLowItemLayout mLLTime;


    @BindView(R.id.btn_save)
    TextView mBtnSave;

    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    private EmpRequestParams mEmpRequestParams;

    /**
     * Callers must put an EmpRequestParams under
     * SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS; without it initArguments stores
     * null and initData fails at its first use of the params.
     */
    public static SearchMoreFilterFragment newInstance(Bundle args) {
        SearchMoreFilterFragment fragment = new SearchMoreFilterFragment();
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
                // Writes into the same object received in the arguments, so any fields this screen
                // does not show keep the values they arrived with.
                mEmpRequestParams.setSalaray(mLLSalary.getSelectDataInfo().getId());
                mEmpRequestParams.setWorkExpr(mLLWorkExpr.getSelectDataInfo().getId());
                mEmpRequestParams.setAbsLearn(mLLEduExpr.getSelectDataInfoIds());
                mEmpRequestParams.setWelFare(mLLWelFare.getSelectDataInfoIds());
                mEmpRequestParams.setSex(mLLSex.getSelectDataInfo().getId());
                mEmpRequestParams.setPostTime(mLLTime.getSelectDataInfo().getId());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result uses the same key as the arguments, so the caller reads the edited
                // object back the way it passed it in.
                bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
                intent.putExtras(bundle);
                // The result is set before finish so the calling activity receives RESULT_OK
                // together with the edited params.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reselects ids "0", "-1", "0" and "90" in the four single-choice groups, clears
                // education with an empty id string and welfare through reset(); mEmpRequestParams
                // itself is not touched until save.
                mLLSalary.setSelectDataInfo(new DataInfo("0", "0"));
                mLLWorkExpr.setSelectDataInfo(new DataInfo("-1", "-1"));
                mLLEduExpr.setSelectDataInfoIds("");
                mLLWelFare.reset();
                mLLSex.setSelectDataInfo(new DataInfo("0","0"));
                mLLTime.setSelectDataInfo(new DataInfo("90","90"));
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mEmpRequestParams = (EmpRequestParams) arguments.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
    }

    private ArrayList<DataInfo> mSalarys;
    private ArrayList<DataInfo> mSexs;
    private ArrayList<DataInfo> mEduExprs;
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mWelfares;
    private ArrayList<DataInfo> mTimes;



    @Override
    protected void initData() {
        super.initData();

        mSalarys = SearcherDataProvider.getSalarys2();
        mLLSalary.setFlowDatas(mSalarys);
        mSexs = SearcherDataProvider.getSexs();
        mLLSex.setFlowDatas(mSexs);
        mWorkAges = SearcherDataProvider.getWorkExprs();
        mLLWorkExpr.setFlowDatas(mWorkAges);
        mEduExprs = SearcherDataProvider.getEduExprs();
        mLLEduExpr.setFlowDatas(mEduExprs);
        // Keeps the education group consistent: tapping the item named 全部, or leaving no ids
        // selected, resets the whole group; if exactly one item is selected and it is the tapped
        // one, its check flag is flipped. Example: with only id "3" selected and item "3" tapped,
        // getSelectDataInfoIds() equals "3" and the count is 1, so that item's check is toggled.
        mLLEduExpr.setOnDataInfoSelectListener(new SeamlessFLowMultipleItemLayout.OnDataInfoSelectListener() {
            @Override
            public void onDataInfoSelect(DataInfo dataInfo) {

                if(dataInfo.getName().equals("全部") || AppTextHelper.isEmpty(mLLEduExpr.getSelectDataInfoIds())){
                    mLLEduExpr.reset();

                } else {
                    if(mLLEduExpr.getSelectDataInfoCount() == 1 && dataInfo.getId().equals(mLLEduExpr.getSelectDataInfoIds())) {
                        dataInfo.setCheck(!dataInfo.getCheck());

                    }
                }
            }
        });
        mWelfares = SearcherDataProvider.getWelfares();
        mLLWelFare.setFlowDatas(mWelfares);
        mTimes = SearcherDataProvider.getTimes();
        mLLTime.setFlowDatas(mTimes);

        // Each single-choice preselection builds a DataInfo from the stored id, passing it as both
        // constructor arguments; these selections run only after every group has been given its
        // data.
        mLLSalary.setSelectDataInfo(new DataInfo(mEmpRequestParams.getSalaray(), mEmpRequestParams.getSalaray()));
        mLLWorkExpr.setSelectDataInfo(new DataInfo(mEmpRequestParams.getWorkExpr(), mEmpRequestParams.getWorkExpr()));
        mLLEduExpr.setSelectDataInfoIds(mEmpRequestParams.getAbsLearn());
        mLLWelFare.setSelectDataInfoIds(mEmpRequestParams.getWelFare());
        mLLSex.setSelectDataInfo(new DataInfo(mEmpRequestParams.getSex(), mEmpRequestParams.getSex()));
        mLLTime.setSelectDataInfo(new DataInfo(mEmpRequestParams.getPostTime(), mEmpRequestParams.getPostTime()));

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_more_filter_view;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
