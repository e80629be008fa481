/*
 * Drives the header row of the city picker, which shows the currently selected site and a location
 * entry. The location label starts as a placeholder and is filled by setLocationSite or
 * updateLocationCityState. Tapping the location label does one of two things. If no located site
 * is stored yet, it asks the bound location component to start again. Otherwise it shows the
 * located site as the selection and passes it to the registered listener. bindLocationComponent
 * must have been called before a tap can happen while no site is stored.
 */
package bczp.activity.ui.common.citypicker.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

public class CityPickerHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.tv_location_city)
    TextView mTvLocationSite;

    /**
     * Stays null until setLocationSite receives a site with a non-empty name, and a null value is
     * what turns a tap into a location restart.
     */
    AppCity mLocationSite;
    OnSelectedListener mSelectedListener;
    AppLocationComponent mLocationComponent;

    public CityPickerHeaderViewHolder(Context context) {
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
        // Placeholder text shown until a location result or a status message replaces it.
        mTvLocationSite.setText("正在定位");
        mTvLocationSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No usable location yet, so the tap retries location instead of selecting
                // anything.
                if (mLocationSite == null) {
                    mLocationComponent.reStart();
                } else {
                    // This path sets plain text, without the highlighted keyword that initData
                    // applies.
                    mTvSelectCity.setText(String.format("当前选择的站点：%s", mLocationSite.getSiteName()));
                    if (mSelectedListener != null) {
                        mSelectedListener.onSelected(mLocationSite);
                    }
                }
            }
        });
        // Reads the selected city name from AppConfig once, at init, and highlights that name
        // inside the sentence.
        mTvSelectCity.setText(SpanableHelper.setBlueKeyWord(
                String.format("当前选择的站点：%s", AppConfig.getSelectCityName()),
                AppConfig.getSelectCityName()));
    }

    public void setLocationSite(AppCity site) {
        // Sites with an empty name are ignored, so the previous site and label stay as they were.
        if (!AppTextHelper.isEmpty(site.getSiteName())) {
            mLocationSite = site;
            mTvLocationSite.setText(site.getSiteName());
        }
    }

    /**
     * Changes only the label, not mLocationSite, so what a tap does is unchanged.
     */
    public void updateLocationCityState(String value) {
        mTvLocationSite.setText(value);
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    public void bindLocationComponent(AppLocationComponent locationComponent) {
        this.mLocationComponent = locationComponent;
    }

    public interface OnSelectedListener {

        void onSelected(AppCity location);
    }
}
