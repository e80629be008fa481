/*
 * Pairs a loaded ad image with the screen tag it was requested for.
 */
package bczp.activity.ui.ad.bean;

import android.graphics.drawable.Drawable;

public class HomeAdBean {
    public String mTag;
    public Drawable mDrawable;
}
