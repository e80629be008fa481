/*
 * Binds the views of an EntDetailSubAccountPostJobFragment layout into that fragment's fields, and
 * clears them again on unbind. The constructor looks up each view under the given root by resource
 * id and casts it to the field's type. unbind drops the held fragment, nulls the same fields, and
 * can succeed only once.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.flyco.roundview.RoundTextView;

public class EntDetailSubAccountPostJobFragment_ViewBinding implements Unbinder {
    private EntDetailSubAccountPostJobFragment target;

    /**
     * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws if the id
     * is absent from source or the view is not of the stated class; the quoted field text goes
     * into that error message.
     */
    public EntDetailSubAccountPostJobFragment_ViewBinding(EntDetailSubAccountPostJobFragment target, View source) {
        this.target = target;

        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
        target.mTvEntContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_ent_contact_info, "field 'mTvEntContactInfo'", TextView.class);
        target.mTvEntContactPeople = Utils.findRequiredViewAsType(source, R.id.tv_ent_contact_people, "field 'mTvEntContactPeople'", TextView.class);
        target.mTvEntContactPeopleTop = Utils.findRequiredViewAsType(source, R.id.tv_ent_contact_people_top, "field 'mTvEntContactPeopleTop'", TextView.class);
        target.mTvPostJobCount = Utils.findRequiredViewAsType(source, R.id.tv_post_job_count, "field 'mTvPostJobCount'", TextView.class);
        target.mTvEntContactInfoTop = Utils.findRequiredViewAsType(source, R.id.tv_ent_contact_info_top, "field 'mTvEntContactInfoTop'", TextView.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mTopView'", RelativeLayout.class);
        // The view with id tv_im is a RoundTextView, and it is bound to mLLJumpIM.
        target.mLLJumpIM = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'mLLJumpIM'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        EntDetailSubAccountPostJobFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail instead of touching the
        // fragment again.
        this.target = null;

        target.mIvLeftBack = null;
        target.mIvCompanyLogo = null;
        target.mAppBarLayout = null;
        target.mTvEntContactInfo = null;
        target.mTvEntContactPeople = null;
        target.mTvEntContactPeopleTop = null;
        target.mTvPostJobCount = null;
        target.mTvEntContactInfoTop = null;
        target.mTopView = null;
        target.mLLJumpIM = null;
    }
}
