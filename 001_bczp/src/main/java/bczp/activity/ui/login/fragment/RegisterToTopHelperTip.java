package bczp.activity.ui.login.fragment;

import android.content.Context;
import android.view.View;

import bczp.activity.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup that explains what resume top placement (简历置顶) is, opened from the
 * "什么是简历置顶?" tip of the registration channel screen. Its text lives in the layout; the
 * close action dismisses it.
 */
public class RegisterToTopHelperTip extends CenterPopupView {

    public RegisterToTopHelperTip(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.register_to_top_helper_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_action_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
