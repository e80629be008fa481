/*
 * Loads a city's average salary for today and the user's matched job category, and exposes each
 * one as LiveData for observers. getCityAverageSalaryData wraps a SalaryConsult request in an
 * RSABean, serializes it to JSON, passes the bytes through RSAHelper.rsaApi and posts the result
 * as the single data parameter. Its callback drives the loading-dialog LiveData inherited from
 * BaseViewModel and publishes the first returned record. getIntelligentCategory asks
 * IntelligentHelper for category ids and publishes the first JobCategory that AppDataProvider
 * resolves from them. The two calls share no state and can run in any order.
 */
package bczp.activity.ui.home.salaryCalculator.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.data.RSABean;
import bczp.activity.ui.home.salaryCalculator.data.CityAverageSalary;
import bczp.activity.ui.home.salaryCalculator.data.SalaryConsult;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SalaryConsultViewModel extends BaseViewModel {
    /**
     * Receives only the first record of a successful, non-empty response, and keeps its previous
     * value otherwise.
     */
    public MutableLiveData<CityAverageSalary> cityAverageSalaryMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<JobCategory> mJobCategoryLiveData = new MutableLiveData<>();

    public MutableLiveData<CityAverageSalary> getCityAverageSalaryMutableLiveData() {
        return cityAverageSalaryMutableLiveData;
    }

    public void getCityAverageSalaryData(String siteCode) {
        RSABean rsaBean = new RSABean();

        SalaryConsult salaryCalculatorCityRequest = new SalaryConsult();
        salaryCalculatorCityRequest.setStatThisMonth(true);
        salaryCalculatorCityRequest.setSiteCode(siteCode);
        // The stat date is today's date formatted as year/month/day with slashes, and it is sent
        // together with the this-month flag and the chosen site code.
        salaryCalculatorCityRequest.setStatDate(AppTimeHelper.getNowString(new SimpleDateFormat("yyyy/MM/dd")));
        rsaBean.setRequestData(salaryCalculatorCityRequest);
        String requestBeanJsonString = GsonConvert.toJson(rsaBean);
        // Stays empty if encoding throws, and the request is then still posted with an empty data
        // parameter.
        String encodedString = "";
        try {
            byte[] publicEncrypt = requestBeanJsonString.getBytes();
            encodedString = RSAHelper.rsaApi(publicEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<CityAverageSalary>>post(AppConfig.getGeneralUrl("WorkplaceIndex/CityAverageSalary"))  //请求方式和请求url
                .params("data", encodedString)
                .execute(new OkGoJsonCallback<ApiListResponse<CityAverageSalary>>() {

                    @Override
                    public void onStart(Request<ApiListResponse<CityAverageSalary>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<CityAverageSalary> responseBean) {
                        super.onSuccess(responseBean);
                        // The dialog is dismissed before the success flag is checked, so it closes
                        // even when the server reports a failure.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        GsonConvert.toJson(responseBean);
                        if (responseBean.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(responseBean.getData())) {
                                // Only the first element is published, and a null or empty list
                                // posts nothing, so observers keep the earlier value.
                                cityAverageSalaryMutableLiveData.setValue(responseBean.getData().get(0));
                            }
                        }

                    }

                    @Override
                    public void onError(Response<ApiListResponse<CityAverageSalary>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    public MutableLiveData<JobCategory> getJobCategoryLiveData() {
        return mJobCategoryLiveData;
    }

    public void getIntelligentCategory() {
        IntelligentHelper.getIntelligentCategory(new IntelligentHelper.CallBack() {
            @Override
            public void start() {

            }

            @Override
            public void call(String categoryIds) {
                ArrayList<JobCategory> jobCategorysByIds = AppDataProvider.getInstance().getJobCategorysByIds(categoryIds);
                if (!AppCollectionHelper.isEmpty(jobCategorysByIds)) {
                    // Ids that resolve to no category leave the LiveData unchanged, and otherwise
                    // only the first match is published.
                    mJobCategoryLiveData.setValue(jobCategorysByIds.get(0));
                }
            }
        });
    }
}
