/*
 * Shows a horizontal strip of live-stream items with a link to the full list, and hides the strip
 * when there are no items. initView sets up the list and click handling and must run before
 * setTIMLiveItems, which uses the adapter it creates. Tapping an item first requires login. It
 * then opens a detail, audience or playback screen, chosen by the item's state and recording URL.
 * As a lifecycle observer it starts the adapter on resume and stops it on pause.
 */
package bczp.activity.ui.live.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.adapter.TIMLiveItemAdapter;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.List;

public class TIMLiveViewHolder extends BaseViewHolder implements LifecycleObserver {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_tim_live_view)
    ConstraintLayout mLLTIMLiveView;
    @BindView(R.id.ll_action_more)
    TextView mLLActionMore;

    private TIMLiveItemAdapter mTimLiveItemAdapter;
    List<TIMLiveItem> mTIMLiveItems;

    /**
     * A non-empty list replaces the adapter data and shows the strip; a null or empty list only
     * hides it, leaving the adapter's previous data in place.
     */
    public void setTIMLiveItems(List<TIMLiveItem> TIMLiveItems) {
        mTIMLiveItems = TIMLiveItems;
        if (!AppCollectionHelper.isEmpty(mTIMLiveItems)) {
            mTimLiveItemAdapter.setNewData(mTIMLiveItems);
            mLLTIMLiveView.setVisibility(View.VISIBLE);
        } else {
            mLLTIMLiveView.setVisibility(View.GONE);
        }
    }

    public TIMLiveViewHolder(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTimLiveItemAdapter = new TIMLiveItemAdapter(mContext);
        mRvList.setAdapter(mTimLiveItemAdapter);
        mTimLiveItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing opens unless the login helper returns true for this activity.
                if (AppAccountHelper.triggerlogin((Activity) mContext, true)) {
                    TIMLiveItem timLiveItem = (TIMLiveItem) adapter.getData().get(position);
                    // State 1 opens the detail screen and state 2 the audience screen by id. Any
                    // other state with a non-empty record URL opens playback, and otherwise the
                    // detail screen; for example, state 3 with a record URL goes to playback.
                    if (timLiveItem.getState() == 1) {
                        TIMLiveRoomDetailActivity.show(mContext, timLiveItem);
                    } else if (timLiveItem.getState() == 2) {
                        TIMLiveAudienceActivity.show(mContext, timLiveItem.getId());
                    } else if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                        // Playback params copy the item's ids, RTMP play URL and accelerate URL,
                        // with entSn used as the user id.
                        TIMLiveRoomParams timLiveRoomParams=new TIMLiveRoomParams();
                        timLiveRoomParams.setId(timLiveItem.getId());
                        timLiveRoomParams.setRoomId(timLiveItem.getRoomId());
                        timLiveRoomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                        timLiveRoomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                        timLiveRoomParams.setUserId(timLiveItem.getEntSn());
                        TIMLiveRoomPlayBackActivity.show(mContext, timLiveRoomParams);
                    } else {
                        TIMLiveRoomDetailActivity.show(mContext, timLiveItem);
                    }
                }
            }
        });
        mLLActionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMLiveListActivity.show(mContext);
            }
        });
    }

    /**
     * Starts the adapter when the observed lifecycle resumes; the null check covers a resume event
     * that arrives before initView has created the adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (mTimLiveItemAdapter != null) {
            mTimLiveItemAdapter.start();
        }
    }

    /**
     * Stops the adapter on pause, with the same null guard as onResume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void OnPause() {
        if (mTimLiveItemAdapter != null) {
            mTimLiveItemAdapter.stop();
        }
    }

    /**
     * Layout inflated for this holder; it must contain the three ids bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.tim_live_view_holder;
    }
}
