/*
 * Loads a paged list from the URL a subclass supplies and publishes it through LiveData for a list
 * screen. getListData fetches page 1 and drives the whole-screen RequestType state, while
 * getMoreListData asks for the next page and drives only the footer RequestFootType state. Both
 * read the query map that initMap creates and the shared page counter. Both parse the JSON into
 * AppResponse wrapping ListResponse of the subclass's element type, a type built at run time by
 * reflection.
 */
package cn.cytaria.framework.base.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.utils.AppToastHelper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

@Deprecated
public abstract class TypeListViewModel<T> extends BaseViewModel {

    /**
     * 加载类型
     */
    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Footer state for load-more, kept apart from the whole-screen state so a failed next page
     * does not replace the list already shown.
     */
    protected MutableLiveData<RequestFootType> mRequestFootTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Last page loaded. getListData sets it to 1 and getMoreListData raises it only when a full
     * page arrives, so the next-page request asks for this value plus one.
     */
    protected MutableLiveData<Integer> mPageMutableLiveData = new MutableLiveData<>();
    /**
     * Query parameters shared by both requests. The value is null until initMap runs, and each
     * request writes Page, Pagecount and maybe Direction into this same map, so keys a caller adds
     * carry over to every later request.
     */
    protected MutableLiveData<Map<String, String>> mParamsMutableLiveData = new MutableLiveData<>();
    /**
     * Full Gson target type for the first-page response, rebuilt on every getListData call before
     * the request is sent.
     */
    Type mListType;
    Type mListMoreType;

    /**
     * 数据返回
     */
    private MutableLiveData<ListResponse<T>> mBeanLiveData = new MutableLiveData<>();
    /**
     * Later pages are published here rather than in mBeanLiveData, so an observer can tell
     * appended pages from a fresh first page.
     */
    private MutableLiveData<ListResponse<T>> mMoreBeanLiveData = new MutableLiveData<>();
    /**
     * 默认单页数量
     */
    protected static int PAGE_COUNT = 10;
    /**
     * 是否启用时间戳
     */
    protected static boolean sISTimestamp = false;

    /**
     * Endpoint both requests GET; it is read again on each request.
     */
    abstract protected String getURL();

    public TypeListViewModel() {
        // The screen starts in the loading state before any request, so the first render shows
        // loading.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
    }

    @Override
    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    @Override
    public void setRequestTypeMutableLiveData(RequestType requestType) {
        mRequestTypeMutableLiveData.setValue(requestType);
    }

    public MutableLiveData<RequestFootType> getRequestFootTypeMutableLiveData() {
        return mRequestFootTypeMutableLiveData;
    }

    public void setRequestFootTypeMutableLiveData(RequestFootType requestFootType) {
        mRequestFootTypeMutableLiveData.setValue(requestFootType);
    }

    public MutableLiveData<Integer> getPageMutableLiveData() {
        return mPageMutableLiveData;
    }

    public void setPageMutableLiveData(Integer page) {
        mPageMutableLiveData.setValue(page);
    }

    public MutableLiveData<ListResponse<T>> getBeanLiveData() {
        return mBeanLiveData;
    }

    public MutableLiveData<ListResponse<T>> getMoreBeanLiveData() {
        return mMoreBeanLiveData;
    }

    /**
     * Must run before either load method, because they read this map and put into it; calling it
     * again drops any parameters added before.
     */
    public void initMap() {
        mParamsMutableLiveData.setValue(new HashMap<>());

    }

    public void getListData() {
        //这里是从AppResponse--》ListResponse--》自定义类型（T）
        Type superClass = getClass().getGenericSuperclass();
        // The runtime class's direct superclass must be this class with a concrete argument, e.g.
        // class JobVm extends TypeListViewModel<Job> gives actualType Job; a raw superclass is a
        // plain Class, and the cast throws ClassCastException.
        Type actualType = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        CustomParameterizedType type1 = new CustomParameterizedType(ListResponse.class, new Type[]{actualType});
        // For Job this yields AppResponse<ListResponse<Job>>, so Gson builds Job objects; passing
        // T alone would lose the element type to erasure.
        mListType = new CustomParameterizedType(AppResponse.class, new Type[]{type1});
        // A refresh resets the counter to 1 before the Page parameter is read from it.
        mPageMutableLiveData.setValue(1);
        Map<String, String> param = mParamsMutableLiveData.getValue();
        param.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        param.put("Pagecount", String.valueOf(PAGE_COUNT));
        // sISTimestamp is static, so it switches Direction on for every subclass: 0 here for the
        // first load, 1 in getMoreListData.
        if (sISTimestamp) {
            param.put("Direction", String.valueOf(0));
        }
        OkGo.<AppResponse<ListResponse<T>>>get(getURL())
                .params(param)
                .execute(new AbsCallback<AppResponse<ListResponse<T>>>() {

                    @Override
                    public void onStart(Request<AppResponse<ListResponse<T>>, ? extends Request> request) {
                        super.onStart(request);
                        // Marks the screen as loading again at each request start, so a refresh
                        // after an error shows loading.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public AppResponse<ListResponse<T>> convertResponse(Response response) throws Throwable {
                        String string = response.body().string();
                        // Reads the mListType field, which getListData sets before execute is
                        // called.
                        return (new Gson()).fromJson(string, mListType);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<AppResponse<ListResponse<T>>> response) {
                        AppResponse<ListResponse<T>> listAppResponse = response.body();
                        // A non-success code moves both the screen and the footer to the error
                        // state.
                        if (listAppResponse.isSuccessCode()) {
                            //页数-1才能表示没有更多了，
                            if (listAppResponse.Data.getDatas().size() > (PAGE_COUNT - 1)) {
                                mBeanLiveData.setValue(listAppResponse.Data);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mBeanLiveData.setValue(listAppResponse.Data);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            }

                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<AppResponse<ListResponse<T>>> response) {
                        super.onError(response);
                        // A network failure shows a toast and sets the network-error state on both
                        // the screen and the footer.
                        AppToastHelper.show("网络错误,请下拉重试", Toast.LENGTH_LONG);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);

                    }
                });
    }


    public void getMoreListData() {
        //这里是从AppResponse--》ListResponse--》自定义类型（T）
        Type superClass = getClass().getGenericSuperclass();
        Type actualType = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        CustomParameterizedType type1 = new CustomParameterizedType(ListResponse.class, new Type[]{actualType});
        mListMoreType = new CustomParameterizedType(AppResponse.class, new Type[]{type1});
        Map<String, String> param = mParamsMutableLiveData.getValue();
        // Requests the page after the last one loaded; getListData must have run first, otherwise
        // the counter is null and unboxing it throws.
        param.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        param.put("Pagecount", String.valueOf(PAGE_COUNT));
        if (sISTimestamp) {
            param.put("Direction", String.valueOf(1));
        }
        OkGo.<AppResponse<ListResponse<T>>>get(getURL())
                .params(param)
                .execute(new AbsCallback<AppResponse<ListResponse<T>>>() {

                    @Override
                    public AppResponse<ListResponse<T>> convertResponse(Response response) throws Throwable {
                        String string = response.body().string();
                        return (new Gson()).fromJson(string, mListMoreType);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<AppResponse<ListResponse<T>>> response) {
                        AppResponse<ListResponse<T>> listAppResponse = response.body();
                        if (listAppResponse.isSuccessCode()) {
                            // Example: page 1 loaded, Page=2 returns 10 items, and the counter
                            // becomes 2; if it returns 4 items, they are still published with
                            // footer NO_MORE, but the counter stays 1, so another attempt asks for
                            // Page=2 again.
                            if (listAppResponse.Data.getDatas().size() > (PAGE_COUNT - 1)) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreBeanLiveData.setValue(listAppResponse.Data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreBeanLiveData.setValue(listAppResponse.Data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A failure code touches only the footer and leaves the loaded list
                            // and screen state as they are.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<AppResponse<ListResponse<T>>> response) {
                        super.onError(response);
                        AppToastHelper.show("网络错误,请下拉重试", Toast.LENGTH_LONG);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * A minimal ParameterizedType, used to hand Gson a generic type assembled at run time.
     */
    class CustomParameterizedType implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public CustomParameterizedType(Class raw, Type[] args) {
            this.raw = raw;
            // A null argument array becomes an empty one, so getActualTypeArguments does not
            // return null.
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

    }


}
