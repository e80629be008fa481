/*
 * Hosts one fragment supplied by the subclass: initData calls getFragment, keeps it in
 * mBaseFragment and passes it to replaceFragment for the fl_container view of the shared detail
 * layout.
 */
package cn.cytaria.framework.base;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.R;

public abstract class BaseDetailActivity extends BaseActivity {


    public Fragment mBaseFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.app_base_detail_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        mBaseFragment = getFragment();
        replaceFragment(R.id.fl_container, mBaseFragment);
    }

    public abstract Fragment getFragment();


}
