package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.home.home.fragment.HomeSubLikeFragment;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class HomeFeedTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void homeFeedShowsBannerMenuAndJobsAndOpensThem() {
        MainActivity main = HomeSteps.startMain();
        HomeFragment home = (HomeFragment) HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        HomeSubLikeFragment feed = (HomeSubLikeFragment) home.getChildFragmentManager().getFragments().get(0);
        View root = feed.getView();
        RecyclerView menu = root.findViewById(R.id.rv_home_column);
        RecyclerView jobs = root.findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(menu) == 4 && HomeSteps.rows(jobs) > 0);

        HomeSteps.layout(main);
        HomeSteps.click(menu, "查工资");
        assertEquals(WorkPlaceExponentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Job first = (Job) ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getData().get(0);
        HomeSteps.click(jobs, first.getJobName());
        assertEquals(JobDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
