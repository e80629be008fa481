package bczp.activity.ui.verify;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class EduVerifyTest {

    @Test
    public void educationVerificationMustBeBoughtAndTheUnpaidOrderAddsNone() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        EduVerifyListActivity verify = PersonalSteps.tap(tools, R.id.ll_edu_authentication, EduVerifyListActivity.class);
        PersonalSteps.awaitText(verify, "还没有学历认证，点此购买").performClick();

        PersonalSteps.inLatestDialog("学历认证");
        // No coupon is for this product.
        PersonalSteps.inLatestDialog("当前无抵用券可用");
        PersonalSteps.clickInLatestDialog(R.id.ll_bottom_button);
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PersonalSteps.call("/Jw/Vip.ashx", "Action", "GetEduInfoList").contains("\"Count\":0"));
    }
}
