/*
 * An edit field used only to capture numeric keyboard input: it has no background, requests the
 * number keyboard, disallows text selection and draws nothing.
 */
package cn.cytaria.framework.widget.verifycode;

import android.content.Context;
import android.graphics.Canvas;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyFakeEditView extends AppCompatEditText {
    VerifyFakeEditView(Context context) {
        this(context, null);
    }

    VerifyFakeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(0);
        setInputType(InputType.TYPE_CLASS_NUMBER); // 设置键盘模式
        setTextIsSelectable(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void addOnTextChanged(TextWatcher textWatcher) {
        addTextChangedListener(textWatcher);
    }

    /**
     * Left empty so that neither the cursor nor any typed text is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /** 隐藏光标 */
    }
}
