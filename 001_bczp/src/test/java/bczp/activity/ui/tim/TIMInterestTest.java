package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMSendResumeActivity;
import bczp.activity.ui.tim.fragment.TIMInterestListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** Companies interested in me (hero cards): the list in the 消息 tab, accepting and refusing. */
@RunWith(AppTestRunner.class)
public class TIMInterestTest {

    /** Opens the 对我感兴趣 page and the chat of the card whose tip reads info. */
    private static TIMChatActivity openCard(String info) {
        MainActivity main = MsgSteps.openMessagesTab();
        Views.findText(main.findViewById(R.id.ll_header), "对我感兴趣").performClick();
        MsgSteps.idle();
        View list = MsgSteps.find(main.getSupportFragmentManager(), TIMInterestListFragment.class).getView();
        MsgSteps.clickRow(list, info);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(TIMChatActivity.class, chat).setup().get();
    }

    @Test
    public void acceptingACardSendsMyResumeToTheCompany() {
        TIMChatActivity chat = openCard("对您的简历很感兴趣");
        View root = chat.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "投递简历") != null);
        Views.findText(root, "投递简历").performClick();
        MsgSteps.idle();

        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(TIMSendResumeActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(TIMSendResumeActivity.class, pick.intent).setup().get();
        MsgSteps.clickRow(picker.getWindow().getDecorView(), "软件开发求职简历");
        picker.findViewById(R.id.ll_action_send_im_resume).performClick();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Backend.await(() -> MsgSteps.get("/jw/HeroCard.ashx?action=getlist").contains("\"Id\":7501,\"Status\":1"));
    }

    @Test
    public void refusingACardWithAReasonMarksItNotInterested() {
        TIMChatActivity chat = openCard("我们对您的经历很感兴趣，职位名正在招人");
        View root = chat.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "不感兴趣") != null);
        Views.findText(root, "不感兴趣").performClick();
        Backend.await(() -> MsgSteps.latestDialogText("工作地点太远") != null);
        MsgSteps.clickRow(MsgSteps.latestDialogText("工作地点太远"), "工作地点太远");

        Backend.await(() -> Views.findText(root, "已标记不感兴趣").isShown());
        Backend.await(() -> !MsgSteps.get("/jw/HeroCard.ashx?action=getlist").contains("\"Id\":7502"));
    }
}
