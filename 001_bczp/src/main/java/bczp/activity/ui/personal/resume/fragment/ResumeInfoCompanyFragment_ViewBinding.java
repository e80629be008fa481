/*
 * Connects the fragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoCompanyFragment_ViewBinding implements Unbinder {

    private ResumeInfoCompanyFragment target;

    @UiThread
    public ResumeInfoCompanyFragment_ViewBinding(ResumeInfoCompanyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or of another type,
        // naming the field in the message.
        target.mEditSearchCompany = Utils.findRequiredViewAsType(source, R.id.search_company, "field 'mEditSearchCompany'", EditText.class);
        target.mLLSearchEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'mLLSearchEmptyPage'", LinearLayout.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeInfoCompanyFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearchCompany = null;
        target.mLLSearchEmptyPage = null;
        target.mTvSave = null;
    }
}
