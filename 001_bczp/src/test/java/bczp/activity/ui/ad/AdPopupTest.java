/*
 * Drives MainActivity under Robolectric against the test backend's "ads" config to check the tabs'
 * popup ads, the dialog queue and AppAdHelper's filtering. Each instance reads the seed ad config
 * when it is built, and the @After hook writes it back, so a test that rewrites the config does
 * not leak into the next one. start builds MainActivity for a jump action and waits until its
 * AdViewModel holds popup data. showingAd then looks at the latest dialog Robolectric recorded,
 * closing ad-less AppAdDialogs until an ad shows. title reads the ad behind a dialog by reflection
 * on its private mData field.
 */
package bczp.activity.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.ad.bean.AppAdListResponse;
import bczp.activity.ui.ad.viewmodel.AdViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.view.AppAdDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.widget.gson.GsonConvert;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.Login;

/**
 * The popup ads of MainActivity's tabs: shown once a day per tab and account (AppVisitEntity in
 * ObjectBox), opening their web page or app screen when tapped; expired ads and other tabs' ads are
 * not offered.
 */
@RunWith(testsupport.AppTestRunner.class)
public class AdPopupTest {

    /**
     * Read once per test instance, before any test rewrites the config, so restoreAds has the seed
     * value to put back.
     */
    private final String mSeedAds = Backend.server().config("ads");

    @After
    public void restoreAds() {
        MainSteps.settle();
        // Runs after every test, also after a failing one, since JUnit runs @After methods either
        // way.
        Backend.server().setConfig("ads", mSeedAds);
    }

    /** Popup ads of the jobs tab (Position 1) and the messages tab (3), valid for a day. */
    static String ads() {
        // TimeStamp is in seconds, not milliseconds: now divided by 1000 plus 86400 seconds, e.g.
        // 1700000000 becomes 1700086400, a day ahead, so both ads stay valid for the whole test.
        long until = System.currentTimeMillis() / 1000 + 86400;
        // The first ad has IsAppPage false and opens its MobileUrl; the second has IsAppPage true
        // and names an app screen in AppUrl instead. The test below expects {host} in MobileUrl to
        // come back as the server's url.
        return "{\"popad\":{\"Version\":2,\"Datas\":["
                + "{\"Title\":\"职位广告\",\"ImgUrl\":\"{host}/img/ad-jobs.png\",\"IsAppPage\":false,"
                + "\"MobileUrl\":\"{host}/web/activity/Jobs.aspx\",\"AppUrl\":\"\",\"Position\":1,\"TimeStamp\":" + until + "},"
                + "{\"Title\":\"消息广告\",\"ImgUrl\":\"{host}/img/ad-msg.png\",\"IsAppPage\":true,"
                + "\"MobileUrl\":\"\",\"AppUrl\":\"Personal\",\"Position\":3,\"TimeStamp\":" + until + "}]}}";
    }

    /**
     * Builds and fully sets up a fresh MainActivity whose jump action picks the starting tab, then
     * waits until the AdViewModel tied to that activity has a non-null popup-ad value, so callers
     * look for dialogs only after the ad list has arrived.
     */
    static MainActivity start(int jumpAction) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.ARGUMENT_JUMP_ACTION, jumpAction);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AdViewModel ads = new ViewModelProvider(main).get(AdViewModel.class);
        Backend.await(() -> ads.getPopAdLiveData().getValue() != null);
        return main;
    }

    /**
     * The title of the ad showing, or null. The home tab's coupon tip (an AppAdDialog without an
     * ad) shares the dialog queue: it is closed as a user would, letting the next dialog show.
     */
    static String showingAd() {
        // Only the latest dialog is examined: while it is a showing AppAdDialog, either its ad
        // title is returned, or it is closed and the next queued dialog gets a turn. Any other
        // dialog type, or a dismissed one, ends the loop with null.
        while (ShadowDialog.getLatestDialog() instanceof AppAdDialog && ShadowDialog.getLatestDialog().isShowing()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            String title = title(dialog);
            if (title != null) {
                return title;
            }
            // The title-less dialog is closed with its own close button; settle then lets the
            // queue show the next dialog before the loop looks again.
            dialog.findViewById(R.id.iv_ad_home_dialog_close).performClick();
            settle();
        }
        return null;
    }

    /** Lets the dialogs' show and dismiss animations run. */
    static void settle() {
        // Advances the main looper's clock by one second, running everything posted with a delay
        // of up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String title(Dialog dialog) {
        try {
            // The private mData field is read by reflection; a missing field or denied access
            // fails the test with an AssertionError instead of a checked exception.
            java.lang.reflect.Field data = AppAdDialog.class.getDeclaredField("mData");
            data.setAccessible(true);
            return ((AdRouterBean) data.get(dialog)).getTitle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachTabsAdShowsOnceADayAndOpensItsPage() {
        Backend.server().setConfig("ads", ads());
        Login.asSeedUser();
        // Deletes only the visit records whose name starts with ad_, so marks left by earlier runs
        // do not hide today's ads; other visit records stay.
        ObjectBox.get().boxFor(AppVisitEntity.class).query().startsWith(AppVisitEntity_.name, "ad_").build().remove();

        MainActivity main = start(MainActivity.ARGUMENT_REQUEST_CODE_HOME);
        // Waits until the jobs ad is the one showing, closing any coupon tip queued in front of
        // it.
        Backend.await(() -> "职位广告".equals(showingAd()));
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_ad_home_dialog_content).performClick();
        settle();
        assertFalse(ad.isShowing());
        // Tapping the ad content must dismiss the dialog and start AppShareWebViewActivity with
        // AppWebViewParams whose jump URL is the MobileUrl with {host} resolved to the server's
        // url.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AppShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.server().url() + "/web/activity/Jobs.aspx",
                ((AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());

        // A second MainActivity on the same tab, day and account must not show the jobs ad again.
        start(MainActivity.ARGUMENT_REQUEST_CODE_HOME);
        assertNull("the jobs tab's ad shows once a day", showingAd());

        // Starting on the messages tab offers that tab's own ad, unaffected by the jobs tab's
        // mark.
        start(MainActivity.ARGUMENT_REQUEST_CODE_IM);
        Backend.await(() -> "消息广告".equals(showingAd()));
        Dialog msgAd = ShadowDialog.getLatestDialog();
        msgAd.findViewById(R.id.iv_ad_home_dialog_content).performClick();
        settle();
        assertFalse(msgAd.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        // The app-page ad with AppUrl Personal reopens MainActivity carrying the personal tab's
        // jump action; the default of -1 makes a missing extra fail the check.
        assertEquals(MainActivity.ARGUMENT_REQUEST_CODE_PERSONAL, page.getIntExtra(MainActivity.ARGUMENT_JUMP_ACTION, -1));
    }

    @Test
    public void dialogsQueuedTogetherShowOneAfterAnother() {
        Login.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Two plain dialogs are queued back to back: the queue shows only the first and holds the
        // second until the first is dismissed and the looper has run.
        Dialog coupon = new Dialog(main);
        Dialog ad = new Dialog(main);
        main.mDialogQueue.showDialog(coupon);
        main.mDialogQueue.showDialog(ad);
        settle();
        assertTrue(coupon.isShowing());
        assertFalse(ad.isShowing());

        coupon.dismiss();
        settle();
        assertTrue(ad.isShowing());
    }

    @Test
    public void expiredAdsAndOtherTabsAdsAreNotOffered() {
        // Seconds, matching the TimeStamp unit: one ad on position 1 expired a minute ago, one on
        // position 2 is valid for another minute.
        long now = System.currentTimeMillis() / 1000;
        AppAdListResponse list = GsonConvert.fromJson("{\"Datas\":["
                + "{\"Title\":\"old\",\"Position\":1,\"TimeStamp\":" + (now - 60) + "},"
                + "{\"Title\":\"find\",\"Position\":2,\"TimeStamp\":" + (now + 60) + "}]}", AppAdListResponse.class);
        // Fed straight into the AppAdHelper singleton, bypassing the server, so only its filtering
        // by expiry and position is checked.
        AppAdHelper.get().setAdListData(list);

        // Home gets nothing because its only ad has expired; IM and personal have no ads at all;
        // discover gets the unexpired position-2 ad.
        assertNull(AppAdHelper.get().getAdData(MainActivity.TAB_PAGE_HOME));
        assertNull(AppAdHelper.get().getAdData(MainActivity.TAB_PAGE_IM));
        assertNull(AppAdHelper.get().getAdData(MainActivity.TAB_PAGE_PERSON));
        assertEquals("find", AppAdHelper.get().getAdData(MainActivity.TAB_PAGE_DISCOVER).getTitle());
    }
}
