package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class TIMChatTest {
    @Test
    public void openingAChatShowsTheEmployersMessageAndSendsAReply() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText(MsgSteps.HR, MsgSteps.HR_NAME, "请问您什么时候方便面试？");
        TIMConversationListFragment list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class);
        ConversationLayout layout = list.getView().findViewById(R.id.conversation_layout);
        Backend.await(() -> Views.findText(layout, MsgSteps.HR_NAME) != null);

        ((View) Views.findText(layout, MsgSteps.HR_NAME).getParent().getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMChatActivity.class.getName(), next.getComponent().getClassName());
        TIMChatActivity chat = Robolectric.buildActivity(TIMChatActivity.class, next).setup().get();
        View root = chat.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "请问您什么时候方便面试？") != null);

        EditText input = root.findViewById(R.id.edit_message_content);
        input.setText("明天上午可以");
        root.findViewById(R.id.ll_action_send_text).performClick();
        MsgSteps.idle();

        Backend.await(() -> Views.findText(root, "明天上午可以") != null);
        Backend.await(() -> Views.findText(layout, "明天上午可以") != null);
    }
}
