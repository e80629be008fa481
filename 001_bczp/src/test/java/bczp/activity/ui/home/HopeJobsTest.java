package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bczp.activity.R;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchHopeJobAddActivity;
import bczp.activity.ui.search.activity.SearchHopeJobListActivity;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class HopeJobsTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void addingAThirdHopeJobAddsItsTabAndStopsFurtherAdding() {
        Login.asSeedUser();
        HomeSteps.forgetHopeJobs();
        MainActivity main = HomeSteps.startMain();
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // 最新 and the resume's two hope jobs.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        home.getView().findViewById(R.id.ll_action_modify_hope_job_tags).performClick();
        Intent openList = shadowOf(main).getNextStartedActivity();
        SearchHopeJobListActivity list = HomeSteps.start(SearchHopeJobListActivity.class, openList);
        TextView count = list.findViewById(R.id.tv_hope_job_count);
        assertEquals("2", count.getText().toString());

        list.findViewById(R.id.ll_action_add_hope_job).performClick();
        Intent openAdd = shadowOf(list).getNextStartedActivity();
        SearchHopeJobAddActivity add = HomeSteps.start(SearchHopeJobAddActivity.class, openAdd);

        add.findViewById(R.id.ll_user_job_category).performClick();
        Intent openPicker = shadowOf(add).getNextStartedActivity();
        SelectIntentJobActivity picker = HomeSteps.start(SelectIntentJobActivity.class, openPicker);
        ((EditText) picker.findViewById(R.id.edit_search_keyword)).setText("测试工程师");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeSteps.layout(picker);
        HomeSteps.click(picker.findViewById(R.id.rv_search), "测试工程师");
        HomeSteps.returnResult(add, picker, openPicker);

        add.findViewById(R.id.ll_user_intent_salary).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_confirm).performClick();
        add.findViewById(R.id.ll_action_add_hope_job).performClick();
        HomeSteps.returnResult(list, add, openAdd);

        assertEquals("3", count.getText().toString());
        assertFalse(list.findViewById(R.id.ll_action_add_hope_job).isEnabled());
        Backend.await(() -> pager.getAdapter().getCount() == 4);
        assertEquals("测试工程师", pager.getAdapter().getPageTitle(3));
    }
}
