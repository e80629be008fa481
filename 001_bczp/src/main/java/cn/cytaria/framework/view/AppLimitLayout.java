/*
 * Keeps the caller's text in mFullText and picks the shown text at measure time. Each outside
 * setText stores the full text, collapses the view and clears the remembered width. onMeasure then
 * calls fold once per new content width and passes the result to setShownText. setShownText raises
 * mSettingFolded so that its own setText call does not overwrite the full text. Once the unfold
 * span sets mExpanded, onMeasure leaves the full text in place until the next outside setText.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text folded to setFoldLine lines: when the text is longer, the last shown line ends with the
 * ellipsis and the unfold text (in the fold colour); tapping the unfold text shows the whole text.
 * Setting a new text folds it again.
 */
public class AppLimitLayout extends TextView {
    private int mFoldLine = Integer.MAX_VALUE;
    private String mEllipsize = "...";
    private String mUnfoldText = "";
    private int mFoldColor = Color.parseColor("#3C7FF7");
    private CharSequence mFullText;
    private boolean mExpanded;
    private boolean mSettingFolded;
    /**
     * The content width the current folded text was built for; -1 makes the next measure fold
     * again.
     */
    private int mFoldedWidth = -1;

    public AppLimitLayout(Context context) {
        super(context);
    }

    public AppLimitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLimitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFoldLine(int foldLine) {
        mFoldLine = foldLine;
        refold();
    }

    public void setEllipsize(String ellipsize) {
        mEllipsize = ellipsize == null ? "" : ellipsize;
        refold();
    }

    public void setUnfoldText(String unfoldText) {
        mUnfoldText = unfoldText == null ? "" : unfoldText;
        refold();
    }

    public void setFoldColor(int foldColor) {
        mFoldColor = foldColor;
        refold();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSettingFolded) {
            mFullText = text == null ? "" : text;
            mExpanded = false;
            mFoldedWidth = -1;
        }
        super.setText(text, type);
    }

    private void refold() {
        mFoldedWidth = -1;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // A width of 0 or less skips folding for an empty or unbounded spec. Comparing with
        // mFoldedWidth stops repeated measure passes at the same width from rebuilding the text.
        if (!mExpanded && width > 0 && width != mFoldedWidth) {
            mFoldedWidth = width;
            setShownText(fold(width));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The full text when it fits in the fold lines, else its folded form.
     */
    private CharSequence fold(int width) {
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(mFullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= mFoldLine) {
            return mFullText;
        }
        String suffix = mEllipsize + mUnfoldText;
        // Only the last shown line is trimmed; the lines before it stay as laid out.
        int lineStart = layout.getLineStart(mFoldLine - 1);
        int end = layout.getLineEnd(mFoldLine - 1);
        float suffixWidth = paint.measureText(suffix);
        // Drops characters from the end of the last shown line until the line plus the suffix
        // fits. A trailing line break is also dropped so the suffix stays on that line. Example:
        // with a width of 300 px and a suffix of 40 px, characters go until the line measures 260
        // px or less.
        while (end > lineStart && (paint.measureText(mFullText, lineStart, end) + suffixWidth > width
                || mFullText.charAt(end - 1) == '\n')) {
            end--;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(mFullText.subSequence(0, end));
        ssb.append(mEllipsize);
        int start = ssb.length();
        ssb.append(mUnfoldText);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // mExpanded is set before the text is swapped, so the following measure does not
                // fold it again.
                mExpanded = true;
                setShownText(mFullText);
                requestLayout();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mFoldColor);
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private void setShownText(CharSequence text) {
        mSettingFolded = true;
        // Only the folded text gets the link movement method its tap span needs; the full text,
        // even when spanned, gets none.
        setMovementMethod(text instanceof Spanned && text != mFullText ? LinkMovementMethod.getInstance() : null);
        setText(text);
        mSettingFolded = false;
    }
}
