/*
 * Robolectric tests for chat quick phrases and the auto reply setting, run through MsgSteps
 * helpers. Each test opens a chat with a company contact, reaches the next screen by clicking a
 * view and starting the activity from the recorded intent, and checks the result both on screen
 * and in the server's stored data, fetched with MsgSteps.get. The empty-list test changes a server
 * config value and puts the seed's value back in a finally block, so later tests see the original
 * replies. Screens are closed after each test.
 */
package bczp.activity.ui.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMAutoReplyMessageActivity;
import bczp.activity.ui.im.activity.IMQuickMessageListActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMSettingActivity;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.view.MultiplePageView;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.SearchSteps;
import testsupport.Views;

/** Quick phrases in a chat and their management; the auto reply sent to companies. */
@RunWith(AppTestRunner.class)
public class IMQuickMessageTest {

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed.
        MsgSteps.closeAll();
    }

    @Test
    public void picksAQuickPhraseInAChatAndAddsANewOne() {
        // Opens a chat with the HR contact, whose first message is the given text.
        TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "您好，有什么可以帮您？");
        // Searching from the decor view finds views anywhere in the window, not only in the
        // content view.
        View root = chat.getWindow().getDecorView();
        // Opening the quick phrase panel lists the phrases; picking one copies its text into the
        // message field.
        root.findViewById(R.id.ll_action_quick_message).performClick();
        MsgSteps.clickRow(root.findViewById(R.id.rv_quick_msg), "您好，请问这个职位还在招吗？");
        assertEquals("您好，请问这个职位还在招吗？", ((EditText) root.findViewById(R.id.edit_message_content)).getText().toString());

        root.findViewById(R.id.ll_action_modify_quick_msg).performClick();
        Intent manage = shadowOf(chat).getNextStartedActivity();
        assertEquals(IMQuickMessageListActivity.class.getName(), manage.getComponent().getClassName());
        Activity list = MsgSteps.start(IMQuickMessageListActivity.class, manage);
        // The list loads its phrases asynchronously, so a known phrase is awaited before the add
        // button is used.
        Backend.await(() -> Views.findText(list.getWindow().getDecorView(), "您好，请问这个职位还在招吗？") != null);
        list.findViewById(R.id.ll_action_add_quick_message).performClick();
        AppBlankSpacesLargeActivity edit = MsgSteps.follow(list, AppBlankSpacesLargeActivity.class);
        ((EditText) edit.findViewById(R.id.edit_blank_spaces_value)).setText("我下周一可以到岗");
        // The title bar's right button saves; returnResult hands the edit screen's result back to
        // the list, which then shows the new phrase.
        edit.findViewById(R.id.tv_right_title).performClick();
        SearchSteps.returnResult(list, edit);

        Backend.await(() -> Views.findText(list.getWindow().getDecorView(), "我下周一可以到岗") != null);
        // The second wait shows the phrase reached the server for this user, not only the local
        // list.
        Backend.await(() -> MsgSteps.get("/BChatApi/Hello.ashx?action=get&userId=jw2001").contains("我下周一可以到岗"));
    }

    @Test
    public void turnsTheAutoReplyOnFromTheChatSettings() {
        TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "收到您的简历了");
        // The chat's right title button opens the chat settings.
        chat.findViewById(R.id.iv_activity_right_btn1).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(TIMSettingActivity.class.getName(), settings.getComponent().getClassName());
        Activity setting = MsgSteps.start(TIMSettingActivity.class, settings);
        setting.findViewById(R.id.ll_jump_im_auto_reply_message).performClick();
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(IMAutoReplyMessageActivity.class.getName(), open.getComponent().getClassName());
        Activity autoReply = MsgSteps.start(IMAutoReplyMessageActivity.class, open);
        View root = autoReply.getWindow().getDecorView();

        // A category is picked in the first list, then a reply from the second list, whose rows
        // depend on that category.
        MsgSteps.clickRow(root.findViewById(R.id.rv_list1), "求面试");
        MsgSteps.clickRow(root.findViewById(R.id.rv_list), "您好，我的经历与职位要求比较匹配，希望能获得面试机会。");
        // Picking a reply saves it too; the toggle's save goes after it, not beside it.
        Backend.await(() -> MsgSteps.get("/im/api/AutoReply/GetInfo").contains("\"SelectKey\":\"2\""));
        root.findViewById(R.id.ll_action_toggle_auto_reply_message).performClick();
        // The match expects IsOpen and SelectKey side by side in the response text, so it depends
        // on the server writing them in that order.
        Backend.await(() -> MsgSteps.get("/im/api/AutoReply/GetInfo").contains("\"IsOpen\":true,\"SelectKey\":\"2\""));
    }

    @Test
    public void anEmptyAutoReplyListOpensWithNoReplies() {
        // The site has no auto replies set up (yet).
        Backend.server().setConfig("autoReplyItems", "[]");
        // The finally block restores the seed's reply list even if an assertion fails.
        try {
            TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "收到您的简历了");
            chat.findViewById(R.id.iv_activity_right_btn1).performClick();
            Activity setting = MsgSteps.start(TIMSettingActivity.class, shadowOf(chat).getNextStartedActivity());
            setting.findViewById(R.id.ll_jump_im_auto_reply_message).performClick();
            Activity autoReply = MsgSteps.start(IMAutoReplyMessageActivity.class, shadowOf(setting).getNextStartedActivity());
            MultiplePageView page = autoReply.findViewById(R.id.multiplepageview);
            // Waiting for the content status makes sure the reply categories have loaded before
            // the adapter is counted; zero rows must still reach content, not an error or
            // empty-loading state.
            Backend.await(() -> page.getViewStatus() == MultiplePageView.STATUS_CONTENT);
            RecyclerView tags = autoReply.findViewById(R.id.rv_list1);
            assertEquals(0, tags.getAdapter().getItemCount());
        } finally {
            Backend.server().setConfig("autoReplyItems", Backend.seed().getAsJsonObject("config").get("autoReplyItems").toString());
        }
    }
}
