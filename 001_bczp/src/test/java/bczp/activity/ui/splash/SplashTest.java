package bczp.activity.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.Backend;
import testsupport.SearchSteps;

/**
 * The splash after consent: the opening ad (countdown, tap to its page), and the deep links that
 * open a screen on top of MainActivity.
 */
@RunWith(testsupport.AppTestRunner.class)
public class SplashTest {

    private final String mSeedStart = Backend.server().config("startInfo");

    @Before
    public void consented() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
    }

    @After
    public void restoreStartInfo() {
        Backend.server().setConfig("startInfo", mSeedStart);
    }

    static SplashActivity2 splashWithAd() {
        Backend.server().setConfig("startInfo", "{\"PicUrl_Android\":\"{host}/img/splash-ad.png\","
                + "\"LinkUrl_Android\":\"{host}/web/activity/Spring.aspx\",\"IsShow_Android\":true,\"Second_Android\":3}");
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Backend.await(() -> splash.findViewById(R.id.lv_skip).getVisibility() == View.VISIBLE);
        return splash;
    }

    static String started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theOpeningAdCountsDownThenOpensMain() {
        SplashActivity2 splash = splashWithAd();
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((TextView) splash.findViewById(R.id.tv_count)).getText().toString().endsWith("跳过"));
        assertNull(started(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertNull(started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tappingTheOpeningAdOpensMainThenTheAdsPage() {
        SplashActivity2 splash = splashWithAd();
        splash.findViewById(R.id.ll_jump_ad_page).performClick();

        assertEquals(MainActivity.class.getName(), started(splash));
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppShareWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.server().url() + "/web/activity/Spring.aspx",
                ((AppWebViewParams) web.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS)).getJumpUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the countdown stops once the ad is left", started(splash));
    }

    @Test
    public void deepLinksOpenAJobOrTheLiveRoomsOnTopOfMain() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bczp://open?page=jobDetail&jobSn=1002"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity2.class);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, link).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(splash));
        JobDetailActivity job = SearchSteps.follow(splash, JobDetailActivity.class);
        SearchSteps.awaitText(job, "Android开发工程师");

        link.setData(Uri.parse("bczp://open?page=liveroom"));
        SplashActivity2 live = Robolectric.buildActivity(SplashActivity2.class, link).setup().get();
        Backend.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(live));
        assertEquals(TIMLiveListActivity.class.getName(), started(live));
    }
}
