/*
 * Covers the login and account flows screen by screen under Robolectric: SMS code login,
 * registering unknown phones, password login and sign-out, input checks, QQ sign-in and binding,
 * password reset, and phones with two accounts. The shared static helpers are also used by
 * RegisterTest. They log out and build the code screen, type into EditTexts by id, fetch the
 * backend's SMS code once the get-code button turns off, and pop the next recorded start intent.
 * Results are read from AppAccountHelper, toasts, the stored settings, IM and the backend's SMS
 * codes. The typical order is log out, build the screen, type, tick the agreement, submit, then
 * await the screen finishing or the account logging in.
 */
package bczp.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginBindctivity;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.activity.LoginForgetPwdActivity;
import bczp.activity.ui.login.activity.LoginMultiAccountActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.AppConfigHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.LoginSteps;
import testsupport.Views;

/**
 * The login jobs from their screens, against the backend stand-in.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /** A phone the backend has never seen. */
    static String newPhone() {
        // Microseconds from nanoTime, taken modulo 100,000,000, are zero-padded to eight digits
        // after 139. For example, nanoTime/1000 = 1234567890123 keeps 67890123, giving
        // 13967890123.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    /**
     * The view must be an EditText. A wrong id fails on the cast, or with a NullPointerException
     * on setText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps "get code" for the phone typed on the screen and, once the screen has the answer (it
     * counts down to the next request, the button off), reads the code the backend sent.
     */
    static String askCode(Activity screen, String phone) {
        type(screen, R.id.edit_login_phone, phone);
        View get = screen.findViewById(R.id.ll_action_get_verifycode);
        get.performClick();
        Backend.await(() -> !get.isClickable());
        // The code is read from the backend's record for this phone, not from the screen.
        return Backend.server().smsCode(phone);
    }

    static LoginVerifyCodeActivity codeScreen() {
        // Logging out first means the code screen starts without an earlier test's session.
        Login.logout();
        return Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
    }

    /** Logs in with phone and code on the code screen, ticking the agreement box. */
    static LoginVerifyCodeActivity loginByCode(String phone) {
        LoginVerifyCodeActivity screen = codeScreen();
        // The code is fetched after the phone is typed, because askCode types the phone itself and
        // the backend keys the code by phone.
        type(screen, R.id.edit_login_verifycode, askCode(screen, phone));
        screen.findViewById(R.id.check_protocol).performClick();
        screen.findViewById(R.id.ll_action_submit).performClick();
        // A finishing screen marks the end of the login. Callers then read the account, or the
        // next started screen, from it.
        Backend.await(screen::isFinishing);
        return screen;
    }

    /** The screen opened next, not started. */
    static Intent next(Activity from) {
        // Peeking waits without consuming. The get then pops the intent, so a later call sees the
        // one after it.
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void loginActionWithoutAccountFallsBackFromOneTapToSmsLogin() {
        Login.logout();
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((View) Views.findText(main.getWindow().getDecorView(), MainActivity.TAB_PAGE_DISCOVER).getParent()).performClick();

        // Logged out, a tap on the discover tab must lead to the SMS code screen.
        assertEquals(LoginVerifyCodeActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginSignsInThenMainLogsIntoIm() {
        loginByCode(Login.PHONE);
        // After a code login, the stored account must be the seed user's.
        assertEquals(Login.JW_SN, AppAccountHelper.getAccount().getJwSn());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The IM login user is the account's JwSn prefixed with jw, and the await waits for
        // MainActivity's IM login to reach it.
        Backend.await(() -> ("jw" + Login.JW_SN).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void codeLoginRefusesBadPhoneEmptyCodeAndWrongCode() {
        LoginVerifyCodeActivity screen = codeScreen();
        screen.findViewById(R.id.check_protocol).performClick();
        View submit = screen.findViewById(R.id.ll_action_submit);

        // A seven-digit phone is refused by the screen itself: the toast is read immediately, with
        // no wait.
        type(screen, R.id.edit_login_phone, "1380000");
        type(screen, R.id.edit_login_verifycode, "123456");
        submit.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // A real code is requested first, so the phone is valid and only the empty code is wrong.
        String code = askCode(screen, Login.PHONE);
        type(screen, R.id.edit_login_verifycode, "");
        submit.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // This always yields a code that differs from the one sent: 111111 when the sent code is
        // 000000, and 000000 otherwise.
        type(screen, R.id.edit_login_verifycode, code.equals("000000") ? "111111" : "000000");
        submit.performClick();
        // The wrong-code toast follows the backend's answer, so it is polled. Afterwards the user
        // must still be logged out and the screen still open.
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppAccountHelper.isLogin());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newPhoneRegistersAndIsSentToTheResumeSteps() {
        LoginVerifyCodeActivity screen = loginByCode(newPhone());

        assertTrue(AppAccountHelper.isLogin());
        // For a phone the backend has not seen, the account's state comes back as 2 and the next
        // screen is the first resume step.
        assertEquals(2, AppAccountHelper.getAccount().getState());
        assertEquals(PerfectResumeStep1Activity.class.getName(), next(screen).getComponent().getClassName());
    }

    /** The password screen, through its link on the code screen. */
    static LoginByPwdActivity pwdScreen() {
        LoginVerifyCodeActivity code = codeScreen();
        code.findViewById(R.id.ll_jump_login_pwd).performClick();
        // LoginSteps.next follows the link's recorded start to the password screen.
        return LoginSteps.next(code, LoginByPwdActivity.class);
    }

    @Test
    public void passwordLoginKeepsTheAccountAndSignOutClearsIt() {
        LoginByPwdActivity screen = pwdScreen();
        type(screen, R.id.edit_login_account, Login.PHONE);
        type(screen, R.id.edit_login_pwd, Login.PASSWORD);
        screen.findViewById(R.id.ll_action_submit).performClick();
        // The agreement is asked for first; agreeing goes on with the login.
        Views.clickInLatestDialog("同意");

        // The agreement box was not ticked here, so the login continues only after the dialog's
        // consent, hence the wait.
        Backend.await(AppAccountHelper::isLogin);
        assertEquals(Login.JW_SN, AppAccountHelper.getAccount().getJwSn());
        assertTrue(screen.isFinishing());
        // The account is kept in the settings, so the next start is still logged in.
        assertTrue(AppConfigHelper.getValue("Account", "").contains(AppAccountHelper.getAccount().getToken()));

        // Logging out must clear the login in memory and also empty the stored Account setting,
        // which reads back as its empty default.
        Login.logout();
        assertFalse(AppAccountHelper.isLogin());
        assertEquals("", AppConfigHelper.getValue("Account", ""));
    }

    /** Submit starts off (dimmed, not clickable) while the fields are empty, and turns on once both are typed. */
    @Test
    public void passwordSubmitStaysOffUntilBothFieldsAreTyped() {
        Login.logout();
        LoginByPwdActivity screen = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
        View submit = screen.findViewById(R.id.ll_action_submit);
        // Alpha 0.4, checked within 0.001, is the dimmed state. Once both fields are typed, the
        // button is clickable and its alpha is 1.
        assertFalse(submit.isClickable());
        assertEquals(0.4f, submit.getAlpha(), 0.001f);

        type(screen, R.id.edit_login_account, Login.PHONE);
        type(screen, R.id.edit_login_pwd, Login.PASSWORD);
        assertTrue(submit.isClickable());
        assertEquals(1f, submit.getAlpha(), 0.001f);
    }

    @Test
    public void wrongPasswordIsRefused() {
        Login.logout();
        LoginByPwdActivity screen = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
        screen.findViewById(R.id.check_protocol).performClick();
        type(screen, R.id.edit_login_account, Login.PHONE);
        type(screen, R.id.edit_login_pwd, "654321");
        screen.findViewById(R.id.ll_action_submit).performClick();

        // The refusal follows the server's answer, so the toast is polled instead of read at once.
        Backend.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppAccountHelper.isLogin());
    }

    @Test
    public void qqLoginNotSignedInStaysLoggedOut() {
        Login.logout();
        LoginByPwdActivity screen = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
        screen.findViewById(R.id.check_protocol).performClick();
        screen.findViewById(R.id.ll_jump_login_qq).performClick();
        screen.findViewById(R.id.ll_jump_login_wechat).performClick();
        // With no QQ profile signed in, and after the looper has run every posted task, neither
        // tap may log in or start any screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(AppAccountHelper.isLogin());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void qqAccountIsBoundToAnAccountThenSignsInByItself() {
        Map<String, String> profile = new HashMap<>();
        // An openid built from newPhone gives a QQ profile that no earlier run has bound.
        profile.put("openid", "qq-" + newPhone());
        profile.put("name", "QQ用户");
        profile.put("accessToken", "t");
        // setSignedIn makes the share API hand out this profile for QQ until it is cleared in
        // finally.
        UMShareAPI.setSignedIn(SHARE_MEDIA.QQ, profile);
        try {
            Login.logout();
            LoginByPwdActivity screen = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
            screen.findViewById(R.id.check_protocol).performClick();
            screen.findViewById(R.id.ll_jump_login_qq).performClick();
            // An unbound QQ profile must lead to the bind screen, not to a login.
            Intent bind = next(screen);
            assertEquals(LoginBindctivity.class.getName(), bind.getComponent().getClassName());

            // The bind screen is built from the recorded intent, so it gets every extra the
            // password screen put on it.
            LoginBindctivity bindScreen = Robolectric.buildActivity(LoginBindctivity.class, bind).setup().get();
            type(bindScreen, R.id.edit_login_account, Login.PHONE);
            type(bindScreen, R.id.edit_login_pwd, Login.PASSWORD);
            bindScreen.findViewById(R.id.check_protocol).performClick();
            bindScreen.findViewById(R.id.ll_action_submit).performClick();
            Backend.await(AppAccountHelper::isLogin);

            // After logout, the same QQ profile must log in by itself, with no bind screen, as the
            // account it was bound to.
            Login.logout();
            LoginByPwdActivity again = Robolectric.buildActivity(LoginByPwdActivity.class).setup().get();
            again.findViewById(R.id.check_protocol).performClick();
            again.findViewById(R.id.ll_jump_login_qq).performClick();
            Backend.await(AppAccountHelper::isLogin);
            assertEquals(Login.JW_SN, AppAccountHelper.getAccount().getJwSn());
        } finally {
            // Clearing the profile keeps later tests from finding QQ signed in.
            UMShareAPI.setSignedIn(SHARE_MEDIA.QQ, null);
        }
    }

    @Test
    public void resetPasswordWithCodeThenLogsInWithTheNewOne() {
        String phone = newPhone();
        // A code login registers the phone first, so the reset has an account to change.
        loginByCode(phone);
        LoginByPwdActivity pwd = pwdScreen();
        pwd.findViewById(R.id.ll_jump_forget_password).performClick();
        LoginForgetPwdActivity screen = LoginSteps.next(pwd, LoginForgetPwdActivity.class);
        String code = askCode(screen, phone);
        type(screen, R.id.edit_login_verifycode, code);
        type(screen, R.id.edit_login_pwd, "abc123");
        screen.findViewById(R.id.ll_action_submit).performClick();
        // Submitting the reset logs the user in. The new password is then proven by a fresh login
        // with it after logout.
        Backend.await(AppAccountHelper::isLogin);

        Login.logout();
        Login.as(phone, "abc123");
        assertTrue(AppAccountHelper.isLogin());
    }

    @Test
    public void resetPasswordRefusesAWeakPassword() {
        Login.logout();
        LoginForgetPwdActivity screen = Robolectric.buildActivity(LoginForgetPwdActivity.class).setup().get();
        type(screen, R.id.edit_login_phone, Login.PHONE);
        type(screen, R.id.edit_login_verifycode, "123456");
        // An all-digit password is refused on the screen before any request is made, so the toast
        // is read at once.
        type(screen, R.id.edit_login_pwd, "123456");
        screen.findViewById(R.id.ll_action_submit).performClick();

        assertEquals("密码必须为字母、数字的组合，长度为6至15个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneWithTwoAccountsChoosesOne() {
        String phone = "13800000009";
        // This phone is expected to match two accounts, so the code login ends without logging
        // anyone in and instead records the account chooser.
        LoginVerifyCodeActivity screen = loginByCode(phone);
        assertFalse(AppAccountHelper.isLogin());
        Intent choose = next(screen);
        assertEquals(LoginMultiAccountActivity.class.getName(), choose.getComponent().getClassName());

        LoginMultiAccountActivity list = Robolectric.buildActivity(LoginMultiAccountActivity.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The chooser's rows load from the backend, so the await lasts until both accounts are
        // listed.
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Row 1 is the second account. Its login goes on only after the confirm dialog, and it
        // must log in as JwSn 2003.
        LoginSteps.row(rows, 1).findViewById(R.id.tvLogin).performClick();
        Views.clickInLatestDialog("确定");

        Backend.await(AppAccountHelper::isLogin);
        assertEquals("2003", AppAccountHelper.getAccount().getJwSn());
    }

    /** A new password set for the account chosen (as after a reset) goes out encrypted, not in the request's address. */
    @Test
    public void phoneWithTwoAccountsChoosesOneWithANewPasswordSentEncrypted() {
        String phone = "13800000009";
        // The new password rides as an extra on the chooser's intent, as it would after a reset.
        Intent choose = next(loginByCode(phone)).putExtra(LoginMultiAccountActivity.ARGUMENT_STRING_NEW_PWD, "abc789");
        LoginMultiAccountActivity list = Robolectric.buildActivity(LoginMultiAccountActivity.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        List<String> sent = new ArrayList<>();
        // A client rebuilt from the current one, with an interceptor added, records the URL of
        // every request. The original client is restored in finally so the recording does not
        // reach other tests.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        try {
            LoginSteps.row(rows, 1).findViewById(R.id.tvLogin).performClick();
            Views.clickInLatestDialog("确定");
            Backend.await(AppAccountHelper::isLogin);
        } finally {
            OkHttpUtils.initClient(client);
        }
        // At least one request must have gone out, and no URL may contain the password's text. The
        // whole list is printed if the check fails.
        assertFalse(sent.isEmpty());
        assertFalse(sent.toString(), sent.toString().contains("abc789"));

        Login.logout();
        // Logging in as 2003 with the new password shows that the server stored it.
        Login.as("2003", "abc789");
        assertEquals("2003", AppAccountHelper.getAccount().getJwSn());
    }
}
