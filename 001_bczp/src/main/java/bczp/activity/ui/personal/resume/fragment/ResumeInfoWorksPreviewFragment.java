/*
 * Shows one uploaded resume work read from the fragment arguments. PDFs open in the inherited web
 * view through a hosted viewer page; other files are downloaded with Glide and shown in a
 * SubsamplingScaleImageView. initArguments makes this choice and toggles which of the two views is
 * visible. With no item, or an empty filePath, neither view is set up.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;

import butterknife.BindView;

import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.view.subsampling.ImageSource;
import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.Locale;

public class ResumeInfoWorksPreviewFragment extends BaseWebViewFragment2 {

    @BindView(R.id.static_view)
    SubsamplingScaleImageView mSubsamplingScaleImageView;
    @BindView(R.id.ll_webview)
    RelativeLayout mLLWebView;
    private ResumeWorks.DataDTO.CompositionItemsDTO mCompositionItemsDTO;
    /**
     * Bundle key for the item, taken from the item class's canonical name; callers must store the
     * item under it as a Serializable.
     */
    public static final String ARGUMENT_CLASS_COMPOSITIONITEMSDTO = ResumeWorks.DataDTO.CompositionItemsDTO.class.getCanonicalName();


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_works_preview;
    }

    @Override
    protected int getTitleId() {
        return 0;

    }

    /**
     * Nothing is loaded here; the content is chosen in initArguments.
     */
    @Override
    protected void initData() {


    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // A back press closes this screen.
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    public static ResumeInfoWorksPreviewFragment newInstance(Bundle bundle) {
        ResumeInfoWorksPreviewFragment fragment = new ResumeInfoWorksPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // A missing key yields null, which skips all display setup below.
        mCompositionItemsDTO = (ResumeWorks.DataDTO.CompositionItemsDTO) bundle.getSerializable(ARGUMENT_CLASS_COMPOSITIONITEMSDTO);
        XLog.e(GsonConvert.toJson(mCompositionItemsDTO));
        if (mCompositionItemsDTO != null && !AppTextHelper.isEmpty(mCompositionItemsDTO.filePath)) {

            // A path whose file name ends in ".pdf" goes to the web view.
            String path = Uri.parse(mCompositionItemsDTO.filePath).getPath();
            if (path != null && path.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                mLLWebView.setVisibility(View.VISIBLE);
                mSubsamplingScaleImageView.setVisibility(View.GONE);
                mWebViewParams = new AppWebViewParams();
                mWebViewParams.setNeedShare(true);
                // filePath is encoded before it is appended to the query.
                mWebViewParams.setJumpUrl("https://m.jobsite.example/activity/wx/PDFShowOnly.aspx?pdf=" + Uri.encode(mCompositionItemsDTO.filePath));
                // Loads the viewer URL into mAppWebView, the web view supplied by
                // BaseWebViewFragment2.
                getContentData(mAppWebView, mWebViewParams.getJumpUrl());
            } else {
                mLLWebView.setVisibility(View.GONE);
                mSubsamplingScaleImageView.setVisibility(View.VISIBLE);
                // Glide downloads the file and hands back a local File instead of a decoded image;
                // the image view then reads that file by URI.
                GlideApp.with(getActivity()).downloadOnly().load(mCompositionItemsDTO.filePath).addListener(

                        new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                // Returning true marks the failure as handled, so the target is
                                // not told and the image view stays empty.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                XLog.e(GsonConvert.toJson(resource.getAbsoluteFile()));
                                // The image is set through the root view's message queue, after
                                // this callback has returned.
                                mRoot.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        {
                                            // setPreferredBitmapConfig is static, so ARGB_8888
                                            // applies to every later SubsamplingScaleImageView
                                            // decode, not just this one.
                                            SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.ARGB_8888);
                                            ImageSource source = ImageSource.uri(Uri.fromFile(resource));
                                            mSubsamplingScaleImageView.setImage(source);

                                        }

                                    }
                                });

                                // Returning true keeps Glide from also delivering the file to the
                                // FileTarget.
                                return true;
                            }
                        }

                ).into(new FileTarget());



            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

    }

}
