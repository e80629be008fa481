/*
 * Reply editor screen hosting CircleReplyFragment. The show overloads put the comment being
 * replied to into the bundle. Fragment callers also pass the anonymous flag and jwsn, and the
 * editing overload adds reply_id. Each show turns off the opening animation, and finish turns off
 * the closing one.
 */
package bczp.activity.ui.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.CircleCommentData;
import bczp.activity.ui.circle.fragment.CircleReplyFragment;

import cn.cytaria.framework.base.BaseActivity;

public class CircleReplyActivity extends BaseDetailActivity {

    /**
     * Key is CircleCommentData's canonical name; the comment is stored with putSerializable.
     */
    public static String ARGUMENT_CLASS_CIRCLE_REPLAY = CircleCommentData.class.getCanonicalName();
    public static String ARGUMENT_BOOLEAN_ISANONYMOUS = "isAnonymous";
    public static String ARGUMENT_STRING_JWSN = "jwsn";
    /**
     * Put only by the six-argument overload, the one documented for editing a reply.
     */
    public static String ARGUMENT_STRING_REPLYID = "reply_id";

    /**
     * Puts only the comment, with no anonymous flag, jwsn or reply id.
     */
    public static void show(Activity activity,int request_code, CircleCommentData commentItem) {
        Intent intent = new Intent(activity, CircleReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CircleReplyActivity.ARGUMENT_CLASS_CIRCLE_REPLAY, commentItem);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, request_code);
        // Called right after the start call, so the new screen opens with no animation.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 添加回复请求码
     */
    public static void show(Fragment fragment, int request_code, CircleCommentData commentItem, boolean isAnonymous, String jwsn) {
        Intent intent = new Intent(fragment.getContext(), CircleReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CircleReplyActivity.ARGUMENT_CLASS_CIRCLE_REPLAY, commentItem);
        bundle.putBoolean(CircleReplyActivity.ARGUMENT_BOOLEAN_ISANONYMOUS, isAnonymous);
        bundle.putString(CircleReplyActivity.ARGUMENT_STRING_JWSN, jwsn);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, request_code);
        // getActivity() must be non-null, so the fragment has to be attached when show is called.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 编辑回复请求码
     */

    public static void show(Fragment fragment, int request_code, CircleCommentData commentItem, String reply_id, boolean isAnonymous, String jwsn) {
        Intent intent = new Intent(fragment.getContext(), CircleReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CircleReplyActivity.ARGUMENT_CLASS_CIRCLE_REPLAY, commentItem);
        bundle.putString(CircleReplyActivity.ARGUMENT_STRING_REPLYID, reply_id);
        bundle.putBoolean(CircleReplyActivity.ARGUMENT_BOOLEAN_ISANONYMOUS, isAnonymous);
        bundle.putString(CircleReplyActivity.ARGUMENT_STRING_JWSN, jwsn);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, request_code);
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // Same FULL status bar style as CircleHomeActivity.
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return CircleReplyFragment.newInstance(mBundle);
    }


    @Override
    public void finish() {
        super.finish();
        // Has to follow super.finish() to replace the closing animation; (0, 0) means no
        // animation.
        overridePendingTransition(0, 0);

    }
}
