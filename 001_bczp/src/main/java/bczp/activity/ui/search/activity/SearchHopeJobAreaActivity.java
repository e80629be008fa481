/*
 * Hosts SearchHopeJobAreaFragment for picking a work area, opened for a result with the current
 * EmpRequestParams. Both show overloads store the params under the key defined by
 * SearchHopeJobTabsActivity, the same key the distance screen uses. One starts from a fragment and
 * the other from an activity, which decides whose onActivityResult receives the answer.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchHopeJobAreaFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;

//搜索-工作区域
public class SearchHopeJobAreaActivity extends BaseDetailActivity {

    public static void show(Fragment mFragment, int requestCode, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(mFragment.getContext(), SearchHopeJobAreaActivity.class);
        Bundle mBundle = new Bundle();
        // Serializable storage means the screen gets its own copy of the params, not the caller's
        // object.
        mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(mBundle);
        mFragment.startActivityForResult(intent, requestCode);

    }

    public static void show(Activity mActivity, int requestCode, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(mActivity, SearchHopeJobAreaActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(mBundle);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        // Uses the plain transparent style, unlike the dark variant of the add, list and modify
        // screens.
        return BaseActivity.StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        return SearchHopeJobAreaFragment.newInstance(mBundle);
    }
}
