/*
 * Wraps uCrop's UCropFragment in a titled screen and hands its result back to the host activity.
 * initArguments validates the CropPicBean from the arguments, fills in a default destination,
 * builds the UCrop request and adds the UCropFragment as a child. The right title button triggers
 * cropAndSaveImage. uCrop then calls onCropFinish, which re-enables the button and either forwards
 * the result intent or reports the error, finishing the activity in both cases.
 */
package bczp.activity.ui.personal.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.photo.activity.UCropBaseActivity;
import bczp.activity.ui.personal.photo.bean.CropPicBean;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

public class UCropBaseFragment extends BaseTitleFragment implements UCropFragmentCallback {
    /**
     * This is the embedded uCrop fragment. It stays null until setupFragment runs, which is why
     * the click handler checks it.
     */
    UCropFragment fragment;

    public static UCropBaseFragment newInstance(Bundle params) {
        UCropBaseFragment fragment = new UCropBaseFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_crop_picture;
    }

    @Override
    protected void initView() {
        mRightTitle.setText("确定");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // The button is disabled before cropping so repeated taps cannot start a second
                // save. onCropFinish turns it back on.
                mRightTitle.setEnabled(false);
                if (fragment != null && fragment.isAdded()) {
                    fragment.cropAndSaveImage();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle params) {
        super.initArguments(params);

        CropPicBean cropPicBean = (CropPicBean) params.getSerializable(UCropBaseActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
        // A missing bean and an empty source path both show a toast and finish. The return keeps a
        // UCrop from being built from a null path.
        if (cropPicBean == null) {
            AppToastHelper.show("找不到图片信息");
            getActivity().finish();
            return;
        }

        if (TextUtils.isEmpty(cropPicBean.getSourceUri())) {
            AppToastHelper.show("找不到图片信息");
            getActivity().finish();
            return;
        }

        // The name is the current time in milliseconds plus ".jpg", such as 123456.jpg. It is used
        // only when the bean's destination is null; an empty string is kept as is.
        String destinationUriPath = AppFileOperateHelper
                .getAppMediaDirFilePath(System.currentTimeMillis() + ".jpg");

        if (cropPicBean.getDestinationUri() == null) {
            cropPicBean.setDestinationUri(destinationUriPath);
        }


        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setAllowedGestures(3, 3, 0);

        UCrop uCrop = UCrop.of(Uri.fromFile(new File(cropPicBean.getSourceUri())), Uri.fromFile(new File(cropPicBean.getDestinationUri())))
                .withOptions(options);
        uCrop = uCrop.withAspectRatio(cropPicBean.getRatioX(), cropPicBean.getRatioY());
        uCrop = uCrop.withMaxResultSize(cropPicBean.getCroppedWidth(), cropPicBean.getCroppedHeight());
        setupFragment(uCrop);
    }

    private void setupFragment(UCrop uCrop) {
        fragment = uCrop.getFragment(uCrop.getIntent(getContext()).getExtras());
        // commitAllowingStateLoss lets the add go through even after the host's state is saved,
        // but then the add is not restored with that state.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "UCropFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        mRightTitle.setEnabled(true);
        // Result codes other than RESULT_OK and RESULT_ERROR only re-enable the button and leave
        // the screen open.
        switch (result.mResultCode) {
            case Activity.RESULT_OK:
                handleCropResult(result.mResultData);
                break;
            case UCrop.RESULT_ERROR:
                handleCropError(result.mResultData);
                break;
        }
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The uCrop intent itself becomes the activity result, so callers read the output with
            // UCrop.getOutput. A null output finishes with no result set.
            getActivity().setResult(Activity.RESULT_OK, result);
        } else {
            AppToastHelper.show("裁剪失败");
        }
        getActivity().finish();
    }

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            AppToastHelper.show(cropError.getMessage());
        } else {
            AppToastHelper.show("裁剪失败");
        }
        getActivity().setResult(UCrop.RESULT_ERROR, result);
        getActivity().finish();
    }
}
