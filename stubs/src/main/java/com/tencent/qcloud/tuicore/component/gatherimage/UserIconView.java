// Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore.component.gatherimage): the round avatar
// of chat rows; shows the first url of setIconUrls (Glide), or a grey circle without one.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserIconView extends FrameLayout {

    private final ImageView mImageView;

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIconUrls(List<Object> iconUrls) {
        // Only the first url is shown, unlike TUIKit, which combines several urls into one grid
        // avatar.
        Object first = iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFCCCCCC);
        if (first == null || "".equals(first)) {
            Glide.with(getContext()).clear(mImageView);
            mImageView.setImageDrawable(placeholder);
            return;
        }
        Glide.with(getContext()).load(first)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(mImageView);
    }
}
