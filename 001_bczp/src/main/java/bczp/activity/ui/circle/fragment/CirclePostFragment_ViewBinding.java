/*
 * Fills the five view fields of CirclePostFragment from the inflated layout and clears them again
 * on unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CirclePostFragment_ViewBinding implements Unbinder {
  private CirclePostFragment target;

  public CirclePostFragment_ViewBinding(CirclePostFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mEtDescription'", EditText.class);
    target.mTvWordNumber = Utils.findRequiredViewAsType(source, R.id.word_number_desc, "field 'mTvWordNumber'", TextView.class);
    target.mTvTagRecruit = Utils.findRequiredViewAsType(source, R.id.tv_tag_recruit, "field 'mTvTagRecruit'", TextView.class);
    target.mTvTagCity = Utils.findRequiredViewAsType(source, R.id.tv_tag_city, "field 'mTvTagCity'", TextView.class);
    target.mRvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'mRvGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CirclePostFragment target = this.target;
    // A second unbind throws because the first one clears target; after it the fields are null,
    // which the fragment's location callbacks check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDescription = null;
    target.mTvWordNumber = null;
    target.mTvTagRecruit = null;
    target.mTvTagCity = null;
    target.mRvGrid = null;
  }
}
