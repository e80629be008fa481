/*
 * Builds its layout in code in onCreate, which runs on the first show, so mMessage must hold its
 * final value by then. A null message leaves only the spinner, as AppLoadingDialog2 does. The
 * window has a transparent background and no dim, so only the rounded box shows.
 */
package cn.cytaria.framework.widget.tip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with the text "加载中..." on a dark rounded box in the middle of the
 * screen, without dimming what is behind.
 */
public class AppLoadingDialog extends Dialog {
    protected String mMessage = "加载中...";

    public AppLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes scale with density: at density 2 the padding is 32 px, the spinner 80 px square
        // and the text's top gap 16 px.
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(
                (int) (40 * density), (int) (40 * density)));
        if (mMessage != null) {
            TextView tv = new TextView(getContext());
            tv.setText(mMessage);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(0, pad / 2, 0, 0);
            box.addView(tv);
        }
        // Wrap content keeps the window as small as the box.
        setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
