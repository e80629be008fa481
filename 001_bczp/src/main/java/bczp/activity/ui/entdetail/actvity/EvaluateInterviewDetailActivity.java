package bczp.activity.ui.entdetail.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewDetail;
import bczp.activity.ui.entdetail.fragment.EvaluateInterviewDetailFragment;

import com.umeng.socialize.UMShareAPI;

/**
 * 点评详情
 */

public class EvaluateInterviewDetailActivity extends BaseDetailActivity {

    /**
     * Extra keys shared by every show overload. The fragment built in getFragment receives them
     * through mBundle, so renaming a key here means changing its reader too.
     */
    public static String ARGUMENT_STRING_EVALUATE_ID = "evaluate_id";
    /**
     * This key is the class's canonical name rather than a literal, so renaming or moving
     * EvaluateInterviewDetail changes the key.
     */
    public static String ARGUMENT_CLASS_EVALUATEINTERVIEWDETAIL = EvaluateInterviewDetail.class.getCanonicalName();
    public static String ARGUMENT_STRING_EVALUATE_COMMENT_ID = "evaluate_comment_id";
    public static String ARGUMENT_STRING_EVALUATE_REPLY_ID = "evaluate_reply_id";
    public static String ARGUMENT_BOOLEAN_IS_MINE = "is_mine";

    /**
     * The Fragment overloads take their context from the fragment, so the fragment must be
     * attached when called.
     */
    public static void show(Fragment activity, String interviewId, boolean isMine) {
        Intent intent = new Intent(activity.getContext(), EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, interviewId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void show(Activity activity, String evaluateId, boolean isMine) {
        Intent intent = new Intent(activity, EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * @param evaluateReplyId 回复评论Id
     */
    public static void show(Fragment instance, String evaluateId, String commentId, String evaluateReplyId, boolean isMine) {
        Intent intent = new Intent(instance.getContext(), EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putString(ARGUMENT_STRING_EVALUATE_COMMENT_ID, commentId);
        bundle.putString(ARGUMENT_STRING_EVALUATE_REPLY_ID, evaluateReplyId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        instance.startActivity(intent);
    }

    public static void show(Fragment fragment, String evaluateId, String evaluateReplyId, boolean isMine) {
        Intent intent = new Intent(fragment.getContext(), EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putString(ARGUMENT_STRING_EVALUATE_REPLY_ID, evaluateReplyId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Starts for a result, so the caller gets it in onActivityResult under the given request code.
     */
    public static void show(Activity activity, int code, String evaluateId, boolean isMine) {
        Intent intent = new Intent(activity, EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Passing the fragment delivers the result to the fragment's onActivityResult.
     */
    public static void show(Fragment fragment, int code, String interviewId, boolean isMine) {
        Intent intent = new Intent(fragment.getContext(), EvaluateInterviewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, interviewId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, code);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateInterviewDetailFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs results forwarded here to complete its share or login callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
