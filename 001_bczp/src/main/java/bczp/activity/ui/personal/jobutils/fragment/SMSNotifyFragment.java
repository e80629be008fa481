/*
 * Shows the SMS notification settings screen: the number of messages left, two checkbox toggles, a
 * save button and a buy button. Each onResume asks the view model to fetch the settings, and the
 * LiveData observer swaps the delivered object into mSMSNotify and redraws the count and both
 * checkboxes from it. The checkbox handlers flip flags on that same object, and save sends those
 * two flags to the view model. Because the observer replaces the object wholesale, toggles not yet
 * saved are lost once a refetched value arrives.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;
import bczp.activity.data.bean.SMSNotify;
import bczp.activity.ui.personal.jobutils.SMSNotifyViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseHelperActivity;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class SMSNotifyFragment extends BaseDetailFragment<SMSNotifyViewModel> {

    @BindView(R.id.ll_action_save)
    RoundTextView mLLActionSave;
    @BindView(R.id.ll_action_buy)
    RoundTextView mLLActionBuy;
    @BindView(R.id.tv_sms_notify_number)
    TextView mTvSMSNotifyNumber;
    @BindView(R.id.ll_action_first_select)
    ImageView mLLActionFirstSelect;
    @BindView(R.id.ll_action_second_select)
    ImageView mLLActionSecondSelect;

    /**
     * Placeholder state used until the observer delivers fetched settings. The observer replaces
     * this reference rather than copying into it, so handlers always read whichever instance
     * arrived last.
     */
    SMSNotify mSMSNotify = new SMSNotify();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SMSNotifyFragment newInstance() {
        Bundle args = new Bundle();
        SMSNotifyFragment fragment = new SMSNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return  R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Turns the right-hand title text into a "帮助" (Help) button that opens the helper activity
        // with the sms_notify_shade layout.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("帮助");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseHelperActivity.show(getActivity(),R.layout.sms_notify_shade);
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionFirstSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click inverts the flag and sets the matching image together, so the
                // checkbox always shows what save will send. Nothing is stored until save is
                // pressed.
                if (mSMSNotify.SendInterviewMsm){
                    mLLActionFirstSelect.setImageResource(R.drawable.check_box_unselected);
                    mSMSNotify.SendInterviewMsm = false;
                }else {
                    mLLActionFirstSelect.setImageResource(R.drawable.check_box_selected);
                    mSMSNotify.SendInterviewMsm = true;
                }
            }
        });
        mLLActionSecondSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSMSNotify.SendEntLookMsm){
                    mLLActionSecondSelect.setImageResource(R.drawable.check_box_unselected);
                    mSMSNotify.SendEntLookMsm = false;
                }else {
                    mLLActionSecondSelect.setImageResource(R.drawable.check_box_selected);
                    mSMSNotify.SendEntLookMsm = true;
                }
            }
        });

        mLLActionBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment screen with the PAYTYPE extra "buymsm". When the user comes
                // back, onResume refetches the settings, so the remaining count can change after a
                // purchase.
                Intent intent = new Intent(getActivity(), PayNewActivity.class);
                intent.putExtra("PAYTYPE", "buymsm");
                startActivity(intent);
            }
        });
        mLLActionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused with an error toast ("you have not bought an SMS product yet,
                // so this service can't be changed") while the remaining count is zero. Otherwise
                // only the two flags are sent, never the count.
                if (mSMSNotify.MsmCount==0){
                    AppToastHelper.error("您还没有购买短信产品,暂时不能修改该项服务。");
                }else {
                    mViewModel.saveSMSNotifyInfo(mSMSNotify.SendInterviewMsm,mSMSNotify.SendEntLookMsm);
                }
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle mLifecycle){
        super.initLifeCycles(mLifecycle);
        // Observing with this fragment as lifecycle owner means updates arrive only while it is at
        // least started and stop when it is destroyed.
        mViewModel.getSMSNotifyLiveData().observe(this, new Observer<SMSNotify>() {
            @Override
            public void onChanged(SMSNotify smsNotify) {
                mSMSNotify = smsNotify;
                // Builds the remaining-count label from MsmCount; for example, 5 gives "剩余 : 5条".
                mTvSMSNotifyNumber.setText("剩余 : "+smsNotify.MsmCount+"条");
                if (smsNotify.SendInterviewMsm){
                    mLLActionFirstSelect.setImageResource(R.drawable.check_box_selected);
                }else {
                    mLLActionFirstSelect.setImageResource(R.drawable.check_box_unselected);
                }
                if (smsNotify.SendEntLookMsm){
                    mLLActionSecondSelect.setImageResource(R.drawable.check_box_selected);
                }else {
                    mLLActionSecondSelect.setImageResource(R.drawable.check_box_unselected);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, not just once, so returning from the payment screen or the
        // help screen reloads the count and the flags.
        mViewModel.getSMSNotifyInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.sms_notify_fragment;
    }
}
