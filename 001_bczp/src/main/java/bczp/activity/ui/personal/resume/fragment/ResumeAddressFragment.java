/*
 * Lets the user pick an address by typing a keyword: once the device location has given a city,
 * each non-empty edit of the text field asks the view model to search points of interest in that
 * city, and the observed result list replaces the adapter's data. Tapping a result stores it as
 * JSON through AppConfig, sets RESULT_OK on the hosting activity and finishes it. The location
 * component is built in initLifeCycles and started in every onResume. Its callbacks fill mCity and
 * the city label, and a failure while a network is available offers to open the system location
 * settings.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.home.map.viewmodel.MapPositionViewModel;
import bczp.activity.ui.personal.resume.adapter.ResumeAddressAdapter;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ResumeAddressFragment extends BaseRvListNoRefreshAndMoreFragment<MapPositionViewModel> {

    @BindView(R.id.edit_address)
    EditText mEditAddress;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_action_clear)
    ImageView mLLActionClear;

    public static ResumeAddressFragment newInstance(Bundle bundle) {
        ResumeAddressFragment fragment = new ResumeAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_address_fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Clears the title text from the base title bar, so the bar shows no heading.
        mTitle.setText("");
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeAddressAdapter();
    }

    /**
     * Stays empty until a location succeeds; while empty, keyword edits run no search and tapping
     * the city label restarts location.
     */
    public String mCity = "";

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each search result replaces the whole list through setNewData rather than being
        // appended.
        mViewModel.getKeywordPoiListLiveData().observe(this, new Observer<List<PoiInfo>>() {
            @Override
            public void onChanged(List<PoiInfo> poiInfos) {
                mBaseAdapter.setNewData(poiInfos);
            }
        });
        mLocationComponent = new AppLocationComponent(this.getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {
                // The label is null-checked because the view binding's unbind sets it to null, so
                // a callback arriving after unbind would otherwise throw.
                if (mTvCity != null) {
                    mTvCity.setText("定位中");
                }
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation location) {
                // From here on, typed keywords are searched within this city.
                mCity = location.getCity();
                if (mTvCity != null) {
                    mTvCity.setText(mCity);
                }
            }

            @Override
            public void onReceiveLocationFail(BDLocation location) {
                if (mTvCity != null) {
                    mTvCity.setText("定位失败");
                }
                // The settings prompt appears only when a network is available; without one the
                // user gets just an error toast.
                if (AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    // Touching outside won't close the dialog, so the user answers with one of its
                    // two buttons.
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    // The first text pairs with the first listener below, which only dismisses;
                    // the second opens the location settings.
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // When the user comes back from the settings screen, onResume starts
                            // location again.
                            ResumeAddressFragment.this.startActivityForResult(intent, ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("网络错误");
                }
            }

            @Override
            public void onPermissionRefuse() {
                // Keeps the listener's default handling and also marks the label as failed.
                super.onPermissionRefuse();
                if (mTvCity != null) {
                    mTvCity.setText("定位失败");
                }
            }
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts location only while no city is known; with a city already found, the
                // tap does nothing.
                if (AppTextHelper.isEmpty(mCity)) {
                    mLocationComponent.reStart();
                }
            }
        });
    }

    /**
     * Created in initLifeCycles and started in onResume, which depends on it already existing.
     */
    private AppLocationComponent mLocationComponent;

    @Override
    protected void initView() {
        super.initView();
        mEditAddress.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear button, but searches only once mCity is set; text
                // typed before location succeeds is not searched until it changes again.
                if (!AppTextHelper.isEmpty(mEditAddress.getText().toString())) {
                    mLLActionClear.setVisibility(View.VISIBLE);
                    if (!AppTextHelper.isEmpty(mCity)) {
                        mViewModel.searchKeyword(mCity, mEditAddress.getText().toString());
                    }
                } else {
                    mLLActionClear.setVisibility(View.GONE);
                }
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditAddress);
                // The whole PoiInfo is kept as JSON in AppConfig, and the caller gets only
                // RESULT_OK with an empty intent, so it must read the chosen address back from
                // AppConfig.
                AppConfig.setLocationAddress(GsonConvert.toJson((PoiInfo) adapter.getData().get(position)));
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        mLLActionClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides the clear button and runs no
                // search.
                mEditAddress.setText("");
            }
        });
    }

    /**
     * Request code sent with the location-settings intent.
     */
    public static final int ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS = 2;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the location settings screen.
        mLocationComponent.start();
    }
}
