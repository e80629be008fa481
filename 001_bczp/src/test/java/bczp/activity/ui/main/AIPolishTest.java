/*
 * Checks the resume text polishing screens against the test backend. The helpers open a screen
 * with an experience bean as an extra, wait for a label to show an exact text, and read the latest
 * showing dialog. The first test follows a full polish: click, confirmation dialog, AIActivity
 * started for a result, its result handed back to the screen, then save. The second test starts
 * from an account with no uses left. It goes from the purchase offer to the buy screen's pay
 * button, which asks for agreement first.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;
import testsupport.Backend;
import testsupport.MainSteps;
import testsupport.Login;
import testsupport.Views;

/**
 * AI polishing of resume text: the registration's free uses polish a work content, and with no
 * paid uses left the resume editor's screen offers to buy some (purchases stay unpaid here).
 */
@RunWith(testsupport.AppTestRunner.class)
public class AIPolishTest {

    @After
    public void settle() {
        // Runs the shared teardown step after each test, as the package's other test classes do.
        MainSteps.settle();
    }

    /**
     * The sample work content; the first test checks that the polished text is different from it.
     */
    static final String TEXT = "负责公司安卓客户端的开发与维护，参与需求评审和技术方案设计，优化应用性能。";

    /**
     * Stores the bean as a Serializable extra under the given key and builds the screen through
     * setup, which runs create, start and resume, so the screen reads the bean the way it would
     * from a real intent.
     */
    static <T extends Activity> T open(Class<T> screen, String key, Resume.ExperienceListBean bean) {
        Bundle extras = new Bundle();
        extras.putSerializable(key, bean);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras))
                .setup().get();
    }

    static void awaitText(Activity screen, int id, String text) {
        // Polls through Backend.await, because the use counters are filled in only after a backend
        // reply, not during setup.
        Backend.await(() -> text.equals(((TextView) screen.findViewById(id)).getText().toString()));
    }

    @Test
    public void registrationPolishesTheWorkContentWithItsFreeUses() {
        // A fresh registration, whose counter is then awaited at three remaining uses.
        MainPromptsTest.registerNewUser();
        Resume.ExperienceListBean work = new Resume.ExperienceListBean();
        work.setId("0");
        work.setContent(TEXT);
        work.setRegister(true);
        AIAnalysisRegisterActivity screen = open(AIAnalysisRegisterActivity.class,
                AIAnalysisRegisterActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN, work);
        awaitText(screen, R.id.tv_ai_count, "（剩余3次）");

        screen.findViewById(R.id.ll_action_ai).performClick();
        Views.clickInLatestDialog("确认");
        // Robolectric records the start but runs nothing. The test builds AIActivity from the
        // captured intent, waits until it finishes, and feeds its result code and intent back with
        // receiveResult, as the system would.
        ShadowActivity.IntentForResult run = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AIActivity.class.getName(), run.intent.getComponent().getClassName());
        AIActivity ai = Robolectric.buildActivity(AIActivity.class, run.intent).setup().get();
        Backend.await(ai::isFinishing);
        shadowOf(screen).receiveResult(run.intent, shadowOf(ai).getResultCode(), shadowOf(ai).getResultIntent());

        // Once the result is back, the edit field holds the new text and the counter has dropped
        // by one, from 3 to 2.
        String polished = ((EditText) screen.findViewById(R.id.edit_content)).getText().toString();
        assertNotEquals(TEXT, polished);
        awaitText(screen, R.id.tv_ai_count, "（剩余2次）");
        screen.findViewById(R.id.ll_action_save).performClick();
        // Saving leaves a result intent carrying the polished text and a history list with exactly
        // one entry, the polish just done.
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(polished, result.getStringExtra(AIAnalysisRegisterActivity.ARGUMENT_STRING_WORKCONTENT));
        assertEquals(1, ((ArrayList<?>) result.getSerializableExtra(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST)).size());
    }

    @Test
    public void withNoPaidUsesLeftPolishingOffersToBuyThemAfterTheServiceTerms() {
        Login.asSeedUser();
        Resume.ExperienceListBean assessment = new Resume.ExperienceListBean();
        assessment.setContent(TEXT);
        assessment.setType("2");
        AIAnalysisActivity screen = open(AIAnalysisActivity.class, AIAnalysisActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN, assessment);
        // The seed account's counter is awaited at zero, so the following click takes the purchase
        // path rather than polishing.
        awaitText(screen, R.id.tv_ai_count, "（剩余0次）");
        screen.findViewById(R.id.ll_action_ai).performClick();
        assertNotNull(latestDialogText("立即购买"));

        // The buy screen is opened directly with the same bean, rather than through the dialog's
        // button.
        AIAnalysisBuyActivity buy = open(AIAnalysisBuyActivity.class, AIAnalysisActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN, assessment);
        TextView pay = buy.findViewById(R.id.ll_action_pay);
        // The pay label is filled in asynchronously; the click waits until it starts with that
        // prefix and its trailing space.
        Backend.await(() -> pay.getText().toString().startsWith("立即润色 "));
        pay.performClick();
        assertNotNull("the service terms are agreed to first", latestDialogText("同意"));
    }

    static TextView latestDialogText(String text) {
        // Passes an always-true condition to Backend.await, so the call only serves for whatever
        // pending work it lets run before the dialog is read.
        Backend.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog gives null, so a dialog left over from an earlier step is not
        // mistaken for the one expected.
        return dialog.isShowing() ? Views.findText(dialog.getWindow().getDecorView(), text) : null;
    }
}
