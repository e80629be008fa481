/*
 * Each test walks from the Me tab to one resume section, changes it, saves and checks that the
 * hub, or the section opened again, shows the new value. The hub helper is the common entry and
 * appendText serves the three free-text sections. Values that must differ from what the backend
 * already holds are built from System.nanoTime or picked against the current value, so a repeated
 * run still shows a change. Sub-screens hand their choice back to the screen that opened them, and
 * ResumeFlow.awaitResult waits for that before the next step reads it.
 */
package bczp.activity.ui.personal.resume;

import static bczp.activity.ui.personal.resume.ResumeFlow.enter;
import static bczp.activity.ui.personal.resume.ResumeFlow.type;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactMobilePhoneModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopeJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndividualFutureDirectionModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSkillInformationModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopePTJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoPtSalaryBlankSpacesActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndustryListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoJobTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageCertListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageModifyActivity;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import testsupport.AppTestRunner;
import testsupport.Backend;

/**
 * 我的 › 简历编辑 › the one-screen sections: basic info, languages, contact, intentions, the texts.
 */
@RunWith(AppTestRunner.class)
public class ResumeSectionsTest {

    /**
     * Returns only once the user's name shows, so callers can open a section right away against
     * the loaded resume.
     */
    static ResumeEditActivity hub() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "张明");
        return edit;
    }

    /**
     * Each of the three wheels is moved on by one entry, so every saved value differs from the one
     * loaded; the work state is checked on the hub and the political status by opening the form
     * again.
     */
    @Test
    public void basicInfoSavedShowsOnTheHub() {
        ResumeEditActivity edit = hub();
        ResumeInfoBasicModifyActivity basic = ResumeFlow.click(edit, R.id.ll_basic_info, ResumeInfoBasicModifyActivity.class);
        ResumeFlow.awaitText(basic, "张明");
        basic.findViewById(R.id.ll_user_polity).performClick();
        String polity = ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_user_computer_level).performClick();
        ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_user_work_state).performClick();
        String state = ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_action_add_resume_info_basic).performClick();
        // The hub is checked only after the form has closed, which is when the save has been
        // answered.
        ResumeFlow.awaitFinish(basic);

        ResumeFlow.awaitText(edit, state);
        basic = ResumeFlow.click(edit, R.id.ll_basic_info, ResumeInfoBasicModifyActivity.class);
        // The editor is opened anew from the hub, so the expected value is read back from the
        // backend rather than kept from the form that saved it.
        ResumeFlow.awaitText(basic, polity);
    }

    /** Opened from a task, the hub opens the task's section once: saving that section does not open it again. */
    @Test
    public void aTaskOpensItsSectionOnlyOnce() {
        // The first hub serves for its intent, so the second one starts with the same extras plus
        // the task id.
        ResumeEditActivity hub = hub();
        // As a task of the task list opens the hub.
        Intent task = new Intent(hub.getIntent()).putExtra(ResumeEditActivity.ARGUMENT_INT_TASK_ID, 1);
        // Built with a task id, the hub opens the basic-info section by itself, which nextAwaited
        // picks up instead of a click.
        ResumeEditActivity edit = Robolectric.buildActivity(ResumeEditActivity.class, task).setup().get();
        ResumeInfoBasicModifyActivity basic = ResumeFlow.nextAwaited(edit, ResumeInfoBasicModifyActivity.class);
        ResumeFlow.awaitText(basic, "张明");
        basic.findViewById(R.id.ll_user_polity).performClick();
        ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_user_computer_level).performClick();
        ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_user_work_state).performClick();
        String state = ResumeFlow.pickNextOnWheel();
        basic.findViewById(R.id.ll_action_add_resume_info_basic).performClick();
        // The form's result goes back to the hub that opened it, the case in which a hub could
        // open the section again.
        ResumeFlow.awaitResult(edit, basic);

        ResumeFlow.awaitText(edit, state);
        ResumeFlow.answered();
        // After the backend has answered, nothing further has been started: had the result
        // reopened the task's section, a started activity would be waiting here.
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }

    /** A language added with its certificate shows in the list and its certificate when opened; deleted, it goes. */
    @Test
    public void languageAddedShowsInTheListAndGoesWhenDeleted() {
        ResumeInfoBasicModifyActivity basic = ResumeFlow.click(hub(), R.id.ll_basic_info, ResumeInfoBasicModifyActivity.class);
        ResumeFlow.awaitText(basic, "张明");
        ResumeInfoLanguageListActivity list = ResumeFlow.click(basic, R.id.ll_user_english_level, ResumeInfoLanguageListActivity.class);
        ResumeFlow.awaitText(list, "英语");

        ResumeInfoLanguageAddActivity add = ResumeFlow.click(list, R.id.ll_action_add_language, ResumeInfoLanguageAddActivity.class);
        add.findViewById(R.id.ll_resume_info_language).performClick();
        // The picked language's name is kept, both to find its certificates and to find its row in
        // the list later.
        String language = ResumeFlow.pickNextOnWheel();
        add.findViewById(R.id.ll_resume_info_language_status).performClick();
        ResumeFlow.pickNextOnWheel();
        // The first certificate listed for the picked language is used, so the test needs that
        // language to have at least one; get(0) on an empty list throws.
        String cert = cn.cytaria.framework.select.AppDataProvider.getInstance().getCertificates(language).get(0).getName();
        android.app.Activity certs = ResumeFlow.click(add, R.id.ll_resume_info_language_cer, ResumeInfoLanguageCertListActivity.class);
        ResumeFlow.clickRow(certs, cert);
        certs.findViewById(R.id.tv_right_title).performClick();
        // The certificate list's confirm returns its choice to the add form, which must hold it
        // before the language is saved.
        ResumeFlow.awaitResult(add, certs);
        add.findViewById(R.id.ll_action_add_language).performClick();
        ResumeFlow.awaitResult(list, add);
        // Once the add form's result is in, the new row is tapped and opens the language's edit
        // screen.
        ResumeFlow.clickRow(list, language);

        ResumeInfoLanguageModifyActivity modify = ResumeFlow.next(list, ResumeInfoLanguageModifyActivity.class);
        ResumeFlow.awaitText(modify, cert);
        modify.findViewById(R.id.ll_action_delete_language).performClick();
        // Deleting asks for confirmation first; the dialog is answered with its confirm text.
        ResumeFlow.confirm("确定");
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitGone(list, language);
        // The English row still shows, so the delete removed only the added language.
        ResumeFlow.awaitText(list, "英语");
    }

    @Test
    public void contactAddressSavedShowsOnTheHub() {
        ResumeEditActivity edit = hub();
        ResumeInfoContactModifyActivity contact = ResumeFlow.click(edit, R.id.ll_contact, ResumeInfoContactModifyActivity.class);
        // The house number is nanoTime modulo 10000, so a nanoTime ending in 4321 gives
        // "长春市南关区4321号", a new address on most runs.
        String address = "长春市南关区" + System.nanoTime() % 10000 + "号";
        enter(contact, R.id.ll_contact_address, address);
        contact.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitFinish(contact);
        ResumeFlow.awaitText(edit, address);
    }

    /** Moves the contact phone to another number by SMS code: a wrong code is refused. */
    @Test
    public void newContactPhoneNeedsItsCodeAndShowsOnTheHub() {
        ResumeEditActivity edit = hub();
        // Eleven digits: 137 followed by nanoTime modulo 10^8 padded to eight, so a remainder of
        // 42 gives "13700000042".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100_000_000L);
        ResumeInfoContactModifyActivity contact = ResumeFlow.click(edit, R.id.ll_contact, ResumeInfoContactModifyActivity.class);
        ResumeInfoContactMobilePhoneModifyActivity mobile =
                ResumeFlow.click(contact, R.id.ll_contact_mobile_phone, ResumeInfoContactMobilePhoneModifyActivity.class);
        ((EditText) mobile.findViewById(R.id.tv_resume_contact_phone)).setText(phone);
        mobile.findViewById(R.id.verify_code_count_down_timer).performClick();
        // The countdown turns unclickable once sending has begun, and only then is there a code on
        // the server to read.
        Backend.await(() -> !mobile.findViewById(R.id.verify_code_count_down_timer).isClickable());
        ((EditText) mobile.findViewById(R.id.tv_resume_contact_verify_code)).setText("0" + Backend.server().smsCode(phone));
        mobile.findViewById(R.id.tv_change_mobile_phone).performClick();
        Backend.await(() -> "验证码错误".equals(ResumeFlow.toast()));
        ((EditText) mobile.findViewById(R.id.tv_resume_contact_verify_code)).setText(Backend.server().smsCode(phone));
        mobile.findViewById(R.id.tv_change_mobile_phone).performClick();
        ResumeFlow.awaitResult(contact, mobile);
        // The contact form marks the phone verified from the mobile screen's result; the contact
        // form must still be saved for the hub to show it.
        ResumeFlow.awaitText(contact, "已验证");
        contact.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitFinish(contact);
        ResumeFlow.awaitText(edit, phone);
    }

    @Test
    public void fullTimeIntentionWithIndustryAndTagShowsOnTheHub() {
        ResumeEditActivity edit = hub();
        // Whichever industry the hub does not show now is chosen, so saving changes it: a hub
        // showing 物流/运输 makes the test pick 教育/培训.
        String industry = ResumeFlow.text(edit, R.id.tv_intent_industry).equals("物流/运输") ? "教育/培训" : "物流/运输";
        ResumeInfoHopeJobModifyActivity intent = ResumeFlow.click(edit, R.id.ll_intent_job, ResumeInfoHopeJobModifyActivity.class);

        ResumeInfoIndustryListActivity industries = ResumeFlow.click(intent, R.id.ll_user_intent_industry, ResumeInfoIndustryListActivity.class);
        ResumeFlow.awaitText(industries, industry);
        com.nex3z.flowlayout.FlowLayout chosen = industries.findViewById(R.id.flowlayout);
        // Each tap on the first chip removes it, so the loop clears every chosen industry and ends
        // when none is left.
        while (chosen.getChildCount() > 0) {
            chosen.getChildAt(0).findViewById(R.id.tv).performClick();
        }
        // With the chips cleared, the saved choice is this one industry alone.
        ResumeFlow.clickRow(industries, industry);
        industries.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(intent, industries);

        String tags = ResumeFlow.text(intent, R.id.ll_user_intent_jobtag);
        ResumeInfoJobTagActivity tag = ResumeFlow.click(intent, R.id.ll_user_intent_jobtag, ResumeInfoJobTagActivity.class);
        // The tag is the one of the pair not yet shown, so the saved tags change on each run.
        String pick = tags.contains("Kotlin") ? "Spring" : "Kotlin";
        // awaitText returns the view showing the tag, which is tapped to pick it.
        ResumeFlow.awaitText(tag, pick).performClick();
        tag.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(intent, tag);

        intent.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitFinish(intent);
        ResumeFlow.awaitText(edit, industry);
        intent = ResumeFlow.click(edit, R.id.ll_intent_job, ResumeInfoHopeJobModifyActivity.class);
        // The tag is checked in the reopened editor, as the hub check above covers only the
        // industry.
        ResumeFlow.awaitText(intent, pick);
    }

    @Test
    public void partTimeIntentionSavedShowsOnTheHub() {
        // A new user: the part-time wishes become a resume of their own, which stays.
        String phone = testsupport.Login.asNewUser();
        ResumeEditActivity edit = ResumeFlow.fromMeLoggedIn(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, phone);
        // When the part-time wrapper is hidden, the toggle turns it on and the backend's answer is
        // awaited before the rows are read.
        if (!edit.findViewById(R.id.ll_intent_pt_job_wrapper).isShown()) {
            edit.findViewById(R.id.ll_action_toggle_parttime_job).performClick();
            ResumeFlow.answered();
        }
        View known = edit.findViewById(R.id.ll_intent_pt_job);
        // An existing part-time intention is edited through its row, otherwise a new one is
        // started from the add button.
        ResumeInfoHopePTJobModifyActivity pt = ResumeFlow.click(edit,
                known.isShown() ? R.id.ll_intent_pt_job : R.id.ll_action_add_parttime_job, ResumeInfoHopePTJobModifyActivity.class);

        // The pay is 100 plus nanoTime modulo 900, 100 to 999: a remainder of 57 gives "157".
        String pay = String.valueOf(100 + System.nanoTime() % 900);
        type(pt, R.id.ll_user_intent_salary, ResumeInfoPtSalaryBlankSpacesActivity.class, R.id.edit_blank_spaces_value, pay);

        // The part-time picker lists the part-time jobs: two picked go back to the editor.
        SelectIntentPTMultiJobActivity jobs = ResumeFlow.click(pt, R.id.ll_user_intent_jobtype, SelectIntentPTMultiJobActivity.class);
        ResumeFlow.clickRow(jobs, "家教");
        // Both rows are tapped in turn, and the hub is later expected to list them in that order
        // separated by a space.
        ResumeFlow.clickRow(jobs, "传单派发");
        jobs.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(pt, jobs);
        pt.findViewById(R.id.ll_user_intent_work_place).performClick();
        PickMultiCityParams city = new PickMultiCityParams();
        city.setAddressCode("220100");
        city.setAddressName("长春市");
        // The city screen is not driven; a result holding the code and name set above is delivered
        // to the part-time form as the city picker's answer.
        ResumeFlow.picked(pt, SelectCityActivity.class, new Intent().putExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, city));

        pt.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitFinish(pt);
        // The hub shows the pay followed by its unit, so the prefix up to 元/ is enough to find
        // this run's value.
        ResumeFlow.awaitText(edit, pay + "元/");
        ResumeFlow.awaitText(edit, "家教 传单派发");
    }

    /** On the text section the row opens, appends the text (or taps the example tag) and saves. */
    static void appendText(ResumeEditActivity edit, int row, Class<? extends android.app.Activity> screen, String text, boolean tag) {
        // Every section editor uses the same text field and right-title save, which is why one
        // helper covers all three.
        android.app.Activity editor = ResumeFlow.click(edit, row, screen);
        // With tag set, the given text is an example tag on the editor that is tapped; otherwise
        // the text is appended after what the field already holds.
        if (tag) {
            ResumeFlow.awaitText(editor, text).performClick();
        } else {
            ((EditText) editor.findViewById(R.id.edit_blank_spaces_value)).append(text);
        }
        editor.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitFinish(editor);
        // The hub is checked only after the editor has closed, and for the appended text alone.
        ResumeFlow.awaitText(edit, text);
    }

    @Test
    public void selfAssessmentSkillsAndDirectionSavedShowOnTheHub() {
        ResumeEditActivity edit = hub();
        // The mark is nanoTime modulo 100000 in full-width brackets, for instance "（123）", so each
        // run's text can be told from earlier ones; the skill tag carries none as it is tapped,
        // not typed.
        String mark = "（" + System.nanoTime() % 100000 + "）";
        appendText(edit, R.id.ll_self_assessment, ResumeInfoSelfAssessmenModifyActivity.class, "乐于学习" + mark, false);
        appendText(edit, R.id.ll_skill, ResumeInfoSkillInformationModifyActivity.class, "熟悉办公软件", true);
        appendText(edit, R.id.ll_future_direction, ResumeInfoIndividualFutureDirectionModifyActivity.class, "架构方向" + mark, false);
    }
}
