/*
 * Full-screen host for the part-time "more filter" fragment. Callers open it for a result with one
 * of the show overloads, passing their current EmpRequestParams, and the base detail activity
 * embeds the fragment built in getFragment. Opening slides the screen up from the bottom while the
 * caller stays still, and finish slides it back down, so the two transitions mirror each other.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchPTMoreFilterFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;

public class SearchPtMoreFilterActivity extends BaseDetailActivity {
    public static void show(Fragment fragment, int requestCode, EmpRequestParams params) {
        Intent intent = new Intent(fragment.getContext(), SearchPtMoreFilterActivity.class);
        Bundle bundle = new Bundle();
        // The params are stored under the key defined by SearchHopeJobTabsActivity, so the
        // fragment must read them with that shared key.
        bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, params);
        intent.putExtras(bundle);
        // Starting from the fragment routes the result to that fragment's onActivityResult;
        // requestCode lets the caller recognise it.
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    public static void show(Activity activity, int requestCode, EmpRequestParams params) {
        Intent intent = new Intent(activity, SearchPtMoreFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, params);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        return SearchPTMoreFilterFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);

    }

}
