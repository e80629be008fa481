/*
 * A popup menu whose three text views each report one search mode (full, company or job) to an
 * optional listener and then dismiss the popup. onCreatePopupView inflates the layout and binds
 * the fields through ButterKnife. setUiBeforShow then attaches the click handlers, so it relies on
 * that binding having already run.
 */
package bczp.activity.ui.search.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.widget.tip.pop.BasePopup;

public class SearchKeyWordMenuPop extends BasePopup<SearchKeyWordMenuPop> {
    @BindView(R.id.ll_action_search_job_mode)
    TextView mLLActionSearchCompanyMode;

    @BindView(R.id.ll_action_search_company_mode)
    TextView mLLActionSearchFullMode;

    @BindView(R.id.ll_action_search_full_mode)
    TextView mLLActionSearchJobMode;

    public void setOnChangeSearchModeListener(OnChangeSearchModeListener onChangeSearchModeListener) {
        this.mOnChangeSearchModeListener = onChangeSearchModeListener;
    }

    @Override
    public void setUiBeforShow() {
        // The field name decides the mode sent: mLLActionSearchFullMode sends FULL,
        // mLLActionSearchCompanyMode sends COMPANY and mLLActionSearchJobMode sends JOB. Which
        // on-screen view each field holds is set by the @BindView ids above.
        mLLActionSearchFullMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the popup.
                if (mOnChangeSearchModeListener != null) {
                    mOnChangeSearchModeListener.onListener(EmpRequestParams.SearchMode.FULL);
                }

                dismiss();
            }
        });
        mLLActionSearchCompanyMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChangeSearchModeListener != null) {
                    mOnChangeSearchModeListener.onListener(EmpRequestParams.SearchMode.COMPANY);
                }

                dismiss();
            }
        });
        mLLActionSearchJobMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChangeSearchModeListener != null) {
                    mOnChangeSearchModeListener.onListener(EmpRequestParams.SearchMode.JOB);
                }

                dismiss();
            }
        });
    }

    /**
     * Stays null until setOnChangeSearchModeListener is called, and can be replaced at any time
     * before a tap.
     */
    OnChangeSearchModeListener mOnChangeSearchModeListener;

    public SearchKeyWordMenuPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.search_keyword_menu_pop, null);
        // Binding here fills the three @BindView fields before setUiBeforShow dereferences them.
        ButterKnife.bind(this, view);

        return view;
    }

    public interface OnChangeSearchModeListener {
        void onListener(EmpRequestParams.SearchMode searchMode);
    }
}
