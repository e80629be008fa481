/*
 * Lists a company's live broadcasts, loading the first and further pages through TIMLiveViewModel
 * by the company serial number read from the arguments. getContentData and getMoreContentData
 * start the loads, and the two LiveData observers set up in initLifeCycles replace or extend the
 * adapter data. Taps route by item state: 1 offers a calendar-backed reservation, 2 opens the
 * audience room, and any other state opens playback when a record URL exists, otherwise the detail
 * page. mPosition keeps the last tapped row so that a result returned from the detail screen can
 * replace that row.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.adapter.TIMLiveRoomListAdapter;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.CalendarReminderUtils;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.List;

/**
 * 企业直播列表 1即将直播 2正在直播
 */
public class EntDetailLiveListFragment extends BaseRvListFragment<TIMLiveViewModel> {

    private String mEntSn;
    /**
     * Row index of the most recent tap, written by both click listeners and read by
     * onActivityResult to decide which row to replace.
     */
    int mPosition;

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_room_ent_list_fragment;
    }

    public static EntDetailLiveListFragment newInstance(Bundle bundle) {
        EntDetailLiveListFragment fragment = new EntDetailLiveListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Falls back to an empty string, so mEntSn is never null after this and is passed as-is to
        // both list requests.
        mEntSn = bundle.getString("ARGUMENT_STRING_ENTSN", "");
        XLog.e(mEntSn);
    }

    @Override
    protected void initView() {
        super.initView();

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // The row opens a screen only when triggerlogin returns true; otherwise the tap
                // ends here.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                    // State 2 goes straight to the audience screen by id; every other state,
                    // including 1, shows the detail page with the whole item.
                    if (timLiveItem.getState() == 2) {
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {
                        TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                    }
                }
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                // Only the ll_action_appointment child is handled; clicks on any other child view
                // just update mPosition.
                if (view.getId() == R.id.ll_action_appointment) {
                    if (timLiveItem.getState() == 1) {
                        //预约
                        if (!timLiveItem.isIsReserve()) {
                            // Reserving needs the whole calendar permission group, because the
                            // reservation also writes a calendar event.
                            XXPermissions.with(getActivity())
                                    // 申请日历权限
                                    .permission(Permission.Group.CALENDAR)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // With a partial grant (all false), nothing is
                                            // reserved and the item keeps isIsReserve false.
                                            if (all) {
                                                //获取权限成功
                                                //预约
                                                mViewModel.predetermineLive(timLiveItem.getId());
                                                //增加闹钟确认提示
                                                CalendarReminderUtils.addCalendarEvent(getActivity(), String.format("%s百城直播预约：", timLiveItem.getTitle()), timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                                //更新预约状态
                                                timLiveItem.setIsReserve(true);
                                                // The reserved flag is set locally right after the
                                                // request is issued, without waiting for any
                                                // outcome. The whole list is then redrawn so the
                                                // button shows the new state.
                                                mBaseAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {

                                        }
                                    });
                        } else {
                            //查看详情
                            TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                        }
                    } else if (timLiveItem.getState() == 2) {
                        //进入直播间
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {
                        // Playback is offered only when getRecordUrl is non-empty. The params
                        // carry the id, the room id, the play and accelerate URLs, and the company
                        // serial as the user id.
                        if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                            //可以进入回放
                            TIMLiveRoomParams timLiveRoomParams = new TIMLiveRoomParams();
                            timLiveRoomParams.setId(timLiveItem.getId());
                            timLiveRoomParams.setRoomId(timLiveItem.getRoomId());
                            timLiveRoomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                            timLiveRoomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                            timLiveRoomParams.setUserId(timLiveItem.getEntSn());
                            TIMLiveRoomPlayBackActivity.show(getActivity(), timLiveRoomParams);
                        } else {
                            TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                        }
                    }
                }


            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A full list replaces every row; this pairs with getContentData.
        mViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mBaseAdapter.setNewData(timLiveItems);
            }
        });

        // Further pages are appended after the existing rows; this pairs with getMoreContentData.
        mViewModel.getMoreTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timLiveItems) {
                mBaseAdapter.addData(timLiveItems);
            }
        });


    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TIMLiveRoomListAdapter(null);
    }

    @Override
    protected void getContentData() {
        // Loads the first page for mEntSn; rows reach the screen through the setNewData observer
        // in initLifeCycles.
        mViewModel.getTIMLiveList2(mEntSn);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreTIMLiveList(mEntSn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled screen, leaves the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL) {
            // Expects the returned extras to hold the updated item under
            // ARGUMENT_CLASS_TIMLIVEITEM, and writes it over the row at mPosition, the last one
            // tapped.
            TIMLiveItem mBackObject = (TIMLiveItem) data.getExtras().getSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM);
            mBaseAdapter.setData(mPosition, mBackObject);
            mBaseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Request code that onActivityResult checks before reading the returned TIMLiveItem.
     */
    public static final int ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL = 1;


}
