/*
 * Binds the list fragment's three title bar views by id from the fragment's root view and nulls
 * them again on unbind. A missing id or a wrong class makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package bczp.activity.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TIMLiveListFragment_ViewBinding implements Unbinder {
  private TIMLiveListFragment target;

  public TIMLiveListFragment_ViewBinding(TIMLiveListFragment target, View source) {
    this.target = target;

    // mLine is a plain View, so it is found without a class cast, unlike the two typed lookups
    // below.
    target.mLine = Utils.findRequiredView(source, R.id.v_title_line, "field 'mLine'");
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TIMLiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine = null;
    target.mTvActivityTitle = null;
    target.mIvLeftBack = null;
  }
}
