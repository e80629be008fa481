package testsupport;

import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.utils.AppAccountHelper;

/**
 * Logs the app in and out through its own code: the password login screen's request
 * (LoginViewModel.loginByAccount -> /Jw/Login.ashx -> AppAccountHelper.signIn) and the app's
 * sign-out (AppAccountHelper.signOut).
 */
public final class Login {

    /** The seed user of the backend stand-in (stubs/server seed.json). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    public static final String JW_SN = "2001";

    private Login() {
    }

    /** Logs in as the seed user with a fresh token and waits until the app holds it. */
    public static void asSeedUser() {
        as(PHONE, PASSWORD);
    }

    /** Logs in with an account name (or phone) and password and waits until the app holds the new token. */
    public static void as(String account, String password) {
        String old = AppAccountHelper.isLogin() ? AppAccountHelper.getAccount().getToken() : "";
        new LoginViewModel().loginByAccount(account, password);
        Backend.await(() -> AppAccountHelper.isLogin() && !old.equals(AppAccountHelper.getAccount().getToken()));
    }

    /**
     * Registers a phone the backend has not seen through the SMS code login (code asked for, read
     * off the backend, sent back) and returns it; the new account is logged in and has still to
     * go through the registration steps (Account state 2).
     */
    public static String asNewUser() {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        LoginViewModel model = new LoginViewModel();
        model.getLoginVerifyCode(phone);
        // The app has the answer (not only the backend its code), so no late answer follows.
        Backend.await(() -> phone.equals(model.getLoginVerifyCodeLiveData().getValue()));
        logout();
        model.loginByCode(phone, Backend.server().smsCode(phone), null);
        Backend.await(AppAccountHelper::isLogin);
        return phone;
    }

    /** Signs out through the app's own sign-out, clearing the kept account. */
    public static void logout() {
        if (AppAccountHelper.isLogin()) {
            AppAccountHelper.signOut();
        }
    }
}
