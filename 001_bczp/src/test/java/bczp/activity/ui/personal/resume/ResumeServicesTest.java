/*
 * Goes from the Me tab to the resume preview and to each paid service, and checks what a user
 * sees. Every paid flow ends in ResumeFlow.payInSheet and then checks that nothing was granted: no
 * screen opens, the guide still shows, or the remaining days and counts stay as they were. Free
 * flows are followed to their end: a downloaded template opened for viewing, a template mailed, a
 * refresh written to the records. One test edits the user's record on the backend directly to give
 * it top applications.
 */
package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeApplyTopActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverGuideActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeRefreshRecordActivity;
import bczp.activity.ui.personal.resume.activity.ResumeTemplateActivity;
import bczp.activity.ui.personal.resume.activity.ResumeTemplatePreviewActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeRefreshHandFragment;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1ExportActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MallActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1PreviewActivity;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.widget.download.service.FileDownloadService;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.FwSteps;

/**
 * The resume's preview and its services: templates, the template mall, auto-deliver, refresh and
 * top placement. What is sold stays unpaid: the payment stand-ins answer so.
 */
@RunWith(AppTestRunner.class)
public class ResumeServicesTest {

    @Test
    public void previewShowsTheResumeAsCompaniesSeeIt() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        // The hub's right-title button opens the preview, which shows the work history a company
        // would see.
        ResumeDetailActivity detail = ResumeFlow.click(edit, R.id.tv_right_title, ResumeDetailActivity.class);
        ResumeFlow.awaitText(detail, "长春某科技公司");
    }

    @Test
    public void templatePreviewedWithTheResumeAndTheFreeOneDownloads() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        ResumeTemplateActivity templates = ResumeFlow.click(edit, R.id.ll_action_resume_templete, ResumeTemplateActivity.class);
        // The template list comes from the backend, so its answer is awaited before the preview
        // button is used.
        ResumeFlow.answered();
        templates.findViewById(R.id.tv_preview).performClick();
        ResumeFlow.tapInDialog("软件开发求职简历");
        ResumeFlow.confirmDialog(R.id.tv_confirm);
        // Choosing the resume in the dialog and confirming starts the preview of the template
        // filled with it.
        ResumeTemplatePreviewActivity preview = ResumeFlow.next(templates, ResumeTemplatePreviewActivity.class);

        // Storage permissions are granted before download is tapped, so the permission step does
        // not stop the download flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Binds to the download service are served in the test, so the download can start and
        // finish.
        FwSteps.serveBindings(FileDownloadService.class);
        templates.findViewById(R.id.tv_download).performClick();
        ResumeFlow.tapInDialog("软件开发求职简历");
        ResumeFlow.confirmDialog(R.id.tv_confirm);
        Backend.await(() -> shadowOf(templates).peekNextStartedActivity() != null);
        // The download is done when an ACTION_VIEW intent is started to open the file.
        assertEquals(Intent.ACTION_VIEW, shadowOf(templates).getNextStartedActivity().getAction());
    }

    /** A free template of the mall goes to the user's mail; a paid one is offered and stays unpaid. */
    @Test
    public void templateMallExportsAFreeTemplateByMailAndThePaidOneStaysUnpaid() {
        ResumeTemplate1MallActivity mall = ResumeFlow.fromMe(R.id.ll_resume_download, ResumeTemplate1MallActivity.class);
        ResumeFlow.tap(mall, "简约蓝");
        ResumeTemplate1PreviewActivity free = ResumeFlow.nextAwaited(mall, ResumeTemplate1PreviewActivity.class);
        ResumeFlow.awaitText(free, "简约蓝");
        free.findViewById(R.id.tvAction).performClick();
        ResumeFlow.confirmDialog(R.id.ll_action_email);
        // The free template's action asks how to export in two dialogs: mail is chosen, then
        // export.
        ResumeFlow.confirmDialog(R.id.ll_action_export);
        ResumeTemplate1ExportActivity export = ResumeFlow.next(free, ResumeTemplate1ExportActivity.class);
        ResumeFlow.awaitText(export, "软件开发求职简历");
        ((EditText) export.findViewById(R.id.etEmail)).setText("zhangming@example.com");
        export.findViewById(R.id.tvAction).performClick();
        // The mail is sent through the backend, so its success toast is polled.
        Backend.await(() -> "发送成功，请留意查收邮件".equals(ResumeFlow.toast()));

        // The same mall screen is used again, as the free template's screens did not close it.
        ResumeFlow.tap(mall, "商务灰");
        ResumeTemplate1PreviewActivity paid = ResumeFlow.nextAwaited(mall, ResumeTemplate1PreviewActivity.class);
        ResumeFlow.awaitText(paid, "商务灰");
        paid.findViewById(R.id.tvAction).performClick();
        ResumeFlow.payInSheet();
        // After the payment sheet no screen is started from the paid preview: the export does not
        // open.
        assertNull(shadowOf(paid).peekNextStartedActivity());
    }

    @Test
    public void autoDeliverIsOfferedAndStaysUnpaid() {
        ResumeAutoDeliverGuideActivity guide = ResumeFlow.fromMe(R.id.ll_resume_auto, ResumeAutoDeliverGuideActivity.class);
        guide.findViewById(R.id.ll_bottom_button).performClick();
        ResumeFlow.payInSheet();
        // The guide opens again from Me, so auto-deliver was not switched on by the unpaid sheet.
        ResumeFlow.fromMe(R.id.ll_resume_auto, ResumeAutoDeliverGuideActivity.class);
    }

    /** Refreshed by hand the resume shows in the records; the automatic refresh is offered and stays unpaid. */
    @Test
    public void refreshByHandShowsInTheRecordsAndAutoRefreshStaysUnpaid() {
        ResumeAutoRefreshActivity refresh = ResumeFlow.fromMe(R.id.ll_resume_refresh, ResumeAutoRefreshActivity.class);
        ResumeFlow.answered();
        refresh.findViewById(R.id.ll_action_pay).performClick();
        ResumeFlow.payInSheet();
        // The guide to automatic refresh still shows, which means it was not bought.
        assertTrue(refresh.findViewById(R.id.ll_auto_refresh_guide).isShown());
        refresh.findViewById(R.id.tv_refresh_immediate).performClick();
        ResumeFlow.answered();
        ResumeRefreshRecordActivity records = ResumeFlow.click(refresh, R.id.tv_right_title, ResumeRefreshRecordActivity.class);
        // The refresh by hand is written to the records, which list the resume by its name.
        ResumeFlow.awaitText(records, "软件开发求职简历");
    }

    /** The manual refresh form opened through its own show() comes up as the refresh screen's manual tab. */
    @Test
    public void manualRefreshOpensOnTheRefreshScreen() {
        ResumeFlow.asOwnUser();
        Activity main = ResumeFlow.meLoggedIn().getActivity();
        ResumeRefreshHandFragment.show(main);
        ResumeRefreshActivity refresh = ResumeFlow.next(main, ResumeRefreshActivity.class);
        ResumeFlow.answered();
        // The message lists every text on the window, so a failure shows what the screen held
        // instead of the manual tab.
        assertTrue(ResumeFlow.texts(refresh.getWindow().getDecorView()),
                refresh.findViewById(R.id.ll_action_refresh_resume).isShown());
    }

    @Test
    public void searchTopAndApplyTopAreOfferedAndStayUnpaid() {
        ResumeSearchToTopActivity top = ResumeFlow.fromMe(R.id.ll_resume_top, ResumeSearchToTopActivity.class);
        ResumeFlow.awaitText(top, "置顶7.0天");
        top.findViewById(R.id.ll_action_pay).performClick();
        ResumeFlow.payInSheet();
        // Opened again, the top screen still has 0 days left, the 7.0-day package not having been
        // bought.
        ResumeFlow.awaitText(ResumeFlow.fromMe(R.id.ll_resume_top, ResumeSearchToTopActivity.class), "剩余 0 天");

        JobUtilsActivity tools = ResumeFlow.fromMe(R.id.ll_tools_more, JobUtilsActivity.class);
        // The user has two top applications left, as the site's administrators would give them.
        ResumeFlow.answered();
        String sn = AppAccountHelper.getAccount().getJwSn();
        String user = Backend.server().record("users", sn);
        Backend.server().removeRecord("users", sn);
        // The first brace is replaced, so the field comes first in the record: {"a":1} becomes
        // {"ApplyTopCount":2,"a":1}; the record is removed before the edited one is added, leaving
        // one record under the key.
        Backend.server().addRecord("users", user.replaceFirst("\\{", "{\"ApplyTopCount\":2,"));
        ResumeApplyTopActivity apply = ResumeFlow.click(tools, R.id.ll_resume_apply_priority, ResumeApplyTopActivity.class);
        ResumeFlow.awaitText(apply, "置顶投递5次");
        // The screen reads the count from the edited record, so it shows the two applications
        // given above beside the five-application package.
        ResumeFlow.awaitText(apply, "投递特权剩余 2 次");
        apply.findViewById(R.id.ll_action_pay).performClick();
        ResumeFlow.payInSheet();
        apply = ResumeFlow.click(tools, R.id.ll_resume_apply_priority, ResumeApplyTopActivity.class);
        // Reopened after the payment sheet, the count is still two, so the package was not bought.
        ResumeFlow.awaitText(apply, "投递特权剩余 2 次");
    }
}
