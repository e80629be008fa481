/*
 * Generic dialog that inflates whatever layout resource id it is given and applies the base
 * class's widthScale with a factor of 0.9, unless the three-argument constructor supplies another.
 */
package bczp.activity.ui.mission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.cytaria.framework.widget.tip.pop.BaseDialog;

public class DisplayDialog extends BaseDialog<DisplayDialog> {
    int layout;
    /**
     * Default factor, used when the two-argument constructor is called.
     */
    float width = 0.9f;

    public DisplayDialog(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    public DisplayDialog(Context context, int layout, float width) {
        super(context);
        this.layout = layout;
        this.width = width;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        widthScale(width);

    }

    @Override
    public void setUiBeforShow() {


    }


}
