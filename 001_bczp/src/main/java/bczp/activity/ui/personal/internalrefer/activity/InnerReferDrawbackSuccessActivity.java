/*
 * Confirmation page shown after a refund application is submitted. show() opens it with no extras,
 * getLayoutId() names the static layout, and initView() wires the single confirm button so that it
 * closes the page.
 */
package bczp.activity.ui.personal.internalrefer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;

import com.flyco.roundview.RoundTextView;

/**
 * <p>
 * 功能：申请退款提交成功结果展示页
 */
public class InnerReferDrawbackSuccessActivity extends BaseTitleActivity {
    /**
     * Filled from tv_introversion_confirm by InnerReferDrawbackSuccessActivity_ViewBinding, and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.tv_introversion_confirm)
    RoundTextView mTvIntroversionConfirm;

    public static void show(Context context) {
        Intent intent = new Intent(context, InnerReferDrawbackSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initView() {
        // Confirm only calls finish(), which returns to the activity below in the back stack;
        // nothing is reloaded or reported back.
        mTvIntroversionConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inner_refer_apply_drawback_success_layout;
    }

    /**
     * No data loading or title setup is needed, because the page content is fixed by the layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }
}
