/*
 * Shows keyword categories, each with a title and a three-column grid of keywords. Tapping a
 * keyword builds search parameters from that keyword and the app's currently selected city, then
 * opens the job search screen.
 */
package bczp.activity.ui.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.HomeSimplifyKeyWordTagsVersion;
import bczp.activity.ui.search.activity.SearchJobTabActivity;

import cn.cytaria.framework.base.EmpRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchBlueCollarAdapter extends BaseQuickAdapter<HomeSimplifyKeyWordTagsVersion.DataBean, BaseViewHolder> {

    public SearchBlueCollarAdapter(List<HomeSimplifyKeyWordTagsVersion.DataBean> data) {
        super(R.layout.search_bluecollar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSimplifyKeyWordTagsVersion.DataBean item) {
        helper.setText(R.id.tv_search_bluecollar_title,item.getKeyTitle());
        RecyclerView mRecyclerView=helper.getView(R.id.rv_bluecollar_category);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        // A fresh inner adapter is built on every bind, so each grid always shows the current
        // item's keywords.
        SearchBlueCollarGategoryAdapter searchBlueCollarGategoryAdapter=new SearchBlueCollarGategoryAdapter(item.getKeyWords());
        // Disabling nested scrolling lets the outer list scroll as one piece, and turning off
        // focus in touch mode stops the inner grid from taking focus from the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setAdapter(searchBlueCollarGategoryAdapter);
        searchBlueCollarGategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is read from the inner adapter's own data, which matches the tapped
                // grid position.
                String selectText = searchBlueCollarGategoryAdapter.getData().get(position);
                EmpRequestParams mParams=new EmpRequestParams();
                mParams.setKeyWord(selectText);
                // Both the city fields and the area fields get the selected city's code and name,
                // so the search starts scoped to the whole selected city.
                mParams.setWorkCity(AppConfig.getSelectCityCode());
                mParams.setWorkCityName(AppConfig.getSelectCityName());
                mParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                mParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(mContext,mParams);
            }
        });
    }
}
