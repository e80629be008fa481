/*
 * Shows notification settings with three toggles and keeps each one in step with its own store.
 * The IM toggle writes AppConfig and then either calls the push token manager or clears the
 * offline push config. The recommendation toggle writes AppConfig only. The activity-message
 * toggle sends changes through the view model and takes its shown state from the server reply that
 * initData requests and the observer in initLifeCycles applies. The activity-message row is
 * visible only to signed-in users.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.tim.thirdpush.ThirdPushTokenMgr;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.view.ToggleButton;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class AppSettingNotifyActivity extends BaseViewModelActivity<LoginViewModel> {

    public static void show(Context context) {
        Intent intent = new Intent(context, AppSettingNotifyActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_action_toggle_im)
    ToggleButton mToggleIMNotify;
    @BindView(R.id.ll_action_toggle_um)
    ToggleButton mToggleButtonUM;
    @BindView(R.id.ll_action_toggle_tj)
    ToggleButton mToggleButtonTJ;
    @BindView(R.id.ll_um)
    LinearLayout mLLUM;

    @Override
    protected int getLayoutId() {
        return R.layout.app_setting_notify_activity;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        // The back arrow is wired by hand here because this screen's binding class attaches no
        // click handlers.
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mToggleIMNotify.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Saves the choice before acting on it, so the stored flag follows the toggle
                // whatever the push call returns.
                AppConfig.setNotifyOpen(on);
                // On, it calls setPushTokenToTIM on the token manager; off, it passes a null
                // config to the offline push manager, whose callback ignores both success and
                // error.
                if (on) {
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                } else {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
            }
        });
        // The starting position comes from the saved flag, not from the IM service.
        if (AppConfig.isNotifyOpen()) {
            mToggleIMNotify.setToggleOn();
        } else {
            mToggleIMNotify.setToggleOff();
        }

        mToggleButtonUM.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Nothing is stored locally; the change goes to the view model, and the toggle is
                // later set from the observed reply.
                mViewModel.updateUMNotify(on);
            }
        });
        // The recommendation toggle is restored from and saved to AppConfig only, with no server
        // call.
        if (AppConfig.isReCommendOpen()) {
            mToggleButtonTJ.setToggleOn();
        } else {
            mToggleButtonTJ.setToggleOff();
        }
        mToggleButtonTJ.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                AppConfig.setRecommendOpen(on);
            }
        });
        // Signed-out users do not see the activity-message row, although initData still requests
        // its data.
        if (AppAccountHelper.isLogin()) {
            mLLUM.setVisibility(View.VISIBLE);
        } else {
            mLLUM.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mViewModel.getNotifyMessageInfo();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each reply sets the activity-message toggle to the server's flag, replacing whatever
        // position it had.
        mViewModel.getNotifyLiveData().observe(this, new Observer<AppSettingNotify>() {
            @Override
            public void onChanged(AppSettingNotify baseResponse) {
                if (baseResponse.isPushActivityMessage()) {
                    mToggleButtonUM.setToggleOn();
                } else {
                    mToggleButtonUM.setToggleOff();
                }
            }
        });
    }
}
