/*
 * Opens the detail screen of one school job fair. show packs the fair id into the intent extras,
 * and getFragment passes mBundle to the fragment's factory. The status bar uses the transparent
 * dark style.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchSchoolJobFairDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Host of SearchSchoolJobFairDetailFragment, the detail of one school job fair.
 */
public class SearchSchoolJobFairDetailActivity extends BaseDetailActivity {

    /**
     * The fair id goes to the fragment under "id".
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, SearchSchoolJobFairDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        // Unlike TIMChatActivity.show, this adds no NEW_TASK flag.
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchSchoolJobFairDetailFragment.newInstance(mBundle);
    }
}
