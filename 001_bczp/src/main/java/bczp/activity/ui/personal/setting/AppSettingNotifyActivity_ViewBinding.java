/*
 * Looks up the notify screen's three toggles and the activity-message row in the given root and
 * stores them on the activity; unbind clears those four fields and may run only once. No click
 * listeners are set here, so the activity wires its back arrow itself.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.ToggleButton;

public class AppSettingNotifyActivity_ViewBinding implements Unbinder {
    private AppSettingNotifyActivity target;

    public AppSettingNotifyActivity_ViewBinding(AppSettingNotifyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AppSettingNotifyActivity_ViewBinding(AppSettingNotifyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mToggleIMNotify = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_im, "field 'mToggleIMNotify'", ToggleButton.class);
        target.mToggleButtonUM = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_um, "field 'mToggleButtonUM'", ToggleButton.class);
        target.mToggleButtonTJ = Utils.findRequiredViewAsType(source, R.id.ll_action_toggle_tj, "field 'mToggleButtonTJ'", ToggleButton.class);
        target.mLLUM = Utils.findRequiredViewAsType(source, R.id.ll_um, "field 'mLLUM'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppSettingNotifyActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToggleIMNotify = null;
        target.mToggleButtonUM = null;
        target.mToggleButtonTJ = null;
        target.mLLUM = null;
    }
}
