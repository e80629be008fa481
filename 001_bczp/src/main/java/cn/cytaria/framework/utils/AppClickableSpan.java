package cn.cytaria.framework.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable text span drawn without the link colour and underline, so the text keeps the colour
 * its other spans give it.
 */
public abstract class AppClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
