/*
 * Empty View whose height is forced to the status bar height from SystemBarHelper; its width
 * follows the parent's measure spec as usual.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.utils.SystemBarHelper;

public class AppStatusView extends View {
    public AppStatusView(Context context) {
        this(context, null);
    }

    public AppStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int statusBarHeight = SystemBarHelper.getStatusBarHeight(getContext());
        // EXACTLY overrides any height the layout asked for, including wrap_content or a fixed
        // size. The height is re-read on every measure pass.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


}
