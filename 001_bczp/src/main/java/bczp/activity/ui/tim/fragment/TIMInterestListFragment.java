/*
 * Shows the job-interest messages of the signed-in IM account and opens a chat for the one the
 * user taps. The rows come from the view model's interest-list LiveData. getContentData requests
 * the list, and it is requested again whenever this account's stored IMMessageVisitEntity records
 * change. A tap records the job as visited, redraws the rows, reports the card to the view model
 * and then jumps to the chat screen with the interest message. The subscription list is cancelled
 * and dropped in onDestroy.
 */
package bczp.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.dao.IMInterestVisitEntity;
import bczp.activity.ui.im.dao.IMInterestVisitEntity_;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.adapter.TIMInterestListAdapter;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

public class TIMInterestListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    public static TIMInterestListFragment newInstance() {
        // An empty argument bundle is attached; nothing here reads arguments.
        Bundle args = new Bundle();

        TIMInterestListFragment fragment = new TIMInterestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts empty; data arrives through the LiveData observer.
        return new TIMInterestListAdapter(null);
    }

    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Because the fragment is the lifecycle owner, updates stop once it is destroyed; each
        // emission replaces the whole adapter list.
        mViewModel.getTIMInterestListLiveData().observe(this, new Observer<ArrayList<TIMInterestMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMInterestMsg> interestMsgArrayList) {
                mBaseAdapter.setNewData(interestMsgArrayList);
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMInterestMsg item = (TIMInterestMsg) adapter.getData().get(position);

                Box<IMInterestVisitEntity> entityBox = ObjectBox.get().boxFor(IMInterestVisitEntity.class);

                // remember the job as visited
                IMInterestVisitEntity imInterestVisitEntity = entityBox
                        .query()
                        .equal(IMInterestVisitEntity_.name, String.valueOf(item.getJobSn()))
                        .equal(IMInterestVisitEntity_.accountId, AppAccountHelper.getIMID())
                        .build()
                        .findFirst();

                // The lookup uses the job serial number as text plus the account id, so there is
                // one row per job and account; a repeat tap finds the existing row and stores
                // nothing.
                if(imInterestVisitEntity == null) {
                    imInterestVisitEntity = new IMInterestVisitEntity();
                    imInterestVisitEntity.setName(String.valueOf(item.getJobSn()));
                    imInterestVisitEntity.setAccountId(AppAccountHelper.getIMID());
                    entityBox.put(imInterestVisitEntity);
                }

                // Redraws every row after the visit is stored and before the screen changes.
                mBaseAdapter.notifyDataSetChanged();

                // The statistics call uses the message's own ID, not the job serial number used
                // above.
                mViewModel.heroCardStatistics(String.valueOf(item.getID()));
                TIMChatInfo imChatInfo = new TIMChatInfo();
                imChatInfo.setId(item.getIMID());
                // The chat title joins contact and enterprise with "@": contact "HR" and
                // enterprise "Shop" give "HR@Shop".
                imChatInfo.setChatName(String.format("%s@%s", item.getContactPeople(), item.getEntName()));
                imChatInfo.setIMInterest(item);
                // The chat screen receives the peer IM id, the title and the full interest
                // message.
                IMJumpHelper.jumpTIMChatActivity2(getActivity(), imChatInfo);
            }
        });

        QueryBuilder<IMMessageVisitEntity> builder = ObjectBox.get().boxFor(IMMessageVisitEntity.class).query()
                .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID());

        // onlyChanges skips the initial result, so the first load comes from getContentData and
        // only later changes to the visit records trigger a reload; the delivered list itself is
        // ignored.
        builder.build()
                .subscribe(mDataSubscriptionList)
                .onlyChanges()
                .on(AndroidScheduler.mainThread())
                .observer(new DataObserver<List<IMMessageVisitEntity>>() {
                    @Override
                    public void onData(List<IMMessageVisitEntity> imMessageVisitEntities) {
                        mViewModel.getTIMInterestList();
                    }
                });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Starts the initial load; the results come back through the LiveData observed in
        // initLifeCycles.
        mViewModel.getTIMInterestList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a second onDestroy after the list was already dropped.
        if(mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
    }
}
