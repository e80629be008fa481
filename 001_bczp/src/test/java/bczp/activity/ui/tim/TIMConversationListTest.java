package bczp.activity.ui.tim;

import static org.junit.Assert.assertNull;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.After;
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

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    /** The row of the chat with that title, once it is drawn. */
    private static View row(ConversationLayout layout, String title) {
        Backend.await(() -> Views.findText(layout, title) != null);
        return (View) Views.findText(layout, title).getParent().getParent();
    }

    /** The titles of the chats listed, in their order. */
    private static java.util.List<String> titles(ConversationLayout layout) {
        java.util.List<String> out = new java.util.ArrayList<>();
        layout.getConversationList().getAdapter().getDataSource().forEach(c -> out.add(c.getTitle()));
        return out;
    }

    @Test
    public void listsChatsWithUnreadCountsAndPinsFiltersAndDeletes() {
        MainActivity main = MsgSteps.openMessagesTab();
        // Earlier chats with these two (other tests) are gone: they start anew.
        V2TIMManager.getConversationManager().deleteConversation("ent102", null);
        V2TIMManager.getConversationManager().deleteConversation("ent103", null);
        MsgSteps.receiveText("ent102", "李先生", "您好，看了您的简历");
        MsgSteps.receiveText("ent103", "赵女士", "您好");
        MsgSteps.receiveText("ent103", "赵女士", "方便来面试吗？");
        V2TIMManager.getMessageManager().markC2CMessageAsRead("ent102", null);

        ConversationLayout all = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
        // 赵女士's row shows her last message and her two unread ones.
        Backend.await(() -> Views.findText(all, "方便来面试吗？") != null
                && Views.findText((View) Views.findText(all, "方便来面试吗？").getParent().getParent(), "2") != null);
        Backend.await(() -> titles(all).contains("李先生") && titles(all).indexOf("赵女士") < titles(all).indexOf("李先生"));

        // Pinning the older chat puts it first and tells the server.
        row(all, "李先生").performLongClick();
        Views.clickInLatestDialog("置顶");
        Backend.await(() -> titles(all).indexOf("李先生") < titles(all).indexOf("赵女士"));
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

        // Unpinning tells the server too.
        main.findViewById(R.id.ll_all).performClick();
        MsgSteps.idle();
        row(all, "李先生").performLongClick();
        Views.clickInLatestDialog("取消置顶");
        Backend.await(() -> !MsgSteps.get("/im/api/Top/List?userId=jw2001").contains("ent102"));
    }
}
