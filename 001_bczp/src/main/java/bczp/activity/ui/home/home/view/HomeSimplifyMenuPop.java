/*
 * Popup offering three sort orders (normal, nearby and salary) that reports the tapped one through
 * OnChangeSearchModeListener and then dismisses itself. Before each show it colours the option
 * held in mSortType with the primary colour and greys the others. A tap does not change mSortType,
 * so the caller must call setSortType for the highlight to follow the choice the next time it
 * opens.
 */
package bczp.activity.ui.home.home.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.base.EmpRequestParams.SortType;
import cn.cytaria.framework.widget.tip.pop.BasePopup;

public class HomeSimplifyMenuPop extends BasePopup<HomeSimplifyMenuPop> {

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.home_simplify_menu_pop, null);
        mTvNoraml = view.findViewById(R.id.tv_normal);
        mTvNearby = view.findViewById(R.id.tv_nearby);
        mTvSalary = view.findViewById(R.id.tv_salary);
        return view;
    }

    TextView mTvNoraml;
    TextView mTvNearby;
    TextView mTvSalary;
    /**
     * Defaults to NORMAL, so a popup shown before any setSortType call highlights the normal
     * option.
     */
    SortType mSortType = SortType.NORMAL;

    public HomeSimplifyMenuPop(Context context) {
        super(context);
    }

    /**
     * Uses the text views found in onCreatePopupView, so that method must have run before this
     * one.
     */
    @Override
    public void setUiBeforShow() {
        // All three options are greyed first, so after the sort type changes only the current one
        // stays coloured.
        mTvNoraml.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        mTvNearby.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        mTvSalary.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        switch (mSortType) {
            case NORMAL:
                mTvNoraml.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                break;
            case NEARYBY:
                mTvNearby.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                break;
            case SALARY:
                mTvSalary.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                break;
        }


        // Click listeners are re-attached on every show. Because of the null check, a tap still
        // dismisses the popup when no listener is set.
        mTvNoraml.setOnClickListener(v -> {
            if (mOnChangeSearchModeListener != null) {
                mOnChangeSearchModeListener.onListener(SortType.NORMAL);
            }
            dismiss();
        });
        mTvNearby.setOnClickListener(v -> {
            if (mOnChangeSearchModeListener != null) {
                mOnChangeSearchModeListener.onListener(SortType.NEARYBY);
            }
            dismiss();
        });
        mTvSalary.setOnClickListener(v -> {
            if (mOnChangeSearchModeListener != null) {
                mOnChangeSearchModeListener.onListener(SortType.SALARY);
            }
            dismiss();
        });


    }


    public SortType getSortType() {
        return mSortType;
    }

    public void setSortType(SortType sortType) {
        mSortType = sortType;
    }

    OnChangeSearchModeListener mOnChangeSearchModeListener;

    public void setOnChangeSearchModeListener(OnChangeSearchModeListener onChangeSearchModeListener) {
        mOnChangeSearchModeListener = onChangeSearchModeListener;
    }


    public interface OnChangeSearchModeListener {
        void onListener(SortType sortType);
    }

}
