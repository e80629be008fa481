package testsupport;

import static org.junit.Assume.assumeTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.main.MainActivity;

/**
 * Steps the messages tests (ui.tim, ui.im, ui.live) share: the app logged in with IM signed in,
 * the 消息 tab open, and messages from employers delivered through the IM stand-in.
 */
public final class MsgSteps {

    /** A recruiter of the seed company 101 (stubs/server seed.json), as IM names recruiters. */
    public static final String HR = "sent10101";
    public static final String HR_NAME = "王女士";

    private MsgSteps() {
    }

    /** Skips where ObjectBox's native library can't load (the IM screens keep their visits there). */
    public static void assumeStore() {
        boolean loads;
        try {
            ObjectBox.get();
            loads = true;
        } catch (Throwable e) {
            loads = false;
        }
        assumeTrue("ObjectBox's native library is served for x86_64 only", loads);
    }

    /**
     * Logs the seed user in and starts the app (past consent and the guide) from its launcher
     * activity, waiting until MainActivity has signed in to IM.
     */
    public static MainActivity startLoggedIn() {
        assumeStore();
        bczp.activity.AppConfig.setPrivacyAgree(true);
        bczp.activity.AppConfig.setNeedShowGuide(false);
        Login.asSeedUser();
        bczp.activity.ui.splash.activity.SplashActivity2 splash =
                Robolectric.buildActivity(bczp.activity.ui.splash.activity.SplashActivity2.class).setup().get();
        Backend.await(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        android.content.Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Backend.await(() -> V2TIMManager.getInstance().getLoginUser() != null);
        return main;
    }

    /** Starts the app logged in and opens the 消息 tab. */
    public static MainActivity openMessagesTab() {
        MainActivity main = startLoggedIn();
        View tabBar = main.findViewById(R.id.main_navigate_tabbar);
        ((View) Views.findText(tabBar, MainActivity.TAB_PAGE_IM).getParent()).performClick();
        idle();
        return main;
    }

    /** Delivers a text message from a recruiter to the logged-in user. */
    public static V2TIMMessage receiveText(String from, String nick, String text) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().receiveC2CMessage(msg, from, nick, null);
        idle();
        return msg;
    }

    /** Delivers one of the app's custom message cards (its JSON) from a recruiter. */
    public static V2TIMMessage receiveCustom(String from, String nick, String json) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(
                json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().receiveC2CMessage(msg, from, nick, null);
        idle();
        return msg;
    }

    /**
     * Opens the chat with a recruiter from the 消息 tab the way a person does: the recruiter writes,
     * the chat shows in the list, a tap on it starts the chat screen.
     */
    public static bczp.activity.ui.tim.activity.TIMChatActivity openChat(String from, String nick, String firstMessage) {
        MainActivity main = openMessagesTab();
        receiveText(from, nick, firstMessage);
        View list = find(main.getSupportFragmentManager(), bczp.activity.ui.tim.fragment.TIMConversationListFragment.class).getView();
        Backend.await(() -> Views.findText(list, firstMessage) != null);
        ((View) Views.findText(list, firstMessage).getParent().getParent()).performClick();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        bczp.activity.ui.tim.activity.TIMChatActivity activity = Robolectric
                .buildActivity(bczp.activity.ui.tim.activity.TIMChatActivity.class, chat).setup().get();
        View root = activity.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, firstMessage) != null);
        return activity;
    }

    /** The custom data of one of the app's message cards: its type code and its value (as JSON). */
    public static String card(int type, String valueJson) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("MessageType", type);
        o.addProperty("MessageValue", valueJson);
        return o.toString();
    }

    /** The first fragment of that type at any depth under the manager. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Clicks the list row (the RecyclerView child) that shows the text, somewhere under root,
     * waiting for it to be drawn.
     */
    public static void clickRow(View root, String text) {
        Backend.await(() -> Views.findText(root, text) != null);
        View v = Views.findText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Whether a text view under root shows a text that contains part. */
    public static boolean showsTextContaining(View root, String part) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsTextContaining(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The root view of the dialog shown last, if it shows the text; else null. */
    public static View latestDialogText(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        View root = d.getWindow().getDecorView();
        return Views.findText(root, text) != null ? root : null;
    }

    /** The body of a GET to the backend stand-in (path and query) as the logged-in app user. */
    public static String get(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(Backend.server().url() + pathAndQuery).openConnection();
            if (bczp.activity.utils.AppAccountHelper.isLogin()) {
                c.setRequestProperty("token", bczp.activity.utils.AppAccountHelper.getAccount().getToken());
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
