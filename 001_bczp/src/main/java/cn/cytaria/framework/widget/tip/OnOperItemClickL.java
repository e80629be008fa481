package cn.cytaria.framework.widget.tip;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener of an item in an action menu dialog.
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
