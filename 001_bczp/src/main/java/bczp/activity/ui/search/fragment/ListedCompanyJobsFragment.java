/*
 * Shows a paged list of jobs at listed companies, filtered by job category, by region, by a "more"
 * filter panel and by a keyword passed in from outside. All filter state lives in one
 * EmpRequestParams. The three holders share it, and getContentData and getMoreContentData send it
 * to ListedCompanyViewModel. The view model answers on two LiveData streams: a first page replaces
 * the adapter rows and a further page is appended. The params object exists from construction, so
 * only the work-city default depends on initView having run.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.filter.viewHolder.SelectCityViewHolder;
import bczp.activity.ui.filter.viewHolder.SelectJobCategoryFilterViewHolder;
import bczp.activity.ui.filter.viewHolder.SelectMoreFilterViewHolder;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.search.adapter.ListedCompanyJobListAdapter;
import bczp.activity.ui.search.bean.ListedCompanyJob;
import bczp.activity.ui.search.viewmodel.ListedCompanyViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.DropDownMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListedCompanyJobsFragment extends BaseRvListFragment<ListedCompanyViewModel> {

    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    List<String> mHeaders = new ArrayList<>();
    List<View> mPopupViews = new ArrayList<>();
    /**
     * Created along with the fragment, so it exists even before initView sets the work city.
     */
    EmpRequestParams mEmpRequestParams = new EmpRequestParams();

    /**
     * No arguments bundle is set on this fragment.
     */
    public static ListedCompanyJobsFragment newInstance() {

        ListedCompanyJobsFragment fragment = new ListedCompanyJobsFragment();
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
        // An open menu consumes back by closing and returning CANCEL; otherwise CLOSE lets back
        // proceed.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    protected void initView() {
        super.initView();

        // The only default set here is the work city, taken from the app's selected city code;
        // every other field starts as EmpRequestParams leaves it.
        mEmpRequestParams.setWorkCity(AppConfig.getSelectCityCode());

        //init job Category  view
        mHeaders.add("职位类别");
        SelectJobCategoryFilterViewHolder jobCategoryViewHolder = new SelectJobCategoryFilterViewHolder(getContext());
        jobCategoryViewHolder.setEmpRequestParams(mEmpRequestParams);
        jobCategoryViewHolder.setSelectedListener(new SelectJobCategoryFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // If the holder left no category names, the tab goes back to its header title
                // rather than showing an empty label.
                if (!AppTextHelper.isEmpty(mEmpRequestParams.getJobCategoryNames())) {
                    mDropDownMenu.setTabText(mEmpRequestParams.getJobCategoryNames());
                } else {
                    mDropDownMenu.setTabText("职位类别");
                }
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(jobCategoryViewHolder.getView());

        //init city view
        mHeaders.add("地区选择");
        SelectCityViewHolder cityViewHolder = new SelectCityViewHolder(getContext());
        cityViewHolder.setEmpRequestParams(mEmpRequestParams);
        cityViewHolder.setSelectedListener(new SelectCityViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // Uses the same fallback as the category tab, with the region title.
                if (!AppTextHelper.isEmpty(mEmpRequestParams.getWorkCityName())) {
                    mDropDownMenu.setTabText(mEmpRequestParams.getWorkCityName());
                } else {
                    mDropDownMenu.setTabText("地区选择");
                }
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(cityViewHolder.getView());

        //init more filter view
        mHeaders.add("更多筛选");
        SelectMoreFilterViewHolder filterViewHolder = new SelectMoreFilterViewHolder(getContext());
        filterViewHolder.setEmpRequestParams(mEmpRequestParams);
        filterViewHolder.setSelectedListener(new SelectMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // This tab's text is never changed; the panel's choices take effect only through
                // the reload.
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(filterViewHolder.getView());

        //init dropdown menu
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(divider);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are ListedCompanyJob, and the job serial is turned into a string for
                // JobDetailActivity.
                ListedCompanyJob item = (ListedCompanyJob) adapter.getData().get(position);
                JobDetailActivity.show(getContext(), String.valueOf(item.getJobSN()));
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Empty until the first LiveData result arrives.
        return new ListedCompanyJobListAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A new result replaces every row, while the "more" stream below appends instead.
        mViewModel.getListedCompanyJobsLiveData().observe(this, new Observer<ArrayList<ListedCompanyJob>>() {
            @Override
            public void onChanged(ArrayList<ListedCompanyJob> adsBeans) {
                mBaseAdapter.setNewData(adsBeans);
            }
        });
        mViewModel.getMoreListedCompanyJobsLiveData().observe(this, new Observer<ArrayList<ListedCompanyJob>>() {
            @Override
            public void onChanged(ArrayList<ListedCompanyJob> adsBeans) {
                mBaseAdapter.addData(adsBeans);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Unlike the company list, this does not scroll to the top before requesting the new first
        // page.
        mViewModel.getListedCompanyJobsData(mEmpRequestParams);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Reuses the same params, so the next page carries the current filters and keyword.
        mViewModel.getMoreListedCompanyJobsData(mEmpRequestParams);
    }

    /**
     * Stores the outside keyword and reloads; an open filter menu is left as it is.
     */
    public void onRefresh(String tag) {
        mEmpRequestParams.setKeyWord(tag);
        getContentData();
    }
}
