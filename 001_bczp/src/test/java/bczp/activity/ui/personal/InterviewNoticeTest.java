/*
 * Covers interview notices under the 我的 tab. The first test opens a notice for the default account
 * from page 1 and checks its address and scheduled state. It then refuses with a canned reply
 * chosen in a dialog, and expects the reply and the refused state on the detail. The second gives
 * a new account two notices written straight into the backend, one three days ahead and one at a
 * fixed time far off. The first page must show only the near one, while page 1 lists both.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeDetailActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class InterviewNoticeTest {

    @Test
    public void aNoticeOpensFromTheListAndCanBeRefusedWithAReason() {
        MainActivity main = PersonalSteps.meTab();
        InterviewNoticeAcitivy notices = PersonalSteps.tap(main, R.id.ll_interview_notice, InterviewNoticeAcitivy.class);
        PersonalSteps.page(notices, 1);
        // The company name's view is found first, and its row is what gets tapped to open the
        // detail.
        TextView company = (TextView) PersonalSteps.awaitText(notices, "长春星河软件有限公司");
        InterviewNoticeDetailActivity detail = PersonalSteps.tap(notices, PersonalSteps.row(company), InterviewNoticeDetailActivity.class);
        PersonalSteps.awaitText(detail, "长春市朝阳区人民大街1000号 星河大厦8楼");
        // 已约面 is the state before any reply.
        assertEquals("已约面", ((TextView) detail.findViewById(R.id.tv_interview_state)).getText().toString());

        detail.findViewById(R.id.ll_action_change_interview).performClick();
        // Idling lets the reply dialog show before its rows are searched.
        PersonalSteps.idle();
        PersonalSteps.row(PersonalSteps.inLatestDialog("抱歉，时间冲突，能否改期？"))
                .findViewById(R.id.ll_interview_reply_content).performClick();
        // The chosen reply is sent only when the dialog's confirm is tapped.
        PersonalSteps.clickInLatestDialog(R.id.tv_confirm);

        PersonalSteps.awaitText(detail, "求职者回复：抱歉，时间冲突，能否改期？");
        // After replying, the state reads 已拒绝 and the reply shows with its 求职者回复： prefix.
        assertEquals("已拒绝", ((TextView) detail.findViewById(R.id.tv_interview_state)).getText().toString());
    }

    @Test
    public void theScheduleHoldsTheInterviewsOfTheComingWeeksAndTheListAllOfThem() {
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        // The JwSn ties both added records to this new account.
        String jwSn = AppAccountHelper.getAccount().getJwSn();
        // Two companies send notices: one for three days from now, one for years ahead.
        String soon = LocalDate.now().plusDays(3).toString();
        // JwSn is spliced in unquoted, and the date is followed by a 14:00:00 time.
        Backend.server().addRecord("interviews", "{\"JwSn\":" + jwSn + ",\"JobSn\":\"1005\",\"EntSn\":\"102\",\"InterviewDate\":\""
                + soon + " 14:00:00\",\"Address\":\"长春市南关区\",\"Message\":\"\",\"Status\":0,\"Result\":0,\"IsRead\":false}");
        Backend.server().addRecord("interviews", "{\"JwSn\":" + jwSn + ",\"JobSn\":\"1010\",\"EntSn\":\"104\",\"InterviewDate\":"
                + "\"2030-06-02 09:00:00\",\"Address\":\"北京市\",\"Message\":\"\",\"Status\":0,\"Result\":0,\"IsRead\":false}");

        InterviewNoticeAcitivy notices = PersonalSteps.tap(main, R.id.ll_interview_notice, InterviewNoticeAcitivy.class);
        PersonalSteps.awaitText(notices, soon);
        PersonalSteps.awaitText(notices, "长春万家超市连锁有限公司");
        // Scans every text in the window: the far-off notice must be absent from the first page.
        assertFalse(PersonalSteps.texts(notices.getWindow().getDecorView()).contains("北京捷达物流有限公司"));

        // Page 1 holds the full list, with both notices.
        PersonalSteps.page(notices, 1);
        PersonalSteps.awaitText(notices, "北京捷达物流有限公司");
        PersonalSteps.awaitText(notices, "长春万家超市连锁有限公司");
    }
}
