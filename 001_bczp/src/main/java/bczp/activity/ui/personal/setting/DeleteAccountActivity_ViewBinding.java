/*
 * Binds the delete-account screen's views to fields of the activity and clears them again when the
 * screen is torn down. The one-argument constructor uses the window's decor view as the lookup
 * root and delegates to the two-argument one, which fills every field. unbind nulls the back
 * reference and then every field, and can succeed only once.
 */
package bczp.activity.ui.personal.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from the
    // layout or the view is not of the requested class, so a layout change fails here rather than
    // later.
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.llBlockResume = Utils.findRequiredViewAsType(source, R.id.llBlockResume, "field 'llBlockResume'", LinearLayout.class);
    target.llBlockCompany = Utils.findRequiredViewAsType(source, R.id.llBlockCompany, "field 'llBlockCompany'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.flOther = Utils.findRequiredViewAsType(source, R.id.flOther, "field 'flOther'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftBack = null;
    target.llBlockResume = null;
    target.llBlockCompany = null;
    target.rvList = null;
    target.flOther = null;
    target.etContent = null;
    target.tvLimit = null;
    target.tvDelete = null;
  }
}
