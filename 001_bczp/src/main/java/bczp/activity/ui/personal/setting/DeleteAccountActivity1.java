/*
 * Middle step of the deletion flow: it receives the chosen reason from DeleteAccountActivity and
 * keeps it in a field. It passes that reason unchanged to DeleteAccountActivity2 when the delete
 * button is pressed. Like the other steps, it finishes on resume if no user is logged in.
 */
package bczp.activity.ui.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelActivity;

import com.flyco.roundview.RoundTextView;

public class DeleteAccountActivity1 extends BaseViewModelActivity<DeleteAccountViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.tvDelete)
    RoundTextView tvDelete;

    /**
     * Filled in initArguments before any click can read it; Bundle.getString yields null if the
     * key is absent.
     */
    String reason;

    public static void show(Context context, String reason) {
        Intent intent = new Intent(context, DeleteAccountActivity1.class);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is only forwarded here; this screen shows no reason-dependent
                // content.
                DeleteAccountActivity2.show(mActivity, reason);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The key matches the one show writes and the one DeleteAccountActivity2 also uses.
        reason = bundle.getString("reason");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppAccountHelper.isLogin()) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delete_account_activity1;
    }


}
