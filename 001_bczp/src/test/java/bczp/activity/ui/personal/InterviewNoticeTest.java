package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeDetailActivity;
import testsupport.AppTestRunner;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class InterviewNoticeTest {

    @Test
    public void aNoticeOpensFromTheListAndCanBeRefusedWithAReason() {
        MainActivity main = PersonalSteps.meTab();
        InterviewNoticeAcitivy notices = PersonalSteps.tap(main, R.id.ll_interview_notice, InterviewNoticeAcitivy.class);
        PersonalSteps.page(notices, 1);
        TextView company = (TextView) PersonalSteps.awaitText(notices, "长春星河软件有限公司");
        InterviewNoticeDetailActivity detail = PersonalSteps.tap(notices, PersonalSteps.row(company), InterviewNoticeDetailActivity.class);
        PersonalSteps.awaitText(detail, "长春市朝阳区人民大街1000号 星河大厦8楼");
        assertEquals("已约面", ((TextView) detail.findViewById(R.id.tv_interview_state)).getText().toString());

        detail.findViewById(R.id.ll_action_change_interview).performClick();
        PersonalSteps.idle();
        PersonalSteps.row(PersonalSteps.inLatestDialog("抱歉，时间冲突，能否改期？"))
                .findViewById(R.id.ll_interview_reply_content).performClick();
        PersonalSteps.clickInLatestDialog(R.id.tv_confirm);

        PersonalSteps.awaitText(detail, "求职者回复：抱歉，时间冲突，能否改期？");
        assertEquals("已拒绝", ((TextView) detail.findViewById(R.id.tv_interview_state)).getText().toString());
    }
}
