/*
 * Drives the resume forms from the Me tab and checks what each one refuses: the shared refuses
 * helper taps a save control, compares the latest toast and asserts the screen has not started to
 * close. Each test opens the resume hub and waits for the user's name before going deeper, so the
 * resume has come from the backend first. Refusals made on the device are checked right after the
 * tap, while the backend's refusal is polled with Backend.await because its answer arrives later.
 */
package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoGoldTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;

/**
 * The rules the resume forms keep: what they refuse before sending, and what the backend refuses.
 */
@RunWith(AppTestRunner.class)
public class ResumeRulesTest {

    /**
     * The toast and isFinishing are read straight after the click with no waiting, so this helper
     * fits only refusals the form decides itself before anything is sent; a backend refusal needs
     * Backend.await instead.
     */
    static void refuses(android.app.Activity screen, int save, String toast) {
        screen.findViewById(save).performClick();
        assertEquals(toast, ResumeFlow.toast());
        assertFalse(screen.isFinishing());
    }

    /** Each form names the first thing missing and stays open; nothing is sent. */
    @Test
    public void formsNameTheFirstThingMissing() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        // Waiting for the name means the hub holds the backend's resume, so the section screens
        // opened from it start from loaded data.
        ResumeFlow.awaitText(edit, "张明");
        ResumeInfoWorkExprListActivity works = ResumeFlow.click(edit, R.id.iv_work_add, ResumeInfoWorkExprListActivity.class);
        ResumeInfoWorkExprAddActivity work = ResumeFlow.click(works, R.id.ll_action_add_work_expr, ResumeInfoWorkExprAddActivity.class);
        // A new work entry saved blank must name the company first, of all the fields it lacks.
        refuses(work, R.id.tv_right_title, "请输入公司名称");

        // The self-assessment text is cleared below, so the empty case is reached whatever text
        // the backend resume already holds.
        ResumeInfoSelfAssessmenModifyActivity self = ResumeFlow.click(edit, R.id.ll_self_assessment, ResumeInfoSelfAssessmenModifyActivity.class);
        ((EditText) self.findViewById(R.id.edit_blank_spaces_value)).setText("");
        refuses(self, R.id.tv_right_title, "自我评价不能为空");

        ResumeInfoBasicModifyActivity basic = ResumeFlow.click(edit, R.id.ll_basic_info, ResumeInfoBasicModifyActivity.class);
        ResumeFlow.awaitText(basic, "张明");
        ResumeInfoLanguageListActivity languages = ResumeFlow.click(basic, R.id.ll_user_english_level, ResumeInfoLanguageListActivity.class);
        ResumeFlow.awaitText(languages, "英语");
        ResumeInfoLanguageAddActivity language = ResumeFlow.click(languages, R.id.ll_action_add_language, ResumeInfoLanguageAddActivity.class);
        // Saving before any picker is used names the language first; the proficiency check comes
        // only after one is chosen.
        refuses(language, R.id.ll_action_add_language, "请先选择语言");
        language.findViewById(R.id.ll_resume_info_language).performClick();
        ResumeFlow.confirmPicker();
        // One confirmed picker fills the language, so the next refusal moves on to the
        // proficiency.
        refuses(language, R.id.ll_action_add_language, "请选择熟练度");
    }

    /** A language the resume holds already is refused by the backend; the form stays open. */
    @Test
    public void theSameLanguageIsNotAddedTwice() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        ResumeInfoBasicModifyActivity basic = ResumeFlow.click(edit, R.id.ll_basic_info, ResumeInfoBasicModifyActivity.class);
        ResumeFlow.awaitText(basic, "张明");
        ResumeInfoLanguageListActivity languages = ResumeFlow.click(basic, R.id.ll_user_english_level, ResumeInfoLanguageListActivity.class);
        ResumeFlow.awaitText(languages, "英语");
        ResumeInfoLanguageAddActivity language = ResumeFlow.click(languages, R.id.ll_action_add_language, ResumeInfoLanguageAddActivity.class);
        // Both pickers are confirmed as they open; the test expects the language this gives to be
        // one the resume already holds, so the backend refuses the save.
        language.findViewById(R.id.ll_resume_info_language).performClick();
        ResumeFlow.confirmPicker();
        language.findViewById(R.id.ll_resume_info_language_status).performClick();
        ResumeFlow.confirmPicker();
        language.findViewById(R.id.ll_action_add_language).performClick();
        // The refusal comes from the backend, so the toast is polled until it matches rather than
        // read once after the click.
        Backend.await(() -> "该语言已添加".equals(ResumeFlow.toast()));
        assertFalse(language.isFinishing());
    }

    /** At most three highlights are picked: the fourth tap is refused. */
    @Test
    public void noMoreThanThreeHighlights() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        ResumeInfoGoldTagActivity tags = ResumeFlow.click(edit, R.id.ll_highlight, ResumeInfoGoldTagActivity.class);
        ResumeFlow.awaitText(tags, "沟通能力强");
        // Each new tag is typed, added to the list and then tapped to pick it; the loop taps three
        // times, so the limit toast needs the resume to count one picked highlight already once
        // the list has loaded.
        for (String tag : new String[]{"甲", "乙", "丙"}) {
            ((EditText) tags.findViewById(R.id.edit_gold_tag)).setText(tag);
            tags.findViewById(R.id.ll_action_add_gold_tag_item).performClick();
            ResumeFlow.tap(tags, tag);
        }
        // Only the latest toast is compared, the one left by the last tap of the loop.
        assertEquals("最多添加3个我的亮点", ResumeFlow.toast());
    }
}
