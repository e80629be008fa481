/*
 * Polls a USB ID-card reader until a card is read, copies the holder's details into
 * mPadAccountInfo, asks the view model to log in with the ID number, then opens step 2 and
 * finishes the host activity. initLifeCycles builds the polling handler and the LiveData observer.
 * initData opens the device and arms the first poll, so it needs the handler from initLifeCycles
 * to exist already. The handler in turn uses mDeviceLib, which only initData creates. The job
 * details from the arguments set the step-3 label and are passed to step 2 on either login
 * outcome.
 */
package bczp.activity.ui.pad.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.HomePadViewModel;
import bczp.activity.ui.pad.activity.PadRegisterStep1Activity;
import bczp.activity.ui.pad.activity.PadRegisterStep2Activity;
import bczp.activity.ui.pad.bean.PadAccountInfo;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.zalratec.usbdevice.DeviceLib;
import com.zalratec.usbdevice.DeviceStatusCallback;

public class PadRegisterStep1Fragment extends BaseViewModelFragment<HomePadViewModel> {

    @BindView(R.id.iv_pad_register_tip)
    ImageView mIvPadRegisterTip;
    @BindView(R.id.tv_step3)
    TextView mTvStep3;
    /**
     * Filled from the reader on a successful read. Passed to step 2 only when the login result has
     * an empty token.
     */
    public PadAccountInfo mPadAccountInfo = new PadAccountInfo();

    /**
     * Created and opened in initData, closed in onDestroy.
     */
    private DeviceLib mDeviceLib;
    /**
     * Read in initArguments and forwarded unchanged to step 2.
     */
    private JobDetailBean mJobDetailBean;

    private HandlerComponent mHandlerComponent;

    /**
     * initArguments calls getTYPE on the bean stored under ARGUMENT_CLASS_JOBDETAIL, so the bundle
     * must hold a JobDetailBean under that key.
     */
    public static PadRegisterStep1Fragment newInstance(final Bundle bundle) {
        PadRegisterStep1Fragment padRegisterStep1Fragment = new PadRegisterStep1Fragment();
        padRegisterStep1Fragment.setArguments(bundle);
        return padRegisterStep1Fragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Loads the drawable as an animated GIF rather than a static image.
        GlideApp.with(getContext())
                .asGif()
                .load(R.drawable.ic_pad_register_tip)
                .into(mIvPadRegisterTip);

        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                if (mDeviceLib.PICC_ReadIDCardMsg(AppSystemHelper.getAppPacketName(getContext())) == 0) {
                    mPadAccountInfo.setName(mDeviceLib.getName().trim());
                    mPadAccountInfo.setGender(mDeviceLib.getSex().trim());
                    mPadAccountInfo.setIdCard(mDeviceLib.getIDNo().trim());
                    mPadAccountInfo.setAddress(mDeviceLib.getAddress().trim());
                    mPadAccountInfo.setPicAvatarPath(AppFileOperateHelper.saveBitmap(mDeviceLib.getBmpfile(), "idCard.jpg"));

                    // View.post queues the login call on the UI thread's message queue, and the
                    // lambda reads the ID number from the device again when it runs.
                    mRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            mViewModel.LoginByIDCard(mDeviceLib.getIDNo());
                        }
                    });
                } else {
                    mHandlerComponent.startDelay(800);
                }
            }
        });
        // Registered with the fragment lifecycle so the component receives its lifecycle events.
        lifecycle.addObserver(mHandlerComponent);

        // An empty token sends the data read from the card to step 2, while a token sends the
        // account the view model returned. Both branches use the same job bean.
        mViewModel.getPadAccountInfoLiveData().observe(this, new Observer<PadAccountInfo>() {
            @Override
            public void onChanged(PadAccountInfo padAccountInfo) {
                if (AppTextHelper.isEmpty(padAccountInfo.getToken())) {
                    //未注册
                    PadRegisterStep2Activity.show(mFragment, mPadAccountInfo, mJobDetailBean);

                } else {
                    //已注册
                    PadRegisterStep2Activity.show(mFragment, padAccountInfo, mJobDetailBean);
                }

                // Both outcomes remove this screen, so returning from step 2 does not land back on
                // the scan screen.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobDetailBean = (JobDetailBean) arguments.getSerializable(PadRegisterStep1Activity.ARGUMENT_CLASS_JOBDETAIL);
        // Three independent checks. A type matching none of them leaves the label text from the
        // layout.
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.APPLYJOB) {
            mTvStep3.setText("投递简历");
        }
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.IM) {
            mTvStep3.setText("视频面试");
        }
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.PHONE) {
            mTvStep3.setText("企业电话");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mDeviceLib = new DeviceLib(App.getContext(), new DeviceStatusCallback() {
            @Override
            public void UsbAttach() {

            }

            @Override
            public void UsbDeAttach() {

            }
        });
        mDeviceLib.openDevice(101);

        // Arms the first poll. Later polls are scheduled only from the handler's retry branch.
        mHandlerComponent.startDelay(800);
    }

    @Override
    public void onDestroy() {
        // Covers a destroy that happens before initData created the device.
        if (mDeviceLib != null) {
            mDeviceLib.closeDevice();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pad_register_step1_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }
}
