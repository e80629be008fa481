/*
 * Combines a six-cell digit display with an invisible edit field that receives keyboard input.
 * Typed digits pass from the edit field to the display, the delete key removes the last digit, and
 * tapping the display focuses the field and raises the soft keyboard. Both child views are created
 * only in onFinishInflate, so until inflation finishes the public methods do nothing or return an
 * empty string. Completion is reported through the VerifyFill callback, which the display fires.
 */
package cn.cytaria.framework.widget.verifycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppNumberHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.UIHelper;

public class VerifyCodeEditView extends FrameLayout {
    private VerifyCodeView mCodeView;
    private VerifyFakeEditView mEditText;
    /**
     * Read from the verify_code_style_line attribute, it selects underlined cells instead of
     * boxes; it must be set before onFinishInflate builds the display.
     */
    private boolean isStyleLine;

    public VerifyCodeEditView(Context context) {
        this(context, null);
    }

    public VerifyCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isStyleLine = false;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditView);
            isStyleLine = ta.getBoolean(R.styleable.VerifyCodeEditView_verify_code_style_line, false);
            ta.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mCodeView = new VerifyCodeView(getContext(), isStyleLine);
        mEditText = new VerifyFakeEditView(getContext());

        // The display fills the frame, and the edit field is added on top at default size, so it
        // takes key events while drawing nothing.
        addView(mCodeView, new LayoutParams(- 1, - 1));
        addView(mEditText);

        mCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openInput(0);
            }
        });

        mEditText.addOnTextChanged(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text that passes the numeric check is forwarded; a multi-digit paste
                // arrives as one string, and the display trims anything past six digits.
                if (AppNumberHelper.isNumberDecimal(s.toString())) {
                    if (mCodeView != null) {
                        mCodeView.addCode(s.toString());
                    }
                }
                // Emptying the field after every change keeps its buffer empty, so each change
                // carries only the newly typed characters.
                mEditText.getEditableText().clear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mCodeView != null) {
                            // Runs only on key down and is consumed, so a single press removes
                            // exactly one digit.
                            mCodeView.deleteCode();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public void openInput(long millis) {
        // Runs on the calling thread's looper after millis milliseconds; focusability is enabled
        // just before requesting focus so the field can take focus and the keyboard can attach to
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEditText != null) {
                    mEditText.setFocusable(true);
                    mEditText.setFocusableInTouchMode(true);
                    mEditText.requestFocus();
                    AppSystemHelper.showSoftKeyboard(getContext(), mEditText);
                }
            }
        }, millis);
    }

    public void setVerifyFill(VerifyFill verifyFill) {
        if (mCodeView != null) {
            mCodeView.setVerifyFill(verifyFill);
        }
    }

    public String getText() {
        if (mCodeView != null) {
            // May return null when no digit has ever been entered, because the display's code
            // starts unset.
            return mCodeView.getCode();
        }
        return "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, while the height is forced to exactly 47dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(UIHelper.dpToPx(getContext(), 47), MeasureSpec.EXACTLY));
    }

    /**
     * The display calls this with isFill true once, when the code first reaches six digits, and
     * with false plus the partial code whenever the code is shorter.
     */
    public interface VerifyFill {
        /**
         * @param isFill 是否填满
         * @param code   输入的验证码
         */
        void onFill(boolean isFill, String code);
    }

    public VerifyFakeEditView getEditText() {
        return mEditText;
    }
}
