/*
 * Holds the pad home screen state as LiveData and fills it from asynchronous HTTP calls made with
 * OkHttpUtils. Each public load method builds its query and sends it. Its callback posts results
 * to the method's own LiveData, while status goes to the request, footer or dialog LiveData from
 * the base class. The guess-you-like list is paged: getGuessYouLikeData resets the page to 1 and
 * must run before getMoreGuessYouLikeData, which asks for the next page. Login, registration, job
 * application, code sending and phone lookup show the dialog in onBefore and dismiss it on both
 * response and error.
 */
package bczp.activity.ui.pad;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.Ent;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.pad.bean.PadAccountInfo;
import bczp.activity.utils.EncryptUtil;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.permission.MD5Helper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The page counter mPageMutableLiveData and the status LiveData used below come from
 * BaseListViewModel.
 */
public class HomePadViewModel extends BaseListViewModel {
    //banner和按钮 数据
    private MutableLiveData<BannerAndMenu> mBannerAndMenuMutableLiveData = new MutableLiveData<>();
    //猜你喜欢 数据
    private MutableLiveData<ArrayList<Ent>> mGuessYouLikeDatasLiveData = new MutableLiveData<>();
    //加载更多
    private MutableLiveData<ArrayList<Ent>> mMoreGuessYouLikeDatasLiveData = new MutableLiveData<>();

    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData2 = new MutableLiveData<>();

    //平板账号
    private MutableLiveData<PadAccountInfo> mPadAccountInfoLiveData = new MutableLiveData<>();
    //是否提交职位
    private MutableLiveData<Boolean> mApplyJobStateLiveData = new MutableLiveData<>();
    //验证码发送成功的手机号
    private MutableLiveData<String> mLoginVerifyCodeLiveData = new MutableLiveData<>();
    //手机号
    private MutableLiveData<String> mPhoneLiveData = new MutableLiveData<>();

    //=======Banner和按钮数据
    public MutableLiveData<BannerAndMenu> getBannerAndMenuMutableLiveData() {
        return mBannerAndMenuMutableLiveData;
    }

    //======猜你喜欢数据
    public MutableLiveData<ArrayList<Ent>> getGuessYouLikeDatasLiveData() {
        return mGuessYouLikeDatasLiveData;
    }

    //=====加载更多数据
    public MutableLiveData<ArrayList<Ent>> getMoreGuessYouLikeDatasLiveData() {
        return mMoreGuessYouLikeDatasLiveData;
    }

    public MutableLiveData<RequestType> getRequestTypeMutableLiveData2() {
        return mRequestTypeMutableLiveData2;
    }


    //=====获取BANNER和功能按钮数据
    public void getBannerAndMenu() {
        // Fetches banners and menu buttons for the selected city's site code. Only a success code
        // posts a value, so after a failure observers get no new banner data.
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "top")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<BannerAndMenu>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<BannerAndMenu> response, int id) {
                        if (response.isSuccessCode()) {
                            //加载BANNER
                            mBannerAndMenuMutableLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    //=====获取猜你喜欢数据
    public void getGuessYouLikeData() {
        // Resetting the page to 1 makes this a fresh first-page load. getMoreGuessYouLikeData
        // later reads this value, so it has to be set here first.
        mPageMutableLiveData.setValue(1);
        Map<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Pages hold 10 items. The size checks below use more than 9, so only a full page counts
        // as a sign that another page may exist.
        map.put("Pagecount", "10");
        map.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils
                .get()
                .url(AppConfig.BASE_URL + "/Api/GetPadLatestCom.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Ent>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //        重置状态
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Ent>> response, int id) {
                        if (response.isSuccessCode()) {//说明 接口调成功数据解析完毕
                            ArrayList<Ent> datas = response.getData().getDatas();
                            // An empty list shows the empty page and posts no list.
                            if (AppCollectionHelper.isEmpty(datas)) {
//                显示空页面
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                // Example: 10 items returned gives success with more possibly
                                // available. 7 items gives success and sets the footer to no more,
                                // since a short page is the last one.
                                if (datas.size() > 9) {
                                    mGuessYouLikeDatasLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {//加载完毕
                                    mGuessYouLikeDatasLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }
                        } else {
                            // A non-success code switches to the error status without touching the
                            // list.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
//        错误提示
                        AppToastHelper.error("请检查网络");
                        // On a network failure an empty list is posted first so observers clear
                        // the old items, then the status switches to the network error view.
                        mGuessYouLikeDatasLiveData.setValue(new ArrayList<>());
//        显示网络错误界面
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    //=====加载更多猜你喜欢数据
    public void getMoreGuessYouLikeData(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        // Asks for the page after the stored one. Adding 1 unboxes the stored Integer, so a page
        // must already be set, which getGuessYouLikeData does.
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("Pagecount", "10");
        map.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils
                .get()
                .url(AppConfig.BASE_URL + "/Api/GetPadLatestCom.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Ent>>>() {

                    @Override
                    public void onResponse(AppResponse<ListResponse<Ent>> response, int id) {
                        if (response.isSuccessCode()) {//说明 接口调成功数据解析完毕
                            ArrayList<Ent> datas = response.getData().getDatas();
                            // A null list is treated as empty, so the size check below runs and
                            // ends in no more.
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }
                            // The counter advances only on a full page, and only the new page's
                            // items are posted. Example: after the first load the page is 1, so
                            // this asks for page 2. If 10 items come back the counter moves to 2
                            // and the next call asks for page 3. If 4 items come back the counter
                            // stays at 1 and the footer shows no more.
                            if (datas.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreGuessYouLikeDatasLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {//加载完毕
                                mMoreGuessYouLikeDatasLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
//            重试
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure only changes the footer state. The page counter stays
                        // as it was, so the next call asks for the same page again.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });

    }

    /**
     * 获取平板 账号
     */
    public MutableLiveData<PadAccountInfo> getPadAccountInfoLiveData() {
        return mPadAccountInfoLiveData;
    }

    //根据身份证号登录
    public void LoginByIDCard(String idCard) {
        // Looks up a pad account by ID card number using the action getInfo.
        Map<String, String> map = new HashMap<>();
        map.put("Action", "getInfo");
        map.put("idcard", idCard);
        // The t parameter is the MD5 hash of the ID card number followed by the current time
        // formatted with SIMPLE_FORMAT3. It therefore changes whenever that formatted time
        // changes.
        String md5 = MD5Helper.md5(idCard + AppTimeHelper.getNowString(AppTimeHelper.SIMPLE_FORMAT3));
        map.put("t", md5);
        OkHttpUtils
                .get()
                .url(AppConfig.BASE_URL + "/Jw/IdCardProject.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<PadAccountInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<PadAccountInfo> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // No success-code check is made. A missing payload posts an empty
                        // PadAccountInfo, so observers get a value on every response whatever its
                        // code.
                        if (response.getData() == null) {
                            //平板账号
                            mPadAccountInfoLiveData.setValue(new PadAccountInfo());
                        } else {
                            mPadAccountInfoLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // On error no account value is posted; only the dialog is dismissed.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //提交信息
    public void registerByIdCard(String phone, String smsCode, PadAccountInfo padAccountInfo) {
        // Sends the registration form with the phone, the SMS code and the fields already held in
        // padAccountInfo, which is read directly here.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(AppConfig.BASE_URL + "/Jw/IdCardProject.ashx")
                .addParams("action", "register")
                .addParams("mobile", phone)
                .addParams("code", smsCode)
                .addParams("name", padAccountInfo.getName())
                .addParams("idcard", padAccountInfo.getIdCard())
                .addParams("gender", padAccountInfo.getGender())
                .addParams("addr", padAccountInfo.getAddress())
                .addParams("jobType", padAccountInfo.getJobCategory())
                .addParams("exprYears", padAccountInfo.getExprYears());
        //增加头像文件
        File file = new File(padAccountInfo.getPicAvatarPath());
        // The avatar goes in the multipart part "Files", keyed by its path, only when the file
        // exists; otherwise the form is sent without it. new File rejects a null path, so
        // getPicAvatarPath must return a value.
        if (file.exists()) {
            Map<String, File> fileMap = new HashMap<>();
            fileMap.put(padAccountInfo.getPicAvatarPath(), file);
            builder = builder
                    .files("Files", fileMap)
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("Charset", "UTF-8");
            builder.addHeader("Content-Type", "multipart/form-data;boundary=" + "7d4a6d158c9");
        }
        builder.build().execute(new AppJsonCallback<AppResponse<PadAccountInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<PadAccountInfo> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // Success posts the returned account to the same LiveData that LoginByIDCard
                // fills, so one observer sees both lookup and registration results. Failure shows
                // the server message instead.
                if (response.isSuccessCode()) {
                    mPadAccountInfoLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    public MutableLiveData<Boolean> getApplyJobStateLiveData() {
        return mApplyJobStateLiveData;
    }

    //申请职位
    public void applyJob(String jobSn, String resSn) {
        // Applies resume resSn to job jobSn with the action applyJob. Both values are sent as
        // given.
        Map<String, String> map = new HashMap<>();
        map.put("action", "applyJob");
        map.put("JobSns", jobSn);
        map.put("ResSn", resSn);
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/IdCardProject.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }


                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
//      消失对话框广播到页面
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Only success posts true. A failure shows the server message and the
                        // apply-state LiveData keeps its prior value.
                        if (response.isSuccessCode()) {
                            mApplyJobStateLiveData.setValue(true);
                        } else {
                            //提交失败
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    public MutableLiveData<String> getLoginVerifyCodeLiveData() {
        return mLoginVerifyCodeLiveData;
    }

    //获取验证码
    public void getLoginVerifyCode(String mPhone) {
        // Requests an SMS code for the selected site. The number is DES-encrypted with EncryptUtil
        // before it is sent as Mobile.
        Map<String, String> map = new HashMap<>();
        map.put("Action", "get_code");
        map.put("SiteCode", AppConfig.getSelectCitySiteCode());
        map.put("Mobile", EncryptUtil.encryptDES(mPhone));
        OkHttpUtils
                .post()
                .url(UrlHelper.GET_VERIFY_CODE)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
//      消失对话框广播到页面
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("发送验证码成功");
                            // Posts the plain number that was passed in, not the encrypted one, so
                            // observers know which phone the code went to.
                            mLoginVerifyCodeLiveData.setValue(mPhone);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    public MutableLiveData<String> getPhoneLiveData() {
        return mPhoneLiveData;
    }

    //获取电话
    public void getPhone(String entSn) {
        // Requests a company's phone by its entSn. Success posts the number to mPhoneLiveData;
        // failure shows the server message.
        Map<String, String> map = new HashMap<>();
        map.put("Action", "getMobile");
        map.put("entSn", entSn);
        OkHttpUtils
                .get()
                .url(AppConfig.BASE_URL + "/Jw/IdCardProject.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
//      消失对话框广播到页面
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            //企业电话
                            mPhoneLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }
}
