/*
 * Hosts SearchHopeJobModifyFragment for editing one desired-job entry, with a dark transparent
 * status bar. The caller fragment passes the entity to show, which stores it under the entity's
 * canonical class name. show then starts this screen for a result that returns to that fragment.
 */
package bczp.activity.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.search.fragment.SearchHopeJobModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchHopeJobModifyActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_SEARCHHOPEJOB = SearchHopeJobEntity.class.getCanonicalName();

    public static void show(Fragment mFragment, int requestCode, SearchHopeJobEntity searchHopeJobEntity) {

        Intent intent = new Intent(mFragment.getContext(), SearchHopeJobModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SearchHopeJobModifyActivity.ARGUMENT_CLASS_SEARCHHOPEJOB, searchHopeJobEntity);
        intent.putExtras(mBundle);
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {

        // A new fragment is built from the inherited mBundle each time getFragment is called.
        return SearchHopeJobModifyFragment.newInstance(mBundle);
    }
}
