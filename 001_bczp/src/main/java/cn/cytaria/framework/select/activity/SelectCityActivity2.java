/*
 * Follows the same launch path as SelectCityActivity but hosts SelectCityFragment2. The caller's
 * PickMultiCityParams goes in as a Serializable extra, and the result returns to whichever
 * activity or fragment called show.
 */
package cn.cytaria.framework.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.select.fragment.SelectCityFragment2;

/**
 * 选择多个城市 Activity
 */
public class SelectCityActivity2 extends BaseDetailActivity {
    /**
     * Built from the same class name as SelectCityActivity's key, so both constants hold the same
     * string.
     */
    public static final String ARGUMENT_CLASS_MULTI_CITY_PARAMS = PickMultiCityParams.class.getCanonicalName();

    /**
     * 显示：选择城市页面
     *
     * @param activity     当前页面
     * @param requestCode  请求代码
     * @param cityCodeBean 参数实体类
     */
    public static void show(Activity activity, int requestCode, PickMultiCityParams cityCodeBean) {
        // Activity overload: the result returns to this activity with requestCode.
        Intent intent = new Intent(activity, SelectCityActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_MULTI_CITY_PARAMS, cityCodeBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示：选择城市页面
     *
     * @param fragment     当前页面
     * @param requestCode  请求代码
     * @param cityCodeBean 参数实体类
     */
    public static void show(Fragment fragment, int requestCode, PickMultiCityParams cityCodeBean) {
        // Fragment overload: the result goes to this fragment, not its host activity.
        Intent intent = new Intent(fragment.getContext(), SelectCityActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_MULTI_CITY_PARAMS, cityCodeBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        // mBundle is passed to SelectCityFragment2 unchanged.
        return SelectCityFragment2.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
