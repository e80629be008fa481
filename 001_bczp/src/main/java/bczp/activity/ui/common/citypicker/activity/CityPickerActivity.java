/*
 * Opens the city picker screen and hosts the fragment that does the actual picking. Each of the
 * four show overloads stores the update-location flag in a Bundle under
 * ARGUMENTS_BOOLEAN_UPDATE_LOCATION, then starts this activity, either plainly or for a result
 * with a request code. getFragment hands mBundle to CityPickerFragment.newInstance, and the
 * fragment reads the flag back from its arguments. When a city is picked, the fragment returns it
 * under ARGUMENT_CLASS_APPCITY.
 */
package bczp.activity.ui.common.citypicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.common.citypicker.fragment.CityPickerFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.select.bean.AppCity;

/**
 * 城市选择页
 */
public class CityPickerActivity extends BaseDetailActivity {

    //在界面中进行城市选择后的回传数据key
    public static final String ARGUMENT_CLASS_APPCITY = AppCity.class.getCanonicalName();

    //该界面用用来传递修改定位布尔值的key
    public static final String ARGUMENTS_BOOLEAN_UPDATE_LOCATION = "ARGUMENTS_IS_UPDATE_LOCATION";


    /**
     * Plain start from a fragment: the intent is built from the fragment's context and started by
     * the fragment, so no onActivityResult follows.
     */
    public static void show(Fragment sourceFragment, boolean isUpdateLocation) {
        Intent intent = new Intent(sourceFragment.getContext(), CityPickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, isUpdateLocation);
        intent.putExtras(bundle);
        sourceFragment.startActivity(intent);
    }

    public static void show(Activity sourceActivity, boolean isUpdateLocation) {
        Intent intent = new Intent(sourceActivity, CityPickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, isUpdateLocation);
        intent.putExtras(bundle);
        sourceActivity.startActivity(intent);
    }

    /**
     * Result variant: the picked AppCity arrives in this fragment's onActivityResult with the
     * given requestCode and RESULT_OK.
     */
    public static void show(Fragment sourceFragment, int requestCode, boolean isUpdateLocation) {
        Intent intent = new Intent(sourceFragment.getContext(), CityPickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, isUpdateLocation);
        intent.putExtras(bundle);
        sourceFragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity sourceActivity, int requestCode, boolean isUpdateLocation) {
        Intent intent = new Intent(sourceActivity, CityPickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, isUpdateLocation);
        intent.putExtras(bundle);
        sourceActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * The fragment gets mBundle as its arguments, which is where it looks up the update-location
     * flag.
     */
    @Override
    public Fragment getFragment() {
        return CityPickerFragment.newInstance(mBundle);
    }
}
