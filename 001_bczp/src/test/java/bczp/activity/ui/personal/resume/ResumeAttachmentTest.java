/*
 * The static helpers upload, list, more and delete are shared steps built on ResumeFlow. Each test
 * opens the list and, where it uploads, acts on the new file and deletes it at the end. Names
 * carry part of System.nanoTime so each upload can be told apart from earlier ones. Uploading from
 * a computer is checked only as far as its page starting the code scanner.
 */
package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bczp.activity.R;
import bczp.activity.ui.home.qrcode.CaptureActivity;
import bczp.activity.ui.personal.resume.activity.PickFullResumeActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAttachAnalyseResultActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAttachPreviewActivity;
import bczp.activity.ui.personal.resume.activity.ResumeFileListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadPCActivity;
import testsupport.AppTestRunner;

/**
 * 我的 › 我的简历: attachment resumes uploaded from the phone, listed, renamed, deleted, and read
 * into the online resume.
 */
@RunWith(AppTestRunner.class)
public class ResumeAttachmentTest {

    /** Uploads a file from the phone through the list's upload screen; returns its name as listed. */
    static String upload(ResumeFileListActivity list) throws IOException {
        ResumeUploadActivity upload = ResumeFlow.click(list, R.id.ll_action_upload, ResumeUploadActivity.class);
        // Storage permissions are granted before the phone upload is tapped so the file choice
        // does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.ll_upload_phone).performClick();
        // nanoTime modulo 100000 gives a suffix of at most five digits, for example 简历12345, so
        // names stay short yet differ between runs.
        String name = "简历" + System.nanoTime() % 100000;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds 4096 zero bytes under a .pdf name in the cache directory.
            out.write(new byte[4096]);
        }
        // The file's Uri is handed to the upload screen as the result data of the file choice.
        ResumeFlow.picked(upload, null, new Intent().setData(Uri.fromFile(file)));
        // The success toast is awaited before leaving, so the list can show the uploaded file.
        testsupport.Backend.await(() -> "附件简历上传成功".equals(ResumeFlow.toast()));
        upload.findViewById(R.id.iv_activity_left_back).performClick();
        // Back returns the upload screen's result to the list, which then shows the new name.
        ResumeFlow.awaitResult(list, upload);
        ResumeFlow.awaitText(list, name);
        return name;
    }

    static ResumeFileListActivity list() {
        // Each call opens a new list from the Me tab, and idle lets pending work run so its rows
        // can load.
        ResumeFileListActivity list = ResumeFlow.fromMe(R.id.ll_resume_file, ResumeFileListActivity.class);
        ResumeFlow.idle();
        return list;
    }

    /** Taps the 更多 button of the row showing the text. */
    static void more(Activity list, String text) {
        ResumeFlow.clickInRow(list, text, R.id.iv_more);
    }

    @Test
    public void fileUploadedFromThePhoneShowsInTheList() throws IOException {
        ResumeFileListActivity list = list();
        String name = upload(list);
        // The upload is deleted so the test leaves no attachment behind.
        delete(name);
    }

    /** Deletes the attachment showing the name; the list, opened again, no longer holds it. */
    static void delete(String name) {
        // delete opens its own list, so it works whatever screen the caller left open.
        ResumeFileListActivity list = list();
        more(list, name);
        // Both the menu's 删除 and the confirmation's 确定 are needed, and answered is called before
        // the list is opened again.
        ResumeFlow.confirm("删除");
        ResumeFlow.confirm("确定");
        ResumeFlow.answered();
        list = list();
        // Waiting for 上传附件简历 first makes sure the reopened list has drawn, so a list that has not
        // loaded cannot pass the check that the name is gone.
        ResumeFlow.awaitText(list, "上传附件简历");
        ResumeFlow.awaitGone(list, name);
    }

    @Test
    public void attachmentRenamedThenDeleted() throws IOException {
        ResumeFileListActivity list = list();
        String name = upload(list);
        more(list, name);
        ResumeFlow.confirm("重命名");
        // 改 is appended to the uploaded name, so the renamed entry differs from the old one.
        String renamed = name + "改";
        ResumeFlow.typeInDialog(renamed);
        ResumeFlow.confirm("确定");
        ResumeFlow.answered();
        // A new list is opened to read the name as the backend now holds it.
        ResumeFlow.awaitText(list(), renamed);
        delete(renamed);
    }

    /** Uploading from a computer: the page names the site to open, and scans the code it shows. */
    @Test
    public void uploadFromAComputerNamesTheSiteAndScansItsCode() {
        ResumeUploadActivity upload = ResumeFlow.click(list(), R.id.ll_action_upload, ResumeUploadActivity.class);
        ResumeUploadPCActivity pc = ResumeFlow.click(upload, R.id.ll_upload_pc, ResumeUploadPCActivity.class);
        ResumeFlow.awaitText(pc, "m.jobsite.example");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pc.findViewById(R.id.tv_scan).performClick();
        // The test waits until a start is queued, then checks that it is CaptureActivity.
        testsupport.Backend.await(() -> shadowOf(pc).peekNextStartedActivity() != null);
        assertEquals(CaptureActivity.class.getName(), shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
    }

    /** The file is read, the online resume to fill is picked, and its first part shows to confirm. */
    @Test
    public void attachmentReadIntoTheOnlineResume() throws IOException {
        ResumeFileListActivity list = list();
        String name = upload(list);
        ResumeFlow.tap(list, name);
        ResumeAttachPreviewActivity preview = ResumeFlow.next(list, ResumeAttachPreviewActivity.class);
        // tvAnalyse starts the reading, which first asks which online resume to fill.
        preview.findViewById(R.id.tvAnalyse).performClick();
        // nextAwaited waits for the pick screen to be started before returning it.
        android.app.Activity pick = ResumeFlow.nextAwaited(preview, PickFullResumeActivity.class);
        ResumeFlow.tap(pick, "全职");
        pick.findViewById(R.id.tv_right_title).performClick();
        // 全职 is chosen and confirmed, and the pick's result goes back to the preview, which then
        // opens the result screen.
        ResumeFlow.awaitResult(preview, pick);
        ResumeAttachAnalyseResultActivity result = ResumeFlow.next(preview, ResumeAttachAnalyseResultActivity.class);
        // 吉林大学 is the text the result screen shows for the file that was read.
        ResumeFlow.awaitText(result, "吉林大学");
        delete(name);
    }
}
