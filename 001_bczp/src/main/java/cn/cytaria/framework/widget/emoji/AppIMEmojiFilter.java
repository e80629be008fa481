package cn.cytaria.framework.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces emoji codes such as "[微笑]" (the keys of {@link EmojiData#EMOTICON_ENTITYS}) in a text
 * by their images, drawn at the given size; unknown codes stay text.
 */
public class AppIMEmojiFilter {
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Puts an image span over every known code of text in spannable (which holds that text) and
     * returns spannable.
     */
    public static SpannableStringBuilder spannableFilter(Context context, SpannableStringBuilder spannable,
                                                         String text, int fontSize) {
        filter(context, spannable, text, fontSize);
        return spannable;
    }

    static void filter(Context context, Spannable spannable, CharSequence text, int fontSize) {
        if (text == null) {
            return;
        }
        Matcher matcher = EMOJI_CODE.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (end > spannable.length()
                    || spannable.getSpans(start, end, AppIMEmojiSpan.class).length > 0) {
                continue;
            }
            Integer resId = EmojiData.EMOTICON_ENTITYS.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, fontSize, fontSize);
            spannable.setSpan(new AppIMEmojiSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
