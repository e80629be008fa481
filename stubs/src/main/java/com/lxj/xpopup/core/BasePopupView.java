// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup shown in its own Dialog
// window over a dimmed backdrop. On the first show the subclass's layout (getImplLayoutId) is
// inflated into the popup and onCreate() runs; dismiss() closes the window. A tap on the backdrop
// or the back key dismisses it unless the builder turned that off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    /** Holds the subclass's content; the rest of this view is the backdrop. */
    protected final FrameLayout contentContainer;
    /** The window the popup shows in (made on the first show, before onCreate). */
    protected Dialog dialog;
    private boolean mCreated;
    private boolean mDismissOnBackPressed = true;
    private boolean mDismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7f000000);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** Set by XPopup.Builder. */
    public void setDismissRules(boolean onBackPressed, boolean onTouchOutside) {
        mDismissOnBackPressed = onBackPressed;
        mDismissOnTouchOutside = onTouchOutside;
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the content is in place and before the popup first shows. */
    protected void onCreate() {
    }

    /** Puts the content into contentContainer; by default inflates getImplLayoutId(). */
    protected void addInnerContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
    }

    /** Places contentContainer in the window: centered by default. */
    protected void placeContent(LayoutParams params) {
        params.gravity = android.view.Gravity.CENTER;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** A fixed content width in px, or 0 to wrap the content. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (dialog == null) {
            Activity activity = getActivity();
            dialog = new Dialog(activity != null ? activity : getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (!mCreated) {
            mCreated = true;
            addInnerContent();
            LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
            placeContent(params);
            if (getPopupWidth() > 0) {
                params.width = getPopupWidth();
            }
            if (getPopupHeight() > 0) {
                params.height = getPopupHeight();
            }
            contentContainer.setLayoutParams(params);
            onCreate();
        }
        dialog.setCancelable(mDismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.setTargetView(contentContainer);
            animator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            PopupAnimator animator = getPopupAnimator();
            if (animator != null) {
                animator.animateDismiss();
            }
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the content within getMaxWidth()/getMaxHeight() when they are set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int limitHeight = maxHeight > 0 ? Math.min(maxHeight, height) : height;
        boolean tooWide = maxWidth > 0 && contentContainer.getMeasuredWidth() > maxWidth;
        boolean tooHigh = contentContainer.getMeasuredHeight() > limitHeight;
        if (tooWide || tooHigh) {
            int width = tooWide ? maxWidth : contentContainer.getMeasuredWidth();
            contentContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(limitHeight, MeasureSpec.AT_MOST));
        }
    }
}
