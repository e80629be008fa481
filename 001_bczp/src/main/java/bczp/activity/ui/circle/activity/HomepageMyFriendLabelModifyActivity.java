/*
 * Opens the label management page with a serialized list of FriendLabel and hosts
 * HomepageMyFriendLabelModifyFragment, which is built from the base class's mBundle. Results are
 * forwarded to the Umeng share API after the normal handling.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.FriendLabel;
import bczp.activity.ui.circle.fragment.HomepageMyFriendLabelModifyFragment;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 管理标签页
 */

public class HomepageMyFriendLabelModifyActivity extends BaseDetailActivity {
    public static final String ARGUMENT_LIST_FREIEND_LABEL = FriendLabel.class.getCanonicalName();

    /**
     * Uses plain startActivity even though the caller is a fragment, so no result comes back. The
     * fragment must be attached so that getContext can supply the intent's context.
     */
    public static void show(Fragment context, ArrayList<FriendLabel> labels ) {
        Intent intent = new Intent(context.getContext(), HomepageMyFriendLabelModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_LIST_FREIEND_LABEL, labels);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return HomepageMyFriendLabelModifyFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
