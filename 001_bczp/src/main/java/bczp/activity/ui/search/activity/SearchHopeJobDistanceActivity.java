/*
 * Hosts SearchHopeJobDistanceFragment for choosing a search distance, opened for a result with the
 * current EmpRequestParams. The screen slides up from the bottom on entry and back down on exit.
 * show sets the entry transition on the caller and finish sets the exit one, so each transition
 * must stay right after its call.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchHopeJobDistanceFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;

//搜索-距离
public class SearchHopeJobDistanceActivity extends BaseDetailActivity {

    public static void show(Fragment mFragment, int requestCode, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(mFragment.getContext(), SearchHopeJobDistanceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(mBundle);
        mFragment.startActivityForResult(intent, requestCode);
        // overridePendingTransition only takes effect right after startActivity, so it follows the
        // launch. The caller stays still while this screen rises. The fragment must be attached,
        // or getActivity() returns null.
        mFragment.getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    public static void show(Activity mActivity, int requestCode, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(mActivity, SearchHopeJobDistanceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(mBundle);
        mActivity.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        return SearchHopeJobDistanceFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default one: this screen
        // slides down over the unmoved screen beneath it.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);

    }
}
