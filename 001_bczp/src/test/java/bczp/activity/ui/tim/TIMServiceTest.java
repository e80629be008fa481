/*
 * Covers the service bot's chat and the system channels in the messages tab. openService makes a
 * sys_service conversation appear by receiving a text, taps its row, checks that the intent
 * targets TIMServiceActivity, and starts that activity from it. The tests advance the main looper
 * with idleFor so timed steps run, such as the bot's greeting or the loading of a channel. Other
 * tests check that a sys_new_job channel shows up and that the sys_emp_other channel opens a
 * contacts screen whose rows dial.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMOtherActivity;
import bczp.activity.ui.tim.activity.TIMServiceActivity;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** The customer-service bot and the system channels in the conversation list. */
@RunWith(AppTestRunner.class)
public class TIMServiceTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    private static ConversationLayout list(MainActivity main) {
        return MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
    }

    /** Opens the service bot's chat from its row in the messages tab. */
    private static Activity openService() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText("sys_service", "在线客服", "您好，我是智能客服");
        ConversationLayout conversations = list(main);
        Backend.await(() -> Views.findText(conversations, "在线客服") != null);
        ((View) Views.findText(conversations, "在线客服").getParent().getParent()).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMServiceActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the started intent, so the activity is started here from it.
        return MsgSteps.start(TIMServiceActivity.class, open);
    }

    @Test
    public void theServiceBotAnswersAQuestion() {
        Activity service = openService();
        View root = service.getWindow().getDecorView();

        // Advances the main looper one second so the bot's delayed greeting can be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> Views.findText(root, "您好，我是在线客服，请问有什么可以帮您？") != null);
        ((EditText) root.findViewById(R.id.edit_message_content)).setText("怎么刷新简历");
        root.findViewById(R.id.ll_action_send_text).performClick();
        // Typing a question lists matching questions; tapping one shows the bot's answer.
        MsgSteps.clickRow(root, "如何刷新简历？");
        Backend.await(() -> Views.findText(root, "进入 我的-简历刷新，每小时可手动刷新一次。") != null);
    }

    /** Asking for a person before the bot's greeting is due hands over to the person's chat. */
    @Test
    public void askingForAPersonBeforeTheGreetingOpensTheirChat() {
        Activity service = openService();
        service.findViewById(R.id.tv_customer).performClick();
        // The service screen finishes itself; the looper is then advanced so any pending posts run
        // before the started intent is read.
        Backend.await(service::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TIMChatActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newJobsShowAsASystemChannel() {
        MainActivity main = MsgSteps.openMessagesTab();
        // Three seconds of idle give the new-jobs channel time to load before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ConversationLayout conversations = list(main);
        // Either the row's text or a data entry with id sys_new_job counts, since the data can be
        // present before the row is drawn.
        Backend.await(() -> Views.findText(conversations, "发布了新职位") != null
                || conversations.getConversationList().getAdapter().getDataSource().stream()
                .anyMatch(c -> "sys_new_job".equals(c.getId())));
    }

    /** The other-messages channel lists the site's recruiting contacts; a tap calls one. */
    @Test
    public void theOtherChannelListsContactsToCall() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText("sys_emp_other", "其他消息", "校园招聘专场即将开始");
        ConversationLayout conversations = list(main);
        Backend.await(() -> Views.findText(conversations, "校园招聘专场即将开始") != null);
        ((View) Views.findText(conversations, "校园招聘专场即将开始").getParent().getParent()).performClick();
        Activity other = MsgSteps.follow(main, TIMOtherActivity.class);
        MsgSteps.clickRow(other.getWindow().getDecorView(), "刘老师");
        Intent dial = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialed belongs to the contact row clicked, 刘老师.
        assertEquals("tel:043188886666", dial.getDataString());
    }
}
