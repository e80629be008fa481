package bczp.activity.ui.tim;

import android.view.View;
import android.widget.EditText;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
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
        Backend.await(() -> Views.findText(root, "明天上午可以") != null);

        MainActivity main = MsgSteps.openMessagesTab();
        ConversationLayout list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
        Backend.await(() -> Views.findText(list, "明天上午可以") != null);
    }

    @Test
    public void anEmployersGreetingCardShowsInTheChat() {
        TIMChatActivity chat = MsgSteps.openChat("sent10401", "陈先生", "快递员岗位还在招");
        MsgSteps.receiveCustom("sent10401", "陈先生", MsgSteps.card(1009, "您好，我们正在招聘快递员"));
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), "您好，我们正在招聘快递员") != null);
    }
}
