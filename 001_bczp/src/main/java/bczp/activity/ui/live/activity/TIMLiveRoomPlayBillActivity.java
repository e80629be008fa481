/*
 * Opens the play-bill page for a live room, passing a serialized TIMLiveRoomDetail keyed by its
 * canonical class name to TIMLiveRoomPlayBillFragment through the base class's mBundle. The status
 * bar uses the FULL style and is then tinted a fixed color in initView.
 */
package bczp.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.fragment.TIMLiveRoomPlayBillFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.SystemBarHelper;

public class TIMLiveRoomPlayBillActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_TIMLIVEROOMDETAIL = TIMLiveRoomDetail.class.getCanonicalName();

    public static void show(Context context, TIMLiveRoomDetail liveRoomDetail) {
        Intent intent = new Intent(context, TIMLiveRoomPlayBillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TIMLIVEROOMDETAIL, liveRoomDetail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initView() {
        super.initView();
        // Placed after super.initView(), so the tint is applied once the base class has finished
        // its own view setup.
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#5717D3"), 0.f);
    }

    @Override
    public Fragment getFragment() {
        return TIMLiveRoomPlayBillFragment.newInstance(mBundle);
    }
}
