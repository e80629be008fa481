/*
 * Drives the internal-referral screens: it loads the referral button info and then the purchasable
 * products, submits a referral setting and then creates a payment order, and loads resumes, the
 * user's referral orders, refund details and refund submission. Each result is published through
 * its own MutableLiveData, while page state goes through the inherited mRequestTypeMutableLiveData
 * (loading, success, empty, error, network error) and a blocking progress dialog through
 * mDialogActionMutableLiveData. Two flows are chained and must keep their order:
 * loadInnerReferInfo calls loadInnerProductInfo only after success, and postInnerProductInfo calls
 * loadProductOrder only after the server accepts the setting.
 */
package bczp.activity.ui.personal.internalrefer.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.ui.personal.internalrefer.data.InnerReferData;
import bczp.activity.ui.personal.internalrefer.data.InnerReferDrawbackData;
import bczp.activity.ui.personal.internalrefer.data.InnerReferListData;
import bczp.activity.ui.personal.internalrefer.data.InnerReferProductData;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.utils.AppPayManager;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

/**
 * mRequestTypeMutableLiveData and mDialogActionMutableLiveData are used throughout but not
 * declared here, so they come from BaseListViewModel; views observe them for page state and the
 * progress dialog.
 */
public class InnerReferViewModel extends BaseListViewModel {

    //获取内推按钮基础信息
    private MutableLiveData<InnerReferData> mInnerReferDataLiveData = new MutableLiveData<>();
    //获取内推列表
    private MutableLiveData<ArrayList<InnerReferListData>> mInnerReferListLiveData = new MutableLiveData<>();
    //购买信息
    private MutableLiveData<ArrayList<InnerReferProductData>> mInnerReferProductLiveData = new MutableLiveData<>();
    //简历列表
    private MutableLiveData<ArrayList<Resume>> mResumeListLiveData = new MutableLiveData<>();
    //添加订单信息
    private MutableLiveData<ConfirmData> mOrderLiveData = new MutableLiveData<>();
    //退款详情
    private MutableLiveData<InnerReferDrawbackData> mDrawbackLiveData = new MutableLiveData<>();
    //退款成功
    private MutableLiveData<Boolean> mDrawbackSuccessLiveData = new MutableLiveData<>();

    /**
     * Each getter returns the live object itself rather than a copy, so observers registered on it
     * receive every later setValue from the callbacks below.
     */
    public MutableLiveData<InnerReferData> getInnerReferDataLiveData() {
        return mInnerReferDataLiveData;
    }

    public MutableLiveData<ArrayList<InnerReferListData>> getInnerReferListLiveData() {
        return mInnerReferListLiveData;
    }

    public MutableLiveData<ArrayList<InnerReferProductData>> getInnerReferProductLiveData() {
        return mInnerReferProductLiveData;
    }

    public MutableLiveData<ArrayList<Resume>> getResumeListLiveData() {
        return mResumeListLiveData;
    }

    public MutableLiveData<ConfirmData> getOrderLiveData() {
        return mOrderLiveData;
    }

    public MutableLiveData<InnerReferDrawbackData> getDrawbackLiveData() {
        return mDrawbackLiveData;
    }

    public MutableLiveData<Boolean> getDrawbackSuccessLiveData() {
        return mDrawbackSuccessLiveData;
    }



    /**
     * 获取内推按钮基础信息
     */
    public void loadInnerReferInfo() {
        // Sends the currently selected city site code as gsitecode; the page enters LOADING here
        // and only reaches SUCCESS once the chained product request succeeds.
        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_INFO)
                .addParams("gsitecode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<InnerReferData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore runs before the request is sent, so the loading state is
                        // visible for the whole two-request sequence.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<InnerReferData> response, int id) {
                        if (response.isSuccessCode()) {
                            // The base info is published, but the state is left at LOADING on
                            // purpose; the product request that follows is what sets SUCCESS or an
                            // error.
                            mInnerReferDataLiveData.setValue(response.getData());
                            loadInnerProductInfo();
                        } else {
                            // A reply with a non-success code gives TYPE_ERROR plus the server's
                            // message, while a transport failure in onError gives TYPE_NET_ERROR
                            // and the generic network text, so the two cases stay distinguishable.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }


                });
    }

    /**
     * 获取内推产品信息
     */
    private void loadInnerProductInfo() {
        // Called only from loadInnerReferInfo's success branch, so it has no onBefore of its own
        // and relies on the LOADING state already set; it uses the same endpoint as the save and
        // order-list calls, told apart by the Action value.
        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_PRODUCT_INFO)
                .addParams("Action", "getpaylist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<InnerReferProductData>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<InnerReferProductData>> response, int id) {
                        if (response.isSuccessCode()) {
                            mInnerReferProductLiveData.setValue(response.getData());
                            // The product list is set before the state becomes SUCCESS, so an
                            // observer reacting to SUCCESS already finds both base info and
                            // products in place.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }


    /**
     * 提交内推信息
     */
    public void postInnerProductInfo(String WorkPlace, String JobCate, String ResSn, String Sign, String No, AppPayManager.PayType payType) {
        // Saves the referral setting with Action savesetting; the same Sign value is later passed
        // to loadProductOrder so the order refers to this setting.
        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_PRODUCT_INFO)
                .addParams("Action", "savesetting")
                .addParams("WorkPlace", WorkPlace)
                .addParams("JobCate", JobCate)
                .addParams("ResSn", ResSn)
                .addParams("Sign", Sign)
                .addParams("No", No)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog shown here is not dismissed on success in this callback; it
                        // stays up through the chained order request, whose callbacks close it.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            //回调添加订单
                            loadProductOrder(payType, Sign);
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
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


    /**
     * 内推购买添加订单
     */
    public void loadProductOrder(AppPayManager.PayType payType, String sign) {
        // Creates the payment order; PayType is sent as the decimal string of
        // payType.getPayType(), together with the app channel and selected city site code. Its
        // callbacks only dismiss the dialog and never show it, so a direct call gets no progress
        // dialog.
        OkHttpUtils.get().url(UrlHelper.PAY_RELATE)
                .addParams("Action", "AddOrder")
                .addParams("Sign", sign)
                .addParams("channel", AppConfig.getChannel())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("PayType", String.valueOf(payType.getPayType()))
                .build()
                .execute(new AppJsonCallback<AppResponse<ConfirmData>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure closes the dialog left open by postInnerProductInfo
                        // and shows the generic network message; mOrderLiveData is not updated.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<ConfirmData> response, int id) {
                        // Dismissal happens first, for both success and failure, so the dialog
                        // never outlives the response.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A success code with null data is treated as a failure and only shows the
                        // server message.
                        if (response.isSuccessCode() && response.getData() != null) {
                            // The pay type chosen by the caller is stored on the returned
                            // ConfirmData before publishing, so the observer of mOrderLiveData
                            // receives the order together with the payment method to start.
                            response.getData().mPayType = payType;
                            mOrderLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 获取简历
     */
    public void loadResumeList() {
        // 加密提交数据
        RSABean requestBean = new RSABean();
        // The request body is an RSABean with empty request data, serialized to JSON and then
        // encrypted with RSAHelper.rsaEmp; the ciphertext is sent as the data form field.
        requestBean.setRequestData("");
        String json = GsonConvert.toJson(requestBean);
        String rsaEmp = "";
        try {
            // If encryption throws, the trace is printed and the post still goes out with rsaEmp
            // at its initial value.
            rsaEmp = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Goes through OkGo to the Jw API rather than OkHttpUtils, and touches neither the page
        // state nor the dialog, so it can run alongside the other loads without changing what the
        // screen shows.
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos"))
                .params("data", rsaEmp)
                .execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {

                    @Override
                    public void onSuccess(ApiListResponse<Resume> response) {
                        super.onSuccess(response);
                        // ApiListResponse reports success with isSuccess rather than
                        // isSuccessCode; on failure mResumeListLiveData keeps its previous value.
                        if (response.isSuccess()) {
                            mResumeListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<Resume>> response) {
                        super.onError(response);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }


    /**
     * 获取订单列表
     */
    public void loadInnerReferList() {
        // Fetches the user's referral orders with Action getmyorder; no page or size parameters
        // are sent, so the whole list comes back in one request.
        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_PRODUCT_INFO)
                .addParams("Action", "getmyorder")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<InnerReferListData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<InnerReferListData>> response, int id) {
                        if (response.isSuccessCode()) {
                            // When the returned page has no items, the state becomes TYPE_EMPTY
                            // and mInnerReferListLiveData is left unchanged, so observers should
                            // rely on the state rather than on receiving an empty list.
                            if (AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mInnerReferListLiveData.setValue(response.getData().getDatas());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 获取退回详情
     */
    public void loadInnerDrawbackInfo(String no) {
        // Reads the refund details for order number no with Action get on the same endpoint that
        // postInnerDrawbackInfo submits to with Action submit.
        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_DRAWBACK_INFO)
                .addParams("Action", "get")
                .addParams("No", no)
                .build()
                .execute(new AppJsonCallback<AppResponse<InnerReferDrawbackData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<InnerReferDrawbackData> response, int id) {
                        if (response.isSuccessCode()) {
                            // The details are published before SUCCESS, for the same reason as in
                            // the product load.
                            mDrawbackLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 提交退款
     */
    public void postInnerDrawbackInfo(String account, String userName, String mobile, String no) {
        // Fields are checked in the order account, name, mobile; the first empty one shows its own
        // prompt and returns before any request is built, so only one missing field is reported at
        // a time.
        if (AppTextHelper.isEmpty(account)) {
            AppToastHelper.error("请输入支付宝账号");
            return;
        }
        if (AppTextHelper.isEmpty(userName)) {
            AppToastHelper.error("请输入姓名");
            return;
        }

        if (AppTextHelper.isEmpty(mobile)) {
            AppToastHelper.error("请输入手机号码");
            return;
        }

        OkHttpUtils.get().url(UrlHelper.GET_INNER_REFER_DRAWBACK_INFO)
                .addParams("Action", "submit")
                .addParams("Account", account)
                .addParams("UserName", userName)
                .addParams("Mobile", mobile)
                .addParams("No", no)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The blocking dialog covers the submission and is closed in both
                        // onResponse and onError.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success emits true once; a rejected submission only toasts the
                            // server message and leaves mDrawbackSuccessLiveData unchanged, so
                            // observers see no false value.
                            mDrawbackSuccessLiveData.setValue(true);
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
