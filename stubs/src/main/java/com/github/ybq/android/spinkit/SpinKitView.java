// Stand-in for SpinKit (com.github.ybq.android.spinkit), which no registry serves: a progress
// view that spins a SpinKit drawable (here MultiplePulse) while shown.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.MultiplePulse;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MultiplePulse sprite = new MultiplePulse();
        sprite.setColor(0xffffffff);
        setIndeterminateDrawable(sprite);
    }
}
