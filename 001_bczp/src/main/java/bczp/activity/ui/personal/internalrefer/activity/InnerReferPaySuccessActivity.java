/*
 * Result page after a referral payment, with a static layout. onViewClicked routes the two
 * clickable views: back closes the page, and check-progress opens InnerReferListActivity and then
 * closes this page. The clicks are attached by InnerReferPaySuccessActivity_ViewBinding, which is
 * why initView stays empty.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;

import butterknife.OnClick;

import cn.cytaria.framework.base.BaseActivity;

public class InnerReferPaySuccessActivity extends BaseTitleActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, InnerReferPaySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.inner_refer_pay_success_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @OnClick({R.id.iv_activity_left_back, R.id.tv_introversion_check_progress})
    public void onViewClicked(View view) {
        // Any id not listed here falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_activity_left_back:
                finish();
                break;
            case R.id.tv_introversion_check_progress:
                // The list is started before finish(), so this result page leaves the back stack
                // and pressing back from the list does not return to it.
                InnerReferListActivity.show(this);
                finish();
                break;
        }
    }
}
