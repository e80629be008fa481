/*
 * Connects the five views that ResumeRefreshHandFragment marks with BindView to the matching views
 * in its layout, and clears them again. The constructor looks each view up by id under source and
 * requires it to exist with the stated type. unbind sets the fields to null and may run only once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.MultiplePageView;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeRefreshHandFragment_ViewBinding implements Unbinder {
    private ResumeRefreshHandFragment target;

    public ResumeRefreshHandFragment_ViewBinding(ResumeRefreshHandFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.mLLContactMobilePhoneSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_mobile_phone, "field 'mLLContactMobilePhoneSpacesView'", AppBlankSpacesView.class);
        target.mLLPhoneSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'mLLPhoneSpacesView'", AppBlankSpacesView.class);
        target.mLLEmailSpacesView = Utils.findRequiredViewAsType(source, R.id.ll_contact_email, "field 'mLLEmailSpacesView'", AppBlankSpacesView.class);
        target.mLLActionRefreshResume = Utils.findRequiredViewAsType(source, R.id.ll_action_refresh_resume, "field 'mLLActionRefreshResume'", RoundLinearLayout.class);
        target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);

    }

    @Override
    public void unbind() {
        ResumeRefreshHandFragment target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping references to
        // them.
        target.mLLContactMobilePhoneSpacesView = null;
        target.mLLPhoneSpacesView = null;
        target.mLLEmailSpacesView = null;
        target.mLLActionRefreshResume = null;
        target.mMultiplePageView = null;
    }
}
