/*
 * Opens the circle post detail screen, which hosts CircleDetailFragment built from the screen's
 * bundle. The static show overloads pack the post id and flags into the intent. The Context form
 * also carries comment and reply ids and starts the screen normally. The Activity and Fragment
 * forms start it for a result and leave those ids out. Every resume calls
 * AppAccountHelper.triggerlogin.
 */
package bczp.activity.ui.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.fragment.CircleDetailFragment;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseActivity;

public class CircleDetailActivity extends BaseDetailActivity {

    /**
     * Key is CircleMsg's canonical name; none of the show overloads here writes it.
     */
    public static final String ARGUMENT_CLASS_CIRCLE = CircleMsg.class.getCanonicalName();
    /**
     * Its name says INT, but every overload stores it with putBoolean.
     */
    public static final String ARGUMENT_INT_CIRCLE_TO_COMMENT = "argument_circle_to_comment";
    public static final String ARGUMENT_INT_CIRCLE_ID = "argument_circle_id";
    public static final String ARGUMENT_BOOLEAN_IS_TOPIC = "argument_circle_is_topic";
    public static final String ARGUMENT_INT_CIRCLE_COMMENT_ID = "argument_circle_comment_id";
    public static final String ARGUMENT_INT_CIRCLE_COMMENT_REPLY_ID = "argument_circle_comment_reply_id";
    /**
     * Values for the "action" result key: 1 for modify, 2 for delete.
     */
    public static final int ARGUMENT_CIRCLE_ITEM_MODIFY = 1;
    public static final int ARGUMENT_CIRCLE_ITEM_DELETE = 2;
    public static final String ARGUMENT_CIRCLE_ITEM_MODIFY_ACTION = "action";

    public static void show(Context context, int id) {
        // Plain detail view: no jump to comments, not a topic, and comment and reply ids of 0.
        CircleDetailActivity.show(context, id, false, false, 0, 0);
    }

    /**
     * The only overload that puts the comment and reply ids.
     */
    public static void show(Context context, int id, boolean isToComment, boolean isTopic, int commentId, int commentReplyId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_INT_CIRCLE_TO_COMMENT, isToComment);
        bundle.putInt(CircleDetailActivity.ARGUMENT_INT_CIRCLE_ID, id);
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_BOOLEAN_IS_TOPIC, isTopic);
        bundle.putInt(CircleDetailActivity.ARGUMENT_INT_CIRCLE_COMMENT_ID, commentId);
        bundle.putInt(CircleDetailActivity.ARGUMENT_INT_CIRCLE_COMMENT_REPLY_ID, commentReplyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The result returns to the activity's onActivityResult under requestCode. The comment and
     * reply ids are not put in this bundle.
     */
    public static void show(Activity activity, int id, boolean isToComment, boolean isTopic, int requestCode) {
        Intent intent = new Intent(activity, CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_INT_CIRCLE_TO_COMMENT, isToComment);
        bundle.putInt(CircleDetailActivity.ARGUMENT_INT_CIRCLE_ID, id);
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_BOOLEAN_IS_TOPIC, isTopic);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment, int id, boolean isToComment, boolean isTopic, int requestCode) {
        // The fragment must be attached, since its context builds the intent. The result goes to
        // the fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getContext(), CircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_INT_CIRCLE_TO_COMMENT, isToComment);
        bundle.putInt(CircleDetailActivity.ARGUMENT_INT_CIRCLE_ID, id);
        bundle.putBoolean(CircleDetailActivity.ARGUMENT_BOOLEAN_IS_TOPIC, isTopic);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Passes the activity's bundle on as the fragment's arguments.
        return CircleDetailFragment.newInstance(mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only at creation, so it runs again each time the user comes
        // back to this screen.
        AppAccountHelper.triggerlogin(mActivity, true);
    }

}
