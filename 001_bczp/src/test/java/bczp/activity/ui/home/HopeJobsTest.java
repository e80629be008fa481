/*
 * Exercises the seed user's hope jobs from the home tab. It adds a third one with a job category
 * and a salary, refuses an edit that would copy another, and deletes one. openHopeJobList logs in,
 * clears stored hope jobs, starts the app and waits for the home pager's three tabs before opening
 * the list. It keeps the pager in a field, so each test can later wait for the tab count to follow
 * the list's changes. pickJob drives the intent-job picker from an editor screen by searching a
 * name, then returns the picker's result to that editor.
 */
package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.home.home.fragment.HomeJobTabFragment;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchHopeJobAddActivity;
import bczp.activity.ui.search.activity.SearchHopeJobListActivity;
import bczp.activity.ui.search.activity.SearchHopeJobModifyActivity;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import cn.cytaria.framework.widget.picker.WheelRecyclerView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class HopeJobsTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    /** Picks the hope job's category in the intent picker, by searching its name. */
    static void pickJob(android.app.Activity editor, String name) {
        // The add and modify screens both have this category row, so pickJob serves either.
        editor.findViewById(R.id.ll_user_job_category).performClick();
        Intent openPicker = shadowOf(editor).getNextStartedActivity();
        SelectIntentJobActivity picker = HomeSteps.start(SelectIntentJobActivity.class, openPicker);
        ((EditText) picker.findViewById(R.id.edit_search_keyword)).setText(name);
        // Advances the main looper 600 ms so the typed search has produced results before they are
        // laid out and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeSteps.layout(picker);
        HomeSteps.click(picker.findViewById(R.id.rv_search), name);
        // The result goes back to the editor with the Intent that opened the picker, so the editor
        // takes it as the answer to its own request.
        HomeSteps.returnResult(editor, picker, openPicker);
    }

    /** The home tab's hope-job pager, as the list opened from it last found it. */
    private ViewPager pager;

    /** Opens the seed user's hope-job list from the home tab, whose pager shows 最新 and the resume's two hope jobs. */
    private SearchHopeJobListActivity openHopeJobList() {
        Login.asSeedUser();
        // Clears the stored hope jobs so the tabs start from the resume's two, whatever earlier
        // tests left in the device store.
        HomeSteps.forgetHopeJobs();
        MainActivity main = HomeSteps.startMain();
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        pager = home.getView().findViewById(R.id.viewpager);
        // The list is opened only after the pager has loaded, so every tab count awaited later
        // starts from 3.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        home.getView().findViewById(R.id.ll_action_modify_hope_job_tags).performClick();
        Intent openList = shadowOf(main).getNextStartedActivity();
        return HomeSteps.start(SearchHopeJobListActivity.class, openList);
    }

    @Test
    public void addingAThirdHopeJobAddsItsTabWithItsSalaryAndStopsFurtherAdding() {
        SearchHopeJobListActivity list = openHopeJobList();
        TextView count = list.findViewById(R.id.tv_hope_job_count);
        // The list screen starts with the resume's two hope jobs.
        assertEquals("2", count.getText().toString());

        list.findViewById(R.id.ll_action_add_hope_job).performClick();
        Intent openAdd = shadowOf(list).getNextStartedActivity();
        SearchHopeJobAddActivity add = HomeSteps.start(SearchHopeJobAddActivity.class, openAdd);

        pickJob(add, "测试工程师");

        add.findViewById(R.id.ll_user_intent_salary).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // 面议 first, then 1000以下 ...: five rows down is 5000-7000, the app's salary code 5.
        WheelRecyclerView salaries = wheel.findViewById(R.id.wheel_recycler_view);
        // Scrolls the wheel five item heights from the top, so it settles on the sixth entry. The
        // 2 s of looper time lets the smooth scroll finish before confirming.
        salaries.smoothScrollBy(0, 5 * salaries.getItemHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        wheel.findViewById(R.id.tv_confirm).performClick();
        add.findViewById(R.id.ll_action_add_hope_job).performClick();
        // Returning the add screen's result to the list updates its count and, through it, the
        // home pager.
        HomeSteps.returnResult(list, add, openAdd);

        assertEquals("3", count.getText().toString());
        // At three hope jobs the add action is disabled; after a deletion the other test finds it
        // enabled again.
        assertFalse(list.findViewById(R.id.ll_action_add_hope_job).isEnabled());
        Backend.await(() -> pager.getAdapter().getCount() == 4);
        // The new tab is appended at index 3, after 最新 and the two existing hope jobs.
        assertEquals("测试工程师", pager.getAdapter().getPageTitle(3));

        // Its tab searches the job with its salary bracket.
        pager.setCurrentItem(3);
        // The tab fragment at index 3 is read from the adapter; its view appears only once the
        // pager has shown it after setCurrentItem.
        HomeJobTabFragment added = (HomeJobTabFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3);
        Backend.await(() -> added.getView() != null);
        // The bracket picked on the wheel is carried into the tab's request params as the salary
        // field.
        assertEquals("5", added.getEmpRequestParams().getSalaray());
        RecyclerView jobs = added.getView().findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(jobs) > 0);
        assertEquals("测试工程师", ((Job) ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData().get(0)).getJobName());
    }

    @Test
    public void aHopeJobLikeAnotherIsRefusedAndRemovingOneLetsTheTabGo() {
        SearchHopeJobListActivity list = openHopeJobList();
        TextView count = list.findViewById(R.id.tv_hope_job_count);
        HomeSteps.layout(list);
        // Opens the Android hope job's editor by clicking its name on the list.
        HomeSteps.click(list.getWindow().getDecorView(), "Android开发工程师");
        Intent openModify = shadowOf(list).getNextStartedActivity();
        SearchHopeJobModifyActivity modify = HomeSteps.start(SearchHopeJobModifyActivity.class, openModify);

        // The resume's two hope jobs share its salary: the Android one made Java would be the same.
        pickJob(modify, "Java开发工程师");
        modify.findViewById(R.id.ll_action_modify_hope_job).performClick();
        // The edit would match the other hope job's job and salary, so a toast refuses it and the
        // editor stays open.
        assertEquals("已经存在相同的求职期望!", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        modify.findViewById(R.id.ll_action_delete_hope_job).performClick();
        // Deleting asks for confirmation; 确定 confirms it, and the editor then finishes.
        Views.clickInLatestDialog("确定");
        assertTrue(modify.isFinishing());
        HomeSteps.returnResult(list, modify, openModify);
        assertEquals("1", count.getText().toString());
        assertTrue(list.findViewById(R.id.ll_action_add_hope_job).isEnabled());
        // The pager drops to 最新 plus the one hope job left, so Java moves to index 1.
        Backend.await(() -> pager.getAdapter().getCount() == 2);
        assertEquals("Java开发工程师", pager.getAdapter().getPageTitle(1));
    }
}
