/*
 * Loads one card's detail and exposes it as LiveData. getIntroversionCard sends a GET with the
 * card id as the No parameter. It shows the inherited dialog before sending and dismisses it on
 * both response and error. It publishes the parsed IntroversionCardDetail only when the response
 * code is successful and data is present.
 */
package bczp.activity.ui.personal.introversion;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class IntroversionCardViewModel extends BaseViewModel {

    public MutableLiveData<IntroversionCardDetail> getIntroversionCardDetailLiveData() {
        return mIntroversionCardDetailLiveData;
    }

    /**
     * Keeps its previous value when a request fails or returns no data, so observers are not
     * notified in those cases.
     */
    MutableLiveData<IntroversionCardDetail> mIntroversionCardDetailLiveData = new MutableLiveData<>();

    public void getIntroversionCard(String cardId) {
        // Each call starts a new request and none is cancelled, so overlapping calls can each
        // publish a value, the last to arrive winning.
        OkHttpUtils.get().addParams("No", cardId).url(UrlHelper.GET_INTROVERSION_CARD_DETAIL)
                .build()
                .execute(new AppJsonCallback<AppResponse<IntroversionCardDetail>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // LiveData setValue is allowed only on the main thread, so these callbacks
                        // must be delivered there.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<IntroversionCardDetail> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode() && response.getData() != null) {
                            mIntroversionCardDetailLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

}
