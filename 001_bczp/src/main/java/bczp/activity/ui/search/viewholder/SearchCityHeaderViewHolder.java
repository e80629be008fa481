/*
 * Header shown above the city list with the selected site and the device's located city. Tapping
 * the located city turns AppConfig's location values into an AppCity, updates the selected-site
 * line and hands that city to the listener. The owning list calls setSiteName when a city is
 * picked below.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.search.adapter.SearchCityAdapter;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.select.bean.AppCity;

public class SearchCityHeaderViewHolder extends BaseViewHolder {

    /**
     * 当前选择的城市
     */
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    /**
     * 当前定位的城市
     */
    @BindView(R.id.tv_location_city)
    TextView mTvLocationCity;

    public SearchCityHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_city_view_holder_header;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Texts are filled in initData from whatever AppConfig holds at that moment.
        mTvLocationCity.setText(AppConfig.getLocationCityName());
        mTvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSelectCity.setText(String.format("当前选择的站点：%s", AppConfig.getLocationCityName()));
                // Only site name, city code and site code are set on this AppCity; no other setter
                // is called.
                AppCity appCity = new AppCity();
                appCity.setSiteName(AppConfig.getLocationCityName());
                appCity.setCityCode(AppConfig.getLocationCityCode());
                appCity.setSiteCode(AppConfig.getLocationCitySiteCode());
                if (mSelectedListener != null)
                    mSelectedListener.onSelected(appCity);
            }
        });
        // On first show, the selected line reflects AppConfig's saved selection, not the located
        // city.
        mTvSelectCity.setText(String.format("当前选择的站点：%s", AppConfig.getSelectCityName()));
    }

    /**
     * Updates the label only; it neither notifies the listener nor changes AppConfig.
     */
    protected void setSiteName(String siteName) {
        mTvSelectCity.setText(String.format("当前选择的站点：%s", siteName));
    }

    /**
     * 选择回调
     */
    SearchCityAdapter.OnSelectedListener mSelectedListener;

    /**
     * 设置选择回调
     *
     * @param selectedListener
     */
    public void setSelectedListener(SearchCityAdapter.OnSelectedListener selectedListener) {
        // Uses SearchCityAdapter's listener type, so the header and the list rows share one
        // callback shape.
        this.mSelectedListener = selectedListener;
    }


    /**
     * 选择回调
     */
    public interface OnSelectedListener {
        void onSelected(AppCity appCity);
    }
}
