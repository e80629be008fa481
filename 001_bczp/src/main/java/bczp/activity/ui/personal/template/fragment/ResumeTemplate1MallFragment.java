/*
 * Shows the template mall as a two-column staggered grid under a header, and routes the user from
 * a picked template to its preview. getContentData asks for the template state, whose observer
 * either shows the header with a buy action or hides it; onResume reloads the template list each
 * time the page comes back. Picking a template opens the preview at once when a resume number came
 * in the arguments, otherwise the view model first fetches a resume and its observer opens the
 * preview. Tapping the header loads products for a pay dialog, whose success reloads the list and
 * opens the success page.
 */
package bczp.activity.ui.personal.template.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MyListActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1PreviewActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplatePaySuccessActivity;
import bczp.activity.ui.personal.template.adapter.ResumeTemplate1MallAdapter;
import bczp.activity.ui.personal.template.bean.Template1Product;
import bczp.activity.ui.personal.template.viewmodel.Template1ViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.view.AppProductPayDialog;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ResumeTemplate1MallFragment extends BaseRvListNoRefreshAndMoreFragment<Template1ViewModel> {

    public static ResumeTemplate1MallFragment newInstance(Bundle bundle) {
        ResumeTemplate1MallFragment fragment = new ResumeTemplate1MallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resume number from the arguments; it decides how an item tap reaches the preview and is also
     * passed to the my-templates list.
     */
    String resumeSn;

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_with_icon_full;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        ImageView rightBtn1 = view.findViewById(R.id.iv_activity_right_btn1);
        rightBtn1.setImageResource(R.drawable.ic_template_mine);
        rightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current resumeSn, which is null when the argument was absent.
                ResumeTemplate1MyListActivity.show(getContext(), resumeSn);
            }
        });
    }

    /**
     * Kept as a field because, when no resume number is known, the preview opens later from the
     * resume observer and still needs the tapped template.
     */
    Template1Product selectTemplate;
    private View mHeaderView;

    @Override
    protected void initView() {
        super.initView();
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.resume_template1_mall_header, null);
        mRecyclerView.setBackgroundColor(Color.parseColor("#F4F5F9"));
        // Two spans laid out vertically, since orientation 1 is
        // StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mBaseAdapter.setHeaderViewAsFlow(false);
        // The header is added once here; its visibility and click action are set later by the
        // template-state observer.
        mBaseAdapter.addHeaderView(mHeaderView);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTemplate = (Template1Product) mBaseAdapter.getItem(position);
                if (!TextUtils.isEmpty(resumeSn)) {
                    ResumeTemplate1PreviewActivity.show(getContext(), selectTemplate, resumeSn);
                } else {
                    // No resume number yet, so a resume is fetched first and the preview opens in
                    // the getResumePreviewLiveData observer.
                    mViewModel.getResumeForPreview();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        resumeSn = bundle.getString("resume_sn");
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeTemplate1MallAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle fragmentLifecycle) {
        super.initLifeCycles(fragmentLifecycle);

        mViewModel.getTemplateLiveData().observe(this, new Observer<List<Template1Product>>() {
            @Override
            public void onChanged(List<Template1Product> template1Products) {
                mBaseAdapter.setNewData(template1Products);
            }
        });

        mViewModel.getResumePreviewLiveData().observe(this, new Observer<MyResumeItem>() {
            @Override
            public void onChanged(MyResumeItem myResumeItem) {
                // Uses the template stored by the last item tap, pairing it with the number of the
                // resume just fetched.
                ResumeTemplate1PreviewActivity.show(getContext(), selectTemplate, String.valueOf(myResumeItem.getResSn()));
            }
        });

        mViewModel.getYearTemplateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean yearTemplate) {
                // When true the header is hidden and its click removed; otherwise it is shown and
                // a tap starts loading products for purchase.
                if (yearTemplate) {
                    mHeaderView.setOnClickListener(null);
                    mHeaderView.setVisibility(View.GONE);
                } else {
                    mHeaderView.setVisibility(View.VISIBLE);
                    mHeaderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.getTemplateProductData();
                        }
                    });
                }
            }
        });

        mViewModel.getTemplateProductLiveData().observe(this, new Observer<List<AppProduct>>() {
            @Override
            public void onChanged(List<AppProduct> products) {
                // A new pay dialog is built and shown every time a product list is emitted.
                AppProductPayDialog dialog = new AppProductPayDialog();
                dialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean paySuccess, String message) {
                        if (paySuccess) {
                            // After a successful payment the list is reloaded and the header click
                            // detached so the purchase cannot be started again from it; a failed
                            // payment changes nothing here.
                            mViewModel.getTemplateData();
                            mHeaderView.setOnClickListener(null);
                            ResumeTemplatePaySuccessActivity.show(getActivity(), message);
                        }
                    }
                });
                dialog.setData(products);
                dialog.show(getChildFragmentManager(), "AppProductPayDialog");
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the template state that decides whether the header is shown.
        mViewModel.getTemplateState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the template list on every resume, including returns from the preview and
        // payment pages.
        mViewModel.getTemplateData();
    }
}
