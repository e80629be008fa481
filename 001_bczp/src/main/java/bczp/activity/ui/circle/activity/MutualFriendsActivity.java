/*
 * Opens the mutual friends page for one friend and hands a display name and a serialized
 * MutualFriend to MutualFriendsFragment through the base class's mBundle.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.data.bean.MutualFriend;
import bczp.activity.ui.circle.fragment.MutualFriendsFragment;

public class MutualFriendsActivity extends BaseDetailActivity {

    public static String ARGUMENT_CLASS_MUTUALFRIEND = MutualFriend.class.getCanonicalName();
    public static String ARGUMENT_STRING_FRIEND_NAME = "friend_name";

    /**
     * The name is stored under "friend_name" and the MutualFriend under its class's canonical
     * name, so readers must use those same keys.
     */
    public static void show(Context context, String name, MutualFriend mutualFriend) {
        Intent intent = new Intent(context, MutualFriendsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_FRIEND_NAME, name);
        bundle.putSerializable(ARGUMENT_CLASS_MUTUALFRIEND, mutualFriend);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return MutualFriendsFragment.newInstance(mBundle);
    }
}
