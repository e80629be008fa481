/*
 * Sets either the account name or the password, depending on the "division" intent extra. initData
 * picks the mode, shows the matching fields, sets the title and wires the button to setComfir.
 * setComfir validates the input, posts only the chosen value to ACCOUNT_SETTING, and on a success
 * status signs out and finishes the screen.
 */
package bczp.activity.ui.personal.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import okhttp3.Call;

/**
 * 描述:设置账号，密码
 */

public class AppAccountActivity extends BaseTitleActivity {

    /**
     * mEdt1 holds the account name, and mEdt2 and mEdt3 hold the password and its confirmation.
     */
    private EditText mEdt1, mEdt2, mEdt3;
    private Button mBtnSend;

    /**
     * True only when the extra equals "account" ignoring case. Any other value, including a
     * missing extra, selects password mode.
     */
    private boolean isAccount;

    /**
     * Left empty because the title depends on the mode and is set in initData.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setdetail;
    }

    @Override
    protected void initView() {
        mEdt1 = (EditText) findViewById(R.id.mEdt1);
        mEdt2 = (EditText) findViewById(R.id.mEdt2);
        mEdt3 = (EditText) findViewById(R.id.mEdt3);
        mBtnSend = (Button) findViewById(R.id.mBtnSend);
    }

    @Override
    protected void initData() {

        String str = getIntent().getStringExtra("division");
        isAccount = "account".equalsIgnoreCase(str);

        // 使用账号设置
        if (isAccount) {
            setCommonTitle("账号设置");
            mEdt1.setVisibility(View.VISIBLE);
            mEdt2.setVisibility(View.GONE);
            mEdt3.setVisibility(View.GONE);
        } else {
            setCommonTitle("密码设置");
            mEdt1.setVisibility(View.GONE);
            mEdt2.setVisibility(View.VISIBLE);
            mEdt3.setVisibility(View.VISIBLE);
        }

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setComfir();
            }
        });
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    private void setComfir() {
        // Empty input becomes "". The account text is sent untrimmed, while both password fields
        // are trimmed, so " abc" and "abc" count as matching.
        String edt1 = TextUtils.isEmpty(mEdt1.getText()) ? "" : mEdt1.getText().toString();
        String edt2 = TextUtils.isEmpty(mEdt2.getText()) ? "" : mEdt2.getText().toString().trim();
        String edt3 = TextUtils.isEmpty(mEdt3.getText()) ? "" : mEdt3.getText().toString().trim();


        if (isAccount) {
            if (AppTextHelper.isEmpty(edt1)) {
                AppToastHelper.show("请输入账号");
                return;
            }
        } else {
            // Both password fields are required and must be equal after trimming before anything
            // is sent.
            if (AppTextHelper.isEmpty(edt2)||AppTextHelper.isEmpty(edt3)) {
                AppToastHelper.show("请输入密码确认");
                return;
            }
            if (!edt2.equals(edt3)) {
                AppToastHelper.show("再次输入密码错误");
                return;
            }
        }

        // Loading is shown only after validation passes, and every callback path below hides it
        // again.
        toggleShowLoading(true);
        Map<String, String> maps = null;
        // 使用账号设置
        if (isAccount) {
            // Only the field for the current mode is sent, under Action "Account" or "Password".
            maps = RequestHelper.getRequestMaps("Action", "Account", "Account", edt1);
        } else {
            maps = RequestHelper.getRequestMaps("Action", "Password", "Password", edt2);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlHelper.ACCOUNT_SETTING);
        postFormBuilder.params(maps);
        postFormBuilder.build().execute(new AppJsonCallback<JsonResultBean<Object>>(){
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure keeps the screen open so the user can retry.
                AppToastHelper.show("请检查网络");
                toggleShowLoading(false);
            }

            @Override
            public void onResponse(JsonResultBean<Object> response, int i) {
                toggleShowLoading(false);
                // On a success status the account is signed out and the screen closed. Otherwise
                // the server message is toasted, and "" + turns a null message into the text
                // "null".
                if (RequestHelper.isSuccessStatusCode(response)) {
                    AppToastHelper.show("修改成功");
                    AppAccountHelper.signOut();
                    finish();
                } else {
                    AppToastHelper.show("" + response.Message);
                }
            }
        });
    }

}
