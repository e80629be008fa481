/*
 * A screen whose only action is buying: tapping the bound buy view opens PayNewActivity with the
 * "JobConsultation" key. BaseTitleFragment receives this fragment's content layout and a white
 * title layout from the two id getters.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;

public class ProfessionConsultFragment extends BaseTitleFragment{

    @BindView(R.id.ll_action_buy)
    TextView mLLActionBuy;

    public static ProfessionConsultFragment newInstance() {

        Bundle args = new Bundle();
        ProfessionConsultFragment fragment = new ProfessionConsultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View me) {
        super.initTitleBar(me);
    }

    @Override
    protected void initView() {
        // This runs after binding, so mLLActionBuy is already set. getActivity() supplies the
        // context, and it is null if the fragment is detached when the click arrives.
        mLLActionBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayNewActivity.show(getActivity(), "JobConsultation");
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.profession_cosult_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
