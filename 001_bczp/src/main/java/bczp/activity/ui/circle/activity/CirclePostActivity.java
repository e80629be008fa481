/*
 * Post editor screen hosting CirclePostFragment, started for a result from a fragment with no
 * extras.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleFragment;
import bczp.activity.ui.circle.fragment.CirclePostFragment;

public class CirclePostActivity extends BaseDetailActivity{

    public static void show(Fragment fragment) {
        Intent intent= new Intent(fragment.getContext(), CirclePostActivity.class);
        // Uses CircleFragment's real-name post request code, so the caller can tell this result
        // apart from an anonymous post's.
        fragment.startActivityForResult(intent,CircleFragment.ARGUMENT_REQUEST_CODE_REALNAME_CIRCLE_POST);
    }

    @Override
    public Fragment getFragment() {
        return CirclePostFragment.newInstance();
    }
}
