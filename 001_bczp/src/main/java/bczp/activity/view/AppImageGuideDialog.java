/*
 * Guide dialog that shows one drawable resource in a bare ImageView sized by widthScale(0.66f) and
 * closes when the image is tapped; show(context, resId) creates and shows it in one call.
 */
package bczp.activity.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

/**
 * 功能引导提示弹窗
 */
public class AppImageGuideDialog extends BaseDialog {

    ImageView mIvGuide;
    /**
     * Drawable resource id fixed at construction and applied once the view exists.
     */
    int mResId;

    public static void show(Context context, int resId) {
        new AppImageGuideDialog(context, resId).show();
    }

    public AppImageGuideDialog(Context context, int resId) {
        super(context);
        mResId = resId;
    }

    @Override
    public View onCreateView() {
        widthScale(0.66f);
        mIvGuide = new ImageView(mContext);
        return mIvGuide;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvGuide.setImageResource(mResId);
    }

    @Override
    public void setUiBeforShow() {

    }
}
