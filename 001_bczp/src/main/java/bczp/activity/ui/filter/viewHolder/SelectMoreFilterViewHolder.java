/*
 * Backs a more-filters panel with single-choice rows for salary, work experience, education, sex
 * and post time, plus a multi-choice welfare row. initData fills each row with its options.
 * setEmpRequestParams adopts the caller's params and pushes some of their values back into the
 * rows as the current choice. The save button copies the selected id of every row into those
 * params and calls the listener. Reset only changes the rows, so nothing reaches the params until
 * save is pressed.
 */
package bczp.activity.ui.filter.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.SearcherDataProvider;
import cn.cytaria.framework.view.SeamlessFLowItemLayout;
import cn.cytaria.framework.view.SeamlessFLowMultipleItemLayout;

import java.util.ArrayList;

/**
 * @Describe 简历搜索 更多筛选布局
 */
public class SelectMoreFilterViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_salary)
    SeamlessFLowItemLayout mLLSalary;
    @BindView(R.id.ll_work_expr)
    SeamlessFLowItemLayout mLLWorkExpr;
    @BindView(R.id.ll_edu_expr)
    SeamlessFLowItemLayout mLLEduExpr;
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

    private ArrayList<DataInfo> mWelfares;
    private ArrayList<DataInfo> mSexs;
    private ArrayList<DataInfo> mTimes;
    private ArrayList<DataInfo> mWorkAges;
    private ArrayList<DataInfo> mEduExprs;
    private ArrayList<DataInfo> mSalarys;
    OnSelectedListener mSelectedListener;
    /**
     * Starts as a fresh instance so save works even before setEmpRequestParams; it is replaced by
     * the caller's object once that method is called.
     */
    private EmpRequestParams mEmpRequestParams = new EmpRequestParams();

    public SelectMoreFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_searcher_more_filter_view;
    }

    @Override
    protected void initView() {
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each single-choice row supplies its selected id, while the welfare row supplies
                // all its selected ids together.
                mEmpRequestParams.setSalaray(mLLSalary.getSelectDataInfo().getId());
                mEmpRequestParams.setWorkExpr(mLLWorkExpr.getSelectDataInfo().getId());
                mEmpRequestParams.setLearnExpr(mLLEduExpr.getSelectDataInfo().getId());
                mEmpRequestParams.setWelFare(mLLWelFare.getSelectDataInfoIds());
                mEmpRequestParams.setSex(mLLSex.getSelectDataInfo().getId());
                mEmpRequestParams.setPostTime(mLLTime.getSelectDataInfo().getId());
                // The listener is optional and runs only after every field has been written.
                if (mSelectedListener != null) mSelectedListener.onSelected();
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts each row back to a fixed default id, passing the same value for both
                // DataInfo fields; the params stay untouched until save.
                mLLSalary.setSelectDataInfo(new DataInfo("0", "0"));
                mLLWorkExpr.setSelectDataInfo(new DataInfo("-1", "-1"));
                mLLEduExpr.setSelectDataInfo(new DataInfo("0", "0"));
                mLLWelFare.reset();
                mLLSex.setSelectDataInfo(new DataInfo("0", "0"));
                mLLTime.setSelectDataInfo(new DataInfo("90", "90"));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each row gets its option list from SearcherDataProvider before any selection can be
        // shown in it.
        mSalarys = SearcherDataProvider.getSalarys2();
        mLLSalary.setFlowDatas(mSalarys);

        mSexs = SearcherDataProvider.getSexs();
        mLLSex.setFlowDatas(mSexs);

        mWorkAges = SearcherDataProvider.getWorkExprs();
        mLLWorkExpr.setFlowDatas(mWorkAges);

        mEduExprs = SearcherDataProvider.getEduExprs2();
        mLLEduExpr.setFlowDatas(mEduExprs);

        mWelfares = SearcherDataProvider.getWelfares();
        mLLWelFare.setFlowDatas(mWelfares);

        mTimes = SearcherDataProvider.getTimes();
        mLLTime.setFlowDatas(mTimes);
    }

    public void setEmpRequestParams(EmpRequestParams pEmpRequestParams) {
        // Keeps the caller's object, so later saves write into it. Only sex, work experience,
        // education and post time are selected from it here; salary and welfare keep whatever the
        // rows already show.
        mEmpRequestParams = pEmpRequestParams;
        mLLSex.setSelectDataInfo(new DataInfo(mEmpRequestParams.getSex(), mEmpRequestParams.getSex()));
        mLLWorkExpr.setSelectDataInfo(new DataInfo(mEmpRequestParams.getWorkExpr(), mEmpRequestParams.getWorkExpr()));
        mLLEduExpr.setSelectDataInfo(new DataInfo(mEmpRequestParams.getLearnExpr(), mEmpRequestParams.getLearnExpr()));
        mLLTime.setSelectDataInfo(new DataInfo(mEmpRequestParams.getPostTime(), mEmpRequestParams.getPostTime()));
    }

    public void setSelectedListener(OnSelectedListener pSelectedListener) {
        mSelectedListener = pSelectedListener;
    }

    /**
     * Notified by save once the params hold the new choices.
     */
    public interface OnSelectedListener {
        void onSelected();
    }
}
