package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class TIMConversationListTest {

    @Test
    public void aMessageFromAnEmployerShowsInTheListWithItsUnreadCount() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText(MsgSteps.HR, MsgSteps.HR_NAME, "您好，方便聊聊吗？");

        TIMConversationListFragment list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class);
        assertNotNull(list);
        ConversationLayout layout = list.getView().findViewById(R.id.conversation_layout);
        Backend.await(() -> layout.getConversationList().getAdapter().getItemCount() > 0);
        View row = layout.getConversationList().getChildAt(0);
        assertNotNull(Views.findText(row, MsgSteps.HR_NAME));
        assertNotNull(Views.findText(row, "您好，方便聊聊吗？"));
        assertNotNull(Views.findText(row, "1"));
    }
}
