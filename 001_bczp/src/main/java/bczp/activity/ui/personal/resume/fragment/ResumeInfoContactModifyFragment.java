/*
 * Edits the contact part of a resume passed in as a Serializable argument: mobile phone, landline,
 * email, address, QQ and website. Each row opens its own editor screen under a distinct request
 * code. onActivityResult writes the returned value into the shared Resume object and into that
 * row's view. The title bar's right button checks the shown mobile, email and address values, then
 * asks the view model to save the Resume. When the view model's state LiveData reports true, a
 * change event is posted and the host activity finishes with RESULT_OK.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactMobilePhoneModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class ResumeInfoContactModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    /**
     * Request codes 1 to 6 tell onActivityResult which editor returned; they must stay distinct,
     * because each branch there is chosen by equality alone.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_MOBILE_PHONE_MODIFY = 1;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_PHONE_MODIFY        = 2;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_EMAIL_MODIFY        = 3;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_ADDRESS_MODIFY      = 4;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_QQ_MODIFY          = 5;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_WEBSITE_MODIFY     = 6;

    /**
     * The mobile row is a plain ConstraintLayout with separate value and verification-state views,
     * while the other rows are AppBlankSpacesView widgets read and written through
     * getTvBlankSpacesValueString and setBlankSpacesValue.
     */
    @BindView ( R.id.ll_contact_mobile_phone )
    ConstraintLayout  mLLMobilePhoneSpacesView;
    @BindView ( R.id.tv_mobile_phone_state )
    RoundTextView     mTvMobilePhoneState;
    @BindView ( R.id.tv_mobile_phone_value )
    TextView          mTvMobilePhoneValue;
    @BindView ( R.id.ll_contact_phone )
    AppBlankSpacesView mLLPhoneSpacesView;
    @BindView ( R.id.ll_contact_email )
    AppBlankSpacesView mLLEmailSpacesView;
    @BindView ( R.id.ll_contact_address )
    AppBlankSpacesView mLLAddress;
    @BindView ( R.id.ll_contact_qq )
    AppBlankSpacesView mLLQQ;
    @BindView ( R.id.ll_contact_website )
    AppBlankSpacesView mLLWebSite;

    /**
     * Working copy of the resume. onActivityResult updates it field by field, and the save button
     * sends this same object, so edits reach the view model only when save is pressed.
     */
    Resume mResume;

    /**
     * The bundle must hold the Resume under ResumeInfoContactModifyActivity.ARGUMENT_CLASS_RESUME,
     * because initArguments reads it and initData dereferences it without a null check.
     */
    public static ResumeInfoContactModifyFragment newInstance(Bundle argument) {
        ResumeInfoContactModifyFragment fragment = new ResumeInfoContactModifyFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_contact_fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing key yields null here, and initData would then fail on its first mResume call.
        mResume = ( Resume ) bundle.getSerializable(ResumeInfoContactModifyActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initTitleBar(View mFragment) {
        super.initTitleBar(mFragment);
        mRightTitle.setVisibility(View.VISIBLE);

        // The right title button acts as the save action. Its visibility is switched on just
        // above, because it is otherwise not shown.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation reads the displayed values, not mResume. The address check therefore
                // also passes when the row shows the city-and-town fallback while the resume's own
                // address is still empty. Landline, QQ and website are optional and are not
                // checked.
                if (AppTextHelper.isEmpty(mTvMobilePhoneValue.getText().toString())) {
                    AppToastHelper.error("请输入手机号");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLEmailSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入邮箱");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLAddress.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入联系地址");
                    return;
                }

                // No result is handled here; success arrives through the LiveData observed in
                // initLifeCycles.
                mViewModel.modifyResumeInfoContact(mResume);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with this fragment as lifecycle owner. A false value leaves the screen open
        // with the edits in place. Only true posts ResumeChangeEvent to EventBus subscribers and
        // then returns RESULT_OK to the caller of the host activity.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Each row is filled from mResume first, and then its click listener is attached. The
        // listeners read mResume at click time, so they see any value already returned by an
        // editor.
        mTvMobilePhoneValue.setText(mResume.getMobile());
        mLLMobilePhoneSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mobile editor on the current number; its answer comes back under
                // request code 1 in the extra mobile_phone.
                ResumeInfoContactMobilePhoneModifyActivity.show(ResumeInfoContactModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_MOBILE_PHONE_MODIFY, mResume.getMobile());
            }
        });
        // Verification badge: a checked mobile gets the verified text with primary-color text and
        // stroke; otherwise it gets the unverified text in the second primary color.
        if (mResume.isMobileChecked()) {
            mTvMobilePhoneState.setText("已验证");
            mTvMobilePhoneState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
            mTvMobilePhoneState.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
        }
        else {
            mTvMobilePhoneState.setText("未验证");
            mTvMobilePhoneState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_second_primary_color));
            mTvMobilePhoneState.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_second_primary_color));
        }

        mLLPhoneSpacesView.setBlankSpacesValue(mResume.getContactPhone());
        mLLPhoneSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh AppBlankSpaces describes the editor. Its label is copied from the row,
                // its starting value comes from mResume rather than the view, and require is false
                // for this optional field.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLPhoneSpacesView.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mResume.getContactPhone());
                appBlankSpaces.setBlankSpacesRequire(false);
                AppBlankSpacesActivity.show(ResumeInfoContactModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_PHONE_MODIFY, appBlankSpaces);
            }
        });
        mLLEmailSpacesView.setBlankSpacesValue(mResume.getEmail());
        mLLEmailSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email sets no require flag, so the editor gets whatever AppBlankSpaces holds by
                // default.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLEmailSpacesView.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mResume.getEmail());
                AppBlankSpacesActivity.show(ResumeInfoContactModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_EMAIL_MODIFY, appBlankSpaces);
            }
        });
        // Fallback when no address is stored: the living city and the town joined with no
        // separator, e.g. city "Shenzhen" and town "Nanshan" show "ShenzhenNanshan".
        if (AppTextHelper.isEmpty(mResume.getAddress())) {
            mLLAddress.setBlankSpacesValue(mResume.getLivinCityStr() + mResume.getTownCn());
        }
        else {
            mLLAddress.setBlankSpacesValue(mResume.getAddress());
        }
        mLLAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLAddress.getTvBlankSpacesNameString());
                // Same fallback as the row display, so the editor opens on exactly the text the
                // row shows.
                if (AppTextHelper.isEmpty(mResume.getAddress())) {
                    appBlankSpaces.setBlankSpacesValue(mResume.getLivinCityStr() + mResume.getTownCn());
                }
                else {
                    appBlankSpaces.setBlankSpacesValue(mResume.getAddress());
                }
                AppBlankSpacesActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_ADDRESS_MODIFY, appBlankSpaces);
            }
        });
        mLLQQ.setBlankSpacesValue(mResume.getContactQq());
        mLLQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                // The QQ label is fixed text rather than read from the row's name view.
                appBlankSpaces.setBlankSpacesName("QQ号码");
                appBlankSpaces.setBlankSpacesValue(mResume.getContactQq());
                appBlankSpaces.setBlankSpacesRequire(false);
                AppBlankSpacesActivity.show(ResumeInfoContactModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_QQ_MODIFY, appBlankSpaces);
            }
        });
        mLLWebSite.setBlankSpacesValue(mResume.getContactHomePage());
        mLLWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLWebSite.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mResume.getContactHomePage());
                appBlankSpaces.setBlankSpacesRequire(false);
                AppBlankSpacesActivity.show(ResumeInfoContactModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_WEBSITE_MODIFY, appBlankSpaces);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors leave both mResume and the views unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_MOBILE_PHONE_MODIFY) {
            // A returned mobile number is shown as verified no matter what the badge said before.
            String value = data.getStringExtra("mobile_phone");
            mResume.setMobile(value);
            mTvMobilePhoneState.setText("已验证");
            mTvMobilePhoneState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
            mTvMobilePhoneState.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
            mTvMobilePhoneValue.setText(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_PHONE_MODIFY) {
            // All the other editors return their text under blank_spaces_value; the request code
            // alone picks which Resume setter and which row receive it.
            String value = data.getStringExtra("blank_spaces_value");
            mResume.setContactPhone(value);
            mLLPhoneSpacesView.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_EMAIL_MODIFY) {
            String value = data.getStringExtra("blank_spaces_value");
            mResume.setEmail(value);
            mLLEmailSpacesView.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_ADDRESS_MODIFY) {
            String value = data.getStringExtra("blank_spaces_value");
            mResume.setAddress(value);
            mLLAddress.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_QQ_MODIFY) {
            String value = data.getStringExtra("blank_spaces_value");
            mResume.setContactQq(value);
            mLLQQ.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_WEBSITE_MODIFY) {
            String value = data.getStringExtra("blank_spaces_value");
            mResume.setContactHomePage(value);
            mLLWebSite.setBlankSpacesValue(value);
        }
    }
}
