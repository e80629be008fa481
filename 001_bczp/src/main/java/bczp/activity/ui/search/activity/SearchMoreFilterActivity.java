/*
 * Opens the "more filter" screen for a result. Either launcher serializes the caller's
 * EmpRequestParams into the intent under SearchHopeJobTabsActivity's key. getFragment() then hands
 * the base activity's mBundle to SearchMoreFilterFragment, so the fragment can read those params.
 * The caller receives the answer in onActivityResult under the request code it passed.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchMoreFilterFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;

/**
 * 工作更多筛选界面
 */
public class SearchMoreFilterActivity extends BaseDetailActivity {

    /**
     * Using the fragment's startActivityForResult routes the result to that fragment's
     * onActivityResult rather than to its host activity. requestCode is what the caller later
     * matches on.
     */
    public static void show(Fragment fragment, int requestCode, EmpRequestParams requestParams) {
        Intent intent = new Intent(fragment.getContext(), SearchMoreFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, requestParams);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int requestCode, EmpRequestParams requestParams) {
        Intent intent = new Intent(activity, SearchMoreFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, requestParams);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        // mBundle comes from the base activity; the params stored by show() reach the fragment
        // only through it.
        return SearchMoreFilterFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
