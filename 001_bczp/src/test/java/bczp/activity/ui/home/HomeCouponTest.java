package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class HomeCouponTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        Backend.server().removeRecord("coupons", "1");
    }

    @Test
    public void theNewUserCouponTipClaimsTheCouponAndOpensMyCoupons() {
        // The site offers the new-user coupon (id 1), which the home tab tips.
        Backend.server().addRecord("coupons", "{\"CouponId\": 1, \"Name\": \"新人专享券\", \"Desc\": \"新用户购买服务可用\", "
                + "\"Price\": 10, \"ExpireTime\": \"2030-12-31 23:59:59\", \"Products\": []}");
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_tip) != null);
        Dialog tip = ShadowDialog.getLatestDialog();

        tip.findViewById(R.id.iv_tip).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(tip.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
        HomeSteps.start(CouponListActivity.class, next);
    }
}
