/*
 * Shows a paged list of live sessions and routes taps to the audience, detail or playback screen
 * according to each item's state value. getContentData and getMoreContentData ask TIMLiveViewModel
 * to fetch data, and the two LiveData observers registered in initLifeCycles then replace or
 * extend the adapter's list. Both tap listeners record the tapped index in mPosition, which
 * onActivityResult later uses to write the item returned by the detail screen back into that row.
 * Reserving a session in state 1 first asks for calendar permission; once every permission is
 * granted, the reservation goes through the view model, a calendar event is added and the rows are
 * redrawn.
 */
package bczp.activity.ui.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.List;

public class TIMLiveListFragment extends BaseRvListFragment<TIMLiveViewModel> {

    /**
     * Title bar views are filled in by TIMLiveListFragment_ViewBinding; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.v_title_line)
    View mLine;
    @BindView(R.id.tv_activity_title)
    TextView mTvActivityTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    /**
     * Request code used when opening the detail screen for a result; it is the only code
     * onActivityResult handles.
     */
    public static final int ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL = 1;
    /**
     * Index of the last tapped row, written by both tap listeners and read in onActivityResult.
     */
    int mPosition;


    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static TIMLiveListFragment newInstance() {
        Bundle args = new Bundle();
        TIMLiveListFragment fragment = new TIMLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow finishes the whole host activity rather than just removing this
                // fragment.
                getActivity().finish();
            }
        });

        // 将分割线去掉
        mLine.setVisibility(View.GONE);

        // The title text is copied from the host activity's title, because getTitleId returns 0.
        mTvActivityTitle.setText(getActivity().getTitle());

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Navigation goes ahead only when triggerlogin returns true; otherwise the tap
                // does nothing more here.
                if (AppAccountHelper.triggerlogin(getActivity(),true)) {
                    final TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                    // 直播状态
                    if (timLiveItem.getState() == 2) {

                        // State 2 opens the audience screen by id. Every other state opens the
                        // detail screen for a result, so changes come back through
                        // onActivityResult.
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());

                    } else {
                        TIMLiveRoomDetailActivity.show(mFragment, ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL, timLiveItem);
                    }
                }
            }
        });

        // Only taps on the appointment button are handled; unlike row taps, no login check happens
        // here.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                mPosition = position;
                final TIMLiveItem timLiveItem = (TIMLiveItem) mBaseAdapter.getData().get(position);
                if (view.getId() == R.id.ll_action_appointment) {

                    // State 1 and not reserved asks for calendar permission, state 1 and already
                    // reserved opens the detail screen (not for a result), state 2 opens the
                    // audience screen, and any other state opens playback when a record URL is
                    // present, otherwise the detail screen.
                    if (timLiveItem.getState() == 1) {
                        if (!timLiveItem.isIsReserve()) {

                            // The whole calendar permission group is requested, and
                            // PermissionInterceptor handles the permission prompt flow.
                            XXPermissions.with(getActivity())
                                    .permission(Permission.Group.CALENDAR)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Acts only when every requested permission is
                                            // granted; a partial grant or a denial leaves the item
                                            // unreserved, since onDenied is empty.
                                            if (all) {
                                                mViewModel.predetermineLive(timLiveItem.getId());
                                                // The event title is the item title followed by
                                                // fixed text, and the item's tag and start time are
                                                // also passed to the calendar helper.
                                                CalendarReminderUtils.addCalendarEvent(getActivity(), String.format("%s星河直播预约：", timLiveItem.getTitle()), timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                                // The item is marked as reserved locally and all
                                                // rows are redrawn, so the button updates without a
                                                // new fetch.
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
                        TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    } else {

                        // Only the presence of a record URL is checked; the playback params
                        // themselves carry the rtmp play URL, the accelerate URL, and entSn as the
                        // user id. For example, an ended item with an empty record URL opens the
                        // detail screen instead.
                        if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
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
        // A first-page result replaces the adapter's list, while a load-more result is appended.
        // Both observers are tied to this fragment's lifecycle.
        mViewModel.getTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timliveItems) {
                mBaseAdapter.setNewData(timliveItems);

            }
        });

        mViewModel.getMoreTIMLiveItemsLiveData().observe(this, new Observer<List<TIMLiveItem>>() {
            @Override
            public void onChanged(List<TIMLiveItem> timliveItems) {
                mBaseAdapter.addData(timliveItems);
            }
        });

    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with null data, and rows arrive only through the observers.
        return new TIMLiveRoomListAdapter(null);
    }

    @Override
    protected void getContentData() {
        // Both fetches pass an empty string; load-more also calls the base class first.
        mViewModel.getTIMLiveList2("");
    }


    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreTIMLiveList("");

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_list_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returning 0 means no title resource is used; initView sets the title text from the
        // activity.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // Any non-OK result, such as a cancel that may carry null data, returns before the extras
        // are read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        TIMLiveItem timLiveItem = null;
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_TIM_LIVEDETAIL:
                timLiveItem = (TIMLiveItem) data.getExtras().getSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM);
                // Replaces the row at mPosition with the returned item. For example, if row 3 was
                // tapped and the detail screen returns an edited item, row 3 now shows that item
                // after all rows are redrawn.
                mBaseAdapter.setData(mPosition,timLiveItem);
                mBaseAdapter.notifyDataSetChanged();

                break;
        }
    }
}
