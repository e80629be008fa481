/*
 * Runs the phone launch flow. When consent has not been recorded, initData shows the privacy
 * dialog; otherwise it asks SplashViewModel for start info. The LiveData observer then routes to
 * the guide, straight to MainActivity, or to a Glide-loaded advert with a four-second countdown
 * plus skip and open-link buttons. Paths into the app end in jumpToMainActivity, or in a
 * GuideActivity launch followed by mHanderComponent.startDelay(600), whose message handler
 * finishes the host activity. mCountDownTimer is set only once the advert image is ready, and it
 * is cancelled by whichever of jumpToMainActivity or onDestroy runs first.
 */
package bczp.activity.ui.splash.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.AppStartInfo;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.GuideActivity;
import bczp.activity.ui.splash.viewmodel.SplashViewModel;
import bczp.activity.ui.tim.thirdpush.AppPushHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class SplashFragment extends BaseViewModelFragment<SplashViewModel> {


    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.tv_count)
    TextView mTvSecond;

    @BindView(R.id.ll_ad_wrapper)
    LinearLayout mLLAdWrapper;

    @BindView(R.id.ll_jump_ad_page)
    TextView mLLJumpAdPage;

    @BindView(R.id.lv_skip)
    LinearLayout mLvSkip;

    /**
     * Non-null only while the advert countdown exists. jumpToMainActivity and onDestroy both
     * cancel and null it, so onFinish cannot fire after a skip or after the fragment is gone.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Delays the finish of the host activity. It is created in initLifeCycles and must exist
     * before any path calls startDelay.
     */
    private HandlerComponent mHanderComponent;
    private boolean isOnPause = false;
    private boolean isClick = false;
    private boolean isClose = false;

    public static SplashFragment newInstance(Bundle bundle) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.setArguments(bundle);
        return splashFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The handler ignores the message contents and always finishes the host activity, so each
        // startDelay call ends the splash screen.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                getActivity().finish();
            }

            @Override
            public void onStart() {
            }
        });
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getAppStartInfoLiveData().observe(this, new Observer<AppStartInfo>() {
            @Override
            public void onChanged(AppStartInfo appStartInfo) {

                // Each value is stored only when non-empty, so an empty response field leaves the
                // previously saved server time or link in place.
                if (!AppTextHelper.isEmpty(appStartInfo.getCurrentTime())) {
                    AppConfig.setImServerTime(appStartInfo.getCurrentTime());
                }

                if (!AppTextHelper.isEmpty(appStartInfo.getLinkUrlAndroid())) {
                    AppConfig.setAdImageLinkUrl(appStartInfo.getLinkUrlAndroid());
                }

                // The guide takes priority over any advert, so the advert picture in this response
                // is not shown.
                if (AppConfig.getNeedShowGuide()) {
                    GuideActivity.show(getActivity());
                    mHanderComponent.startDelay(600);
                } else {

                    // With no advert picture URL there is no advert screen, and the user goes
                    // straight in.
                    if (AppTextHelper.isEmpty(appStartInfo.getPicUrlAndroid())) {
                        jumpToMainActivity();
                    } else {
                        GlideApp.with(getContext())
                                .load(appStartInfo.getPicUrlAndroid())
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model,
                                                                Target<Drawable> target, boolean isFirstResource) {

                                        // Skips navigation when the activity is already finishing,
                                        // so a callback that arrives after the screen has started
                                        // closing does not navigate again.
                                        if (!getActivity().isFinishing()) {
                                            jumpToMainActivity();
                                        }

                                        // Returning false lets Glide carry on with its own failure
                                        // handling on the target.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {

                                        // Uses the same guard as onLoadFailed: once the activity
                                        // is finishing, nothing is revealed or started.
                                        if (!getActivity().isFinishing()) {

                                            mIvSplash.setVisibility(View.VISIBLE);

                                            mLvSkip.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    jumpToMainActivity();
                                                }
                                            });

                                            mLvSkip.setVisibility(View.VISIBLE);
                                            mLLJumpAdPage.setVisibility(View.VISIBLE);

                                            mLLJumpAdPage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // MainActivity is started before the web page, so
                                                    // the advert page is started last and sits above it.
                                                    jumpToMainActivity();

                                                    // Reads the link that the observer saved. When none
                                                    // was saved, the button simply enters the app.
                                                    String adLinkUrl = AppConfig.getAdImageLinkUrl();

                                                    if (!AppTextHelper.isEmpty(adLinkUrl)) {
                                                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                                                        appWebViewParams.setJumpUrl(adLinkUrl);
                                                        AppShareWebViewActivity.show(getContext(), appWebViewParams);
                                                    }
                                                }
                                            });


                                            // Runs four seconds in total with one-second ticks.
                                            // Integer division truncates, so 2999 ms remaining
                                            // shows 2.
                                            mCountDownTimer = new CountDownTimer(4000, 1000) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    mTvSecond.setText(String.format("%s  跳过", millisUntilFinished / 1000));
                                                }

                                                @Override
                                                public void onFinish() {
                                                    // onTick is not guaranteed a final call at zero, so
                                                    // the label is set to 0 explicitly before leaving.
                                                    mTvSecond.setText(String.format("%s  跳过", 0));
                                                    jumpToMainActivity();
                                                }
                                            }.start();
                                        }
                                        // Returning false lets Glide still place the drawable into
                                        // mIvSplash after this listener runs.
                                        return false;
                                    }
                                }).into(mIvSplash);
                    }
                }

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // Without recorded consent no start-info request is made; the dialog's confirm path goes
        // to the guide instead.
        if (AppConfig.getPrivacyAgree()) {

            mLLAdWrapper.setVisibility(View.GONE);

            mViewModel.getSplashInfo();

        } else {
            showPrivacyDialog();
        }

    }

    /**
     * Builds the consent text with clickable 《用户协议》 and 《隐私政策》 keywords, each opening its document
     * in a non-shareable web view. The dialog cannot be dismissed by back or an outside touch, so
     * the user must choose 拒绝 or 同意.
     */
    private void showPrivacyDialog() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                getString(R.string.app_privacy_welcome_content));

        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《用户协议》", getResources().getColor(R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle(getString(R.string.app_user_protocol));
                appWebViewParams.setJumpUrl(getString(R.string.app_link1));
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });

        SpanableHelper.setKeyWordClickable(spannableStringBuilder, "《隐私政策》", getResources().getColor(R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle(getString(R.string.app_privacy_protocol));
                appWebViewParams.setJumpUrl(getString(R.string.app_link2));
                appWebViewParams.setNeedShare(false);
                appWebViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });

        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(getString(R.string.app_privacy_welcome_tip),
                        spannableStringBuilder,
                        "拒绝", "同意",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Consent is saved and read back before the Baidu map and location
                                // SDKs are told of it and push is initialised, so those SDKs start
                                // only once consent is on record.
                                AppConfig.setPrivacyAgree(true);

                                if (AppConfig.getPrivacyAgree()) {
                                    SDKInitializer.setAgreePrivacy(App.getApplication(), true);
                                    LocationClient.setAgreePrivacy(true);
                                    AppPushHelper.init(App.getApplication());
                                }

                                // After first consent the guide is always shown, without a
                                // start-info request, and the delayed finish closes this screen
                                // behind it.
                                GuideActivity.show(getActivity());

                                mHanderComponent.startDelay(600);

                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Refusing does not exit directly; it opens a second prompt.
                        showPrivacyRefuseDialog();
                    }
                }, false)
                .show();

    }

    /**
     * Second prompt after a refusal. 我再看看 (confirm) reopens the consent dialog and 退出应用 (cancel)
     * finishes the activity, and like the first dialog it cannot be dismissed any other way.
     */
    private void showPrivacyRefuseDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示",
                        getString(R.string.app_privacy_refuse_tip),
                        "退出应用", "我再看看",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showPrivacyDialog();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        getActivity().finish();
                    }
                }, false)
                .show();
    }

    /**
     * Common exit into the app. It stops the countdown, starts MainActivity, then for an
     * ACTION_VIEW launch whose URI carries page=liveroom or page=jobDetail starts that screen on
     * top, and finally schedules the delayed finish. For example, page=jobDetail&jobSn=123 opens
     * JobDetailActivity with 123.
     */
    private void jumpToMainActivity() {

        // Cancelling here stops onFinish from calling this method a second time after a skip or a
        // link click.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        MainActivity.show(getActivity());
        Intent intent = getActivity().getIntent();
        // deep links may ask for a specific page on top of the main screen
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String page = uri.getQueryParameter("page");

                if ("liveroom".equals(page)) {
                    TIMLiveListActivity.show(getActivity());
                }
                if ("jobDetail".equals(page)) {
                    // getQueryParameter returns null when jobSn is absent, and that null is passed
                    // on unchanged.
                    String jobsn = uri.getQueryParameter("jobSn");
                    JobDetailActivity.show(getActivity(), jobsn);
                }
            }

        }

        mHanderComponent.startDelay(600);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnPause && isClose) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            isClick = false;
            isOnPause = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (isClick) {
            isOnPause = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its onFinish cannot navigate once the fragment is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

}
