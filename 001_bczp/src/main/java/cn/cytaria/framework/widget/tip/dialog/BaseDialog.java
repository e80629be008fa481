package cn.cytaria.framework.widget.tip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cytaria.framework.widget.tip.animate.BaseAnimatorSet;

/**
 * Base of the custom dialogs. A subclass builds its content in onCreateView, finds its views in
 * onViewCreated (both run once, on the first show) and fills them in setUiBeforShow, which runs
 * on every show. The window has no title and a transparent background; its width is widthScale
 * of the screen width, or wraps the content when widthScale is 0.
 *
 * @param <T> the subclass, returned by the chained setters
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** Holds the view of onCreateView; the show and dismiss animations play on it. */
    protected LinearLayout mLlControlHeight;
    protected float mWidthScale;
    protected float mHeightScale;
    protected int mGravity = Gravity.CENTER;
    protected boolean mDimEnabled = true;
    /** Dim of the screen behind, 0 (none) to 1 (black); below 0 keeps the theme's. */
    protected float mDimAlpha = -1;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Creates the content view of the dialog.
     */
    public abstract View onCreateView();

    /**
     * Called once with the view of onCreateView, after it is set as the content of the dialog.
     */
    public void onViewCreated(View view) {
    }

    /**
     * Called before every show, after the views exist.
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        View view = onCreateView();
        mLlControlHeight.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mLlControlHeight, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onViewCreated(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsDismissing = false;
        setUiBeforShow();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mWidthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        lp.height = mHeightScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mDisplayMetrics.heightPixels * mHeightScale);
        lp.gravity = mGravity;
        window.setAttributes(lp);
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (mDimAlpha >= 0) {
                window.setDimAmount(mDimAlpha);
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mLlControlHeight.setAlpha(1);
        mLlControlHeight.setTranslationY(0);
        mLlControlHeight.setRotation(0);
        mLlControlHeight.setRotationY(0);
        if (mShowAnim != null) {
            mShowAnim.playOn(mLlControlHeight, null);
        }
    }

    /**
     * Plays the dismiss animation first when one is set.
     */
    @Override
    public void dismiss() {
        if (mIsDismissing) {
            return;
        }
        if (mDismissAnim != null && isShowing() && mLlControlHeight != null) {
            mIsDismissing = true;
            mDismissAnim.playOn(mLlControlHeight, new Runnable() {
                @Override
                public void run() {
                    superDismiss();
                }
            });
        } else {
            superDismiss();
        }
    }

    /**
     * Dismisses at once, without the dismiss animation.
     */
    public void superDismiss() {
        super.dismiss();
    }

    /**
     * Width as a share of the screen width; 0 wraps the content.
     */
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    /**
     * Height as a share of the screen height; 0 wraps the content.
     */
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return self();
    }

    /**
     * How dark the screen behind gets, from 0 (not at all) to 1 (black); larger values count as 1.
     */
    public T dimAlpha(float dimAlpha) {
        mDimAlpha = Math.max(0, Math.min(1, dimAlpha));
        return self();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
