/*
 * Shows a paged list of listed companies, narrowed by three drop-down filters (city, industry,
 * enterprise type) and by a keyword passed in from outside. One ListedCompanyParams object holds
 * all of that state. The three filter holders and onRefresh write to it, and getContentData and
 * getMoreContentData pass it to ListedCompanyViewModel. Results come back on two LiveData streams
 * observed in initLifeCycles: a first page replaces the adapter rows, and a further page is
 * appended. initView must run before any load, because it creates the params object that every
 * request reads.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.ListedNewItemBean;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.search.adapter.ListedCompanyAdapter;
import bczp.activity.ui.search.bean.ListedCompanyParams;
import bczp.activity.ui.search.viewholder.SearchCityViewHolder;
import bczp.activity.ui.search.viewholder.SearchEntTypeViewHolder;
import bczp.activity.ui.search.viewholder.SearchIndustryViewHolder;
import bczp.activity.ui.search.viewmodel.ListedCompanyViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.view.DropDownMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListedCompanyFragment extends BaseRvListFragment<ListedCompanyViewModel> {

    /**
     * Bound to R.id.dropdown_menu by ListedCompanyFragment_ViewBinding, so it is null before
     * binding and after unbind.
     */
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles and their popup views, which setDropDownMenu pairs by index, so each header must
     * be added in the same order as its view.
     */
    List<String> mHeaders = new ArrayList<>();
    List<View> mPopupViews = new ArrayList<>();
    /**
     * Shared filter state for every request from this fragment; each filter holder is handed this
     * same instance.
     */
    private ListedCompanyParams mListedCompanyParams;

    public static ListedCompanyFragment newInstance() {

        // Arguments stay empty; nothing shown here reads them.
        Bundle args = new Bundle();

        ListedCompanyFragment fragment = new ListedCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.listed_companies_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first closes an open filter menu and returns CANCEL to keep the fragment; only with
        // the menu shut does CLOSE let back go on.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    protected void initView() {
        super.initView();
        // Defaults are the app's selected city site code and name, an empty industry, and type "0"
        // with the label "全部".
        mListedCompanyParams = new ListedCompanyParams();
        mListedCompanyParams.setSiteCode(AppConfig.getSelectCitySiteCode());
        mListedCompanyParams.setSiteName(AppConfig.getSelectCityName());
        mListedCompanyParams.setIndustry("");
        mListedCompanyParams.setTypeName("全部");
        mListedCompanyParams.setType("0");

        //init city view
        mHeaders.add("城市");
        SearchCityViewHolder cityViewHolder = new SearchCityViewHolder(getContext());
        cityViewHolder.setListedCompanyParams(mListedCompanyParams);
        cityViewHolder.setSelectedListener(new SearchCityViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // The label is read back from the shared params, so the tab shows whatever the
                // holder stored there; the changed filter then reloads the first page.
                mDropDownMenu.setTabText(mListedCompanyParams.getSiteName());
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(cityViewHolder.getView());

        //init industry view
        mHeaders.add("行业");
        SearchIndustryViewHolder industryViewHolder = new SearchIndustryViewHolder(getContext());
        industryViewHolder.setListedCompanyParams(mListedCompanyParams);
        industryViewHolder.setSelectedListener(new SearchIndustryViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                mDropDownMenu.setTabText(mListedCompanyParams.getIndustryName());
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(industryViewHolder.getView());

        //init entType view
        mHeaders.add("企业类型");
        SearchEntTypeViewHolder entTypeViewHolder = new SearchEntTypeViewHolder(getContext());
        entTypeViewHolder.setListedCompanyParams(mListedCompanyParams);
        entTypeViewHolder.setSelectedListener(new SearchEntTypeViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                mDropDownMenu.setTabText(mListedCompanyParams.getTypeName());
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(entTypeViewHolder.getView());

        //init dropdown menu
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);

        // City is header 0, so its tab starts with the current city name instead of the "城市"
        // title.
        mDropDownMenu.setTabText(0, mListedCompanyParams.getSiteName());

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(divider);
        // Rows are ListedNewItemBean, and tapping one opens the enterprise detail for its entSN.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListedNewItemBean item = (ListedNewItemBean) adapter.getData().get(position);
                EntDetailActivity.show(getContext(), item.getEntSN());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive only through the LiveData observers.
        return new ListedCompanyAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observed with the fragment as owner. A fresh result replaces every row, while the "more"
        // stream below appends a further page.
        mViewModel.getListedCompanysLiveData().observe(this, new Observer<ArrayList<ListedNewItemBean>>() {
            @Override
            public void onChanged(ArrayList<ListedNewItemBean> adsBeans) {
                mBaseAdapter.setNewData(adsBeans);
            }
        });
        mViewModel.getMoreListedCompanysLiveData().observe(this, new Observer<ArrayList<ListedNewItemBean>>() {
            @Override
            public void onChanged(ArrayList<ListedNewItemBean> adsBeans) {
                mBaseAdapter.addData(adsBeans);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Jumps to the top before asking for the new first page, so a filter change does not leave
        // the list scrolled into old rows.
        mRecyclerView.scrollToPosition(0);
        mViewModel.getListedCompanysData(mListedCompanyParams);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreListedCompanysData(mListedCompanyParams);
    }

    /**
     * Takes a new search keyword from outside. It closes any open menu, stores the keyword in the
     * shared params so later filter changes keep it, and reloads.
     */
    public void onRefresh(String tag) {
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        }
        mListedCompanyParams.setKeyWord(tag);
        getContentData();
    }
}
