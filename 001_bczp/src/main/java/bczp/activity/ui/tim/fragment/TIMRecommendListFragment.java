/*
 * Lists recommended jobs from TIMViewModel under a fixed header, records which recommendations the
 * current account has opened, and opens a chat with the recommending contact. The list is loaded
 * once through getContentData and reloaded whenever the ObjectBox message-visit records for the
 * current IM account change. That subscription is held in mDataSubscriptionList and cancelled in
 * onDestroy. Visits are stored per job number and per account, so the same job opened under
 * another account gets its own record.
 */
package bczp.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity_;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.adapter.TIMReCommendListAdapter;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

public class TIMRecommendListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    /**
     * Collects the ObjectBox subscription made in initLifeCycles so onDestroy can cancel it with
     * one call; it is null after destruction.
     */
    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    public static TIMRecommendListFragment newInstance() {
        Bundle args = new Bundle();
        TIMRecommendListFragment fragment = new TIMRecommendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMReCommendListAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);


        // The header is inflated without a parent and added to the adapter each time
        // initLifeCycles runs.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_recommend_head_view, null);
        mBaseAdapter.addHeaderView(view);

        mViewModel.getTIMRecommendListLiveData().observe(this, new Observer<ArrayList<TIMRecommendJobMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMRecommendJobMsg> list) {
                mBaseAdapter.setNewData(list);
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMRecommendJobMsg item = (TIMRecommendJobMsg) adapter.getData().get(position);

                Box<IMRecommendVisitEntity> imRecommendVisitEntityBox = ObjectBox.get().boxFor(IMRecommendVisitEntity.class);
                // Looks up a visit record matching both the job number, as a string, and the
                // current IM account id; a record is created and stored only when none exists, so
                // repeated taps on one job keep a single record.
                IMRecommendVisitEntity findItem = imRecommendVisitEntityBox.query()
                        .equal(IMRecommendVisitEntity_.name, String.valueOf(item.getJobSn()))
                        .equal(IMRecommendVisitEntity_.accountId, AppAccountHelper.getIMID())
                        .build().findFirst();
                if (findItem == null) {
                    findItem = new IMRecommendVisitEntity();
                    findItem.setName(String.valueOf(item.getJobSn()));
                    findItem.setAccountId(AppAccountHelper.getIMID());
                    imRecommendVisitEntityBox.put(findItem);
                }
                // The whole list is redrawn after the visit record has been stored.
                mBaseAdapter.notifyDataSetChanged();


                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.setId(item.getIMID());
                // The chat title joins contact and company with an @, so contact A at company B
                // gives "A@B".
                chatInfo.setChatName(String.format("%s@%s", item.getContactPeople(), item.getEntName()));
                chatInfo.setIMRecommend(item);
                IMJumpHelper.jumpTIMChatActivity2(getActivity(),chatInfo);
            }
        });


        // onlyChanges skips the initial query result, so a reload happens only on later changes to
        // this account's message-visit records; results are delivered on the main thread before
        // the view model is called.
        ObjectBox.get().boxFor(IMMessageVisitEntity.class).query()
                .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build()
                .subscribe(mDataSubscriptionList)
                .onlyChanges()
                .on(AndroidScheduler.mainThread())
                .observer(new DataObserver<List<IMMessageVisitEntity>>() {
                    @Override
                    public void onData(List<IMMessageVisitEntity> data) {
                        mViewModel.getTIMRecommendList();
                    }
                });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getTIMRecommendList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps a second onDestroy call from failing, and clearing the field drops
        // the list after it is cancelled.
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
    }
}
