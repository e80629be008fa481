// Stand-in for SimpleRatingBar (com.willy.ratingbar), which no registry serves: the rating bar
// the app's layouts use (the library's version scales the stars as they change).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
