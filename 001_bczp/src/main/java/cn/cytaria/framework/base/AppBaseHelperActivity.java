/*
 * Hosts a layout resource chosen by the caller inside a fixed screen with a back arrow, sliding in
 * from the bottom and back out. Callers start it through show(), which puts the layout id into the
 * intent extras; the fragment overload also adds a notice-finish flag for a nonzero requestCode.
 * initView finds the back arrow and the container, then initArguments reads the extras, inflates
 * the layout and adds it to fill the container, so initView has to run first. On finish, the flag
 * decides whether RESULT_OK is set before the bottom-out animation plays.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;

/**
 * APP 基类
 */
public class AppBaseHelperActivity extends BaseActivity {

    /**
     * Extras key for the layout id; it is read with getInt, so a launch without it yields 0.
     */
    public static final String ARGUMENT_LAYOUT_RES_ID = "layout_res_id";
    public static final String ARGUMENT_ACTION_NOTICE_FINISH = "notice_finish";
    RelativeLayout mContentView;
    private Integer mResId;
    protected ImageView mIvLeftBack;
    protected TextView mTitle;
    /**
     * True only for a fragment launch with a nonzero requestCode; finish() then reports RESULT_OK.
     */
    private boolean mNoticeFinish;

    /**
     * Starts the screen without expecting a result, so mNoticeFinish stays false; the new screen
     * slides in from the bottom while the caller's screen stays put.
     */
    public static void show(Activity activity, int resId) {
        Intent intent = new Intent(activity, AppBaseHelperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    /**
     * Only a nonzero requestCode sets the notice-finish flag, which makes closing report
     * RESULT_OK. A requestCode of 0 still goes through startActivityForResult.
     */
    public static void show(Fragment fragment, int resId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AppBaseHelperActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_LAYOUT_RES_ID, resId);
        if (requestCode != 0) {
            bundle.putBoolean(ARGUMENT_ACTION_NOTICE_FINISH, true);
        }
        intent.putExtras(bundle);
        // Unlike the Activity overload, no enter transition is overridden here; the fragment gets
        // requestCode back in onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_base_helper_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        // 默认是全屏
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The back arrow goes through finish(), so it takes the same result and exit-animation
        // path as any other close.
        mIvLeftBack = (ImageView) findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContentView = (RelativeLayout) findViewById(R.id.content_view);

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mResId = bundle.getInt(ARGUMENT_LAYOUT_RES_ID);
        mNoticeFinish = bundle.getBoolean(ARGUMENT_ACTION_NOTICE_FINISH, false);
        // Inflated without a parent, so the root's own layout_ attributes are dropped and the
        // MATCH_PARENT params below decide its size.
        View view = LayoutInflater.from(this).inflate(mResId, null);
        // mContentView is assigned in initView; this line depends on initView having run before
        // initArguments.
        mContentView.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish() to reach the caller; without the flag the
        // caller sees the platform's RESULT_CANCELED.
        if (mNoticeFinish) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
        // Runs after super.finish(), so on close this screen slides out to the bottom and the
        // screen beneath gets no enter animation.
        overridePendingTransition(0, R.anim.anim_bottom_out);
    }
}
