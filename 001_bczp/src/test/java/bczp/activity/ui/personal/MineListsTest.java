/*
 * Checks four lists reached from the 我的 tab for the default signed-in account: invitations, jobs
 * the user viewed, companies that viewed the resume and the user's questions to companies. Each
 * test reaches its screen the way the app would. It taps a tab entry, calls the endpoint a detail
 * page calls, or routes a chat entry through IMJumpHelper, then waits for the expected text.
 */
package bczp.activity.ui.personal;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.invitation.activity.InvitationActivity;
import bczp.activity.ui.personal.question.activity.MyEntQuestionListActivity;
import bczp.activity.ui.personal.whosee.activity.MeSeeWhoActivity;
import bczp.activity.ui.personal.whosee.activity.WhoSeeMeActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import testsupport.AppTestRunner;
import testsupport.PersonalSteps;

/** The 我的 tab's lists of what others did and what I did: invitations, views, questions. */
@RunWith(AppTestRunner.class)
public class MineListsTest {

    @Test
    public void anInvitationIsListedAndOpensItsJob() {
        MainActivity main = PersonalSteps.meTab();
        InvitationActivity invitations = PersonalSteps.tap(main, R.id.ll_invitation, InvitationActivity.class);
        PersonalSteps.awaitText(invitations, "您好，您的简历与我们的职位很匹配，欢迎投递。");
        // The invitation's message and its job row are both listed; tapping the row must start
        // JobDetailActivity.
        PersonalSteps.tap(invitations, PersonalSteps.row(PersonalSteps.awaitText(invitations, "前端开发工程师")), JobDetailActivity.class);
    }

    @Test
    public void aJobOpenedBeforeIsListedUnderTheJobsIViewed() {
        MainActivity main = PersonalSteps.meTab();
        // What the job's detail page asks when it opens.
        PersonalSteps.call("/Jw/Detail/GetJobDetail.ashx", "JobSn", "1005");
        MeSeeWhoActivity viewed = PersonalSteps.tap(main, R.id.ll_user_look, MeSeeWhoActivity.class);
        PersonalSteps.awaitText(viewed, "超市销售代表");
    }

    @Test
    public void theCompaniesThatViewedMyResumeAreListed() {
        MainActivity main = PersonalSteps.meTab();
        TIMChatInfo chat = new TIMChatInfo();
        // The jump for this chat id must start WhoSeeMeActivity; idling lets that start be
        // recorded for follow.
        chat.setId("sys_emp_who_see_me");
        IMJumpHelper.jumpTIMChatActivity2(main, chat);
        PersonalSteps.idle();
        WhoSeeMeActivity whoSawMe = PersonalSteps.follow(main, WhoSeeMeActivity.class);
        PersonalSteps.awaitText(whoSawMe, "长春万家超市连锁有限公司");
    }

    @Test
    public void myQuestionsToCompaniesAreListedWithTheirAnswers() {
        MainActivity main = PersonalSteps.meTab();
        MyEntQuestionListActivity questions = PersonalSteps.tap(main, R.id.tv_question, MyEntQuestionListActivity.class);
        PersonalSteps.awaitText(questions, "请问试用期多久？");
        // The answer must appear on the same list as its question.
        PersonalSteps.awaitText(questions, "试用期三个月，转正后缴纳公积金。");
    }
}
