package cn.cytaria.framework.widget.tip.pop;

import android.content.Context;

/**
 * Base of the popups and of the dialogs shown from them; it is the dialog base of
 * {@link cn.cytaria.framework.widget.tip.dialog.BaseDialog}.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends cn.cytaria.framework.widget.tip.dialog.BaseDialog<T> {

    public BaseDialog(Context context) {
        super(context);
    }
}
