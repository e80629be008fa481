/*
 * Robolectric tests for the rules the messaging code rests on: how custom message payloads parse
 * into beans, where links and system chats lead, how unread counts add up, and how pinned chats
 * sort. receivedAs turns a payload string into a received message and runs the chat parser on it,
 * so built cards can be checked in a round trip. started drains and names the activities started
 * from the main screen, which lets the routing tests compare each link with a sorted list of
 * screens. The count and order tests feed messages with MsgSteps.receiveText and read the main
 * screen's views.
 */
package bczp.activity.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.MessageExt;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMHeroCardMsg;
import bczp.activity.ui.tim.data.TIMJobInviteMsg;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.fragment.TIMConversationListFragment;
import bczp.activity.ui.tim.helper.TIMMessageBuildHelper;
import cn.cytaria.framework.view.MsgView;
import cn.cytaria.framework.widget.gson.GsonConvert;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** The rules the messages part rests on. */
@RunWith(AppTestRunner.class)
public class IMRulesTest {

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed.
        MsgSteps.closeAll();
    }

    /**
     * Wraps the payload as the UTF-8 bytes of a custom message and parses it the way an incoming
     * message is parsed.
     */
    private static TUIMessageBean receivedAs(String data) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        return ChatMessageParser.parseMessage(message);
    }

    /** A card built to send parses back, on the receiving side, into the same bean with its fields. */
    @Test
    public void cardsParseBackIntoTheirBeans() {
        MsgSteps.startLoggedIn();

        TIMLocation place = new TIMLocation();
        place.setName("星河大厦");
        place.setAddress("人民大街1000号");
        place.setLat(43.8868);
        place.setLng(125.3245);
        TUIMessageBean sent = TIMMessageBuildHelper.buildSendLocationMessage(place);
        // The sent message's custom element bytes are decoded and parsed again; the class check
        // shows the payload's type picked TIMLocation on the receiving side.
        TUIMessageBean back = receivedAs(new String(sent.getV2TIMMessage().getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals(TIMLocation.class, back.getClass());
        assertEquals("人民大街1000号", ((TIMLocation) back).getAddress());
        // Compared with a 1e-6 tolerance, as a double that went through a text payload.
        assertEquals(43.8868, ((TIMLocation) back).getLat(), 1e-6);

        TIMChatSendAttachResume file = new TIMChatSendAttachResume();
        file.setFileName("张明的简历.pdf");
        file.setFileUrl("https://files.example/1.pdf");
        back = receivedAs(new String(TIMMessageBuildHelper.buildSendAttachResumeMessage(file).getV2TIMMessage()
                .getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("张明的简历.pdf", ((TIMChatSendAttachResume) back).getFileName());

        // Cards only companies send.
        back = receivedAs(MsgSteps.card(10014, "{\"EntInviteId\":\"6101\",\"Job_SN\":\"1012\",\"Job_Name\":\"前端开发工程师\"}"));
        assertEquals("6101", ((TIMJobInviteMsg) back).getEntInviteId());
        assertEquals("前端开发工程师", ((TIMJobInviteMsg) back).getJobName());
        back = receivedAs(MsgSteps.card(10030, "{\"Id\":7501,\"jobName\":\"超市销售代表\"}"));
        assertEquals(TIMHeroCardMsg.class, back.getClass());
        assertEquals(TIMSendResumeMsg.class, receivedAs(MsgSteps.card(1001, "{}")).getClass());

        // An unknown type or a payload that is not the app's envelope stays a plain custom message.
        assertEquals(CustomMessageBean.class, receivedAs(MsgSteps.card(4242, "{}")).getClass());
        // A payload that is not JSON at all also falls back to a plain custom message rather than
        // failing.
        assertEquals(CustomMessageBean.class, receivedAs("not json").getClass());
    }

    /** The screens started since the last call, by name (sorted). */
    private static List<String> started(MainActivity main) {
        // Drains every intent queued on the main screen's shadow, so each call sees only starts
        // made since the previous one.
        List<String> out = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            // The greedy pattern drops everything up to the last dot, leaving the simple class
            // name; a jump_action extra is appended, so a main screen intent with action 5 becomes
            // "MainActivity(5)".
            out.add(next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + (next.hasExtra("jump_action") ? "(" + next.getIntExtra("jump_action", 0) + ")" : ""));
        }
        // Sorting makes the comparison independent of the order in which one link starts its
        // screens.
        java.util.Collections.sort(out);
        return out;
    }

    private static MessageExt ext(String url) {
        // The URL is put into the JSON text as is, so it must not contain a double quote; ID,
        // jobsn and Title are fixed for every route.
        return GsonConvert.fromJson("{\"Url\":\"" + url + "\",\"ID\":\"7602\",\"jobsn\":\"1001\",\"Title\":\"通知\"}", MessageExt.class);
    }

    /** notification:// links in news cards open their screens; other links open the web page. */
    @Test
    public void notificationLinksOpenTheirScreens() {
        MainActivity main = MsgSteps.startLoggedIn();
        // Drains the screens started while the app came up, so the first route's list holds only
        // its own starts.
        started(main);
        // Each row pairs a link with the sorted screens it must start; the invite and interview
        // links start two screens each, the unknown link none.
        String[][] routes = {
                {"notification://imlist", "[MainActivity(4)]"},
                {"notification://invite", "[InvitationActivity, MainActivity(5)]"},
                {"notification://interview", "[InterviewNoticeAcitivy, MainActivity(5)]"},
                {"notification://myresume", "[ResumeEditActivity]"},
                {"notification://jobdetail", "[JobDetailActivity]"},
                {"notification://jwherocard", "[MainActivity(8)]"},
                {"notification://jwlivedetail", "[TIMLiveAudienceActivity]"},
                {"notification://jwlivereserve", "[TIMLiveRoomDetailActivity]"},
                {"notification://jwrecommend", "[MainActivity(9)]"},
                {"notification://jwreportlist", "[AppReportListActivity]"},
                {"https://m.jobs.example/news/1.html", "[AppShareWebViewActivity]"},
                {"notification://unknown", "[]"},
        };
        for (String[] route : routes) {
            IMJumpHelper.jumpToActivity(main, ext(route[0]));
            // The link itself is the assertion message, so a failure names the route.
            assertEquals(route[0], route[1], started(main).toString());
        }
        // Checked after the loop; the unknown link is the last row and starts nothing, so its
        // toast is the latest one.
        assertEquals("请升级到最新的版本", ShadowToast.getTextOfLatestToast());

        // System chats open their own screens.
        String[][] chats = {{"sys_service", "[TIMServiceActivity]"}, {"sys_new_job", "[NewJobListActivity]"},
                {"sys_emp_other", "[TIMOtherActivity]"}, {"sys_emp_interest", "[MainActivity(8)]"},
                {"sent10101", "[TIMChatActivity]"}};
        for (String[] chat : chats) {
            TIMChatInfo info = new TIMChatInfo();
            // Only the ID is set, so the ID alone decides the screen; an ID without a system
            // prefix opens an ordinary chat.
            info.setId(chat[0]);
            IMJumpHelper.jumpTIMChatActivity2(main, info);
            assertEquals(chat[0], chat[1], started(main).toString());
        }
    }

    /** The 消息 tab's badge is the sum of the chats' unread messages; reading a chat takes its share off. */
    @Test
    public void unreadCountsAddUpAndFallWhenAChatIsRead() {
        MainActivity main = MsgSteps.openMessagesTab();
        // Every listed conversation is marked read first, so the badge counts only the three
        // messages received below; errors from this call are ignored.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversationResult>() {
            @Override
            public void onSuccess(com.tencent.imsdk.v2.V2TIMConversationResult result) {
                result.getConversationList().forEach(c -> V2TIMManager.getMessageManager().markC2CMessageAsRead(c.getUserID(), null));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        MsgSteps.receiveText("ent101", "王女士", "第一条");
        MsgSteps.receiveText("ent101", "王女士", "第二条");
        MsgSteps.receiveText("ent104", "陈先生", "第三条");
        MsgView all = main.findViewById(R.id.tv_im_all_msg_count);
        // Two messages from one company and one from another give a badge of 3.
        Backend.await(() -> all.isShown() && "3".contentEquals(all.getText()));

        // Reading the first company's chat takes its two messages off, leaving 1; reading the
        // second leaves none, and the badge is hidden.
        V2TIMManager.getMessageManager().markC2CMessageAsRead("ent101", null);
        Backend.await(() -> "1".contentEquals(all.getText()));
        V2TIMManager.getMessageManager().markC2CMessageAsRead("ent104", null);
        Backend.await(() -> all.getVisibility() == View.GONE);
    }

    /** Chats the server lists as pinned come first, newest first among each group. */
    @Test
    public void pinnedChatsComeFirstThenTheNewest() {
        MainActivity main = MsgSteps.openMessagesTab();
        // The second company's chat is pinned on the server before any message arrives.
        MsgSteps.get("/im/api/Top/Add?userId=jw2001&toUserId=ent104");
        MsgSteps.receiveText("ent104", "陈先生", "早上好");
        // The first company's message is newer, so newest first alone would put it on top; seeing
        // the pinned chat first shows pinning wins.
        MsgSteps.receiveText("ent101", "王女士", "下午好");
        // Advances the main looper three seconds so delayed list refreshes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ConversationLayout list = MsgSteps.find(main.getSupportFragmentManager(), TIMConversationListFragment.class)
                .getView().findViewById(R.id.conversation_layout);
        // The wait needs both chats listed and the pinned one at index 0 before the order is read.
        Backend.await(() -> list.getConversationList().getAdapter().getDataSource().size() > 1
                && "ent104".equals(list.getConversationList().getAdapter().getDataSource().get(0).getId()));
        List<String> order = new ArrayList<>();
        list.getConversationList().getAdapter().getDataSource().forEach(c -> order.add(c.getId()));
        assertTrue(order.toString(), order.indexOf("ent101") > order.indexOf("ent104"));
        // Unpins on the server and in the SDK so later tests do not start with a pinned chat.
        MsgSteps.get("/im/api/Top/Cancel?userId=jw2001&toUserId=ent104");
        V2TIMManager.getConversationManager().pinConversation("ent104", false, null);
    }
}
