/*
 * Shows a fragment with a white title bar and a single buy button. Tapping the button opens
 * PayNewActivity for the "CustomResume" product.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;

public class ResumeConsultFragment extends BaseTitleFragment {
    /**
     * Bound by ResumeConsultFragment_ViewBinding. Despite the "LL" in its name, it is looked up as
     * a TextView.
     */
    @BindView(R.id.ll_action_buy)
    TextView mLLActionBuy;

    public static ResumeConsultFragment newInstance() {
        Bundle args = new Bundle();
        ResumeConsultFragment fragment = new ResumeConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
    }

    @Override
    protected void initView() {
        mLLActionBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product key "CustomResume" is passed as-is to PayNewActivity, which handles
                // the rest of the purchase.
                PayNewActivity.show(getActivity(), "CustomResume");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_cosult_fragment;
    }

    @Override
    protected int getTitleId() {
        // The title comes from a separate white title layout, unlike the content layout returned
        // above.
        return R.layout.app_base_title_white;
    }
}
