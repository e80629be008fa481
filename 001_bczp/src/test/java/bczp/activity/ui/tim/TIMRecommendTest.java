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
import bczp.activity.ui.tim.fragment.TIMRecommendListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** Jobs recruiters recommend to me: the list in the 消息 tab, accepting and refusing. */
@RunWith(AppTestRunner.class)
public class TIMRecommendTest {

    private static TIMChatActivity openRecommendation(String info) {
        MainActivity main = MsgSteps.openMessagesTab();
        Views.findText(main.findViewById(R.id.ll_header), "推荐职位").performClick();
        MsgSteps.idle();
        View list = MsgSteps.find(main.getSupportFragmentManager(), TIMRecommendListFragment.class).getView();
        MsgSteps.clickRow(list, info);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(TIMChatActivity.class, chat).setup().get();
    }

    @Test
    public void acceptingARecommendationSendsMyResumeAndApplies() {
        TIMChatActivity chat = openRecommendation("您的经历与该职位很匹配");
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

        Backend.await(() -> !MsgSteps.get("/jw/GetRecommendJob.ashx").contains("\"ID\":7401"));
        Backend.await(() -> MsgSteps.get("/Jw/JobApply.ashx?Action=GetList").contains("Java开发工程师"));
    }

    @Test
    public void refusingARecommendationMarksItNotInterested() {
        TIMChatActivity chat = openRecommendation("我们正在招聘仓库管理员，欢迎了解");
        View root = chat.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "不感兴趣") != null);
        Views.findText(root, "不感兴趣").performClick();

        Backend.await(() -> Views.findText(root, "已标记不感兴趣").isShown());
        Backend.await(() -> !MsgSteps.get("/jw/GetRecommendJob.ashx").contains("\"ID\":7402"));
    }
}
