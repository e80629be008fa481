/*
 * Wires the fragment's views after inflation: it fills mScrollView from the root view and sends
 * clicks on both download tiles to onViewClicked, keeping the tile views so that unbind can detach
 * their listeners and drop every reference.
 */
package bczp.activity.ui.personal.employ.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class WannaBeEntFragment_ViewBinding implements Unbinder {
  private WannaBeEntFragment target;

  private View rlDownload1View;

  private View rlDownload2View;

  public WannaBeEntFragment_ViewBinding(final WannaBeEntFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_download_1, "method 'onViewClicked'");
    rlDownload1View = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the download only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download_2, "method 'onViewClicked'");
    rlDownload2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WannaBeEntFragment target = this.target;
    // A second unbind call fails fast, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;

    rlDownload1View.setOnClickListener(null);
    rlDownload1View = null;
    rlDownload2View.setOnClickListener(null);
    rlDownload2View = null;
  }
}
