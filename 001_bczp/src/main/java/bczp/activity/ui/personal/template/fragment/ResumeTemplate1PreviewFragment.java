/*
 * Shows one resume template in detail: its name, download count, prices and purchase mark, a web
 * preview of a chosen resume rendered with it, and a horizontal strip of templates to switch
 * between. The starting template and resume id come from the arguments. initLifeCycles creates the
 * view model and observes the template list and the resume list, and initData requests the
 * templates and loads the first preview. Picking a thumbnail or another resume rebuilds the
 * RESUME_PREVIEW URL from resumeSn and the product id and reloads the web view. The action button
 * either exports a bought template or opens a payment dialog.
 */
package bczp.activity.ui.personal.template.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.resume.view.ResumeListDialog;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1ExportActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MyListActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplatePaySuccessActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplateProtocolActivity;
import bczp.activity.ui.personal.template.adapter.ResumeTemplate1ThumbAdapter;
import bczp.activity.ui.personal.template.bean.Template1Product;
import bczp.activity.ui.personal.template.view.ResumeTemplateExportDialog;
import bczp.activity.ui.personal.template.viewmodel.Template1ViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.view.AppProductPayDialog;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeTemplate1PreviewFragment extends BaseWebViewFragment2 {
    /**
     * Thumbnail adapter. The item passed to setSelectData decides what getSelectedIndex returns
     * when the list reloads.
     */
    ResumeTemplate1ThumbAdapter mBaseAdapter;
    /**
     * Created in initLifeCycles, so initData and the click handlers depend on that method having
     * run first.
     */
    Template1ViewModel mViewModel;
    /**
     * Resume id used in every preview URL and export request; replaced when the user picks another
     * resume.
     */
    String resumeSn;    //简历id
    @BindView(R.id.ivPurchased)
    ImageView ivPurchased;  //是否购买
    @BindView(R.id.tvName)
    TextView tvName;    //模版名称
    @BindView(R.id.tvDownload)
    TextView tvDownload;    //下载人数
    @BindView(R.id.tvPrice)
    TextView tvPrice;   //价格
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;    //原来的价格
    @BindView(R.id.tvAction)
    TextView tvAction;  //操作
    @BindView(R.id.ll_jump_resume_protocol)
    LinearLayout mLLJumpResumeProtocol;
    @BindView(R.id.tvResume)
    TextView tvResume;  //全职简历

    /**
     * Adds web-view params titled "简历模板" to the caller's bundle before attaching it. The bundle
     * must therefore be non-null, and it is also expected to carry "template1" and "resume_sn".
     */
    public static ResumeTemplate1PreviewFragment newInstance(Bundle arguments) {
        ResumeTemplate1PreviewFragment frag = new ResumeTemplate1PreviewFragment();

        AppWebViewParams params = new AppWebViewParams();
        params.setTitle("简历模板");
        arguments.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, params);
        frag.setArguments(arguments);
        return frag;
    }
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    LinearLayoutManager mLayoutManager;

    @Override
    protected void initTitleBar(View view) {
        // The right title icon opens the user's template list for the resume id held at the moment
        // of the click.
        super.initTitleBar(view);
        ((ImageView) (view.findViewById(R.id.iv_right_title))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转模版列表
                ResumeTemplate1MyListActivity.show(getContext(), resumeSn);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter = new ResumeTemplate1ThumbAdapter();
        // Horizontal strip. The manager is kept in a field so the template observer can scroll the
        // selection into view.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvList.setAdapter(mBaseAdapter);
        mRvList.setLayoutManager(mLayoutManager);
        // Gaps of 41dp, 41dp and 29dp, each converted to pixels for the screen density.
        mRvList.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 41), UIHelper.dpToPx(getContext(), 41), UIHelper.dpToPx(getContext(), 29), false));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching template refreshes the header, the highlight and the scroll position.
                // It then reloads the preview with the same resume and the new product id.
                mTemplate = mBaseAdapter.getItem(position);
                showData();
                mBaseAdapter.setSelectData(mTemplate);
                mRvList.scrollToPosition(position);
                //显示webview
                String url = String.format(UrlHelper.RESUME_PREVIEW, resumeSn, mTemplate.getProductId());
                getContentData(mAppWebView, url);
            }
        });
        //跳转简历列表选择预览简历
        tvResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer arrives through getResumeListPreviewLiveData, and the selection
                // dialog is shown from that observer.
                mViewModel.getResumeListForPreview();
            }
        });
        //action
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bought templates go to the export dialog; all others go to the payment dialog.
                if (mTemplate.isHasBuy()) {     //已经购买
                    //导出
                    ResumeTemplateExportDialog dialog = new ResumeTemplateExportDialog(getActivity());
                    dialog.setOnClickListener(new ResumeTemplateExportDialog.OnClickListener() {
                        @Override
                        public void onWeiXin() {
                            // mTemplate is read when the button is pressed, so export uses
                            // whichever thumbnail was selected last.
                            exportWeiXin(mTemplate, resumeSn);
                        }

                        @Override
                        public void onEmail() {
                            ResumeTemplate1ExportActivity.show(getContext(), mTemplate.getProductId(), resumeSn);
                        }
                    });
                    dialog.show();
                } else {    //购买
                    AppProductPayDialog dialog = new AppProductPayDialog();
                    dialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                        @Override
                        public void paySuccess(boolean success, String orderSn) {
                            // On success the pay-success screen receives the order id, product id
                            // and resume id, and the hosting activity is closed. A failed payment
                            // leaves this screen open.
                            if (success) {
                                ResumeTemplatePaySuccessActivity.show(getContext(), orderSn, mTemplate.getProductId(), resumeSn);
                                getActivity().finish();
                            }
                        }
                    });

                    // The pay dialog takes a list, which here holds only the current template.
                    List data = new ArrayList<>();
                    data.add(mTemplate);
                    dialog.setData(data);
                    dialog.show(getChildFragmentManager(), "AppProductPayDialog");
                }
            }
        });
        //跳转协议
        mLLJumpResumeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the protocol screen on top of the hosting activity.
                ResumeTemplateProtocolActivity.show(getActivity());
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.resume_template1_title_layout;
    }

    /**
     * Template currently shown. It is set from the arguments and then replaced by thumbnail
     * clicks.
     */
    Template1Product mTemplate;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Read from the serializable "template1" entry; showData then fills the header from it.
        mTemplate = (Template1Product) arguments.getSerializable("template1");
        resumeSn = arguments.getString("resume_sn");
        showData();
    }

    /**
     * Copies the current template into the header. The current price is shown as a bare number,
     * while the old price gets a "￥" prefix and a strike-through line. The purchased mark becomes
     * INVISIBLE, not GONE, when the template is not bought, so it keeps its space in the layout.
     */
    private void showData() {
        tvName.setText(mTemplate.getName());
        tvDownload.setText(String.valueOf(mTemplate.getDownloadCount()));
        tvPrice.setText(String.valueOf(mTemplate.getMoney()));
        tvOldPrice.setText("￥" + mTemplate.getOldMoney());
        // The flag is OR-ed into the existing paint flags so the others are kept.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ivPurchased.setVisibility(mTemplate.isHasBuy() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Scoped to this fragment, so its LiveData lasts as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(Template1ViewModel.class);
        mViewModel.getTemplateLiveData().observe(this, new Observer<List<Template1Product>>() {
            @Override
            public void onChanged(List<Template1Product> list) {
                mBaseAdapter.setNewData(list);
                // After each reload the selected template is scrolled into view, 50 pixels from
                // the start of the strip.
                mLayoutManager.scrollToPositionWithOffset(mBaseAdapter.getSelectedIndex(), 50);
            }
        });

        mViewModel.getResumeListPreviewLiveData().observe(this, new Observer<List<MyResumeItem>>() {
            @Override
            public void onChanged(List<MyResumeItem> list) {
                // An empty list only shows the toast.
                if (AppCollectionHelper.isEmpty(list)) {
                    AppToastHelper.success("尚未创建全职简历");
                } else {
                    //显示简历列表dialog
                    final ResumeListDialog dialog = new ResumeListDialog(getActivity());
                    dialog.setResumeList(list);
                    dialog.setSelectResume(resumeSn);
                    dialog.setOnClick(new ResumeListDialog.OnClick() {
                        @Override
                        public void onClick(MyResumeItem item) {
                            dialog.dismiss();
                            // Switching resume keeps the same template and reloads only the
                            // preview.
                            resumeSn = String.valueOf(item.getResSn());
                            String url = String.format(UrlHelper.RESUME_PREVIEW, resumeSn, mTemplate.getProductId());
                            getContentData(mAppWebView, url);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void getContentData(WebView webView, String url) {
        super.getContentData(webView, url);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result is handled by the getTemplateLiveData observer. Marking the current template
        // as selected right afterwards lets getSelectedIndex find it once that list arrives.
        mViewModel.getTemplateData();
        mBaseAdapter.setSelectData(mTemplate);
        //显示webview
        String url = String.format(UrlHelper.RESUME_PREVIEW, resumeSn, mTemplate.getProductId());
        // First preview load, using the template and resume id from the arguments.
        getContentData(mAppWebView, url);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back press closes the screen.
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_template1_detail_fragment;
    }

    /**
     * Picks the query suffix stored in mJumpUrlExtraParamsString before the base class builds the
     * URL. If the URL already has "?", parameters are joined with "&", or none are added when it
     * already contains "token". If it has no "?", they start with "?". Custom extra params from
     * mWebViewParams replace the default token, version, device, channel and site-code set. For
     * example, ".../p?id=5" gets "&token=…&v=…&DEVICE=3…", while ".../p" gets
     * "?token=…&v=…&device=3…".
     */
    @Override
    protected WEBVIEWTYPE getRequestUrl(String url) {
        if (url.contains("?")) {
            //&号拼接参数
            if (!url.contains("token")) {
                if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                    mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                            + "&DEVICE=3&channel=" + AppConfig.getChannel()
                            + "&gsitecode=" + AppConfig.getSelectCitySiteCode()
                            + "&sitecode=" + AppConfig.getSelectCitySiteCode();
                } else {
                    mJumpUrlExtraParamsString = "&" + mWebViewParams.getJumpUrlExtraParams();
                }
            } else {
                // The URL already carries a token, so nothing is added.
                mJumpUrlExtraParamsString = "";
            }
        } else {
            //?号拼接参数
            if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE
                        + "&device=3&channel=" + AppConfig.getChannel()
                        + "&gsitecode=" + AppConfig.getSelectCitySiteCode()
                        + "&sitecode=" + AppConfig.getSelectCitySiteCode();
            } else {
                mJumpUrlExtraParamsString = "?" + mWebViewParams.getJumpUrlExtraParams();
            }
        }
        return super.getRequestUrl(url);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * Export is a chain of two requests. It first fetches a download URL for the given resume and
     * template, then downloads the file and shares it through ShareFileHelper. Either request
     * failing shows the network-error toast.
     */
    public void exportWeiXin(final Template1Product product, final String resumeSn) {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_DOWNLOAD)
                .addParams("resumeSn", resumeSn)//
                .addParams("templateId", String.valueOf(product.getProductId()))//
                .build()//
                .execute(new AppJsonCallback<AppResponse<ResumeTemplateDownloadData>>() {
                    @Override//
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeTemplateDownloadData> response, int id) {
                        // On a success code the file goes to the app files directory as product
                        // name, underscore, current milliseconds and ".pdf". For example,
                        // "Classic" at 123 ms becomes "Classic_123.pdf", so each export gets its
                        // own file.
                        if (response.isSuccessCode()) {
                            //下载文件
                            OkHttpUtils.get().url(response.getData().getDownloadUrl())
                                    .build()
                                    .execute(new FileCallBack(AppFileOperateHelper.getAppFilesDirPath(), product.getName() + "_" + AppTimeHelper.getNowMills() + ".pdf") {
                                        @Override
                                        public void onResponse(File response, int id) {
                                            // Sharing runs only if the activity still exists and
                                            // is not finishing once the download completes.
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                //分享到微信
                                                ShareFileHelper.shareWechatFriend(getActivity(), response);
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                                        }
                                    });
                        } else {
                            // A non-success code shows the server's message and skips the
                            // download.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }
}
