/*
 * Shows a settings screen for users who are not signed in, with rows for notification settings,
 * cache clearing, an about page and several policy web pages. On start, initData asks the view
 * model for update info, and the observer registered in initLifeCycles shows or hides the update
 * badge when that info arrives. Every tapped row goes through onViewClicked, which opens another
 * screen, a web page or a confirm dialog. Clearing the cache runs on a worker thread and reports
 * back on the UI thread with a toast.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.tim.viewmodel.TIMServiceViewModel;
import cn.cytaria.framework.utils.AppExecutor;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.GlideCacheHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.update.AppUpdateInfo;

import com.flyco.roundview.RoundTextView;

import java.util.Collection;

public class AppSettingNoLoginActivity extends BaseViewModelActivity<TIMServiceViewModel> {
    /**
     * Builds an explicit intent with no extras, so the screen needs no arguments from its caller.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AppSettingNoLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Update badge, assigned by the companion binding class; it stays hidden unless a newer
     * version is reported.
     */
    @BindView(R.id.tv_update_label)
    RoundTextView mTvUpdateLabel;

    /**
     * Nothing to set up here; the back arrow is handled in onViewClicked.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this activity's lifecycle, so values are delivered only while it
        // is active and it is removed when the activity is destroyed.
        mViewModel.getUpdateAppBeanLiveData().observe(this, new Observer<AppUpdateInfo>() {
            @Override
            public void onChanged(AppUpdateInfo appUpdateInfo) {
                // A null value hides the badge, the same as an install that is already current.
                if (appUpdateInfo != null) {
                    // The reported version is rounded to a whole number before it is compared with
                    // the installed version code: with code 12, a reported 13.0 shows the badge,
                    // while 12.4 rounds to 12 and hides it.
                    if (AppSystemHelper.getVersionCode(App.getContext()) < Math.round(appUpdateInfo.getVersion())) {
                        mTvUpdateLabel.setVisibility(View.VISIBLE);
                    } else {
                        mTvUpdateLabel.setVisibility(View.GONE);
                    }
                } else {
                    mTvUpdateLabel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The result does not come back from this call; it arrives through the observer registered
        // in initLifeCycles.
        mViewModel.getUpdateInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_setting_nologin_activity;
    }

    /**
     * One handler serves every listed id; the binding class attaches each of these ids to this
     * method, so a new row needs its id added both here and in that class.
     */
    @OnClick({R.id.iv_activity_left_back, R.id.setting_view_notify, R.id.setting_view_cache, R.id.ll_jump_about, R.id.ll_link, R.id.ll_link0, R.id.ll_link1, R.id.ll_link2, R.id.ll_link3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                finish();
                break;
            case R.id.setting_view_notify:
                AppSettingNotifyActivity.show(this);
                break;
            case R.id.setting_view_cache:
                // Only builds the dialog; nothing is cleared until the second button is pressed.
                AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(this).title("清除缓存").content("清除后，图片等多媒体消息需要重新下载查看，确定清除？").btnText("取消", "删除");
                confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The first button only closes the dialog.
                        confirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The dialog is closed before the work starts, so it does not stay on
                        // screen while the clearing runs.
                        confirmDialog.dismiss();
                        // Clearing image caches and emptying database boxes is disk work, so it
                        // runs on a worker thread instead of blocking the UI.
                        AppExecutor.getInstance().runWorker(new Runnable() {
                            @Override
                            public void run() {
                                GlideCacheHelper.getInstance().clearImageAllCache(mActivity);
                                // Every stored entity type is emptied except AppVisitEntity,
                                // matched by canonical name, so visit records survive a cache
                                // clear; an empty or null class list skips the loop.
                                Collection<Class<?>> entityClasses = ObjectBox.get().getAllEntityClasses();
                                if (entityClasses != null && entityClasses.size() > 0) {
                                    for (Class clazz : entityClasses) {
                                        if (!AppVisitEntity.class.getCanonicalName().equals(clazz.getCanonicalName())) {
                                            ObjectBox.get().boxFor(clazz).removeAll();
                                        }
                                    }
                                }
                                // Toasts must be shown on the UI thread, so the success message is
                                // posted back only after all boxes are emptied.
                                AppExecutor.getInstance().runUI(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppToastHelper.success("已清除缓存");
                                    }
                                });
                            }
                        });
                    }
                });
                confirmDialog.show();
                break;
            case R.id.ll_jump_about:
                AboutUsActivity.show(this);
                break;
            case R.id.ll_link:
                // Each link row builds fresh web view params with a title, a target address,
                // sharing turned off and a white title colour; the next four cases differ only in
                // title and address.
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle(getString(R.string.app_user_protocol));
                appWebViewParams.setJumpUrl(getString(R.string.app_link1));
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, appWebViewParams);
                break;
            case R.id.ll_link0:
                // Title and address here are literals, unlike the first and fourth links, which
                // read string resources.
                AppWebViewParams appWebViewParams00 = new AppWebViewParams();
                appWebViewParams00.setTitle("应用权限说明");
                appWebViewParams00.setJumpUrl("http://about.example/UArticle/index.aspx?id=7");
                appWebViewParams00.setNeedShare(false);
                appWebViewParams00.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, appWebViewParams00);
                break;
            case R.id.ll_link1:
                AppWebViewParams appWebViewParams0 = new AppWebViewParams();
                appWebViewParams0.setTitle("个人信息收集清单");
                appWebViewParams0.setJumpUrl("http://about.example/UArticle/index.aspx?id=36");
                appWebViewParams0.setNeedShare(false);
                appWebViewParams0.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, appWebViewParams0);
                break;
            case R.id.ll_link2:
                AppWebViewParams appWebViewParams1 = new AppWebViewParams();
                appWebViewParams1.setTitle(getString(R.string.app_privacy_protocol));
                appWebViewParams1.setJumpUrl(getString(R.string.app_link2));
                appWebViewParams1.setNeedShare(false);
                appWebViewParams1.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, appWebViewParams1);
                break;
            case R.id.ll_link3:
                AppWebViewParams appWebViewParams2 = new AppWebViewParams();
                appWebViewParams2.setTitle("第三方共享个人信息清单");
                appWebViewParams2.setJumpUrl("http://about.example/UArticle/index.aspx?id=8");
                appWebViewParams2.setNeedShare(false);
                appWebViewParams2.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, appWebViewParams2);
                break;
        }
    }

}
