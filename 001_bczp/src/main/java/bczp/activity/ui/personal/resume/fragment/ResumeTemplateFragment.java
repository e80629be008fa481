/*
 * Shows resume templates twice, as a horizontal thumbnail strip and as a swipeable full-size
 * pager, and keeps both on the same selected position. Button clicks only send requests to the
 * view model. The observers registered in initLifeCycles handle the results: they open a resume
 * picker, show a pay dialog, start the preview activity, download a file or upload an attachment.
 * mTemplateList is shared state: the pager reads the field directly, and the thumbnail adapter
 * receives the same list through setNewData, so positions match. isConverFile is written on each
 * button click and read only later, when download data arrives, so the most recent click decides
 * which flow runs.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.activity.ResumeTemplatePreviewActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeTemplateThumbAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateListData;
import bczp.activity.ui.personal.resume.view.ResumeListDialog;
import bczp.activity.ui.personal.resume.viewmodel.ResumeTemplateViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.UrlHelper;
import bczp.activity.view.AppProductPayDialog;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.download.FileDownloadManager;
import cn.cytaria.framework.widget.download.SimpleDownloadCallback;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.update.OkGoUpdateHttpUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:在线简历模板
 */
public class ResumeTemplateFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeTemplateViewModel> {
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvBack;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.tv_template_date)
    TextView mTvExpireDate;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_convert_file)
    TextView tvConverFile;

    /**
     * Request code for the preview activity; onActivityResult refreshes the template data only
     * when this code comes back with RESULT_OK.
     */
    private static final int ARGUMENT_REQUEST_CODE_PREVIEW = 10;

    TemplatePagerAdapter mTempPagerAdapter;
    ResumeTemplateListData mTemplateListData;
    /**
     * Starts empty so the pager's getCount returns 0 before the first template data arrives. Each
     * template update replaces the whole list rather than changing it in place.
     */
    List<ResumeTemplateListData.Template> mTemplateList = new ArrayList<>();
    /**
     * Chooses what the download-data observer does: true uploads the result as an attachment
     * resume, false downloads the file and opens it. Both buttons set it before their asynchronous
     * permission and network steps.
     */
    boolean isConverFile = true;

    public static ResumeTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ResumeTemplateFragment fragment = new ResumeTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeTemplateThumbAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Horizontal thumbnail strip; the decorator's spacing values are converted from dp to
        // pixels for the current screen density.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 37),
                UIHelper.dpToPx(getContext(), 37),
                UIHelper.dpToPx(getContext(), 4), false));

        mTempPagerAdapter = new TemplatePagerAdapter();
        mVpContent.setAdapter(mTempPagerAdapter);
        // Keeps up to 15 pages on each side of the current one alive, so swiping back does not
        // re-inflate pages or reload their images through Glide.
        mVpContent.setOffscreenPageLimit(15);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping the pager moves the thumbnail selection to the same index and scrolls the
            // strip so that thumbnail is visible.
            @Override
            public void onPageSelected(int position) {
                ((ResumeTemplateThumbAdapter) mBaseAdapter).setSelectedIndex(position);
                mRecyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a thumbnail selects it and animates the pager to the same position, the reverse
        // of the page listener above.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ResumeTemplateThumbAdapter) mBaseAdapter).setSelectedIndex(position);
                mVpContent.setCurrentItem(position, true);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        //预览
        mTvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the user's resume list. The preview observer receives the result
                // and opens a picker, and choosing a resume there opens the preview.
                mViewModel.getResumeListForPreview();
            }
        });

        //下载
        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this as a plain file download; the same flag is set to true by the convert
                // button below.
                isConverFile = false;
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested storage permission was
                                // granted. On a partial grant, or in onDenied, nothing further
                                // happens here.
                                if (all) {
                                    ResumeTemplateListData.Template currentSelectedData = ((ResumeTemplateThumbAdapter) mBaseAdapter).getSelectedData();
                                    //如果模板未购买
                                    if (!mTemplateListData.isYCIsEffective() && !currentSelectedData.isHasBuy()) {
                                        mViewModel.getTemplateProductData(currentSelectedData.getTemplatId());
                                    } else {
                                        mViewModel.getResumeListForDownload();
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });
        tvConverFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission and purchase check as the download button, but the flag routes
                // the eventual result to the attachment upload.
                isConverFile = true;
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    ResumeTemplateListData.Template currentSelectedData = ((ResumeTemplateThumbAdapter) mBaseAdapter).getSelectedData();
                                    //如果模板未购买
                                    if (!mTemplateListData.isYCIsEffective() && !currentSelectedData.isHasBuy()) {
                                        mViewModel.getTemplateProductData(currentSelectedData.getTemplatId());
                                    } else {
                                        mViewModel.getResumeListForDownload();
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Each template update swaps in the new list, feeds the thumbnail adapter and the pager,
        // and shows the year-card expiry line only when the card is effective.
        mViewModel.getTemplateLiveData().observe(this, new Observer<ResumeTemplateListData>() {
            @Override
            public void onChanged(ResumeTemplateListData resumeTemplateListData) {
                mTemplateListData = resumeTemplateListData;
                mTemplateList = resumeTemplateListData.getTemplateList();
                mBaseAdapter.setNewData(mTemplateList);
                // Required because the pager's getCount reads the reassigned mTemplateList field;
                // without it the pager would keep its old page count.
                mTempPagerAdapter.notifyDataSetChanged();
                if (resumeTemplateListData.isYCIsEffective()) {
                    mTvExpireDate.setVisibility(View.VISIBLE);
                    mTvExpireDate.setText(String.format("您已拥有简历模版年卡，有效期至%s", resumeTemplateListData.getYCExpirationDate()));
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // shift when the year card state changes.
                    mTvExpireDate.setVisibility(View.INVISIBLE);
                }
            }
        });
        mViewModel.getTemplateProductLiveData().observe(this, new Observer<List<AppProduct>>() {
            @Override
            public void onChanged(List<AppProduct> appProducts) {
                // A new pay dialog is built for each product list. After the pay callback,
                // whatever its isSuccess value, template data is refetched so hasBuy and the
                // year-card state are current.
                AppProductPayDialog dialog = new AppProductPayDialog();
                dialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                    @Override
                    public void paySuccess(boolean isSuccess, String msg) {
                        mViewModel.refreshTemplateData();
                    }
                });
                dialog.setData(appProducts);
                dialog.show(getChildFragmentManager(), "AppProductPayDialog");
            }
        });
        mViewModel.getResumeListPreviewLiveData().observe(this, new Observer<List<MyResumeItem>>() {
            @Override
            public void onChanged(List<MyResumeItem> list) {
                // With no resume returned, the user gets a toast saying no full-time resume has
                // been created, and no picker opens.
                if (AppCollectionHelper.isEmpty(list)) {
                    AppToastHelper.success("尚未创建全职简历");
                    return;
                }
                ResumeListDialog resumeListDialog = new ResumeListDialog(getActivity());
                resumeListDialog.setResumeList(list);
                resumeListDialog.setOnClick(new ResumeListDialog.OnClick() {
                    @Override
                    public void onClick(MyResumeItem item) {
                        resumeListDialog.dismiss();
                        // The selected template is read when the user picks a resume, not when the
                        // dialog opened.
                        ResumeTemplateListData.Template currentSelectedData = ((ResumeTemplateThumbAdapter) mBaseAdapter).getSelectedData();
                        // RESUME_PREVIEW is filled with the resume's serial number first and the
                        // template id second.
                        String previewUrl = String.format(UrlHelper.RESUME_PREVIEW, item.getResSn(), currentSelectedData.getTemplatId());
                        AppWebViewParams params = new AppWebViewParams();
                        params.setTitle("模板预览");
                        params.setJumpUrl(previewUrl);
                        // Started for a result with ARGUMENT_REQUEST_CODE_PREVIEW, so an OK return
                        // refreshes the templates. The year-card flag is passed so the preview
                        // screen knows the current entitlement.
                        ResumeTemplatePreviewActivity.show(ResumeTemplateFragment.this, params, String.valueOf(item.getResSn()),
                                item.getTitle(), String.valueOf(currentSelectedData.getTemplatId()),
                                mTemplateListData.isYCIsEffective(), ARGUMENT_REQUEST_CODE_PREVIEW);
                    }
                });
                resumeListDialog.show();
            }
        });
        mViewModel.getResumeListDownloadLiveData().observe(this, new Observer<List<MyResumeItem>>() {
            @Override
            public void onChanged(List<MyResumeItem> list) {
                if (AppCollectionHelper.isEmpty(list)) {
                    AppToastHelper.success("尚未创建全职简历");
                    return;
                }
                ResumeListDialog resumeListDialog = new ResumeListDialog(getActivity());
                resumeListDialog.setResumeList(list);
                resumeListDialog.setOnClick(new ResumeListDialog.OnClick() {
                    @Override
                    public void onClick(MyResumeItem item) {
                        resumeListDialog.dismiss();
                        ResumeTemplateListData.Template currentSelectedData = ((ResumeTemplateThumbAdapter) mBaseAdapter).getSelectedData();
                        // Requests download data for the chosen resume and selected template; the
                        // download observer then branches on isConverFile.
                        mViewModel.getTemplateDownloadData(String.valueOf(item.getResSn()), String.valueOf(currentSelectedData.getTemplatId()), item.getTitle());
                    }
                });
                resumeListDialog.show();
            }
        });
        mViewModel.getTemplateDownloadLiveData().observe(this, new Observer<ResumeTemplateDownloadData>() {
            @Override
            public void onChanged(final ResumeTemplateDownloadData templateDownloadData) {
                // Set by whichever of the download or convert buttons was clicked last.
                if (isConverFile) {
                    //保存为附件简历
                    mViewModel.uploadResumeUploadAttach(templateDownloadData);
                } else {
                    // Downloads to the app's download directory, restricted by setOnlyWifi, under
                    // the server-supplied file name.
                    new FileDownloadManager.Builder().setActivity(getActivity())
                            .setHttpManager(new OkGoUpdateHttpUtil())
                            .setFileName(templateDownloadData.getFileName())
                            .setDownloadUrl(templateDownloadData.getDownloadUrl())
                            .setOnlyWifi()
                            .setTargetPath(AppFileOperateHelper.getAppDownloadDirPath())
                            .build()
                            .download(new SimpleDownloadCallback() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                }

                                @Override
                                public void onFinish(File file) {
                                    super.onFinish(file);
                                    Uri uri = Uri.fromFile(file);
                                    Uri fileUri = uri;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        fileUri = FileProvider.getUriForFile(getActivity(), AppConfig.APP_FILE_PROVIDER, file);
                                    }
                                    // The MIME type comes from the path's extension; for example,
                                    // "pdf" maps to "application/pdf", which lets the system offer
                                    // a suitable viewer.
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getPath());
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    Intent openFile = new Intent(Intent.ACTION_VIEW);
                                    openFile.addCategory(Intent.CATEGORY_DEFAULT);
                                    // NEW_TASK lets the viewer start as its own task.
                                    openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    openFile.setDataAndType(fileUri, mimeType);
                                    getActivity().startActivity(openFile);
                                }
                            });
                }

            }
        });

        mViewModel.getResumeAttachUploadLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String attachId) {
                AppToastHelper.show("保存至附件简历成功");
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Initial load of the template list; its result arrives in the template observer, which
        // fills both the strip and the pager.
        mViewModel.getTemplateData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the preview, is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_PREVIEW) {
            mViewModel.refreshTemplateData();
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_template_select_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * 预览view
     */
    class TemplatePagerAdapter extends PagerAdapter {

        /**
         * Page count follows the current mTemplateList, so it must be re-read through
         * notifyDataSetChanged after each update.
         */
        @Override
        public int getCount() {
            return mTemplateList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates one page, loads that template's image with Glide and adds the page to the
         * container. The view itself is returned as the page key, which isViewFromObject compares
         * by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.resume_template_item_view, null);
            imageView = (ImageView) view.findViewById(R.id.iv_template);
            Glide.with(getActivity()).load(mTemplateList.get(position).getImgUrl()).into(imageView);
            container.addView(view);
            view.setTag(position);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called for pages that fall outside the offscreen limit; the key object is the page
            // view returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
