/*
 * Lets the user pick a work area in two steps: a left list of entries and a right list of hot
 * spots fetched from the server for the selected left entry. initData loads the city tree.
 * setEmpRequestParams then finds the third-level node matching the params' work city and fills the
 * left list. That lookup and each left tap call loadHotSpot to refill the right list. A right tap
 * copies the spot's coordinates, radius, city code and name into the shared EmpRequestParams and
 * notifies the listener. mDistrict is the shared selection that every asynchronous response is
 * checked against.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.HotSpotBean;
import bczp.activity.ui.search.adapter.HotAreaLeftAdapter;
import bczp.activity.ui.search.adapter.HotAreaRightAdapter;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.City;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchHotAreaViewHolder extends BaseViewHolder {

    @BindView(R.id.lv_left)
    RecyclerView mRvHotAreaLeft;

    @BindView(R.id.lv_right)
    RecyclerView mRvHotAreaRight;

    EmpRequestParams mEmpRequestParams;

    OnSelectedListener mSelectedListener;

    /**
     * Fired after a right-list tap has written the chosen spot into the request params.
     */
    public interface OnSelectedListener{
        void onSelected();
    }

    /**
     * Top-level entries whose getSub nests two more levels; setEmpRequestParams searches the third
     * level for the work city code.
     */
    private ArrayList<City> mCities;
    /**
     * The selected left-list entry: either a third-level node of mCities or one built in
     * setEmpRequestParams from the params. loadHotSpot callbacks compare against it by reference.
     */
    private City mDistrict;

    private HotAreaLeftAdapter mHotAreaLeftAdapter;
    private HotAreaRightAdapter mHotAreaRightAdapter;

    public SearchHotAreaViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mRvHotAreaLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mHotAreaLeftAdapter = new HotAreaLeftAdapter(null);
        mRvHotAreaLeft.setAdapter(mHotAreaLeftAdapter);
        mHotAreaLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This must be stored before loadHotSpot, because the response reads mDistrict
                // later. After quick repeated taps, only the response for the entry tapped last
                // updates the right list.
                mDistrict = (City) adapter.getData().get(position);
                mHotAreaLeftAdapter.setSelectCity(mDistrict);
                mHotAreaLeftAdapter.notifyDataSetChanged();

                loadHotSpot(mDistrict.getClass2());
            }
        });

        mRvHotAreaRight.setLayoutManager(new LinearLayoutManager(mContext));
        mHotAreaRightAdapter = new HotAreaRightAdapter(null);
        mRvHotAreaRight.setAdapter(mHotAreaRightAdapter);
        mHotAreaRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole-area entry at index 0 has only its name and city code set, so tapping
                // it writes the lat, lng and radius of a new HotSpotBean.
                HotSpotBean hotSpotBean = (HotSpotBean) adapter.getData().get(position);
                mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
                mHotAreaRightAdapter.notifyDataSetChanged();

                mEmpRequestParams.setLat(hotSpotBean.getLat());
                mEmpRequestParams.setLng(hotSpotBean.getLng());
                mEmpRequestParams.setRadius(hotSpotBean.getRadius());
                // The work city is stored as a string, the same form setEmpRequestParams later
                // compares against String.valueOf of each node's code.
                mEmpRequestParams.setWorkCity(String.valueOf(hotSpotBean.getBczpcitycode()));
                mEmpRequestParams.setWorkCityName(hotSpotBean.getName());

                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before setEmpRequestParams, which iterates mCities.
        mCities = AppDataProvider.getInstance().getCities();
    }

    /**
     * Both branches put a whole-area entry at index 0. On success it precedes the server's spots.
     * On a failure code or an error it is the only entry. A response for an entry that is no
     * longer selected is ignored.
     */
    private void loadHotSpot(String citycode) {
        // Captured at request time and compared by reference, so a different City object for the
        // same code still counts as a new selection.
        final City district = mDistrict;
        OkHttpUtils.get()
                .url(UrlHelper.ADMIN_HOTSPOT)
                .addParams("citycodes", String.valueOf(citycode))
                .build()
                .execute(new AppJsonCallback<AppResponse<HotSpotBean>>() {
                    @Override
                    public void onResponse(AppResponse<HotSpotBean> response, int id) {
                        if (district != mDistrict) return;
                        if (response.isSuccessCode()) {
                            // The server's list is modified in place, with the whole-area entry
                            // inserted at index 0.
                            List<HotSpotBean> data = response.getData().getDatas();
                            HotSpotBean hotSpotBean = new HotSpotBean();
                            hotSpotBean.setName(mDistrict.getName());
                            hotSpotBean.setBczpcitycode(mDistrict.getClass2());
                            data.add(0, hotSpotBean);
                            // The view field is null once the binding is cleared, so a response
                            // arriving after that leaves the adapter untouched.
                            if (mRvHotAreaRight != null) {
                                mHotAreaRightAdapter.setNewData(data);
                                mRvHotAreaRight.scrollToPosition(0);
                            }
                        } else {
                            List<HotSpotBean> data = new ArrayList<>();
                            HotSpotBean hotSpotBean = new HotSpotBean();
                            hotSpotBean.setName(mDistrict.getName());
                            hotSpotBean.setBczpcitycode(mDistrict.getClass2());
                            data.add(0, hotSpotBean);
                            if (mRvHotAreaRight != null) {
                                mHotAreaRightAdapter.setNewData(data);
                                mRvHotAreaRight.scrollToPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (district != mDistrict || mRvHotAreaRight == null) return;
                        List<HotSpotBean> data = new ArrayList<>();
                        HotSpotBean hotSpotBean = new HotSpotBean();
                        hotSpotBean.setName(district.getName());
                        hotSpotBean.setBczpcitycode(district.getClass2());
                        data.add(hotSpotBean);
                        mHotAreaRightAdapter.setNewData(data);
                        mRvHotAreaRight.scrollToPosition(0);
                    }
                });
    }

    /**
     * Must be called after initView and initData, since it uses both adapters and mCities.
     * Example: if getWorkCity() returns "B" and a second-level node has children with codes "A"
     * and "B", the left list becomes those two children with B selected. The right list is then
     * preselected on a whole-area entry for B, and hot spots for B are requested.
     */
    public void setEmpRequestParams(EmpRequestParams requestParams) {
        mEmpRequestParams = requestParams;

        boolean f = false;
        // The label exits all three loops at the first match, so if several nodes share a code,
        // the earliest in traversal order wins.
        cityExit:for(City city : mCities){
            for (City district : city.getSub()) {
                for(City streetCity: district.getSub()) {
                    if (String.valueOf(streetCity.getClass2()).equals(mEmpRequestParams.getWorkCity())) {
                        f = true;
                        mDistrict = streetCity;
                        mHotAreaLeftAdapter.setSelectCity(mDistrict);
                        mHotAreaLeftAdapter.setNewData(district.getSub());

                        HotSpotBean hotSpotBean = new HotSpotBean();
                        hotSpotBean.setName(mDistrict.getName());
                        hotSpotBean.setBczpcitycode(mDistrict.getClass2());

                        mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
                        loadHotSpot(mDistrict.getClass2());
                        break cityExit;
                    }
                }
            }
        }

        // No node matched, e.g. a work city not in the tree. The left list then shows one entry
        // built from the params' name and code, and hot spots are still requested for that code.
        if (!f) {
            mDistrict = new City();
            mDistrict.setName(mEmpRequestParams.getWorkCityName());
            mDistrict.setClass2(mEmpRequestParams.getWorkCity());

            ArrayList<City> temp = new ArrayList<>();
            temp.add(mDistrict);

            mHotAreaLeftAdapter.setSelectCity(mDistrict);
            mHotAreaLeftAdapter.setNewData(temp);

            HotSpotBean hotSpotBean = new HotSpotBean();
            hotSpotBean.setName(mDistrict.getName());
            hotSpotBean.setBczpcitycode(mDistrict.getClass2());

            mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
            loadHotSpot(mDistrict.getClass2());
        }
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_hotarea_view_holder;
    }
}
