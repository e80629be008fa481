package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class TIMConversationListTest {

    private static View row(ConversationLayout layout, String title) {
        TextViewHolder h = new TextViewHolder();
        Backend.await(() -> (h.view = Views.findText(layout, title)) != null);
        return (View) h.view.getParent().getParent();
    }

    private static class TextViewHolder {
        View view;
    }

    private static java.util.List<String> titles(ConversationLayout layout) {
        java.util.List<String> out = new java.util.ArrayList<>();
        layout.getConversationList().getAdapter().getDataSource().forEach(c -> out.add(c.getTitle()));
        return out;
    }

    private static String titleAt(ConversationLayout layout, int position) {
        return layout.getConversationList().getAdapter().getDataSource().get(position).getTitle();
    }

    @Test
    public void listsChatsWithUnreadCountsAndPinsFiltersAndDeletes() {
        MainActivity main = MsgSteps.openMessagesTab();
        MsgSteps.receiveText("ent102", "李先生", "您好，看了您的简历");
        MsgSteps.receiveText("ent103", "赵女士", "您好");
        MsgSteps.receiveText("ent103", "赵女士", "方便来面试吗？");
        V2TIMManager.getMessageManager().markC2CMessageAsRead("ent102", null);

        ConversationLayout all = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
        View zhao = row(all, "赵女士");
        assertNotNull(Views.findText(zhao, "方便来面试吗？"));
        assertNotNull(Views.findText(zhao, "2"));
        assertEquals("赵女士", titleAt(all, 0));

        // Pinning the older chat puts it first and tells the server.
        row(all, "李先生").performLongClick();
        Views.clickInLatestDialog("置顶");
        Backend.await(() -> "李先生".equals(titleAt(all, 0)));
        Backend.await(() -> MsgSteps.get("/im/api/Top/List?userId=jw2001").contains("ent102"));

        // The unread filter lists only chats with unread messages.
        View tabs = main.findViewById(R.id.ll_filter);
        tabs.performClick();
        MsgSteps.idle();
        ConversationLayout unread = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment2.class)
                .getView().findViewById(R.id.conversation_layout);
        row(unread, "赵女士");
        assertNull(Views.findText(unread, "李先生"));

        // Deleting a chat removes it from both lists.
        row(unread, "赵女士").performLongClick();
        Views.clickInLatestDialog("删除");
        Backend.await(() -> !titles(all).contains("赵女士") && !titles(unread).contains("赵女士"));
        assertTrue(titles(all).contains("李先生"));
    }
}
