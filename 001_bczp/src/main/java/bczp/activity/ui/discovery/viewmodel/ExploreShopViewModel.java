/*
 * Drives a paged list of shop entries carrying videos, split into a first-page load and append
 * loads. getExploreShopList resets the shared page counter to 1 and reports loading, success,
 * empty or error through the list state. getMoreExploreShopList asks for the next page and reports
 * only through the footer state. Both send the same keyword, city site code, page size of 5 and
 * two random values, and publish on separate LiveData so the UI can replace or append. The counter
 * advances only after a non-empty append.
 */
package bczp.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.ui.entdetail.bean.ExploreShopData;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Random;

public class ExploreShopViewModel extends BaseListViewModel {
    /**
     * First-page results. Observers replace their whole list with this value.
     */
    public MutableLiveData<ExploreShopData> mExploreShopLiveData = new MutableLiveData<>();
    /**
     * Load-more results. Observers add these entries after the ones already shown.
     */
    public MutableLiveData<ExploreShopData> mMoreExploreShopLiveData = new MutableLiveData<>();

    public MutableLiveData<ExploreShopData> getExploreShopLiveData() {
        return mExploreShopLiveData;
    }

    public MutableLiveData<ExploreShopData> getMoreExploreShopLiveData() {
        return mMoreExploreShopLiveData;
    }

    /**
     * Drawn once per process because the fields are static, so every page request in this process
     * sends the same r1 and r2. r1 falls in 0..99, and r2 in 1..3 since nextInt(3) yields 0..2
     * before the plus one.
     */
    private static int mExploreParam1 = new Random().nextInt(100);
    private static int mExploreParam2 = new Random().nextInt(3) + 1;


    public void getExploreShopList(String keyword) {
        // Set before the request is built, so pageIndex reads 1 and later load-more calls count up
        // from page 1.
        mPageMutableLiveData.setValue(1);
        OkGo.<AppResponse<ExploreShopData>>get(AppConfig.BASE_URL + "/TanDian/GetList.ashx")
                .params("action", "getlist")
                .params("gSiteCode", AppConfig.getSelectCitySiteCode())
                .params("pageIndex", mPageMutableLiveData.getValue())
                .params("keyword", keyword)
                .params("r1", mExploreParam1)
                .params("r2", mExploreParam2)
                .params("pageSize", 5)
                .execute(new OkGoJsonCallback<AppResponse<ExploreShopData>>() {
                    @Override
                    public void onStart(Request<AppResponse<ExploreShopData>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ExploreShopData> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getVideos())) {
                                mExploreShopLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // A page shorter than the page size marks the end. For example, 3
                                // videos with pageSize 5 gives a success state followed by a
                                // no-more footer.
                                if (response.getData().getVideos().size() < 5) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Call only after a first load has set the page counter. It requests the counter plus one,
     * e.g. page 2 right after the first load, without changing the counter yet.
     */
    public void getMoreExploreShopList(String keyword) {
        OkGo.<AppResponse<ExploreShopData>>get(AppConfig.BASE_URL + "/TanDian/GetList.ashx")
                .params("action", "getlist")
                .params("gSiteCode", AppConfig.getSelectCitySiteCode())
                .params("pageIndex", mPageMutableLiveData.getValue() + 1)
                .params("keyword", keyword)
                .params("r1", mExploreParam1)
                .params("r2", mExploreParam2)
                .params("pageSize", 5)
                .execute(new OkGoJsonCallback<AppResponse<ExploreShopData>>() {

                    @Override
                    public void onStart(Request<AppResponse<ExploreShopData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ExploreShopData> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getVideos())) {
                                // The counter moves only on a non-empty page, so after a network
                                // error the next call asks for the same page again.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreExploreShopLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                if (response.getData().getVideos().size() < 5) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty page ends paging. A non-success code, by contrast,
                                // changes no state at all.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
}
