/*
 * Checks MainActivity's tab bar and back handling by tapping each tab's label container and
 * reading the selected tag back. Logged out, the messages tab leaves home selected and starts the
 * code login, while the other tabs open. The badge helpers reach into a tab item's icon group, and
 * unread asks the IM SDK for its total with the same 99+ cap. The notification and badge tests
 * wait until the IM login matches the account before a message arrives through MsgSteps. The back
 * test uses both buttons of the exit dialog.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppExitDialog;
import cn.cytaria.framework.view.MainNavigateTabBar;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.HomeSteps;
import testsupport.Login;
import testsupport.MsgSteps;
import testsupport.Views;

/**
 * MainActivity's tab bar (which tabs ask for login, its unread badges) and its back rule (an exit
 * dialog).
 */
@RunWith(testsupport.AppTestRunner.class)
public class MainTabsTest {

    @After
    public void settle() {
        MainSteps.settle();
    }

    static void tap(MainActivity main, String tab) {
        View bar = main.findViewById(R.id.main_navigate_tabbar);
        ((View) Views.findText(bar, tab).getParent()).performClick();
        Backend.await(() -> true);
    }

    static String current(MainActivity main) {
        return ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).getCurrentTag();
    }

    @Test
    public void loggedOutOnlyJobsAndMineOpenWhileMessagesAskForLogin() {
        Login.logout();
        MainActivity main = HomeSteps.startMain();

        tap(main, MainActivity.TAB_PAGE_IM);
        // Tapping messages while logged out keeps home selected and starts the code login screen
        // instead.
        assertEquals(MainActivity.TAB_PAGE_HOME, current(main));
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginVerifyCodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main, MainActivity.TAB_PAGE_PERSON);
        assertEquals(MainActivity.TAB_PAGE_PERSON, current(main));
        tap(main, MainActivity.TAB_PAGE_HOME);
        assertEquals(MainActivity.TAB_PAGE_HOME, current(main));
    }

    @Test
    public void loggedInEveryTabOpens() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();

        for (String tab : new String[]{MainActivity.TAB_PAGE_IM, MainActivity.TAB_PAGE_DISCOVER,
                MainActivity.TAB_PAGE_PERSON, MainActivity.TAB_PAGE_HOME}) {
            tap(main, tab);
            assertEquals(tab, current(main));
            assertTrue(tab, main.getSupportFragmentManager().findFragmentByTag(tab).isVisible());
        }
        // Logged in, no tab starts a login screen or any other screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Only the messages tab keeps chat notifications quiet; back on the jobs tab a new chat notifies. */
    @Test
    public void backOnTheJobsTabANewChatNotifies() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        // The app is in front. (The IM helper outlives each test's application, which the previous
        // test's closed screens sent to the background.)
        TIMServiceHelper.getInstance().back2App();
        // Messages sent before the IM login matches the account's IM id could be missed, so the
        // test waits for it first.
        Backend.await(() -> AppAccountHelper.getIMID().equals(V2TIMManager.getInstance().getLoginUser()));
        // Visiting the messages tab and then leaving it checks that the quiet state ends on
        // leaving.
        tap(main, MainActivity.TAB_PAGE_IM);
        tap(main, MainActivity.TAB_PAGE_HOME);

        // The sender's number doubles as the notification id looked up below, so the check finds
        // the notification for this very message.
        int id = 1000 + (int) (System.nanoTime() % 90000);
        MsgSteps.receiveText("sent" + id, "张经理", "您好，方便聊聊吗？");
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Backend.await(() -> shadowOf(notifications).getNotification(id) != null);
    }

    /** The badge over a tab's icon. */
    static TextView badge(MainActivity main, String tab) {
        View bar = main.findViewById(R.id.main_navigate_tabbar);
        // Within a tab item the first child is the icon group, and the group's second child is the
        // badge.
        ViewGroup icon = (ViewGroup) ((ViewGroup) Views.findText(bar, tab).getParent()).getChildAt(0);
        return (TextView) icon.getChildAt(1);
    }

    /** The IM store's unread total as the badge writes it. */
    static String unread() {
        long[] total = new long[1];
        // total is read right after the call, so the value relies on the callback having run
        // before the call returns; otherwise 0 is returned.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                total[0] = count;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        // For example, a total of 120 gives "99+" and a total of 7 gives "7".
        return total[0] > 99 ? "99+" : String.valueOf(total[0]);
    }

    /** Unread chats are counted on the messages tab, unread invitations dot mine; logout clears both. */
    @Test
    public void unreadChatsAndInvitationsBadgeTheirTabsUntilLogout() {
        Login.asNewUser();
        // An unread invitation for this account's JwSn, meant to make the dot on the person tab
        // show.
        Backend.server().addRecord("invitations", "{\"JwSn\":" + AppAccountHelper.getAccount().getJwSn()
                + ",\"JobSn\":\"1012\",\"EntSn\":\"104\",\"Content\":\"欢迎投递\",\"IsRead\":false}");
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView im = badge(main, MainActivity.TAB_PAGE_IM);
        TextView mine = badge(main, MainActivity.TAB_PAGE_PERSON);
        // Waits for the person tab's dot and for the IM login before sending the chat message.
        Backend.await(() -> mine.getVisibility() == View.VISIBLE
                && AppAccountHelper.getIMID().equals(V2TIMManager.getInstance().getLoginUser()));

        MsgSteps.receiveText("sent" + System.nanoTime(), "张经理", "您好，方便聊聊吗？");
        // The expected text comes from the IM store's own total, so the check holds whatever else
        // is unread.
        Backend.await(() -> im.getVisibility() == View.VISIBLE && im.getText().toString().equals(unread()));

        Login.logout();
        Backend.await(() -> true);
        // After logout both badges are hidden.
        assertEquals(View.GONE, im.getVisibility());
        assertEquals(View.GONE, mine.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = HomeSteps.startMain();

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must show an AppExitDialog rather than finishing main; Cancel closes the dialog and
        // leaves main running.
        assertTrue(dialog instanceof AppExitDialog && dialog.isShowing());
        Views.clickInLatestDialog("取消");
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The second back press shows the dialog again, and Exit finishes main.
        Views.clickInLatestDialog("退出");
        assertTrue(main.isFinishing());
    }
}
