/*
 * Fetches the list of cities for the salary calculator and exposes it through LiveData, while it
 * reports request progress through the inherited request-type LiveData. The request sets only the
 * top flag, is wrapped in an RSABean, serialized to JSON, passed through RSAHelper.rsaApi and
 * posted as the data parameter to the Partner/List endpoint. Observers see LOADING first, then
 * either SUCCESS followed by the list, ERROR for a failure the server reports, or NET_ERROR for a
 * transport failure.
 */
package bczp.activity.ui.home.salaryCalculator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.data.RSABean;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCityRequest;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class SiteCityViewModel extends BaseListViewModel {
    /**
     * Updated only on a successful response, and it holds whatever list the server returned, with
     * no emptiness check.
     */
    public MutableLiveData<List<SalaryCalculatorCity>> mSalaryCalculatorCityListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SalaryCalculatorCity>> getSalaryCalculatorCityListLiveData() {
        return mSalaryCalculatorCityListLiveData;
    }

    public void getSalaryCalculatorCityData(){
        RSABean rsaBean=new RSABean();

        SalaryCalculatorCityRequest salaryCalculatorCityRequest=new SalaryCalculatorCityRequest();
        salaryCalculatorCityRequest.setIsTheTop(true);
        rsaBean.setRequestData(salaryCalculatorCityRequest);
        String requestBeanJsonString = GsonConvert.toJson(rsaBean);
        // Left empty if encoding throws, and the post then still goes out with an empty data
        // value.
        String encodedString="";
        try {
            byte[] publicEncrypt = requestBeanJsonString.getBytes();
            encodedString= RSAHelper.rsaApi(publicEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<ApiListResponse<SalaryCalculatorCity>>post(AppConfig.getGeneralUrl("Partner/List"))  //请求方式和请求url
                .params("data", encodedString)
                .execute(new OkGoJsonCallback<ApiListResponse<SalaryCalculatorCity>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<SalaryCalculatorCity>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<SalaryCalculatorCity> responseBean) {
                        super.onSuccess(responseBean);
                        if (responseBean.isSuccess()) {
                            // The state is set before the list, so an observer of the list sees
                            // the success state already in place.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mSalaryCalculatorCityListLiveData.setValue(responseBean.getData());
                        }else {
                            // The list LiveData is not touched here, so observers keep any list
                            // from an earlier call.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(Response<ApiListResponse<SalaryCalculatorCity>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
