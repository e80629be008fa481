/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them again
 * on unbind.
 */
package bczp.activity.ui.mission.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppNestedScrollView;

public class MissionMallFragment_ViewBinding implements Unbinder {

    private MissionMallFragment target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has another type, so
     * a layout change shows up at bind time.
     */
    public MissionMallFragment_ViewBinding(MissionMallFragment target, View source) {
        this.target = target;

        target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
        target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", AppNestedScrollView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvExchangeHistory = Utils.findRequiredViewAsType(source, R.id.tvExchangeHistory, "field 'tvExchangeHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call throws instead of
        // passing silently.
        MissionMallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to its views so they are not held
        // after the view is gone.
        target.ivActivityLeftBack = null;
        target.mTvActivityTitle = null;
        target.mScrollView = null;
        target.mRvList = null;
        target.tvScore = null;
        target.tvExchangeHistory = null;
    }
}
