/*
 * Character span that paints its text with a horizontal two-colour gradient.
 */
package bczp.activity.view;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class LinearGradientForegroundSpan extends CharacterStyle implements UpdateAppearance {
	private int startColor;
	private int endColor;
	private int width;
	 
	public LinearGradientForegroundSpan(int start, int end, int width) {
	    this.startColor = start;
	    this.endColor = end;
	    this.width = width;
	}
	 
	@Override
	public void updateDrawState(TextPaint tp) {
	    // The gradient runs from x = 0 to width in the paint's coordinates; CLAMP keeps any text
	    // past width in endColor.
	    Shader s = new LinearGradient(0.0f, 0.0f, width, 0.0f, startColor, endColor, Shader.TileMode.CLAMP);
	    tp.setShader(s);
	}
}
