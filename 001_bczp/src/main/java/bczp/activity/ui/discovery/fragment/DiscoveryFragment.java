/*
 * Shows a list of discovery entries in a recycler view and sends a tapped entry either to an
 * in-app page or to a web page. When an entry needs a signed-in user and there is none, the tap
 * opens login instead. Data flows one way: getContentData asks DiscoveryViewModel to load, and the
 * LiveData observer set up in initLifeCycles pushes the result into the adapter and replays the
 * list's entry animation. The list reloads when the tab is selected again and when a city-change
 * event says the location was updated.
 */
package bczp.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.discovery.adapter.DiscoveryAdapter;
import bczp.activity.ui.discovery.bean.Discovery;
import bczp.activity.ui.discovery.viewmodel.DiscoveryViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppRvSpaceDecorator;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class DiscoveryFragment extends BaseRvListNoRefreshAndMoreFragment<DiscoveryViewModel> implements MainNavigateTabBar.OnTabReselectListener {
    /**
     * Creates the fragment with an empty argument Bundle, so no arguments need to be read back
     * later.
     */
    public static DiscoveryFragment newInstance(){
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.discovery_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data, because rows arrive later through setNewData in the LiveData
        // observer.
        return new DiscoveryAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads an entry animation for the list's children, so they animate in from the bottom
        // when the list is laid out.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim
                .layout_animation_from_bottom);
        mRecyclerView.setLayoutAnimation(layoutAnimationController);
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext
                (),180), 0, 0, true));

        // Taps are gated in order: a login-only entry with no signed-in user only triggers login;
        // otherwise isIsAppPage decides between an in-app jump by app URL and a web page opened
        // from the mobile URL with sharing turned off.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getData().get(position);
                Discovery discovery = (Discovery) object;
                if(discovery.isIsLog() && !AppAccountHelper.isLogin()){
                    AppAccountHelper.triggerlogin(getActivity(),false);
                }else{
                    if(discovery.isIsAppPage()) {
                        AppJumpHelper.jumpToActivity(getActivity(), discovery.getAppUrl());
                    }
                    else{
                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setJumpUrl(discovery.getMobileUrl());
                        appWebViewParams.setNeedShare(false);
                        AppShareWebViewActivity.show(getActivity(),appWebViewParams);
                    }
                }
            }
        });

        //添加footview 方便显示
        View view = new View(getContext());
        // The blank footer is full width and 60 dp tall, which adds that much empty space below
        // the last row.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, UIHelper.dpToPx(getContext(),60)));
        mBaseAdapter.addFooterView(view);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each new result replaces all adapter data, and scheduleLayoutAnimation then replays the
        // entry animation for the fresh rows.
        mViewModel.getDiscoverysLiveData().observe(this, new Observer<ArrayList<Discovery>>() {
            @Override
            public void onChanged(ArrayList<Discovery> discoveries) {
                mBaseAdapter.setNewData(discoveries);
                mRecyclerView.scheduleLayoutAnimation();
            }
        });
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE, EventChangeCity.class).observe(this, new
                Observer<EventChangeCity>() {
                    @Override
                    public void onChanged(EventChangeCity event) {
                        // City events that don't set isUpdateLocation are ignored, so only a
                        // location update causes a reload.
                        if (event.isUpdateLocation()) {
                            //切换城市，重新加载数据
                            getContentData();
                        }
                    }
                });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Only starts the load here; the rows reach the list through the observer on
        // getDiscoverysLiveData.
        mViewModel.getDiscovers();
    }

    @Override
    public void onTabReselect() {
        // Tapping the tab that is already selected reloads the list.
        getContentData();
    }
}
