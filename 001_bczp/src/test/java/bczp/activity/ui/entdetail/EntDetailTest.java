package bczp.activity.ui.entdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.actvity.EntMediasActivity;
import bczp.activity.ui.entdetail.actvity.EntSubAccountPostJobActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.rank.activity.RankActivity;
import testsupport.AppTestRunner;
import testsupport.Login;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class EntDetailTest {

    static EntDetailActivity openCompany(MainActivity main, String entSn) {
        EntDetailActivity.show(main, entSn);
        return SearchSteps.follow(main, EntDetailActivity.class);
    }

    @Test
    public void companyPageShowsItsFactsAndJobsByDepartment() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.awaitText(ent, "专注于企业管理软件研发，为制造业和零售业客户提供信息化服务。");
        SearchSteps.awaitText(ent, "热招职位 ・ 4");
        SearchSteps.click(ent, "测试部");
        SearchSteps.awaitText(ent, "测试工程师");
    }

    @Test
    public void followingTheCompanyShowsItFollowed() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        EntDetailActivity ent = openCompany(main, "103");
        SearchSteps.awaitText(ent, "昆明春城餐饮管理有限公司");
        ImageView follow = ent.findViewById(R.id.iv_ent_follow);
        testsupport.Backend.await(follow::hasOnClickListeners);
        follow.performClick();
        SearchSteps.clickInDialog("确定");
        testsupport.Backend.await(() -> shadowOf(follow.getDrawable()).getCreatedFromResId()
                == R.drawable.ic_job_detail_collected_white);
    }

    @Test
    public void aRecruiterListsTheJobsTheyPosted() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.clickRow(ent, "刘先生");
        EntSubAccountPostJobActivity jobs = SearchSteps.follow(ent, EntSubAccountPostJobActivity.class);
        SearchSteps.awaitText(jobs, "Java开发工程师");
    }

    @Test
    public void photosAndVideosOpenFromTheCompanyPage() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "查看全部");
        EntMediasActivity medias = SearchSteps.follow(ent, EntMediasActivity.class);
        SearchSteps.awaitText(medias, "视频");
    }

    @Test
    public void aRankTagOpensTheRanking() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "长春软件行业都想去榜第1名");
        RankActivity rank = SearchSteps.follow(ent, RankActivity.class);
        SearchSteps.awaitText(rank, "长春软件行业都想去榜第1名");
    }
}
