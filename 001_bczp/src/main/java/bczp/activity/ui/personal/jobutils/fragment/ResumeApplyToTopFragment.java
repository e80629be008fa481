/*
 * Shows how many uses of a paid delivery privilege remain and lists the products that buy more.
 * getContentData asks ResumeManageViewModel for the count and the products, and the LiveData
 * observers registered in initLifeCycles write the count into tvLeftDay and load the products into
 * ResumeApplyTopAdapter. Row taps move the selection held in mPosition. The pay button opens
 * AppProductPayDialog with the list and the selected product. A HandlerComponent clicks the status
 * view on a timer, and that click toasts a purchase notice only while the count is zero or below.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.adapter.ResumeApplyTopAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseShadeActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppStatusView;
import cn.cytaria.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.Random;

public class ResumeApplyToTopFragment extends BaseRvListNoRefreshAndMoreFragment< ResumeManageViewModel> {

    @BindView(R.id.tvLeftDay)
    TextView tvLeftDay;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_service_tip)
    TextView mTvServiceTip;
    @BindView(R.id.ll_action_pay)
    RoundGradientLayout mLLActionPay;
    @BindView(R.id.ll_product_content)
    RoundLinearLayout mLLProductContent;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.statusbar_view)
    AppStatusView mAppStatusView;

    /**
     * Timer that drives the periodic status-view clicks. It is created and first started in
     * initLifeCycles, then rescheduled from its own message handler.
     */
    HandlerComponent mHanderComponent;

    /**
     * The latest product list from the view model. It stays null until the first list arrives and
     * is handed whole to the pay dialog.
     */
    ArrayList<AppProduct> mAppProducts;

    /**
     * Index into mAppProducts of the selected product. Row taps set it, every new list resets it
     * to 0, and the pay button reads it.
     */
    int mPosition = 0;

    public static ResumeApplyToTopFragment newInstance() {
        Bundle args = new Bundle();
        ResumeApplyToTopFragment fragment = new ResumeApplyToTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initTitleBar(View me) {
        super.initTitleBar(me);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_apply_totop_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Rebuilds the protocol text so the bracketed agreement title becomes a #FFB400 link that
        // opens the agreement page in AppShareWebViewActivity.
        SpannableStringBuilder mSSB = new SpannableStringBuilder(mTvProtocol.getText().toString());
        SpanableHelper.setKeyWordClickable(mSSB, "《投递特权服务协议》", Color.parseColor("#FFB400"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams mParams = new AppWebViewParams();
                mParams.setJumpUrl("http://about.example/UArticle/index.aspx?id=14");
                AppShareWebViewActivity.show(getActivity(), mParams);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProtocol.setText(mSSB);


        // The same keyword link, pointing at the same page, added to the service tip text.
        SpannableStringBuilder mTipSSB = new SpannableStringBuilder(mTvServiceTip.getText().toString());
        SpanableHelper.setKeyWordClickable(mTipSSB, "《投递特权服务协议》", Color.parseColor("#FFB400"), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppWebViewParams mParams = new AppWebViewParams();
                mParams.setJumpUrl("http://about.example/UArticle/index.aspx?id=14");
                AppShareWebViewActivity.show(getActivity(), mParams);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        });
        mTvServiceTip.setMovementMethod(LinkMovementMethod.getInstance());
        mTvServiceTip.setText(mTipSSB);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the row index for the pay button and gives the clicked product to the
                // adapter as the selection. It then rebinds every row against the new choice.
                mPosition = position;
                ((ResumeApplyTopAdapter) mBaseAdapter).setAppProduct((AppProduct) adapter.getData().get(position));
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseShadeActivity.show(getActivity(), R.layout.resume_apply_totop_help);
            }
        });

        mLLActionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppProductPayDialog mPayDialog = new AppProductPayDialog();
                mPayDialog.setData(mAppProducts);
                // If mAppProducts is still null or mPosition is out of range, the exception is
                // only printed, and the dialog opens without setSelectData having been called.
                try {
                    mPayDialog.setSelectData(mAppProducts.get(mPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean isSuccess, String resultInfo) {
                        // Runs getRefreshContent on every callback, whatever isSuccess and
                        // resultInfo hold.
                        getRefreshContent();
                    }
                });
                mPayDialog.show(getChildFragmentManager(), ResumeApplyToTopFragment.class.getCanonicalName());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The casts to ResumeApplyTopAdapter in the row-click handler and the products observer
        // rely on this returning that type.
        return new ResumeApplyTopAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each message clicks the status view and reschedules itself 10 seconds later. The first
        // message comes 5 seconds after setup, so clicks fall at 5 s, 15 s, 25 s and onward.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                mAppStatusView.performClick();
                mHanderComponent.startDelay(10 * 1000);
            }
        });

        lifecycle.addObserver(mHanderComponent);
        mHanderComponent.startDelay(5 * 1000);

        mViewModel.getApplyToTopLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A positive count removes the listener, which makes the timed performClick do
                // nothing. The count is shown with its number in orange: a count of 3 gives the
                // text with "3" highlighted.
                if (integer > 0) {
                    mAppStatusView.setOnClickListener(null);
                    tvLeftDay.setText(SpanableHelper.setOrangeKeyWord(String.format("投递特权剩余 %s 次", integer), String.valueOf(integer)));
                } else {
                    // At zero or below the listener is installed. Each timed click then picks a
                    // random name from SpanableHelper.NAME and a minute value from 0 to 59 and
                    // toasts them as a purchase notice, leaving tvLeftDay unchanged.
                    mAppStatusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String strName = SpanableHelper.NAME[(new Random()).nextInt(SpanableHelper.NAME.length)];
                            AppToastHelper.tip(String.format("%s分钟前,%s**购买了投递特权", String.valueOf((new Random()).nextInt(60)), strName));
                        }
                    });
                }
            }
        });

        mViewModel.getApplyTopProductsLiveData().observe(this, new Observer<ArrayList<AppProduct>>() {
            @Override
            public void onChanged(ArrayList<AppProduct> appProducts) {
                // A new list resets the selection to its first product, both in the adapter and in
                // mPosition, before the rows are replaced.
                mAppProducts = appProducts;
                ((ResumeApplyTopAdapter) mBaseAdapter).setAppProduct(appProducts.get(0));
                mPosition = 0;
                mBaseAdapter.setNewData(appProducts);
            }
        });
    }

    @Override
    protected void getContentData() {
        // Both requests are answered through the LiveData observed in initLifeCycles, not returned
        // here.
        super.getContentData();

        mViewModel.getApplyOnTopCount();
        mViewModel.getApplyOnTopProduct();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
