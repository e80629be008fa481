/*
 * Settings screen that sends each tapped row to another screen, an in-app web page, the system
 * browser or a confirm dialog, all through one click handler keyed on view id. On start it asks
 * the shared view model for update info and shows a badge when the reported version is newer than
 * the installed one. Clearing the cache runs on a worker thread and reports back on the UI thread.
 * Logout finishes the screen directly, and onResume finishes it whenever no account is logged in.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.account.activity.BindingThirdPartyActivity;
import bczp.activity.ui.account.activity.ModifyPasswordActivity;
import bczp.activity.ui.im.activity.IMAutoReplyMessageActivity;
import bczp.activity.ui.personal.feedback.FeedbackActivity;
import bczp.activity.ui.tim.viewmodel.TIMServiceViewModel;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.utils.AppExecutor;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.GlideCacheHelper;
import cn.cytaria.framework.view.SettingView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.update.AppUpdateInfo;

import com.flyco.roundview.RoundTextView;

import java.util.Collection;

/**
 * 设置页面
 */
public class AppSettingActivity extends BaseViewModelActivity<TIMServiceViewModel> {

    /**
     * Set by the view binder when the layout is bound, like the other three annotated fields, and
     * cleared to null on unbind.
     */
    @BindView(R.id.ll_jump_contact)
    SettingView mSettingContact;

    @BindView(R.id.ll_jump_join)
    SettingView mSettingViewJoin;

    @BindView(R.id.ll_jump_enter_bczp)
    SettingView mSettingViewEnterWeb;

    @BindView(R.id.tv_update_label)
    RoundTextView mTvUpdateLabel;

    /**
     * Logout dialog, built on the first popupLogout call and kept so later taps reshow the same
     * instance instead of creating another.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    /**
     * Intent extra key; the account row sends it to AppAccountActivity with the value "account".
     */
    public static final String DIVISION = "division";

    /**
     * Plain explicit intent with no extras; this screen reads no launch data.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AppSettingActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_setting_activity;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // The join row is shown only when AppConfig.isBaiCheng() returns true; otherwise GONE also
        // removes its space from the layout.
        mSettingViewJoin.setVisibility(AppConfig.isBaiCheng() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Observed with this activity as owner, so results arrive only while it is started, and
        // the observer is dropped when it is destroyed. Each result recomputes the badge, so the
        // badge hides again if a later result is null or not newer.
        mViewModel.getUpdateAppBeanLiveData().observe(this, new Observer<AppUpdateInfo>() {
            @Override
            public void onChanged(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo != null) {
                    int versionCode = AppSystemHelper.getVersionCode(App.getContext());
                    // The remote version is rounded to a whole number before it is compared with
                    // the installed code. With installed 12, a remote 13.0 or 12.6 rounds to 13
                    // and shows the badge, while 12.4 rounds to 12 and hides it.
                    if (versionCode < Math.round(appUpdateInfo.getVersion())) {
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
        // Starts the fetch whose result reaches the LiveData observed above; no badge is shown
        // until that result arrives.
        mViewModel.getUpdateInfo();
    }

    /**
     * Every id here must exist in the layout, because the binder looks each one up as a required
     * view and gives it a listener that calls this method.
     */
    @OnClick({R.id.iv_activity_left_back,
            R.id.ll_jump_about,
            R.id.ll_jump_contact,
            R.id.ll_jump_log_off,
            R.id.ll_jump_join,
            R.id.ll_jump_enter_bczp,
            R.id.setting_view_account,
            R.id.setting_view_cache,
            R.id.setting_view_password,
            R.id.setting_view_binding,
            R.id.ll_jump_im_auto_reply_message,
            R.id.ll_jump_feedback,
            R.id.ll_link,
            R.id.ll_link0,
            R.id.ll_link2,
            R.id.ll_link3,
            R.id.setting_view_notify,
            R.id.ll_link1,
            R.id.tv_exit})
    public void onViewClicked(View view) {
        // params is declared in the first case and reused by later ones; Java makes each later
        // case assign it before use, because the declaring case may not have run.
        switch (view.getId()) {
            case R.id.ll_link:
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_user_protocol));
                params.setJumpUrl(getString(R.string.app_link1));
                // These four pages open without sharing and with a white title color; the contact
                // and join pages below allow sharing and keep the default title color.
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.ll_link0:
                params = new AppWebViewParams();
                params.setTitle("应用权限说明");
                params.setJumpUrl("http://about.company.example/UArticle/index.aspx?id=7");
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.ll_link1:
                params = new AppWebViewParams();
                params.setTitle("个人信息收集清单");
                params.setJumpUrl("http://about.company.example/UArticle/index.aspx?id=36");
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.ll_link2:
                params = new AppWebViewParams();
                params.setTitle(getString(R.string.app_privacy_protocol));
                params.setJumpUrl(getString(R.string.app_link2));
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.ll_jump_log_off:
                DeleteAccountActivity.show(mActivity);
                break;
            case R.id.ll_link3:
                params = new AppWebViewParams();
                params.setTitle("第三方共享个人信息清单");
                params.setJumpUrl("http://about.company.example/UArticle/index.aspx?id=8");
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(this, params);
                break;
            case R.id.setting_view_password:
                ModifyPasswordActivity.show(mActivity);
                break;
            case R.id.setting_view_binding:
                BindingThirdPartyActivity.show(AppSettingActivity.this);
                break;
            // The braces give this case its own scope, so the browser case can declare another
            // local named intent.
            case R.id.setting_view_account: {
                Intent intent = new Intent(AppSettingActivity.this, AppAccountActivity.class);
                intent.putExtra(DIVISION, "account");
                startActivity(intent);
                break;
            }
            case R.id.iv_activity_left_back:
                finish();
                break;
            case R.id.setting_view_cache:
                // The left button only closes the dialog; the right button closes it and then
                // starts the clear.
                AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(this)
                        .title("清除缓存")
                        .content("清除后，图片等多媒体消息需要重新下载查看，确定清除？")
                        .btnText("取消", "删除");
                confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        confirmDialog.dismiss();
                        // Removing the image cache and deleting database records run off the UI
                        // thread; only the toast is posted back, so it is shown from the UI
                        // thread.
                        AppExecutor.getInstance().runWorker(new Runnable() {
                            @Override
                            public void run() {
                                GlideCacheHelper.getInstance().clearImageAllCache(mActivity);
                                // Empties the box of every stored entity class except
                                // AppVisitEntity, whose records survive the clear; classes are
                                // compared by canonical name. A null or empty class collection
                                // skips deletion but still shows the toast.
                                Collection<Class<?>> classes = ObjectBox.get().getAllEntityClasses();
                                if (classes != null && classes.size() > 0) {
                                    for (Class clazz : classes) {
                                        if (!AppVisitEntity.class.getCanonicalName().equals(clazz.getCanonicalName()))
                                            ObjectBox.get().boxFor(clazz).removeAll();
                                    }
                                }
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
            case R.id.tv_exit:
                popupLogout();
                break;
            case R.id.ll_jump_about:
                AboutUsActivity.show(this);
                break;
            case R.id.ll_jump_im_auto_reply_message:
                IMAutoReplyMessageActivity.show(this);
                break;
            case R.id.ll_jump_enter_bczp: {
                // Hands the address to whatever app handles ACTION_VIEW, so the page opens outside
                // this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
                startActivity(intent);
                break;
            }
            case R.id.ll_jump_contact: {
                params = new AppWebViewParams();
                params.setTitle("联系我们");
                params.setJumpUrl(UrlHelper.LINKUS);
                params.setNeedShare(true);
                AppShareWebViewActivity.show(this, params);
                break;
            }
            case R.id.ll_jump_join: {
                params = new AppWebViewParams();
                params.setTitle("加盟合作");
                params.setJumpUrl(UrlHelper.JOIN);
                params.setNeedShare(true);
                AppShareWebViewActivity.show(this, params);
                break;
            }
            case R.id.ll_jump_feedback: {
                FeedbackActivity.show(this);
                break;
            }
            case R.id.setting_view_notify:
                AppSettingNotifyActivity.show(this);
                break;
            default:
        }
    }

    private void popupLogout() {
        if (mAppBaseConfirmDialog == null) {
            // Built only on the first call; later calls skip this branch and reshow the same
            // dialog with its listeners already set.
            mAppBaseConfirmDialog = new AppBaseConfirmDialog(this).title("请确认").content("是否退出登录").showAnim(new Swing())
                    .btnText("取消", "确定");
            mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                    // Sign-out happens before finish, so the account state is already cleared when
                    // this screen closes.
                    AppAccountHelper.signOut();
                    AppSettingActivity.this.finish();
                }
            });
            mAppBaseConfirmDialog.show();
        } else {
            mAppBaseConfirmDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing on resume keeps the screen from showing settings whenever it returns to the
        // foreground with no logged-in account.
        if (!AppAccountHelper.isLogin()) {
            finish();
        }
    }
}
