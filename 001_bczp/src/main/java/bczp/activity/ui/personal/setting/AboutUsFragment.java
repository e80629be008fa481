/*
 * Shows the app's version text and an update badge, and links to an update check, a
 * business-license page and a fixed web page. initLifeCycles attaches AppUpdateCompoent to the
 * fragment lifecycle and observes the view model's update info to toggle the badge. initData
 * requests that update info and fills the version text. initView wires the upgrade and license
 * rows. mLLEmpICP is used in initLifeCycles, so the views must already be bound by then. The
 * upgrade click relies on mAppUpdateCompoent having been created there.
 */
package bczp.activity.ui.personal.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppUpdateCompoent;
import bczp.activity.ui.tim.viewmodel.TIMServiceViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.view.SettingView;
import cn.cytaria.framework.widget.update.AppUpdateInfo;

import com.flyco.roundview.RoundTextView;

public class AboutUsFragment extends BaseDetailFragment<TIMServiceViewModel> {
    /**
     * Built in initLifeCycles from the host activity and registered as a lifecycle observer. The
     * upgrade row starts it with start(false).
     */
    private AppUpdateCompoent mAppUpdateCompoent;
    @BindView(R.id.ll_jump_upgrade)
    SettingView mLLJumpUpgrade;
    @BindView(R.id.ll_ent_license)
    SettingView mLLEntLicense;
    @BindView(R.id.tv_update_label)
    RoundTextView mTvUpdateLabel;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_emp_icp)
    LinearLayout mLLEmpICP;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about2;
    }

    public static AboutUsFragment newInstance() {
        // The Bundle is empty; setArguments lets the platform recreate the fragment with the same
        // arguments.
        Bundle bundle = new Bundle();
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        aboutUsFragment.setArguments(bundle);
        return aboutUsFragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mAppUpdateCompoent = new AppUpdateCompoent(getActivity());
        getLifecycle().addObserver(mAppUpdateCompoent);
        // Uses the fragment as lifecycle owner. LiveData hands the latest value to an observer
        // once it becomes active, so the reply to initData's request still reaches it.
        mViewModel.getUpdateAppBeanLiveData().observe(this, new Observer<AppUpdateInfo>() {
            @Override
            public void onChanged(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo != null) {
                    // The server version is rounded before the comparison. For example, with
                    // installed code 12, a server value of 12.6 rounds to 13 and shows the badge,
                    // while 12.4 rounds to 12 and hides it. A null info also hides it.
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
        mLLEmpICP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web page in AppShareWebViewActivity, with no title or share
                // settings configured.
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl("https://beian.miit.gov.cn/");
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
    }

    @Override
    protected void initData() {
        // The update reply arrives asynchronously through the observer above. The version text is
        // set right away from package info.
        mViewModel.getUpdateInfo();
        mTvVersion.setText(getVersion());
    }

    /**
     * Builds the text as flavor name + " V" + versionName + "(" + versionCode + ")". For example,
     * versionName 3.2.1 and versionCode 45 give "<flavor> V3.2.1(45)". Any exception while reading
     * package info falls back to the flavor name alone.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            int versionCode = info.versionCode;
            return getString(R.string.app_flavor_name) + " V" + version + "(" + versionCode + ")";
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.app_flavor_name);

        }
    }

    @Override
    protected int getTitleId() {
        // Returns a layout resource id, not a string id, for the title area.
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {
        super.initView();
        mLLJumpUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppUpdateCompoent.start(false);
            }
        });
        mLLEntLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("营业执照");
                // The URL is set only by these flavor checks. If both hold, the second assignment
                // replaces the first; if neither holds, no URL is set.
                if(AppConfig.isBaiCheng()){
                    appWebViewParams.setJumpUrl("https://m.jobsite.example/activity/HaiNan/Certification.html?appLx=2");
                }
                if(AppConfig.isYunNan()){
                    appWebViewParams.setJumpUrl("https://m.jobsite.example/activity/HaiNan/Certification.html?appLx=11");
                }
                appWebViewParams.setDescript("营业执照");
                // Sharing is turned off for the license page.
                appWebViewParams.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
    }
}
