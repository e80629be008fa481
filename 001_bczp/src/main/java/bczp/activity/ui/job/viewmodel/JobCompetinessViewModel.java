/*
 * Backs the job-competitiveness screen: each load method sends one OkHttp GET to a UrlHelper
 * endpoint and, on a success code, publishes the parsed payload into its own MutableLiveData,
 * which the matching getter exposes to observers. loadMyJobCompetition is the only method that
 * drives the inherited request-state LiveData from loading to success, error or network error, and
 * loadProductOrder is the only one that drives the inherited dialog LiveData. The other requests
 * report failures through toasts or not at all. The callbacks use setValue, which LiveData only
 * accepts on the main thread.
 */
package bczp.activity.ui.job.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.ui.job.bean.JobCompetitionBean;
import bczp.activity.ui.job.bean.JobCompetitionProductBean;
import bczp.activity.ui.personal.vip.bean.VipProductBean;
import bczp.activity.utils.AppPayManager;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class JobCompetinessViewModel extends BaseListViewModel {

    /**
     * Each holder is written only by its own request callback; a failed request leaves the last
     * published value in place rather than clearing it.
     */
    private MutableLiveData<JobCompetitionBean>  mJobCompetitionLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer>  mJobCompetitionLeftTimeLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<JobCompetitionProductBean>>  mCompetitionProductListLiveData = new MutableLiveData<>();
    private MutableLiveData<CouponListData>  mJobCouponLiveData = new MutableLiveData<>();
    private MutableLiveData<ConfirmData>  mOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<VipProductBean>  mVipProductLiveData = new MutableLiveData<>();

    public MutableLiveData<JobCompetitionBean> getJobCompetitionLiveData() {
        return mJobCompetitionLiveData;
    }

    public MutableLiveData<Integer> getJobCompetitionLeftTimeLiveData() {
        return mJobCompetitionLeftTimeLiveData;
    }

    public MutableLiveData<ArrayList<JobCompetitionProductBean>> getCompetitionProductListLiveData() {
        return mCompetitionProductListLiveData;
    }

    /**
     *  查询我的招工竞争力数据
     */
    public void loadMyJobCompetition(String jobId) {

        // The job id travels as the jobsn parameter; the tag ties the call to this ViewModel so
        // requests can be cancelled by that tag.
        OkHttpUtils.get().url(UrlHelper.GET_JOB_COMPETITION).addParams("jobsn", jobId)
                .tag(this)

                .build().execute(new AppJsonCallback<AppResponse<JobCompetitionBean>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Loading is signalled before the request goes out so the screen can show
                // progress; each outcome below replaces it with a final state.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }

            @Override
            public void onResponse(AppResponse<JobCompetitionBean> response, int id) {

                if (response.isSuccessCode()){
                    // The payload is published before the success state, so an observer reacting
                    // to TYPE_SUCCESS already finds the data set; a null payload is passed on as
                    // is.
                    mJobCompetitionLiveData.setValue(response.getData());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                }else{
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);

                }
            }
        });
    }

    /**
     *  查询竞争力剩余使用次数
     */
    public void loadCompetitionLeftTime() {

        // Fetches the remaining use count; the Integer payload is forwarded without a null check.
        OkHttpUtils.get().url(UrlHelper.GET_JOB_COMPETITION_LEFT)
                .tag(this)
                .build().execute(new AppJsonCallback<AppResponse<Integer>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<Integer> response, int id) {

                if (response.isSuccessCode()){
                    mJobCompetitionLeftTimeLiveData.setValue(response.getData());
                }else{
                    AppToastHelper.error(response.getMessage());

                }
            }
        });
    }

    /**
     *  获取招工竞争力商品
     */
    public void loadCompetitionProduct() {

        // Loads the purchasable competitiveness products; network failures and non-success codes
        // both end in an error toast, the latter with the server's message.
        OkHttpUtils.get().url(UrlHelper.GET_JOB_COMPETITION_LIST)

                .build().execute(new AppJsonCallback<AppResponse<ArrayList<JobCompetitionProductBean>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);

            }

            @Override
            public void onResponse(AppResponse<ArrayList<JobCompetitionProductBean>> response, int id) {

                if (response.isSuccessCode()){
                    mCompetitionProductListLiveData.setValue(response.getData());
                }else{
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

    public MutableLiveData<CouponListData> getJobCouponLiveData() {
        return mJobCouponLiveData;
    }

    /**
     * 获取用户的卡券
     *
     */

    public void loadJwCoupon(String jobId){

        // The job id is sent as sign together with action=get.
        OkHttpUtils.get().url(UrlHelper.GET_JW_COUPON)
                .addParams("action","get")
                .addParams("sign",jobId)
                .build()
                .execute(new AppJsonCallback<AppResponse<CouponListData>>() {
                    @Override
                    public void onResponse(AppResponse<CouponListData> response, int id) {
                        if (response.isSuccessCode()) {

                            CouponListData couponListData = response.getData();
                            // Only a successful response whose payload and coupon list are both
                            // non-null is published; anything else, including a network error,
                            // leaves the LiveData untouched and shows nothing from this method.
                            if (couponListData != null && couponListData.getDatas() != null) {
                                mJobCouponLiveData.setValue(couponListData);

                            }
                        }
                    }
                });
    }

    public MutableLiveData<ConfirmData> getOrderLiveData() {
        return mOrderLiveData;
    }

    /**
     * Creates an order for a product: productId is sent under the count parameter, couponId as its
     * decimal string and the pay type as its numeric code, alongside the channel and selected city
     * site code from AppConfig.
     */
    public void loadProductOrder(AppPayManager.PayType type,String sign, String productId, int couponId) {


        OkHttpUtils.get().url(UrlHelper.PAY_RELATE)
                .addParams("Action", "AddOrder")
                .addParams("Sign", sign)
                .addParams("channel", AppConfig.getChannel())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("PayType", String.valueOf(type.getPayType()))
                .addParams("count", productId)
                .addParams("CouponId", String.valueOf(couponId))
                .build().execute(new AppJsonCallback<AppResponse<ConfirmData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog shown here is dismissed on both the error path and the response path,
                // so every finished call closes it.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse<ConfirmData> response, int id) {

                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);

                // A success code with null data is treated as a failure and toasts the server
                // message.
                if(response.isSuccessCode() && response.getData()!=null)
                {
                    // The requested pay type is stamped onto the returned ConfirmData before
                    // publishing, so the observer gets the order together with how it is to be
                    // paid.
                    response.getData().mPayType = type;
                    mOrderLiveData.setValue(response.getData());
                }else{
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<VipProductBean> getVipProductLiveData() {
        return mVipProductLiveData;
    }

    /**
     * 获取vip商品
     *
     */

    public void getVipList(){
        // Loads the VIP products; only a successful, non-null payload is published, and network
        // errors show a fixed prompt instead of the string resource used elsewhere.
        OkHttpUtils.get().url(UrlHelper.VIP_PRODUCT)
                .build()
                .execute(new AppJsonCallback<AppResponse<VipProductBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onResponse(AppResponse<VipProductBean> response, int id) {

                        if (response.isSuccessCode() && response.getData()!=null) {
                            mVipProductLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error("请检查网络");
                    }
                });
    }

}
