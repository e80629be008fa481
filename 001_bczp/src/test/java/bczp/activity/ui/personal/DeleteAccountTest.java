/*
 * Walks through account deletion from settings, with a fresh account in each test. The flow runs
 * through a reason, a warning dialog, a notice screen and a screen that takes the six-digit SMS
 * code. toCodeStep brings each test to that last screen and records the account's phone, by which
 * the backend's SMS codes are looked up. With the right code the account is removed and signed
 * out, and a code login to the same phone gets a different JwSn. With a wrong code the account
 * stays signed in and the screen stays open.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.setting.AppSettingActivity;
import bczp.activity.ui.personal.setting.DeleteAccountActivity;
import bczp.activity.ui.personal.setting.DeleteAccountActivity1;
import bczp.activity.ui.personal.setting.DeleteAccountActivity2;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.widget.verifycode.VerifyCodeEditView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;
import testsupport.Views;

/** Deleting the account: a reason, a warning, the phone's code (each on a new account). */
@RunWith(AppTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void theThreeStepsDeleteTheAccountAndSignOut() {
        // A one-element array, so the lambda in toCodeStep can store the phone; a captured local
        // could not be assigned.
        String[] phone = new String[1];
        DeleteAccountActivity2 code = toCodeStep(phone);
        // Taken before deletion to compare with the account the same phone gets afterwards.
        String deleted = AppAccountHelper.getAccount().getJwSn();
        String sent = Backend.server().smsCode(phone[0]);
        type(code, sent);
        code.findViewById(R.id.tvDelete).performClick();
        Views.clickInLatestDialog("确认");

        Backend.await(code::isFinishing);
        assertFalse(AppAccountHelper.isLogin());
        PersonalSteps.follow(code, LoginByPwdActivity.class);
        // The phone now belongs to no account: a code login makes a new one.
        LoginViewModel login = new LoginViewModel();
        login.getLoginVerifyCode(phone[0]);
        // Waits for a code different from sent, so the login below uses the newly sent one.
        Backend.await(() -> !sent.equals(Backend.server().smsCode(phone[0])));
        login.loginByCode(phone[0], Backend.server().smsCode(phone[0]), null);
        Backend.await(AppAccountHelper::isLogin);
        // A different JwSn shows a new account was made, not the deleted one restored.
        assertNotEquals(deleted, AppAccountHelper.getAccount().getJwSn());
    }

    @Test
    public void aWrongCodeKeepsTheAccount() {
        String[] phone = new String[1];
        DeleteAccountActivity2 code = toCodeStep(phone);
        String right = Backend.server().smsCode(phone[0]);
        // Picks a six-digit code that cannot be the sent one: 000000, or 111111 when 000000 is
        // what was sent.
        type(code, right.equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.tvDelete).performClick();
        Views.clickInLatestDialog("确认");

        // The error toast marks the refusal; the login and the still-open screen then show nothing
        // was deleted.
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppAccountHelper.isLogin());
        assertFalse(code.isFinishing());
    }

    /** A new account through settings › delete: a reason past its warning, the notice, the code sent. */
    private static DeleteAccountActivity2 toCodeStep(String[] phone) {
        // meTab runs the lambda as its login step, keeping the new user's phone in phone[0].
        MainActivity main = PersonalSteps.meTab(() -> phone[0] = Login.asNewUser());
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);
        DeleteAccountActivity reason = PersonalSteps.tap(settings, R.id.ll_jump_log_off, DeleteAccountActivity.class);
        PersonalSteps.row(PersonalSteps.awaitText(reason, "我找到工作了")).performClick();
        reason.findViewById(R.id.tvDelete).performClick();
        // The warning's 仍要注销 button goes on past it to the notice screen.
        Views.clickInLatestDialog("仍要注销");
        DeleteAccountActivity1 notice = PersonalSteps.follow(reason, DeleteAccountActivity1.class);
        DeleteAccountActivity2 code = PersonalSteps.tap(notice, R.id.tvDelete, DeleteAccountActivity2.class);
        // The masked phone keeps the first three characters and those from index 7: 13812345678
        // shows as 138****5678.
        PersonalSteps.awaitText(code, "验证码已发送到 " + phone[0].substring(0, 3) + "****" + phone[0].substring(7));
        // The code must be six characters, matching the six digits type enters one at a time.
        assertEquals(6, Backend.server().smsCode(phone[0]).length());
        return code;
    }

    /**
     * Puts each digit into the inner EditText with its own setText call, then idles so the view's
     * reaction runs before the caller taps delete.
     */
    private static void type(DeleteAccountActivity2 screen, String digits) {
        VerifyCodeEditView view = screen.findViewById(R.id.verifyCodeView);
        for (char c : digits.toCharArray()) {
            view.getEditText().setText(String.valueOf(c));
        }
        PersonalSteps.idle();
    }
}
