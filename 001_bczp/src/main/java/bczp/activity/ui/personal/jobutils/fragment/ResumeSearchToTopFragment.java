/*
 * Shows the resume top-placement purchase page. It lists the products horizontally, remembers
 * which one is selected, and opens a pay dialog for the "resume_on_top" product list.
 * getContentData fires three ResumeManageViewModel requests: remaining days, products and
 * comments. Each result comes back through its own LiveData observer registered in initLifeCycles,
 * so responses can land in any order. A HandlerComponent timer repeatedly clicks the status view.
 * Only while the remaining day count is "0" does that click have a listener, which shows a toast
 * built from a random name and a random minute. mPosition links the product list, the item click
 * handler and the pay dialog's preselection.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.ZhiDingInfoBean;
import bczp.activity.ui.personal.resume.adapter.ResumeSearchToTopCommentAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeToTopAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeSearchTotopComment;
import bczp.activity.ui.personal.resume.bean.ResumeToTopProduct;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseShadeActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppStatusView;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Random;

public class ResumeSearchToTopFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.tvLeftDay)
    TextView tvLeftDay;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.ll_action_pay)
    TextView mLLActionPay;
    @BindView(R.id.rv_list2)
    RecyclerView mRvList2;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.tv_service_tip)
    TextView mTvServiceTip;

    @BindView(R.id.statusbar_view)
    AppStatusView mAppStatusView;

    /**
     * Timer created in initLifeCycles. It is also registered as a lifecycle observer, so its
     * callbacks follow the fragment's lifecycle.
     */
    HandlerComponent mHanderComponent;

    /**
     * Adapter for the second, horizontal comment list. It starts with null data and is filled by
     * the comment observer.
     */
    private ResumeSearchToTopCommentAdapter mResumeSearchToTopCommentAdapter;

    public static ResumeSearchToTopFragment newInstance() {
        Bundle args = new Bundle();
        ResumeSearchToTopFragment fragment = new ResumeSearchToTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_search_totop_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * mRecyclerView and mBaseAdapter come from the base list fragment. The casts to
     * ResumeToTopAdapter below rely on mBaseAdapter being the adapter that getListAdapter returns.
     */
    @Override
    protected void initView() {
        super.initView();

        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        {
            // Makes the agreement title inside the protocol text an orange, non-underlined link
            // that opens the agreement page in the in-app web view. LinkMovementMethod is needed
            // for the ClickableSpan to receive taps.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mTvProtocol.getText().toString());
            SpanableHelper.setKeyWordClickable(spannableString, "《简历置顶服务协议》", Color.parseColor("#FFB400"), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl("http://about.recruit.example/UArticle/index.aspx?id=15");
                    AppShareWebViewActivity.show(getActivity(), params);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            });
            mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            mTvProtocol.setText(spannableString);
        }

        {
            // Applies the same clickable agreement keyword to the service tip text, which shows
            // the same link.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mTvServiceTip.getText().toString());
            SpanableHelper.setKeyWordClickable(spannableString, "《简历置顶服务协议》", Color.parseColor("#FFB400"), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl("http://about.recruit.example/UArticle/index.aspx?id=15");
                    AppShareWebViewActivity.show(getActivity(), params);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            });
            mTvServiceTip.setMovementMethod(LinkMovementMethod.getInstance());
            mTvServiceTip.setText(spannableString);
        }

        // The product list scrolls horizontally. Nested scrolling is off and focus in touch mode
        // is disabled, so the list does not take scroll or focus from the surrounding page.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        // The spacing values are converted from dp to px so the gaps scale with screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(true, UIHelper.dpToPx(getContext(), 19), UIHelper.dpToPx(getContext(), 19), UIHelper.dpToPx(getContext(), 12)));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the tapped index lets the pay dialog later preselect the same entry from
                // the product list it receives.
                mPosition = position;
                ResumeToTopProduct.DatasBean datasBean = (ResumeToTopProduct.DatasBean) adapter.getData().get(position);
                ((ResumeToTopAdapter) mBaseAdapter).setDatasBean(datasBean);
                // The whole list is redrawn so the old item loses its selected look and the new
                // one gains it. The pay button then shows the new price.
                mBaseAdapter.notifyDataSetChanged();
                mLLActionPay.setText("立即支付￥" + datasBean.getMoney());
            }
        });

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseShadeActivity.show(getActivity(), R.layout.resume_search_totop_help);
            }
        });

        mLLActionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products are requested only once the top-placement list has loaded. With an
                // empty list the tap does nothing. The result opens the pay dialog via the
                // getAppProductsLiveData observer.
                if (!AppCollectionHelper.isEmpty(mBaseAdapter.getData())) {
                    mViewModel.getProductList("resume_on_top");
                }

            }
        });

        mRvList2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvList2.setNestedScrollingEnabled(false);
        mRvList2.setFocusableInTouchMode(false);
        mRvList2.requestFocus();
        mRvList2.addItemDecoration(new RvItemDecoration(true, UIHelper.dpToPx(getContext(), 19), UIHelper.dpToPx(getContext(), 19), UIHelper.dpToPx(getContext(), 12)));
        mResumeSearchToTopCommentAdapter = new ResumeSearchToTopCommentAdapter(null);
        mRvList2.setAdapter(mResumeSearchToTopCommentAdapter);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeToTopAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The first message arrives after 5000 ms. Each message reschedules the timer with 10000
        // ms, so the status view is clicked again about every ten seconds after that.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                // performClick runs whatever listener the day-count observer last set. When that
                // listener is null, the click has no effect.
                mAppStatusView.performClick();
                mHanderComponent.startDelay(10000);
            }
        });
        lifecycle.addObserver(mHanderComponent);
        mHanderComponent.startDelay(5000);

        mViewModel.getResumeToTopLiveData().observe(this, new Observer<ZhiDingInfoBean>() {
            @Override
            public void onChanged(ZhiDingInfoBean zhiDingInfoBean) {
                // DayLeft is compared as the string "0". With a zero count, taps show a toast
                // built from a random entry of SpanableHelper.NAME and a random minute from 0 to
                // 59. For any other value the listener is removed.
                if ("0".equals(zhiDingInfoBean.DayLeft)) {
                    mAppStatusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int num = new Random().nextInt(SpanableHelper.NAME.length);
                            String name = SpanableHelper.NAME[num];
                            AppToastHelper.tip(String.format("%s分钟前,%s**购买了简历置顶", String.valueOf(new Random().nextInt(60)), name));
                        }
                    });
                } else {
                    mAppStatusView.setOnClickListener(null);
                }
                // The day count is inserted into the label and highlighted orange by
                // SpanableHelper.
                tvLeftDay.setText(SpanableHelper.setOrangeKeyWord(String.format("简历置顶置剩余 %s 天", zhiDingInfoBean.DayLeft), zhiDingInfoBean.DayLeft));
            }
        });

        mViewModel.getZhiDingsLiveData().observe(this, new Observer<ResumeToTopProduct>() {
            @Override
            public void onChanged(ResumeToTopProduct resumeToTopProduct) {
                ((ResumeToTopAdapter) mBaseAdapter).setDatasBean(resumeToTopProduct.getDatas().get(0));
                // A fresh product list resets the selection to its first entry. This keeps
                // mPosition, the adapter's selected item and the pay button price in agreement.
                mPosition = 0;
                mLLActionPay.setText("立即支付￥" + resumeToTopProduct.getDatas().get(0).getMoney());
                mBaseAdapter.setNewData(resumeToTopProduct.getDatas());
            }
        });

        // Each product list delivered opens a new pay dialog with all products.
        mViewModel.getAppProductsLiveData().observe(this, new Observer<ArrayList<AppProduct>>() {
            @Override
            public void onChanged(ArrayList<AppProduct> appProducts) {
                AppProductPayDialog appProductPayDialog = new AppProductPayDialog();
                appProductPayDialog.setData(appProducts);
                // mPosition indexes this list even though it was chosen in the top-placement list.
                // If this list has no entry at that index, the exception is caught and the dialog
                // opens without a preselected product.
                try {
                    appProductPayDialog.setSelectData(appProducts.get(mPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                appProductPayDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean isBuyByPoint, String productId) {
                        // After a successful payment the page is refreshed. The payment mode and
                        // productId are not used.
                        getRefreshContent();
                    }
                });
                appProductPayDialog.show(getChildFragmentManager(), ResumeSearchToTopFragment.class.getCanonicalName());
            }
        });

        mViewModel.getResumeSearchTotopCommentLiveData().observe(this, new Observer<ArrayList<ResumeSearchTotopComment>>() {
            @Override
            public void onChanged(ArrayList<ResumeSearchTotopComment> resumeSearchTotopComments) {
                mResumeSearchToTopCommentAdapter.setNewData(resumeSearchTotopComments);
            }
        });
    }

    /**
     * The three requests run independently, and their results update the day label, the product
     * list and the comment list through their observers.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getResumeToTop();
        mViewModel.getResumeToTopProducts();
        mViewModel.getComment();
    }

    /**
     * Index of the selected product. It starts at 0, is set by item taps and the product observer,
     * and is read when the pay dialog opens.
     */
    int mPosition = 0;
}
