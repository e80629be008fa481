/*
 * Drives incoming video-interview calls through the chat layer with MsgSteps and checks which call
 * signals go back to each recruiter. A call arrives as a custom card of message type 1008 whose
 * inner JSON holds an action, a room id and an invited list. signalsSent reads that same envelope
 * from the cards the app sent, so the tests assert on what reached the peer rather than on screen
 * state. The first test refuses one call in the foreground, then marks the process as cached so
 * the next call comes as a notification that leads to the call room. The After hook closes all
 * screens after each test.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.tim.activity.TRTCActivity;
import bczp.activity.ui.tim.activity.TRTCProxyActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** An employer's video-interview call: refusing, the call notification, answering, the call screen, hanging up. */
@RunWith(AppTestRunner.class)
public class TRTCCallTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    /** The call signals (their "action") I sent to the peer. */
    private static List<Integer> signalsSent(String peer) {
        // Only sent cards whose envelope has MessageType 1008 count. The MessageValue field is
        // itself a JSON string, so it is parsed a second time to reach its action. For example, a
        // refused call adds 2 to the list.
        List<Integer> out = new ArrayList<>();
        for (String card : MsgSteps.sentCards(peer)) {
            JsonObject envelope = JsonParser.parseString(card).getAsJsonObject();
            if (envelope.get("MessageType").getAsInt() == 1008) {
                out.add(JsonParser.parseString(envelope.get("MessageValue").getAsString()).getAsJsonObject().get("action").getAsInt());
            }
        }
        return out;
    }

    /**
     * The recruiter's chat was opened and left: the recruiter's call is refused while the app
     * shows, and another answered from its notification and hung up; the recruiter gets each signal.
     */
    @Test
    public void refusesThenAnswersFromItsNotificationARecruitersCallsAfterTheirChatWasLeft() {
        // Opening the chat and then closing everything before startLoggedIn means the call arrives
        // for a conversation that exists but has no open screen.
        MsgSteps.openChat("ent102", "李先生", "方便视频面试吗？");
        MsgSteps.closeAll();
        MsgSteps.startLoggedIn();
        // An invite is action 0 with this user's id in invited_list. Room 5565 belongs only to the
        // call that is refused here.
        MsgSteps.receiveCustom("ent102", "李先生", MsgSteps.card(1008, "{\"action\":0,\"room_id\":5565,\"invited_list\":[\"jw2001\"]}"));
        Views.clickInLatestDialog("拒绝");
        // The refusal signal goes out asynchronously, so the test waits until action 2 appears
        // among the cards sent to the same recruiter.
        Backend.await(() -> signalsSent("ent102").contains(2));

        // The app is in the background when the call comes.
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        // An importance of IMPORTANCE_CACHED for the app's own process, set on the shadow
        // ActivityManager, puts the app in the background. The next call is then expected as a
        // notification rather than a dialog.
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        MsgSteps.receiveCustom("ent102", "李先生", MsgSteps.card(1008, "{\"action\":0,\"room_id\":5566,\"invited_list\":[\"jw2001\"]}"));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The call notification is looked up under id 20. Robolectric records the content intent
        // instead of launching it, so the proxy screen is checked by class and started by hand.
        Notification call = shadowOf(notifications).getNotification(20);
        assertNotNull(call);
        Intent proxy = shadowOf(call.contentIntent).getSavedIntent();
        assertEquals(TRTCProxyActivity.class.getName(), proxy.getComponent().getClassName());
        MsgSteps.start(TRTCProxyActivity.class, proxy);

        Backend.await(() -> MsgSteps.latestDialogText("邀请你进行视频面试") != null);
        Views.clickInLatestDialog("接听");
        // Answering queues a TRTCActivity start. Its room id must be 5566, the second call's room,
        // not the refused 5565.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TRTCActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5566, room.getIntExtra(TRTCActivity.KEY_ROOM_ID, 0));
        TRTCActivity screen = MsgSteps.start(TRTCActivity.class, room);

        screen.findViewById(R.id.hangup).performClick();
        // Hanging up must send both 4 and 5 to the recruiter. containsAll ignores their order and
        // the 2 sent earlier.
        Backend.await(() -> signalsSent("ent102").containsAll(java.util.Arrays.asList(4, 5)));
    }

    /** Another recruiter calls and cancels while a call rings: the ringing call can still be refused. */
    @Test
    public void anotherCallersCancelLeavesTheRingingCall() {
        MsgSteps.startLoggedIn();
        MsgSteps.receiveCustom("ent103", "张女士", MsgSteps.card(1008, "{\"action\":0,\"room_id\":7701,\"invited_list\":[\"jw2001\"]}"));
        Backend.await(() -> MsgSteps.latestDialogText("邀请你进行视频面试") != null);
        // A second caller invites to room 7702 and then sends action 1 for that room. The first
        // call's dialog for 7701 must still be there, so the refusal reaches ent103, not ent104.
        MsgSteps.receiveCustom("ent104", "赵先生", MsgSteps.card(1008, "{\"action\":0,\"room_id\":7702,\"invited_list\":[\"jw2001\"]}"));
        MsgSteps.receiveCustom("ent104", "赵先生", MsgSteps.card(1008, "{\"action\":1,\"room_id\":7702,\"invited_list\":[\"jw2001\"]}"));
        Views.clickInLatestDialog("拒绝");
        Backend.await(() -> signalsSent("ent103").contains(2));
    }
}
