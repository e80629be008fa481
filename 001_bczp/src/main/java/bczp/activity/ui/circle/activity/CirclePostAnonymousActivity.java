/*
 * Anonymous post editor screen hosting CirclePostAnonymousFragment, started for a result from a
 * fragment with no extras.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleFragment;
import bczp.activity.ui.circle.fragment.CirclePostAnonymousFragment;

public class CirclePostAnonymousActivity extends BaseDetailActivity {

    public static void show(Fragment fragment) {
        Intent intent= new Intent(fragment.getContext(), CirclePostAnonymousActivity.class);
        // Uses CircleFragment's anonymous post request code, so the caller can tell this result
        // apart from a real-name post's.
        fragment.startActivityForResult(intent,CircleFragment.ARGUMENT_REQUEST_CODE_ANONYMOUS_CIRCLE_POST);
    }

    @Override
    public Fragment getFragment() {
        return CirclePostAnonymousFragment.newInstance();
    }
}
