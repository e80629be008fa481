/*
 * Shows the last registration step for one job: the job card plus either a resume-submission panel
 * or a company phone panel. The JobDetailBean arrives in the argument bundle and is read in
 * initArguments. Its TYPE chooses the panel, and its fields fill the card, the benefit tags and
 * the company logo. Pressing the call button asks the view model for the phone number. The value
 * later arrives on getPhoneLiveData, is DES-decrypted and is shown in a dialog. A LOGOUT event on
 * LiveEventBus closes the host activity.
 */
package bczp.activity.ui.pad.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.AppPadIDCardPhoneDialog;
import bczp.activity.ui.pad.HomePadViewModel;
import bczp.activity.ui.pad.activity.PadRegisterStep3Activity;
import bczp.activity.utils.EncryptUtil;
import bczp.activity.utils.GetKeyValueUtil;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nex3z.flowlayout.FlowLayout;

public class PadRegisterStep3Fragment extends BaseViewModelFragment<HomePadViewModel> {

    @BindView(R.id.ll_action_call_phone)
    RoundTextView mLLActionCallPhone;
    @BindView(R.id.ll_apply_job_wrapper)
    RoundLinearLayout mLLApplyJobWrapper;
    @BindView(R.id.ll_phone_wrapper)
    RoundLinearLayout mLLPhoneWrapper;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_step3)
    TextView mTvStep3;

    /**
     * Set in initArguments and read by the call button's click listener.
     */
    JobDetailBean mJobDetailBean;

    /**
     * The bundle must carry a serialized JobDetailBean under
     * PadRegisterStep3Activity.ARGUMENT_CLASS_JOBDETAIL, or initArguments fails on the null bean.
     */
    public static PadRegisterStep3Fragment newInstance(Bundle bundle) {
        PadRegisterStep3Fragment fragment = new PadRegisterStep3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View title) {
        super.initTitleBar(title);
        // Leaves the title bar text empty; the step label lives in mTvStep3 instead.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the request; the number is delivered through the phone LiveData
                // observed in initLifeCycles.
                mViewModel.getPhone(mJobDetailBean.getEntSn());
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // The bound views and mRoot must already exist here, because this method writes to them
        // directly.
        mJobDetailBean = (JobDetailBean) bundle.getSerializable(PadRegisterStep3Activity.ARGUMENT_CLASS_JOBDETAIL);
        // The two checks are independent. A type that is neither APPLYJOB nor PHONE leaves both
        // panels at their layout visibility and mTvStep3 unchanged.
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.APPLYJOB) {
            mLLApplyJobWrapper.setVisibility(View.VISIBLE);
            mTvStep3.setText("投递简历");
        }
        if (mJobDetailBean.getTYPE() == JobDetailBean.TYPE.PHONE) {
            mTvStep3.setText("企业电话");
            mLLPhoneWrapper.setVisibility(View.VISIBLE);
            mTvPhone.setText(mJobDetailBean.getContactPhone());
        }

        ((TextView) mRoot.findViewById(R.id.tv_job_name)).setText(mJobDetailBean.getJobName());
        ((TextView) mRoot.findViewById(R.id.tv_company_name)).setText(mJobDetailBean.getEntName());
        ((TextView) mRoot.findViewById(R.id.tv_salary)).setText(mJobDetailBean.getShowMoney());
        FlowLayout flowLayout = ((FlowLayout) mRoot.findViewById(R.id.flow_layout));
        // Clears old tags so that a repeated call does not stack a second set on top of the first.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(mJobDetailBean.getMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            // Medals form a comma-separated list. For example, "a,b,c,d,e" has five entries, so
            // only the first four become tags, followed by a "..." tag.
            String[] flows = mJobDetailBean.getMedals().split(",");
            // Each medal entry is passed through getFuli_fix().getKey before it is shown, so the
            // tags show that lookup's result rather than the raw entry.
            GetKeyValueUtil getKeyValueUtil = new GetKeyValueUtil();
            if (flows.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(getKeyValueUtil.getFuli_fix().getKey(flows[i]), flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else
                for (String f : flows) {
                    flowLayout.addView(generateTagView(getKeyValueUtil.getFuli_fix().getKey(f), flowLayout));
                }
        } else flowLayout.setVisibility(View.GONE);

        ((TextView) mRoot.findViewById(R.id.tv_job_learn_limited)).setText(mJobDetailBean.getEdu());
        ((TextView) mRoot.findViewById(R.id.tv_exper_years)).setText(String.format("%s经验", mJobDetailBean.getExpr()));

        ImageView imageView = ((ImageView) mRoot.findViewById(R.id.iv_company_logo));
        // The placeholder shows while the logo loads or when the logo URL is absent.
        GlideApp.with(getContext()).load(mJobDetailBean.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(imageView);

        ((TextView) mRoot.findViewById(R.id.tv_ent_contact_people)).setText(mJobDetailBean.getContactPeople());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Inflates with flowLayout as the parent so that its layout params apply. attachToRoot is
     * false, so the caller must add the returned view itself.
     */
    protected View generateTagView(String tag, FlowLayout flowLayout) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View tagView = mInflater.inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView tv = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(tag);
        return tagView;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with this fragment as owner stops delivery once the fragment's lifecycle ends.
        LiveEventBus.get("LOGOUT", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getActivity().finish();
            }
        });
        mViewModel.getPhoneLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppPadIDCardPhoneDialog dialog = new AppPadIDCardPhoneDialog(getActivity());
                // The view model delivers the phone DES-encrypted, so it is decrypted before being
                // placed in the dialog.
                dialog.setPhone(EncryptUtil.decryptDES(s));
                dialog.show();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        // Layout that must contain every @BindView id above plus the card ids looked up in
        // initArguments.
        return R.layout.pad_register_step3_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }
}
