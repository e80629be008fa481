/*
 * Checks the applications list under the 我的 tab for the default signed-in account. One test pages
 * to page 3 and rates an interview with a choice and a comment. It then confirms through a direct
 * call to JobApply.ashx that the State 4 list now reports HasRate true. The other recreates the
 * activity, as a rotation would, and checks that 管理 still puts the list into selection mode.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.applyJob.activity.ApplyRecordActivity;
import bczp.activity.ui.personal.interview.activity.EvaluateInterviewPostActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class ApplyRecordTest {

    @Test
    public void myApplicationsShowTheInterviewWhichCanBeRated() {
        MainActivity main = PersonalSteps.meTab();
        ApplyRecordActivity applied = PersonalSteps.tap(main, R.id.ll_apply_record, ApplyRecordActivity.class);
        // Waiting for the first list to load comes before paging to 3.
        PersonalSteps.awaitText(applied, "Android开发工程师");

        PersonalSteps.page(applied, 3);
        View job = PersonalSteps.awaitText(applied, "Android开发工程师");
        // The rate screen opens from the comment button in the row that holds the job title.
        EvaluateInterviewPostActivity rate = PersonalSteps.tap(applied,
                PersonalSteps.row(job).findViewById(R.id.tv_ent_comment), EvaluateInterviewPostActivity.class);
        PersonalSteps.row(PersonalSteps.awaitText(rate, "感觉不错")).performClick();
        PersonalSteps.layout(rate);
        ((EditText) rate.findViewById(R.id.edit_evaluate_interview_content)).setText("面试官很专业，流程清楚，问题都和岗位相关。");
        rate.findViewById(R.id.tv_right_title).performClick();
        // The screen finishes after a successful submit, which is what the wait detects.
        Backend.await(rate::isFinishing);

        // Checked on the server's own list, not on screen: the State 4 list must now carry HasRate
        // true.
        assertTrue(PersonalSteps.call("/Jw/JobApply.ashx", "Action", "GetList", "State", "4").contains("\"HasRate\":true"));
    }

    /** Rebuilt by the system (as on a rotation), the screen still switches its pages to selection on 管理. */
    @Test
    public void manageStillSelectsAfterTheScreenIsRebuilt() {
        PersonalSteps.meTab();
        ActivityController<ApplyRecordActivity> screen = Robolectric.buildActivity(ApplyRecordActivity.class).setup();
        PersonalSteps.awaitText(screen.get(), "Android开发工程师");
        // recreate destroys and rebuilds the activity from its saved state, as a configuration
        // change does; screen.get() then returns the new instance.
        screen.recreate();
        ApplyRecordActivity applied = screen.get();
        PersonalSteps.awaitText(applied, "Android开发工程师");

        applied.findViewById(R.id.tv_right_title).performClick();
        PersonalSteps.layout(applied);
        // 全选（0） is the select-all control with nothing chosen; it must actually be shown, not
        // merely present.
        assertTrue(PersonalSteps.awaitText(applied, "全选（0）").isShown());
    }
}
