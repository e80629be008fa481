package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

/** An employer's video-interview call: the call notification, answering, the call screen, hanging up. */
@RunWith(AppTestRunner.class)
public class TRTCCallTest {

    /** The call signals (their "action") I sent to the peer, oldest first. */
    private static List<Integer> signalsSent(String peer) {
        List<Integer> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 50, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    String data = m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? new String(m.getCustomElem().getData()) : "";
                    if (m.isSelf() && data.contains("\"MessageType\":1008")) {
                        com.google.gson.JsonObject value = com.google.gson.JsonParser.parseString(
                                com.google.gson.JsonParser.parseString(data).getAsJsonObject().get("MessageValue").getAsString()).getAsJsonObject();
                        out.add(0, value.get("action").getAsInt());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out;
    }

    @Test
    public void answersAnEmployersVideoCallFromItsNotification() {
        MsgSteps.openMessagesTab();
        // The app is in the background when the call comes.
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        MsgSteps.receiveCustom("ent102", "李先生", MsgSteps.card(1008, "{\"action\":0,\"room_id\":5566,\"invited_list\":[\"jw2001\"]}"));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification call = shadowOf(notifications).getNotification(20);
        assertNotNull(call);
        Intent proxy = shadowOf(call.contentIntent).getSavedIntent();
        assertEquals(TRTCProxyActivity.class.getName(), proxy.getComponent().getClassName());
        Robolectric.buildActivity(TRTCProxyActivity.class, proxy).setup();

        Backend.await(() -> MsgSteps.latestDialogText("邀请你进行视频面试") != null);
        Views.clickInLatestDialog("接听");
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TRTCActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(5566, room.getIntExtra(TRTCActivity.KEY_ROOM_ID, 0));
        TRTCActivity screen = Robolectric.buildActivity(TRTCActivity.class, room).setup().get();

        screen.findViewById(R.id.hangup).performClick();
        Backend.await(() -> signalsSent("ent102").containsAll(java.util.Arrays.asList(4, 5)));
    }
}
