/*
 * Opens the playback screen for a live room. show serializes a TIMLiveRoomParams under its
 * canonical class name, and getFragment hands the base class's mBundle to
 * TIMLiveRoomPlayBackFragment. Activity results are also passed to the Umeng share API so share
 * flows started from this page can complete.
 */
package bczp.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.live.fragment.TIMLiveRoomPlayBackFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.umeng.socialize.UMShareAPI;

public class TIMLiveRoomPlayBackActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS =
            TIMLiveRoomParams.class.getCanonicalName();


    public static void show(Context context, TIMLiveRoomParams param) {
        Intent intent = new Intent(context, TIMLiveRoomPlayBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS, param);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveRoomPlayBackFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the regular activity-result dispatch happens before Umeng handles
        // the same result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
