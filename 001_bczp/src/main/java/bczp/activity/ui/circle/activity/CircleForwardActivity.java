/*
 * Opens the screen for forwarding a circle post, hosting CircleForwardFragment. show stores the
 * CircleMsg in the bundle under a key made from its class name and starts the screen for a result
 * from a fragment.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.fragment.CircleForwardFragment;

public class CircleForwardActivity extends BaseDetailActivity {
    /**
     * Key is CircleMsg's canonical name, and unlike the keys in CircleDetailActivity this field is
     * not final.
     */
    public static String ARGUMENT_CLASS_MSGCIRCLEITEM = CircleMsg.class.getCanonicalName();

    public static void show(Fragment fragment, int request_code, CircleMsg circleItem) {
        Intent intent = new Intent(fragment.getContext(), CircleForwardActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable needs CircleMsg to be Serializable; the fragment reads it back with the
        // same key.
        bundle.putSerializable(ARGUMENT_CLASS_MSGCIRCLEITEM, circleItem);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, request_code);
    }

    @Override
    public Fragment getFragment() {
        return CircleForwardFragment.newInstance(mBundle);
    }

}
