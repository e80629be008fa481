/*
 * Detail activity for the ranking rules with a dark full-screen status bar: show() starts it from
 * any Context, and getFragment() gives the base activity a new RankRuleFragment.
 */
package bczp.activity.ui.rank.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class RankRuleActivity extends BaseDetailActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, RankRuleActivity.class));
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return RankRuleFragment.newInstance();
    }


}
