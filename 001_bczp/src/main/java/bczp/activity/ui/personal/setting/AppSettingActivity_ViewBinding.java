/*
 * Connects AppSettingActivity to its layout. The constructor looks up every clickable row and the
 * update badge, stores four of them in the activity's fields, and gives each clickable view a
 * listener that forwards to onViewClicked. It keeps its own reference to each clickable view so
 * unbind can remove that listener and drop the reference. unbind may run only once, and a second
 * call throws because the target is already cleared.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.SettingView;

import com.flyco.roundview.RoundTextView;

public class AppSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private AppSettingActivity target;

  /**
   * Each of these nineteen fields holds one clickable view found in the constructor, one per id in
   * the activity's click list, so unbind can detach its listener.
   */
  private View view7f090462;

  private View view7f0903f3;

  private View view7f090467;

  private View view7f090468;

  private View view7f09045b;

  private View view7f090461;

  private View view7f09045d;

  private View view7f090466;

  private View view7f090464;

  private View view7f090395;

  private View view7f09038d;

  private View view7f090465;

  private View view7f09034b;

  private View view7f09034c;

  private View view7f09034d;

  private View view7f09034e;

  private View view7f09034f;

  private View view7f090336;

  private View view7f090356;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the activity's whole
   * view tree.
   */
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; the one-argument constructor passes the decor view.
   */
  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the tree, so a
    // layout without a bound row fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_jump_enter_bczp, "field 'mSettingViewEnterWeb' and method 'onViewClicked'");
    // castView checks that the found view is a SettingView and throws otherwise; the same view
    // then also gets a click listener.
    target.mSettingViewEnterWeb = Utils.castView(view, R.id.ll_jump_enter_bczp, "field 'mSettingViewEnterWeb'", SettingView.class);
    view7f090462 = view;
    // The debouncing listener ignores a click that follows another before clicks are enabled again
    // on the main thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_join, "field 'mSettingViewJoin' and method 'onViewClicked'");
    target.mSettingViewJoin = Utils.castView(view, R.id.ll_jump_join, "field 'mSettingViewJoin'", SettingView.class);
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_contact, "field 'mSettingContact' and method 'onViewClicked'");
    target.mSettingContact = Utils.castView(view, R.id.ll_jump_contact, "field 'mSettingContact'", SettingView.class);
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update badge is only stored, never clicked, so it has no saved view field or listener.
    target.mTvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'mTvUpdateLabel'", RoundTextView.class);
    // From here on the views are only wired for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_activity_left_back, "method 'onViewClicked'");
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_account, "method 'onViewClicked'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_password, "method 'onViewClicked'");
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_binding, "method 'onViewClicked'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_notify, "method 'onViewClicked'");
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_cache, "method 'onViewClicked'");
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_im_auto_reply_message, "method 'onViewClicked'");
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_about, "method 'onViewClicked'");
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_feedback, "method 'onViewClicked'");
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "method 'onViewClicked'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link0, "method 'onViewClicked'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link1, "method 'onViewClicked'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link2, "method 'onViewClicked'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link3, "method 'onViewClicked'");
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_log_off, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is the last lookup; if an earlier required view is missing, the
    // constructor throws before this point and no later listener is set.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so the binding can clear its own reference before nulling
    // the activity's fields.
    AppSettingActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and each view's listener drops the links between views,
    // binding and activity, so none of them keeps the others from being collected after the screen
    // is gone.
    target.mSettingViewEnterWeb = null;
    target.mSettingViewJoin = null;
    target.mSettingContact = null;
    target.mTvUpdateLabel = null;

    // Each view loses its listener, which refers to the target activity, before the binding drops
    // its reference to the view.
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
