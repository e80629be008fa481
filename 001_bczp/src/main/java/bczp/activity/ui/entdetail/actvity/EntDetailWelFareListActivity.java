/*
 * Opens the welfare list screen. show packs a list of NewMedal items into the intent extras, and
 * getFragment passes mBundle to EntDetailWelFareListFragment, which shows the content inside this
 * detail host.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.ui.entdetail.fragment.EntDetailWelFareListFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * description 福利
 */
public class EntDetailWelFareListActivity extends BaseDetailActivity {
    /**
     * The key is the canonical name of EntDetailBean.NewMedal, so code that reads the list must
     * use this constant rather than a literal.
     */
    public static final String ARGUEMENT_LIST_WELFARE = EntDetailBean.NewMedal.class.getCanonicalName();

    public static void show(Context context, List<EntDetailBean.NewMedal> mEntWelFareDatas) {
        Intent intent = new Intent(context, EntDetailWelFareListActivity.class);
        Bundle bundle = new Bundle();
        // The cast lets the list go through putSerializable. A List implementation that is not
        // Serializable throws ClassCastException here, before the activity starts.
        bundle.putSerializable(ARGUEMENT_LIST_WELFARE, (Serializable) mEntWelFareDatas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return EntDetailWelFareListFragment.newInstance(mBundle);
    }
}
