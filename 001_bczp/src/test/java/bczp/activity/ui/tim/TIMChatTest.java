/*
 * Checks that a chat screen shows what an employer sends and that my reply reaches the
 * conversation list. One test sends a reply, then opens the messages tab and finds the text in the
 * list. Two tests push custom cards (a 1009 greeting and a 10020 interest card without a tip) and
 * wait for their text. The last blacklists an employer, removes them again, and checks that a
 * message received afterwards survives the chat fragment being paused and resumed.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.fragment.TIMChatFragment;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** A chat with an employer opened from the 消息 tab: their message and greeting card show, my reply goes to the list. */
@RunWith(AppTestRunner.class)
public class TIMChatTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    @Test
    public void openingAChatShowsTheEmployersMessageAndSendsAReply() {
        TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "请问您什么时候方便面试？");
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.edit_message_content)).setText("明天上午可以");
        root.findViewById(R.id.ll_action_send_text).performClick();
        // The reply must first appear in the chat itself before the list is checked.
        Backend.await(() -> Views.findText(root, "明天上午可以") != null);

        MainActivity main = MsgSteps.openMessagesTab();
        ConversationLayout list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
        // The list row carries the last message, which is now my reply.
        Backend.await(() -> Views.findText(list, "明天上午可以") != null);
    }

    @Test
    public void anEmployersGreetingCardShowsInTheChat() {
        TIMChatActivity chat = MsgSteps.openChat("sent10401", "陈先生", "快递员岗位还在招");
        MsgSteps.receiveCustom("sent10401", "陈先生", MsgSteps.card(1009, "您好，我们正在招聘快递员"));
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), "您好，我们正在招聘快递员") != null);
    }

    @Test
    public void anEmployersInterestCardWithoutATipShowsInTheChat() {
        TIMChatActivity chat = MsgSteps.openChat("ent103", "赵女士", "看了您的简历");
        // Card 10020 carries only job and company fields, no tip text, so the job name is what
        // must appear.
        MsgSteps.receiveCustom("ent103", "赵女士", MsgSteps.card(10020, "{\"Id\":7601,\"JobSn\":\"1003\",\"JobName\":\"测试工程师\",\"EntName\":\"春城餐饮\"}"));
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), "测试工程师") != null);
    }

    /** Leaves the chat screen and comes back to it. */
    private static void leaveAndReturn(TIMChatActivity chat) {
        // Caps the chat fragment's lifecycle at STARTED and then RESUMED, pausing and resuming it
        // as leaving and returning would, without finishing the activity.
        Fragment f = MsgSteps.find(chat.getSupportFragmentManager(), TIMChatFragment.class);
        f.getParentFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow();
        f.getParentFragmentManager().beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow();
        // Lets work queued by the resume run before the caller checks the view.
        MsgSteps.idle();
    }

    @Test
    public void aMessageThatCameAfterTheEmployerLeftMyBlacklistStaysInTheChat() {
        TIMChatActivity chat = MsgSteps.openChat("ent103", "赵女士", "我们是春城餐饮");
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList("ent103"), null);
        // This pause and resume happen while the employer is blacklisted, so the chat reloads in
        // that state.
        leaveAndReturn(chat);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(Collections.singletonList("ent103"), null);
        MsgSteps.receiveText("ent103", "赵女士", "明天上午来面试吧");
        View root = chat.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "明天上午来面试吧") != null);
        leaveAndReturn(chat);
        // The message must still be shown after a second reload, once the employer is off the
        // blacklist.
        assertNotNull(Views.findText(root, "明天上午来面试吧"));
    }
}
