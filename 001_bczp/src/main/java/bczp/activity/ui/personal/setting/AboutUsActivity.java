/*
 * Hosts AboutUsFragment inside a detail activity with a FULLDARK status bar. show() starts it from
 * the given Context without adding any extras.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class AboutUsActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // Returns a new fragment each time it is called, using newInstance's empty arguments.
        return AboutUsFragment.newInstance();
    }
}
