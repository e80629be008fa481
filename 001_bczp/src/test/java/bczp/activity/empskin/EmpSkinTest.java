/*
 * Tests the main tab bar's skin as it follows the theme entry in the Backend's config. Each test
 * writes that entry with setTheme and then walks through SplashActivity2 into MainActivity with
 * startMain. It then waits on Backend.await until the tab colours, the files dir or the HTTP
 * dispatcher reach the expected state. The entry's seeded value is saved before each test and
 * written back after it, so the themes set here do not carry into other tests.
 */
package bczp.activity.empskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import cn.cytaria.framework.view.MainNavigateTabBar;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Dispatcher;
import skin.support.utils.SkinPreference;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Views;

/**
 * The home tab's theme: the skin package 002_empskin, served by the backend stand-in, downloaded
 * into the files dir and applied to the main tab bar.
 */
@RunWith(AppTestRunner.class)
public class EmpSkinTest {

    /** 002_empskin's colours (res/values/colors.xml); the app's own differ. */
    private static final int SKIN_SELECTED = 0xFFE65100;
    private static final int SKIN_NORMAL = 0xFF8D6E63;
    private static final int SKIN_BAR = 0xFFFFF3E0;

    /**
     * The theme config as seeded before the test, or null when it had none.
     */
    private String mSeedTheme;

    @Before
    public void keepSeedTheme() {
        mSeedTheme = Backend.server().config("theme");
    }

    @After
    public void restoreSeedTheme() {
        // Restores only what was saved; with no seeded value the last theme set here stays.
        if (mSeedTheme != null) {
            Backend.server().setConfig("theme", mSeedTheme);
        }
    }

    @Test
    public void homeTabDownloadsAndAppliesTheSkin() {
        // A far-future expiry keeps the theme valid for the whole test.
        setTheme("empskin", "2099-12-31");
        MainActivity main = startMain();
        TextView home = title(main, MainActivity.TAB_PAGE_HOME);

        // The skin arrives through a download, so the test waits until the home title shows the
        // skin's selected colour.
        Backend.await(() -> home.getCurrentTextColor() == SKIN_SELECTED);

        // The package is stored in the files dir under the theme's name.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "empskin").isFile());
        // The other tabs take the skin's normal colour, and the bar takes its background colour.
        assertEquals(SKIN_NORMAL, title(main, MainActivity.TAB_PAGE_IM).getCurrentTextColor());
        assertEquals(SKIN_BAR, ((ColorDrawable) bar(main).getBackground()).getColor());
        assertEquals(SKIN_SELECTED, iconColour(home));
    }

    @Test
    public void expiredThemeRestoresTheDefault() {
        setTheme("empskin", "2099-12-31");
        MainActivity first = startMain();
        // The skin must be applied first, so that the later restore has something to undo.
        Backend.await(() -> title(first, MainActivity.TAB_PAGE_HOME).getCurrentTextColor() == SKIN_SELECTED);

        // A past expiry makes the same theme count as expired on the next start.
        setTheme("empskin", "2000-01-01");
        MainActivity next = startMain();

        // The app's own selected colour, read from the new activity's resources, is what the tabs
        // return to.
        int appSelected = next.getColor(R.color.navigate_tab_selected_text_color);
        Backend.await(() -> title(next, MainActivity.TAB_PAGE_HOME).getCurrentTextColor() == appSelected);
        // The activity opened earlier returns to the default too, not just the new one.
        assertEquals(appSelected, title(first, MainActivity.TAB_PAGE_HOME).getCurrentTextColor());
        assertEquals(next.getColor(R.color.main_navigate_color), ((ColorDrawable) bar(next).getBackground()).getColor());
        assertEquals("", SkinPreference.getInstance().getSkinName());
    }

    @Test
    public void themeNameLeavingTheFilesDirDownloadsNothing() {
        // Resolved against the files dir, this name would point to its parent, so the test checks
        // that nothing lands there.
        setTheme("../empskin", "2099-12-31");
        MainActivity main = startMain();
        File files = RuntimeEnvironment.getApplication().getFilesDir();

        // Nothing on screen changes here, so the test waits for the HTTP traffic to settle instead
        // of for a colour.
        Backend.await(EmpSkinTest::httpIdle);

        assertFalse(new File(files.getParentFile(), "empskin").exists());
        assertEquals("", SkinPreference.getInstance().getSkinName());
        assertEquals(main.getColor(R.color.navigate_tab_selected_text_color),
                title(main, MainActivity.TAB_PAGE_HOME).getCurrentTextColor());
    }

    private static void setTheme(String name, String expires) {
        Backend.server().setConfig("theme", "{\"ThemeName\":\"" + name + "\",\"ThemeExpireDate\":\"" + expires
                + "\",\"ThemeSkinUrl\":\"{host}/skin/empskin.skin\"}");
    }

    /** The program's start past consent and the guide, up to MainActivity with the home tab. */
    private static MainActivity startMain() {
        // Marks consent as given and the guide as seen, so the splash screen goes straight on to
        // the next activity.
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // The splash screen starts the next activity only after its own requests, hence the wait.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the splash screen's intent, so it opens with the extras the
        // app would pass.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static MainNavigateTabBar bar(MainActivity main) {
        return main.findViewById(R.id.main_navigate_tabbar);
    }

    private static TextView title(MainActivity main, String tab) {
        return Views.findText(bar(main), tab);
    }

    /** The centre pixel of the icon above a tab's title. */
    private static int iconColour(TextView title) {
        // Assumes the tab layout in which the title's parent holds, as its first child, a group
        // whose first child is the icon.
        ImageView icon = (ImageView) ((ViewGroup) ((ViewGroup) title.getParent()).getChildAt(0)).getChildAt(0);
        android.graphics.Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** No request of OkHttpUtils is queued or running, and the answers that came are handled. */
    private static boolean httpIdle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Calls still queued or running mean the traffic has not settled.
        if (d.runningCallsCount() + d.queuedCallsCount() > 0) {
            return false;
        }
        // Runs the answers posted to the main thread. Handling one can queue a further call, such
        // as the skin download after the config, so the counts are checked again.
        shadowOf(Looper.getMainLooper()).idle();
        return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }
}
