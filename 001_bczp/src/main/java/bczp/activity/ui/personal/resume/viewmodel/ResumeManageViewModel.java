/*
 * Backs the resume-management screens by turning user actions into HTTP requests and their replies
 * into LiveData values that the UI observes. Each request method builds form parameters and sends
 * them through one of two clients. OkHttpUtils serves the .ashx-style handlers, and OkGo serves
 * the RSA-wrapped JSON API and the video and works endpoints. Progress goes through two holders
 * inherited from the base class: list-style loads move mRequestTypeMutableLiveData through
 * loading, empty, success and error, while edits show and dismiss a dialog through
 * mDialogActionMutableLiveData. Several edits report success into the one shared
 * mResumeInfoModifyStateLiveData, and a few results leave through LiveEventBus, greenrobot
 * EventBus or the cached account info instead of a holder. No method waits on another, so when two
 * methods feed the same holder the last response to arrive sets its value.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.data.bean.ResumeInfoBasic;
import bczp.activity.data.bean.ResumeInfoGoldTag;
import bczp.activity.data.bean.ZhiDingInfoBean;
import bczp.activity.ui.home.tactics.bean.TacticsEnterRequest;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.main.AIAnalysisHistory;
import bczp.activity.ui.main.AIRequestParams;
import bczp.activity.ui.personal.resume.bean.Industry;
import bczp.activity.ui.personal.resume.bean.JobProgress;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;
import bczp.activity.ui.personal.resume.bean.ResumeInfoEduTempleteTag;
import bczp.activity.ui.personal.resume.bean.ResumeInfoExample;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;
import bczp.activity.ui.personal.resume.bean.ResumeInfoWorkTempleteTag;
import bczp.activity.ui.personal.resume.bean.ResumeOpenState;
import bczp.activity.ui.personal.resume.bean.ResumeSearchTotopComment;
import bczp.activity.ui.personal.resume.bean.ResumeState;
import bczp.activity.ui.personal.resume.bean.ResumeTag;
import bczp.activity.ui.personal.resume.bean.ResumeToTopProduct;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.bean.ResumeWorkExprhelp2;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.EncryptUtil;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.LiveData;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AbsApiResponse;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.ApiResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The page-state, footer-state and dialog holders used throughout come from BaseListViewModel and
 * are not declared here. Apart from its holders the class keeps no state between calls, so any
 * request method can be called again and simply overwrites the value it feeds.
 */
public class ResumeManageViewModel extends BaseListViewModel {
    /**
     * Three methods write here: getResumeList and getResumeList2 from the encrypted GetResumeInfos
     * API, and getResumes from the ResumeMerge handler. Whichever reply lands last wins, and
     * observers cannot tell which source produced the list.
     */
    private MutableLiveData<List<Resume>> mResumeListLiveData;
    private MutableLiveData<ResumeInfoBasic> mResumeInfoBasicLiveData;
    /**
     * Only addResume writes here, and it only ever posts true, so observers treat any value as
     * "created".
     */
    private MutableLiveData<Boolean> mResumeAddStateLiveData;
    private MutableLiveData<Boolean> mResumeDeleteStateLiveData;
    /**
     * Written by both modifyResumeUserName and modifyResumeOpenState straight from getData(), with
     * no response-code check, so observers must be ready for a null ResumeOpenState.
     */
    private MutableLiveData<ResumeOpenState> mResumeModifyOpenStateLiveData;
    private MutableLiveData<Boolean> mVerifyCodeStateLiveData;
    private MutableLiveData<Boolean> mConfirmMobileStateLiveData;
    private MutableLiveData<ArrayList<ResumeInfoExample>> mResumeInfoExamplesLiveData;
    private MutableLiveData<ResumeInfoGoldTag> mResumeInfoGoldTagsLiveData;
    /**
     * Shared completion flag for many edits: basic info, contact, self-intro, skills, direction,
     * both hoped-for-job forms, work/edu/train/project edits, gold tags, language add/edit/delete
     * and modifyResumeTitle. All of them post true on success; modifyResumeTitle alone also posts
     * false, so an observer reacting to true cannot tell which edit finished.
     */
    private MutableLiveData<Boolean> mResumeInfoModifyStateLiveData;
    /**
     * The add holders for work, education, training and project entries carry the bean the server
     * sends back for the new entry, so the UI can insert it with its server-side fields. The
     * matching delete holders carry only the Boolean true.
     */
    private MutableLiveData<Resume.ExperienceListBean> mResumeInfoWorkExprAddStateLiveData;
    private MutableLiveData<Boolean> mResumeInfoWorkExprDeleteStateLiveData;
    private MutableLiveData<Resume.EducationListBean> mResumeInfoEduExprAddStateLiveData;
    private MutableLiveData<Boolean> mResumeInfoEduExprDeleteStateLiveData;
    private MutableLiveData<Resume.TrainItem> mResumeInfoTrainExprAddStateLiveData;
    private MutableLiveData<Boolean> mResumeInfoTrainExprDeleteStateLiveData;
    private MutableLiveData<Resume.ProjectListBean> mResumeInfoProjectExprAddStateLiveData;
    private MutableLiveData<Boolean> mResumeInfoProjectExprDeleteStateLiveData;
    public MutableLiveData<Resume.ExperienceListBean> mModifyResumeWorkExprLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Industry>> mIndustriesLiveData;
    private MutableLiveData<ArrayList<ResumeInfoWorkTempleteTag>> mResumeInfoWorkTempleteTagsLiveData;
    private MutableLiveData<ResumeInfoEduTempleteTag> mResumeInfoEduTempleteTagsLiveData;
    public MutableLiveData<ResumeToTopProduct> mZhiDingsLiveData;
    public MutableLiveData<TacticsItem> mTacticsItemLiveData;
    public MutableLiveData<ArrayList<AppProduct>> mAppProductsLiveData;
    private MutableLiveData<List<MyResumeItem>> mResumeOnlineListLiveData;
    private MutableLiveData<List<ResumeAttach>> mResumeAttachListLiveData;
    /**
     * uploadResumeUploadAttach posts a fixed string here on success; the event itself is the
     * signal and the string carries no payload.
     */
    private MutableLiveData<String> mResumeAttachUploadLiveData;
    private MutableLiveData<ResumeAttach> mResumeAttachInfoModifyLiveData;
    private MutableLiveData<Resume> mResumeOnlineInfoModifyLiveData;
    private MutableLiveData<ResumeAttach> mResumeAttachDeleteLiveData;
    private MutableLiveData<Resume> mResumeOnlineLiveData;
    /**
     * Typed as AbsApiResponse so it can hold both the ApiListResponse from addBlockEnt and the
     * ApiResponse from removeBlockEnt. Both are posted unfiltered, so the observer must check
     * success itself.
     */
    private MutableLiveData<AbsApiResponse> mBlockEntLiveData;
    /**
     * Filled by loadBlockEnt with the blocked-company keywords, and only on a successful status
     * code.
     */
    private MutableLiveData<List<String>> mBlockEntListLiveData;
    MutableLiveData<ResumeVideo> mResumeVideoLiveData;
    private MutableLiveData<Boolean> mResumeVideoDeleteLiveData;

    public MutableLiveData<ResumeWorks> mResumeWorksLiveData;
    public MutableLiveData<ResumeWorks.DataDTO.CompositionItemsDTO> mCompositionItemsDTOLiveData;
    public MutableLiveData<ArrayList<ResumeInfoLanguage>> mResumeInfoLanguagesLiveData;
    public MutableLiveData<ArrayList<ResumeTag>> mResumeTagLiveData;

    private MutableLiveData<ZhiDingInfoBean> mResumeToTopLiveData;
    public MutableLiveData<ArrayList<AppProduct>> mApplyTopProductsLiveData;
    /**
     * Holds the count returned by getApplyOnTopCount; a failing code toasts instead of posting.
     */
    private MutableLiveData<Integer> mApplyToTopLiveData;

    /**
     * Unlike the other holders this is the framework's own LiveData type from cn.cytaria, and
     * getJobProgressLiveData exposes that type.
     */
    private LiveData<JobProgress> mJobProgressLiveData ;

    public MutableLiveData<ArrayList<ResumeSearchTotopComment>> mResumeSearchTotopCommentLiveData;

    public MutableLiveData<ArrayList<ResumeWorkExprhelp2>> mResumeWorkExprHelp2LiveData;

    /**
     * Result of merge: true when the merge call's code succeeds, false when it does not; transport
     * errors post nothing.
     */
    public MutableLiveData<Boolean> mAction;

    public MutableLiveData<ResumeState> mResumeStateLiveData;

    public MutableLiveData<AppProduct> mAIProductLiveData;

    public MutableLiveData<Integer> mAIAnalysisCountLiveData;
    public MutableLiveData<ArrayList<AIAnalysisHistory>> mAIAnalysisHistorysLiveData;
    public MutableLiveData<AIAnalysisHistory> mAIContentLiveData;
    /**
     * Two methods write here, getAIAnalysisFreeCount and updateAILog, both from the Integer in a
     * successful reply, so the latest of the two replies is the value observers see.
     */
    public MutableLiveData<Integer> mAIAnalysisFreeCountLiveData;



    /**
     * Allocates each holder the class declares; mModifyResumeWorkExprLiveData is created at its
     * declaration instead. After construction no getter returns null. The androidx holders start
     * with no value, so observers receive nothing until the first successful callback posts.
     */
    public ResumeManageViewModel() {
        mResumeAddStateLiveData = new MutableLiveData<>();
        mResumeDeleteStateLiveData = new MutableLiveData<>();
        mResumeInfoBasicLiveData = new MutableLiveData<>();
        mResumeListLiveData = new MutableLiveData<>();
        mResumeModifyOpenStateLiveData = new MutableLiveData<>();
        mVerifyCodeStateLiveData = new MutableLiveData<>();
        mConfirmMobileStateLiveData = new MutableLiveData<>();
        mResumeInfoExamplesLiveData = new MutableLiveData<>();
        mResumeInfoGoldTagsLiveData = new MutableLiveData<>();
        mResumeInfoModifyStateLiveData = new MutableLiveData<>();
        mResumeInfoWorkExprAddStateLiveData = new MutableLiveData<>();
        mResumeInfoWorkExprDeleteStateLiveData = new MutableLiveData<>();
        mResumeInfoEduExprAddStateLiveData = new MutableLiveData<>();
        mResumeInfoEduExprDeleteStateLiveData = new MutableLiveData<>();
        mResumeInfoTrainExprAddStateLiveData=new MutableLiveData<>();
        mResumeInfoTrainExprDeleteStateLiveData=new MutableLiveData<>();
        mResumeInfoProjectExprAddStateLiveData=new MutableLiveData<>();
        mResumeInfoProjectExprDeleteStateLiveData=new MutableLiveData<>();

        mIndustriesLiveData = new MutableLiveData<>();
        mResumeInfoWorkTempleteTagsLiveData = new MutableLiveData<>();
        mResumeInfoEduTempleteTagsLiveData = new MutableLiveData<>();
        mZhiDingsLiveData = new MutableLiveData<>();
        mTacticsItemLiveData = new MutableLiveData<>();
        mAppProductsLiveData =  new MutableLiveData<>();

        mResumeOnlineListLiveData = new MutableLiveData<>();
        mResumeAttachListLiveData = new MutableLiveData<>();
        mResumeAttachUploadLiveData = new MutableLiveData<>();
        mResumeAttachInfoModifyLiveData = new MutableLiveData<>();
        mResumeOnlineInfoModifyLiveData = new MutableLiveData<>();
        mResumeAttachDeleteLiveData = new MutableLiveData<>();
        mResumeOnlineLiveData = new MutableLiveData<>();
        mBlockEntLiveData = new MutableLiveData<>();
        mBlockEntListLiveData = new MutableLiveData<>();
        mResumeVideoLiveData = new MutableLiveData<>();
        mResumeVideoDeleteLiveData = new MutableLiveData<>();

        mResumeWorksLiveData = new MutableLiveData<>();
        mCompositionItemsDTOLiveData = new MutableLiveData<>();
        mResumeInfoLanguagesLiveData = new MutableLiveData<>();
        mResumeTagLiveData = new MutableLiveData<>();
        mResumeToTopLiveData = new MutableLiveData<>();
        mApplyTopProductsLiveData = new MutableLiveData<>();
        mApplyToTopLiveData = new MutableLiveData<>();
        mJobProgressLiveData = new LiveData<>();
        mResumeSearchTotopCommentLiveData = new MutableLiveData<>();

        mResumeWorkExprHelp2LiveData = new MutableLiveData<>();

        mAction = new MutableLiveData<>();

        mResumeStateLiveData = new MutableLiveData<>();

        mAIProductLiveData = new MutableLiveData<>();
        mAIAnalysisCountLiveData = new MutableLiveData<>();
        mAIAnalysisHistorysLiveData = new MutableLiveData<>();
        mAIContentLiveData = new MutableLiveData<>();
        mAIAnalysisFreeCountLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<Resume>> getResumeListLiveData() {
        return mResumeListLiveData;
    }

    public MutableLiveData<ResumeInfoBasic> getResumeInfoBasicLiveData() {
        return mResumeInfoBasicLiveData;
    }

    public MutableLiveData<Boolean> getResumeAddStateLiveData() {
        return mResumeAddStateLiveData;
    }

    public MutableLiveData<Boolean> getResumeDeleteStateLiveData() {
        return mResumeDeleteStateLiveData;
    }

    public MutableLiveData<ResumeOpenState> getResumeModifyOpenStateLiveData() {
        return mResumeModifyOpenStateLiveData;
    }

    public MutableLiveData<Boolean> getVerifyCodeStateLiveData() {
        return mVerifyCodeStateLiveData;
    }

    public MutableLiveData<Boolean> getConfirmMobileStateLiveData() {
        return mConfirmMobileStateLiveData;
    }

    public MutableLiveData<ArrayList<ResumeInfoExample>> getResumeInfoExamplesLiveData() {
        return mResumeInfoExamplesLiveData;
    }

    public MutableLiveData<ResumeInfoGoldTag> getResumeInfoGoldTagsLiveData() {
        return mResumeInfoGoldTagsLiveData;
    }

    public MutableLiveData<Boolean> getResumeInfoModifyStateLiveData() {
        return mResumeInfoModifyStateLiveData;
    }

    public MutableLiveData<Resume.ExperienceListBean> getResumeInfoWorkExprAddStateLiveData() {
        return mResumeInfoWorkExprAddStateLiveData;
    }

    public MutableLiveData<Boolean> getResumeInfoWorkExprDeleteStateLiveData() {
        return mResumeInfoWorkExprDeleteStateLiveData;
    }

    public MutableLiveData<Resume.EducationListBean> getResumeInfoEduExprAddStateLiveData() {
        return mResumeInfoEduExprAddStateLiveData;
    }

    public MutableLiveData<Boolean> getResumeInfoEduExprDeleteStateLiveData() {
        return mResumeInfoEduExprDeleteStateLiveData;
    }

    public MutableLiveData<Resume.TrainItem> getResumeInfoTrainExprAddStateLiveData() { return mResumeInfoTrainExprAddStateLiveData; }

    public MutableLiveData<Boolean> getResumeInfoTrainExprDeleteStateLiveData() {return mResumeInfoTrainExprDeleteStateLiveData;}

    public MutableLiveData<Resume.ProjectListBean> getResumeInfoProjectExprAddStateLiveData() {return mResumeInfoProjectExprAddStateLiveData;}

    public MutableLiveData<Boolean> getResumeInfoProjectExprDeleteStateLiveData() {return mResumeInfoProjectExprDeleteStateLiveData;}

    /**
     * Loads the user's resumes through the encrypted GetResumeInfos API and drives the full-page
     * state: loading, then empty, success, error or network error.
     */
    public void getResumeList() {
        // The envelope carries no query fields. GsonConvert serializes the RSABean to JSON, and
        // RSAHelper.rsaEmp encrypts its bytes; getBytes uses the platform charset, UTF-8 on
        // Android.
        RSABean<String> encryptBean = new RSABean<>();
        encryptBean.setRequestData("");
        String data = GsonConvert.toJson(encryptBean);
        String encryptData = "";
        // If encryption throws, the trace is printed and encryptData keeps its initial value, so
        // the request below is still sent with that value under "data" instead of being abandoned.
        try {
            encryptData = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The encrypted string is the only form field, and the reply is decoded as
        // ApiListResponse<Resume>, whose isSuccess decides the branch below.
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).params("data", encryptData).execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {
            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> resumeApiListResponse) {
                super.onSuccess(resumeApiListResponse);
                if (resumeApiListResponse.isSuccess()) {
                    // A successful but empty list switches the page to TYPE_EMPTY without writing
                    // mResumeListLiveData, so that holder keeps whatever list an earlier call left
                    // in it.
                    if (AppCollectionHelper.isEmpty(resumeApiListResponse.getData())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    } else {
                        // The list is posted before TYPE_SUCCESS. Since setValue notifies active
                        // observers at once, a state observer that reads the list holder on
                        // TYPE_SUCCESS already finds the new data.
                        mResumeListLiveData.setValue(resumeApiListResponse.getData());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                } else {
                    // A decoded reply whose isSuccess is false maps to TYPE_ERROR, kept apart from
                    // TYPE_NET_ERROR, which onError sets when the request itself fails.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Response<ApiListResponse<Resume>> response) {
                super.onError(response);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Same encrypted request as getResumeList, but it reports progress through the dialog instead
     * of the page state, skips the empty-state branch, and announces the change on LiveEventBus.
     */
    public void getResumeList2() {
        RSABean<String> encryptBean = new RSABean<>();
        encryptBean.setRequestData("");
        String data = GsonConvert.toJson(encryptBean);
        String encryptData = "";
        try {
            encryptData = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).params("data", encryptData).execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {
            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> resumeApiListResponse) {
                super.onSuccess(resumeApiListResponse);
                // The dialog closes before the success check, so it goes away whether or not the
                // reply succeeded.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (resumeApiListResponse.isSuccess()) {
                    // The RESUME_MODIFY key is fired before the list is posted; its payload is
                    // constant, so subscribers react to the key alone and must fetch fresh data
                    // themselves.
                    LiveEventBus.get("RESUME_MODIFY").post("");
                    mResumeListLiveData.setValue(resumeApiListResponse.getData());
                }
            }

            @Override
            public void onError(Response<ApiListResponse<Resume>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * Deletes through the Del action of RESUME_MANAGE as a GET, with resId sent unchanged as the
     * Ids parameter. The outcome is reported as true or false on mResumeDeleteStateLiveData, with
     * the server message toasted on false.
     */
    public void deleteResume(String resId) {

        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Del")
                .addParams("Ids", resId)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only hides the dialog; mResumeDeleteStateLiveData
                        // receives no value in this path.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeDeleteStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.Message);
                            mResumeDeleteStateLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Renames a resume by ResSn through the EditTitle action. It reports only a Boolean into the
     * shared modify holder and touches no local Resume object; modifyOnlineResumeTitle is the
     * variant that also updates the caller's Resume.
     */
    public void modifyResumeTitle(String resId, String title) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "EditTitle")
                .addParams("ResSn", resId)
                .addParams("Title", title)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            // A failing code posts false without a toast, so the observer of the
                            // shared modify holder is the only place the failure shows.
                            mResumeInfoModifyStateLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * Creates a resume with the ChangeInfo action, the same action name modifyResumeInfoBasic
     * uses, but with a different field set. It adds English, JobCategory and Jobkind, takes the
     * last two from the arguments rather than the bean, and omits Marry, Hukou, JwAction, JwType,
     * FirstWorkTime and PoliticsStatus.
     */
    public void addResume(ResumeInfoBasic resumeInfoBasic, String jobKind, String jobCategory) {
        // The four String.valueOf wrappers on Computer, English, Certificate and CerNumber turn a
        // null getter result into the text "null". The other fields are handed to addParams as the
        // getters return them.
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "ChangeInfo")
                .addParams("JwName", resumeInfoBasic.getJwName())
                .addParams("Sex", resumeInfoBasic.getSex())
                .addParams("Height", resumeInfoBasic.getHeight())
                .addParams("Learn", resumeInfoBasic.getLearn())
                .addParams("Birthday", resumeInfoBasic.getBirthday())
                .addParams("Livin", resumeInfoBasic.getLivin())
                .addParams("Town", resumeInfoBasic.getTown())
                .addParams("ExprYears", resumeInfoBasic.getExprYears())
                .addParams("JobCategory", jobCategory)
                .addParams("Jobkind", jobKind)
                .addParams("Computer", String.valueOf(resumeInfoBasic.getComputer()))
                .addParams("English", String.valueOf(resumeInfoBasic.getEnglish()))
                .addParams("Certificate", String.valueOf(resumeInfoBasic.getCertificate()))
                .addParams("CerNumber", String.valueOf(resumeInfoBasic.getCerNumber()))
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            // Only success posts. A failing code toasts the server message, and
                            // the empty onError leaves the holder untouched.
                            mResumeAddStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Sends the full basic-info field set from the bean in one ChangeInfo request. Callers
     * therefore pass an object holding every current value, not just the changed ones. With no
     * onError override, transport failures go to AppJsonCallback's own handling.
     */
    public void modifyResumeInfoBasic(ResumeInfoBasic resumeInfoBasic) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "ChangeInfo")
                .addParams("JwName", resumeInfoBasic.getJwName())
                .addParams("Birthday", resumeInfoBasic.getBirthday())
                .addParams("Learn", resumeInfoBasic.getLearn())
                .addParams("Sex", resumeInfoBasic.getSex())
                .addParams("Height", resumeInfoBasic.getHeight())
                .addParams("Marry", resumeInfoBasic.getMarry())
                .addParams("Hukou", resumeInfoBasic.getHukou())
                .addParams("Livin", resumeInfoBasic.getLivin())
                .addParams("Town", resumeInfoBasic.getTown())
                .addParams("JwAction", resumeInfoBasic.getJwAction())
                .addParams("JwType", resumeInfoBasic.getJwType())
                .addParams("ExprYears", resumeInfoBasic.getExprYears())
                .addParams("Computer", resumeInfoBasic.getComputer())
                .addParams("Certificate", resumeInfoBasic.getCertificate())
                .addParams("CerNumber", resumeInfoBasic.getCerNumber())
                .addParams("FirstWorkTime", resumeInfoBasic.getFirstWorkTime())
                .addParams("PoliticsStatus",resumeInfoBasic.getPoliticsStatus())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            // On success it toasts first and then posts true to the shared modify
                            // holder. A failing code toasts the server message and posts nothing.
                            AppToastHelper.success("修改基本信息成功");
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Saves contact details with the ChangeContact action. The bean's getContactPhone,
     * getContactQq and getContactHomePage feed the Phone, QQ and HomePage keys. Mobile is sent as
     * plain text here, unlike the DES-encrypted mobile in getVerifyCode and confirmMobile.
     */
    public void modifyResumeInfoContact(Resume resume) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "ChangeContact")
                .addParams("Mobile", resume.getMobile())
                .addParams("Phone", resume.getContactPhone())
                .addParams("Email", resume.getEmail())
                .addParams("Address", resume.getAddress())
                .addParams("QQ", resume.getContactQq())
                .addParams("HomePage", resume.getContactHomePage())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改联系方式成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends nickName as selname to the set_show_name action of the ResumeViewPermissions handler.
     * The reply is decoded as a ResumeOpenState and shares its holder with modifyResumeOpenState.
     */
    public void modifyResumeUserName(String nickName) {
        OkHttpUtils.post()
                .url(AppConfig.BASE_URL + "/Jw/ResumeViewPermissions.ashx")
                .addParams("action", "set_show_name")
                .addParams("selname", nickName)
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeOpenState>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeOpenState> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The holder receives getData() with no code check, so a reply without
                        // data posts null. The dialog is dismissed first, so it closes either way.
                        mResumeModifyOpenStateLiveData.setValue(response.getData());

                    }
                });
    }

    /**
     * Sends Action=Set for one ResSn to RESUME_SETHIDE and posts the ResumeOpenState the server
     * returns. The UI then shows the state the server reports instead of toggling a local flag.
     */
    public void modifyResumeOpenState(String resSn) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_SETHIDE)
                .addParams("Action", "Set")
                .addParams("ResSn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeOpenState>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeOpenState> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mResumeModifyOpenStateLiveData.setValue(response.getData());

                    }
                });
    }

    /**
     * Asks CHECK_RELATE's SendCode action for an SMS code. The mobile is DES-encrypted by
     * EncryptUtil before it goes on the query string, and nc=1 is sent unchanged.
     */
    public void getVerifyCode(String mobile) {
        OkHttpUtils.get()
                .url(UrlHelper.CHECK_RELATE)
                .addParams("Action", "SendCode")
                .addParams("Mobile", EncryptUtil.encryptDES(mobile))
                .addParams("nc", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Only success posts true; a failing code toasts the server message,
                            // so observers see no false value from this method.
                            mVerifyCodeStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Fetches sample texts for one resume section, passing modelType as the source parameter. The
     * list is posted only on a success code; failing codes toast and leave the holder as it was.
     */
    public void getResumeInfoExample(String modelType) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUMEINFO_EXAMPLE)
                .addParams("source", modelType)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeInfoExample>>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeInfoExample>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeInfoExamplesLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Pairs with getVerifyCode. Both call CHECK_RELATE with the mobile DES-encrypted the same way,
     * and this call uses the Mobile action and adds the code as Code. On success it posts true,
     * and on a failing code it toasts the server message.
     */
    public void confirmMobile(String mobile, String smsCode) {
        OkHttpUtils.get()
                .url(UrlHelper.CHECK_RELATE)
                .addParams("Action", "Mobile")
                .addParams("Code", smsCode)
                .addParams("Mobile", EncryptUtil.encryptDES(mobile))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mConfirmMobileStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Saves the self-introduction text through RESUME_EDIT's SelfIntro action for the given ResSn.
     * Unlike the skill and direction edits below it shows the dialog and toasts the network_error
     * string resource on transport failure.
     */
    public void modifyResumeInfoSelfAssessmen(String content, String resSn) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "SelfIntro")
                .addParams("SelfIntro", content)
                .addParams("ResSn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success posts true to the shared modify holder and then toasts; a
                            // failing code toasts the server message only.
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改自我评价成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same shape as the self-intro edit, but with the Ability action and key and without the
     * dialog. Success posts true to the shared modify holder; the empty onError leaves the holder
     * and the dialog untouched.
     */
    public void modifyResumeInfoSkillInformation(String content, String resSn) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "Ability")
                .addParams("Ability", content)
                .addParams("ResSn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改技能专长成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Saves the JobWant text for a ResSn. It follows the Ability edit: no dialog, true into the
     * shared holder on success, a toast of the server message on failure, and nothing on transport
     * errors.
     */
    public void modifyResumeInfoIndividualFutureDirection(String content, String resSn) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "JobWant")
                .addParams("JobWant", content)
                .addParams("ResSn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改发展方向成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Builds the form as a map so that optional keys can be left out entirely. Required keys come
     * straight from the Resume, with the salary range sent as Salary_Low and Salary_High and the
     * industry code as Industry.
     */
    public void modifyResumeInfoHopeJob(Resume resume) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "JobType");
        params.put("ResSn", resume.getResSn());
        params.put("JobKind", resume.getJobKind());
        params.put("JobCategory", resume.getJobCategory());
        params.put("WorkCity", resume.getWorkCity());
        params.put("Salary_High", resume.getSalaryHigh());
        params.put("Salary_Low", resume.getSalaryLow());
        params.put("Industry", resume.getResIndustryCode());

        // TextUtils.isEmpty treats null and the zero-length string alike, so in both cases the
        // JobCategoryTag key is absent from the form rather than sent empty.
        if (!TextUtils.isEmpty(resume.getJobCategoryTag())) {
            params.put("JobCategoryTag", resume.getJobCategoryTag());
        }

        //薪资面议
        if ("15".equals(resume.getResMoney())) {
            // The match is on the string "15" from getResMoney; a null or any other value leaves
            // the Salary_Discuss key out of the form rather than sending it with another value.
            params.put("Salary_Discuss", "1");
        }

        // The finished map is handed over whole with params(); success toasts and posts true to
        // the shared modify holder.
        OkHttpUtils.post().url(UrlHelper.RESUME_EDIT)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改求职信息成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Part-time variant of the hoped-for-job edit. JobKind is fixed to "兼职", the action is the
     * lower-case "jobcategory", no ResSn is sent, the URL is built from AppConfig.BASE_URL, and
     * salary comes from the Pt fields with their unit.
     */
    public void modifyResumeInfoHopeParttimeJob(Resume resume) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "jobcategory");
        params.put("JobKind", "兼职");
        params.put("JobCategory", resume.getJobCategory());
        params.put("WorkCity", resume.getWorkCity());
        params.put("PtJob_Salary", resume.getPtSalary());
        params.put("PtJob_SalaryUnit", resume.getPtSalaryUnit());
        OkHttpUtils.post().url(AppConfig.BASE_URL + "/Jw/ResEdit.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改求职信息成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Loads the basic profile with the GetBasicInfo action under the dialog. Only a success code
     * posts to mResumeInfoBasicLiveData; a failing code closes the dialog and shows nothing.
     */
    public void getResumeInfoBasic() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "GetBasicInfo")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeInfoBasic>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeInfoBasic> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeInfoBasicLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public MutableLiveData<Resume.ExperienceListBean> getModifyResumeWorkExprLiveData() {
        return mModifyResumeWorkExprLiveData;
    }

    /**
     * Updates one existing work entry identified by its id through EditExperience. Dates go as the
     * bean's pre-formatted date strings, and ResSn ties the entry to a resume. The reply is typed
     * as ExperienceListBean, but only true is posted to the shared modify holder.
     */
    public void modifyResumeInfoWorkExpr(Resume.ExperienceListBean experienceListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "EditExperience");
        params.put("id", experienceListBean.getId());
        params.put("hiredate", experienceListBean.getResHireDateStr());
        params.put("Departuredate", experienceListBean.getResDepartureDateStr());
        params.put("Company", experienceListBean.getCompany());
        params.put("Job", experienceListBean.getJob());
        params.put("Content", experienceListBean.getContent());
        params.put("Cause", experienceListBean.getCause());
        params.put("ResSn",experienceListBean.getResSn());
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.ExperienceListBean>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.ExperienceListBean> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("修改工作经历成功");
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds a work entry. Unlike the edit it sends no id, since the server assigns one. The entry
     * the server returns is posted to mResumeInfoWorkExprAddStateLiveData, so the UI receives the
     * new entry with the server's fields.
     */
    public void addResumeInfoWorkExpr(Resume.ExperienceListBean experienceListBean) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "addExperience");
        params.put("hiredate", experienceListBean.getResHireDateStr());
        params.put("Departuredate", experienceListBean.getResDepartureDateStr());
        params.put("Company", experienceListBean.getCompany());
        params.put("Job", experienceListBean.getJob());
        params.put("Content", experienceListBean.getContent());
        params.put("Cause", experienceListBean.getCause());
        params.put("ResSn",experienceListBean.getResSn());

        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.ExperienceListBean>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.ExperienceListBean> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("添加工作经历成功");
                            mResumeInfoWorkExprAddStateLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Deletes a work entry by id with a GET under the dialog. The callbacks' own int id parameter
     * shadows the method's id, so inside them id is the request number.
     */
    public void deleteResumeInfoWorkExpr(String id) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "DelExperience")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("刪除工作经历成功");
                            // Success posts true to the work-delete holder after the toast; a
                            // failing code toasts the server message, and onError only closes the
                            // dialog.
                            mResumeInfoWorkExprDeleteStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Updates an education entry by id. It sends both the educational text and its educationalid,
     * and takes AcademicStructure from getAcademicStructureId. No ResSn is sent, unlike the work
     * and project edits.
     */
    public void modifyResumeInfoEduExpr(Resume.EducationListBean educationListBean) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "EditEdu")
                .addParams("GraduationDate", educationListBean.getGraduationDateStr())
                .addParams("School", educationListBean.getSchool())
                .addParams("specialty", educationListBean.getSpecialty())
                .addParams("educational", educationListBean.getEducational())
                .addParams("educationalid", educationListBean.getEducationalId())
                .addParams("SchoolExpr", educationListBean.getSchoolExpr())
                .addParams("id", educationListBean.getId())
                .addParams("AcademicStructure", educationListBean.getAcademicStructureId())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改教育经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Updates a training entry by id through the lower-case edittrain action. Start and end dates
     * are sent as the strings the bean holds, and success posts true to the shared modify holder.
     */
    public void modifyResumeInfoTrainExpr(Resume.TrainItem trainItem){
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "edittrain")
                .addParams("name", trainItem.getName())
                .addParams("content",trainItem.getContent())
                .addParams("startdate", trainItem.getStartdate())
                .addParams("enddate", trainItem.getEnddate())
                .addParams("id", trainItem.getId())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改培训经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds an education entry with the same fields as the edit minus id. The bean the server
     * returns is posted to the education add holder before the toast.
     */
    public void addResumeInfoEduExpr(Resume.EducationListBean educationListBean) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "addEdu")
                .addParams("GraduationDate", educationListBean.getGraduationDateStr())
                .addParams("School", educationListBean.getSchool())
                .addParams("specialty", educationListBean.getSpecialty())
                .addParams("educational", educationListBean.getEducational())
                .addParams("educationalid", educationListBean.getEducationalId())
                .addParams("SchoolExpr", educationListBean.getSchoolExpr())
                .addParams("AcademicStructure", educationListBean.getAcademicStructureId())
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.EducationListBean>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.EducationListBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoEduExprAddStateLiveData.setValue(response.getData());
                            AppToastHelper.success("添加教育经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds a training entry through addtrain with name, content and the two date strings. The
     * created TrainItem from the reply goes to the training add holder.
     */
    public void addResumeInfoTrainExpr(Resume.TrainItem trainItem) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "addtrain")
                .addParams("name", trainItem.getName())
                .addParams("content", trainItem.getContent())
                .addParams("startdate", trainItem.getStartdate())
                .addParams("enddate", trainItem.getEnddate())
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.TrainItem>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.TrainItem> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoTrainExprAddStateLiveData.setValue(response.getData());
                            AppToastHelper.success("添加培训经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Deletes a training entry by id via the deltrain action. No dialog is shown here, unlike the
     * work-entry delete; success posts true to the training delete holder.
     */
    public void deleteResumeInfoTrainExpr(String id) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "deltrain")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoTrainExprDeleteStateLiveData.setValue(true);
                            AppToastHelper.success("删除培训经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                });
    }

    /**
     * Deletes an education entry by id with DelEdu. Success posts true to the education delete
     * holder and then toasts; a failing code toasts the server message.
     */
    public void deleteResumeInfoEduExpr(String id) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "DelEdu")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoEduExprDeleteStateLiveData.setValue(true);
                            AppToastHelper.success("删除教育经历成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Updates a project entry by id through editprojectexper, sending name, position, intro, the
     * begin and end dates as held by the bean, and ResSn. Success posts true to the shared modify
     * holder.
     */
    public void modifyResumeInfoProjectExpr(Resume.ProjectListBean projectListBean) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "editprojectexper")
                .addParams("id", projectListBean.getId())
                .addParams("ProjectName", projectListBean.getProjectName())
                .addParams("Position", projectListBean.getPosition())
                .addParams("ProjectIntro", projectListBean.getProjectIntro())
                .addParams("BeginDate", projectListBean.getBeginDate())
                .addParams("EndDate", projectListBean.getEndDate())
                .addParams("ResSn", projectListBean.getResSn())
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.ProjectListBean>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.ProjectListBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改项目经验成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds a project entry under a ResSn with the same fields as the edit minus id. The
     * ProjectListBean from the reply is posted to the project add holder.
     */
    public void addResumeInfoProjectExpr(Resume.ProjectListBean projectListBean) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "addprojectexper")
                .addParams("ProjectName", projectListBean.getProjectName())
                .addParams("Position", projectListBean.getPosition())
                .addParams("ProjectIntro", projectListBean.getProjectIntro())
                .addParams("BeginDate", projectListBean.getBeginDate())
                .addParams("EndDate", projectListBean.getEndDate())
                .addParams("ResSn", projectListBean.getResSn())
                .build()
                .execute(new AppJsonCallback<AppResponse<Resume.ProjectListBean>>() {
                    @Override
                    public void onResponse(AppResponse<Resume.ProjectListBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoProjectExprAddStateLiveData.setValue(response.getData());
                            AppToastHelper.success("添加项目经验成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes a project entry by id through delprojectexper; success posts true to the project
     * delete holder, a failing code toasts.
     */
    public void deleteResumeInfoProjectExpr(String id) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_EDIT)
                .addParams("Action", "delprojectexper")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoProjectExprDeleteStateLiveData.setValue(true);
                            AppToastHelper.success("删除项目经验成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the gold tags from GETGOLDKEY. Only a success code posts; failing codes and transport
     * errors leave the holder as it was without a toast.
     */
    public void getResumeInfoGoldTag() {
        OkHttpUtils.get()
                .url(UrlHelper.GETGOLDKEY)
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeInfoGoldTag>>() {
                    @Override
                    public void onResponse(AppResponse<ResumeInfoGoldTag> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoGoldTagsLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Sends tagList as one string under Action=GoldTag and Op=Replace. The caller supplies the
     * complete set in whatever format the server expects, since the method does no joining.
     * Transport failure toasts a fixed network message.
     */
    public void modifyResumeInfoGoldTag(String tagList) {
        OkHttpUtils.get()
                .url(UrlHelper.OPJWTAG)
                .addParams("Action", "GoldTag")
                .addParams("Op", "Replace")
                .addParams("TagList", tagList)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoModifyStateLiveData.setValue(true);
                            AppToastHelper.success("修改亮点成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        AppToastHelper.error("请检查网络状况");
                    }
                });
    }

    public MutableLiveData<ArrayList<Industry>> getIndustriesLiveData() {
        return mIndustriesLiveData;
    }

    /**
     * Loads the industry list from GET_COMPANY_FIELD under the page state, starting at
     * TYPE_LOADING and ending at TYPE_NET_ERROR on transport failure.
     */
    public void getResumeIndustries() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANY_FIELD)
                .addParams("Action", "Industry")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<Industry>>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<Industry>> response, int id) {
                        // TYPE_SUCCESS is set before the code check, so a failing code still
                        // leaves the page in the success state. The message then goes out through
                        // AppToastHelper.show rather than error.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            mIndustriesLiveData.setValue(response.getData());

                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ArrayList<ResumeInfoWorkTempleteTag>> getResumeInfoWorkTempleteTagsLiveData() {
        return mResumeInfoWorkTempleteTagsLiveData;
    }

    /**
     * Fetches work-description template tags matching keyWord. Only a success code posts the list;
     * the onBefore override adds nothing to the base call.
     */
    public void getResumeInfoWorkTempleteTags(String keyWord) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_RESUME_INFO_WORK_TEMPLETE_TAGS)
                .addParams("keyWord", keyWord)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeInfoWorkTempleteTag>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeInfoWorkTempleteTag>> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoWorkTempleteTagsLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public MutableLiveData<ResumeInfoEduTempleteTag> getResumeInfoEduTempleteTagsLiveData() {
        return mResumeInfoEduTempleteTagsLiveData;
    }

    /**
     * Loads school-experience templates from the v3 handler under BASE_URL. A success code posts
     * the decoded ResumeInfoEduTempleteTag; anything else leaves the holder as it was.
     */
    public void getResumeInfoEduTempleteTags() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/v3/GetSchoolExprTemplate.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeInfoEduTempleteTag>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeInfoEduTempleteTag> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeInfoEduTempleteTagsLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public MutableLiveData<ResumeToTopProduct> getZhiDingsLiveData() {
        return mZhiDingsLiveData;
    }

    /**
     * Loads the to-top products under the page state. Transport failure sets TYPE_ERROR here
     * rather than TYPE_NET_ERROR, so the page shows the same error state for both kinds of
     * failure.
     */
    public void getResumeToTopProducts() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "GetOnTopList")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeToTopProduct>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeToTopProduct> response, int id) {
                        if (response.isSuccessCode()) {
                            // Only a non-empty getDatas() list is posted, and TYPE_SUCCESS is set
                            // before the value, the reverse of getResumeList. An empty list gives
                            // TYPE_EMPTY without posting.
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mZhiDingsLiveData.setValue(response.getData());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    public MutableLiveData<TacticsItem> getTacticsItemLiveData() {
        return mTacticsItemLiveData;
    }

    /**
     * Asks the VideoLesson/Entrance API for the item behind entrance id tid. The id rides inside
     * the RSA envelope as a TacticsEnterRequest, encrypted the same way as the resume list
     * request.
     */
    public void getTacticsEnter(String tid) {
        RSABean<TacticsEnterRequest> encryptBean = new RSABean<>();
        TacticsEnterRequest request = new TacticsEnterRequest();
        request.setEntranceID(tid);
        encryptBean.setRequestData(request);
        String data = GsonConvert.toJson(encryptBean);
        String encryptData = "";
        try {
            encryptData = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No page state or dialog is involved; only a successful reply reaches
        // mTacticsItemLiveData, and failures are left to the base callback.
        OkGo.<ApiResponse<TacticsItem>>post(AppConfig.getJwApiUrl("VideoLesson/Entrance"))
                .params("data", encryptData)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsItem>>() {

                    @Override
                    public void onSuccess(ApiResponse<TacticsItem> tacticsItemApiResponse) {
                        super.onSuccess(tacticsItemApiResponse);
                        if (tacticsItemApiResponse.isSuccess()) {
                            mTacticsItemLiveData.setValue(tacticsItemApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Uploads the profile picture in one of two modes. A non-empty source sends Defpic and no
     * file; otherwise the file at path is attached as multipart under "Files".
     */
    public void postPic(String path, String source) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addParams("Action", "UpPic")
                .url(UrlHelper.CHECK_PICTURE);
        if (!AppTextHelper.isEmpty(source)) {
            postFormBuilder.addParams("Defpic", source);
        } else {
            File file = new File(path);
            // When path points to no existing file, the request still goes out with only the
            // Action field set.
            if (file.exists()) {
                Map<String, File> fileMap = new HashMap<>();
                // The file map is keyed by the full path; uploadResumeUploadAttach keys by file
                // name instead.
                fileMap.put(path, file);
                postFormBuilder.files("Files", fileMap);
                postFormBuilder.addHeader("Connection", "Keep-Alive");
                postFormBuilder.addHeader("Charset", "UTF-8");
                postFormBuilder.addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9");
            }
        }
        postFormBuilder.build().execute(new AppJsonCallback<AppResponse<String>>() {

            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("上传失败，请重新选择照片！");
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // Success here is tested as getCode() == 0 directly rather than through
                // isSuccessCode.
                if (response.getCode() == 0) {
                    // The cached account picture is updated before the update_user_avatar event
                    // fires, so listeners that read AppAccountHelper on that event see the new
                    // value.
                    AppAccountHelper.getAccountInfo().setPic(response.getData());
                    LiveEventBus.get("update_user_avatar").post(new Object());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<ArrayList<AppProduct>> getAppProductsLiveData() {
        return mAppProductsLiveData;
    }

    /**
     * Loads the price list for the product named by tag. The request is tagged with this view
     * model, which lets OkHttpUtils cancel requests by that tag; a failing code toasts the server
     * message.
     */
    public void getProductList(String tag) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_PRODUCT_PRICE_LIST)
                .addParams("product", tag)
                .tag(this)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AppProduct>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AppProduct>> response, int id) {
                        if (response.isSuccessCode()) {
                            mAppProductsLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public MutableLiveData<ResumeAttach> getResumeAttachDeleteLiveData() {
        return mResumeAttachDeleteLiveData;
    }

    public MutableLiveData<List<MyResumeItem>> getResumeOnlineListLiveData() {
        return mResumeOnlineListLiveData;
    }

    public MutableLiveData<ResumeAttach> getResumeAttachInfoModifyLiveData() {
        return mResumeAttachInfoModifyLiveData;
    }

    public MutableLiveData<Resume> getResumeOnlineInfoModifyLiveData() { return mResumeOnlineInfoModifyLiveData; }

    public MutableLiveData<List<ResumeAttach>> getResumeAttachListLiveData() {
        return mResumeAttachListLiveData;
    }

    public MutableLiveData<String> getResumeAttachUploadLiveData() {
        return mResumeAttachUploadLiveData;
    }

    public MutableLiveData<Resume> getResumeOnlineLiveData() {
        return mResumeOnlineLiveData;
    }

    public MutableLiveData<AbsApiResponse> getBlockEntLiveData() {
        return mBlockEntLiveData;
    }

    public MutableLiveData<List<String>> getBlockEntListLiveData() {
        return mBlockEntListLiveData;
    }

    /**
     * Fetches the resume summaries with RESUME_MANAGE's Get action, decoded as ApiListResponse.
     * The page state follows the same path as getResumeList: loading, then empty, success, error
     * or network error.
     */
    public void getResumeOnlineSimpleList() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .build()
                .execute(new AppJsonCallback<ApiListResponse<MyResumeItem>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(ApiListResponse<MyResumeItem> response, int id) {
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                // The list is posted before TYPE_SUCCESS, so state observers that
                                // read the list holder find the new data.
                                mResumeOnlineListLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    /**
     * Same request as getResumeOnlineSimpleList but under the dialog. It posts whatever list a
     * successful reply holds, empty or not, and leaves the page state alone.
     */
    public void getResumeOnlineSimpleList2() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .build()
                .execute(new AppJsonCallback<ApiListResponse<MyResumeItem>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(ApiListResponse<MyResumeItem> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mResumeOnlineListLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Lists attached resumes with an OkGo POST that carries no parameters. A successful status
     * code posts the list, and a failing one toasts the message. Only transport failure touches
     * the page state, setting TYPE_NET_ERROR.
     */
    public void getResumeAttachList() {
        OkGo.<ApiListResponse<ResumeAttach>>post(UrlHelper.GET_JW_RESUME_ATTACH_LIST)
                .execute(new OkGoJsonCallback<ApiListResponse<ResumeAttach>>() {
                    @Override
                    public void onSuccess(ApiListResponse<ResumeAttach> resumeAttachListApiListResponse) {
                        super.onSuccess(resumeAttachListApiListResponse);
                        if (resumeAttachListApiListResponse.isSuccessStatusCode()) {
                            mResumeAttachListLiveData.setValue(resumeAttachListApiListResponse.getData());
                        } else {
                            AppToastHelper.error(resumeAttachListApiListResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<ResumeAttach>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ResumeVideo> getResumeVideoLiveData() {
        return mResumeVideoLiveData;
    }

    /**
     * Loads the video attachment info from the VideoAttachment handler. A success code posts the
     * ResumeVideo, and a failing code toasts the server message.
     */
    public void getResumeVideoList() {
        OkGo.<AppResponse<ResumeVideo>>get(AppConfig.BASE_URL + "/Jw/VideoAttachment/GetInfo.ashx")
                .execute(new OkGoJsonCallback<AppResponse<ResumeVideo>>() {
                    @Override
                    public void onSuccess(AppResponse<ResumeVideo> resumeVideoAppResponse) {
                        super.onSuccess(resumeVideoAppResponse);
                        if (resumeVideoAppResponse.isSuccessCode()) {
                            mResumeVideoLiveData.setValue(resumeVideoAppResponse.getData());
                        } else {
                            AppToastHelper.error(resumeVideoAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ResumeVideo>> response) {
                        super.onError(response);
                    }
                });
    }

    public MutableLiveData<Boolean> getResumeVideoDeleteLiveData() {
        return mResumeVideoDeleteLiveData;
    }

    /**
     * Deletes the video with the given numeric id, which OkGo adds as a query parameter. Success
     * posts true to mResumeVideoDeleteLiveData and toasts; a failing code toasts the server
     * message; both paths close the dialog first.
     */
    public void deleteResumeVideo(int videoId) {
        OkGo.<AppResponse<Boolean>>get(AppConfig.BASE_URL + "/Jw/VideoAttachment/Delete.ashx")
                .params("id", videoId)
                .execute(new OkGoJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onStart(Request<AppResponse<Boolean>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Boolean> booleanAppResponse) {
                        super.onSuccess(booleanAppResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (booleanAppResponse.isSuccessCode()) {
                            mResumeVideoDeleteLiveData.setValue(true);
                            AppToastHelper.success("删除成功");
                        } else {
                            AppToastHelper.error(booleanAppResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Boolean>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    public MutableLiveData<ResumeWorks> getResumeInfoWorksLiveData() {
        return mResumeWorksLiveData;
    }

    /**
     * Loads the portfolio works. The action is written into the URL query string rather than added
     * as a parameter, and failures post nothing.
     */
    public void getResumeInfoWorks() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/JwComposition/handler.ashx?action=getcomposition")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeWorks>>() {
                    @Override
                    public void onResponse(AppResponse<ResumeWorks> response, int id) {
                        if (response.isSuccessCode()) {
                            // A missing outer or inner data object is replaced by a freshly built
                            // ResumeWorks, so observers receive a non-null object on every
                            // successful reply.
                            if (response.getData() == null || response.getData().getData() == null) {
                                mResumeWorksLiveData.setValue(new ResumeWorks());
                            } else {
                                mResumeWorksLiveData.setValue(response.getData());

                            }
                        }

                    }
                });
    }

    /**
     * Uploads an attached resume file as multipart under "Files", keyed by the file's name.
     * SHOW_STICKY is used for the dialog here instead of SHOW.
     */
    public void uploadResumeUploadAttach(File file) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(UrlHelper.GET_JW_RESUME_UPLOAD_ATTACH);
        // A file that does not exist is not attached, and the request is still sent without it.
        if (file.exists()) {
            Map<String, File> fileMap = new HashMap<>();
            fileMap.put(file.getName(), file);
            postFormBuilder.files("Files", fileMap);
            postFormBuilder.addHeader("Connection", "Keep-Alive");
            postFormBuilder.addHeader("Charset", "UTF-8");
            postFormBuilder.addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9");
        }
        postFormBuilder.build().execute(new AppJsonCallback<AppResponse<String>>() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getApplication().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Success posts a constant string; observers react to the event, and the
                    // attachment list must be reloaded separately to show the new file.
                    mResumeAttachUploadLiveData.setValue("");
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<ResumeWorks.DataDTO.CompositionItemsDTO> getCompositionItemsDTOLiveData() {
        return mCompositionItemsDTOLiveData;
    }

    /**
     * Saves a works entry with a title and the CompositionData value built by the caller. On a
     * success code it posts a ResumeChangeEvent and toasts; a failing code closes the dialog
     * without a message.
     */
    public void uploadResumeWorks(String title, String urls) {
        OkGo.<AppResponse<String>>post(AppConfig.BASE_URL + "/Jw/JwComposition/handler.ashx")
                .params("Action", "submit")
                .params("Name", title)
                .params("CompositionData", urls)
                .execute(new OkGoJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onStart(Request<AppResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<String> stringAppResponse) {
                        super.onSuccess(stringAppResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (stringAppResponse.isSuccessCode()) {
                            // The change event goes through greenrobot EventBus's default
                            // instance, not LiveEventBus, so only subscribers registered there
                            // hear of it; mChangeItem is set to 3 before posting.
                            ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                            resumeChangeEvent.mChangeItem = 3;
                            EventBus.getDefault().post(resumeChangeEvent);
                            AppToastHelper.success("保存作品成功");
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);


                    }
                });
    }

    /**
     * Uploads one works file; OkGo sends a File parameter as multipart. The reply's
     * CompositionItemsDTO, which the caller presumably folds into the urls later passed to
     * uploadResumeWorks, is logged as JSON and posted.
     */
    public void uploadResumeWorksFile(File file) {
        OkGo.<AppResponse<ResumeWorks.DataDTO.CompositionItemsDTO>>post(AppConfig.BASE_URL + "/Jw/JwComposition/handler.ashx")
                .params("action", "upload")
                .params("File", file)
                .execute(new OkGoJsonCallback<AppResponse<ResumeWorks.DataDTO.CompositionItemsDTO>>() {
                    @Override
                    public void onStart(Request<AppResponse<ResumeWorks.DataDTO.CompositionItemsDTO>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<ResumeWorks.DataDTO.CompositionItemsDTO> compositionItemsDTOAppResponse) {
                        super.onSuccess(compositionItemsDTOAppResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        XLog.e(GsonConvert.toJson(compositionItemsDTOAppResponse.getData()));
                        // The item is posted without checking the response code, so a reply with
                        // no data posts null.
                        mCompositionItemsDTOLiveData.setValue(compositionItemsDTOAppResponse.getData());

                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);


                    }
                });
    }


    /**
     * Renames an online resume like modifyResumeTitle, then on success writes the new title into
     * the caller's Resume instance. That same instance is posted to
     * mResumeOnlineInfoModifyLiveData, so the caller's object and the observer share it.
     */
    public void modifyOnlineResumeTitle(Resume resume, String title) {
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "EditTitle")
                .addParams("ResSn", resume.getResSn())
                .addParams("Title", title)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            resume.setTitle(title);
                            mResumeOnlineInfoModifyLiveData.setValue(resume);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Renames an attachment by its numeric id. The server receives title alone, but the local
     * object gets title plus filetype. For example, title "Resume" and filetype ".pdf" send
     * "Resume" and set the local title to "Resume.pdf".
     */
    public void modifyAttachResumeTitle(ResumeAttach resumeAttach, String title, String filetype) {
        OkHttpUtils.post()
                .url(UrlHelper.ATTACH_RESUME_MODIFY)
                .addParams("attachmentId", String.valueOf(resumeAttach.getId()))
                .addParams("title", title)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            resumeAttach.setTitle(title + filetype);
                            // The same ResumeAttach passed in is updated and posted, so an adapter
                            // holding it already shows the new title when the observer fires.
                            mResumeAttachInfoModifyLiveData.setValue(resumeAttach);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes an attachment by id with a GET. On success the very ResumeAttach passed in is
     * posted, giving the observer the object to remove from its list; a failing code toasts the
     * Message field.
     */
    public void deleteResumeAttach(ResumeAttach resumeAttach) {
        OkHttpUtils.get()
                .url(UrlHelper.ATTACH_RESUME_DELETE)
                .addParams("attachmentId", String.valueOf(resumeAttach.getId()))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeAttachDeleteLiveData.setValue(resumeAttach);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    /**
     * Loads the same encrypted resume list as getResumeList but reduces it to one Resume, the
     * full-time one carrying the part-time wishes, and posts that to mResumeOnlineLiveData under
     * the page state.
     */
    public void getResumeOnline() {
        RSABean<String> encryptBean = new RSABean<>();
        encryptBean.setRequestData("");
        String data = GsonConvert.toJson(encryptBean);
        String encryptData = "";
        try {
            encryptData = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).params("data", encryptData).execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {
            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> resumeApiListResponse) {
                super.onSuccess(resumeApiListResponse);
                if (resumeApiListResponse.isSuccess()) {
                    if (AppCollectionHelper.isEmpty(resumeApiListResponse.getData())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    } else {
                        Resume fullTimeResume = null, partTimeResume = null;
                        // Both scans stop at the first match in list order. For example, [兼职 A, 全职
                        // B, 全职 C] picks B as full-time and A as part-time, and C is ignored.
                        for (int i = 0; i < resumeApiListResponse.getData().size(); i++) {
                            Resume item = resumeApiListResponse.getData().get(i);
                            if ("全职".equals(item.getJobKind())) {
                                fullTimeResume = item;
                                break;
                            }
                        }
                        for (int i = 0; i < resumeApiListResponse.getData().size(); i++) {
                            Resume item = resumeApiListResponse.getData().get(i);
                            if ("兼职".equals(item.getJobKind())) {
                                partTimeResume = item;
                                break;
                            }
                        }
                        // Merge the part-time resume's wishes into the full-time resume
                        if (fullTimeResume != null && partTimeResume != null) {
                            // PtSalary and PtSalaryUnit come from the part-time resume's Pt
                            // fields, while PtSalaryStr comes from its general getSalaryStr, as do
                            // the city and category fields below.
                            fullTimeResume.setPtSalary(partTimeResume.getPtSalary());
                            fullTimeResume.setPtSalaryUnit(partTimeResume.getPtSalaryUnit());
                            fullTimeResume.setPtSalaryStr(partTimeResume.getSalaryStr());

                            fullTimeResume.setPtWorkCityCn1(partTimeResume.getWorkCityCn1());
                            fullTimeResume.setPtWorkCityCn2(partTimeResume.getWorkCityCn2());
                            fullTimeResume.setPtWorkCityCn3(partTimeResume.getWorkCityCn3());

                            fullTimeResume.setPtWorkCity1(partTimeResume.getWorkCity1());
                            fullTimeResume.setPtWorkCity2(partTimeResume.getWorkCity2());
                            fullTimeResume.setPtWorkCity3(partTimeResume.getWorkCity3());

                            fullTimeResume.setPtJobCategory1(partTimeResume.getJobCategory1());
                            fullTimeResume.setPtJobCategory2(partTimeResume.getJobCategory2());
                            fullTimeResume.setPtJobCategory3(partTimeResume.getJobCategory3());

                            fullTimeResume.setPtJobCategoryCn1(partTimeResume.getJobCategoryCn1());
                            fullTimeResume.setPtJobCategoryCn2(partTimeResume.getJobCategoryCn2());
                            fullTimeResume.setPtJobCategoryCn3(partTimeResume.getJobCategoryCn3());
                        }
                        // If no "全职" entry exists, for example a list holding only a "兼职" resume,
                        // null is posted and the page still reports TYPE_SUCCESS. Observers must
                        // handle a null Resume.
                        mResumeOnlineLiveData.setValue(fullTimeResume);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Response<ApiListResponse<Resume>> response) {
                super.onError(response);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * Same reduction as getResumeOnline but under the dialog instead of the page state. It runs
     * the scans without the empty-list branch, and a failing isSuccess posts nothing.
     */
    public void getResumeOnline2() {
        RSABean<String> encryptBean = new RSABean<>();
        encryptBean.setRequestData("");
        String data = GsonConvert.toJson(encryptBean);
        String encryptData = "";
        try {
            encryptData = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).params("data", encryptData).execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {
            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> resumeApiListResponse) {
                super.onSuccess(resumeApiListResponse);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (resumeApiListResponse.isSuccess()) {
                    Resume fullTimeResume = null, partTimeResume = null;
                    for (int i = 0; i < resumeApiListResponse.getData().size(); i++) {
                        Resume item = resumeApiListResponse.getData().get(i);
                        if ("全职".equals(item.getJobKind())) {
                            fullTimeResume = item;
                            break;
                        }
                    }
                    for (int i = 0; i < resumeApiListResponse.getData().size(); i++) {
                        Resume item = resumeApiListResponse.getData().get(i);
                        if ("兼职".equals(item.getJobKind())) {
                            partTimeResume = item;
                            break;
                        }
                    }
                    // Merge the part-time resume's wishes into the full-time resume
                    if (fullTimeResume != null && partTimeResume != null) {
                        fullTimeResume.setPtSalary(partTimeResume.getPtSalary());
                        fullTimeResume.setPtSalaryUnit(partTimeResume.getPtSalaryUnit());
                        fullTimeResume.setPtSalaryStr(partTimeResume.getSalaryStr());

                        fullTimeResume.setPtWorkCityCn1(partTimeResume.getWorkCityCn1());
                        fullTimeResume.setPtWorkCityCn2(partTimeResume.getWorkCityCn2());
                        fullTimeResume.setPtWorkCityCn3(partTimeResume.getWorkCityCn3());

                        fullTimeResume.setPtWorkCity1(partTimeResume.getWorkCity1());
                        fullTimeResume.setPtWorkCity2(partTimeResume.getWorkCity2());
                        fullTimeResume.setPtWorkCity3(partTimeResume.getWorkCity3());

                        fullTimeResume.setPtJobCategory1(partTimeResume.getJobCategory1());
                        fullTimeResume.setPtJobCategory2(partTimeResume.getJobCategory2());
                        fullTimeResume.setPtJobCategory3(partTimeResume.getJobCategory3());

                        fullTimeResume.setPtJobCategoryCn1(partTimeResume.getJobCategoryCn1());
                        fullTimeResume.setPtJobCategoryCn2(partTimeResume.getJobCategoryCn2());
                        fullTimeResume.setPtJobCategoryCn3(partTimeResume.getJobCategoryCn3());
                    }
                    mResumeOnlineLiveData.setValue(fullTimeResume);

                }
            }

            @Override
            public void onError(Response<ApiListResponse<Resume>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * Adds a company keyword to the block list with SHIELDCOMPANY's Add action. The whole decoded
     * reply is posted to mBlockEntLiveData, and transport failure toasts the network_error
     * resource.
     */
    public void addBlockEnt(String blockEnt) {
        OkHttpUtils.get()
                .url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Add")
                .addParams("Keyword", blockEnt)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<String>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(ApiListResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mBlockEntLiveData.setValue(response);
                    }
                });
    }

    /**
     * Removes a blocked keyword with the Del action, tagging the request with this view model as
     * getProductList does. The reply is decoded as ApiResponse and posted unfiltered into the same
     * holder as addBlockEnt.
     */
    public void removeBlockEnt(String blockEnt) {
        OkHttpUtils.get()
                .url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Del")
                .addParams("Keyword", blockEnt)
                .tag(this)
                .build()
                .execute(new AppJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(ApiResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mBlockEntLiveData.setValue(response);
                    }
                });
    }

    /**
     * Loads the blocked keywords with the Get action. Only a successful status code posts the
     * list; no onError override is given, and no dialog or page state is involved.
     */
    public void loadBlockEnt() {
        OkHttpUtils.get()
                .url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Get")
                .build()
                .execute(new AppJsonCallback<ApiListResponse<String>>() {
                    @Override
                    public void onResponse(ApiListResponse<String> response, int id) {
                        if (response.isSuccessStatusCode()) {
                            mBlockEntListLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public MutableLiveData<ArrayList<ResumeInfoLanguage>> getResumeInfoLanguagesLiveData() {
        return mResumeInfoLanguagesLiveData;
    }

    /**
     * Loads the language entries, decoded as an ApiListResponse nested inside an AppResponse, so
     * the list is reached through two getData() calls.
     */
    public void getLanguageList() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "getlanguage")
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<ResumeInfoLanguage>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }


                    @Override
                    public void onResponse(AppResponse<ApiListResponse<ResumeInfoLanguage>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (AppCollectionHelper.isEmpty(response.getData().getData())) {
                                // An empty or missing list is replaced by a new empty list and the
                                // page is set to TYPE_SUCCESS, not TYPE_EMPTY, so the screen shows
                                // its content state with no rows.
                                mResumeInfoLanguagesLiveData.setValue(new ArrayList<ResumeInfoLanguage>());

                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mResumeInfoLanguagesLiveData.setValue(response.getData().getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Synchronous lookup of the language choices from the AppDataProvider singleton; no request is
     * made.
     */
    public ArrayList<DataInfo> getLanguageDatas() {
        return AppDataProvider.getInstance().getLanguages();
    }

    /**
     * Updates a language entry with a GET. The language name is sent as Name and identifies the
     * entry; level goes as Level and linenceIds as Cert. Success toasts and posts true to the
     * shared modify holder.
     */
    public void modifyLanguage(String language, String level, String linenceIds) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "editLanguage")
                .addParams("Name", language)
                .addParams("Level", level)
                .addParams("Cert", linenceIds)
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("修改成功");
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     * Adds a language entry with the same three parameters as modifyLanguage but the addlanguage
     * action. The outcome goes to the same shared holder.
     */
    public void addLanguage(String language, String level, String linenceIds) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "addlanguage")
                .addParams("Name", language)
                .addParams("Level", level)
                .addParams("Cert", linenceIds)
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("添加成功");
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     * Deletes a language entry by its name, matching how modifyLanguage identifies it. Success
     * toasts and posts true to the shared modify holder.
     */
    public void deleteLanguage(String name) {
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "dellanguage")
                .addParams("Name", name)
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("删除成功");
                            mResumeInfoModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Synchronous lookup of the certificate choices for one language from AppDataProvider; nothing
     * is cached here.
     */
    public ArrayList<DataInfo> getCertificates(String language) {
        return AppDataProvider.getInstance().getCertificates(language);
    }

    public MutableLiveData<ArrayList<ResumeTag>> getResumeTagLiveData() {
        return mResumeTagLiveData;
    }

    /**
     * Posts the CategoryIds form, passing dirs unchanged, and loads the matching resume tags under
     * the page state.
     */
    public void getResumeTag(String dirs) {
        Map<String, String> form = new HashMap<>();
        form.put("CategoryIds", dirs);
        OkHttpUtils.post().url(UrlHelper.GET_RESUME_TAG)
                .params(form)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeTag>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeTag>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                // An empty or missing list is replaced by a new empty list, and
                                // the page goes to TYPE_EMPTY. Observers of the tag holder
                                // therefore receive a list in both branches.
                                mResumeTagLiveData.setValue(new ArrayList<ResumeTag>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mResumeTagLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                            // The tags come back in a single reply with no paging, so every
                            // successful reply sets the footer to TYPE_NO_MORE_AND_GONE_VIEW.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Reports a progress step for an attached resume. step is sent as its decimal text, so 2 goes
     * as "2". No holder, dialog or toast is involved; the reply's type is declared but nothing
     * reads it.
     */
    public void recordAttachResumeStep(String resumeId, String attachResumeId, int step) {
        Map<String, String> params = new HashMap<>();
        params.put("resSn", resumeId);
        params.put("attachmentId", attachResumeId);
        params.put("step", String.valueOf(step));
        OkHttpUtils.post()
                .url(UrlHelper.GET_JW_ATTACH_RESUME_RECORD_STEP)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeTag>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeTag>> response, int id) {
                    }
                });
    }

    public MutableLiveData<ZhiDingInfoBean> getResumeToTopLiveData() {
        return mResumeToTopLiveData;
    }

    /**
     * Loads the current to-top info with GetOnTopInfo. A success code posts the ZhiDingInfoBean, a
     * failing code toasts the Message field, and transport errors do nothing.
     */
    public void getResumeToTop() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "GetOnTopInfo")
                .build()
                .execute(new AppJsonCallback<AppResponse<ZhiDingInfoBean>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ZhiDingInfoBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeToTopLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public MutableLiveData<ArrayList<AppProduct>> getApplyTopProductsLiveData() {
        return mApplyTopProductsLiveData;
    }

    /**
     * Loads the apply-to-top products. The list sits two levels deep in AppResponse and
     * ApiListResponse, and the page state follows the same empty, success and error mapping as
     * getResumeToTopProducts.
     */
    public void getApplyOnTopProduct() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "get_apply_on_top")
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<AppProduct>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<AppProduct>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // TYPE_SUCCESS is set before the list is posted, as in
                                // getResumeToTopProducts, so state observers must not read this
                                // holder on the state change.
                                mApplyTopProductsLiveData.setValue(response.getData().getData());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }


    public MutableLiveData<Integer> getApplyToTopLiveData() {
        return mApplyToTopLiveData;
    }

    /**
     * Loads the apply-to-top count with get_apply_on_top_count. The Integer goes to
     * mApplyToTopLiveData on success; a failing code toasts the Message field.
     */
    public void getApplyOnTopCount() {
        OkHttpUtils.get()
                .url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "get_apply_on_top_count")
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            mApplyToTopLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public LiveData<JobProgress> getJobProgressLiveData() {
        return mJobProgressLiveData;
    }

    /**
     * Loads application progress counts from the ApplyCount handler into the framework LiveData
     * holder. A failing code toasts the Message field; transport errors do nothing.
     */
    public void getJobProgress() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/ApplyCount.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<JobProgress>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<JobProgress> response, int id) {
                        if (response.isSuccessCode()) {
                            mJobProgressLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public MutableLiveData<ArrayList<ResumeSearchTotopComment>> getResumeSearchTotopCommentLiveData() {
        return mResumeSearchTotopCommentLiveData;
    }

    /**
     * Loads the static vipevaluate.json comments; the reply is read as an AppResponse like the
     * handler calls.
     */
    public void getComment() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/vipevaluate.json")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeSearchTotopComment>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeSearchTotopComment>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Collections.shuffle reorders the decoded list in place before it is
                            // posted, so each load shows the comments in a new random order.
                            Collections.shuffle(response.getData());
                            mResumeSearchTotopCommentLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public MutableLiveData<ArrayList<ResumeWorkExprhelp2>> getResumeWorkExprHelp2LiveData() {
        return mResumeWorkExprHelp2LiveData;
    }

    /**
     * Loads the text templates from the Ent GetJobShareTemplate handler with action=get_text. A
     * success code posts the list, and a failing code toasts the Message field.
     */
    public void getResumeWorkExprHelp2() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Ent/GetJobShareTemplate.ashx")
                .addParams("action", "get_text")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeWorkExprhelp2>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeWorkExprhelp2>> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeWorkExprHelp2LiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    public MutableLiveData<Boolean> getAction() {
        return mAction;
    }

    /**
     * Confirms merging the given resume through the ResumeMerge handler's confirm_merge action.
     * The reply uses the raw AppResponse type, so only its code is read and the outcome becomes
     * true or false on mAction.
     */
    public void merge(String resSn) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/ResumeMerge.ashx")
                .addParams("action", "confirm_merge")
                .addParams("ressn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        if (response.isSuccessCode()) {
                            mAction.setValue(true);
                        } else {
                            mAction.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });

    }

    /**
     * Lists the resumes offered for merging. The reply's ListResponse.getDatas() is written into
     * the same mResumeListLiveData that getResumeList feeds.
     */
    public void getResumes() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/ResumeMerge.ashx")
                .addParams("action", "get_resume_list")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Resume>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Resume>> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeListLiveData.setValue(response.getData().getDatas());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });
    }

    public MutableLiveData<ResumeState> getResumeStateLiveData() {
        return mResumeStateLiveData;
    }

    /**
     * Reads the view-permission settings with get_setting. A success code posts the ResumeState;
     * failing codes and transport errors leave the holder untouched and show nothing.
     */
    public void getResumeState() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/ResumeViewPermissions.ashx")
                .addParams("action", "get_setting")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeState>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeState> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeStateLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });
    }

    /**
     * Sends the set_find_parttime_job action with no other parameters. The reply is not read and
     * nothing is posted or shown, so callers that need the new state must reload it, for example
     * through getResumeState.
     */
    public void visiblePTJob() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/ResEdit.ashx")
                .addParams("Action", "set_find_parttime_job")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeState>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeState> response, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                });
    }

    public MutableLiveData<AppProduct> getAIProductLiveData() {
        return mAIProductLiveData;
    }

    /**
     * Asks the Ai handler for its price with getprice and posts the AppProduct on a success code.
     * Failures only reach the base callback.
     */
    public void getAIAnalysisState() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getprice");
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<AppProduct>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<AppProduct> response, int id) {
                        if (response.isSuccessCode()) {
                            mAIProductLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }

    public MutableLiveData<Integer> getAIAnalysisCountLiveData() {
        return mAIAnalysisCountLiveData;
    }

    /**
     * Asks the Ai handler for the analysis count with getcount; a success code posts the Integer
     * to mAIAnalysisCountLiveData.
     */
    public void getAIAnalysisCount() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getcount");
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            mAIAnalysisCountLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }

    public MutableLiveData<ArrayList<AIAnalysisHistory>> getAIAnalysisHistorysLiveData() {
        return mAIAnalysisHistorysLiveData;
    }

    /**
     * Loads the AI analysis history for one entry, sending id as experid and type unchanged. The
     * list is posted on a success code only.
     */
    public void getAIAnalysisHistory(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getlist");
        params.put("type", type);
        params.put("experid", id);
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AIAnalysisHistory>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AIAnalysisHistory>> response, int id) {
                        if (response.isSuccessCode()) {
                            mAIAnalysisHistorysLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });

    }

    public MutableLiveData<AIAnalysisHistory> getAIContentLiveData() {
        return mAIContentLiveData;
    }

    /**
     * Requests an AI analysis by POST, since contentEx carries the entry's text. The entry id goes
     * as experid and type passes through unchanged.
     */
    public void AIAnalysis(AIRequestParams requestParams) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getai");
        // The boolean is flattened to "1" for true and "0" for false, the only two values this key
        // can carry.
        params.put("ispay", requestParams.isPay() ? "1" : "0");
        params.put("experid", requestParams.getId());
        params.put("contentEx", requestParams.getContent());
        params.put("type", requestParams.getType());
        OkHttpUtils.post().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<AIAnalysisHistory>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<AIAnalysisHistory> response, int id) {
                        if (response.isSuccessCode()) {
                            // Success posts the analysis result to mAIContentLiveData; a failing
                            // code is only logged with XLog.e, so the UI receives nothing from
                            // that path.
                            mAIContentLiveData.setValue(response.getData());
                        } else {
                            XLog.e(response.getMessage());

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }

    public MutableLiveData<Integer> getAIAnalysisFreeCountLiveData() {
        return mAIAnalysisFreeCountLiveData;
    }

    /**
     * Asks the Ai handler for the free analysis count with getfreecount and posts the Integer on a
     * success code; updateAILog writes to the same holder.
     */
    public void getAIAnalysisFreeCount() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getfreecount");
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            mAIAnalysisFreeCountLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }

    /**
     * Marks the given history entries as logged for resID in one GET, sending their IDs as the
     * logids text joined in list order.
     */
    public void updateAILog(ArrayList<AIAnalysisHistory> histories, String resID) {
        XLog.e("更新列表");
        Map<String, String> params = new HashMap<>();
        StringBuilder logId = new StringBuilder();
        // IDs are joined with ",", so IDs 12 and 34 give logids 12,34. An empty history list
        // sends an empty logids.
        for (AIAnalysisHistory item : histories) {
            logId.append(logId.length() == 0 ? "" : ",").append(item.ID);
        }
        params.put("Action", "updatelog");
        params.put("logids", logId.toString());
        params.put("experid", resID);
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/Ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            // The count in the reply is written into the free-count holder, so
                            // after this call observers of getAIAnalysisFreeCountLiveData see the
                            // count the server returned here.
                            mAIAnalysisFreeCountLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                });
    }
}
