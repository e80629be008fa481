/*
 * Offers two actions on resume status. One opens the blocked-company screen and the other opens
 * the resume visibility screen, each started from the host activity with no result expected back.
 * The title text is cleared in initTitleBar, and back handling is left to the base class.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVisibleDetailActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeStateFragment extends BaseDetailFragment<ResumeManageViewModel> {
    public static ResumeStateFragment newInstance() {
        Bundle args = new Bundle();
        ResumeStateFragment fragment = new ResumeStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_action_change_block)
    RoundLinearLayout mLLActionChangeBlock;
    @BindView(R.id.ll_action_change_visible)
    RoundLinearLayout mLLActionChangeVisible;

    @Override
    protected void initTitleBar(View titleBarView) {
        super.initTitleBar(titleBarView);
        // Blanks the title text that the base class set up.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionChangeBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlockCompanyActivity.show(getActivity());
            }
        });
        mLLActionChangeVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the refresh screen, this opens without a request code, so nothing here
                // reloads when the user comes back.
                ResumeVisibleDetailActivity.show(getActivity());
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return super.onTurnBack();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_state_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
