/*
 * Tests the company detail screen and the screens reached from it against the test backend: its
 * facts and jobs by department, following, likes on the user's reviews, a recruiter's jobs, photos
 * and videos, ranks, live-room reservations, the paid credit check, questions, and the
 * employer-show videos on the discover tab. openCompany opens a company by its serial and
 * SearchSteps.follow turns the recorded start into the running screen that each test then drives.
 * Tests that add backend records remove them again, in a finally block or once checked, and the
 * likes and order cleanups read the backend's records as JSON arrays through Gson, so other tests
 * see only the seed data.
 */
package bczp.activity.ui.entdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;

import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.activity.EnterpriseLookActivity;
import bczp.activity.activity.PayNewActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailLiveListActivity;
import bczp.activity.ui.personal.question.activity.EntQuestionListActivity;
import bczp.activity.ui.personal.question.activity.EntQuestionPostActivity;
import cn.cytaria.framework.view.MainNavigateTabBar;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.actvity.EntMediasActivity;
import bczp.activity.ui.entdetail.actvity.EntSubAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseMyActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.rank.activity.RankActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;
import testsupport.SearchSteps;

@RunWith(AppTestRunner.class)
public class EntDetailTest {

    /**
     * The company is named by its serial string, such as "101" or "103" in the seed data.
     */
    static EntDetailActivity openCompany(MainActivity main, String entSn) {
        EntDetailActivity.show(main, entSn);
        return SearchSteps.follow(main, EntDetailActivity.class);
    }

    @Test
    public void companyPageShowsItsFactsAndJobsByDepartment() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.awaitText(ent, "专注于企业管理软件研发，为制造业和零售业客户提供信息化服务。");
        // The hot-jobs heading carries the company's job count, four for company 101.
        SearchSteps.awaitText(ent, "热招职位 ・ 4");
        SearchSteps.click(ent, "测试部");
        // The department's page, the one the job pager shows, lists its jobs only.
        ViewPager pages = ent.findViewById(R.id.vp_entdetail);
        // Polls until the page in view belongs to the tapped department; layout runs on each poll
        // so child positions reflect the latest state.
        testsupport.Backend.await(() -> {
            testsupport.PersonalSteps.layout(ent);
            View shown = null;
            for (int i = 0; i < pages.getChildCount(); i++) {
                // The pager keeps neighbouring pages as children too, so the one in view is the
                // child whose left edge equals the pager's scroll: with pages at left 0 and at
                // width W, after a swipe scrollX is W and the second child is picked.
                shown = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : shown;
            }
            // The page in view must list the test department's job and must not list the Java job,
            // which belongs to another department.
            return shown != null && SearchSteps.shown(shown, "测试工程师") != null && SearchSteps.shown(shown, "Java开发工程师") == null;
        });
    }

    @Test
    public void followingTheCompanyShowsItFollowed() {
        MainActivity main = SearchSteps.startMain();
        // The login happens after the main screen starts and before the company opens.
        Login.asSeedUser();
        EntDetailActivity ent = openCompany(main, "103");
        SearchSteps.awaitText(ent, "昆明春城餐饮管理有限公司*");
        ImageView follow = ent.findViewById(R.id.iv_ent_follow);
        // Waits until the follow icon has a click listener, so the click below is not a no-op.
        testsupport.Backend.await(follow::hasOnClickListeners);
        follow.performClick();
        SearchSteps.clickInDialog("确定");
        // The drawable's source resource id shows whether the icon changed to the followed state.
        testsupport.Backend.await(() -> shadowOf(follow.getDrawable()).getCreatedFromResId()
                == R.drawable.ic_job_detail_collected_white);
    }

    @Test
    public void aLikeLandsOnTheReviewLikedThoughAnotherIsTappedBeforeItsAnswer() {
        MainActivity main = SearchSteps.startMain();
        Login.asNewUser();
        // The user's serial is put into the records' JSON without quotes.
        String me = bczp.activity.utils.AppAccountHelper.getAccount().getJwSn();
        // Two company reviews of the user's own.
        Backend.server().addRecord("rates", "{\"ID\": 8391, \"JwSn\": " + me + ", \"EntSn\": \"101\", \"Type\": 1, \"Overall\": 4,"
                + " \"Content\": \"研发流程规范，代码评审认真。\", \"Anonymous\": false, \"Release\": 1, \"AddDate\": \"2024-05-02 12:00:00\"}");
        Backend.server().addRecord("rates", "{\"ID\": 8392, \"JwSn\": " + me + ", \"EntSn\": \"103\", \"Type\": 1, \"Overall\": 3,"
                + " \"Content\": \"后厨忙碌，但排班合理。\", \"Anonymous\": false, \"Release\": 1, \"AddDate\": \"2024-05-01 12:00:00\"}");
        try {
            EvaluateEnterpriseMyActivity.show(main, false);
            EvaluateEnterpriseMyActivity mine = SearchSteps.follow(main, EvaluateEnterpriseMyActivity.class);
            View liked = PersonalSteps.row(SearchSteps.awaitText(mine, "研发流程规范，代码评审认真。"));
            View other = PersonalSteps.row(SearchSteps.awaitText(mine, "后厨忙碌，但排班合理。"));
            // The like is tapped on one review, and the other's author tapped before the answer comes.
            liked.findViewById(R.id.ll_action_evaluate_like).performClick();
            other.findViewById(R.id.tv_employee_name).performClick();
            // Waits until either count leaves "0", then requires exactly the liked row to show 1
            // and the other to stay at 0.
            Backend.await(() -> {
                SearchSteps.layout(mine);
                return !"0".contentEquals(likes(liked)) || !"0".contentEquals(likes(other));
            });
            assertEquals("1", likes(liked).toString());
            assertEquals("0", likes(other).toString());
        } finally {
            // Both reviews are removed, and then every like whose RateID points at either of them,
            // so no like carries into other tests.
            Backend.server().removeRecord("rates", "8391");
            Backend.server().removeRecord("rates", "8392");
            for (com.google.gson.JsonElement l : com.google.gson.JsonParser.parseString(Backend.server().records("rateLikes")).getAsJsonArray()) {
                String rate = l.getAsJsonObject().get("RateID").getAsString();
                if ("8391".equals(rate) || "8392".equals(rate)) {
                    Backend.server().removeRecord("rateLikes", l.getAsJsonObject().get("Id").getAsString());
                }
            }
        }
    }

    private static CharSequence likes(View row) {
        // The like control's own text is the like count.
        return ((TextView) row.findViewById(R.id.ll_action_evaluate_like)).getText();
    }

    @Test
    public void aRecruiterListsTheJobsTheyPosted() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.clickRow(ent, "刘先生");
        EntSubAccountPostJobActivity jobs = SearchSteps.follow(ent, EntSubAccountPostJobActivity.class);
        SearchSteps.awaitText(jobs, "Java开发工程师");
        // The compact lines the title bar shows past the header carry the recruiter, as the header does.
        TextView people = jobs.findViewById(R.id.tv_ent_contact_people);
        TextView info = jobs.findViewById(R.id.tv_ent_contact_info);
        assertEquals("刘先生", people.getText().toString());
        // The compact title-bar copies must equal the header's recruiter name and contact line.
        assertEquals(people.getText().toString(), ((TextView) jobs.findViewById(R.id.tv_ent_contact_people_top)).getText().toString());
        assertEquals(info.getText().toString(), ((TextView) jobs.findViewById(R.id.tv_ent_contact_info_top)).getText().toString());
    }

    @Test
    public void photosAndVideosOpenFromTheCompanyPage() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        // The media screen opens from the see-all link and its video tab is chosen before a video
        // row is tapped.
        SearchSteps.click(ent, "查看全部");
        EntMediasActivity medias = SearchSteps.follow(ent, EntMediasActivity.class);
        SearchSteps.click(medias, "公司视频");
        SearchSteps.clickRow(medias, "走进星河软件");
        EntVideoDetailListActivity video = SearchSteps.follow(medias, EntVideoDetailListActivity.class);
        SearchSteps.awaitText(video, "走进星河软件");
    }

    @Test
    public void aRankTagOpensTheRanking() {
        MainActivity main = SearchSteps.startMain();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "长春软件行业都想去榜第1名");
        RankActivity rank = SearchSteps.follow(ent, RankActivity.class);
        SearchSteps.awaitText(rank, "长春软件行业都想去榜第1名");
    }

    @Test
    public void aLiveRoomOfTheCompanyCanBeReserved() {
        MainActivity main = SearchSteps.startMain();
        Login.asNewUser();
        // Calendar permissions are granted before the company opens and the reservation is made.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR);
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "全部直播");
        EntDetailLiveListActivity lives = SearchSteps.follow(ent, EntDetailLiveListActivity.class);
        SearchSteps.clickInRow(lives, "星河软件春季直播招聘", R.id.ll_action_appointment);
        testsupport.Backend.await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The live service keeps it: the list opened again shows it reserved.
        SearchSteps.click(ent, "全部直播");
        SearchSteps.awaitText(SearchSteps.follow(ent, EntDetailLiveListActivity.class), "已预约");
    }

    @Test
    public void theCreditCheckIsOfferedForSale() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "长春星河软件有限公司*");
        EnterpriseLookActivity credit = SearchSteps.follow(ent, EnterpriseLookActivity.class);
        SearchSteps.awaitText(credit, "100-499人");
        SearchSteps.click(credit, "开通套餐*");
        PayNewActivity pay = SearchSteps.follow(credit, PayNewActivity.class);
        SearchSteps.awaitText(pay, "19.9元");
        // Confirming the order is expected to finish the payment screen; the test waits for that
        // before reading the backend.
        pay.findViewById(R.id.bt_confrim_form).performClick();
        testsupport.Backend.await(pay::isFinishing);
        // The order for the company's credit report is made, and stays unpaid (then it goes, so
        // that the order lists of other tests hold only their own).
        boolean unpaid = false;
        // Every credit-check order for company 101 is removed, paid or not, and unpaid records
        // whether any of them was unpaid.
        for (com.google.gson.JsonElement o : com.google.gson.JsonParser.parseString(testsupport.Backend.server().records("orders")).getAsJsonArray()) {
            com.google.gson.JsonObject order = o.getAsJsonObject();
            // String.valueOf of a Gson element gives its JSON text, quotes included, hence the
            // quoted constant; a missing Sign gives "null" and never matches.
            if ("\"EntAllCredit\"".equals(String.valueOf(order.get("Sign"))) && "101".equals(order.get("EntSn").getAsString())) {
                unpaid |= !order.get("IsPay").getAsBoolean();
                testsupport.Backend.server().removeRecord("orders", order.get("OrderNum").getAsString());
            }
        }
        // The assertion comes after the loop, so the matching orders are removed even when it
        // fails.
        org.junit.Assert.assertTrue(unpaid);
    }

    @Test
    public void questionsAreReadAndAsked() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        EntDetailActivity ent = openCompany(main, "101");
        SearchSteps.click(ent, "我要提问");
        EntQuestionPostActivity ask = SearchSteps.follow(ent, EntQuestionPostActivity.class);
        SearchSteps.awaitText(ask, "长春星河软件有限公司");
        ((TextView) ask.findViewById(R.id.et_ent_question_content)).setText("公司有员工宿舍吗？");
        SearchSteps.click(ask, "提交");
        // Submitting asks for confirmation in a dialog, and the question screen is expected to
        // finish afterwards.
        SearchSteps.clickInDialog("确定");
        testsupport.Backend.await(ask::isFinishing);

        // Back on the company screen, a question row is tapped to open the full question list.
        SearchSteps.clickRow(ent, "问:请问试用期多久？");
        EntQuestionListActivity list = SearchSteps.follow(ent, EntQuestionListActivity.class);
        SearchSteps.awaitText(list, "*请问试用期多久？");
    }

    @Test
    public void employerShowVideosAreGroupedByTheme() {
        MainActivity main = SearchSteps.startMain();
        Login.asSeedUser();
        ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).setCurrentSelectedTab(MainActivity.TAB_PAGE_DISCOVER);
        SearchSteps.click(main, "雇主秀");
        SearchSteps.awaitText(main, "公司环境");
        SearchSteps.clickRow(main, "走进星河软件");
        SearchSteps.follow(main, EntVideoDetailListActivity.class);
    }
}
