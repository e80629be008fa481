/*
 * Opens a user's home page from a serialized HomePageInfo and picks which fragment to host from
 * that info's sn type. show stores the info under the class's canonical name. getFragment reads it
 * back from the base class's mBundle and passes that same bundle to the chosen fragment. Results
 * are forwarded to the Umeng share API.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.fragment.HomePageEnterpriseFragment;
import bczp.activity.ui.circle.fragment.HomePageMeFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * 个人主页
 */

public class HomePageActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_FEED_DETA_INFO = HomePageInfo.class.getCanonicalName();

    public static void show(Context context, HomePageInfo info) {
        Intent intent = new Intent(context, HomePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_FEED_DETA_INFO, info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        // A job seeker (sn type 0) gets the personal page, any other account the enterprise page.
        HomePageInfo info = (HomePageInfo) mBundle.getSerializable(ARGUMENT_CLASS_FEED_DETA_INFO);
        // A missing info also falls through to HomePageMeFragment. For example, snType 1 gives the
        // enterprise page, while snType 0 or a null info gives the personal one.
        return info != null && info.getSnType() != 0
                ? HomePageEnterpriseFragment.newInstance(mBundle) : HomePageMeFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
