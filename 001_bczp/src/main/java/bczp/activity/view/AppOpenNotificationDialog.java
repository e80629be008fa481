/*
 * Builds the dialog's layout in code: a white, padded column with a tip line above a centred
 * action row. ButterKnife then binds the field against that tree, and a click on the row closes
 * the dialog before opening the system notification settings for the activity.
 */
package bczp.activity.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Asks the user to switch the app's notifications on; its button opens the system settings.
 * The chat screen also uses this class's name as the key of its daily notification tip.
 */
public class AppOpenNotificationDialog extends Dialog {

    @BindView(R.id.ll_action_jump_open_notification)
    LinearLayout mLLActionJumpOpenNotification;

    public AppOpenNotificationDialog(final Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20dp in pixels for the column padding; at density 2.0 that is 40px, and the action row's
        // top padding is half of it, 20px.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView tip = new TextView(activity);
        tip.setText("开启消息通知，企业回复第一时间知道");
        tip.setTextColor(Color.parseColor("#333333"));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.addView(tip);

        LinearLayout action = new LinearLayout(activity);
        // The row needs this id before bind runs, because the required @BindView field is found by
        // it; without it, binding fails.
        action.setId(R.id.ll_action_jump_open_notification);
        action.setGravity(Gravity.CENTER);
        action.setPadding(0, padding / 2, 0, 0);
        TextView actionText = new TextView(activity);
        actionText.setText("去开启");
        actionText.setTextColor(Color.parseColor("#1e88e5"));
        actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        action.addView(actionText);
        content.addView(action);

        setContentView(content);
        // Must follow setContentView, since the dialog's views are only findable once the content
        // is set; the click listener below depends on the bound field.
        ButterKnife.bind(this);

        mLLActionJumpOpenNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so it is gone when the user comes back from the
                // settings screen.
                dismiss();
                AppJumpHelper.jumpSystemNotification(activity);
            }
        });
    }
}
