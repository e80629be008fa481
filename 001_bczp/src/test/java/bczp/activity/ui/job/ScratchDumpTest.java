package bczp.activity.ui.job;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import testsupport.AppTestRunner;
import testsupport.Login;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class ScratchDumpTest {
    @Test
    public void dump() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        JobDetailActivity job = SearchSteps.openJob(main, "1001");
        SearchSteps.awaitText(job, "Java开发工程师");
        SearchSteps.idleFor(2000);
        testsupport.Backend.await(() -> true);
        SearchSteps.layout(job);
        System.out.println("DUMP\n" + SearchSteps.dump(job.getWindow().getDecorView()));
    }
}
