/*
 * Runs SelectIntentJobActivity from a host fragment over the loaded code tables. It has an
 * industry list, a right-hand drawer with professions and jobs, and a keyword search. settle runs
 * after opening and after each action that moves the drawer, because checks on the drawer's state
 * only hold once its slide has run. assertPicked requires the picker to have finished with
 * RESULT_OK and with the job's uid and name as extras. mPicker is set by open, so every test calls
 * open first.
 */
package cn.cytaria.framework.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import testsupport.AppTestRunner;
import testsupport.FwSteps;
import testsupport.Views;

/**
 * The intended-job picker (SelectIntentJobActivity): industries, then professions and jobs in a
 * drawer, or a search over job names; the job goes back to the caller.
 */
@RunWith(AppTestRunner.class)
public class SelectIntentJobTest {

    private SelectIntentJobActivity mPicker;

    @Before
    public void loadCodeTables() {
        FwSteps.loadCodeTables();
    }

    private void open(String jobType) {
        Fragment caller = FwSteps.hostFragment();
        SelectIntentJobActivity.show(caller, 9, jobType);
        mPicker = FwSteps.startAsked(caller.requireActivity(), SelectIntentJobActivity.class);
        settle();
    }

    /**
     * Lets a second pass, with the drawer's slide: Robolectric draws no frames, so the drawer is
     * asked to compute its scroll as a frame would.
     */
    private void settle() {
        DrawerLayout drawer = mPicker.findViewById(R.id.drawer_layout);
        // Twenty steps of 50 ms advance 1000 ms of looper time in all. Each computeScroll moves
        // the drawer's slide one step further.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private RecyclerView list(int id) {
        return mPicker.findViewById(id);
    }

    private void assertPicked(String uid, String name) {
        assertTrue(mPicker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mPicker).getResultCode());
        Intent result = shadowOf(mPicker).getResultIntent();
        assertEquals(uid, result.getStringExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE));
        assertEquals(name, result.getStringExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME));
    }

    @Test
    public void picksIndustryThenJobAndReturnsIt() {
        open("");

        // Choosing an industry opens the right drawer on its professions and jobs. The Android
        // job's uid is 20102.
        FwSteps.clickRow(list(R.id.rv_industry), "技术/IT");
        settle();
        assertTrue(((DrawerLayout) mPicker.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        FwSteps.clickRow(list(R.id.rv_job), "Android开发工程师");

        assertPicked("20102", "Android开发工程师");
    }

    @Test
    public void searchFindsJobsByNameWithTheirProfession() {
        open("");

        ((EditText) mPicker.findViewById(R.id.edit_search_keyword)).setText("前端");
        settle();
        RecyclerView results = list(R.id.rv_search);
        // Each search row joins the profession and the job name with a hyphen. Picking one returns
        // only the job's uid and name.
        FwSteps.awaitRow(results, "软件开发-前端开发工程师");
        FwSteps.clickRow(results, "前端开发工程师");

        assertPicked("20103", "前端开发工程师");
    }

    @Test
    public void reopensOnThePickedJobAndBackClosesTheDrawerFirst() {
        // Reopened with uid 20102, the picker opens the drawer on that job and shows it in the
        // app's primary colour.
        open("20102");
        DrawerLayout drawer = mPicker.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        FwSteps.awaitRow(list(R.id.rv_job), "Android开发工程师");
        assertEquals(ContextCompat.getColor(mPicker, R.color.app_primary_color),
                Views.findText(list(R.id.rv_job), "Android开发工程师").getCurrentTextColor());

        // The first back press only closes the open drawer and leaves the picker running. The
        // second one finishes it.
        mPicker.findViewById(R.id.iv_activity_left_back).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertFalse(mPicker.isFinishing());
        mPicker.findViewById(R.id.iv_activity_left_back).performClick();
        assertTrue(mPicker.isFinishing());
    }

    @Test
    public void aJobNoLongerListedOpensOnTheFirstIndustry() {
        // A uid the tables do not list leaves the drawer closed and the first industry showing.
        open("10301");

        assertFalse(((DrawerLayout) mPicker.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        FwSteps.awaitRow(list(R.id.rv_industry), "销售/客服");
    }
}
