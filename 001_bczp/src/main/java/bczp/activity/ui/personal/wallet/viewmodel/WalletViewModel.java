/*
 * Loads the wallet balance, submits Alipay withdrawals and pages through bill detail records over
 * HTTP, publishing each result through LiveData the screens observe. Every callback also drives
 * the dialog and request-state LiveData inherited from the base list view model. loadWalletRecord
 * resets the page to 1 and must run before loadWalletRecordMore, which asks for the stored page
 * plus one and stores that page number only when it gets a non-empty page back. The first page and
 * each later page go to separate LiveData, so observers append rather than replace.
 */
package bczp.activity.ui.personal.wallet.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.MoneyBean;
import bczp.activity.data.bean.WalletDetailListBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class WalletViewModel extends BaseListViewModel {

    /**
     * Set only when the balance request returns a success code; on failure the previous value
     * stays.
     */
    private MutableLiveData<MoneyBean> mWalletLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, once per successful withdrawal, so each success notifies observers
     * again.
     */
    private MutableLiveData<Boolean> mWithdrawLiveData = new MutableLiveData<>();
    private MutableLiveData<List<WalletDetailListBean>> mWalletRecordLiveData = new MutableLiveData<>();
    /**
     * Holds just the newest page from loadWalletRecordMore, not the whole list.
     */
    private MutableLiveData<List<WalletDetailListBean>> mWalletRecordMoreLiveData = new MutableLiveData<>();

    public MutableLiveData<MoneyBean> getWalletLiveData() {
        return mWalletLiveData;
    }

    public MutableLiveData<Boolean> getWithdrawLiveData() {
        return mWithdrawLiveData;
    }

    public MutableLiveData<List<WalletDetailListBean>> getWalletRecordLiveData() {
        return mWalletRecordLiveData;
    }

    public MutableLiveData<List<WalletDetailListBean>> getWalletRecordMoreLiveData() {
        return mWalletRecordMoreLiveData;
    }

    /**
     * 获取钱包数据
     */
    public void loadWalletData() {
        // A blocking dialog is shown before the request and dismissed in both onError and
        // onResponse, so it closes whichever way the call ends.
        OkHttpUtils.get().url(UrlHelper.QIANBAOYUE).build().execute(new AppJsonCallback<AppResponse<MoneyBean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW_STICKY);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.show(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<MoneyBean> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                // A failure code leaves mWalletLiveData unchanged and shows the server's message
                // instead.
                if (response.isSuccessCode()) {
                    mWalletLiveData.setValue(response.Data);
                } else {
                    AppToastHelper.show(response.getMessage());
                }
            }
        });
    }

    /**
     * 提现
     */
    public void withDrawMoney(String aliAccount, String aliRealName, String amount) {
        // Account, real name and amount are sent as given, as query parameters of a GET; no
        // checking of the amount happens here.
        OkHttpUtils.get().url(UrlHelper.GETMONEY)
                .addParams("AlipayID", aliAccount)
                .addParams("AlipayName", aliRealName)
                .addParams("Money", amount)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mWithdrawLiveData.setValue(true);
                            // Both outcomes show the server's Message text, as a success or error
                            // toast.
                            AppToastHelper.success(response.Message);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }

    /**
     * 账单明细
     */
    public void loadWalletRecord() {
        // The page is reset before the URL is built, so the request below always asks for page 1.
        mPageMutableLiveData.setValue(1);

        OkHttpUtils.get().url(UrlHelper.GETDETAILS)
                .addParams("ShowType", "0")
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue()))
                .addParams("pagecount", "10")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<WalletDetailListBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The first page reports progress through the list's request state rather
                        // than a dialog.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<WalletDetailListBean>> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // A successful but empty page gives TYPE_EMPTY and leaves
                            // mWalletRecordLiveData alone, so observers keep whatever list they
                            // had.
                            if (response.getData().getDatas().size() > 0) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mWalletRecordLiveData.setValue(response.Data.getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // Code 1 means no data: the empty state is shown together with the
                            // server message, while any other failure code gives TYPE_ERROR
                            // without a toast.
                            if (response.getCode() == 1) { //没有更多数据
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                AppToastHelper.show(response.getMessage());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * 加载账单明细
     */
    public void loadWalletRecordMore() {
        // No onBefore override here, so loading more sets no loading state; progress and outcome
        // are shown only through the footer state.
        OkHttpUtils.get().url(UrlHelper.GETDETAILS)
                .addParams("ShowType", "0")
                .addParams("page", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .addParams("pagecount", "10")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<WalletDetailListBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<WalletDetailListBean>> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (response.getData().getDatas().size() > 0) {
                                // The page advances only when records arrive, so an error or empty
                                // reply repeats the same page next time; for example, after page 2
                                // arrives the stored value becomes 2 and the next call asks for 3.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mWalletRecordMoreLiveData.setValue(response.Data.getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // An empty page is read as the end of the list, with the page
                                // number left as it was.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            if (response.getCode() == 1) { //没有更多数据
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                            }
                        }
                    }
                });
    }
}
