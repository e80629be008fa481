/*
 * Tests the home tab's coupon features against the test backend: a tip dialog that claims the
 * new-user coupon and opens the user's coupon list, and a badge counting the days left on a timed
 * coupon. Each test adds its coupon record and logs in as a new user before the main screen
 * starts, and tearDown finishes the started screens and removes both coupon ids, 1 and 2,
 * whichever test ran.
 */
package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class HomeCouponTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
        Backend.server().removeRecord("coupons", "1");
        Backend.server().removeRecord("coupons", "2");
    }

    @Test
    public void theNewUserCouponTipClaimsTheCouponAndOpensMyCoupons() {
        // The site offers the new-user coupon (id 1), which the home tab tips to a user who has not taken it.
        Backend.server().addRecord("coupons", "{\"CouponId\": 1, \"Name\": \"新人专享券\", \"Desc\": \"新用户购买服务可用\", "
                + "\"Price\": 10, \"ExpireTime\": \"2030-12-31 23:59:59\", \"Products\": []}");
        Login.asNewUser();
        String me = AppAccountHelper.getAccount().getJwSn();
        MainActivity main = HomeSteps.startMain();
        HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        // Polls until a dialog holding the tip image is the latest one shown.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_tip) != null);
        Dialog tip = ShadowDialog.getLatestDialog();

        tip.findViewById(R.id.iv_tip).performClick();
        assertFalse(tip.isShowing());
        // (A new account's main screen also asks it to finish its resume: that screen is passed by.)
        Intent[] next = new Intent[1];
        // Each polled start is stored in next; starts of other screens, such as the resume prompt,
        // are taken and dropped until the coupon list appears.
        Backend.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && CouponListActivity.class.getName().equals(next[0].getComponent().getClassName()));
        boolean taken = false;
        // The claim is checked in the backend: a user-coupon record with this user's serial and
        // coupon id 1.
        for (JsonElement c : JsonParser.parseString(Backend.server().records("userCoupons")).getAsJsonArray()) {
            taken |= me.equals(c.getAsJsonObject().get("JwSn").getAsString()) && c.getAsJsonObject().get("CouponId").getAsInt() == 1;
        }
        assertTrue(taken);
        CouponListActivity mine = HomeSteps.start(CouponListActivity.class, next[0]);
        Backend.await(() -> Views.findText(mine.getWindow().getDecorView(), "新人专享券") != null);
    }

    @Test
    public void theTimedCouponBadgeShowsTheDaysLeft() {
        // The site's timed coupon (id 2) ends in 35 days and some hours.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (35 * 24 + 5) * 3600_000L));
        Backend.server().addRecord("coupons", "{\"CouponId\": 2, \"Name\": \"限时券\", \"Desc\": \"限时购买服务可用\", "
                + "\"Price\": 20, \"ExpireTime\": \"" + end + "\", \"Products\": []}");
        Login.asNewUser();
        MainActivity main = HomeSteps.startMain();
        HomeSteps.tab(main, MainActivity.TAB_PAGE_HOME);
        TextView expire = main.findViewById(R.id.tv_coupon_expire);
        Backend.await(() -> expire.length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_jump_coupon_page).getVisibility());
        // 35 days and 5 hours left must read as 35 days: the extra hours are dropped, not rounded
        // up.
        assertEquals("35天后过期", expire.getText().toString());
    }
}
