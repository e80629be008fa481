/*
 * Drives the messages tab's two card pages in Robolectric against the test backend. openCard opens
 * a page, taps the card whose tip matches, and follows it into a chat. Each test then accepts by
 * sending a resume or refuses with 不感兴趣. Backend.await waits until a backend list endpoint shows
 * the card's new status or no longer lists it, and closeScreens closes every screen after each
 * test.
 */
package bczp.activity.ui.tim;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.fragment.TIMInterestListFragment;
import bczp.activity.ui.tim.fragment.TIMRecommendListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** The 对我感兴趣 (companies interested in me) and 推荐职位 (recommended jobs) pages: accept, refuse. */
@RunWith(AppTestRunner.class)
public class TIMCardListsTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    /** Opens the page and the chat of the card whose tip reads info. */
    private static TIMChatActivity openCard(String page, String info) {
        MainActivity main = MsgSteps.openMessagesTab();
        Views.findText(main.findViewById(R.id.ll_header), page).performClick();
        MsgSteps.idle();
        // Only the label 推荐职位 picks the recommend fragment; any other page name, 对我感兴趣 included,
        // falls back to the interest list fragment.
        Class<? extends Fragment> list = "推荐职位".equals(page) ? TIMRecommendListFragment.class : TIMInterestListFragment.class;
        MsgSteps.clickRow(MsgSteps.find(main.getSupportFragmentManager(), list).getView(), info);
        TIMChatActivity chat = MsgSteps.follow(main, TIMChatActivity.class);
        // Returning only once 投递简历 is drawn lets callers click it, or 不感兴趣, without racing the
        // chat's load.
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), "投递简历") != null);
        return chat;
    }

    private static void acceptWithMyResume(TIMChatActivity chat) {
        Views.findText(chat.getWindow().getDecorView(), "投递简历").performClick();
        MsgSteps.idle();
        // The click starts a picker for result, and sendResume completes it with that pending
        // intent.
        MsgSteps.sendResume(chat, shadowOf(chat).getNextStartedActivityForResult());
    }

    @Test
    public void acceptingAnInterestCardSendsMyResume() {
        acceptWithMyResume(openCard("对我感兴趣", "对您的简历很感兴趣"));
        // Accepting keeps interest card 7501 on the server and sets its Status to 1.
        Backend.await(() -> MsgSteps.get("/jw/HeroCard.ashx?action=getlist").contains("\"Id\":7501,\"Status\":1"));
    }

    @Test
    public void refusingAnInterestCardWithAReason() {
        View chat = openCard("对我感兴趣", "我们对您的经历很感兴趣，职位名正在招人").getWindow().getDecorView();
        Views.findText(chat, "不感兴趣").performClick();
        Backend.await(() -> MsgSteps.latestDialogText("工作地点太远") != null);
        // The reason is clicked inside the dialog view that holds its text.
        MsgSteps.clickRow(MsgSteps.latestDialogText("工作地点太远"), "工作地点太远");
        Backend.await(() -> Views.findText(chat, "已标记不感兴趣").isShown());
        // Refusing drops card 7502 from the getlist response, unlike accepting, which keeps the
        // card with a new status.
        Backend.await(() -> !MsgSteps.get("/jw/HeroCard.ashx?action=getlist").contains("\"Id\":7502"));
    }

    @Test
    public void acceptingARecommendationApplies() {
        acceptWithMyResume(openCard("推荐职位", "您的经历与该职位很匹配"));
        // Accepting a recommendation removes 7401 from the recommendations and also files an
        // application for its job.
        Backend.await(() -> !MsgSteps.get("/jw/GetRecommendJob.ashx").contains("\"ID\":7401"));
        Backend.await(() -> MsgSteps.get("/Jw/JobApply.ashx?Action=GetList").contains("Java开发工程师"));
    }

    @Test
    public void refusingARecommendation() {
        View chat = openCard("推荐职位", "我们正在招聘仓库管理员，欢迎了解").getWindow().getDecorView();
        Views.findText(chat, "不感兴趣").performClick();
        Backend.await(() -> Views.findText(chat, "已标记不感兴趣").isShown());
        Backend.await(() -> !MsgSteps.get("/jw/GetRecommendJob.ashx").contains("\"ID\":7402"));
    }
}
