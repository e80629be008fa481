/*
 * Shows recommended circle messages under a header of topics, with refresh and paging going
 * through getContentData and getMoreContentData. Each emission of the message list asks the view
 * model for talent-recommendation entries, whose reply is turned into rows of message type 800 and
 * spliced into the adapter's data. The same emission records a first visit in ObjectBox and shows
 * a guide overlay only when no record exists yet. City-change events that request a location
 * update, tab reselects and host refreshes all reload the list.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.circle.bean.CircleCommunity;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewholder.CircleRecommendListHeaderViewHolder;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;

import cn.cytaria.framework.base.AppBaseShadeActivity;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.objectbox.Box;

import java.util.ArrayList;

/**
 * 功能描述: 职圈 -- 推荐列表页
 */
public class CircleRecommendMsgListFragment extends BaseCircleListFragment<CircleViewModel> implements MainNavigateTabBar.OnTabReselectListener, MainNavigateTabBar.OnRefreshListener {
    /**
     * Created in initView and filled by the topic list observer, so initView must have run before
     * topic data arrives.
     */
    private CircleRecommendListHeaderViewHolder mCircleRecommendMsgListHeaderViewHolder;
    /**
     * Request code passed when launching the guide overlay.
     */
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_SHADE = 5;

    public static CircleRecommendMsgListFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleRecommendMsgListFragment contentFragment = new CircleRecommendMsgListFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mCircleRecommendMsgListHeaderViewHolder = new CircleRecommendListHeaderViewHolder(getContext());
        // The topic header is added above the message rows of the adapter set up in the base
        // class.
        mBaseAdapter.addHeaderView(mCircleRecommendMsgListHeaderViewHolder.getView());
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getTopicDataListMutableLiveData().observe(this, new Observer<ArrayList<CircleCommunity.TopicListBean>>() {
            @Override
            public void onChanged(ArrayList<CircleCommunity.TopicListBean> topicListBeans) {
                mCircleRecommendMsgListHeaderViewHolder.setData(topicListBeans);
            }
        });

        mViewModel.getCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(ArrayList<CircleMsg> circleMsgs) {

                // Every list emission requests the talent entries again; they come back through
                // getHomeEntRecommendLiveData and are inserted by the observer below.
                mViewModel.getAttractTalentEntData();

                Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get()
                        .boxFor(AppVisitEntity.class);
              // The visit record is looked up by CircleFragment's canonical name, so the guide is
              // tied to that name rather than to this class.
              AppVisitEntity appVisitEntity=  appVisitEntityBox.query().equal(AppVisitEntity_.name, CircleFragment.class.getCanonicalName())
                        .build()
                        .findFirst();
                if(appVisitEntity==null){
                    appVisitEntity=new AppVisitEntity();
                    // An id of 0 makes ObjectBox treat the entity as new and assign an id on put;
                    // storing it before showing the guide means later emissions find the record
                    // and skip the overlay.
                    appVisitEntity.setId(0);
                    appVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntity.setCount(1);
                    appVisitEntity.setName(CircleFragment.class.getCanonicalName());
                    appVisitEntityBox.put(appVisitEntity);
                    /*
                    * 引导页
                    * */
                    AppBaseShadeActivity.show(CircleRecommendMsgListFragment.this, R.layout.circle_shade
                            ,ARGUMENT_REQUEST_CODE_CIRCLE_SHADE);

                }

            }
        });

        mViewModel.getHomeEntRecommendLiveData().observe(this, new Observer<ArrayList<AttractTalentEntItem>>() {
            @Override
            public void onChanged(ArrayList<AttractTalentEntItem> attractTalentEntItems) {
                ArrayList<CircleMsg> circleMsgArrayList=new ArrayList<>();
                for(AttractTalentEntItem attractTalentEntItem:attractTalentEntItems){
                    CircleMsg circleMsg=new CircleMsg();
                    circleMsg.setMsgType(800); //推荐汇聚人才类型
                    // Each talent item is kept as JSON in extContent; only the type sets these
                    // rows apart from ordinary messages, which getMoreContentData relies on when
                    // skipping them.
                    circleMsg.setExtContent(GsonConvert.toJson(attractTalentEntItem));
                    circleMsgArrayList.add(circleMsg);
                }
                // With more than four rows the entries go in at index 4, e.g. 10 rows and 2
                // entries land at indexes 4 and 5 and the old row at index 4 moves to 6; with four
                // or fewer they are appended. The data list is changed in place, so
                // notifyDataSetChanged is needed to redraw.
                if (mBaseAdapter.getData().size()>4){ //有可能没有更多超过四个
                    mBaseAdapter.getData().addAll(4,circleMsgArrayList);
                    mBaseAdapter.notifyDataSetChanged();
                }else{
                    mBaseAdapter.getData().addAll(circleMsgArrayList);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });

        LiveEventBus
                .get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE, EventChangeCity.class)
                .observe(this, new Observer<EventChangeCity>() {
                    @Override
                    public void onChanged(EventChangeCity eventChangeCity) {
                        // Only events marked as a location update reload the list; other city
                        // changes are ignored here.
                        if (eventChangeCity.isUpdateLocation()) {
                            getContentData();
                        }

                    }
                });
    }

    @Override
    protected void getContentData() {
       // Loads the first page; its result arrives through getCircleMsgListLiveData, which in turn
       // requests the talent entries.
       mViewModel.getCircleRecommendMsgListData();
    }

    @Override
    protected void getMoreContentData() {
        // Paging continues from the timestamp of the last message row, skipping the appended
        // recommendation rows (MsgType 800).
        CircleMsg lastCircleMsg = lastMessageRow(800);
        mViewModel.getMoreCircleRecommendMsgListData(lastCircleMsg.getTimestamp());
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onTabReselect() {
        // Reselecting the tab and a host refresh both jump to the first row and then start the
        // refresh layout's automatic refresh.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onTabRefresh() {
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }
}
