/*
 * Hosts the template preview fragment. show() puts a whole Template1Product and a resume serial
 * into the intent, and getFragment passes mBundle from the base class to the fragment.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.template.bean.Template1Product;
import bczp.activity.ui.personal.template.fragment.ResumeTemplate1PreviewFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeTemplate1PreviewActivity extends BaseDetailActivity {
    /**
     * Same "template1" key that the export and pay-success screens use for an int id, here holding
     * the product object.
     */
    public static final String ARGUMENT_CLASS_TEMPLATE1 = "template1";
    public static final String ARGUMENT_STRING_RESUME_SN = "resume_sn";

    public static void show(Context context, Template1Product template1, String resumeSn) {
        Intent intent = new Intent(context, ResumeTemplate1PreviewActivity.class);
        // This putExtra overload compiles only if Template1Product is Parcelable or Serializable.
        intent.putExtra(ARGUMENT_CLASS_TEMPLATE1, template1);
        intent.putExtra(ARGUMENT_STRING_RESUME_SN, resumeSn);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeTemplate1PreviewFragment.newInstance(mBundle);
    }
}
