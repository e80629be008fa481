/*
 * Binds CircleTopicPostFragment's description field, character counter and picture grid by id from
 * the inflated root, and clears them on unbind. The fragment's initData reads all three fields.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircleTopicPostFragment_ViewBinding implements Unbinder {
  private CircleTopicPostFragment target;

  public CircleTopicPostFragment_ViewBinding(CircleTopicPostFragment target, View source) {
    this.target = target;

    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mEtDescription'", EditText.class);
    target.mTvWordNumber = Utils.findRequiredViewAsType(source, R.id.word_number_desc, "field 'mTvWordNumber'", TextView.class);
    target.mRvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'mRvGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleTopicPostFragment target = this.target;
    // unbind works once. target is cleared here, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDescription = null;
    target.mTvWordNumber = null;
    target.mRvGrid = null;
  }
}
