package bczp.activity.ui.job;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.SearchSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class JobDetailTest {

    @Test
    public void jobDetailShowsItsSections() {
        SearchSteps.startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        intent.putExtra(JobDetailActivity.ARGUMENT_CLASS_JOB_PARAMS, new JobDetailRequestParams("1001"));
        JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        Backend.await(() -> Views.findText(a.getWindow().getDecorView(), "长春星河软件有限公司") != null);
        assertNotNull(Views.findText(a.getWindow().getDecorView(), "Java开发工程师"));
    }
}
