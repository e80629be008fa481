/*
 * Chooses a resume screen by the account's resume count. More than one opens the selection screen;
 * one, zero or any lower count opens the edit screen. Both overloads follow this same rule.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.utils.AppAccountHelper;

public class ResumeManageActivity1 extends BaseDetailActivity {

    public static void show(Activity activity) {
        if (AppAccountHelper.getAccountInfo().getResumeCount() > 1) {
            ResumeSelectActivity.show(activity);
        } else {
            ResumeEditActivity.show(activity);
        }
    }

    public static void show(Context context) {
        if (AppAccountHelper.getAccountInfo().getResumeCount() > 1) {
            ResumeSelectActivity.show(context);
        } else {
            ResumeEditActivity.show(context);
        }
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
