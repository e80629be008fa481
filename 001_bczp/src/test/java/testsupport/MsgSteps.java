package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMSendResumeActivity;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import bczp.activity.utils.AppAccountHelper;

/**
 * Steps the messages tests (ui.tim, ui.im, ui.live) share: the app started logged in with IM
 * signed in, the 消息 tab and chats open, messages from employers delivered through the IM
 * stand-in, and the screens a test opened closed when it ends (closeAll, from each class's @After).
 */
public final class MsgSteps {

    /** A recruiter of the seed company 101 (stubs/server seed.json), as IM names recruiters. */
    public static final String HR = "sent10101";
    public static final String HR_NAME = "王女士";

    private static final List<ActivityController<?>> sStarted = new ArrayList<>();

    private MsgSteps() {
    }

    /** Creates, starts and resumes the activity for the intent, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        sStarted.add(controller);
        return controller.setup().get();
    }

    /** Starts the activity of that type the screen started last (all starts of a test are queued). */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next;
        Intent found = null;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            found = type.getName().equals(next.getComponent().getClassName()) ? next : found;
        }
        assertNotNull(type.getSimpleName() + " was not started", found);
        return start(type, found);
    }

    /**
     * Closes what the test opened, newest first, through pause and stop (their windows go, so no
     * layout pass reaches a screen after its fragments are gone) and destroy.
     */
    public static void closeAll() {
        for (int i = sStarted.size() - 1; i >= 0; i--) {
            try {
                sStarted.get(i).pause().stop().destroy();
            } catch (RuntimeException | Error ignored) {
                // A screen that finished itself.
            }
        }
        sStarted.clear();
        idle();
    }

    /** Logs the seed user in and starts the app from its launcher, until MainActivity is in IM. */
    public static MainActivity startLoggedIn() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        Login.asSeedUser();
        SplashActivity2 splash = start(SplashActivity2.class, null);
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        Backend.await(() -> AppAccountHelper.getIMID().equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** Starts the app logged in and taps the 消息 tab. */
    public static MainActivity openMessagesTab() {
        MainActivity main = startLoggedIn();
        View tabBar = main.findViewById(R.id.main_navigate_tabbar);
        ((View) Views.findText(tabBar, MainActivity.TAB_PAGE_IM).getParent()).performClick();
        idle();
        return main;
    }

    /** The recruiter writes, the chat shows in the 消息 tab, a tap on it opens the chat screen. */
    public static TIMChatActivity openChat(String from, String nick, String firstMessage) {
        MainActivity main = openMessagesTab();
        receiveText(from, nick, firstMessage);
        View list = find(main.getSupportFragmentManager(), TIMConversationListFragment.class).getView();
        Backend.await(() -> Views.findText(list, firstMessage) != null);
        ((View) Views.findText(list, firstMessage).getParent().getParent()).performClick();
        TIMChatActivity chat = follow(main, TIMChatActivity.class);
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), firstMessage) != null);
        return chat;
    }

    /** In the resume picker a screen started for a result: picks the seed resume and sends it back. */
    public static void sendResume(Activity from, ShadowActivity.IntentForResult pick) {
        sendResume(from, pick, null);
    }

    /** The same, with the attachment resume of that title too (none when null). */
    public static void sendResume(Activity from, ShadowActivity.IntentForResult pick, String attachment) {
        assertEquals(TIMSendResumeActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = start(TIMSendResumeActivity.class, pick.intent);
        clickRow(picker.getWindow().getDecorView(), "软件开发求职简历");
        if (attachment != null) {
            clickRow(picker.findViewById(R.id.rv_resume_attach), attachment);
        }
        picker.findViewById(R.id.ll_action_send_im_resume).performClick();
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Delivers a text message from a recruiter to the logged-in user. */
    public static void receiveText(String from, String nick, String text) {
        V2TIMManager.getMessageManager().receiveC2CMessage(
                V2TIMManager.getMessageManager().createTextMessage(text), from, nick, null);
        idle();
    }

    /** Delivers one of the app's message cards (its custom data) from a recruiter. */
    public static void receiveCustom(String from, String nick, String data) {
        V2TIMManager.getMessageManager().receiveC2CMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8)), from, nick, null);
        idle();
    }

    /** The custom data of one of the app's message cards: its type code and its value (JSON). */
    public static String card(int type, String valueJson) {
        JsonObject o = new JsonObject();
        o.addProperty("MessageType", type);
        o.addProperty("MessageValue", valueJson);
        return o.toString();
    }

    /** The messages the logged-in user sent to the peer, newest first. */
    public static List<V2TIMMessage> sent(String peer) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messages.stream().filter(V2TIMMessage::isSelf).forEach(out::add);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return out;
    }

    /** The custom data of the cards the logged-in user sent to the peer, newest first. */
    public static List<String> sentCards(String peer) {
        List<String> out = new ArrayList<>();
        for (V2TIMMessage m : sent(peer)) {
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                out.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The first fragment of that type at any depth under the manager. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that shows the text under root, once it is drawn. */
    public static View row(View root, String text) {
        Backend.await(() -> Views.findText(root, text) != null);
        View v = Views.findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the list row that shows the text under root, once it is drawn. */
    public static void clickRow(View root, String text) {
        row(root, text).performClick();
        idle();
    }

    /** Whether a text view under root shows a text that contains part. */
    public static boolean showsTextContaining(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (showsTextContaining(((ViewGroup) root).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** The root view of the dialog shown last, if it shows the text; else null. */
    public static View latestDialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
        return root != null && Views.findText(root, text) != null ? root : null;
    }

    /** The body of a GET to the backend stand-in (path and query) as the logged-in app user. */
    public static String get(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server().url() + pathAndQuery).openConnection();
            if (AppAccountHelper.isLogin()) {
                c.setRequestProperty("token", AppAccountHelper.getAccount().getToken());
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
