/*
 * Paged list of live rooms for the mEntSn value read from the arguments, shown with
 * TIMLiveRoomListAdapterV2. TIMLiveViewModel delivers the pages through LiveData: the first page
 * replaces the adapter data and later pages are appended. Tapping a row or its button opens the
 * audience screen for state 2 and the detail screen otherwise, or reserves a state-1 room once
 * calendar permission is granted. mPosition keeps the last tapped row so onActivityResult can
 * replace that item with the one the detail screen returns.
 */
package bczp.activity.ui.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.adapter.TIMLiveRoomListAdapterV2;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.CalendarReminderUtils;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.widget.permission.Permission;
import cn.cytaria.framework.widget.permission.PermissionHelper;
import cn.cytaria.framework.widget.permission.Remider;
import cn.cytaria.framework.widget.permission.request.Action;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.List;

public class TIMLiveRoomEntListFragment extends BaseRvListFragment<TIMLiveViewModel> {
    /**
     * Request code that onActivityResult matches for results from the live detail screen.
     */
    public static final int ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL = 1;
    private String mEntSn;
    /**
     * Index of the row last tapped, set by both click listeners and read later in
     * onActivityResult. That later read assumes the adapter still holds an item at this index.
     */
    int mPosition;

    public static TIMLiveRoomEntListFragment newInstance(Bundle bundle) {
        TIMLiveRoomEntListFragment fragment = new TIMLiveRoomEntListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing argument gives an empty string, which is then passed to both list requests.
        mEntSn = bundle.getString("ARGUMENT_STRING_ENTSN", "");
    }

    @Override
    protected void initView() {
        super.initView();

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // The row opens nothing unless triggerlogin returns true, but mPosition is updated
                // either way.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                    // State 2 opens the audience screen with only the room id. Every other state
                    // opens the detail screen with the whole item.
                    if (timLiveItem.getState() == 2) {
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else
                        TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                }
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);

                // Only the action button is handled. In state 1 with no reservation, the
                // reservation runs once calendar permission is granted. An item already reserved,
                // and any state other than 1 or 2, opens the detail screen.
                if (view.getId() == R.id.ll_action_appointment) {
                    if (timLiveItem.getState() == 1) {
                        if (!timLiveItem.isIsReserve()) {
                            PermissionHelper.with(getActivity())
                                    .permission(Permission.GROUP.CALENDAR)
                                    .reminder(new Remider())
                                    .onCallback(new Action() {
                                        @Override
                                        public void onSuccess() {
                                            // When permission is granted, the reservation request
                                            // is sent and a calendar event titled with the room
                                            // title is written at the start time. The item is then
                                            // marked reserved locally, so the adapter redraws its
                                            // button as "已预约" without waiting for a reload.
                                            XLog.e("添加日历");
                                            //预约
                                            mViewModel.predetermineLive(timLiveItem.getId());
                                            //写入日历记录
                                            CalendarReminderUtils.addCalendarEvent(getActivity(), String.format("%s百城直播预约：", timLiveItem.getTitle()), timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                            timLiveItem.setIsReserve(true);
                                            mBaseAdapter.notifyDataSetChanged();
                                        }

                                        // Denied permission leaves the item unreserved; nothing
                                        // else happens here.
                                        @Override
                                        public void onFailed() {

                                        }
                                    }).start();
                        } else {
                            TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                        }
                    } else if (timLiveItem.getState() == 2) {
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {
                        TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                    }
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_room_ent_list_fragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A first-page result replaces the whole list.
        mViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveListData) {
                mBaseAdapter.setNewData(timLiveListData);
            }
        });

        // Results for later pages are appended after the existing rows.
        mViewModel.getMoreTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mBaseAdapter.addData(timLiveItems);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMLiveRoomListAdapterV2();
    }

    @Override
    protected void getContentData() {
        // Loads the first page for mEntSn; the result arrives through getTIMLiveItemsLiveData.
        mViewModel.getTIMLiveList2(mEntSn);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The base class runs first. Then the next page is requested, and it arrives through
        // getMoreTIMLiveItemsLiveData.
        mViewModel.getMoreTIMLiveList(mEntSn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only an OK result carrying the detail request code is applied. The TIMLiveItem
                // stored under ARGUMENT_CLASS_TIMLIVEITEM replaces the row at mPosition, and the
                // list is redrawn.
                if (requestCode == ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL) {
                    Bundle bundle = data.getExtras();
                    TIMLiveItem timLiveItem = (TIMLiveItem) bundle.getSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM);
                    mBaseAdapter.setData(mPosition, timLiveItem);
                    mBaseAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
