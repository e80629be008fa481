/*
 * Walks the education-verification list, reached from the Me tab through the tools screen, against
 * the test backend. The three cases are an unpaid purchase, records seeded with rejected and
 * approved states, and a session whose server-side token has been replaced. PersonalSteps does the
 * navigation and the waiting. Backend.server() is the record store the app's requests read, so
 * each test seeds or changes records before it opens the screen that loads them.
 */
package bczp.activity.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.verify.activity.EduVerifyEditActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class EduVerifyTest {

    @Test
    public void educationVerificationMustBeBoughtAndTheUnpaidOrderAddsNone() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        EduVerifyListActivity verify = PersonalSteps.tap(tools, R.id.ll_edu_authentication, EduVerifyListActivity.class);
        // With no records, the list shows a buy link, and clicking it opens the purchase dialog.
        PersonalSteps.awaitText(verify, "还没有学历认证，点此购买").performClick();

        PersonalSteps.inLatestDialog("学历认证");
        // No coupon is for this product.
        PersonalSteps.inLatestDialog("当前无抵用券可用");
        // The bottom button starts payment, which here ends with the 支付失败 toast. The server's
        // GetEduInfoList must then report Count 0, so a failed payment adds no record.
        PersonalSteps.clickInLatestDialog(R.id.ll_bottom_button);
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PersonalSteps.call("/Jw/Vip.ashx", "Action", "GetEduInfoList").contains("\"Count\":0"));
    }

    @Test
    public void aRejectedVerificationIsSentAgainAndAnApprovedOneIsReadOnly() {
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        // The new account's JwSn keys the seeded records, so they appear in this user's list.
        String jwSn = AppAccountHelper.getAccount().getJwSn();
        // Two verifications bought on the site: one turned down, one passed.
        Backend.server().addRecord("eduVerifications", verification(jwSn, "吉林大学", -1, "证书照片不清晰"));
        Backend.server().addRecord("eduVerifications", verification(jwSn, "东北师范大学", 2, ""));
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        EduVerifyListActivity verify = PersonalSteps.tap(tools, R.id.ll_edu_authentication, EduVerifyListActivity.class);
        // The rejection reason appearing means the list has loaded.
        PersonalSteps.awaitText(verify, "证书照片不清晰");

        View passed = PersonalSteps.row(PersonalSteps.awaitText(verify, "东北师范大学"));
        assertEquals("审核通过 >", ((TextView) passed.findViewById(R.id.tv_state)).getText().toString());
        EduVerifyEditActivity readOnly = PersonalSteps.tap(verify, passed, EduVerifyEditActivity.class);
        // An approved record opens the editor with the submit row hidden.
        assertFalse(readOnly.findViewById(R.id.ll_action_add).isShown());

        View rejected = PersonalSteps.row(PersonalSteps.awaitText(verify, "吉林大学"));
        EduVerifyEditActivity edit = PersonalSteps.tap(verify, rejected, EduVerifyEditActivity.class);
        // The editor loads the stored record before the submit row is clicked. Submitting then
        // finishes the editor.
        PersonalSteps.awaitText(edit, "本科");
        edit.findViewById(R.id.ll_action_add).performClick();
        Backend.await(edit::isFinishing);
        // Leaving the list and coming back reloads it, so the resubmitted record shows 等待审核 >.
        PersonalSteps.leaveAndReturn(verify);
        PersonalSteps.awaitText(verify, "等待审核 >");
    }

    /** A session ended by a sign-in on another device shows the list's error page instead of closing the app. */
    @Test
    public void aSessionEndedElsewhereShowsTheErrorPage() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        // Signing in elsewhere gives the account a new token; the server answers this one "请先登录".
        String user = Backend.server().record("users", Login.JW_SN);
        // The user record is a JSON string. It is removed and added again with the app's token
        // swapped for another value, so the token the app sends no longer matches.
        Backend.server().removeRecord("users", Login.JW_SN);
        Backend.server().addRecord("users", user.replace(AppAccountHelper.getAccount().getToken(), "elsewhere"));
        EduVerifyListActivity verify = PersonalSteps.tap(tools, R.id.ll_edu_authentication, EduVerifyListActivity.class);
        // The list must show its retry page, not close the app.
        PersonalSteps.awaitText(verify, "加载失败，点击重试");
    }

    /**
     * The JSON is built by string concatenation. JwSn goes in unquoted, so it must be numeric
     * text. School and reason go in unescaped, so they must not contain quotes.
     */
    private static String verification(String jwSn, String school, int state, String reason) {
        return "{\"JwSn\":" + jwSn + ",\"School\":\"" + school + "\",\"Major\":\"计算机科学与技术\",\"Learn\":\"60\","
                + "\"CertificateNo\":\"102001202005000123\",\"Graduationtime\":\"2020/07\",\"State\":" + state + ","
                + "\"UnPassMsg\":\"" + reason + "\",\"ImgUrl\":\"\"}";
    }
}
