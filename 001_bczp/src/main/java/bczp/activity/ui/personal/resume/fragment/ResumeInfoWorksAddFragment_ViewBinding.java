/*
 * Butter Knife binding for ResumeInfoWorksAddFragment: the constructor finds the four required
 * views in the inflated layout and assigns them to the fragment's fields, and unbind clears them
 * again.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeInfoWorksAddFragment_ViewBinding implements Unbinder {
    private ResumeInfoWorksAddFragment target;

    /**
     * Each lookup fails if the view is missing or of another type, and the error names the field.
     */
    public ResumeInfoWorksAddFragment_ViewBinding(ResumeInfoWorksAddFragment target, View source) {
        this.target = target;

        target.mLLActionSave = Utils.findRequiredViewAsType(source, R.id.ll_action_save, "field 'mLLActionSave'", TextView.class);
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_works_name, "field 'mEditText'", EditText.class);
        target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'mCheckProtocol'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ResumeInfoWorksAddFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLActionSave = null;
        target.mTvLink = null;
        target.mEditText = null;
        target.mCheckProtocol = null;
    }
}
