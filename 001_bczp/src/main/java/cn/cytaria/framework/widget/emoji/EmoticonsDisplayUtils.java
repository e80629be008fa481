/*
 * Turns text that contains emoji tokens into spanned text through AppIMEmojiFilter. The image size
 * comes from a font size in sp converted to pixels. The result is either returned or set on a
 * TextView. delClick sends a delete key press to an EditText, so removing a character works the
 * same way from the emoji panel as from the keyboard.
 */
package cn.cytaria.framework.widget.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytaria.framework.utils.UIHelper;

public class EmoticonsDisplayUtils {


    public static SpannableStringBuilder emoticonsDisplay(Context context, String text, int fontSize) {

        return AppIMEmojiFilter.spannableFilter(context, new SpannableStringBuilder(text),
                text, UIHelper.spToPx(context, fontSize));

    }

    public static void emoticonsDisplay(TextView textView, String text, int fontSize) {


        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString = AppIMEmojiFilter.spannableFilter(textView.getContext(), spannableString,
                text, UIHelper.spToPx(textView.getContext(), fontSize));
        textView.setText(spannableString);

    }


    public static void emoticonsDisplay(TextView textView, String text) {


        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        spannableString = AppIMEmojiFilter.spannableFilter(textView.getContext(), spannableString
                , text, UIHelper.spToPx(textView.getContext(), 25.0F));
        textView.setText(spannableString);

    }

    /**
     * 删除点击
     */
    public static void delClick(EditText editText) {
        // Only an ACTION_DOWN event is built and passed straight to onKeyDown, so the EditText's
        // own delete handling removes the text, with no key-up event sent.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }
}
