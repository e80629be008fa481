/*
 * Runs the payment page for an internal-referral order. The user picks one job-type tag, one or
 * more work-place tags, an approved resume, a product tile and a pay method. The view model feeds
 * job, place, product, resume and order data through LiveData observed in initLifeCycles, and
 * getContentData starts the loads. The picks are kept in fields and in the product adapter's
 * selection, and onViewClicked checks them before posting the order. The order LiveData then hands
 * the confirm data to AppPayManager, whose callback opens the success screen and closes the
 * activity only when payment succeeds.
 */
package bczp.activity.ui.personal.internalrefer.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferPaySuccessActivity;
import bczp.activity.ui.personal.internalrefer.adapter.InnerReferProductAdapter;
import bczp.activity.ui.personal.internalrefer.data.InnerReferData;
import bczp.activity.ui.personal.internalrefer.data.InnerReferProductData;
import bczp.activity.ui.personal.internalrefer.viewmodel.InnerReferViewModel;
import bczp.activity.ui.personal.jobutils.adapter.ResumeListAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.utils.AppPayManager;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.ConstraintRadioGroup;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.ExpandableLinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InnerReferPayFragment extends BaseDetailFragment<InnerReferViewModel> {

    @BindView(R.id.tv_introversion_pick_resume)
    DrawableStateTextView mTvIntroversionPickResume;
    @BindView(R.id.rv_resume_list)
    RecyclerView mRvResumeList;
    @BindView(R.id.ll_expand_content)
    ExpandableLinearLayout mLlExpandContent;
    @BindView(R.id.rv_product_list)
    RecyclerView mRvProductList;
    @BindView(R.id.rg_pay_type_group)
    ConstraintRadioGroup mRgPayTypeGroup;
    @BindView(R.id.tv_inner_refer_amount)
    TextView mTvInnerReferAmount;
    @BindView(R.id.flow_work_type)
    FlowLayout mFlowWorkType;
    @BindView(R.id.flow_work_address)
    FlowLayout mFlowWorkAddress;

    /**
     * Built in initView; the pick-resume click reads its data to decide between reloading and
     * expanding the list.
     */
    ResumeListAdapter mResumeListAdapter;
    @BindView(R.id.textView21)
    TextView mTextView21;

    /**
     * Set only by the resume click listener, and only for a resume whose getShowMgtSn() is 2;
     * while it stays null, pay confirm is refused.
     */
    private Resume mCurrentResume;

    InnerReferProductAdapter mProductAdapter;

    /**
     * Keeps this value until a pay-type radio item is clicked; a checkId other than the three
     * handled leaves it unchanged.
     */
    private AppPayManager.PayType mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
    private AppPayManager mAppPayManager;
    /**
     * Job tags act as a single choice; the click listener walks this list to highlight one tag and
     * dim the rest.
     */
    private List<RoundTextView> mJobTagViews = new ArrayList<>();
    /**
     * Address tags act as multiple choice; each view's Boolean tag marks whether it is selected.
     */
    private List<RoundTextView> mAddressTagViews = new ArrayList<>();
    private InnerReferData mInnerReferData;
    /**
     * Text of the highlighted job tag; reset to empty when new referral data arrives, then set
     * again by the auto-click on the first tag.
     */
    private String mReferJob;
    /**
     * Comma-joined texts of the selected address tags in list order, for example "B,C"; empty when
     * none is selected, which blocks pay confirm.
     */
    private String mReferAddress;

    /**
     * The arguments bundle is empty; the page's data comes from the view model, not from
     * arguments.
     */
    public static InnerReferPayFragment newInstance() {
        Bundle args = new Bundle();
        InnerReferPayFragment fragment = new InnerReferPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.inner_refer_pay_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("");

        mResumeListAdapter = new ResumeListAdapter();
        mRvResumeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvResumeList.setAdapter(mResumeListAdapter);
        mResumeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Resume resume = mResumeListAdapter.getItem(position);
                // A resume whose getShowMgtSn() is not 2 shows a toast and returns, so the earlier
                // selection stays in place.
                if (resume.getShowMgtSn() != 2) {
                    AppToastHelper.show("该简历未通过审核，请选择其他简历");
                    return;
                }
                mCurrentResume = resume;
                mResumeListAdapter.setSelectedResume(mCurrentResume);
                mTvIntroversionPickResume.setText(mCurrentResume.getTitle()
                        + "(" + mCurrentResume.getJobKind() + ")");
                // Collapses the resume list once a pick is made; the expand listener then switches
                // the arrow back to the down drawable.
                mLlExpandContent.shrink();
                // The hint view shows when the resume's total mark is below 80, so 79 shows it and
                // 80 hides it.
                mTextView21.setVisibility(mCurrentResume.getTotalMark() < 80 ? View.VISIBLE : View.GONE);
            }
        });

        mProductAdapter = new InnerReferProductAdapter();
        // Three columns; the spacing decorator is given the same span count of 3 so it can place a
        // 10 dp gap between columns.
        mRvProductList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvProductList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 10), 3));
        mRvProductList.setAdapter(mProductAdapter);

        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InnerReferProductData item = mProductAdapter.getItem(position);
                mProductAdapter.setSelectProduct(item);
                // The price label always follows the selected product, shown as "￥" followed by
                // its money value.
                mTvInnerReferAmount.setText("￥" + item.getMoney());
            }
        });

        mLlExpandContent.setExpandListener(new ExpandableLinearLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean expand) {
                // The arrow drawable follows the expanded state, pointing up when the list is open
                // and down when it is closed.
                mTvIntroversionPickResume.setRightDrawable(mContentRootView.getResources()
                        .getDrawable(expand ? R.drawable.ic_entdetail_look_more_up : R.drawable.ic_entdetail_look_more_down));
            }
        });

        mRgPayTypeGroup.setItemCheckListener(new ConstraintRadioGroup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int checkId) {
                switch (checkId) {
                    case R.id.tv_ali_pay:
                        mPayType = AppPayManager.PayType.ALIPAY;
                        break;
                    case R.id.tv_ali_pay_credit:
                        mPayType = AppPayManager.PayType.ALIPAY_CREDIT;
                        break;
                    case R.id.tv_wx_pay:
                        mPayType = AppPayManager.PayType.WXPAY;
                        break;
                }
            }
        });
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getInnerReferDataLiveData().observe(this, new Observer<InnerReferData>() {
            @Override
            public void onChanged(InnerReferData innerReferData) {

                // Selections and tag views are cleared before the tags are rebuilt, so no pick
                // from earlier data carries over. Clearing the lists also resets their sizes to
                // zero, which lets each generator auto-select its first new tag.
                mInnerReferData = innerReferData;
                mJobTagViews.clear();
                mAddressTagViews.clear();
                mReferJob = "";
                mReferAddress = "";
                mFlowWorkType.removeAllViews();
                mFlowWorkAddress.removeAllViews();
                if (!AppCollectionHelper.isEmpty(innerReferData.getJobCategory())) {
                    for (String job : innerReferData.getJobCategory()) {
                        mFlowWorkType.addView(generateJobTagView(job));
                    }
                }

                if (!AppCollectionHelper.isEmpty(innerReferData.getWorkPlace())) {
                    for (String address : innerReferData.getWorkPlace()) {
                        mFlowWorkAddress.addView(generateAddressTagView(address));
                    }
                }
            }
        });

        mViewModel.getInnerReferProductLiveData().observe(this, new Observer<ArrayList<InnerReferProductData>>() {
            @Override
            public void onChanged(ArrayList<InnerReferProductData> innerReferProductData) {
                // New data is set before the empty check, so an empty list still clears the grid.
                mProductAdapter.setNewData(innerReferProductData);
                if (AppCollectionHelper.isEmpty(innerReferProductData)) return;
                // The default is the first product whose card count is 3, and otherwise the first
                // item: counts [1,3,5] select the second product, and [1,2] select the first.
                InnerReferProductData defaultProd = innerReferProductData.get(0);
                for (InnerReferProductData productData : innerReferProductData) {
                    if (productData.getCardCount() == 3) {
                        defaultProd = productData;
                        break;
                    }
                }
                mProductAdapter.setSelectProduct(defaultProd);
                mTvInnerReferAmount.setText("￥" + defaultProd.getMoney());
            }
        });

        mViewModel.getResumeListLiveData().observe(this, new Observer<ArrayList<Resume>>() {
            @Override
            public void onChanged(ArrayList<Resume> resumes) {
                mResumeListAdapter.setNewData(resumes);
            }
        });

        mViewModel.getOrderLiveData().observe(this, new Observer<ConfirmData>() {
            @Override
            public void onChanged(ConfirmData confirmData) {
                // A confirmed order goes straight to the pay manager, which starts payment with
                // the type chosen when the order was posted.
                mAppPayManager.pay(getActivity(), confirmData);
            }
        });

        // On failure the callback does nothing, so the user stays on this page and can pay again.
        mAppPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean success) {
                if (success) {
                    InnerReferPaySuccessActivity.show(getActivity());
                    getActivity().finish();
                }
            }
        });
        // Registered as a lifecycle observer so the pay manager is told about the fragment's
        // lifecycle events.
        lifecycle.addObserver(mAppPayManager);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadInnerReferInfo();
        mViewModel.loadResumeList();
    }

    @OnClick({R.id.tv_introversion_pick_resume, R.id.tv_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_introversion_pick_resume:
                // While the resume list is empty, a click shows a loading toast and requests the
                // list again instead of expanding an empty panel.
                if (AppCollectionHelper.isEmpty(mResumeListAdapter.getData())) {
                    AppToastHelper.show("加载中");
                    mViewModel.loadResumeList();
                } else {
                    mLlExpandContent.toggle();
                }
                break;
            case R.id.tv_pay_confirm:
                // The checks run in a fixed order (job, then address, then resume), and the first
                // one that fails shows its error and stops.
                if (AppTextHelper.isEmpty(mReferJob)) {
                    AppToastHelper.error("请选择岗位类型");
                    return;
                }
                if (AppTextHelper.isEmpty(mReferAddress)) {
                    AppToastHelper.error("请选择工作地点");
                    return;
                }
                if (mCurrentResume == null) {
                    AppToastHelper.error("请选择简历");
                    return;
                }
                // Sends the address string, job text, resume id, the selected product's sign, the
                // referral data's number and the pay type; the reply comes back through the order
                // LiveData.
                mViewModel.postInnerProductInfo(mReferAddress, mReferJob, mCurrentResume.getResSn(),
                        mProductAdapter.getSelectItem().getSign(), mInnerReferData.getNo(), mPayType);
                break;
        }
    }

    /**
     * Builds a styled, pill-shaped tag for one job type. The view is added to mJobTagViews before
     * the first-tag auto-click because the click listener walks that list to highlight it and set
     * mReferJob. The size check makes only the first tag after a reset select itself.
     */
    protected View generateJobTagView(String jobTag) {
        RoundTextView tagTextView = new RoundTextView(getContext());
        tagTextView.setPadding(UIHelper.dpToPx(getContext(), 12),
                UIHelper.dpToPx(getContext(), 6),
                UIHelper.dpToPx(getContext(), 12),
                UIHelper.dpToPx(getContext(), 6));
        tagTextView.setTextColor(Color.parseColor("#999999"));
        tagTextView.setTextSize(12);
        tagTextView.getDelegate().setIsRadiusHalfHeight(true);
        tagTextView.getDelegate().setStrokeColor(Color.parseColor("#EEEEEE"));
        tagTextView.getDelegate().setStrokeWidth(UIHelper.dpToPx(getContext(), .3));
        tagTextView.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        tagTextView.setText(jobTag);
        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (RoundTextView textView : mJobTagViews) {
                    if (view == textView) {
                        textView.setTextColor(Color.parseColor("#5C6BEF"));
                        textView.getDelegate().setStrokeColor(Color.parseColor("#5C6BEF"));
                        mReferJob = textView.getText().toString();
                    } else {
                        textView.setTextColor(Color.parseColor("#999999"));
                        textView.getDelegate().setStrokeColor(Color.parseColor("#EEEEEE"));
                    }
                }
            }
        });
        mJobTagViews.add(tagTextView);
        if (mJobTagViews.size() == 1) tagTextView.performClick();
        return tagTextView;
    }

    /**
     * Builds a toggle tag for one work place, with the same style as the job tags. Its Boolean
     * view tag starts as false because the listener casts it without a null check. Each click
     * flips this tag's state, then rebuilds mReferAddress from every selected tag in list order:
     * with tags A, B, C and only B and C selected it becomes "B,C". The first tag after a reset is
     * auto-selected.
     */
    protected View generateAddressTagView(String jobTag) {
        RoundTextView tagTextView = new RoundTextView(getContext());
        tagTextView.setTag(false);
        tagTextView.setPadding(UIHelper.dpToPx(getContext(), 12),
                UIHelper.dpToPx(getContext(), 6),
                UIHelper.dpToPx(getContext(), 12),
                UIHelper.dpToPx(getContext(), 6));
        tagTextView.setTextColor(Color.parseColor("#999999"));
        tagTextView.setTextSize(12);
        tagTextView.getDelegate().setIsRadiusHalfHeight(true);
        tagTextView.getDelegate().setStrokeColor(Color.parseColor("#EEEEEE"));
        tagTextView.getDelegate().setStrokeWidth(UIHelper.dpToPx(getContext(), .3));
        tagTextView.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        tagTextView.setText(jobTag);
        tagTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Boolean) tagTextView.getTag()) {
                    tagTextView.setTextColor(Color.parseColor("#999999"));
                    tagTextView.getDelegate().setStrokeColor(Color.parseColor("#EEEEEE"));
                    tagTextView.setTag(false);
                } else {
                    tagTextView.setTextColor(Color.parseColor("#5C6BEF"));
                    tagTextView.getDelegate().setStrokeColor(Color.parseColor("#5C6BEF"));
                    tagTextView.setTag(true);
                }

                mReferAddress = "";
                for (RoundTextView textView : mAddressTagViews) {
                    if ((Boolean) textView.getTag()) {
                        if (!TextUtils.isEmpty(mReferAddress)) mReferAddress = mReferAddress + ",";
                        mReferAddress = mReferAddress + textView.getText().toString();
                    }
                }
            }
        });
        mAddressTagViews.add(tagTextView);
        if (mAddressTagViews.size() == 1) tagTextView.performClick();
        return tagTextView;
    }
}
