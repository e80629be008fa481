/*
 * Shows the signed-in IM account's blacklist and lets the user remove entries from it. The rows
 * come only from a live ObjectBox query on TIMFriendEntity, filtered by account and by the
 * black-friend group, and each result is pushed to the adapter on the main thread. getContentData
 * asks the view model to load friends. A tap on a child view in a row removes that friend from the
 * blacklist through the Tencent IM friendship manager and then refreshes. initLifeCycles must run
 * before any query data can arrive, and onDestroy cancels the subscription.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.adapter.IMBlackAdapter;
import bczp.activity.ui.im.dao.IMFriendGroupEntity;
import bczp.activity.ui.tim.data.TIMFriendEntity;
import bczp.activity.ui.tim.data.TIMFriendEntity_;
import bczp.activity.ui.tim.viewmodel.TIMFriendViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.Query;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表
 */
public class TIMFriendListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMFriendViewModel> {

    /**
     * No argument bundle is attached, so the fragment needs no setup beyond construction.
     */
    public static TIMFriendListFragment newInstance() {
        TIMFriendListFragment fragment = new TIMFriendListFragment();
        return fragment;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        // The empty string blanks the title text that the base class set up.
        mTitle.setText("");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_chat_friend_black_list;
    }

    /**
     * Opened in initLifeCycles and null until then.
     */
    private Box<TIMFriendEntity> mIMFriendEntityBox;

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive from the query observer.
        return new IMBlackAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();

        // Only clicks on child views inside a row trigger removal; clicks on a whole row are not
        // handled here.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TIMFriendEntity item = (TIMFriendEntity) adapter.getData().get(position);
                ArrayList<String> friendList = new ArrayList<>();
                // The SDK takes a list of ids, so the single friend id is wrapped in a one-element
                // list.
                friendList.add(item.getFriendId());
                V2TIMManager.getFriendshipManager().deleteFromBlackList(friendList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                        // Runs only after the server confirms the removal; the list on screen
                        // changes only when the observed box changes.
                        getRefreshContent();
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        });
    }

    @Override
    protected int getTitleId() {
        // Returns a layout resource that the base class uses as the title bar.
        return R.layout.app_base_title_white_full;
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mIMFriendEntityBox = ObjectBox.get().boxFor(TIMFriendEntity.class);
        mSubscriptionList = new DataSubscriptionList();

        // Entries are sorted newest first by descending Id, and the account filter keeps friends
        // stored for other IM accounts out of the list.
        Query<TIMFriendEntity> query = mIMFriendEntityBox.query()
                .equal(TIMFriendEntity_.accountId, AppAccountHelper.getIMID())
                .equal(TIMFriendEntity_.groupid, IMFriendGroupEntity.TYPE.BLACK_FRIEND.getId())
                .orderDesc(TIMFriendEntity_.Id)
                .build();

        // Without onlyChanges, the observer gets the current result at once and again after every
        // change to the box, and each delivery replaces the adapter's whole list.
        query.subscribe(mSubscriptionList) .on(AndroidScheduler.mainThread()) .observer(new DataObserver<List<TIMFriendEntity>>() {
            @Override
            public void onData(List<TIMFriendEntity> data) {
                mBaseAdapter.setNewData(data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The loaded friends reach the screen through the box query, not through a return value
        // here.
        mViewModel.getIMFriends();
    }

    /**
     * Holds the blacklist query subscription; it is created in initLifeCycles and cancelled in
     * onDestroy.
     */
    private DataSubscriptionList mSubscriptionList;
    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
        }
        // the black list query is subscribed through mSubscriptionList
        if(mSubscriptionList != null) {
            mSubscriptionList.cancel();
        }
    }
}
