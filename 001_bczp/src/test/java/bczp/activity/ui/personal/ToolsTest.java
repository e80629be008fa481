/*
 * Exercises the tools page reached from the Me tab and the screens around it. The tests cover the
 * hidden switch to test mode, the SMS notice screen without a bought package, and buying an SMS
 * package that ends unpaid. The purchase is followed from the pay screen into the order list's
 * unpaid page, showing that a failed Alipay payment still leaves an order to pay. A last test
 * shows the framework's help sheet returning a result to the fragment that opened it.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.SMSNotifyActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import cn.cytaria.framework.base.AppBaseHelperActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.FwSteps;
import testsupport.PersonalSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class ToolsTest {

    @Test
    public void fiveQuickTapsOnTheToolsPageSwitchToTestModeAndRestart() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        // The switch is tapped five times with idle after each so every tap is handled before the
        // next, and the mode dialog then shows.
        for (int i = 0; i < 5; i++) {
            tools.findViewById(R.id.ll_action_switch_debug).performClick();
            PersonalSteps.idle();
        }
        Views.clickInLatestDialog("测试模式");

        // Choosing 测试模式 sets the debug flag and starts an activity carrying REBOOT set to reboot.
        assertTrue(AppConfig.getDebugMode());
        Intent restart = shadowOf(tools).getNextStartedActivity();
        assertEquals("reboot", restart.getStringExtra("REBOOT"));
    }

    @Test
    public void smsNoticesCannotBeSwitchedOnWithoutABoughtPackage() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        SMSNotifyActivity sms = PersonalSteps.tap(tools, R.id.ll_sms, SMSNotifyActivity.class);
        // The screen shows zero messages left, which is what blocks saving below.
        PersonalSteps.awaitText(sms, "剩余 : 0条");

        // Turning on the first option and saving is refused with a toast because no package was
        // bought.
        sms.findViewById(R.id.ll_action_first_select).performClick();
        sms.findViewById(R.id.ll_action_save).performClick();
        assertEquals("您还没有购买短信产品,暂时不能修改该项服务。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAnSmsPackageByAlipayIsNotPaidAndLeavesAnUnpaidOrder() {
        MainActivity main = PersonalSteps.meTab();
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        SMSNotifyActivity sms = PersonalSteps.tap(tools, R.id.ll_sms, SMSNotifyActivity.class);
        PayNewActivity pay = PersonalSteps.tap(sms, R.id.ll_action_buy, PayNewActivity.class);
        PersonalSteps.awaitText(pay, "短信通知50条");
        // The 50-message package costs 5元 in total.
        assertEquals("5元", ((TextView) pay.findViewById(R.id.tv_all)).getText().toString());

        pay.findViewById(R.id.bt_confrim_form).performClick();
        // The failed payment closes the pay screen, which then opens the order list.
        Backend.await(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        OrderActivity orders = PersonalSteps.follow(pay, OrderActivity.class);
        // Page 1 of the order list is the unpaid tab, where the new order shows with its pay
        // button.
        PersonalSteps.page(orders, 1);
        PersonalSteps.awaitText(orders, "短信通知50条");
        PersonalSteps.awaitText(orders, "立即支付");
    }

    /** The help sheet, opened by a screen's fragment that waits for it, tells that fragment it was closed. */
    @Test
    public void aHelpSheetOpenedForAResultReportsItsClose() {
        Fragment host = FwSteps.hostFragment();
        // show starts the help sheet with request code 1 from the host fragment, and startAsked
        // builds the sheet from the start the host's activity asked for.
        AppBaseHelperActivity.show(host, R.layout.sms_notify_shade, 1);
        AppBaseHelperActivity help = FwSteps.startAsked(host.requireActivity(), AppBaseHelperActivity.class);
        help.findViewById(R.id.iv_activity_left_back).performClick();
        assertTrue(help.isFinishing());
        // Back closes the sheet with RESULT_OK, the result the waiting fragment receives.
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
    }
}
