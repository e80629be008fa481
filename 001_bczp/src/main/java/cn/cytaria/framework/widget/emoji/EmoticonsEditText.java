package cn.cytaria.framework.widget.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that shows emoji codes such as "[微笑]" as their images, at the size of its text,
 * while the text itself keeps the codes.
 */
public class EmoticonsEditText extends AppCompatEditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Editable editable = getText();
        if (editable != null) {
            for (ImageSpan span : editable.getSpans(start, start + lengthAfter, ImageSpan.class)) {
                editable.removeSpan(span);
            }
            AppIMEmojiFilter.filter(getContext(), editable, editable.toString(), (int) getTextSize());
        }
    }
}
