/*
 * Shows a layout resource chosen by the caller as an overlay that fades in and out instead of
 * using window transitions. The show overloads put the layout id, an optional full flag and, for
 * fragment launches with a nonzero requestCode, a notice-finish flag into the extras, then call
 * overridePendingTransition(0, 0). initView finds the container and makes a tap on it start the
 * close flow; initArguments then inflates the layout into it, pads it below the status bar unless
 * full, and fades the container from alpha 0 to 1 over 200 ms. Closing goes through onTurnBack,
 * which fades back to 0 and only in the animation-end callback sets RESULT_OK, if flagged, and
 * calls finish.
 */
package cn.cytaria.framework.base;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.UIHelper;

/**
 * APP 基类
 */
public class AppBaseShadeActivity extends BaseActivity {

    public static final String ARGUMENT_LAYOUT_RES_ID = "layout_res_id";
    public static final String ARGUMENT_BOOLEAN_FULL = "is_full";
    public static final String ARGUMENT_ACTION_NOTICE_FINISH = "notice_finish";
    RelativeLayout mContentView;
    private Integer mResId;
    /**
     * mIsFull false makes initArguments pad the inflated view below the status bar; mNoticeFinish
     * is set only by fragment launches with a nonzero requestCode.
     */
    private boolean mIsFull, mNoticeFinish;

    /**
     * No full flag is stored, so getBoolean later returns false and the content gets status-bar
     * padding.
     */
    public static void show(Activity activity, int resId) {
        Intent intent = new Intent(activity, AppBaseShadeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void show(Activity activity, int resId,boolean full) {
        Intent intent = new Intent(activity, AppBaseShadeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_FULL,full);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * A requestCode of 0 still launches for result but leaves mNoticeFinish false, so the fade-out
     * close sets no RESULT_OK.
     */
    public static void show(Fragment fragment, int resId, int requestCode, boolean full) {
        Intent intent = new Intent(fragment.getContext(), AppBaseShadeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        bundle.putBoolean(ARGUMENT_BOOLEAN_FULL, full);
        if (requestCode != 0) {
            bundle.putBoolean(ARGUMENT_ACTION_NOTICE_FINISH, true);
        }
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        // Called on the host activity right after the start to turn off the default open
        // animation; getActivity() must be non-null here or the call throws.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Same as the overload above but without the full flag, so the content is padded below the
     * status bar.
     */
    public static void show(Fragment fragment, int resId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AppBaseShadeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        if (requestCode != 0) {
            bundle.putBoolean(ARGUMENT_ACTION_NOTICE_FINISH, true);
        }
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_base_shade_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        // 默认是全屏
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mContentView = (RelativeLayout) findViewById(R.id.content_view);
        // A tap on the container, for example on an area the inflated content does not handle,
        // runs the same animated close as back.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTurnBack();
            }
        });
        
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        mContentView.animate().alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set before finish() so the launching fragment receives RESULT_OK; otherwise it
                // sees the platform's RESULT_CANCELED.
                if(mNoticeFinish) {
                    setResult(Activity.RESULT_OK);
                }
                // Only the end callback closes the screen; the cancel and repeat callbacks are
                // empty.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mResId = bundle.getInt(ARGUMENT_LAYOUT_RES_ID);
        mIsFull = bundle.getBoolean(ARGUMENT_BOOLEAN_FULL);
        mNoticeFinish = bundle.getBoolean(ARGUMENT_ACTION_NOTICE_FINISH, false);
        View view = LayoutInflater.from(this).inflate(mResId, null);
        // Relies on initView having already assigned mContentView.
        mContentView.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The top padding is the status bar height when not full: if UIHelper reports 75 px, the
        // content starts 75 px down; with full it starts at 0.
        view.setPadding(0, mIsFull ? 0 : UIHelper.getStatusBarHeight(this), 0, 0);
        // Alpha is set to 0 before the 200 ms animation to 1, so the content fades in rather than
        // appearing at once.
        mContentView.setAlpha(0);
        mContentView.animate().alpha(1).setDuration(200).start();

    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        // Asks for no window animation on close, in line with the zero-transition launches; the
        // visible exit is the fade from onTurnBack.
        overridePendingTransition(0, 0);
        super.finish();
    }
}
