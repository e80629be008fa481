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
    private Dialog mDialog;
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
        if (mDialog != null && mDialog.isShowing()) {
            return this;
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
        if (mDialog == null) {
            Activity activity = getActivity();
            mDialog = new Dialog(activity != null ? activity : getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        mDialog.setCancelable(mDismissOnBackPressed);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            animator.setTargetView(contentContainer);
            animator.animateShow();
        }
        return this;
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            PopupAnimator animator = getPopupAnimator();
            if (animator != null) {
                animator.animateDismiss();
            }
            mDialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the content within getMaxWidth()/getMaxHeight() when they are set.
        LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = contentContainer.getMeasuredWidth();
        int h = contentContainer.getMeasuredHeight();
        boolean again = false;
        if (maxWidth > 0 && w > maxWidth) {
            w = maxWidth;
            again = true;
        }
        if (maxHeight > 0 && h > maxHeight) {
            h = maxHeight;
            again = true;
        }
        if (again) {
            contentContainer.measure(MeasureSpec.makeMeasureSpec(Math.min(w, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.min(h, height), params.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
        }
    }
}
