/*
 * Puts an app version record in the test backend's config and lets MainActivity, or a directly
 * built AppUpdateCompoent, check it. mSeedVersion keeps the config value as it was when the test
 * instance was made. The after hook writes it back so later tests see the seed version. serve
 * builds the record with the version as a bare JSON number, and dialogText reads a text from the
 * latest showing dialog. The download test binds a real DownloadService before MainActivity
 * starts, so the update button's download runs inside the test.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.dao.component.AppUpdateCompoent;
import cn.cytaria.framework.widget.update.service.DownloadService;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.Login;
import testsupport.Views;

/**
 * The update check of MainActivity (AppUpdateCompoent against /Api/GetAppInfo.ashx): a newer
 * version offers the update dialog, whose button downloads the package in DownloadService and
 * hands it to the installer; the same version offers nothing.
 */
@RunWith(testsupport.AppTestRunner.class)
public class AppUpdateTest {

    /**
     * Read when JUnit creates the test instance, before the test body changes the config, so it
     * holds the backend's seed value.
     */
    private final String mSeedVersion = Backend.server().config("appVersion");

    @Before
    public void loggedOut() {
        Login.logout();
    }

    @After
    public void restoreVersion() {
        MainSteps.settle();
        // Restores the config after settle, so no later test sees a version served here.
        Backend.server().setConfig("appVersion", mSeedVersion);
    }

    static void serve(String version) {
        // The version goes in unquoted, so "1.4" becomes the JSON number 1.4 and "2" the integer
        // 2.
        Backend.server().setConfig("appVersion", "{\"Version\":" + version + ",\"DownloadUrl\":\"{host}/files/app-release.apk\","
                + "\"Md5\":\"\",\"Description\":\"修复已知问题\",\"IsCompulsory\":false}");
    }

    static View dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? Views.findText(dialog.getWindow().getDecorView(), text) : null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        serve("2");
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Maps DownloadService's component to the binder of the instance set up here, so a
        // bindService call from the update flow connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> dialogText("是否升级到2.0版本？") != null);
        assertNotNull(dialogText("修复已知问题"));

        // The install permission is granted before the click, so the flow goes on to the installer
        // intent checked below.
        shadowOf(app).grantPermissions("android.permission.REQUEST_INSTALL_PACKAGES");
        Views.clickInLatestDialog("立即升级");
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package must have been written into the update component's media
        // directory, and the update dialog closed.
        assertTrue(new java.io.File(AppUpdateCompoent.getAppMediaDirPath()).list().length > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The installed version code (1) is compared with the server's version rounded. */
    @Test
    public void aManualCheckComparesTheRoundedVersionAndSaysWhenUpToDate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppUpdateCompoent check = new AppUpdateCompoent(main);

        // Worked through: 1.4 rounds to 1, which equals the installed code 1, so only the
        // up-to-date toast appears.
        serve("1.4");
        check.start(false);
        Backend.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialogText("立即升级"));

        // 1.6 rounds to 2, which is above the installed 1, so the upgrade dialog names version
        // 1.6.
        serve("1.6");
        check.start(false);
        Backend.await(() -> dialogText("是否升级到1.6版本？") != null);
    }
}
