/*
 * Manages the settings screen for the automatic résumé-submission service. It checks whether the
 * service is available, loads its products and coupons, creates payment orders, reads and saves
 * the submission settings, and switches the service on or off. Each public method sends one HTTP
 * request and reports the result through its own LiveData field, while loading and error state go
 * through the shared fields inherited from BaseViewModel. On a page's first load,
 * loadResumeAutoData is chained to getResumeList, so the page leaves its loading state only after
 * both requests finish. Server failures are shown as toasts, and for most methods nothing is
 * posted to the result LiveData on failure.
 */
package bczp.activity.ui.personal.jobutils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoDataBean;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoProductData;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.utils.AppPayManager;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeAutoViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> mResumeAutoServeLiveData = new MutableLiveData<>();
    private MutableLiveData<ResumeAutoDataBean> mResumeAutoLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Resume>> mResumeListLiveData = new MutableLiveData<>();
    /**
     * Holds a three-state result from postIsResumeAutoData: 1 after enabling succeeds, 0 after
     * disabling succeeds, and -1 after any server or network failure.
     */
    private MutableLiveData<Integer> mSetResumeAutoLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mSaveResumeAutoLiveData = new MutableLiveData<>();
    /**
     * Receives the whole product list wrapper unchanged from the server, so paging or other list
     * metadata stays available to observers.
     */
    private MutableLiveData<ListResponse<ResumeAutoProductData>> mResumeAutoProductLiveData = new MutableLiveData<>();
    /**
     * Receives the created order. Its pay type is stamped on by loadProductOrder before it is
     * posted.
     */
    private MutableLiveData<ConfirmData> mOrderLiveData = new MutableLiveData<>();


    public MutableLiveData<Boolean> getResumeAutoServeLiveData() {
        return mResumeAutoServeLiveData;
    }

    public MutableLiveData<ResumeAutoDataBean> getResumeAutoLiveData() {
        return mResumeAutoLiveData;
    }

    public MutableLiveData<Integer> getSetResumeAutoLiveData() {
        return mSetResumeAutoLiveData;
    }

    public MutableLiveData<Boolean> getSaveResumeAutoLiveData() {
        return mSaveResumeAutoLiveData;
    }

    public MutableLiveData<ArrayList<Resume>> getResumeListLiveData() {
        return mResumeListLiveData;
    }

    public MutableLiveData<ListResponse<ResumeAutoProductData>> getResumeAutoProductLiveData() {
        return mResumeAutoProductLiveData;
    }

    public MutableLiveData<ConfirmData> getOrderLiveData() {
        return mOrderLiveData;
    }

    /**
     * 查询代投简历服务状态
     */
    public void getResumeAutoServer() {
        // Queries the product endpoint with product=autoapply. On success the Boolean in the
        // response is posted as true or false. A failure code only shows the server message, so
        // observers receive nothing in that case.
        OkHttpUtils.get()
                .url(UrlHelper.GET_JOB_DETAIL_PRODUCT)
                .addParams("product", "autoapply")
                .build().execute(new AppJsonCallback<AppResponse<Boolean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The blocking dialog shown here is dismissed as the first step of onResponse and
                // in onError, so it closes whether the request succeeds, fails on the server, or
                // fails on the network.
                getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Boolean> response, int id) {
                getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    if (response.getData()) {
                        mResumeAutoServeLiveData.setValue(true);
                    } else {
                        mResumeAutoServeLiveData.setValue(false);
                    }
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * 加载代投简历的购买产品
     */
    public void loadResumeAutoProduct() {
        // Loads the purchasable products for the service through the shared VIP endpoint with
        // action getautoapplylist, showing the dialog while the request runs.
        OkHttpUtils.get().url(UrlHelper.VIP_RELATE)
                .addParams("action", "getautoapplylist")
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<ResumeAutoProductData>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<ResumeAutoProductData>> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mResumeAutoProductLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    private MutableLiveData<CouponListData> mJobCouponLiveData = new MutableLiveData<>();

    public MutableLiveData<CouponListData> getJobCouponLiveData() {
        return mJobCouponLiveData;
    }

    /**
     * 加载优惠券
     */
    public void loadJwCoupon(String sign) {
        // Runs without a dialog and without an error override, so network failures are silent
        // here. Data is posted only when the response and its list are both non-null, so observers
        // never receive a null coupon set.
        OkHttpUtils.get().url(UrlHelper.GET_JW_COUPON).addParams("action", "get").addParams("sign", sign).build().execute(new AppJsonCallback<AppResponse<CouponListData>>() {
            @Override
            public void onResponse(AppResponse<CouponListData> response, int id) {
                if (response.isSuccessCode()) {
                    CouponListData data = response.getData();
                    if (data == null || data.getDatas() == null) {
                        return;
                    }
                    mJobCouponLiveData.setValue(data);
                }
            }
        });
    }


    public void loadProductOrder(AppPayManager.PayType payType,String sign,int couponId) {
        // Creates a payment order for the product identified by sign. The channel and the selected
        // city site code come from AppConfig, and the pay type and coupon id are sent as decimal
        // strings, for example PayType 2 and CouponId 15 become "2" and "15".
        String url = UrlHelper.PAY_RELATE;
        OkHttpUtils.get()
                .url(url)
                .addParams("Action", "AddOrder")
                .addParams("Sign", sign)
                .addParams("channel", AppConfig.getChannel())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("PayType", String.valueOf(payType.getPayType()))
                .addParams("CouponId", String.valueOf(couponId))
                .build().execute(new AppJsonCallback<AppResponse<ConfirmData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse<ConfirmData> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // A success code with no data is handled like a failure, and the server message is
                // toasted.
                if (response.isSuccessCode() && response.getData() != null) {
                    // Copies the caller's pay type onto the returned order, so the observer of
                    // mOrderLiveData knows which payment route the order was created for without
                    // tracking it separately.
                    response.getData().mPayType = payType;
                    mOrderLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 代投简历
     */
    public void loadResumeAutoData(boolean firstLoad) {
        // Fetches the saved settings with action getautoapplysetting. The firstLoad flag decides
        // whether progress is shown as the page-level loading state or as a blocking dialog.
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("action", "getautoapplysetting")
                .build().execute(new AppJsonCallback<AppResponse<ResumeAutoDataBean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // On the first load the whole page shows its loading state. On later reloads the
                // page content is already visible, so only a dialog is shown.
                if (firstLoad) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                } else
                    mDialogActionMutableLiveData.setValue(DialogAction.SHOW);

            }

            @Override
            public void onResponse(AppResponse<ResumeAutoDataBean> response, int id) {
                if (response.isSuccessCode()) {
                    mResumeAutoLiveData.setValue(response.getData());
                    if (firstLoad) {
                        // On the first load, success is not reported here. getResumeList is
                        // chained, and it sets TYPE_SUCCESS or an error, so the page stays in
                        // loading until the résumé list also arrives. The settings are posted
                        // before the list.
                        getResumeList();
                    } else {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                } else {
                    // The dialog is dismissed only when it was shown, which is the non-first-load
                    // case. The error request type is set in both cases.
                    if (!firstLoad) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    mErrorMessageLiveData.setValue(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (!firstLoad) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                }
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * 代投简历
     */
    public void postIsResumeAutoData(boolean isResumeAuto) {
        // Turns the service on or off. The boolean is sent as the string "true" or "false" in the
        // State parameter.
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "setautoapplystate")
                .addParams("State", String.valueOf(isResumeAuto))
                .build().execute(new AppJsonCallback<AppResponse<String>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Echoes the requested state as 1 or 0 only after the server accepts it. A
                    // failure posts -1 instead, so observers can tell a failure apart from a real
                    // state.
                    mSetResumeAutoLiveData.setValue(isResumeAuto ? 1 : 0);
                } else {
                    AppToastHelper.error(response.getMessage());
                    mSetResumeAutoLiveData.setValue(-1);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                mSetResumeAutoLiveData.setValue(-1);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * 代投信息
     */
    public void getResumeList() {
        // Wraps an empty request payload in RSABean, serializes it to JSON, and encrypts the bytes
        // with RSAHelper. The encrypted text is sent as the single form field "data".
        RSABean<String> rsaBean = new RSABean<>();
        rsaBean.setRequestData("");
        String json = GsonConvert.toJson(rsaBean);
        String data = "";
        // If encryption throws, the stack trace is printed and the request is still sent with the
        // initial value of data.
        try {
            data = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses OkGo rather than OkHttpUtils for this JW API call. The request is posted as a form,
        // and the callback uses the ApiListResponse format instead of AppResponse.
        PostRequest postRequest = (PostRequest) OkGo.post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).params("data", data);
        postRequest.execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {

            @Override
            public void onSuccess(ApiListResponse<Resume> listResume) {
                super.onSuccess(listResume);
                if (listResume.isSuccess()) {
                    // The success state is set before the list is posted, and it also ends the
                    // page loading state that loadResumeAutoData began on a first load.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mResumeListLiveData.setValue(listResume.getData());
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

    public void postResumeAutoData(Resume bean) {
        // Checks run in a fixed order: the résumé number (empty or "0" counts as not chosen), then
        // the job category, then the work city. Only the first failing check is toasted, and no
        // request is sent.
        if (AppTextHelper.isEmpty(bean.getResSn()) || "0".equals(bean.getResSn())) {
            AppToastHelper.error("请选择你的代投简历");

        } else if (AppTextHelper.isEmpty(bean.getJobCategory())) {
            AppToastHelper.error("请选择职位类别");

        } else if (AppTextHelper.isEmpty(bean.getWorkCity())) {
            AppToastHelper.error("请选择工作地点");

        } else {
            Map<String, String> params = new HashMap<>();
            // For the full-time job kind, only the salary code is required, and it is sent as
            // Salary_Range. Any other kind takes the part-time branch below.
            if ("全职".equals(bean.getJobKind())) {
                if (AppTextHelper.isEmpty(bean.getSalaryCode())) {
                    AppToastHelper.error("请选择薪资范围");
                    return;
                } else {
                    params.put("Salary_Range", bean.getSalaryCode());
                }
            } else {
                // In the part-time branch, both the amount and the unit must be present. If either
                // is missing, the method toasts and returns before any request is made.
                if (AppTextHelper.isEmpty(bean.getPtSalary()) || AppTextHelper.isEmpty(bean.getPtSalaryUnit())) {
                    AppToastHelper.error("请选择薪资范围");
                    return;
                } else {
                    params.put("PtSalary", String.valueOf(bean.getPtSalary()));
                    params.put("PtSalaryUnit", String.valueOf(bean.getPtSalaryUnit()));
                }
            }
            // These parameters are added after the salary branch, so the map holds exactly one
            // salary variant plus the common fields.
            params.put("Action", "editautoapplyinfo");
            params.put("ResSn", String.valueOf(bean.getResSn()));
            params.put("JobCategory", bean.getJobCategory());
            params.put("City", bean.getWorkCity());
            params.put("ExprYears", String.valueOf(bean.getWorkExpr()));
            params.put("Learn", String.valueOf(bean.getEducation()));


            OkHttpUtils.get()
                    .url(UrlHelper.VIP_RELATE)
                    .params(params)
                    .build().execute(new AppJsonCallback<AppResponse<String>>() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                }

                @Override
                public void onResponse(AppResponse<String> response, int id) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    if (response.isSuccessCode()) {
                        // Only success is posted, always as true. A failure toasts the server
                        // message and leaves the save LiveData unchanged.
                        mSaveResumeAutoLiveData.setValue(true);
                    } else {
                        AppToastHelper.error(response.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    AppToastHelper.error(App.getContext().getString(R.string.network_error));
                }
            });


        }
    }


}
