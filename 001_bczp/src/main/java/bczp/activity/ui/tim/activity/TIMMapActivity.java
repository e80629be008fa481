package bczp.activity.ui.tim.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.fragment.TIMMapFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the location picker of a chat. The picked place comes back to the fragment under
 * requestCode.
 */
public class TIMMapActivity extends BaseDetailActivity {

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TIMMapActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return TIMMapFragment.newInstance();
    }
}
