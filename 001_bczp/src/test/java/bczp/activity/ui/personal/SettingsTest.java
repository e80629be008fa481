package bczp.activity.ui.personal;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.feedback.FeedbackActivity;
import testsupport.AppTestRunner;
import testsupport.PersonalSteps;

/** Feedback, WeChat notices, the settings screens and the account. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void feedbackSentIsListedInTheHistory() {
        MainActivity main = PersonalSteps.meTab();
        FeedbackActivity feedback = PersonalSteps.tap(main, R.id.tv_feedback, FeedbackActivity.class);
        PersonalSteps.awaitText(feedback, "程序错误").performClick();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("打开职位详情时偶尔白屏。");
        feedback.findViewById(R.id.tvSubmit).performClick();
        PersonalSteps.awaitText(feedback, "打开职位详情时偶尔白屏。");
    }
}
