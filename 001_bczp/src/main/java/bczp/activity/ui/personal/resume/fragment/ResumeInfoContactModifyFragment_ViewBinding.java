/*
 * Connects the fragment's eight annotated view fields to views found by id in the source layout,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, quoting the field name in its message.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoContactModifyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the bindings as cleared.
     */
    private ResumeInfoContactModifyFragment target;

    /**
     * Every lookup goes through source, so the layout must already be inflated. The fragment's
     * initData relies on all these fields being set before it runs.
     */
    public ResumeInfoContactModifyFragment_ViewBinding(ResumeInfoContactModifyFragment target, View source) {
        this.target = target;

        target.mLLMobilePhoneSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_mobile_phone, "field 'mLLMobilePhoneSpacesView'", ConstraintLayout.class);
        target.mTvMobilePhoneState = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_state, "field 'mTvMobilePhoneState'", RoundTextView.class);
        target.mTvMobilePhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_value, "field 'mTvMobilePhoneValue'", TextView.class);
        target.mLLPhoneSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mLLPhoneSpacesView'", AppBlankSpacesView.class);
        target.mLLEmailSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_email, "field 'mLLEmailSpacesView'", AppBlankSpacesView.class);
        target.mLLAddress = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'mLLAddress'", AppBlankSpacesView.class);
        target.mLLQQ = Utils.findRequiredViewAsType(source, R.id.ll_contact_qq, "field 'mLLQQ'", AppBlankSpacesView.class);
        target.mLLWebSite = Utils.findRequiredViewAsType(source, R.id.ll_contact_website, "field 'mLLWebSite'", AppBlankSpacesView.class);
    }

    @Override
    public void unbind() {
        ResumeInfoContactModifyFragment target = this.target;
        // A second call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on. Any
        // later access from its callbacks would then meet null.
        target.mLLMobilePhoneSpacesView = null;
        target.mTvMobilePhoneState = null;
        target.mTvMobilePhoneValue = null;
        target.mLLPhoneSpacesView = null;
        target.mLLEmailSpacesView = null;
        target.mLLAddress = null;
        target.mLLQQ = null;
        target.mLLWebSite = null;
    }
}
