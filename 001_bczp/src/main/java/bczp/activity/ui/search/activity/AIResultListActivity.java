/*
 * Hosts a search-result list under its own back button and title. show() packs an EmpRequestParams
 * into the Intent extras, and initArguments reads it back and forces HideBidding to "1" before
 * initData adds a SearchResultCityListFragment to the page container. The params stay reachable
 * through getEmpRequestParams, and refresh() hands them to the shown fragment when that fragment
 * implements OnSubTabRefresh. addFragment keeps one fragment visible at a time by hiding the
 * previous one.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import bczp.activity.R;
import bczp.activity.ui.search.fragment.SearchResultCityListFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.EmpRequestParams;

public class AIResultListActivity extends BaseActivity implements OnSubTabRefresh {

    /**
     * Extras key equal to the canonical class name of EmpRequestParams; show() and initArguments
     * must use the same key.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.tv_activity_title)
    TextView mTitle;

    EmpRequestParams mEmpRequestParams;
    protected Fragment mFragment;

    private SearchResultCityListFragment mSearchResultCityListFragment;

    public static void show(Context context, EmpRequestParams mEmpRequestParams) {
        Intent intent = new Intent(context, AIResultListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Puts the activity's own title, as returned by Activity.getTitle(), into the custom title
        // view.
        mTitle.setText(getTitle());
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS);
        // Set after reading, so every list opened here requests results with HideBidding "1"
        // whatever the caller passed.
        mEmpRequestParams.setHideBidding("1");
    }

    @Override
    protected void initData() {
        mSearchResultCityListFragment = SearchResultCityListFragment.newInstance();
        // Goes through the override below; with no fragment shown yet this is a plain add, and
        // mFragment then points at this fragment.
        addFragment(R.id.ll_page_content, mSearchResultCityListFragment);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ai_result_list_activity;
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        return this.mEmpRequestParams;
    }

    /**
     * Empty here: the activity forwards refreshes through refresh() and does not act on them
     * itself.
     */
    @Override
    public void onSubTabRefresh(EmpRequestParams params) {

    }

    public void refresh() {
        if (mFragment != null && mFragment instanceof OnSubTabRefresh) {
            ((OnSubTabRefresh) mFragment).onSubTabRefresh(mEmpRequestParams);
        }
    }


    @Override
    protected void addFragment(int containerId, Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already added is shown again instead of being added a second time, which
        // FragmentManager rejects.
        if (fragment.isAdded()) {
            if (mFragment != null) {
                fragmentTransaction.hide(mFragment).show(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
        } else {
            if (mFragment != null) {
                fragmentTransaction.hide(mFragment).add(containerId, fragment);
            } else {
                fragmentTransaction.add(containerId, fragment);
            }
        }
        // Records the newly shown fragment so the next call hides it and refresh() targets it.
        mFragment = fragment;
        fragmentTransaction.commit();
    }

}
