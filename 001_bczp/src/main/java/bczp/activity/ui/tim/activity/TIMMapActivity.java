package bczp.activity.ui.tim.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.fragment.TIMMapFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Hosts the location picker of a chat. The picked place comes back to the fragment under
 * requestCode, as ARGUMENT_CLASS_LATLNG.
 */
public class TIMMapActivity extends BaseDetailActivity {

    /** The picked place (a Parcelable TIMLocation) in the result. */
    public static final String ARGUMENT_CLASS_LATLNG = TIMLocation.class.getCanonicalName();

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
