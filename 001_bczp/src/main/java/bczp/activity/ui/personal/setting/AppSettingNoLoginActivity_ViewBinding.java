/*
 * Binds AppSettingNoLoginActivity to its layout. It looks up the update badge and nine clickable
 * views, assigns the badge to the activity's field, and gives each clickable view a debouncing
 * listener that forwards to onViewClicked. The single-argument constructor searches from the
 * activity window's decor view. unbind reverses all of this by clearing the activity field,
 * removing every listener and dropping its own view references, and it may be called only once.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class AppSettingNoLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private AppSettingNoLoginActivity target;
    /**
     * Clicked views are kept only so unbind can detach their listeners later.
     */
    private View viewLeftBack;
    private View viewSettingNotify;
    private View viewSettingCache;
    private View viewJumpAbout;
    private View viewLink;
    private View viewLink0;
    private View viewLink1;
    private View viewLink2;
    private View viewLink3;

    public AppSettingNoLoginActivity_ViewBinding(AppSettingNoLoginActivity target) {
        // Searches the whole window, so it must run after the content view is set, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AppSettingNoLoginActivity_ViewBinding(final AppSettingNoLoginActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a RoundTextView; the quoted text names the
        // field in that error.
        target.mTvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'mTvUpdateLabel'", RoundTextView.class);
        // One local is reused for each lookup; its value is copied into a field before the next
        // lookup replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
        viewLeftBack = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // cannot open a screen twice; the clicked view is passed on so onViewClicked can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_view_notify, "method 'onViewClicked'");
        viewSettingNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_view_cache, "method 'onViewClicked'");
        viewSettingCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jump_about, "method 'onViewClicked'");
        viewJumpAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link, "method 'onViewClicked'");
        viewLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link0, "method 'onViewClicked'");
        viewLink0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link1, "method 'onViewClicked'");
        viewLink1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link2, "method 'onViewClicked'");
        viewLink2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link3, "method 'onViewClicked'");
        viewLink3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AppSettingNoLoginActivity target = this.target;
        // A second call fails at once instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the binding counts as cleared even if a later step throws.
        this.target = null;

        target.mTvUpdateLabel = null;

        // Removing the listeners stops these views from calling back into the finished activity.
        viewLeftBack.setOnClickListener(null);
        viewLeftBack = null;
        viewSettingNotify.setOnClickListener(null);
        viewSettingNotify = null;
        viewSettingCache.setOnClickListener(null);
        viewSettingCache = null;
        viewJumpAbout.setOnClickListener(null);
        viewJumpAbout = null;
        viewLink.setOnClickListener(null);
        viewLink = null;
        viewLink0.setOnClickListener(null);
        viewLink0 = null;
        viewLink1.setOnClickListener(null);
        viewLink1 = null;
        viewLink2.setOnClickListener(null);
        viewLink2 = null;
        viewLink3.setOnClickListener(null);
        viewLink3 = null;
    }
}
