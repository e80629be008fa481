package bczp.activity.base;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

/**
 * Base of the screens whose own layout carries the common title bar (tv_activity_title and the
 * back button iv_activity_left_back). It fills the title and shows a loading dialog while a
 * request runs.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    private AppLoadingDialog2 mLoadingDialog;

    /**
     * Sets the title bar's text and makes its back button leave the screen, unless onTurnBack
     * keeps it open.
     */
    protected void setCommonTitle(String title) {
        TextView titleView = findViewById(R.id.tv_activity_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View backView = findViewById(R.id.iv_activity_left_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Shows the loading dialog, or hides it.
     */
    protected void toggleShowLoading(boolean show) {
        if (show) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new AppLoadingDialog2(this);
                mLoadingDialog.setCanceledOnTouchOutside(false);
            }
            if (!isFinishing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        toggleShowLoading(false);
        super.onDestroy();
    }
}
