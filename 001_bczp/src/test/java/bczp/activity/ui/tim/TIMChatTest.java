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
    static void dump(View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }


    @Test
    public void openingAChatShowsTheEmployersMessageAndSendsAReply() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText("sent10102", "刘先生", "请问您什么时候方便面试？");
        TIMConversationListFragment list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class);
        ConversationLayout layout = list.getView().findViewById(R.id.conversation_layout);
        Backend.await(() -> Views.findText(layout, "刘先生") != null);

        ((View) Views.findText(layout, "刘先生").getParent().getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMChatActivity.class.getName(), next.getComponent().getClassName());
        TIMChatActivity chat = Robolectric.buildActivity(TIMChatActivity.class, next).setup().get();
        View root = chat.getWindow().getDecorView();
        MsgSteps.idle();
        com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView cv = root.findViewById(R.id.chat_layout);
        System.out.println("DBG items=" + cv.getMessageLayout().getAdapter().getItemCount() + " children=" + cv.getMessageLayout().getChildCount() + " h=" + cv.getMessageLayout().getHeight()+ " vis=" + cv.isShown());
        dump(root, "");
        Backend.await(() -> Views.findText(root, "请问您什么时候方便面试？") != null);

        EditText input = root.findViewById(R.id.edit_message_content);
        input.setText("明天上午可以");
        root.findViewById(R.id.ll_action_send_text).performClick();
        MsgSteps.idle();

        Backend.await(() -> Views.findText(root, "明天上午可以") != null);
        Backend.await(() -> Views.findText(layout, "明天上午可以") != null);
    }
}
