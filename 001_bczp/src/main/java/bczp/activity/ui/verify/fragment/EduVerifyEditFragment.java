/*
 * Provides the screen for filling in or editing one education-verification record, held in the
 * EduVerify object passed in the arguments. initArguments shows its fields and then branches on
 * the record's show state: an approved record is read-only with an image preview, and any other
 * state gets pickers and result-returning activities for each field. Every editor writes its
 * choice both to a label and to mVerify, and the submit button validates and sends only mVerify.
 * The certificate photo goes through a permission request, the album, a crop screen and Luban
 * compression before its path lands in mFrontCardPath. A signal from the view model's edit-action
 * LiveData closes the host activity.
 */
package bczp.activity.ui.verify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.im.bean.IMGlideEngine;
import bczp.activity.ui.personal.photo.activity.UCropBaseActivity;
import bczp.activity.ui.personal.photo.bean.CropPicBean;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.verify.VerifyProductViewModel;
import bczp.activity.ui.verify.activity.EduVerifyEditActivity;
import bczp.activity.ui.verify.bean.EduVerificationInfo;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.roundview.RoundLinearLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @desc   ：资格审核资料填写
 */
public class EduVerifyEditFragment extends BaseDetailFragment<VerifyProductViewModel> {
    /**
     * Request codes that onActivityResult uses to tell each editor's result apart; together with
     * the private crop code 5 they must stay distinct.
     */
    public static int ARGUMENT_REQUEST_CODE_SCHOOL = 1;
    public static int ARGUMENT_REQUEST_CODE_EDU = 2;
    public static int ARGUMENT_REQUEST_CODE_PROFESSIONAL = 3;
    public static int ARGUMENT_REQUEST_CODE_EDU_NUMBER = 4;
    @BindView(R.id.ll_action_card_front)
    ImageView mLLActionCardFront;
    @BindView(R.id.ll_school)
    RelativeLayout mLLSchool;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_edu)
    RelativeLayout mLLEdu;
    @BindView(R.id.tv_edu)
    TextView mTvEdu;
    @BindView(R.id.ll_professional)
    RelativeLayout mLLProfessional;
    @BindView(R.id.tv_professional)
    TextView mTvProfessional;
    @BindView(R.id.ll_time)
    RelativeLayout mLLTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_edu_number)
    RelativeLayout mLLEduNumber;
    @BindView(R.id.tv_edu_number)
    TextView mTvEduNumber;
    @BindView(R.id.ll_action_add)
    RoundLinearLayout mLLActionAdd;
    private static final int ARGUMENT_REQUEST_CODE_CROP_IMAGE = 5;
    /**
     * The record being edited, set once in initArguments; every field editor writes into it and
     * the submit checks read only from it, never from the labels.
     */
    EduVerificationInfo.EduVerify mVerify;
    //学历证书图片路径
    String mFrontCardPath = "";

    /**
     * The arguments must hold a serializable EduVerify under EduVerifyEditActivity's key, because
     * initArguments reads it with no null check.
     */
    public static EduVerifyEditFragment newInstance(Bundle arguments) {
        EduVerifyEditFragment fragment = new EduVerifyEditFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.edu_verify_add_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // A view keeps only one click listener, so for approved records whichever of this picker
        // and the preview listener in initArguments is set last takes effect.
        mLLActionCardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Runs only when every requested storage permission was granted; a partial
                        // grant or a denial does nothing.
                        if (all) {
                            EasyPhotos.createAlbum(mFragment, true, false, IMGlideEngine.getInstance()).setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER).setPuzzleMenu(false).setCleanMenu(false).start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Only the first chosen photo is used; an empty result does
                                    // nothing.
                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                        CropPicBean b = new CropPicBean();
                                        b.setSourceUri(photos.get(0).path);
                                        // Worked numbers: the aspect ratio is 645 by 400 (2.5 ×
                                        // 258 and 2.5 × 160), and the output size is 645 by 450
                                        // (258 × 2 + 129 and 180 × 2 + 90).
                                        b.setRatioX(2.5f * 258f);
                                        b.setRatioY(2.5f * 160f);
                                        b.setCroppedWidth(258 * 2 + 129);
                                        b.setCroppedHeight(180 * 2 + 90);
                                        // The cropped image comes back in onActivityResult under
                                        // the crop request code.
                                        UCropBaseActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP_IMAGE, b);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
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
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The education field stores an id, so it is turned into its display name; the other
        // fields are shown as stored.
        mVerify = (EduVerificationInfo.EduVerify) arguments.getSerializable(EduVerifyEditActivity.ARGUMENT_CLASS_EDUVERIFICATION);
        mTvEdu.setText(ResumeInfoDataProvider.getEducationById(mVerify.getLearn()));
        mTvSchool.setText(mVerify.getSchool());
        mTvProfessional.setText(mVerify.getSpecialty());
        mTvTime.setText(mVerify.getGraduationtime());
        mTvEduNumber.setText(mVerify.getCertificateNo());
        // Shows the stored certificate image with a placeholder while loading, cropped to fill and
        // with 5 dp rounded corners.
        Glide.with(getContext()).load(mVerify.getImgUrl()).centerCrop().placeholder(R.drawable.ic_edu_card_placeholder).transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 5), 0)).into(mLLActionCardFront);
        // For an approved record the submit button is hidden and no field gets an editor; the
        // image opens full-screen only if a URL exists.
        if ("审核通过".equals(mVerify.getShowState())) {
            mLLActionAdd.setVisibility(View.GONE);
            if (!AppTextHelper.isEmpty(mVerify.getImgUrl())) {
                mLLActionCardFront.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance().setContext(getActivity()).setImage(mVerify.getImgUrl()).setEnableDragClose(true).setShowCloseButton(true).start();
                    }
                });
            }
        } else {
            // Every other state is editable: each row opens its own editor, and the submit button
            // is shown.
            mLLEdu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWheelPickerDialog pickerDialog = new AppWheelPickerDialog(getActivity());
                    // The current education id is passed as both id and name of the preselected
                    // entry.
                    pickerDialog.setDataInfo(new DataInfo(mVerify.getLearn(), mVerify.getLearn()));
                    pickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
                    pickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                        @Override
                        public void onDataInfoSelect(DataInfo data) {
                            // The id goes to the record and the readable name to the label.
                            mVerify.setLearn(data.getId());
                            mTvEdu.setText(data.getName());
                        }
                    });
                    pickerDialog.showCustom();
                }
            });
            mLLSchool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen school comes back through onActivityResult under the school
                    // request code.
                    ResumeInfoSchoolActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SCHOOL);
                }
            });
            mLLProfessional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current specialty is passed so the major picker can start from it.
                    ResumeInfoSelectMajorActivity.show(mFragment, mVerify.getSpecialty(), ARGUMENT_REQUEST_CODE_PROFESSIONAL);
                }
            });
            mLLTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                    // The minimum is left empty, and the maximum comes from
                    // AppTimeHelper.getReduceYearDate(-5).
                    dialog.setMinDateString("");
                    dialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
                    // With no saved time, the picker starts at the current year followed by "/07".
                    if (AppTextHelper.isEmpty(mVerify.getGraduationtime())) {
                        dialog.setSelectDateString(AppTimeHelper.getNowYear() + "/07");
                    } else {
                        dialog.setSelectDateString(mVerify.getGraduationtime());
                    }
                    dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                        @Override
                        public void onTimeInfoSelect(String timeInfo) {
                            // The picker's string is stored unchanged and shown as is.
                            mVerify.setGraduationtime(timeInfo);
                            mTvTime.setText(timeInfo);
                        }
                    });
                    dialog.showCustom();
                }
            });
            mLLEduNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The certificate number is edited in a generic text screen, marked optional
                    // and prefilled from the label rather than from mVerify.
                    AppBlankSpaces spaces = new AppBlankSpaces();
                    spaces.setBlankSpacesName("证书编号");
                    spaces.setBlankSpacesRequire(false);
                    spaces.setBlankSpacesValue(mTvEduNumber.getText().toString());
                    AppBlankSpacesActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_NUMBER, spaces);
                }
            });
            mLLActionAdd.setVisibility(View.VISIBLE);
            mLLActionAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in a fixed order and stop at the first empty field, so only one
                    // error toast appears per tap.
                    if (AppTextHelper.isEmpty(mVerify.getLearn())) {
                        AppToastHelper.error("请选择学历");
                    } else if (AppTextHelper.isEmpty(mVerify.getSchool())) {
                        AppToastHelper.error("请填写毕业学校");
                    } else if (AppTextHelper.isEmpty(mVerify.getSpecialty())) {
                        AppToastHelper.error("请填写主修专业");
                    } else if (AppTextHelper.isEmpty(mVerify.getGraduationtime())) {
                        AppToastHelper.error("请选择毕业时间");
                    } else if (AppTextHelper.isEmpty(mVerify.getCertificateNo())) {
                        AppToastHelper.error("请选择证书编号");
                    } else if (AppTextHelper.isEmpty(mVerify.getId())) {
                        if (!new File(mFrontCardPath).exists()) {
                            AppToastHelper.error("请上学历图片");
                            return;
                        }
                        mViewModel.addEduCard(mVerify, mFrontCardPath);
                    } else {
                        mViewModel.editEduCard(mVerify, mFrontCardPath);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any emitted value, true or false, closes the host activity; the value itself is not
        // read.
        mViewModel.getEditActionStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReload) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled editor leaves both the label and
        // mVerify unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == ARGUMENT_REQUEST_CODE_SCHOOL) {
                    String school = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
                    mTvSchool.setText(school);
                    mVerify.setSchool(school);
                }
                if (requestCode == ARGUMENT_REQUEST_CODE_PROFESSIONAL) {
                    String major = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
                    mTvProfessional.setText(major);
                    mVerify.setSpecialty(major);
                }
                if (requestCode == ARGUMENT_REQUEST_CODE_EDU_NUMBER) {
                    // This key must match the one AppBlankSpacesActivity puts its result under.
                    String number = data.getStringExtra("blank_spaces_value");
                    mTvEduNumber.setText(number);
                    mVerify.setCertificateNo(number);
                }
                if (requestCode == ARGUMENT_REQUEST_CODE_CROP_IMAGE) {
                    // A crop result without an output URI is ignored.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // Luban leaves images under 500 KB uncompressed. The output name is the
                        // source path's hash code plus ".jpg", so the same source path gives the
                        // same file name in the app files directory.
                        Luban.with(getActivity()).load(resultUri.getPath()).ignoreBy(500).setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                return filePath.hashCode() + ".jpg";
                            }
                        }).setTargetDir(AppFileOperateHelper.getAppFilesDirPath()).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths are filtered out and not compressed.
                                return !AppTextHelper.isEmpty(path);
                            }
                        }).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The field holds only the latest compressed file; the submit and
                                // onDestroy use this path.
                                mFrontCardPath = file.getPath();
                                // The disk and memory caches are skipped because the same file name can hold
                                // new content after another crop.
                                Glide.with(getContext()).load(mFrontCardPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().placeholder(R.drawable.ic_edu_card_placeholder).transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 5), 0)).into(mLLActionCardFront);
                            }

                            // On failure mFrontCardPath keeps its previous value and the user sees
                            // nothing.
                            @Override
                            public void onError(Throwable e) {

                            }
                        }).launch();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the compressed copy when the screen is destroyed; it runs whether or not a photo
        // was ever picked.
        AppFileOperateHelper.deleteFile(mFrontCardPath);
    }
}
