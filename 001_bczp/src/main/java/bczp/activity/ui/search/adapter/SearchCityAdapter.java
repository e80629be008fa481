/*
 * Shows recruitment-site cities grouped under index letters, each group holding a three-column
 * grid, and passes a tapped city to the registered listener. getLetterPosition maps a letter to
 * the position of its group so the caller can move to it.
 */
package bczp.activity.ui.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.bean.RecruitSiteGroup;

import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<RecruitSiteGroup, BaseViewHolder> {

    OnSelectedListener mSelectedListener;
    public SearchCityAdapter(List<RecruitSiteGroup> data) {
        super(R.layout.school_jobfair_area_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSiteGroup item) {
        // A group with an empty letter has its header hidden with GONE.
        if (AppTextHelper.isEmpty(item.getLetter())) {
            helper.setGone(R.id.tv_letter,false);
        } else {
            helper.setText(R.id.tv_letter,item.getLetter());
            helper.setGone(R.id.tv_letter,true);
        }
        RecyclerView rv_school_jobfair_area = helper.getView(R.id.rv_school_jobfair_area);
        rv_school_jobfair_area.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid is rebuilt on every bind, and each click handler reads its city from the
        // adapter that was tapped.
        SearchCitytemAdapter mAreaItemAdapter = new SearchCitytemAdapter(item.getSubItems());
        mAreaItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppCity appCity = (AppCity) adapter.getData().get(position);
                // With no listener set, a tap does nothing.
                if(mSelectedListener!=null) {
                    mSelectedListener.onSelected(appCity);
                }
            }
        });
        rv_school_jobfair_area.setAdapter(mAreaItemAdapter);
        rv_school_jobfair_area.setNestedScrollingEnabled(false);
        rv_school_jobfair_area.setFocusableInTouchMode(false);
        rv_school_jobfair_area.requestFocus();
    }


    /**
     * Returns the index of the first group whose letter contains the given text, or -1 if none
     * does; for example, with groups "A" and "B", the input "B" returns 1.
     */
    public int getLetterPosition(String letter) {
        for(int i=0;i<getData().size();i++) {
            RecruitSiteGroup recruitSiteGroup=getData().get(i);
            if(recruitSiteGroup.getLetter().contains(letter)){
                return i;
            }
        }
        return -1;
    }


    public void setSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener=mSelectedListener;

    }

    /**
     * Receives the city chosen in any group's grid.
     */
    public interface OnSelectedListener {

        void onSelected(AppCity appCity);
    }
}
