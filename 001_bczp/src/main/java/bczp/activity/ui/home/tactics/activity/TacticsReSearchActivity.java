/*
 * Hosts the re-search screen that a results page opens for a result. show puts the current keyword
 * into the launch Intent's extras under ARGUMENT_KEYWORD and starts the screen with
 * startActivityForResult. getFragment passes the base class's mBundle to TacticsReSearchFragment
 * so the fragment can read that keyword.
 */
package bczp.activity.ui.home.tactics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.tactics.fragment.TacticsReSearchFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 重新搜索
 */

public class TacticsReSearchActivity extends BaseDetailActivity {
    /**
     * TacticsSearchResultActivity uses the same "keyword" string both to launch this screen and to
     * read the keyword that comes back.
     */
    public static final String ARGUMENT_KEYWORD = "keyword";


    /**
     * requestCode is handed back to the caller's onActivityResult, which compares it to tell this
     * screen's reply apart.
     */
    public static void show(Activity activity, int requestCode, String keyWord) {
        Intent intent = new Intent(activity, TacticsReSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEYWORD, keyWord);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return TacticsReSearchFragment.newInstance(mBundle);
    }


}
