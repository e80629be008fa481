/*
 * Attaches the seven @BindView fields of SelectRegisterChannelFragment, its two grids, three
 * texts, post button and sub-channel block, by id lookup in the inflated source view, and nulls
 * them in unbind. Binding must happen before the fragment's initView touches these views. After
 * unbind, the fragment's view fields are null again.
 */
package bczp.activity.ui.login.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class SelectRegisterChannelFragment_ViewBinding implements Unbinder {
  private SelectRegisterChannelFragment target;

  @UiThread
  public SelectRegisterChannelFragment_ViewBinding(SelectRegisterChannelFragment target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view is the stated type. The quoted
    // field name is passed along for the error message when a lookup fails.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'mRvList2'", RecyclerView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvChannel'", TextView.class);
    target.mTvSubChannel = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvSubChannel'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The ll_action_post_channel id is bound as a RoundTextView, so the layout must declare that
    // view type for the lookup to succeed.
    target.mLLActionPostChannel = Utils.findRequiredViewAsType(source, R.id.ll_action_post_channel, "field 'mLLActionPostChannel'", RoundTextView.class);
    target.mLLPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mLLPlan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegisterChannelFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRvList2 = null;
    target.mTvChannel = null;
    target.mTvSubChannel = null;
    target.mTvTip = null;
    target.mLLActionPostChannel = null;
    target.mLLPlan = null;
  }
}
