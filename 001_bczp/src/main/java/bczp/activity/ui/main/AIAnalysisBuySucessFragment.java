/*
 * Purchase success screen whose only action, the ll_jump_ai_analysis row, finishes the host
 * activity. initData and initLifeCycles do nothing beyond their base calls, and no view model
 * method is called.
 */
package bczp.activity.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;

public class AIAnalysisBuySucessFragment extends BaseDetailFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_jump_ai_analysis)
    LinearLayout mLLJumpAIAnalysis;

    public static AIAnalysisBuySucessFragment newInstance(Bundle bundle) {
        AIAnalysisBuySucessFragment detailFragment = new AIAnalysisBuySucessFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected int getTitleId() {
        // Returns 0 as the title id, as the purchase fragment does too.
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mLLJumpAIAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity, and since the host was started without a request
                // code, no result goes back.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ai_analysis_buy_sucess_fragment;
    }
}
