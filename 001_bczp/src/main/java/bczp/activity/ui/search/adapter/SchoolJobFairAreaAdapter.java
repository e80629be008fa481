/*
 * Shows school job-fair cities grouped under index letters, each group holding a three-column grid
 * of city cells. The outer adapter shares a single request-parameters object with every inner
 * adapter it creates. A click in any grid writes the chosen city into that object, rebinds every
 * group so the highlight moves, and then tells the listener. setRequestParams must be called
 * before the list is bound, because the inner adapters read the object while binding.
 */
package bczp.activity.ui.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.bean.SchoolJobFairCity;
import bczp.activity.ui.search.bean.SchoolJobFairCityGroup;
import bczp.activity.ui.search.viewholder.SchoolJobFairAreaViewHolder;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolJobFairAreaAdapter extends BaseQuickAdapter<SchoolJobFairCityGroup, BaseViewHolder> {

    /**
     * Holds the current filter shared with the inner grids; the inner adapters both read and
     * change it.
     */
    RequestSchoolJobFairs mRequestSchoolJobFairs;
    SchoolJobFairAreaViewHolder.OnSelectedListener mSelectedListener;
    public void setRequestParams(RequestSchoolJobFairs mRequestParams) {
        this.mRequestSchoolJobFairs=mRequestParams;
    }
    public SchoolJobFairAreaAdapter(List<SchoolJobFairCityGroup> data) {
        super(R.layout.school_jobfair_area_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolJobFairCityGroup item) {
        // BaseViewHolder's setGone hides the view with GONE when passed false, so groups without a
        // letter take up no space for the header.
        if (AppTextHelper.isEmpty(item.getLetter())) {
            helper.setGone(R.id.tv_letter,false);
        } else {
            helper.setText(R.id.tv_letter,item.getLetter());
            helper.setGone(R.id.tv_letter,true);
        }
        RecyclerView rv_school_jobfair_area = helper.getView(R.id.rv_school_jobfair_area);
        rv_school_jobfair_area.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is created on every bind, so it always reads the current shared
        // request when it draws its highlight.
        SchoolJobFairAreaItemAdapter mAreaItemAdapter = new SchoolJobFairAreaItemAdapter(item.getSubItems());
        mAreaItemAdapter.setRequestParams(mRequestSchoolJobFairs);
        mAreaItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SchoolJobFairCity schoolJobFairCity = (SchoolJobFairCity) adapter.getData().get(position);
                    mRequestSchoolJobFairs.setCityCode(schoolJobFairCity.getCityCode());
                    // The "全部" entry keeps its city code but shows the "地区选择" label in place of
                    // its own name.
                    if(schoolJobFairCity.getCityName().equals("全部")) {
                        mRequestSchoolJobFairs.setCityName("地区选择");
                    } else {
                        mRequestSchoolJobFairs.setCityName(schoolJobFairCity.getCityName());
                    }
                // Rebinding the outer list rebuilds every inner grid, which clears the old
                // highlight in other groups and draws the new one.
                notifyDataSetChanged();
                if(mSelectedListener!=null) {
                    mSelectedListener.onSelected();
                }
            }
        });
        rv_school_jobfair_area.setAdapter(mAreaItemAdapter);
        rv_school_jobfair_area.setNestedScrollingEnabled(false);
        rv_school_jobfair_area.setFocusableInTouchMode(false);
        rv_school_jobfair_area.requestFocus();
    }


    public void setSelectedListener(SchoolJobFairAreaViewHolder.OnSelectedListener selectedListener) {
        this.mSelectedListener=selectedListener;
    }
}
