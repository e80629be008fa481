/*
 * Binds the back button and title views of AIResultListActivity by id into its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and each
 * lookup fails if the view is missing or of another type. unbind may run only once; a second call
 * throws.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AIResultListActivity_ViewBinding implements Unbinder {
    private AIResultListActivity target;

    public AIResultListActivity_ViewBinding(AIResultListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AIResultListActivity_ViewBinding(AIResultListActivity target, View source) {
        this.target = target;

        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AIResultListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftBack = null;
        target.mTitle = null;
    }
}
