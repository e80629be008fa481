/*
 * Checks the Me tab of MainActivity: the account's name and count, replacing a default avatar, the
 * web pages two rows open, and logging out from settings. A default avatar is replaced either with
 * one of the built-in pictures or with a camera shot that is cropped and uploaded. Both avatar
 * tests start from meTabWithADefaultAvatar, which sets the picture on the backend and waits until
 * the app has taken it in, so the tab opens with its prompt to upload. Each upload is confirmed by
 * polling PersonalInfo.ashx until the new picture's path appears.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import bczp.activity.R;
import bczp.activity.ui.login.view.AccountAvatarDialog;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.main.MainViewModel;
import bczp.activity.ui.personal.photo.activity.AppCropPictureActivity;
import bczp.activity.ui.personal.setting.AppSettingActivity;
import bczp.activity.ui.personal.setting.AppSettingNoLoginActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.AppConfigHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void meTabShowsTheAccountAndItsCounts() {
        MainActivity main = PersonalSteps.meTab();
        TextView name = main.findViewById(R.id.tv_user_name);
        assertEquals("张明", name.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_interview_notice_num)).getText().toString());
    }

    @Test
    public void aDefaultAvatarAsksForAPictureAndTheChosenOneIsUploaded() {
        MainActivity main = meTabWithADefaultAvatar();

        // ll_action_upload in the prompt opens the choice of source, and 默认头像 picks from the
        // built-in set.
        PersonalSteps.clickInLatestDialog(R.id.ll_action_upload);
        Views.clickInLatestDialog("默认头像");
        AccountAvatarDialog avatars = (AccountAvatarDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = avatars.getWindow().getDecorView().findViewById(R.id.rv_list);
        // layoutDialog is called so the grid has laid-out children to click.
        PersonalSteps.layoutDialog(avatars);
        // Child index 2 is the third picture, and the backend is then expected to hold
        // avatar-default-defpic3.png for it.
        grid.getChildAt(2).performClick();

        Backend.await(() -> PersonalSteps.call("/Jw/PersonalInfo.ashx").contains("avatar-default-defpic3.png"));
    }

    @Test
    public void aPhotoTakenIsCroppedAndUploadedAsTheAvatar() throws IOException {
        // The camera permission is granted first so taking a photo does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = meTabWithADefaultAvatar();
        PersonalSteps.clickInLatestDialog(R.id.ll_action_upload);
        // What the new account's start asked to open is left aside.
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        // Both queues of started activities were drained just before, so the next start for a
        // result read below comes from this tap.
        Views.clickInLatestDialog("拍照");
        PersonalSteps.idle();

        // The camera app shoots into the file the picker named.
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is written where the app reads the shot: its external pictures directory under
        // the last path segment of the output Uri.
        File photo = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A blank 40 by 30 JPEG is enough for the crop screen to open.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // A plain start queued with the capture is popped so that follow below finds the crop
        // screen.
        shadowOf(main).getNextStartedActivity();
        // The result is delivered as if the camera returned RESULT_OK for the same intent.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        PersonalSteps.idle();

        AppCropPictureActivity crop = PersonalSteps.follow(main, AppCropPictureActivity.class);
        crop.findViewById(R.id.ll_action_crop).performClick();
        // The crop's result is passed back to main, which uploads it, and the avatar path then
        // contains /files/avatar/.
        PersonalSteps.returnResult(main, crop);
        Backend.await(() -> PersonalSteps.call("/Jw/PersonalInfo.ashx").contains("/files/avatar/"));
    }

    @Test
    public void vipAndTheResumeOptimisationPageOpenTheSitesPages() {
        MainActivity main = PersonalSteps.meTab();
        AppShareWebViewActivity vip = PersonalSteps.tap(main, R.id.ll_personalcenter_vip, AppShareWebViewActivity.class);
        // Each row opens the shared web view. Only the URL's path is checked, so the host is not
        // part of the test.
        assertTrue(loadedUrl(vip).contains("/adv/JwVip/Index3.aspx"));

        AppShareWebViewActivity better = PersonalSteps.tap(main, R.id.ll_resume_perfect, AppShareWebViewActivity.class);
        assertTrue(loadedUrl(better).contains("/activity/ResumeBetter/index.aspx"));
    }

    @Test
    public void logOutFromSettingsClearsTheAccount() {
        MainActivity main = PersonalSteps.meTab();
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);
        settings.findViewById(R.id.tv_exit).performClick();
        Views.clickInLatestDialog("确定");

        // Logging out clears the login state, and the stored Account value then reads as the empty
        // default.
        assertFalse(AppAccountHelper.isLogin());
        assertEquals("", AppConfigHelper.getValue("Account", ""));
        assertTrue(settings.isFinishing());
        // onTabRefresh is called directly so the tab redraws for the logged-out state before its
        // name is read.
        PersonalSteps.me(main).onTabRefresh();
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        // A row that needs an account now asks for a login instead of opening.
        main.findViewById(R.id.ll_collect).performClick();
        // The test polls until some activity start is queued, then checks that it is in the login
        // package.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        String next = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.startsWith("bczp.activity.ui.login."));
        // The gear now opens the settings without the account's rows.
        PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingNoLoginActivity.class);
    }

    /** A new account with one of the site's default pictures (named jw_man / jw_women), which the tab asks to replace. */
    private static MainActivity meTabWithADefaultAvatar() {
        return PersonalSteps.meTab(() -> {
            Login.asNewUser();
            // jw_women is set as the account's default picture directly on the backend.
            PersonalSteps.call("/Jw/UpLogo.ashx", "Action", "UpPic", "Defpic", "jw_women");
            // The app takes in the account's picture, as Main does when it starts.
            new MainViewModel().getAccountInfo();
            // The wait ends once the avatar the app keeps contains jw_women. String.valueOf turns
            // a null avatar into text so the check does not throw.
            Backend.await(() -> String.valueOf(AppAccountHelper.getIMSendUserAvatar()).contains("jw_women"));
        });
    }

    /**
     * Finds the page's WebView, waits until it has loaded some URL, and returns that URL.
     */
    private static String loadedUrl(AppShareWebViewActivity activity) {
        WebView web = PersonalSteps.find(activity.getWindow().getDecorView(), WebView.class);
        Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }
}
