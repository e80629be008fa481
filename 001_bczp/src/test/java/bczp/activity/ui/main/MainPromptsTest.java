/*
 * Checks what MainActivity starts or shows besides its tabs, depending on the account state set up
 * first. registerNewUser logs in a new phone through LoginViewModel's code login, reading the SMS
 * code back from the test backend; AIPolishTest reuses it. floating looks for the mini window
 * among the views held by Robolectric's window manager, picking the one with an ll_content child.
 * The live test posts a room on the event bus key main listens to. It then clicks the window and
 * checks that the window goes away and the audience screen opens for that room.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeSelectActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.Login;
import testsupport.PersonalSteps;

/**
 * What MainActivity brings up besides its tabs: the prompts to finish a registration or to pick
 * one of several resumes, and the live room's floating mini window.
 */
@RunWith(testsupport.AppTestRunner.class)
public class MainPromptsTest {

    @After
    public void settle() {
        MainSteps.settle();
    }

    /** Registers a new phone through the app's code login, leaving its resume unfinished. */
    static void registerNewUser() {
        // Appends eight zero-padded digits from the clock in microseconds modulo 10^8. For
        // example, 123456789012 microseconds gives 56789012 and the number "13756789012", so runs
        // get numbers unlikely to be registered yet.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        Login.logout();
        LoginViewModel login = new LoginViewModel();
        login.getLoginVerifyCode(phone);
        // The code request is asynchronous; the login waits until the backend has recorded a code
        // for this phone.
        Backend.await(() -> Backend.server().smsCode(phone) != null);
        login.loginByCode(phone, Backend.server().smsCode(phone), null);
        // Login also completes asynchronously, so callers can rely on a logged-in account only
        // after this wait.
        Backend.await(AppAccountHelper::isLogin);
    }

    @Test
    public void anUnfinishedRegistrationIsPromptedWhenMainStarts() {
        registerNewUser();
        // Registering starts no screen by itself; the prompt must come only once main starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PerfectResumeStep1Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountWithSeveralResumesIsAskedToPickOneWhenMainStarts() {
        Login.asNewUser();
        // Changes the new account's resume info through the backend API before main starts, giving
        // it the state this test needs.
        PersonalSteps.call("/Jw/Resume.ashx", "Action", "ChangeInfo", "JobCategory", "10101", "Jobkind", "全职");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String select = ResumeSelectActivity.class.getName();
        Backend.await(() -> {
            // Each poll takes and drops the next started intent, so screens started before the
            // resume picker are skipped until the picker appears.
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && select.equals(next.getComponent().getClassName());
        });
    }

    static View floating(MainActivity main) {
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.ll_content) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theLiveRoomsMiniWindowFloatsOverMainAndReopensTheRoom() {
        // Overlay permission is granted first, so main can add the floating window to the window
        // manager.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TIMLiveRoomDetail room = new TIMLiveRoomDetail();
        room.setId("7601");
        room.setEntSn("101");
        room.setPlayRtmpUrl("rtmp://live.example/7601");

        LiveEventBus.get("tim_show_flow_dialog", TIMLiveRoomDetail.class).post(room);
        Backend.await(() -> floating(main) != null);
        floating(main).findViewById(R.id.ll_content).performClick();

        // The click removes the window and opens the audience screen with the room's id as its
        // extra.
        assertNull(floating(main));
        Intent audience = shadowOf(main).getNextStartedActivity();
        assertEquals(TIMLiveAudienceActivity.class.getName(), audience.getComponent().getClassName());
        assertEquals("7601", audience.getStringExtra(TIMLiveAudienceActivity.ARGUMENT_STRING_TIM_LIVEROOM_ID));
    }
}
