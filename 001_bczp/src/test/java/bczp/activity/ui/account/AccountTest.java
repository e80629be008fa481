/*
 * Runs the account screens under Settings end to end, each test on a freshly registered user from
 * Login. The first test changes the password and then the account name. After each change it
 * expects the app to sign out, and then logs in with the new details to prove the change took
 * effect. The second test shows that binding WeChat fails without a WeChat sign-in and succeeds
 * with one. The bound profile is checked both on screen and through the Backend.
 */
package bczp.activity.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import bczp.activity.R;
import bczp.activity.ui.account.activity.BindingThirdPartyActivity;
import bczp.activity.ui.account.activity.ModifyPasswordActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.setting.AppAccountActivity;
import bczp.activity.ui.personal.setting.AppSettingActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

/** Settings › account: password, account name, third-party binding (each on a new account). */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @After
    public void signOutOfWeChat() {
        // Clears the WeChat profile set during a test, so later tests start signed out there.
        UMShareAPI.setSignedIn(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void aNewPasswordAndAccountNameSignOutAndThenLogIn() {
        // The lambda cannot assign a local variable, so the new user's phone number is passed out
        // through this one-element array.
        String[] phone = new String[1];
        MainActivity main = PersonalSteps.meTab(() -> phone[0] = Login.asNewUser());
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);

        ModifyPasswordActivity password = PersonalSteps.tap(settings, R.id.setting_view_password, ModifyPasswordActivity.class);
        ((EditText) password.findViewById(R.id.mEdt2)).setText("abc12345");
        ((EditText) password.findViewById(R.id.mEdt3)).setText("abc12345");
        // mEdt2 and mEdt3 carry the new password and its repeat; the two must match.
        password.findViewById(R.id.mBtnSend).performClick();
        Backend.await(password::isFinishing);
        // Saving finishes the screen and signs the user out.
        assertFalse(AppAccountHelper.isLogin());
        // Logging in with the new password is the proof that the change reached the server.
        Login.as(phone[0], "abc12345");

        // The new account name is built from the phone number with its first five digits dropped,
        // so each run gets a different name.
        String name = "zm" + phone[0].substring(5);
        // The same settings screen is reused; the password change did not close it.
        AppAccountActivity account = PersonalSteps.tap(settings, R.id.setting_view_account, AppAccountActivity.class);
        ((EditText) account.findViewById(R.id.mEdt1)).setText(name);
        account.findViewById(R.id.mBtnSend).performClick();
        Backend.await(account::isFinishing);
        // As with the password, a changed account name signs the user out, and the new name then
        // works as a login.
        assertFalse(AppAccountHelper.isLogin());
        Login.as(name, "abc12345");
    }

    @Test
    public void aThirdPartyAccountBindsOnlyWhenSignedInThere() {
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);
        BindingThirdPartyActivity binding = PersonalSteps.tap(settings, R.id.setting_view_binding, BindingThirdPartyActivity.class);
        // Waits for the binding list to show the "not bound" state before anything is tapped.
        PersonalSteps.awaitText(binding, "未绑定");

        binding.findViewById(R.id.ll_binding_wx).performClick();
        PersonalSteps.idle();
        // With no WeChat sign-in, the tap ends in the "authorization failed" toast and nothing is
        // bound.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        Map<String, String> profile = new HashMap<>();
        // The openid is made unique with nanoTime, so every run binds a WeChat account that is not
        // yet in use.
        profile.put("openid", "wx-" + System.nanoTime());
        profile.put("name", "微信用户小张");
        UMShareAPI.setSignedIn(SHARE_MEDIA.WEIXIN, profile);
        binding.findViewById(R.id.ll_binding_wx).performClick();
        PersonalSteps.awaitText(binding, "微信用户小张");
        // The server's bind record must agree with the screen, so WeChat is reported as bound.
        assertTrue(PersonalSteps.call("/Jw/JwBind/GetBind.ashx").contains("\"IsBindWx\":true"));
    }
}
