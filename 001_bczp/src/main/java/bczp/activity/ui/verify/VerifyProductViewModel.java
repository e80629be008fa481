/*
 * Loads identity and education verification lists and product price lists over HTTP, and submits
 * new or edited verification records, publishing results through LiveData fields the UI observes.
 * The list loaders report progress through the inherited request-type LiveData. The four submit
 * methods drive the inherited dialog LiveData and report success through the shared
 * mEditActionStateLiveData. Each submit sends a multipart form with the record fields, an Action
 * value choosing the server operation and any image files found on disk; the edit variants also
 * send the record Id.
 */
package bczp.activity.ui.verify;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.ui.verify.bean.EduVerificationInfo;
import bczp.activity.ui.verify.bean.IndentityVerifyInfo;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class VerifyProductViewModel extends BaseListViewModel {

    /**
     * Holds the identity list from the last successful load; error and empty results leave it
     * unchanged.
     */
    public MutableLiveData<IndentityVerifyInfo> mIdentityVerifyInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<IndentityVerifyInfo> getIdentityVerifyInfoLiveData() {
        return mIdentityVerifyInfoLiveData;
    }

    /**
     * Sets the request state to LOADING, then to exactly one of ERROR, SUCCESS or EMPTY; the
     * request is tagged with this view model so it can be cancelled by tag.
     */
    public void getIdentityVerifyList () {
        OkHttpUtils
            .get()
            .url(UrlHelper.VIP_RELATE)
            .addParams("Action", "GetIndentityInfoList")
            .tag(this)
            .build()
            .execute(new AppJsonCallback<AppResponse<IndentityVerifyInfo>>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }

                @Override
                public void onResponse(AppResponse<IndentityVerifyInfo> response, int id) {
                    IndentityVerifyInfo indentityVerifyInfo = response.getData();
                    // A non-success code and a missing data body are both reported as ERROR.
                    if (!response.isSuccessCode() || indentityVerifyInfo == null) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        return;
                    }
                    int total = indentityVerifyInfo.getCount();
                    // A non-empty page or a positive total both count as success: with no datas
                    // but a count of 3 the info is still published with SUCCESS, and only an empty
                    // list with a count of 0 or less gives EMPTY.
                    if (!AppCollectionHelper.isEmpty(indentityVerifyInfo.getDatas())) {
                        // The data is set before the state, so an observer reacting to SUCCESS
                        // already finds it in this LiveData.
                        mIdentityVerifyInfoLiveData.setValue(indentityVerifyInfo);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        if (total > 0) {
                            mIdentityVerifyInfoLiveData.setValue(indentityVerifyInfo);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }
                }
            });
    }

    /**
     * Each of the four submit methods sets this to true on success; nothing here ever sets it to
     * false, so it serves only as a completion signal.
     */
    public MutableLiveData<Boolean> mEditActionStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getEditActionStateLiveData() {
        return mEditActionStateLiveData;
    }

    /**
     * Both images are optional: an empty path or a path to a file that does not exist is skipped,
     * so the form carries zero, one or two files. Sex and Hukou are sent as String.valueOf of
     * their values.
     */
    public void addIdCard(IndentityVerifyInfo.IndentityVerify indentityVerify, String frontCardPath, String backCardPath) {
        PostFormBuilder postFormBuilder = OkHttpUtils
            .post()
            .addHeader("Connection", "Keep-Alive")
            .addHeader("Charset", "UTF-8")
            .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
            .addParams("JwName", indentityVerify.getJwName())
            .addParams("Sex", String.valueOf(indentityVerify.getSex()))
            .addParams("Hukou", String.valueOf(indentityVerify.getHukou()))
            .addParams("IdentityNo", indentityVerify.getIdentityNo())
            .addParams("Birthday", indentityVerify.getResBirthday());
        postFormBuilder.addParams("Action", "AddIndentityInfo");
        // The map keys are fixed names rather than the local paths, and the library sends each key
        // as the uploaded file name, so the server always sees frontCard.jpg and backCard.jpg.
        HashMap<String, File> fileMap = new HashMap<>();
        if (!AppTextHelper.isEmpty(frontCardPath)) {
            File frontCard = new File(frontCardPath);
            if (frontCard.exists()) {
                fileMap.put("frontCard.jpg", frontCard);
            }
        }
        if (!AppTextHelper.isEmpty(backCardPath)) {
            File backCard = new File(backCardPath);
            if (backCard.exists()) {
                fileMap.put("backCard.jpg", backCard);
            }
        }
        // The map is passed even when it is empty, so the form is sent with no file parts.
        postFormBuilder.files("Files", fileMap);
        postFormBuilder
            .url(UrlHelper.VIP_RELATE)
            .build()
            .execute(new AppJsonCallback<AppResponse>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // The progress dialog opens before sending and is closed in both onError and
                    // onResponse, so every outcome dismisses it.
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only closes the dialog: no message is shown and
                    // mEditActionStateLiveData is left unchanged.
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                }

                @Override
                public void onResponse(AppResponse response, int id) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    // Success here means code exactly 0, not isSuccessCode as in the loaders; any
                    // other code shows the server's message.
                    if (response.getCode() == 0) {
                        AppToastHelper.success("添加身份认证成功");
                        mEditActionStateLiveData.setValue(true);
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
    }

    /**
     * Sends the same form as addIdCard, but with Action EditIndentityInfo and the record Id, so
     * indentityVerify must carry the id of an existing record.
     */
    public void editCard(IndentityVerifyInfo.IndentityVerify indentityVerify, String frontCardPath, String backCardPath) {
        PostFormBuilder postFormBuilder = OkHttpUtils
            .post()
            .addHeader("Connection", "Keep-Alive")
            .addHeader("Charset", "UTF-8")
            .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
            .addParams("JwName", indentityVerify.getJwName())
            .addParams("Sex", String.valueOf(indentityVerify.getSex()))
            .addParams("Hukou", String.valueOf(indentityVerify.getHukou()))
            .addParams("IdentityNo", indentityVerify.getIdentityNo())
            .addParams("Birthday", indentityVerify.getResBirthday());
        postFormBuilder.addParams("Action", "EditIndentityInfo");
        postFormBuilder.addParams("Id", indentityVerify.getId());
        HashMap<String, File> fileMap = new HashMap<>();
        if (!AppTextHelper.isEmpty(frontCardPath)) {
            File frontCard = new File(frontCardPath);
            if (frontCard.exists()) {
                fileMap.put("frontCard.jpg", frontCard);
            }
        }
        if (!AppTextHelper.isEmpty(backCardPath)) {
            File backCard = new File(backCardPath);
            if (backCard.exists()) {
                fileMap.put("backCard.jpg", backCard);
            }
        }
        // The front and back images follow the same optional rules as in addIdCard.
        postFormBuilder.files("Files", fileMap);
        postFormBuilder
            .url(UrlHelper.VIP_RELATE)
            .build()
            .execute(new AppJsonCallback<AppResponse>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                }

                @Override
                public void onResponse(AppResponse response, int id) {
                    // The dialog is dismissed first, so it closes whatever the code is.
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    if (response.getCode() == 0) {
                        AppToastHelper.success("修改身份认证成功");
                        mEditActionStateLiveData.setValue(true);
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
    }

    /**
     * Holds the education list from the last successful load; error and empty results leave it
     * unchanged.
     */
    public MutableLiveData<EduVerificationInfo> mEdtVerifyInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<EduVerificationInfo> getEdtVerifyInfoLiveData() {
        return mEdtVerifyInfoLiveData;
    }

    /**
     * Works like getIdentityVerifyList for education records: LOADING, then ERROR on failure or
     * missing data, SUCCESS when datas is non-empty or the count is positive, otherwise EMPTY.
     */
    public void getEduVerifyList () {
        OkHttpUtils
            .get()
            .url(UrlHelper.VIP_RELATE)
            .addParams("Action", "GetEduInfoList")
            .tag(this)
            .build()
            .execute(new AppJsonCallback<AppResponse<EduVerificationInfo>>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }

                @Override
                public void onResponse(AppResponse<EduVerificationInfo> response, int id) {
                    EduVerificationInfo eduVerificationInfo = response.getData();
                    if (!response.isSuccessCode() || eduVerificationInfo == null) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        return;
                    }
                    // The total is consulted only when the datas page is empty.
                    int total = eduVerificationInfo.getCount();
                    if (!AppCollectionHelper.isEmpty(eduVerificationInfo.getDatas())) {
                        mEdtVerifyInfoLiveData.setValue(eduVerificationInfo);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        if (total > 0) {
                            mEdtVerifyInfoLiveData.setValue(eduVerificationInfo);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }
                }
            });
    }

    /**
     * Holds the price list from the last getProductList call that returned a success code.
     */
    public MutableLiveData<ArrayList<AppProduct>> mAppProductsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<AppProduct>> getAppProductsLiveData() {
        return mAppProductsLiveData;
    }

    /**
     * Loads the price list for the given product with no loading state. Network errors are
     * ignored, a success code publishes the response data as it is (which may be null), and any
     * other code shows the server's message.
     */
    public void getProductList(String product) {
        OkHttpUtils
            .get()
            .url(UrlHelper.GET_PRODUCT_PRICE_LIST)
            .addParams("product", product)
            .tag(this)
            .build()
            .execute(new AppJsonCallback<AppResponse<ArrayList<AppProduct>>>() {

                @Override
                public void onBefore(Request request, int id) {
                    // Only defers to the base callback; no request state is published for this
                    // load.
                    super.onBefore(request, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(AppResponse<ArrayList<AppProduct>> response, int id) {
                    if (response.isSuccessCode()) {
                        mAppProductsLiveData.setValue(response.getData());
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
    }

    /**
     * Learn is sent as whatever ResumeInfoDataProvider.getEducationById returns for getLearn(),
     * and Major takes its value from getSpecialty(); at most one certificate image goes with the
     * form.
     */
    public void addEduCard(EduVerificationInfo.EduVerify eduVerify, String certificatePath) {
        PostFormBuilder postFormBuilder = OkHttpUtils
            .post()
            .addHeader("Connection", "Keep-Alive")
            .addHeader("Charset", "UTF-8")
            .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
            .addParams("Learn", ResumeInfoDataProvider.getEducationById(eduVerify.getLearn()))
            .addParams("School", eduVerify.getSchool())
            .addParams("Major", eduVerify.getSpecialty())
            .addParams("CertificateNo", eduVerify.getCertificateNo())
            .addParams("Graduationtime", eduVerify.getGraduationtime());
        postFormBuilder.addParams("Action", "AddEduInfo");
        HashMap<String, File> fileMap = new HashMap<>();
        if (!AppTextHelper.isEmpty(certificatePath)) {
            File eduCard = new File(certificatePath);
            if (eduCard.exists()) {
                // The certificate is keyed by its full local path, unlike the identity images with
                // their fixed names, so the uploaded file name is that path.
                fileMap.put(certificatePath, eduCard);
            }
        }
        // An empty map is still passed when the path is empty or the file is missing.
        postFormBuilder.files("Files", fileMap);
        postFormBuilder
            .url(UrlHelper.VIP_RELATE)
            .build()
            .execute(new AppJsonCallback<AppResponse>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                }

                @Override
                public void onResponse(AppResponse response, int id) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    if (response.getCode() == 0) {
                        AppToastHelper.success("添加学历认证成功");
                        // This success signal is shared with the identity submits, so an observer
                        // cannot tell which submit finished from this value alone.
                        mEditActionStateLiveData.setValue(true);
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
    }

    /**
     * Sends the same form as addEduCard, but with Action EditEduInfo and the record Id, so
     * eduVerify must refer to an existing record.
     */
    public void editEduCard(EduVerificationInfo.EduVerify eduVerify, String certificatePath) {
        PostFormBuilder postFormBuilder = OkHttpUtils
            .post()
            .addHeader("Connection", "Keep-Alive")
            .addHeader("Charset", "UTF-8")
            .addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9")
            .addParams("Learn", ResumeInfoDataProvider.getEducationById(eduVerify.getLearn()))
            .addParams("School", eduVerify.getSchool())
            .addParams("Major", eduVerify.getSpecialty())
            .addParams("CertificateNo", eduVerify.getCertificateNo())
            .addParams("Graduationtime", eduVerify.getGraduationtime());
        postFormBuilder.addParams("Action", "EditEduInfo");
        postFormBuilder.addParams("Id", eduVerify.getId());
        HashMap<String, File> fileMap = new HashMap<>();
        if (!AppTextHelper.isEmpty(certificatePath)) {
            File eduCard = new File(certificatePath);
            if (eduCard.exists()) {
                // The file is kept under its local path, the same as in addEduCard.
                fileMap.put(certificatePath, eduCard);
            }
        }
        postFormBuilder.files("Files", fileMap);
        postFormBuilder
            .url(UrlHelper.VIP_RELATE)
            .build()
            .execute(new AppJsonCallback<AppResponse>() {

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                }

                @Override
                public void onResponse(AppResponse response, int id) {
                    // The dialog is dismissed before the code check, so it closes on success and
                    // on failure alike.
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    if (response.getCode() == 0) {
                        AppToastHelper.success("修改学历认证成功");
                        mEditActionStateLiveData.setValue(true);
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
    }
}
