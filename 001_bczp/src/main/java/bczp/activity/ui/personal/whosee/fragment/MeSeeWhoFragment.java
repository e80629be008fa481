/*
 * Shows the paged list of jobs the user has viewed, with data coming from WhoSeeMeViewModel
 * through two LiveData streams: the first page replaces the list and later pages are appended.
 * Each full load also starts a delayed message that slides a tip view up and fades it out. Taps on
 * a row's company block or body open the enterprise or job detail, and tapping the empty view
 * opens job search for the selected city. mHandlerComponent is created in initLifeCycles and is
 * used in getContentData, so that order must hold.
 */
package bczp.activity.ui.personal.whosee.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.whosee.adapter.MeSeeWhoAdapter;
import bczp.activity.ui.personal.whosee.data.MeSeeWho;
import bczp.activity.ui.personal.whosee.viewmodel.WhoSeeMeViewModel;
import bczp.activity.ui.search.activity.SearchJobTabActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.component.HandlerComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * @Description 我看过谁 fragment
 */
public class MeSeeWhoFragment extends BaseRvListFragment<WhoSeeMeViewModel> {


    /**
     * Bound by the generated MeSeeWhoFragment_ViewBinding.
     */
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Created in initLifeCycles; getContentData calls startDelay on it, so it must already exist
     * when the first load runs.
     */
    private HandlerComponent mHandlerComponent;

    public static MeSeeWhoFragment newInstance() {
        return new MeSeeWhoFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.me_see_who_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // A null list starts the adapter empty; rows arrive later through setNewData and addData.
        return new MeSeeWhoAdapter(null);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The selected city code and name fill both the city and the area fields of the search
        // keys.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmpRequestParams keys = new EmpRequestParams();
                keys.setWorkCity(AppConfig.getSelectCityCode());
                keys.setWorkCityName(AppConfig.getSelectCityName());
                keys.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                keys.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(getContext(), keys);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only MeSeeWho items; position indexes
                // getData().
                MeSeeWho meSeeWho = (MeSeeWho) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_basic_company_info:
                        EntDetailActivity.show(getActivity(), meSeeWho.getEntSN());
                        break;
                    case R.id.ll_item:
                        JobDetailActivity.show(getActivity(), meSeeWho.getJobSN());
                        break;
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // Moves the tip up by its own height while fading it to transparent over 2000 ms,
                // which takes it out of view.
                mTvTip.animate()
                        .translationY(-mTvTip.getHeight())
                        .alpha(0f)
                        .setDuration(2000);
            }

            @Override
            public void onStart() {

            }
        });
        // Registering the component lets it follow the fragment's lifecycle events.
        lifecycle.addObserver(mHandlerComponent);
        mViewModel.getMeSeeWhoListLiveData().observe(this, new Observer<ArrayList<MeSeeWho>>() {
            @Override
            public void onChanged(ArrayList<MeSeeWho> whoSeeMes) {
                // A fresh first page replaces all rows, so a reload does not duplicate entries.
                mBaseAdapter.setNewData(whoSeeMes);
            }
        });
        mViewModel.getMoreMeSeeWhoListLiveData().observe(this, new Observer<ArrayList<MeSeeWho>>() {
            @Override
            public void onChanged(ArrayList<MeSeeWho> whoSeeMes) {
                // Each further page is appended after the rows already shown.
                mBaseAdapter.addData(whoSeeMes);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getMeSeeWhoListData();
        // Every full load schedules the tip-hiding message again, passing 3000 as the delay.
        mHandlerComponent.startDelay(3000);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreMeSeeWhoListData();
    }
}
