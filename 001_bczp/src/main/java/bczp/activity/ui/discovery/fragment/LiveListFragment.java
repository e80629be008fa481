/*
 * Lists live-stream rooms and routes taps by each item's state. State 2 opens the audience screen;
 * other states open the room detail, playback, or a booking that adds a calendar reminder. The
 * view model fills the list from a first-page stream and a next-page stream. mPosition records the
 * last tapped row, so a room item returned from the detail screen in onActivityResult replaces
 * that row. Only a whole-row tap checks login before navigating.
 */
package bczp.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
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

public class LiveListFragment extends BaseRvListFragment<TIMLiveViewModel> {
    /**
     * Request code used only when the detail screen is opened from a row tap; its result replaces
     * the row at mPosition.
     */
    public static final int ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL = 1;

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.live_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Adapter position of the last tapped row or child view; both listeners set it before doing
     * anything else.
     */
    int mPosition;

    @Override
    protected void initView() {
        super.initView();

        XLog.e("初始化布局");
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Navigation happens only when the login check returns true; otherwise the tap
                // does nothing here.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    final TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                    // State 2 goes to the audience screen by id; any other state opens the detail
                    // screen for a result.
                    if (timLiveItem.getState() == 2) {
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {
                        TIMLiveRoomDetailActivity.show(mFragment, ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL, timLiveItem);
                    }

                }

            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                final TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                // Only the appointment button is handled; taps on other child views are ignored.
                if (view.getId() == R.id.ll_action_appointment) {
                    if (timLiveItem.getState() == 1) {
                        // An unreserved state-1 room asks for the calendar permission group. A
                        // reserved one opens the detail screen without a request code, so no
                        // result comes back here.
                        if (!timLiveItem.isIsReserve()) {
                            XXPermissions.with(getActivity())
                                    .permission(Permission.Group.CALENDAR)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Work happens only when every requested permission
                                            // was granted. Then the reservation is sent, a
                                            // calendar event is added from the room's title, tag
                                            // and start time, and the item is marked reserved
                                            // locally before the list redraws. A partial grant or
                                            // a denial leaves the row as it was.
                                            if (all) {
                                                mViewModel.predetermineLive(timLiveItem.getId());
                                                CalendarReminderUtils.addCalendarEvent(getActivity(),
                                                        String.format("%s百城直播预约：", timLiveItem.getTitle()),
                                                        timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                                timLiveItem.setIsReserve(true);
                                                mBaseAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                        }
                                    });
                        } else {
                            TIMLiveRoomDetailActivity.show(getActivity(), timLiveItem);
                        }
                    } else if (timLiveItem.getState() == 2) {
                        // State 2 goes to the audience screen by id, the same as a row tap.
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {
                        // Other states open playback when a record URL is present and the detail
                        // screen otherwise. The record URL only decides the branch; the params
                        // carry the room ids, the RTMP play URL, the acceleration URL and the
                        // company serial as user id.
                        if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                            final TIMLiveRoomParams roomParams = new TIMLiveRoomParams();
                            roomParams.setId(timLiveItem.getId());
                            roomParams.setRoomId(timLiveItem.getRoomId());
                            roomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                            roomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                            roomParams.setUserId(timLiveItem.getEntSn());
                            TIMLiveRoomPlayBackActivity.show(getActivity(), roomParams);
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
        mViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(final List<TIMLiveItem> timLiveItems) {
                // A first-page result replaces all rows.
                mBaseAdapter.setNewData(timLiveItems);
            }
        });
        mViewModel.getMoreTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(final List<TIMLiveItem> timLiveItems) {
                // Next-page results are appended to the existing rows.
                mBaseAdapter.addData(timLiveItems);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive through the LiveData observers.
        return new TIMLiveRoomListAdapter(null);
    }

    @Override
    protected void getContentData() {
        mViewModel.getTIMLiveList2("");

    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next pages come from a separate view-model call whose result reaches the append
        // observer.
        mViewModel.getMoreTIMLiveList("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL) {
            // The returned item overwrites the row at mPosition, which is the row tapped to open
            // the detail screen. This relies on mPosition not changing in between.
            final TIMLiveItem timLiveItem = (TIMLiveItem) data.getExtras().getSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM);
            mBaseAdapter.setData(mPosition, timLiveItem);
            mBaseAdapter.notifyDataSetChanged();
        }

    }
}
