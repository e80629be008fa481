/*
 * Drives the Me tab's order and coupon screens against the test backend. Each test first sets up
 * state, either with PersonalSteps.call on a backend endpoint or by adding records through
 * Backend.server(), and then taps through from the Me tab to check what the screens show. Payment
 * attempts in these tests fail. The tests then read GetPayLog with state 1 to find the order the
 * app created and the price it was given. The order helper builds a record in the JSON shape of
 * the orders store, so paid and closed orders can exist without going through the app.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.personal.order.activity.OrderUnpayDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class OrderCouponTest {

    @Test
    public void anUnpaidOrderOpensItsPaySheetAndStaysUnpaid() {
        MainActivity main = PersonalSteps.meTab();
        // An order left unpaid, as the cashier makes it.
        PersonalSteps.call("/Jw/Pay.ashx", "Action", "AddOrder", "Sign", "refresh_30", "PayType", "1");
        OrderActivity orders = PersonalSteps.tap(main, R.id.tv_order, OrderActivity.class);
        // awaitText returns the view that shows the text, so the product's TextView is kept and
        // used below to find the row to tap.
        TextView product = (TextView) PersonalSteps.awaitText(orders, "自动刷新30天");
        PersonalSteps.awaitText(orders, "待支付");
        PersonalSteps.awaitText(orders, "立即支付");
        OrderUnpayDetailActivity sheet = PersonalSteps.tap(orders, PersonalSteps.row(product), OrderUnpayDetailActivity.class);
        // The amount matches the 29.90 total that the last test expects for the 30-day refresh at
        // full price.
        PersonalSteps.awaitText(sheet, "￥29.90");

        // WeChat is not installed: its request goes nowhere and the sheet stays.
        sheet.findViewById(R.id.ll_action_weixin_pay).performClick();
        // Each pay method is picked first and then confirmed with ll_action_pay.
        sheet.findViewById(R.id.ll_action_pay).performClick();
        // idle lets queued work run, so any finish the click caused has already happened when
        // isFinishing is checked.
        PersonalSteps.idle();
        assertFalse(sheet.isFinishing());
        // Alipay answers that nothing was paid.
        sheet.findViewById(R.id.ll_action_alipay).performClick();
        sheet.findViewById(R.id.ll_action_pay).performClick();
        // A failed Alipay payment closes the sheet, so the test waits on isFinishing rather than
        // pausing for a fixed time.
        Backend.await(sheet::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Because the product name is still in the state 1 log, the failed payment left the order
        // unpaid.
        assertTrue(PersonalSteps.call("/Jw/Vip.ashx", "Action", "GetPayLog", "state", "1").contains("自动刷新30天"));
    }

    @Test
    public void ordersShowTheirStateAndOnlyAPaidOneOpensItsDetail() {
        // The account is logged in with Login::asNewUser before the tab opens, and its jwSn is
        // read afterwards so the records below belong to it.
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        String jwSn = AppAccountHelper.getAccount().getJwSn();
        // Bought on the site: a paid order and a closed one; and one left unpaid in the app.
        String paid = "PC" + System.nanoTime();
        // IsPay true with IsClosed false makes the paid order, and the next record has the
        // opposite flags.
        Backend.server().addRecord("orders", order(paid, jwSn, "黄金会员月卡", true, false, "已支付"));
        Backend.server().addRecord("orders", order("PC" + System.nanoTime(), jwSn, "简历置顶7天", false, true, "已关闭"));
        PersonalSteps.call("/Jw/Pay.ashx", "Action", "AddOrder", "Sign", "refresh_30", "PayType", "1");

        OrderActivity orders = PersonalSteps.tap(main, R.id.tv_order, OrderActivity.class);
        PersonalSteps.awaitText(orders, "自动刷新30天");
        View closed = PersonalSteps.row(PersonalSteps.awaitText(orders, "简历置顶7天"));
        // A closed order shows no tv_order_info action, and tapping its row must start nothing.
        assertFalse(closed.findViewById(R.id.tv_order_info).isShown());
        closed.performClick();
        PersonalSteps.idle();
        // getNextStartedActivity returns null when the tap started no activity.
        assertNull(shadowOf(orders).getNextStartedActivity());
        View bought = PersonalSteps.row(PersonalSteps.awaitText(orders, "黄金会员月卡"));
        // Only the paid row's action reads 查看详情, and tapping that row opens OrderDetailActivity.
        assertEquals("查看详情", ((TextView) bought.findViewById(R.id.tv_order_info)).getText().toString());
        OrderDetailActivity detail = PersonalSteps.tap(orders, bought, OrderDetailActivity.class);
        // The detail screen shows the paid order's generated number.
        PersonalSteps.awaitText(detail, paid);

        // The unpaid tab holds the unpaid order only.
        PersonalSteps.page(orders, 1);
        // Page index 1 is the unpaid tab. Waiting for the unpaid order first makes sure the tab
        // has loaded before its texts are collected.
        PersonalSteps.awaitText(orders, "自动刷新30天");
        List<String> unpaid = PersonalSteps.texts(orders.getWindow().getDecorView());
        // The message prints every text in the window if either order bought on the site shows up
        // on this tab.
        assertFalse(unpaid.toString(), unpaid.contains("黄金会员月卡") || unpaid.contains("简历置顶7天"));
    }

    /**
     * Builds one orders record as JSON by joining strings. jwSn goes in unquoted as a number, the
     * booleans print as true or false, and Money, Count and PayType are fixed. The values are
     * inserted as given, so they must not contain quotes.
     */
    private static String order(String number, String jwSn, String product, boolean paid, boolean closed, String state) {
        return "{\"OrderNum\":\"" + number + "\",\"JwSn\":" + jwSn + ",\"ProductName\":\"" + product + "\",\"Count\":1,"
                + "\"Money\":\"30.00\",\"PayType\":1,\"IsPay\":" + paid + ",\"IsClosed\":" + closed + ",\"State\":\"" + state + "\","
                + "\"CreateTime\":\"2026-01-05 10:00:00\"}";
    }

    @Test
    public void aCouponTakenIsListedUnderMyCoupons() {
        MainActivity main = PersonalSteps.meTab();
        // CouponId 7002 is received for the account directly through the coupon endpoint, and the
        // list then shows it as 置顶10元券.
        PersonalSteps.call("/jw/GetJwCoupon.ashx", "action", "receive", "CouponId", "7002");
        JobUtilsActivity tools = PersonalSteps.tap(main, R.id.ll_tools_more, JobUtilsActivity.class);
        CouponListActivity coupons = PersonalSteps.tap(tools, R.id.ll_action_jump_coupon, CouponListActivity.class);
        PersonalSteps.awaitText(coupons, "置顶10元券");
    }

    @Test
    public void theProductSheetOffersTheProductsCouponAndTakesItOffTheOrder() {
        MainActivity main = PersonalSteps.meTab();
        // A top placement coupon and a refresh one: the sheet of top placement offers only the first.
        PersonalSteps.call("/jw/GetJwCoupon.ashx", "action", "receive", "CouponId", "7002");
        PersonalSteps.call("/jw/GetJwCoupon.ashx", "action", "receive", "CouponId", "7001");
        ResumeSearchToTopActivity toTop = PersonalSteps.tap(main, R.id.ll_resume_top, ResumeSearchToTopActivity.class);
        // 19.9 is the top placement price. With the 10 yuan coupon the unpaid order's TotalPrice
        // becomes 9.90, which is checked at the end.
        PersonalSteps.awaitText(toTop, "19.9");
        toTop.findViewById(R.id.ll_action_pay).performClick();
        // Only the top placement coupon counts as usable for this product, so the sheet reports
        // one.
        PersonalSteps.inLatestDialog("1张抵扣券可用");
        PersonalSteps.clickInLatestDialog(R.id.llCoupon);
        PersonalSteps.row(PersonalSteps.inLatestDialog("置顶10元券")).performClick();
        // The refresh coupon is not offered in the picker for this product.
        assertFalse(PersonalSteps.dialogTexts().contains("简历刷新5元券"));
        PersonalSteps.clickInLatestDialog(R.id.tv_confirm);
        // After confirming, the sheet shows the chosen coupon's amount and name in place of the
        // count.
        PersonalSteps.inLatestDialog("10元置顶10元券抵用券");
        PersonalSteps.clickInLatestDialog(R.id.ll_bottom_button);

        // The payment fails but leaves an unpaid order carrying the discounted total.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String unpaid = PersonalSteps.call("/Jw/Vip.ashx", "Action", "GetPayLog", "state", "1");
        // 19.9 minus 10 gives 9.90.
        assertTrue(unpaid, unpaid.contains("\"TotalPrice\":\"9.90\""));
    }

    @Test
    public void aCouponPickedForOneProductIsNotSentWithAnotherPickedAfter() {
        MainActivity main = PersonalSteps.meTab();
        // A refresh coupon that only the 7-day automatic refresh takes.
        PersonalSteps.call("/jw/GetJwCoupon.ashx", "action", "receive", "CouponId", "7001");
        ResumeAutoRefreshActivity refresh = PersonalSteps.tap(main, R.id.ll_resume_refresh, ResumeAutoRefreshActivity.class);
        // Pay does nothing until the products have loaded; it is tapped until its sheet shows.
        Backend.await(() -> {
            // Each pass that finds no dialog taps pay again and returns false, so await keeps
            // polling. Once a dialog shows, returning true ends the wait.
            if (PersonalSteps.dialogTexts().isEmpty()) {
                refresh.findViewById(R.id.ll_action_pay).performClick();
                return false;
            }
            return true;
        });
        // The sheet opens on the 7-day product, which is why one coupon counts as usable.
        PersonalSteps.inLatestDialog("1张抵扣券可用");
        PersonalSteps.clickInLatestDialog(R.id.llCoupon);
        PersonalSteps.row(PersonalSteps.inLatestDialog("简历刷新5元券")).performClick();
        PersonalSteps.clickInLatestDialog(R.id.tv_confirm);
        PersonalSteps.inLatestDialog("5元简历刷新5元券抵用券");
        // The 30-day refresh is picked after: it is ordered at its full price.
        PersonalSteps.row(PersonalSteps.inLatestDialog("29.9")).performClick();
        // Switching to the 30-day product drops the coupon chosen before, and the sheet says none
        // applies.
        PersonalSteps.inLatestDialog("当前无抵用券可用");
        PersonalSteps.clickInLatestDialog(R.id.ll_bottom_button);

        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String unpaid = PersonalSteps.call("/Jw/Vip.ashx", "Action", "GetPayLog", "state", "1");
        // 29.90 is the full price, so the 5 yuan coupon picked for the 7-day product was not sent
        // with this order.
        assertTrue(unpaid, unpaid.contains("\"TotalPrice\":\"29.90\""));
    }
}
