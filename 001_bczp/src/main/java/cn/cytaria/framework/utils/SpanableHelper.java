package cn.cytaria.framework.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Builds styled text: key words in a colour or size, clickable key words and inline images.
 * <p>
 * A key word is first looked for as plain text. Only when the plain text does not occur is it
 * read as a regular expression, so "\\*" marks the asterisks of a text.
 */
public class SpanableHelper {

    private static final int BLUE = Color.parseColor("#2D7FF9");
    private static final int ORANGE = Color.parseColor("#FF8A00");
    private static final int RED = Color.parseColor("#F43530");

    /**
     * Common family names, for the made-up buyers of the purchase notices.
     */
    public static final String[] NAME = {
            "王", "李", "张", "刘", "陈", "杨", "黄", "赵", "吴", "周",
            "徐", "孙", "马", "朱", "胡", "郭", "何", "高", "林", "罗",
            "郑", "梁", "谢", "宋", "唐", "许", "韩", "冯", "邓", "曹"
    };

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    private SpanableHelper() {
    }

    public static SpannableString setBlueKeyWord(String text, String... keyWords) {
        return setLightKeyWord(BLUE, text, keyWords);
    }

    public static SpannableString setOrangeKeyWord(CharSequence text, String... keyWords) {
        return setColorKeyWord(ORANGE, text, false, keyWords);
    }

    public static SpannableString setRedKeyWord(String text, String... keyWords) {
        return setColorKeyWord(RED, text, false, keyWords);
    }

    /**
     * Colours every occurrence of each key word.
     */
    public static SpannableString setLightKeyWord(int color, CharSequence text, String... keyWords) {
        return setColorKeyWord(color, text, false, keyWords);
    }

    /**
     * Colours only the first occurrence of the key word.
     */
    public static SpannableString setLightKeyWordFirst(int color, String text, String keyWord) {
        return setColorKeyWord(color, text, true, keyWord);
    }

    /**
     * Sets every occurrence of the key word to the size in sp, keeping the spans already there.
     */
    public static SpannableString setKeyWordTextSize(int sizeSp, CharSequence text, String keyWord) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (int[] range : findRanges(spannable.toString(), keyWord, false)) {
            spannable.setSpan(new AbsoluteSizeSpan(sizeSp, true), range[0], range[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Makes every occurrence of the key word in the builder clickable and coloured. The builder
     * itself is changed and returned.
     */
    public static SpannableStringBuilder setKeyWordClickable(SpannableStringBuilder builder,
                                                             String keyWord, final int color,
                                                             final ClickableSpan clickableSpan) {
        for (int[] range : findRanges(builder.toString(), keyWord, false)) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickableSpan.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    clickableSpan.updateDrawState(ds);
                }
            }, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), range[0], range[1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Shows the drawable at its own size in place of the placeholder text.
     */
    public static SpannableString setImageSpan(Drawable drawable, String text, String placeholder) {
        if (drawable != null) {
            drawable.setBounds(0, 0, Math.max(0, drawable.getIntrinsicWidth()),
                    Math.max(0, drawable.getIntrinsicHeight()));
        }
        return imageSpan(drawable, text, placeholder);
    }

    /**
     * Shows the drawable in place of the placeholder text, sized to the given height in dp with
     * its width kept in proportion.
     */
    public static SpannableString setImageSpan(Drawable drawable, String text, String placeholder,
                                               int heightDp) {
        if (drawable != null) {
            float density = Resources.getSystem().getDisplayMetrics().density;
            int height = (int) (heightDp * density + 0.5f);
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int width = intrinsicHeight > 0 && intrinsicWidth > 0
                    ? height * intrinsicWidth / intrinsicHeight : height;
            drawable.setBounds(0, 0, width, height);
        }
        return imageSpan(drawable, text, placeholder);
    }

    private static SpannableString imageSpan(Drawable drawable, String text, String placeholder) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (drawable == null) {
            return spannable;
        }
        for (int[] range : findRanges(spannable.toString(), placeholder, false)) {
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), range[0], range[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Removes blanks, tabs and line breaks.
     */
    public static String replaceBlank(String text) {
        if (text == null) {
            return "";
        }
        return BLANK.matcher(text).replaceAll("");
    }

    private static SpannableString setColorKeyWord(int color, CharSequence text, boolean firstOnly,
                                                   String... keyWords) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (keyWords == null) {
            return spannable;
        }
        for (String keyWord : keyWords) {
            for (int[] range : findRanges(spannable.toString(), keyWord, firstOnly)) {
                spannable.setSpan(new ForegroundColorSpan(color), range[0], range[1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static List<int[]> findRanges(String text, String keyWord, boolean firstOnly) {
        List<int[]> ranges = new ArrayList<>();
        if (text == null || keyWord == null || keyWord.length() == 0) {
            return ranges;
        }
        int index = text.indexOf(keyWord);
        if (index >= 0) {
            while (index >= 0) {
                ranges.add(new int[]{index, index + keyWord.length()});
                if (firstOnly) {
                    break;
                }
                index = text.indexOf(keyWord, index + keyWord.length());
            }
            return ranges;
        }
        try {
            Matcher matcher = Pattern.compile(keyWord).matcher(text);
            while (matcher.find()) {
                if (matcher.end() > matcher.start()) {
                    ranges.add(new int[]{matcher.start(), matcher.end()});
                    if (firstOnly) {
                        break;
                    }
                }
            }
        } catch (PatternSyntaxException e) {
            // Neither plain text nor a valid expression: nothing to mark.
        }
        return ranges;
    }
}
