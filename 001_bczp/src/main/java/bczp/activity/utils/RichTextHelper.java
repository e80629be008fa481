/*
 * Turns HTML-like text into Android display text. parseAUrl swaps each anchor tag for its link
 * text and makes that text clickable, opening the href in the app's web view screen.
 * rollbackReplaceTag undoes entity escaping and turns <br> into newlines.
 */
package bczp.activity.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {

    /**
     * Matches an anchor whose href is in double quotes, with optional whitespace after the equals
     * sign; group 1 is the href and group 2 is the text up to the first closing tag.
     */
    private static final Pattern URL_PATERN = Pattern.compile("<a.*?href=[\\s]*?\"(.*?)\".*?>(.*?)</a>");

    public static SpannableStringBuilder parseAUrl(final Context context, SpannableStringBuilder sb) {
        // Each pass rescans the whole text and rewrites only the first anchor, so the loop ends
        // once none remain; the builder passed in is changed and returned. For example, "see <a
        // href=\"u\">here</a>" becomes "see here" with a span over offsets 4 to 8.
        while (true) {
            Matcher matcher = URL_PATERN.matcher(sb.toString());
            if (!matcher.find()) {
                return sb;
            }
            final String url = matcher.group(1);
            String linkName = matcher.group(2);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(url);
                    AppShareWebViewActivity.show(context, params);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#5C6BEF"));
                    ds.setUnderlineText(false);
                }
            };
            sb.replace(matcher.start(), matcher.end(), linkName);
            // The offsets come from the text before the replace, and the replace does not move the
            // match start, so the span covers exactly the inserted link text.
            sb.setSpan(span, matcher.start(), matcher.start() + linkName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static String rollbackReplaceTag(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        // &amp; is decoded last, so "&amp;lt;" yields "&lt;" rather than "<". "<br>" is replaced
        // after "&lt;"/"&gt;", so "&lt;br&gt;" also becomes a newline. Null or empty input is
        // returned unchanged.
        return source.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("<br>", "\n")
                .replace("&amp;", "&");
    }
}
