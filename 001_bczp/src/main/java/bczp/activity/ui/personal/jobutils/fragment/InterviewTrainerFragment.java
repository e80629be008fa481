/*
 * Shows the interview-coaching page under a white title bar and sends the user to payment when the
 * buy button is tapped.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;

public class InterviewTrainerFragment extends BaseTitleFragment {

    @BindView(R.id.ll_action_buy)
    TextView mLLActionBuy;

    public InterviewTrainerFragment() {
    }

    public static InterviewTrainerFragment newInstance() {
        Bundle args = new Bundle();
        InterviewTrainerFragment fragment = new InterviewTrainerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initTitleBar(View mRoot) {
        super.initTitleBar(mRoot);
        //可以自己设置标题
    }

    @Override
    protected void initView() {
        // mLLActionBuy must already be filled by InterviewTrainerFragment_ViewBinding here, or
        // this call throws a NullPointerException.
        mLLActionBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed string InterviewCoach is passed to PayNewActivity as is; keep it
                // matched to what that screen expects.
                PayNewActivity.show(getActivity(), "InterviewCoach");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_trainer_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
