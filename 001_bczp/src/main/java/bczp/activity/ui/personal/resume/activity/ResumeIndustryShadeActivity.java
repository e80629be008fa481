/*
 * Shows a full-screen overlay that fades in, offers two image buttons and reports the choice to
 * the fragment that started it for a result. The first button and back both fade the content out
 * over 300 ms and finish without setting a result, so the caller sees Android's default
 * RESULT_CANCELED. The second button fades out the same way and finishes with RESULT_OK. Each exit
 * calls finish() from the animation-end callback, so the activity stays up until the fade
 * completes.
 */
package bczp.activity.ui.personal.resume.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.UIHelper;

public class ResumeIndustryShadeActivity extends BaseActivity {
    @BindView(R.id.content_view)
    ConstraintLayout mContentView;

    @BindView(R.id.iv_resume_industry_btn1)
    ImageView mIvResumeIndustryBtn1;

    @BindView(R.id.iv_resume_industry_btn2)
    ImageView mIvResumeIndustryBtn2;

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeIndustryShadeActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {
        // Pads the content by the status bar height so it starts below the status bar; this only
        // applies on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContentView.setPadding(0,
                    UIHelper.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    protected void initView() {
        // Alpha starts at 0 and animates to 1 over 300 ms to fade the overlay in.
        mContentView.setAlpha(0);
        mContentView.animate().alpha(1).setDuration(300).start();
        mIvResumeIndustryBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTurnBack();
            }
        });
        mIvResumeIndustryBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentView.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The result is set before finish so the caller's onActivityResult
                        // receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

            }
        });

    }

    /**
     * Starts the fade-out and returns CANCEL; finish() happens only in onAnimationEnd.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        mContentView.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
    protected int getLayoutId() {
        return R.layout.resume_industry_shape;
    }

    @Override
    protected void initData() {

    }
}
