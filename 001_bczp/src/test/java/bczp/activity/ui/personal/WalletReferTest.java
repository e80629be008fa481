/*
 * Covers the wallet and the internal referral card screens. The wallet test withdraws against a
 * balance of 12.50: an amount above the balance is refused with a toast, and one within it lowers
 * the balance. The referral tests start from the site's page in AppShareWebViewActivity and call
 * its JavaScript bridge directly, as the page script would, to open the card purchase and card
 * list screens. An expired card added to the backend is then opened, and a refund of its unused
 * referrals is applied for.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferDrawbackActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferDrawbackSuccessActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferListActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferPayActivity;
import bczp.activity.ui.personal.introversion.IntroversionCardDetailActivity;
import bczp.activity.ui.personal.wallet.activity.MyWalletActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import bczp.activity.widget.web.app.RunJavascript;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class WalletReferTest {

    @Test
    public void theWalletShowsItsRewardAndWithdrawsNoMoreThanTheBalance() {
        MainActivity main = PersonalSteps.meTab();
        MyWalletActivity wallet = PersonalSteps.tap(main, R.id.tv_wallet, MyWalletActivity.class);
        PersonalSteps.awaitText(wallet, "企业点评奖励");
        // 12.50 is the balance that the withdrawals below are measured against.
        PersonalSteps.awaitText(wallet, "12.50");

        wallet.findViewById(R.id.tv_action_withdraw).performClick();
        // layout is run after the withdraw tap so the form's fields are laid out before they are
        // filled.
        PersonalSteps.layout(wallet);
        ((EditText) wallet.findViewById(R.id.et_withdraw_ali_account)).setText("zhangming@example.com");
        ((EditText) wallet.findViewById(R.id.et_withdraw_real_name)).setText("张明");
        ((EditText) wallet.findViewById(R.id.et_withdraw_amount)).setText("20");
        // 20 is above 12.50, so the request is refused at once with a toast.
        wallet.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("提现金额不能超过余额", ShadowToast.getTextOfLatestToast());
        // idle runs what the refusal queued before the amount is changed.
        PersonalSteps.idle();

        ((EditText) wallet.findViewById(R.id.et_withdraw_amount)).setText("10");
        wallet.findViewById(R.id.tv_withdraw_submit).performClick();
        // 12.50 minus 10 leaves 2.50, which shows once the withdrawal is accepted, along with 提现.
        PersonalSteps.awaitText(wallet, "2.50");
        PersonalSteps.awaitText(wallet, "提现");
    }

    @Test
    public void theReferralCardPageSetsUpACardThatStaysUnpaid() {
        MainActivity main = PersonalSteps.meTab();
        AppShareWebViewActivity web = PersonalSteps.tap(main, R.id.ll_personalcenter_vip, AppShareWebViewActivity.class);
        RunJavascript page = bridge(web);
        // The site's referral page asks the app for its card screen.
        page.runOnAndroidJavaScript("InnerRefer:");
        PersonalSteps.idle();
        // follow picks up the card screen that the bridge call started from the web view.
        InnerReferPayActivity buy = PersonalSteps.follow(web, InnerReferPayActivity.class);
        // The card costs ￥99, and a job category row is chosen before confirming.
        PersonalSteps.awaitText(buy, "￥99");
        PersonalSteps.row(PersonalSteps.awaitText(buy, "软件开发求职简历")).performClick();
        buy.findViewById(R.id.tv_pay_confirm).performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        page.runOnAndroidJavaScript("InnerReferList:");
        PersonalSteps.idle();
        InnerReferListActivity cards = PersonalSteps.follow(web, InnerReferListActivity.class);
        // The unpaid card is not listed, so the list shows 暂无数据.
        PersonalSteps.awaitText(cards, "暂无数据");
    }

    @Test
    public void anExpiredReferralCardShowsItsJobsAndRefundsTheReferralsLeft() {
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        String jwSn = AppAccountHelper.getAccount().getJwSn();
        // A card of three referrals bought on the site, one used before it expired.
        Backend.server().addRecord("innerRefers", "{\"JwSn\":" + jwSn + ",\"JobCate\":\"软件开发\",\"WorkPlace\":\"长春\","
                + "\"BuyCount\":3,\"RecCount\":1,\"Money\":\"99\",\"Expire\":\"2026-12-01\",\"CSMember\":\"李顾问\","
                + "\"Status\":\"已过期\",\"IsExpire\":true,\"HasAccpet\":true,\"AddDate\":\"2026-11-01 09:00:00\","
                + "\"JobLog\":[{\"JobSn\":\"1001\",\"JobName\":\"Java开发工程师\",\"EntName\":\"长春星河软件有限公司\"}]}");
        // The card record is tied to the new account through its jwSn and is marked expired, which
        // is the state in which the detail offers a refund.
        AppShareWebViewActivity web = PersonalSteps.tap(main, R.id.ll_personalcenter_vip, AppShareWebViewActivity.class);
        bridge(web).runOnAndroidJavaScript("InnerReferList:");
        PersonalSteps.idle();
        InnerReferListActivity cards = PersonalSteps.follow(web, InnerReferListActivity.class);

        View card = PersonalSteps.row(PersonalSteps.awaitText(cards, "软件开发"));
        IntroversionCardDetailActivity detail = PersonalSteps.tap(cards, card, IntroversionCardDetailActivity.class);
        // RecCount 1 and BuyCount 3 read as 已内推1个，共3个.
        PersonalSteps.awaitText(detail, "已内推1个，共3个");
        // The card's JobLog entry lists the job the referral was used on.
        PersonalSteps.awaitText(detail, "Java开发工程师");
        InnerReferDrawbackActivity refund = PersonalSteps.tap(detail, R.id.tv_apply_drawback, InnerReferDrawbackActivity.class);
        // Two of the three referrals are unused, and at ￥99 that gives 99 × 2 / 3 = 66, shown as
        // ￥66.00.
        PersonalSteps.awaitText(refund, "￥66.00");
        ((EditText) refund.findViewById(R.id.et_drawback_ali_account)).setText("zhangming@example.com");
        ((EditText) refund.findViewById(R.id.et_drawback_real_name)).setText("张明");
        ((EditText) refund.findViewById(R.id.et_drawback_phone)).setText("13900001111");
        refund.findViewById(R.id.tv_apply_confirm).performClick();
        // The success screen starts only after submitting is answered, so the test waits until a
        // start is queued.
        Backend.await(() -> shadowOf(refund).peekNextStartedActivity() != null);
        PersonalSteps.follow(refund, InnerReferDrawbackSuccessActivity.class);
        // The backend's order list for the account then holds the card as 退款中.
        assertTrue(PersonalSteps.call("/Jw/Rec/ResumeRecSetting.ashx", "Action", "getmyorder").contains("退款中"));
    }

    /** The bridge the script of the site's page in the app's web view calls. */
    private static RunJavascript bridge(AppShareWebViewActivity web) {
        // The shadow returns the object registered on the WebView under RunJavascript.KEY, so the
        // test can call it as the page script does.
        WebView view = PersonalSteps.find(web.getWindow().getDecorView(), WebView.class);
        return (RunJavascript) shadowOf(view).getJavascriptInterface(RunJavascript.KEY);
    }
}
