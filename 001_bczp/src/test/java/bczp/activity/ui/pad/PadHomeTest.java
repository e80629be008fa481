/*
 * Starts the app as the tablet flavour through its splash screen and checks the pad home. One test
 * waits for the menu columns and the company list, checks the announcement, and checks that
 * tapping a company targets its detail screen. Another adds a policy column to the backend's
 * indexTop config and opens it, then expects the social-security card data in a dialog. The third
 * signs in first and signs out with the floating button. tearDown restores the channel, the card
 * property, the config and the login state these tests change.
 */
package bczp.activity.ui.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.fragment.HomePadColumnListActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class PadHomeTest {

    /**
     * indexTop as it was before a test edited it. JUnit makes a new instance per test, so this
     * stays null when a test leaves the config alone and tearDown then skips the restore.
     */
    private String mMenu;

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        HomeSteps.padChannel(false);
        System.clearProperty("app.sicard");
        if (mMenu != null) {
            Backend.server().setConfig("indexTop", mMenu);
        }
        Login.logout();
    }

    /** The app started as the tablet flavour, from its launcher to the pad home. */
    static MainPADActivity startPad() {
        HomeSteps.padChannel(true);
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = HomeSteps.launch(SplashActivity2.class, null);
        return HomeSteps.start(MainPADActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void thePadFlavourStartsOnThePadHomeWithItsBannerMenuAndCompanies() {
        Login.logout();
        MainPADActivity pad = startPad();
        RecyclerView menu = pad.findViewById(R.id.rv_home_column);
        RecyclerView companies = pad.findViewById(R.id.rv_list);
        // Both lists fill from the backend, so the test waits until each has a row before reading
        // or clicking.
        Backend.await(() -> HomeSteps.rows(menu) > 0 && HomeSteps.rows(companies) > 0);
        assertEquals("求职季：新岗位每日更新", ((TextView) pad.findViewById(R.id.tv_home_pad_announcement)).getText().toString());

        // Laid out so the click helper can find the company row by its text.
        HomeSteps.layout(pad);
        HomeSteps.click(companies, "长春星河软件有限公司");
        Intent company = shadowOf(pad).getNextStartedActivity();
        // Only the started intent's target class is checked; the company screen itself is never
        // started.
        assertEquals(EntDetailActivity.class.getName(), company.getComponent().getClassName());
    }

    @Test
    public void aPolicyColumnReadsTheVisitorsSocialSecurityCard() {
        // The site gives the kiosk its policy column in the home menu.
        mMenu = Backend.server().config("indexTop");
        JsonObject menu = JsonParser.parseString(mMenu).getAsJsonObject();
        JsonObject policy = new JsonObject();
        policy.addProperty("Title", "就业政策");
        policy.addProperty("strCode", "policy");
        policy.addProperty("Url", "");
        // The new entry is appended to FuncMenuV3 and stored back before the app starts, so the
        // home reads the changed menu.
        menu.getAsJsonArray("FuncMenuV3").add(policy);
        Backend.server().setConfig("indexTop", menu.toString());
        // The pipe-separated record supplies the card whose name, sex and number the result dialog
        // must show.
        System.setProperty("app.sicard", "220100|1|0|王芳|2|01|220102199503120023|19950312|");
        Login.logout();

        MainPADActivity pad = startPad();
        RecyclerView columns = pad.findViewById(R.id.rv_home_column);
        // Waits for exactly five columns, the count the test expects with the added policy column
        // in the menu.
        Backend.await(() -> HomeSteps.rows(columns) == 5);
        HomeSteps.layout(pad);
        HomeSteps.click(columns, "就业政策");
        HomePadColumnListActivity column = HomeSteps.start(HomePadColumnListActivity.class, shadowOf(pad).getNextStartedActivity());
        HomeSteps.layout(column);
        HomeSteps.click(column.findViewById(R.id.rv_list), "一次性求职补贴");

        // The reader is polled each second until the card answers.
        HomeSteps.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_card_id) != null);
        // The wait checks for the card-id view, not just any dialog, so it ends only when the
        // result dialog is showing; that dialog is the one read here.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("姓名：王芳", ((TextView) result.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("性别：女", ((TextView) result.findViewById(R.id.tv_user_sex)).getText().toString());
        assertEquals("社会保障号码：220102199503120023", ((TextView) result.findViewById(R.id.tv_user_card_id)).getText().toString());
    }

    @Test
    public void aSignedInVisitorSignsOutWithTheFloatingButton() {
        Login.asSeedUser();
        MainPADActivity pad = startPad();
        // The floating sign-out button stands over every screen while someone is signed in.
        ShadowWindowManagerImpl windows = Shadow.extract(pad.getSystemService(android.content.Context.WINDOW_SERVICE));
        // The button lives in its own window, not in the activity's view tree, so every window the
        // window manager holds is searched; if several match, the last one found is used.
        View signOut = null;
        for (View v : windows.getViews()) {
            if (v.findViewById(R.id.ll_action_signout) != null) {
                signOut = v.findViewById(R.id.ll_action_signout);
            }
        }
        assertNotNull(signOut);
        signOut.performClick();
        // Sign-out asks for confirmation; idling the main looper lets the logout and the button's
        // removal run before the checks.
        Views.clickInLatestDialog("确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppAccountHelper.isLogin());
        // Detached means the floating window was taken down together with the login.
        assertFalse(signOut.isAttachedToWindow());
    }
}
