/*
 * iOS-style action menu dialog that puts a tip image above the menu the parent class builds. The
 * image is inserted at index 0 of the parent's layout, spans the full width and is 69% of the
 * screen width tall.
 */
package bczp.activity.ui.login.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.R;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.tip.bean.IOSActionMenuItem;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import java.util.ArrayList;

public class AppSelectUserFaceDialog extends IOSActionMenuDialog {

    public AppSelectUserFaceDialog(Context context, ArrayList<IOSActionMenuItem> items,
                                   View animateView) {
        super(context, items, animateView);
    }

    public AppSelectUserFaceDialog(Context context, String[] items,
                                   View animateView) {
        super(context, items, animateView);
    }

    @Override
    public View onCreateView() {
        // The cast requires the parent to build a LinearLayout as its root; any other root type
        // throws ClassCastException here.
        LinearLayout view = (LinearLayout) super.onCreateView();
        ImageView viewById = new ImageView(getContext());
        viewById.setImageResource(R.drawable.ic_app_select_user_face_dialog_tip);
        // Height is the screen width times 0.69, truncated to int: a 1080 px wide screen gives 745
        // px (745.2 truncated).
        view.addView(viewById,0,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,(int)(UIHelper.getScreenWidth(getContext())*0.69f)));
        return view;
    }
}
