/*
 * Exercises the chat screen's action buttons against the test backend: calling the recruiter,
 * exchanging WeChat IDs, sending a resume with an attachment, answering a resume request, sending
 * a location, and answering a job invitation. Each test opens a chat seeded with an employer's
 * message and clicks through the dialogs. Pickers that the chat starts for result are launched by
 * hand with MsgSteps.start, and their result is fed back to the chat with receiveResult. Outcomes
 * are checked through dialogs, dial intents, cards sent to the peer or backend lists.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.activity.TIMMapActivity;
import bczp.activity.ui.tim.activity.TIMSelectJobActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** What a job seeker does in a chat with an employer besides writing. */
@RunWith(AppTestRunner.class)
public class TIMChatActionsTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
        // Clears the location set by sendsMyLocation so it does not carry into later tests in the
        // same JVM.
        System.clearProperty("app.location");
    }

    @Test
    public void callsTheRecruiter() {
        TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "有空可以电话沟通");
        View call = chat.findViewById(R.id.ll_action_call_phone);
        // The call button's listener is attached after the chat opens; clicking before it exists
        // would do nothing.
        Backend.await(call::hasOnClickListeners);
        call.performClick();
        Backend.await(() -> MsgSteps.latestDialogText("0431-80000001") != null);
        // Confirming the dialog that shows the number is what starts the ACTION_DIAL intent
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_action_agree).performClick();
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0431-80000001", dial.getDataString());
    }

    @Test
    public void asksToExchangeWeChatIdsAndShowsTheEmployersId() {
        TIMChatActivity chat = MsgSteps.openChat("ent101", "王女士", "方便加个微信吗？");
        View root = chat.getWindow().getDecorView();
        // The exchange opens once both sides have written.
        ((EditText) root.findViewById(R.id.edit_message_content)).setText("可以的");
        root.findViewById(R.id.ll_action_send_text).performClick();
        MsgSteps.idle();
        root.findViewById(R.id.ll_action_request_weichat_number).performClick();
        Backend.await(() -> MsgSteps.latestDialogText("确定与对方交换微信吗？") != null);
        Views.clickInLatestDialog("确定");
        Backend.await(() -> MsgSteps.latestDialogText("输入微信") != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("zhangming_wx");
        Views.clickInLatestDialog("确定");
        // The entered ID is stored on the server under this user, jw2001.
        Backend.await(() -> MsgSteps.get("/im/api/WeChat/GetWeChatNo?userId=jw2001").contains("zhangming_wx"));

        // A 1011 card with Action 2 carries the employer's ID in Wx, and the chat then shows it.
        MsgSteps.receiveCustom("ent101", "王女士", MsgSteps.card(1011, "{\"Action\":2,\"Wx\":\"wang_hr_wx\",\"RequestId\":\"1\"}"));
        Backend.await(() -> Views.findText(root, "wang_hr_wx") != null);
    }

    @Test
    public void sendsAResumeWithAnAttachmentForAJobAndApplies() {
        // Seeds an attachment for JwSn 2001 so the resume step can offer it; the finally block
        // removes it again so other tests never see it.
        Backend.server().addRecord("attachments", "{\"Id\":8901,\"JwSn\":2001,\"Title\":\"张明-测试工程师.pdf\","
                + "\"ShowUrl\":\"https://files.example/8901.pdf\",\"IconUrl\":\"https://files.example/pdf.png\",\"Status\":1,\"CreatedTime\":\"2024-05-01 09:00:00\"}");
        try {
            TIMChatActivity chat = MsgSteps.openChat(MsgSteps.HR, MsgSteps.HR_NAME, "欢迎投递测试工程师");
            chat.findViewById(R.id.ll_action_send_resume).performClick();
            MsgSteps.idle();
            ShadowActivity.IntentForResult pickJob = shadowOf(chat).getNextStartedActivityForResult();
            // The resume button first opens the job picker for result, not a resume picker.
            assertEquals(TIMSelectJobActivity.class.getName(), pickJob.intent.getComponent().getClassName());
            Activity jobs = MsgSteps.start(TIMSelectJobActivity.class, pickJob.intent);
            MsgSteps.clickRow(jobs.getWindow().getDecorView(), "测试工程师");
            jobs.findViewById(R.id.ll_action_send_im_resume).performClick();
            MsgSteps.idle();
            // The seeded attachment is chosen by its title while sending the resume.
            MsgSteps.sendResume(jobs, shadowOf(jobs).getNextStartedActivityForResult(), "张明-测试工程师.pdf");
            // The job picker finishes once the resume is sent, and its result intent is then
            // passed to the chat by hand.
            assertTrue(jobs.isFinishing());
            shadowOf(chat).receiveResult(pickJob.intent, Activity.RESULT_OK, shadowOf(jobs).getResultIntent());

            // Sending produces two cards to the recruiter: a 1001 card, and a 1012 card whose
            // content holds the attachment's 8901.pdf link. An application for the job is also
            // filed.
            Backend.await(() -> MsgSteps.sentCards(MsgSteps.HR).stream().anyMatch(c -> c.contains("\"MessageType\":1001")));
            Backend.await(() -> MsgSteps.sentCards(MsgSteps.HR).stream().anyMatch(c -> c.contains("\"MessageType\":1012")
                    && c.contains("8901.pdf")));
            Backend.await(() -> MsgSteps.get("/Jw/JobApply.ashx?Action=GetList").contains("测试工程师"));
        } finally {
            Backend.server().removeRecord("attachments", "8901");
        }
    }

    @Test
    public void agreeingToSendMyResumeOpensTheJobPicker() {
        TIMChatActivity chat = MsgSteps.openChat("ent102", "李先生", "您好");
        View root = chat.getWindow().getDecorView();
        // The agree button belongs to the 1013 card, so it exists only after the card arrives,
        // hence the wait.
        MsgSteps.receiveCustom("ent102", "李先生", MsgSteps.card(1013, "{\"Action\":1,\"RequestId\":\"8801\"}"));
        Backend.await(() -> root.findViewById(R.id.tv_agree) != null);
        root.findViewById(R.id.tv_agree).performClick();
        MsgSteps.idle();
        assertEquals(TIMSelectJobActivity.class.getName(),
                shadowOf(chat).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void sendsMyLocation() {
        // Feeds a fixed location through the app.location property; its street part 人民大街1000号 is
        // the map row clicked and must appear in the sent 1014 card.
        System.setProperty("app.location", "43.8868,125.3245,长春市,吉林省,朝阳区,人民大街1000号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TIMChatActivity chat = MsgSteps.openChat("ent103", "赵女士", "请问您住在哪里？");
        // The location action sits in the more panel, which is opened first.
        chat.findViewById(R.id.ll_action_more).performClick();
        chat.findViewById(R.id.ll_action_send_location).performClick();
        MsgSteps.idle();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(TIMMapActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity map = MsgSteps.start(TIMMapActivity.class, pick.intent);
        MsgSteps.clickRow(map.getWindow().getDecorView(), "人民大街1000号");
        map.findViewById(R.id.ll_action_send).performClick();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        Backend.await(() -> MsgSteps.sentCards("ent103").stream().anyMatch(c -> c.contains("\"MessageType\":1014")
                && c.contains("人民大街1000号")));
    }

    private static TIMChatActivity openInvitation() {
        TIMChatActivity chat = MsgSteps.openChat("ent104", "陈先生", "您好，邀请您投递");
        // The 10014 invitation card names the job 前端开发工程师 and its company. Waiting for the job
        // name ensures the invitation's buttons are drawn before callers click them.
        MsgSteps.receiveCustom("ent104", "陈先生", MsgSteps.card(10014, "{\"EntInviteId\":\"6101\",\"ResSn\":\"3001\","
                + "\"Job_SN\":\"1012\",\"Job_Name\":\"前端开发工程师\",\"EntName\":\"北京捷达物流有限公司\",\"EntAccountId\":10401}"));
        Backend.await(() -> Views.findText(chat.getWindow().getDecorView(), "前端开发工程师") != null);
        return chat;
    }

    @Test
    public void acceptsAJobInvitation() {
        openInvitation().findViewById(R.id.ll_action_apply_invitation).performClick();
        Backend.await(() -> MsgSteps.latestDialogText("是否投递简历") != null);
        Views.clickInLatestDialog("确定");
        // Accepting files an application for the invited job.
        Backend.await(() -> MsgSteps.get("/Jw/JobApply.ashx?Action=GetList").contains("前端开发工程师"));
    }

    @Test
    public void refusesAJobInvitation() {
        openInvitation().findViewById(R.id.ll_action_refuse_invitation).performClick();
        // Refusing marks the invitation refused on the server instead of applying.
        Backend.await(() -> MsgSteps.get("/Jw/Recinv.ashx?Action=GetList").contains("\"State\":\"refused\""));
    }
}
