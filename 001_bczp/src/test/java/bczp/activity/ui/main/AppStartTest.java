/*
 * Starts the app at SplashActivity2 in two states of the stored consent and guide flags, and
 * checks which screen follows. On a first run the consent dialog's agree button stores consent,
 * and the splash then starts GuideActivity. With consent stored and the guide turned off, the
 * splash starts MainActivity. The test builds MainActivity from that intent, switches through all
 * four tabs, then draws the home tab. Native graphics mode is set so the drawn bitmap holds real
 * pixels whose colours can be counted.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import bczp.activity.AppConfig;
import bczp.activity.ui.splash.activity.GuideActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Screens;
import testsupport.Views;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstRunAsksForConsentThenShowsTheGuide() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();

        // With the flags at their defaults no consent is stored, so the dialog is already showing
        // once setup returns.
        Views.clickInLatestDialog("同意");

        assertTrue(AppConfig.getPrivacyAgree());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startAfterConsentOpensMainWithItsFourTabs() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();

        // The splash starts main only after setup has returned, so the test polls instead of
        // reading the intent at once.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (String tab : new String[]{MainActivity.TAB_PAGE_HOME, MainActivity.TAB_PAGE_IM,
                MainActivity.TAB_PAGE_DISCOVER, MainActivity.TAB_PAGE_PERSON}) {
            main.mNavigateTabBar.setCurrentSelectedTab(tab);
            // Idling the main looper lets the tab switch's fragment transaction run, so the
            // fragment can be found by its tag and is visible.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tab);
            assertNotNull(tab, shown);
            assertTrue(tab, shown.isVisible());
        }

        main.mNavigateTabBar.setCurrentSelectedTab(MainActivity.TAB_PAGE_HOME);
        // The home tab shows the backend's menus.
        Backend.await(() -> Views.findText(main.getWindow().getDecorView(), "附近工作") != null);
        Bitmap screen = Screens.draw(main);
        // More than three distinct colours is taken as proof that the tab drew content rather than
        // a blank screen.
        assertTrue("the home tab draws", Screens.colours(screen) > 3);
        Screens.saveIfAsked(screen, "start.png");
    }
}
