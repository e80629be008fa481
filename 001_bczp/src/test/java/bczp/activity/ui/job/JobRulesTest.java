/*
 * Robolectric tests for applying to jobs and saving them to favourites groups. The apply tests go
 * through the job screen as a guest and through JobDetailViewModel directly as the seed user,
 * watching its apply LiveData and the latest toast. The favourites test adds groups through the
 * group screen's dialog with addGroup, saves a job to one, reopens the job and removes it again,
 * reading the collect icon's drawable resource each time.
 */
package bczp.activity.ui.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.attention.activity.JobCollectGroupActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.SearchSteps;

/** Who may apply for a job and how often, and the favourites groups a job is saved to. */
@RunWith(AppTestRunner.class)
public class JobRulesTest {

    /** The seed user's main resume. */
    static final String RES_SN = "3001";

    @Test
    public void applyingAsksAGuestToLogInFirst() {
        // The main screen starts before logout, so the job screen opens with no user.
        MainActivity main = SearchSteps.startMain();
        Login.logout();
        JobDetailActivity job = SearchSteps.openJob(main, "1006");
        SearchSteps.click(job, "投递简历");
        Intent next = shadowOf(job).getNextStartedActivity();
        // Any class whose name contains "Login" passes; the class name is the failure message.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void aJobIsAppliedForOnceAndToTheTopOnlyWhileCountsLast() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        // The view model is used without a screen; observeForever records every value it emits, in
        // order.
        JobDetailViewModel vm = new JobDetailViewModel();
        List<String> applied = new ArrayList<>();
        vm.getApplyJobStateLiveData().observeForever(applied::add);

        // No apply-to-top counts are left: the application goes in as a plain one.
        vm.applyJob(RES_SN, "1011", true);
        // One application gives one emitted value, the resume number it was sent with.
        Backend.await(() -> applied.size() == 1);
        assertEquals(RES_SN, applied.get(0));

        // A second application for the same job emits nothing new; the server's refusal shows only
        // as a toast.
        vm.applyJob(RES_SN, "1011");
        Backend.await(() -> "您已投递过该职位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, applied.size());

        JobDetailActivity job = SearchSteps.openJob(main, "1011");
        SearchSteps.awaitText(job, "已投递");
        // The applied button itself only shows a toast explaining the ten-day limit on repeat
        // applications.
        SearchSteps.click(job, "已投递");
        assertEquals("十天内不能重复投递同一岗位，\n和TA聊聊可以增加成功率哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJobGoesIntoANewGroupOnceItsNameIsFreeAndCanBeTakenOutAgain() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1012");
        SearchSteps.awaitText(job, "前端开发工程师");
        ImageView collect = job.findViewById(R.id.iv_job_detail_collect);
        collect.performClick();
        JobCollectGroupActivity groups = SearchSteps.followForResult(job, JobCollectGroupActivity.class);
        SearchSteps.awaitText(groups, "默认收藏夹*");

        // A new group appears with an asterisk after its name; adding the same name again gives a
        // toast and leaves the dialog open, so it is dismissed by hand.
        addGroup(groups, "前端岗位");
        SearchSteps.awaitText(groups, "前端岗位*");
        addGroup(groups, "前端岗位");
        assertEquals("已存在该分类", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        SearchSteps.clickInRow(groups, "前端岗位*", R.id.ll_job_collect_group_item);
        SearchSteps.returnResult(job, groups);
        // The collect icon must now be built from the collected drawable.
        assertEquals(R.drawable.ic_job_detail_collected, shadowOf(collect.getDrawable()).getCreatedFromResId());

        JobDetailActivity again = SearchSteps.openJob(main, "1012");
        ImageView saved = again.findViewById(R.id.iv_job_detail_collect);
        // Reopening the job shows the saved state once the icon is visible and set to the
        // collected drawable; clicking it removes the job, turning the icon back.
        Backend.await(() -> saved.getVisibility() == android.view.View.VISIBLE
                && shadowOf(saved.getDrawable()).getCreatedFromResId() == R.drawable.ic_job_detail_collected);
        saved.performClick();
        Backend.await(() -> shadowOf(saved.getDrawable()).getCreatedFromResId() == R.drawable.ic_job_detail_collect);
    }

    /** Adds a favourites group through the group screen's add dialog. */
    static void addGroup(JobCollectGroupActivity groups, String name) {
        // Opens the add dialog, writes the name into every text field among its touchable views,
        // then confirms; a dialog with no text field would be confirmed empty.
        groups.findViewById(R.id.ll_add_job_collect).performClick();
        ArrayList<android.view.View> touchables = new ArrayList<>();
        SearchSteps.awaitDialog("添加分类").getWindow().getDecorView().addTouchables(touchables);
        for (android.view.View v : touchables) {
            if (v instanceof android.widget.EditText) {
                ((android.widget.EditText) v).setText(name);
            }
        }
        SearchSteps.clickInDialog("确定");
    }
}
