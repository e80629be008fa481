/*
 * Purchase screen for the AI writing service. initArguments puts the experience text into the
 * editor and shows its length against 2000. initData calls the view model, and the pay button gets
 * its price label and click handler only when the product live data emits. Paying requires the
 * agreement checkbox. When it is unchecked, a confirm popup offers to tick it and retry. When it
 * is checked, a pay dialog opens for that one product, and a successful in-app payment sets
 * RESULT_OK on the host and finishes it. The agreement phrase in tv_link is made clickable and
 * opens a web view.
 */
package bczp.activity.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.SpanableHelper;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public class AIAnalysisBuyFragment extends BaseDetailFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_action_pay)
    TextView mLLActionPay;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.check_protocol)
    CheckBox mCheckProtocol;
    private Resume.ExperienceListBean mExperienceListBean;
    /**
     * Kept as a field because the same styled text, clickable phrase included, is reused as the
     * message of the agreement popup.
     */
    private SpannableStringBuilder mSpannableStringBuilder;
    @BindView(R.id.edit_content)
    EditText mEditText;
    @BindView(R.id.tv_edit_count)
    TextView mTvEditTextCount;

    public static AIAnalysisBuyFragment newInstance(Bundle bundle) {
        AIAnalysisBuyFragment detailFragment = new AIAnalysisBuyFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Uses AIAnalysisActivity's key, which equals the key AIAnalysisBuyActivity writes;
        // without the bean the next line throws NullPointerException.
        mExperienceListBean = (Resume.ExperienceListBean) bundle.getSerializable(AIAnalysisActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);

        mEditText.setText(mExperienceListBean.getContent());
        // The cursor is clamped to 2000: 2500 characters puts it at 2000, while 300 puts it at the
        // end (300).
        if (mEditText.length() > 2000) {
            mEditText.setSelection(2000);
        } else {
            mEditText.setSelection(mEditText.length());
        }
        // Shows the full text length, e.g. 300 characters displays "300/2000".
        mTvEditTextCount.setText(String.format("%s/2000", mEditText.getText().toString().length()));
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();
        // Until getAIProductLiveData emits, the pay button keeps its layout text and has no click
        // handler.
        mViewModel.getAIAnalysisState();
    }

    @Override
    protected void initView() {
        super.initView();

        // Back closes the host activity only when onTurnBack reports CLOSE; any other answer
        // leaves the screen open.
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        // Built from tv_link's existing text so that the agreement phrase in it can be turned into
        // a clickable span in the primary color.
        mSpannableStringBuilder = new SpannableStringBuilder(mTvLink.getText().toString());
        SpanableHelper.setKeyWordClickable(mSpannableStringBuilder, "《AI帮写服务协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the web view without sharing and with a white title.
                AppWebViewParams params = new AppWebViewParams();
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);

                // Called after the default styling, so the link color stays but the underline is
                // removed.
                ds.setUnderlineText(false);//去掉下划线

            }
        });
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan.
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setText(mSpannableStringBuilder);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getAIProductLiveData().observe(this, new Observer<AppProduct>() {
            @Override
            public void onChanged(AppProduct appProduct) {
                // Label is price and unit after the action text: money 9.9 with unit X shows "立即润色
                // 9.9/X".
                mLLActionPay.setText(String.format("立即润色 %s/%s", appProduct.getMoney(), appProduct.getUnit()));

                // Each emission replaces the handler, so a click always pays for the most recently
                // delivered product.
                mLLActionPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mCheckProtocol.isChecked()) {
                            new XPopup.Builder(getContext()).asConfirm("请阅读并同意", mSpannableStringBuilder, "拒绝", "同意", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Order matters: ticking first makes the repeated pay click
                                    // take the payment branch instead of showing this popup again.
                                    mCheckProtocol.performClick();
                                    mLLActionPay.performClick();
                                }
                            }, new OnCancelListener() {
                                // Declining does nothing; the box stays unticked and no payment
                                // starts.
                                @Override
                                public void onCancel() {
                                }
                            }, false).show();
                        } else {
                            ArrayList<AppProduct> appProductsList = new ArrayList<>();
                            // The pay dialog takes a list, here holding only the one product from
                            // the live data.
                            appProductsList.add(appProduct);
                            AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                            appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                                @Override
                                public void paySuccess(boolean isPayInAppPay, String rechargekey) {
                                    // Only an in-app payment returns RESULT_OK and closes the
                                    // screen; any other success leaves it open.
                                    if (isPayInAppPay) {
                                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                                        getActivity().finish();
                                    }
                                }
                            });
                            appProductPayDialog.setData(appProductsList);
                            // Shown with the child fragment manager, so the dialog belongs to this
                            // fragment.
                            appProductPayDialog.show(getChildFragmentManager(), "AppProductPayDialog");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ai_analysis_buy_fragment;
    }
}
