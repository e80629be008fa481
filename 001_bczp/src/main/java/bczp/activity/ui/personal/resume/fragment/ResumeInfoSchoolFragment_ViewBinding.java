/*
 * Binds the school fragment's five annotated view fields to views found by id under the given
 * root, and clears them again on unbind. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has a different type, and names the field in the message.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoSchoolFragment_ViewBinding implements Unbinder {
  private ResumeInfoSchoolFragment target;

  public ResumeInfoSchoolFragment_ViewBinding(ResumeInfoSchoolFragment target, View source) {
    this.target = target;

    target.mListSearchSchool = Utils.findRequiredViewAsType(source, R.id.rv_list_search_school, "field 'mListSearchSchool'", RecyclerView.class);
    target.mEditSearchSchool = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'mEditSearchSchool'", EditText.class);
    target.mLLNearySchool = Utils.findRequiredViewAsType(source, R.id.ll_list_neary_school, "field 'mLLNearySchool'", LinearLayout.class);
    target.mLLSearchEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'mLLSearchEmptyPage'", LinearLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoSchoolFragment target = this.target;
    // The first call sets target to null, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mListSearchSchool = null;
    target.mEditSearchSchool = null;
    target.mLLNearySchool = null;
    target.mLLSearchEmptyPage = null;
    target.mTvSave = null;
  }
}
