/*
 * Shows a full-screen sign-in tip page with a closed status bar and an empty title. initView looks
 * up three views, and initData wires them: the count from the "propoint_number" intent extra goes
 * into the text view, the back image finishes the activity, and the tip button opens a shareable
 * web view of a shop page for the selected city's site.
 */
package bczp.activity.ui.personal.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;

/**
 * 签到攻略dialog
 */

public class SignDialogActivity extends BaseTitleActivity {

    private TextView tv_sum_cb;
    private ImageView iv_back;
    private ImageView iv_more;
    /**
     * Stored in initData so the click listener reads it from this field when tapped.
     */
    private String mSiteCode;
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.CLOSE;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        tv_sum_cb =findViewById(R.id.tv_sum_cb);
        iv_back =findViewById(R.id.iv_back);
        // Bound to the sign_tip_bt id despite the field name.
        iv_more =findViewById(R.id.sign_tip_bt);
    }

    @Override
    protected void initData() {
        mSiteCode = AppConfig.getSelectCitySiteCode();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               AppWebViewParams params = new AppWebViewParams();
               params.setTitle("才币攻略");
               // The site code is appended as the s query value; for site code "abc" the URL ends
               // with "?l=1&s=abc".
               params.setJumpUrl(UrlHelper.SHOPINDEX + "?l=1&s=" + mSiteCode);
               AppShareWebViewActivity.show(mActivity, params);
           }
        });

        // A missing extra yields null, which TextView shows as empty text.
        tv_sum_cb.setText(getIntent().getStringExtra("propoint_number"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_tip_layout;
    }
}
