/*
 * Draws six evenly spaced cells, as outlined boxes or as bottom underlines, with the entered
 * digits centred in them, and keeps the code as a string capped at six characters. addCode appends
 * digits and deleteCode removes them one at a time. Both record the resulting length, so the
 * full-code callback fires only on the step into six digits, and both trigger a redraw.
 */
package cn.cytaria.framework.widget.verifycode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppNumberHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;

class VerifyCodeView extends View {
    /**
     * Code length after the previous add or delete, used to detect the transition to six digits.
     */
    private int mBeforeTextLength;
    private boolean isStyleLine;
    private float mRectWidth;
    private float mRectStrokeWidth;
    private Paint mPaint;
    private Paint mTextPaint;
    private String mVerifyCodeStr;
    private VerifyCodeEditView.VerifyFill mVerifyCallback;
    /**
     * Text baseline for every digit: half the cell height, minus the font descent, plus half the
     * full font height.
     */
    private float mNumDesc;
    private Rect mRectTemp;

    VerifyCodeView(Context context) {
        this(context, false);
    }

    VerifyCodeView(Context context, boolean styleLine) {
        this(context, null, styleLine);
    }

    VerifyCodeView(Context context, AttributeSet attrs, boolean styleLine) {
        super(context, attrs);
        isStyleLine = styleLine;

        // 每个 VerifyCodeCell 的宽
        mRectWidth = UIHelper.dpToPx(context, 42);

        // 每个 VerifyCodeCell 边框的宽
        if (styleLine) {
            mRectStrokeWidth = UIHelper.dpToPx(context, 2);
        } else {
            mRectStrokeWidth = UIHelper.dpToPx(context, 0.5);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.color_dddddd));
        mPaint.setStrokeWidth(mRectStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(UIHelper.spToPx(context, 24F));

        mRectTemp = new Rect();

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Example: with a 120px cell, a descent of 8 and a top-to-bottom span of 80, the baseline
        // sits at 60 - 8 + 40 = 92.
        mNumDesc = mRectWidth / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
    }

    public void setVerifyFill(VerifyCodeEditView.VerifyFill verifyFill) {
        this.mVerifyCallback = verifyFill;
    }

    void addCode(String code) {
        if (!AppNumberHelper.isNumberDecimal(code)) {
            return;
        }
        // The code starts null, so the first digit replaces it instead of being appended.
        if (AppTextHelper.isEmpty(mVerifyCodeStr)) {
            mVerifyCodeStr = code;
        } else {
            mVerifyCodeStr += code;
        }
        // Example: adding '6' to '12345' gives length 6 with a previous length of 5, so
        // onFill(true) fires. Adding '7' next is trimmed back to '123456', and no callback runs
        // because the first branch is taken and the length is not below six.
        if (mVerifyCodeStr.length() > 6) {
            mVerifyCodeStr = mVerifyCodeStr.substring(0, 6);
        } else if (mVerifyCodeStr.length() == 6) {
            if (mBeforeTextLength < 6) {
                if (mVerifyCallback != null) {
                    mVerifyCallback.onFill(true, mVerifyCodeStr);
                }
            }
        }
        if (mVerifyCodeStr.length() < 6) {
            if (mVerifyCallback != null) {
                mVerifyCallback.onFill(false, mVerifyCodeStr);
            }
        }
        mBeforeTextLength = mVerifyCodeStr.length();
        invalidate();
    }

    void deleteCode() {
        // There is nothing to remove from an unset or empty code, so no callback fires.
        if (AppTextHelper.isEmpty(mVerifyCodeStr)) {
            return;
        }
        // Removing one digit from a code capped at six leaves it shorter than six, so the false
        // callback reports the remaining digits; for example, '123456' becomes '12345'.
        mVerifyCodeStr = mVerifyCodeStr.substring(0, mVerifyCodeStr.length() - 1);
        if (mVerifyCodeStr.length() > 6) {
            mVerifyCodeStr = mVerifyCodeStr.substring(0, 6);
        } else if (mVerifyCodeStr.length() == 6) {
            if (mBeforeTextLength < 6) {
                if (mVerifyCallback != null) {
                    mVerifyCallback.onFill(true, mVerifyCodeStr);
                }
            }
        }
        if (mVerifyCodeStr.length() < 6) {
            if (mVerifyCallback != null) {
                mVerifyCallback.onFill(false, mVerifyCodeStr);
            }
        }
        mBeforeTextLength = mVerifyCodeStr.length();
        invalidate();
    }

    public String getCode() {
        return mVerifyCodeStr;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float origin = mRectStrokeWidth;
        // The width left after six cells and twice the stroke is shared among the five gaps. For
        // example, width 264, stroke 2 and cell 40 give (264 - 4 - 240) / 5 = 4, so the cells
        // start at 0, 44, 88 and so on.
        float marginWidth = (getWidth() - origin * 2 - mRectWidth * 6) / 5;

        for (int i = 0; i < 6; i++) {
            float nowX = i * (marginWidth + mRectWidth);

            mRectTemp.left = (int) nowX;
            // Each cell is shifted down by twice the stroke width and is one cell width tall,
            // which makes it square.
            mRectTemp.top = (int) (origin * 2);
            mRectTemp.right = (int) (nowX + mRectWidth);
            mRectTemp.bottom = (int) (mRectWidth + origin * 2);

            if (isStyleLine) {
                // The line style draws only the cell's bottom edge.
                canvas.drawLine(nowX, mRectWidth + origin * 2, nowX + mRectWidth, mRectWidth + origin * 2, mPaint);
            } else {
                canvas.drawRect(mRectTemp, mPaint);
            }

            if (!AppTextHelper.isEmpty(mVerifyCodeStr)) {
                // Cell i shows the i-th digit only when that many digits have been entered; later
                // cells stay empty.
                if (mVerifyCodeStr.length() > i) {
                    canvas.drawText(mVerifyCodeStr.substring(i, i + 1), mRectTemp.centerX(), mNumDesc, mTextPaint);
                }
            }
        }
    }
}
