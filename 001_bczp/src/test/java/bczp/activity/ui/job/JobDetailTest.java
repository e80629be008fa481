/*
 * Robolectric tests for the job detail screen, each opening a job by its number from the main
 * screen with SearchSteps.openJob. Most log in as the seed user, then act on the screen by
 * clicking text, views and dialog buttons. The next screen is reached with follow or
 * followForResult, and results are handed back with returnResult. Checks rely on text awaited on
 * screen, the latest toast, or whether any activity was started.
 */
package bczp.activity.ui.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.AppReportActivity;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.activity.MyJobCompetitionGuideActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.attention.activity.JobCollectGroupActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import testsupport.AppTestRunner;
import testsupport.Login;
import testsupport.SearchSteps;

/**
 * The shadowOf calls below only work inside the Robolectric environment this runner sets up.
 */
@RunWith(AppTestRunner.class)
public class JobDetailTest {

    @Test
    public void jobDetailShowsItsSections() {
        MainActivity main = SearchSteps.startMain();
        JobDetailActivity job = SearchSteps.openJob(main, "1001");
        // The detail loads asynchronously, so each section is checked by waiting for one of its
        // texts to appear.
        SearchSteps.awaitText(job, "Java开发工程师");
        SearchSteps.awaitText(job, "8000-12000元/月");
        SearchSteps.awaitText(job, "长春星河软件有限公司");
        SearchSteps.awaitText(job, "熟悉Java与Spring，有企业应用开发经验。");
        SearchSteps.awaitText(job, "刘先生");
        SearchSteps.awaitText(job, "走进星河软件");
        SearchSteps.awaitText(job, "请问试用期多久？");
        SearchSteps.awaitText(job, "人事专员");
    }

    @Test
    public void tappingTheCompanyBlockOpensTheCompanyPage() {
        MainActivity main = SearchSteps.startMain();
        JobDetailActivity job = SearchSteps.openJob(main, "1001");
        // Clicking the company's name opens the company page, whose description is then awaited.
        SearchSteps.click(job, "长春星河软件有限公司");
        EntDetailActivity ent = SearchSteps.follow(job, EntDetailActivity.class);
        SearchSteps.awaitText(ent, "专注于企业管理软件研发，为制造业和零售业客户提供信息化服务。");
    }

    @Test
    public void applyingOpensTheChatWithTheCompanyAndMarksTheJobApplied() {
        MainActivity main = SearchSteps.startMain();
        // Logging in after the main screen starts but before the job opens gives the job screen a
        // logged-in user.
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1009");

        SearchSteps.click(job, "投递简历");
        // Applying asks for confirmation first; only the dialog's confirm button sends the
        // application.
        SearchSteps.clickInDialog(R.id.tvConfirm);

        TIMChatActivity chat = SearchSteps.follow(job, TIMChatActivity.class);
        assertNotNull(chat);
        // Back on the job screen, the apply button's text turns to the applied text.
        SearchSteps.awaitText(job, "已投递");
    }

    @Test
    public void savingPutsTheJobInAFavouritesGroup() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1002");
        SearchSteps.awaitText(job, "Android开发工程师");

        job.findViewById(R.id.iv_job_detail_collect).performClick();
        // The groups screen is started for a result, which returnResult later passes back to the
        // job screen.
        JobCollectGroupActivity groups = SearchSteps.followForResult(job, JobCollectGroupActivity.class);
        // The default group's label ends with an asterisk; the click goes to the row view with the
        // given id that holds that text.
        SearchSteps.clickInRow(groups, "默认收藏夹*", R.id.ll_job_collect_group_item);
        SearchSteps.returnResult(job, groups);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportingTheCompanyListsItUnderMyReports() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1005");
        SearchSteps.awaitText(job, "超市销售代表");

        job.findViewById(R.id.iv_job_detail_report).performClick();
        // The report reason is chosen in a dialog before the report form opens.
        SearchSteps.clickInDialog("诈骗");
        AppReportActivity report = SearchSteps.follow(job, AppReportActivity.class);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("收取培训费后不予录用");
        report.findViewById(R.id.iv_right_title).performClick();

        // The success dialog must be dismissed; the report screen then opens the list of the
        // user's reports.
        SearchSteps.awaitDialog("举报成功").dismiss();
        AppReportListActivity mine = SearchSteps.follow(report, AppReportListActivity.class);
        SearchSteps.awaitText(mine, "举报企业:长春万家超市连锁有限公司");
    }

    @Test
    public void sharingAsksForWeChatFirst() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1003");
        SearchSteps.awaitText(job, "测试工程师");

        job.findViewById(R.id.iv_job_detail_share).performClick();
        SearchSteps.clickInDialog("微信");
        // WeChat is not installed under Robolectric, so sharing stops with a toast; peek checks
        // that nothing was started without consuming the queue.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(job).peekNextStartedActivity() == null);
    }

    @Test
    public void competitivenessAnalysisIsOfferedButStaysUnpaid() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1001");
        SearchSteps.awaitText(job, "Java开发工程师");

        job.findViewById(R.id.cl_job_competition).performClick();
        MyJobCompetitionGuideActivity guide = SearchSteps.followForResult(job, MyJobCompetitionGuideActivity.class);
        SearchSteps.awaitText(guide, "竞争力分析 x 0次");
        // A price row is picked, then the dialog's bottom button starts payment.
        SearchSteps.clickRow(guide, "￥6.9");
        SearchSteps.clickInDialog(R.id.ll_bottom_button);
        // Idling a second gives any payment step time to start a screen or change the count;
        // neither happens, so the count stays at zero.
        SearchSteps.idleFor(1000);
        assertNull(shadowOf(guide).peekNextStartedActivity());
        SearchSteps.awaitText(guide, "竞争力分析 x 0次");
    }
}
