/*
 * Fetches two pieces of resume state for the screen that asks the user to complete a resume.
 * getResumeList posts an RSA-encrypted, empty request through OkGo and publishes the returned list
 * in a LiveData. getResumePerfectState calls a different endpoint through OkHttpUtils and
 * broadcasts its result on the LiveEventBus instead. The two calls are independent and share no
 * state.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.data.RSABean;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ResumePerfectViewModel extends BaseViewModel {
    private MutableLiveData<List<Resume>> mResumeListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Resume>> getResumeListLiveData() {
        return mResumeListLiveData;
    }

    /**
     * Encrypts a JSON-wrapped empty request body and sends it as the single "data" form field.
     */
    public void getResumeList() {
        RSABean rsaBean = new RSABean();
        String rsaData = "";
        rsaBean.setRequestData("");
        String json = GsonConvert.toJson(rsaBean);
        try {
            // If encryption throws, rsaData stays empty and the request is still sent with that
            // value.
            rsaData = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos")).
                params("data", rsaData).execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {

            @Override
            public void onStart(Request<ApiListResponse<Resume>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ApiListResponse<Resume> appResponse) {
                super.onSuccess(appResponse);
                // Only a successful, non-empty list is published. A failure or an empty list
                // leaves the previous value in place and notifies no observer.
                if (appResponse.isSuccess() && !AppCollectionHelper.isEmpty(appResponse.getData())) {
                    mResumeListLiveData.setValue(appResponse.getData());
                }
            }

            @Override
            public void onError(Response<ApiListResponse<Resume>> response) {
                super.onError(response);
            }

        });
    }

    /**
     * 获取完善简历提示
     */
    public void getResumePerfectState() {
        // Subscribers to EVENT_CLASS_RESUME_PREFECT receive a value on each call of onResponse. On
        // a failure code it is a freshly constructed ResumePrefect instead of server data, so
        // listeners do not wait without an answer.
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_COMPLETE_STATE).build().execute(new AppJsonCallback<AppResponse<ResumePrefect>>() {
                    @Override
                    public void onResponse(AppResponse<ResumePrefect> response, int id) {
                        if (response.isSuccessCode()) {
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(response.getData());
                        } else {
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(new ResumePrefect());
                        }
                    }
                }
        );
    }
}
