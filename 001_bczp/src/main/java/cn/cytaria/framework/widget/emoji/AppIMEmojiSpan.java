/*
 * Wraps a drawable as an ImageSpan drawn aligned to the bottom of the text line.
 */
package cn.cytaria.framework.widget.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class AppIMEmojiSpan extends ImageSpan {


    public AppIMEmojiSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
