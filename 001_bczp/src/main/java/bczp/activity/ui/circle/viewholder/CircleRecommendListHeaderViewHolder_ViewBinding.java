/*
 * Binds the three views used by CircleRecommendListHeaderViewHolder from a source view and
 * releases them again. The constructor assigns each field by id. unbind nulls those fields and
 * clears the target, so a second unbind throws IllegalStateException.
 */
package bczp.activity.ui.circle.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircleRecommendListHeaderViewHolder_ViewBinding implements Unbinder {
  private CircleRecommendListHeaderViewHolder target;

  public CircleRecommendListHeaderViewHolder_ViewBinding(
      CircleRecommendListHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all three ids with these view classes.
    target.mRvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRvTopicList'", RecyclerView.class);
    target.mLLTopicTextList = Utils.findRequiredViewAsType(source, R.id.tv_topic_text_list, "field 'mLLTopicTextList'", LinearLayout.class);
    target.mAllTopic = Utils.findRequiredViewAsType(source, R.id.ll_all_topic, "field 'mAllTopic'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CircleRecommendListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTopicList = null;
    target.mLLTopicTextList = null;
    target.mAllTopic = null;
  }
}
