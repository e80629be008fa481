/*
 * Runs a full apply-on-the-kiosk flow with the pad channel on and nobody signed in. A job detail
 * opened on the pad home leads through three registration steps, fed by card data from the
 * app.idcard system property. Step 2 shows the card holder, then takes a new phone number and the
 * SMS code the backend recorded for it. It also takes a job picked by search and a work-experience
 * choice before registering. Each activity is started from the intent the one before it emitted,
 * so the steps must run in this order; the test ends by checking the login and the backend's kiosk
 * application for job 1001.
 */
package bczp.activity.ui.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.pad.activity.PadRegisterStep1Activity;
import bczp.activity.ui.pad.activity.PadRegisterStep2Activity;
import bczp.activity.ui.pad.activity.PadRegisterStep3Activity;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class KioskApplyTest {

    /**
     * Undoes every global setting the test made, so later tests start on the phone channel with no
     * card data and no signed-in account.
     */
    @After
    public void tearDown() {
        HomeSteps.finishAll();
        System.clearProperty("app.idcard");
        HomeSteps.padChannel(false);
        Login.logout();
    }

    /** A phone the backend has not seen yet. */
    static final String PHONE = "136" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);

    /**
     * Reads a TextView's current text as a String; the cast throws ClassCastException if id names
     * another kind of view.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitorAppliesOnTheKioskWithTheirIdCard() {
        HomeSteps.padChannel(true);
        Login.logout();
        // The comma-separated record supplies the card the registration steps show; its last field
        // is the ID number asserted on step 2.
        System.setProperty("app.idcard", "王芳,2,01,19950312,吉林省长春市朝阳区人民大街1号,220102199503120023");
        MainPADActivity pad = HomeSteps.start(MainPADActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainPADActivity.class));
        // show starts the job-detail intent from the pad, and the test launches
        // JobPadDetailActivity with that intent itself.
        JobDetailActivity.show(pad, "1001");
        JobPadDetailActivity job = HomeSteps.start(JobPadDetailActivity.class, shadowOf(pad).getNextStartedActivity());
        // Waits for a click listener rather than for text: a click on tv_report before one is set
        // would do nothing.
        Backend.await(() -> job.findViewById(R.id.tv_report).hasOnClickListeners());
        job.findViewById(R.id.tv_report).performClick();
        Intent readCard = shadowOf(job).getNextStartedActivity();
        PadRegisterStep1Activity step1 = HomeSteps.start(PadRegisterStep1Activity.class, readCard);
        // Step 1 moves on by itself once the card is read, so the test waits for it to start
        // something; peek leaves the intent for getNextStartedActivity to take.
        HomeSteps.await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        PadRegisterStep2Activity step2 = HomeSteps.start(PadRegisterStep2Activity.class, shadowOf(step1).getNextStartedActivity());
        // The card's holder, read off the card.
        assertEquals("身份证号：220102199503120023", text(step2, R.id.tv_user_idcard));
        assertEquals("性　　别：女", text(step2, R.id.tv_user_sex));

        // Not registered: phone and SMS code, the job wanted and experience, then register and apply.
        ((EditText) step2.findViewById(R.id.edit_login_phone)).setText(PHONE);
        step2.findViewById(R.id.ll_action_get_verifycode).performClick();
        // The code is read from the backend's record of what it sent to PHONE, after waiting until
        // such a record exists.
        Backend.await(() -> Backend.server().smsCode(PHONE) != null);
        ((EditText) step2.findViewById(R.id.edit_login_verifycode)).setText(Backend.server().smsCode(PHONE));
        step2.findViewById(R.id.ll_user_intent_jobcategory).performClick();
        Intent openPicker = shadowOf(step2).getNextStartedActivity();
        SelectIntentJobActivity picker = HomeSteps.start(SelectIntentJobActivity.class, openPicker);
        ((EditText) picker.findViewById(R.id.edit_search_keyword)).setText("测试工程师");
        // Advances the main looper clock by 600 ms so delayed work posted by the keyword box runs
        // before the results are laid out and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeSteps.layout(picker);
        HomeSteps.click(picker.findViewById(R.id.rv_search), "测试工程师");
        // Delivers the picker's result back to step 2 as the answer to openPicker, as the system
        // would when the picker finishes.
        HomeSteps.returnResult(step2, picker, openPicker);
        step2.findViewById(R.id.ll_user_work_experience).performClick();
        // Confirms the experience dialog without changing its selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        step2.findViewById(R.id.ll_action_register).performClick();

        // Step 3's intent appears only after registering is answered, so the login and application
        // checks below come after it.
        HomeSteps.await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        HomeSteps.start(PadRegisterStep3Activity.class, shadowOf(step2).getNextStartedActivity());
        assertTrue(AppAccountHelper.isLogin());
        boolean applied = false;
        // Scans every application record and ORs the matches, so any single record with JobSn
        // 1001, this account's JwSn and From equal to kiosk makes applied true; other records do
        // not matter.
        for (JsonElement a : JsonParser.parseString(Backend.server().records("applications")).getAsJsonArray()) {
            applied |= "1001".equals(a.getAsJsonObject().get("JobSn").getAsString())
                    && AppAccountHelper.getAccount().getJwSn().equals(a.getAsJsonObject().get("JwSn").getAsString())
                    && "kiosk".equals(a.getAsJsonObject().get("From").getAsString());
        }
        assertTrue(applied);
    }
}
