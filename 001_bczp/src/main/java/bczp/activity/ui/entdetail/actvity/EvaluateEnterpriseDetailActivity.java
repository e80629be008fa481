/*
 * Shows one enterprise review. Five show overloads start it from a Fragment or an Activity, with
 * or without a request code, and one of them adds comment and reply ids. Every overload stores the
 * review id and the is_mine flag. getFragment passes mBundle to EvaluateEnterpriseDetailFragment,
 * and onActivityResult forwards results to Umeng so that sharing from this screen completes.
 */
package bczp.activity.ui.entdetail.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.bean.EvaluateEnterpriseDetail;
import bczp.activity.ui.entdetail.fragment.EvaluateEnterpriseDetailFragment;

import com.umeng.socialize.UMShareAPI;

/**
 * description 企业评价的详情
 */
public class EvaluateEnterpriseDetailActivity extends BaseDetailActivity {
    /**
     * The key is taken from EvaluateEnterpriseDetail's canonical name. None of the show methods
     * here writes it.
     */
    public static String ARGUMENT_CLASS_EVALUATEENTERPRISEDETAIL = EvaluateEnterpriseDetail.class.getCanonicalName();
    public static String ARGUMENT_STRING_EVALUATE_ID = "evaluate_id";
    public static String ARGUMENT_STRING_EVALUATE_COMMENT_ID = "evaluate_comment_id";
    /**
     * Only the five-argument Fragment overload sets this key and the comment id key. Every other
     * caller leaves both absent.
     */
    public static String ARGUMENT_STRING_EVALUATE_REPLY_ID = "evaluate_reply_id";
    public static String ARGUMENT_BOOLEAN_IS_MINE = "is_mine";

    /**
     * Calling the fragment's startActivityForResult returns the result to that fragment's
     * onActivityResult, tagged with requestCode.
     */
    public static void show(Fragment fragment, int requestCode, String evaluateId, boolean isMine) {
        Intent intent = new Intent(fragment.getContext(), EvaluateEnterpriseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the request-code form, but no result is expected.
     */
    public static void show(Fragment fragment, String evaluateId, boolean isMine) {
        Intent intent = new Intent(fragment.getContext(), EvaluateEnterpriseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * Carries a comment id and a reply id as well as the review id. Either may be null, and the
     * bundle then holds null for that key.
     */
    public static void show(Fragment fragment, String evaluateId, String comment_id, String reply_id, boolean isMine) {
        Intent intent = new Intent(fragment.getContext(), EvaluateEnterpriseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putString(ARGUMENT_STRING_EVALUATE_COMMENT_ID, comment_id);
        bundle.putString(ARGUMENT_STRING_EVALUATE_REPLY_ID, reply_id);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    /**
     * The Activity overloads mirror the Fragment ones. In the request-code form below, the result
     * returns to the calling activity.
     */
    public static void show(Activity activity, String evaluateId, boolean isMine) {
        Intent intent = new Intent(activity, EvaluateEnterpriseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void show(Activity activity, int requestCode, String evaluateId, boolean isMine) {
        Intent intent = new Intent(activity, EvaluateEnterpriseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_EVALUATE_ID, evaluateId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_MINE, isMine);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateEnterpriseDetailFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super first delivers the result to this activity and its fragments. The Umeng SDK then
        // gets the same codes so it can finish a share.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
