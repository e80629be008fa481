/*
 * Exercises the favourites area in three tests. One saves a job through the folder picker and then
 * unsaves it. One follows a company through the backend and unfollows it on screen, and one opens
 * the followed companies' new jobs from a push. What other screens would do (the job page's save,
 * the company page's follow) is done by starting that activity directly or by calling its
 * endpoint. Unsave and unfollow each pass through a confirmation dialog.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.attention.activity.AttentionActivity;
import bczp.activity.ui.personal.attention.activity.JobCollectGroupActivity;
import bczp.activity.ui.personal.attention.activity.MyAttentionEntActivity;
import bczp.activity.ui.personal.attention.activity.MyAttentionEntJobActivity;
import bczp.activity.ui.tim.thirdpush.UMPushCustom;
import bczp.activity.utils.XgJumpHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class AttentionTest {

    @Test
    public void aSavedJobIsListedUnderFavouritesAndCanBeUnsaved() {
        // A new account, so the default folder starts with zero entries, which the awaited 默认收藏夹 ·
        // 0 text relies on.
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        // The job's detail page saves a job by opening the folder list for it.
        Intent save = new Intent(main, JobCollectGroupActivity.class).putExtra(JobCollectGroupActivity.ARGUMENT_JOB_ID, "1003");
        JobCollectGroupActivity folders = Robolectric.buildActivity(JobCollectGroupActivity.class, save).setup().get();
        View folder = PersonalSteps.awaitText(folders, "默认收藏夹 · 0");
        // Tapping the folder saves job 1003 into it and closes the picker; the favourites are
        // opened only after it finishes.
        PersonalSteps.row(folder).findViewById(R.id.ll_job_collect_group_item).performClick();
        Backend.await(folders::isFinishing);

        AttentionActivity saved = PersonalSteps.tap(main, R.id.ll_collect, AttentionActivity.class);
        View job = PersonalSteps.awaitText(saved, "测试工程师");
        PersonalSteps.row(job).findViewById(R.id.tv_cancel_job_collect).performClick();
        Views.clickInLatestDialog("确定");
        // Passes once the job's text has left the list, not merely once the dialog closes.
        PersonalSteps.awaitGone(saved, "测试工程师");
    }

    @Test
    public void aFollowedCompanyIsListedAndCanBeUnfollowed() {
        MainActivity main = PersonalSteps.meTab();
        // As the company page's follow button does.
        PersonalSteps.call("/Jw/SubscribeEnt.ashx", "Action", "attention", "EntSn", "104");

        AttentionActivity attention = PersonalSteps.tap(main, R.id.ll_collect, AttentionActivity.class);
        // Page 1 is where the title-bar button opens the list of followed companies.
        PersonalSteps.page(attention, 1);
        MyAttentionEntActivity companies = PersonalSteps.tap(attention, R.id.tv_right_title, MyAttentionEntActivity.class);
        View company = PersonalSteps.awaitText(companies, "北京捷达物流有限公司");
        View unfollow = PersonalSteps.row(company).findViewById(R.id.tv_attention_ent_attended);
        // A followed company shows its attended button, which unfollows when tapped.
        assertTrue(unfollow.isShown());
        unfollow.performClick();
        Views.clickInLatestDialog("确定");
        // Lays out again on each check so visibility reflects the latest state; the follow button
        // showing means the unfollow took effect.
        Backend.await(() -> {
            PersonalSteps.layout(companies);
            return PersonalSteps.row(company).findViewById(R.id.tv_attention_ent_attend).isShown();
        });
    }

    @Test
    public void theNewJobsPushOfFollowedCompaniesOpensTheirJobs() {
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        PersonalSteps.call("/Jw/SubscribeEnt.ashx", "Action", "attention", "EntSn", "103");
        UMPushCustom push = new UMPushCustom();
        // The push, with action 122, is dispatched straight through XgJumpHelper; idling lets the
        // started activity be recorded so follow can pick it up.
        push.setAction("122");
        XgJumpHelper.jumpToActivity(main, push, true);
        PersonalSteps.idle();
        MyAttentionEntJobActivity jobs = PersonalSteps.follow(main, MyAttentionEntJobActivity.class);
        // Both jobs are expected after following EntSn 103 just above.
        PersonalSteps.awaitText(jobs, "厨师");
        PersonalSteps.awaitText(jobs, "餐厅服务员");
    }
}
