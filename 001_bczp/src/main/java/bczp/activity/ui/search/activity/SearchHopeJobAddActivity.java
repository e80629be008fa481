/*
 * Hosts the fragment for adding a desired-job entry inside the BaseDetailActivity shell, with a
 * dark transparent status bar. A caller fragment uses show to pack the entity into a Bundle and
 * start this screen for a result.
 */
package bczp.activity.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.search.fragment.SearchHopeJobAddFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchHopeJobAddActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_SEARCHHOPEJOB = SearchHopeJobEntity.class.getCanonicalName();

    /**
     * Launching through the fragment sends the result to that fragment's onActivityResult; the
     * entity is stored under its class's canonical name.
     */
    public static void show(Fragment mFragment, int requestCode, SearchHopeJobEntity searchHopeJobEntity) {
        Intent intent = new Intent(mFragment.getContext(), SearchHopeJobAddActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SearchHopeJobAddActivity.ARGUMENT_CLASS_SEARCHHOPEJOB, searchHopeJobEntity);
        intent.putExtras(mBundle);
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {

        // Passes the inherited mBundle to the fragment as its arguments.
        return SearchHopeJobAddFragment.newInstance(mBundle);
    }
}
