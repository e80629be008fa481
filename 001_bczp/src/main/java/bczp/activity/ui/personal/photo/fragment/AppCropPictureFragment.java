/*
 * Lets the user crop a local image file with CropImageView and returns the path of the saved copy
 * to the host activity. initArguments takes the source path from the "path" argument, and initData
 * loads the image and registers the completion listener. The crop button writes the cropped image
 * into the app media directory under the source file's name. On success the listener puts that
 * same path in "crop_path", sets RESULT_OK and finishes. Cancel finishes without setting a result.
 */
package bczp.activity.ui.personal.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.utils.AppFileOperateHelper;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

public class AppCropPictureFragment extends BaseTitleFragment implements CancelAdapt {
    CropImageView mCropImageView;

    @BindView(R.id.ll_action_crop)
    TextView mLLActionCrop;
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;

    /**
     * Source file path from the arguments. Loading, saving and the returned path all depend on it
     * being set first.
     */
    private String mPath;

    public static AppCropPictureFragment newInstance(Bundle params) {
        AppCropPictureFragment fragment = new AppCropPictureFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_crop_picture_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
    }

    @Override
    protected void initView() {
        // This view is looked up by hand rather than through the binding, so it is non-null only
        // after initView. onDetach checks for that.
        mCropImageView = (CropImageView) mRoot.findViewById(R.id.crop_image_view);
        mCropImageView.setAutoZoomEnabled(true);

        mLLActionCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(new File(AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName()));
                } else {
                    uri = FileProvider.getUriForFile(getContext(), AppConfig.APP_FILE_PROVIDER, new File(AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName()));
                }
                mCropImageView.saveCroppedImageAsync(uri);
            }
        });

        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle params) {
        super.initArguments(params);
        mPath = params.getString("path");
    }

    @Override
    protected void initData() {
        super.initData();
        Uri uri;
        // This is the same version split as the save URI, applied here to reading the source file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(new File(mPath));
        } else {
            uri = FileProvider.getUriForFile(getContext(), AppConfig.APP_FILE_PROVIDER, new File(mPath));
        }
        mCropImageView.setImageUriAsync(uri);
        mCropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // A failed crop does nothing here, so the screen stays open and the user can retry
                // or cancel.
                if (result.isSuccessful()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The path is rebuilt from mPath with the same expression as the save URI, so
                    // it names the file that was written.
                    bundle.putString("crop_path", AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName());
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops a crop that completes after detach from calling
        // getActivity(), which is null once the fragment is detached.
        if (mCropImageView != null) {
            mCropImageView.setOnCropImageCompleteListener(null);
        }
    }
}
