/*
 * Shows text with left, top and right compound drawables and a text colour that follow one of
 * three states: normal, selected or pressed. Drawable resources, sizes, paddings and colours come
 * from XML attributes in the two-argument constructor. Setters and the overridden setSelected and
 * setPressed change the state or a drawable and then call setBgSelector, which rebuilds everything
 * from the stored fields. A drawable given in code, or loaded by Glide from a URL, replaces only
 * the normal-state left or right resource; selected and pressed resources still take precedence
 * over it.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.roundview.RoundTextView;

import cn.cytaria.framework.R;

public class DrawableStateTextView extends RoundTextView {
    /**
     * State codes; st_state in XML is read as an int and compared against these values, so the
     * attribute's values must equal them.
     */
    private static final int STATE_NORMAL = 0x121;
    private static final int STATE_SELECTED = 0x122;
    private static final int STATE_PRESSED = 0x123;


    /**
     * A colour of 0 means unset: setBgSelector then leaves the current text colour untouched, so a
     * fully transparent colour cannot be chosen here.
     */
    private int mNormalTextColor;
    private int mSelectTextColor;

    /**
     * A resource id of 0 means none. A width or height of 0 means use the drawable's own size,
     * which setBgSelector then writes back into these fields. The T and R groups below follow the
     * same rules.
     */
    private int mNormalResL;
    private int mSelectedResL;
    private int mPressedResL;
    private int mDrawableHeightL;
    private int mDrawableWidthL;
    private int mDrawablePaddingL;

    private int mNormalResT;
    private int mSelectedResT;
    private int mPressedResT;
    private int mDrawableHeightT;
    private int mDrawableWidthT;
    private int mDrawablePaddingT;

    private int mNormalResR;
    private int mSelectedResR;
    private int mPressedResR;
    private int mDrawableHeightR;
    private int mDrawableWidthR;
    private int mDrawablePaddingR;

    /**
     * Drawables set in code; when non-null they replace the normal-state resource of their side.
     */
    private Drawable mDrawableLeft;
    private Drawable mDrawableRight;

    private boolean mHideDrawableLeft;
    private boolean mHideDrawableTop;
    private boolean mHideDrawableRight;
    private boolean mHideDrawableBottom;

    /**
     * Current state; setPressed(boolean) ignores press changes while this is the selected state.
     */
    private int state = STATE_NORMAL;

    /**
     * Reads no attributes and does not call setBgSelector, so no drawables from this class are
     * applied until a setter or state method runs.
     */
    public DrawableStateTextView(Context context) {
        super(context);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            obtainAttributes(context, attrs);
        }
        // Applies the state and drawables read from XML straight away.
        setBgSelector();
        invalidate();
        requestLayout();
    }


    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Missing attributes read as 0. Dimensions are cast to int, which truncates: 20.7px
        // becomes 20.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableStateTextView);

        mNormalResL = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableLNormal, 0);
        mSelectedResL = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableLSelected, 0);
        mPressedResL = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableLPressed, 0);
        mDrawableHeightL = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableLHeight, 0);
        mDrawableWidthL = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableLWidth, 0);
        mDrawablePaddingL = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableLPadding, 0);

        mNormalResT = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableTNormal, 0);
        mSelectedResT = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableTSelected, 0);
        mPressedResT = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableTPressed, 0);
        mDrawableHeightT = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableTHeight, 0);
        mDrawableWidthT = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableTWidth, 0);
        mDrawablePaddingT = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableTPadding, 0);

        mNormalResR = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableRNormal, 0);
        mSelectedResR = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableRSelected, 0);
        mPressedResR = ta.getResourceId(R.styleable.DrawableStateTextView_st_drawableRPressed, 0);
        mDrawableHeightR = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableRHeight, 0);
        mDrawableWidthR = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableRWidth, 0);
        mDrawablePaddingR = (int) ta.getDimension(R.styleable.DrawableStateTextView_st_drawableRPadding, 0);

        mNormalTextColor = ta.getColor(R.styleable.DrawableStateTextView_st_textColor, 0);
        mSelectTextColor = ta.getColor(R.styleable.DrawableStateTextView_st_selectTextColor, 0);
        state = ta.getInt(R.styleable.DrawableStateTextView_st_state, STATE_NORMAL);
        ta.recycle();
    }

    public void setCheckable(boolean checkable) {
        setClickable(checkable);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setSelected();
        } else {
            setNormal();
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (state == STATE_SELECTED) {
            return;
        }
        if (pressed) {
            setPressed();
        } else {
            setNormal();
        }
    }

    /**
     * The Glide request is tied to this view's context. When the image is ready it goes through
     * setLeftDrawable, and onLoadCleared leaves the current left drawable in place.
     */
    public void loadLeftDrawable(String url) {
        Glide.with(getContext())
                .load(url)
                .into(new CustomTarget<Drawable>() {


                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        setLeftDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                });
    }

    public void setLeftDrawable(Drawable drawable) {
        mDrawableLeft = drawable;
        setBgSelector();
    }

    public void setRightDrawable(Drawable drawable) {
        mDrawableRight = drawable;
        setBgSelector();
    }

    /**
     * Hiding wins over every source of the right drawable, including the selected and pressed
     * resources.
     */
    public void hideDrawableRight(boolean hide) {
        mHideDrawableRight = hide;
        setBgSelector();
    }


    /**
     * These three set the state without touching the framework selected or pressed flags.
     */
    public void setSelected() {
        this.state = STATE_SELECTED;
        setBgSelector();
    }

    public void setNormal() {
        this.state = STATE_NORMAL;
        setBgSelector();
    }

    public  void setPressed() {
        this.state = STATE_PRESSED;
        setBgSelector();
    }

    /**
     * Rebuilds the text colour and all compound drawables from the fields. Each call loads fresh
     * drawables through ContextCompat, so it can run again after any change.
     */
    public void setBgSelector() {
        if (state == STATE_SELECTED && mSelectTextColor != 0) {
            setTextColor(mSelectTextColor);
        } else if (mNormalTextColor != 0) {
            setTextColor(mNormalTextColor);
        }

        // Base drawables: a code-set drawable first, else the normal resource, else none. The top
        // side has no code-set drawable, and the right side is dropped when hidden.
        Drawable drawableL = mDrawableLeft == null ? mNormalResL > 0 ? ContextCompat.getDrawable(getContext(), mNormalResL) : null : mDrawableLeft;
        Drawable drawableT = mNormalResT > 0 ? ContextCompat.getDrawable(getContext(), mNormalResT) : null;
        Drawable drawableR = mHideDrawableRight ? null : mDrawableRight == null ? mNormalResR > 0 ? ContextCompat.getDrawable(getContext(), mNormalResR) : null : mDrawableRight;


        // State resources override the base only when set. For example, a pressed view with no
        // pressed left resource keeps its normal left drawable.
        if (state == STATE_SELECTED) {
            if (mSelectedResL > 0) {
                drawableL = ContextCompat.getDrawable(getContext(), mSelectedResL);
            }
            if (mSelectedResT > 0) {
                drawableT = ContextCompat.getDrawable(getContext(), mSelectedResT);
            }
            if (mSelectedResR > 0 && !mHideDrawableRight) {
                drawableR = ContextCompat.getDrawable(getContext(), mSelectedResR);
            }

        } else if (state == STATE_PRESSED) {
            if (mPressedResL > 0) {
                drawableL = ContextCompat.getDrawable(getContext(), mPressedResL);
            }
            if (mPressedResT > 0) {
                drawableT = ContextCompat.getDrawable(getContext(), mPressedResT);
            }
            if (mPressedResR > 0 && !mHideDrawableRight) {
                drawableR = ContextCompat.getDrawable(getContext(), mPressedResR);
            }
        }

        // Each drawable is wrapped in an InsetDrawable whose inset sits on the side facing the
        // text, so the padding separates icon and text. Bounds must be set because
        // setCompoundDrawables uses them as the drawn size.
        InsetDrawable insetDrawableL = null;
        if (drawableL != null) {
            insetDrawableL = new InsetDrawable(drawableL, 0, 0, mDrawablePaddingL, 0);
            // With no size given, the size comes from the InsetDrawable's intrinsic size, which
            // includes the inset. A 48x48 icon with padding 8 gives intrinsic width 56, so the
            // stored width is 48, the height 48 and the bounds 56x48. The result is kept in the
            // fields, so later drawables on this side are drawn at the first one's size.
            if (mDrawableWidthL == 0 || mDrawableHeightL == 0) {
                mDrawableWidthL = insetDrawableL.getIntrinsicWidth() - mDrawablePaddingL;
                mDrawableHeightL = insetDrawableL.getIntrinsicHeight();
            }
            insetDrawableL.setBounds(0, 0, mDrawableWidthL + mDrawablePaddingL, mDrawableHeightL);
        }
        InsetDrawable insetDrawableT = null;
        if (drawableT != null) {
            insetDrawableT = new InsetDrawable(drawableT, 0, 0, 0, mDrawablePaddingT);
            // For the top the padding lies below the icon, so it is taken from the height instead:
            // 48x48 with padding 8 gives bounds 48x56.
            if (mDrawableWidthT == 0 || mDrawableHeightT == 0) {
                mDrawableWidthT = insetDrawableT.getIntrinsicWidth();
                mDrawableHeightT = insetDrawableT.getIntrinsicHeight() - mDrawablePaddingT;
            }
            insetDrawableT.setBounds(0, 0, mDrawableWidthT, mDrawableHeightT + mDrawablePaddingT);
        }
        InsetDrawable insetDrawableR = null;
        if (drawableR != null) {
            // The right inset goes on the left edge, facing the text; the size is worked out as
            // for the left side.
            insetDrawableR = new InsetDrawable(drawableR, mDrawablePaddingR, 0, 0, 0);

            if (mDrawableWidthR == 0 || mDrawableHeightR == 0) {
                mDrawableWidthR = insetDrawableR.getIntrinsicWidth() - mDrawablePaddingR;
                mDrawableHeightR = insetDrawableR.getIntrinsicHeight();
            }
            insetDrawableR.setBounds(0, 0, mDrawableWidthR + mDrawablePaddingR, mDrawableHeightR);
        }
        // The bottom slot is always empty.
        setCompoundDrawables(insetDrawableL, insetDrawableT, insetDrawableR,
                null);
    }

}
