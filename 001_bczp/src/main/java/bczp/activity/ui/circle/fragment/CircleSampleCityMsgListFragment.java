/*
 * Lists same-city circle messages through CircleViewModel: a first page loads on request, further
 * pages are keyed by the timestamp of the last loaded item, and a city-change event that reports
 * an updated location reloads the list. Reselecting or refreshing its navigation tab scrolls to
 * the top and starts the refresh layout's refresh.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import cn.cytaria.framework.view.MainNavigateTabBar;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 同城圈子消息列表
 */

public class CircleSampleCityMsgListFragment extends BaseCircleListFragment<CircleViewModel>
    implements MainNavigateTabBar.OnTabReselectListener, MainNavigateTabBar.OnRefreshListener {
  public static CircleSampleCityMsgListFragment newInstance() {
    Bundle arguments = new Bundle();
    CircleSampleCityMsgListFragment fragment = new CircleSampleCityMsgListFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override protected int getTitleId() {
    return 0;
  }

  @Override protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    // Observing with this fragment as owner limits delivery to its lifecycle; events without an
    // updated location are ignored.
    LiveEventBus.get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE, EventChangeCity.class)
        .observe(this, new Observer<EventChangeCity>() {
          @Override public void onChanged(EventChangeCity eventChangeCity) {
            if (eventChangeCity.isUpdateLocation()) {
              getContentData();
            }
          }
        });
  }

  @Override protected void getContentData() {
    mViewModel.getCircleSampleCityMsgListData();
  }

  /**
   * Paging relies on a non-empty list: the last item's timestamp is the cursor, so with 20 items
   * the cursor comes from index 19.
   */
  @Override protected void getMoreContentData() {
    CircleMsg circleMsg =
        (CircleMsg) mBaseAdapter.getData().get(mBaseAdapter.getData().size() - 1);
    mViewModel.getMoreCircleSampleCityMsgListData(circleMsg.getTimestamp());
  }

  /**
   * Reselect and refresh do the same thing: jump to the first row, then let autoRefresh start the
   * reload.
   */
  @Override public void onTabReselect() {
    mRecyclerView.scrollToPosition(0);
    mRefreshLayout.autoRefresh();
  }

  @Override public void onTabRefresh() {
    mRecyclerView.scrollToPosition(0);
    mRefreshLayout.autoRefresh();
  }
}
