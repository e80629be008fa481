/*
 * Hosts SelectCityFragment for picking several cities, launched for a result from either an
 * activity or a fragment. The caller's PickMultiCityParams travels as a Serializable extra under a
 * key built from that class's canonical name. getFragment hands the base class's mBundle to the
 * fragment.
 */
package cn.cytaria.framework.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.select.fragment.SelectCityFragment;

/**
 * 选择多个城市 Activity
 */
public class SelectCityActivity extends BaseDetailActivity {
    /**
     * The key is derived from the params class name, so any reader needs only the class, not a
     * shared literal.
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
        // Activity overload: the result returns to this activity's onActivityResult with
        // requestCode.
        Intent intent = new Intent(activity, SelectCityActivity.class);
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
        // Fragment overload: calling startActivityForResult on the fragment routes the result to
        // the fragment itself rather than to its host activity.
        Intent intent = new Intent(fragment.getContext(), SelectCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_MULTI_CITY_PARAMS, cityCodeBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        // mBundle is passed to the fragment unchanged.
        return SelectCityFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }
}
