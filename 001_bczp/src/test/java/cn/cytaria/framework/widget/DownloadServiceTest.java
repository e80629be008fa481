/*
 * Checks two download paths against the test backend. The first builds a FileDownloadManager for a
 * file the backend serves, with FileDownloadService bindings served. It expects the file saved in
 * the app's download directory and a notification that points to it. The second swaps the server's
 * appVersion config for a version whose package fails its checksum, runs the update check, and
 * expects the retry text and no package left on disk. mSeedVersion holds the original config so
 * the After hook can put it back for later tests.
 */
package cn.cytaria.framework.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import bczp.activity.dao.component.AppUpdateCompoent;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.widget.download.FileDownloadManager;
import cn.cytaria.framework.widget.download.SimpleDownloadCallback;
import cn.cytaria.framework.widget.download.service.FileDownloadService;
import cn.cytaria.framework.widget.update.OkGoUpdateHttpUtil;
import cn.cytaria.framework.widget.update.service.DownloadService;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.FwSteps;
import testsupport.Views;

/**
 * The download services: a file the resume-template screen fetches (FileDownloadService), and a
 * new version's package that fails its checksum (DownloadService; the download and install of a
 * good one is ui.main.AppUpdateTest's).
 */
@RunWith(AppTestRunner.class)
public class DownloadServiceTest {

    private String mSeedVersion;

    @Before
    public void forgetFileProviderRoots() {
        FwSteps.forgetFileProviderRoots();
    }

    @After
    public void restoreSeedVersion() {
        // mSeedVersion is null unless checkForUpdate ran, so the config is restored only when it
        // was changed.
        if (mSeedVersion != null) {
            Backend.server().setConfig("appVersion", mSeedVersion);
        }
    }

    private static String read(File file) throws Exception {
        // The whole file is read and decoded as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void fileDownloadSavesTheFileAndNotifiesWhereItIs() throws Exception {
        FwSteps.serveBindings(FileDownloadService.class);
        Activity activity = FwSteps.host();
        // The callback adds the saved file here, and the test waits until the list is no longer
        // empty.
        List<File> finished = new ArrayList<>();
        FileDownloadManager manager = new FileDownloadManager.Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setFileName("resume-template.docx")
                .setDownloadUrl(Backend.server().url() + "/files/template/resume-template.docx")
                .setOnlyWifi()
                .setTargetPath(AppFileOperateHelper.getAppDownloadDirPath())
                .build();
        manager.download(new SimpleDownloadCallback() {
            @Override
            public void onFinish(File file) {
                finished.add(file);
            }
        });

        Backend.await(() -> !finished.isEmpty());
        File file = finished.get(0);
        // The saved path is the download directory plus the configured file name. The body names
        // the requested path, which ties the saved bytes to this URL.
        assertEquals(new File(AppFileOperateHelper.getAppDownloadDirPath(), "resume-template.docx"), file);
        assertEquals("stand-in file /files/template/resume-template.docx", read(file));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The first notification's text is 下载目录: followed by that same path, and it must carry a
        // content intent.
        assertEquals("下载目录:" + file.getPath(), shadowOf(done).getContentText().toString());
        assertNotNull(done.contentIntent);
    }

    private Dialog checkForUpdate(String md5) {
        // The current config is saved before it is overwritten, for the After hook.
        mSeedVersion = Backend.server().config("appVersion");
        // Version 2 with IsCompulsory false is offered to the user, not forced, and the Md5 is the
        // value the package is checked against.
        Backend.server().setConfig("appVersion", "{\"Version\":2,\"DownloadUrl\":\"{host}/files/app-release.apk\","
                + "\"Md5\":\"" + md5 + "\",\"Description\":\"修复已知问题\",\"IsCompulsory\":false}");
        FwSteps.serveBindings(DownloadService.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AppUpdateCompoent(activity).start(false);
        // start(false) runs the check, and the test waits until the update dialog is actually
        // showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPackageFailingItsChecksumIsDroppedAndOfferedAgain() {
        // The served package's hash does not equal this Md5, so the download fails the check.
        Dialog dialog = checkForUpdate("0123456789abcdef0123456789abcdef");
        View root = dialog.getWindow().getDecorView();

        Views.findText(root, "立即升级").performClick();
        Backend.await(() -> Views.findText(root, "下载失败，点击重试") != null);

        // After the failed check, no package file remains in the app's media directory.
        assertFalse(new File(AppUpdateCompoent.getAppMediaDirPath(), "app-release.apk").exists());
    }
}
