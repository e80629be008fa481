package bczp.activity.ui.entdetail.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.bean.EvaluateReply;
import bczp.activity.ui.entdetail.fragment.EvaluateReplyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Reply editor opened and closed with no transition animation; the status bar uses the FULL style.
 */
public class EvaluateReplyActivity extends BaseDetailActivity {

    public static String ARGUMENT_CLASS_EVALUATEREPLAY = EvaluateReply.class.getCanonicalName();
    public static String ARGUMENT_BOOLEAN_ISANONYMOUS = "isAnonymous";
    public static String ARGUMENT_STRING_JWSN = "jwsn";
    public static String ARGUMENT_STRING_REPLYID = "reply_id";

    /**
     * overridePendingTransition only applies right after startActivity, so it must stay after that
     * call. Passing 0, 0 turns off the opening animation.
     */
    public static void show(Fragment instance, int requestCode, EvaluateReply model, boolean isAnonymous, String jwsn) {

        Intent intent = new Intent(instance.getContext(), EvaluateReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EVALUATEREPLAY, model);
        bundle.putBoolean(ARGUMENT_BOOLEAN_ISANONYMOUS, isAnonymous);
        bundle.putString(ARGUMENT_STRING_JWSN, jwsn);
        intent.putExtras(bundle);
        instance.startActivityForResult(intent, requestCode);
        instance.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Sets only the reply model. The anonymous flag, jwsn and reply id extras are not put.
     */
    public static void show(Activity activity, int requestCode, EvaluateReply model) {

        Intent intent = new Intent(activity, EvaluateReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EVALUATEREPLAY, model);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as the first overload, plus the id of the reply being answered.
     */
    public static void show(Fragment instance, int requestCode, EvaluateReply model, String replyId, boolean isAnonymous, String jwsn) {

        Intent intent = new Intent(instance.getContext(), EvaluateReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EVALUATEREPLAY, model);
        bundle.putString(ARGUMENT_STRING_REPLYID, replyId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_ISANONYMOUS, isAnonymous);
        bundle.putString(ARGUMENT_STRING_JWSN, jwsn);
        intent.putExtras(bundle);
        instance.startActivityForResult(intent, requestCode);
        instance.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {

        return EvaluateReplyFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition after super.finish() turns off the closing animation,
        // matching the opening.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
