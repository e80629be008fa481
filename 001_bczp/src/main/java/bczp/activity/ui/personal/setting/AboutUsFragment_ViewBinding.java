/*
 * Binds AboutUsFragment's five annotated view fields from an inflated root view and nulls them
 * again on unbind.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.SettingView;

import com.flyco.roundview.RoundTextView;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mLLJumpUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_jump_upgrade, "field 'mLLJumpUpgrade'", SettingView.class);
        target.mLLEntLicense = Utils.findRequiredViewAsType(source, R.id.ll_ent_license, "field 'mLLEntLicense'", SettingView.class);
        target.mTvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'mTvUpdateLabel'", RoundTextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mLLEmpICP = Utils.findRequiredViewAsType(source, R.id.ll_emp_icp, "field 'mLLEmpICP'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // Unbinding is one-shot: target is cleared first, so a second call throws instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLJumpUpgrade = null;
        target.mLLEntLicense = null;
        target.mTvUpdateLabel = null;
        target.mTvVersion = null;
        target.mLLEmpICP = null;
    }
}
