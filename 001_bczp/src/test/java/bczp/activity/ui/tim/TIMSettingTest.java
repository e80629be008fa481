/*
 * Drives a chat's settings screen: pin and unpin the chat, blacklist the employer, then remove
 * them from the blacklist via the messages tab's blacklist screen. Two helpers read the IM SDK
 * state directly: pinned looks up the c2c conversation, and blacklist collects the blacklisted
 * user IDs. Both return whatever their callbacks have set by the time the call returns, otherwise
 * false or an empty list, and Backend.await asks again until the expected state shows.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMFriendListActivity;
import bczp.activity.ui.tim.activity.TIMSettingActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** A chat's settings: pin and unpin the chat, blacklist the employer, and take them off the blacklist. */
@RunWith(AppTestRunner.class)
public class TIMSettingTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    private static boolean pinned(String peer) {
        // A one-element array lets the anonymous callback write a result the method can return.
        boolean[] out = new boolean[1];
        // One-to-one conversation IDs are the peer's ID with the c2c_ prefix.
        V2TIMManager.getConversationManager().getConversation("c2c_" + peer, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                out[0] = c.isPinned();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out[0];
    }

    private static List<String> blacklist() {
        List<String> out = new ArrayList<>();
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                // Only the user IDs are kept, for a plain contains check.
                list.forEach(f -> out.add(f.getUserID()));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out;
    }

    @Test
    public void pinsTheChatAndBlacklistsTheEmployerThenTakesThemOffTheBlacklist() {
        TIMChatActivity chat = MsgSteps.openChat("ent103", "赵女士", "我们是春城餐饮");
        // The top-right button opens the settings; Robolectric records the intent, and the screen
        // is started from it.
        chat.findViewById(R.id.iv_activity_right_btn1).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(TIMSettingActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = MsgSteps.start(TIMSettingActivity.class, open);

        // The same row toggles: the first click pins, the second unpins.
        settings.findViewById(R.id.ll_action_totop_im_user).performClick();
        Backend.await(() -> pinned("ent103"));
        settings.findViewById(R.id.ll_action_totop_im_user).performClick();
        Backend.await(() -> !pinned("ent103"));

        settings.findViewById(R.id.ll_action_blackfriend).performClick();
        // Blacklisting asks for confirmation before it takes effect.
        Backend.await(() -> MsgSteps.latestDialogText("确定") != null);
        Views.clickInLatestDialog("确定");
        Backend.await(() -> blacklist().contains("ent103"));

        MainActivity main = MsgSteps.openMessagesTab();
        main.findViewById(R.id.ll_action_jump_black).performClick();
        Intent black = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMFriendListActivity.class.getName(), black.getComponent().getClassName());
        Activity list = MsgSteps.start(TIMFriendListActivity.class, black);
        View root = list.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "赵女士") != null);
        ((View) Views.findText(root, "赵女士").getParent()).findViewById(R.id.tv_action_delete).performClick();
        Backend.await(() -> !blacklist().contains("ent103"));
    }
}
