/*
 * Opens the live-room audience screen and hosts its fragment inside the shared detail-activity
 * shell. Callers start it through a show overload. One overload packs a serialized
 * TIMLiveRoomParams into the intent extras. The others pack a room id plus an entsn string.
 * getFragment passes the base class's mBundle to TIMLiveAudienceFragment. Activity results are
 * also forwarded to the Umeng share API so share flows started here can complete.
 */
package bczp.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.live.fragment.TIMLiveAudienceFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.umeng.socialize.UMShareAPI;

public class TIMLiveAudienceActivity extends BaseDetailActivity {

    /**
     * Extra key for the serialized params object: it is the canonical class name, so other screens
     * that build the key the same way use an identical string.
     */
    public static final String ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS =
            TIMLiveRoomParams.class.getCanonicalName();
    public static final String ARGUMENT_STRING_TIM_LIVEROOM_ID = "tim_room_id";// 房间ID
    public static final String ARGUMENT_STRING_TIM_LIVEROOM_ENTSN = "tim_room_entsn";


    public static void show(Context context, TIMLiveRoomParams param) {
        Intent intent = new Intent(context, TIMLiveAudienceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS, param);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, String roomId) {
        // Without an entsn the string "0" is sent, so the entsn extra is always present in the
        // bundle.
        show(context, roomId, "0");
    }

    public static void show(Context context, String roomId, String entsn) {
        Intent intent = new Intent(context, TIMLiveAudienceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TIM_LIVEROOM_ID, roomId);
        bundle.putString(ARGUMENT_STRING_TIM_LIVEROOM_ENTSN, entsn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveAudienceFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result to finish its share or sign-in callbacks; super is called first
        // so normal activity-result dispatch is kept.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
