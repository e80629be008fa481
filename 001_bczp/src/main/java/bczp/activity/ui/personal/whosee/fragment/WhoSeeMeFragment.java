/*
 * Shows the paged list of enterprises that viewed the user, loaded through WhoSeeMeViewModel: one
 * LiveData gives the first page, which replaces the list, and another gives further pages, which
 * are appended. Rows are separated by a drawable divider, and a countdown header is added for
 * logged-in users without the gold tag. A row tap opens that enterprise's detail, the ad action
 * opens the resume promotion screen, and tapping the empty view opens job search for the selected
 * city.
 */
package bczp.activity.ui.personal.whosee.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.whosee.adapter.WhoSeeMeAdapter;
import bczp.activity.ui.personal.whosee.data.WhoSeeMe;
import bczp.activity.ui.personal.whosee.viewmodel.WhoSeeMeViewModel;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * @Description 谁看过我 fragment
 */
public class WhoSeeMeFragment extends BaseRvListFragment<WhoSeeMeViewModel> {

    /**
     * Bound by the generated WhoSeeMeFragment_ViewBinding together with mTvAdAction.
     */
    @BindView(R.id.ll_ad)
    ConstraintLayout mLLAd;
    @BindView(R.id.tv_ad_action)
    TextView mTvAdAction;

    public static WhoSeeMeFragment newInstance() {
        return new WhoSeeMeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.who_see_me_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // A null list starts the adapter empty until the view model delivers data.
        return new WhoSeeMeAdapter(null);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }


    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

    }


    @Override
    protected void initView() {
        super.initView();
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected city code and name fill both the city and the area fields of the
                // search keys.
                EmpRequestParams keys = new EmpRequestParams();
                keys.setWorkCity(AppConfig.getSelectCityCode());
                keys.setWorkCityName(AppConfig.getSelectCityName());
                keys.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                keys.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(getContext(), keys);
            }
        });
        // A vertical divider using the app_item_divider drawable is drawn between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The header is added only when the user is logged in and the account has no gold tag; it
        // is checked once, when the view is set up, so a later login or tag change does not add or
        // remove it.
        if (AppAccountHelper.isLogin()
                && !AppAccountHelper.getAccountInfo().isHaveGoldTag()) {
            // Inflating with a null parent means the layout params of the header's root element
            // are not applied.
            mBaseAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.app_count_down_ninety_header, null));
        }
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only WhoSeeMe items; position indexes
                // getData().
                WhoSeeMe whoSeeMe = (WhoSeeMe) adapter.getData().get(position);
                EntDetailActivity.show(getActivity(), whoSeeMe.getEntSn());
            }
        });
        mTvAdAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeSearchToTopActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getWhoSeeMeListLiveData().observe(this, new Observer<ArrayList<WhoSeeMe>>() {
            @Override
            public void onChanged(ArrayList<WhoSeeMe> whoSeeMes) {
                // A fresh first page replaces all rows, so a reload does not duplicate entries.
                mBaseAdapter.setNewData(whoSeeMes);
            }
        });
        mViewModel.getMoreWhoSeeMeListLiveData().observe(this, new Observer<ArrayList<WhoSeeMe>>() {
            @Override
            public void onChanged(ArrayList<WhoSeeMe> whoSeeMes) {
                // Each further page is appended after the rows already shown.
                mBaseAdapter.addData(whoSeeMes);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getWhoSeeMeListData();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreWhoSeeMeListData();
    }

}
