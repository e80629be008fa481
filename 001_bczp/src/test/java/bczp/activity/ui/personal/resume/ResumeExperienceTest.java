/*
 * Drives the resume experience screens end to end under Robolectric, from 我的 › 简历编辑, as a user
 * each test gets to itself through ResumeFlow.fromMe. add and entry open the hub and a list and
 * store them in mHub and mList, which saved and changedThenDeleted then read, so one of the first
 * two must run earlier in the same test. Each screen that closes has its result handed to the
 * screen below it by ResumeFlow.awaitResult. New entries carry a mark() suffix, so text lookups
 * find them and not the seed user's own entries. Other tests check the records the backend keeps,
 * the company-block toggle and its limit of five, work content templates and the school experience
 * length rule.
 */
package bczp.activity.ui.personal.resume;

import static bczp.activity.ui.personal.resume.ResumeFlow.enter;
import static bczp.activity.ui.personal.resume.ResumeFlow.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import bczp.activity.R;
import bczp.activity.ui.main.AIAnalysisActivity;
import bczp.activity.ui.main.AIAnalysisHistory;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.view.ToggleButton;
import testsupport.AppTestRunner;
import testsupport.Backend;

/**
 * 我的 › 简历编辑 › the experience lists (work, education, projects, training): an entry added on
 * its screens shows in the list and on the hub (ResumeChangeEvent), is changed, then deleted.
 */
@RunWith(AppTestRunner.class)
public class ResumeExperienceTest {

    /**
     * The 简历编辑 hub opened by add or entry; saved and changedThenDeleted wait for an entry's text
     * to show on it or vanish from it.
     */
    ResumeEditActivity mHub;
    /**
     * The list opened from the hub; add and modify screens hand their results to it through
     * awaitResult, and rows are clicked on it.
     */
    Activity mList;

    /** Opens the list from the hub's add button and its add screen. */
    <T extends Activity> T add(int hubButton, Class<? extends Activity> list, int addButton, Class<T> add) {
        // fromMe logs in as this test's own user, clicks 我的's manage entry and opens the
        // ResumeEditActivity it starts.
        mHub = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        // The seed user's company name shows once the resume has loaded, so the hub button is not
        // clicked before the hub is filled.
        ResumeFlow.awaitText(mHub, "长春某科技公司");
        mList = ResumeFlow.click(mHub, hubButton, list);
        return ResumeFlow.click(mList, addButton, add);
    }

    /** Fills the from/to months with the pickers as they open. */
    static void months(Activity screen) {
        // Each click opens a picker dialog, and confirmPicker takes the month it starts on. The
        // start picker is confirmed before the end one opens, because confirmPicker clicks the
        // newest dialog still showing.
        screen.findViewById(R.id.tv_start_time).performClick();
        ResumeFlow.confirmPicker();
        screen.findViewById(R.id.tv_end_time).performClick();
        ResumeFlow.confirmPicker();
    }

    /** Saves the add screen: the entry shows in the list and on the hub; returns its modify screen. */
    <T extends Activity> T saved(Activity add, String text, Class<T> modify) {
        // The add screen saves from its right title. awaitResult waits for it to finish, then
        // passes its result code and intent to the list.
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(mList, add);
        ResumeFlow.awaitText(mList, text);
        // The entry must reach the hub as well as the list. The hub is not the screen the add
        // screen returns to.
        ResumeFlow.awaitText(mHub, text);
        // clickRow climbs from the text to the view whose parent is the RecyclerView, and clicks
        // that whole row.
        ResumeFlow.clickRow(mList, text);
        return ResumeFlow.next(mList, modify);
    }

    /** Saves the modify screen, whose change shows in the list; then deletes the entry there. */
    void changedThenDeleted(Activity modify, String changed, String text, int deleteButton) {
        // Modify screens save from tv_save, not from the right title that add screens use.
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(mList, modify);
        ResumeFlow.awaitText(mList, changed);
        // The modify screen has closed, so a fresh one of the same class is opened from the row
        // (by its unchanged name) to delete the entry.
        ResumeFlow.clickRow(mList, text);
        modify = ResumeFlow.next(mList, modify.getClass());
        modify.findViewById(deleteButton).performClick();
        // Clicks the 确定 button in the newest showing dialog that has one; the deletion only goes
        // ahead after that.
        ResumeFlow.confirm("确定");
        ResumeFlow.awaitResult(mList, modify);
        ResumeFlow.awaitGone(mList, text);
        // The deletion must also leave the hub, not just the list.
        ResumeFlow.awaitGone(mHub, text);
    }

    /** Opens the work add screen and fills its company, job and months. */
    Activity filledWorkAdd(String company) {
        Activity add = add(R.id.iv_work_add, ResumeInfoWorkExprListActivity.class, R.id.ll_action_add_work_expr, ResumeInfoWorkExprAddActivity.class);
        // The company is typed into ResumeInfoCompanyActivity's search field and saved from its
        // right title, which hands the name back to the add screen.
        type(add, R.id.ll_user_work_experience_company_name, ResumeInfoCompanyActivity.class, R.id.search_company, company);
        enter(add, R.id.ll_user_work_experience_company_job, "测试工程师");
        months(add);
        return add;
    }

    /**
     * Returns the last five digits of nanoTime, with no leading zeros, so the string can be
     * shorter: 123456789012 gives "89012" and a remainder of 42 gives "42". Its int value is at
     * most 99999, which keeps mark() * 10 + i well inside an int.
     */
    static String mark() {
        return String.valueOf(System.nanoTime() % 100000);
    }

    @Test
    public void workExperienceAddedChangedAndDeleted() {
        // A company name of its own, so the list and hub lookups match this entry and not the seed
        // company.
        String company = "测试科技" + mark() + "公司";
        Activity add = filledWorkAdd(company);
        type(add, R.id.ll_user_work_experience_work_content, ResumeInfoWorkContentModifyActivity.class, R.id.edit_blank_spaces_value,
                "负责接口测试与自动化测试用例的编写和维护工作。");
        Activity modify = saved(add, company, ResumeInfoWorkExprModifyActivity.class);
        enter(modify, R.id.ll_user_work_experience_company_job, "测试主管");
        changedThenDeleted(modify, "测试主管", company, R.id.ll_action_delete_work_expr);
    }

    /** Each AI polishing the content of a work added took is logged to that work (/Jw/Ai.ashx updatelog). */
    @Test
    public void workAddedLogsEachAiPolishingOfItsContentToIt() {
        String company = "测试科技" + mark() + "公司";
        Activity add = filledWorkAdd(company);
        // The content editor hands back the text with the two polishings the user took there.
        ArrayList<AIAnalysisHistory> polishings = new ArrayList<>();
        // Two records with ExperID 0. Their IDs are mark() * 10 + i, so they differ in the last
        // digit even when mark() repeats: a mark of 4821 gives 48211 and 48212. Each record also
        // carries the logged-in user's JwSn.
        for (int i = 1; i <= 2; i++) {
            AIAnalysisHistory polishing = new AIAnalysisHistory();
            polishing.ID = Integer.parseInt(mark()) * 10 + i;
            Backend.server().addRecord("aiLogs", "{\"Id\":" + polishing.ID + ",\"JwSn\":" + AppAccountHelper.getAccount().getJwSn() + ",\"ExperID\":0}");
            polishings.add(polishing);
        }
        // The content editor is not driven here. picked checks which screen started and hands back
        // a made-up answer: the text under blank_spaces_large_value and the polishing list under
        // AIAnalysisActivity's key.
        add.findViewById(R.id.ll_user_work_experience_work_content).performClick();
        ResumeFlow.picked(add, ResumeInfoWorkContentModifyActivity.class, new Intent()
                .putExtra("blank_spaces_large_value", "负责接口测试与自动化测试用例的编写和维护工作。")
                .putExtra(AIAnalysisActivity.ARGUMENT_CLASS_AIANALYSISHISTORYLIST, polishings));
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(mList, add);
        // Waits until MainSteps.calls() reaches zero, so the log updates the save sets off have
        // been answered before the records are read.
        ResumeFlow.answered();

        for (AIAnalysisHistory polishing : polishings) {
            String log = Backend.server().record("aiLogs", String.valueOf(polishing.ID));
            // After the save each record must point at an experience (ExperID not 0); the raw
            // record is the failure message.
            assertNotEquals(log, 0, JsonParser.parseString(log).getAsJsonObject().get("ExperID").getAsInt());
        }
    }

    /** The work form blocks its company from finding the resume (/jw/ShieldCompany.ashx), then lets it again. */
    @Test
    public void companyOfAWorkBlockedAndLetAgainFromItsForm() {
        ResumeInfoWorkExprModifyActivity modify = work();
        ToggleButton block = modify.findViewById(R.id.tb_block_ent);
        // later idles the main looper 100 ms per try, so the toggle only turns on after the block
        // request is answered; the second click must turn it off again.
        block.performClick();
        ResumeFlow.later(block::getToggleState);
        block.performClick();
        ResumeFlow.later(() -> !block.getToggleState());
    }

    /** The work content editor offers the templates of the work's job: one tapped goes into the content. */
    @Test
    public void workContentTakesATemplateOfItsJob() {
        ResumeInfoWorkExprModifyActivity modify = work();
        Activity content = ResumeFlow.click(modify, R.id.ll_user_work_experience_work_content, ResumeInfoWorkContentModifyActivity.class);
        ResumeFlow.answered();
        // The editor must offer templates without this line, while it does offer the one clicked
        // next.
        assertFalse(ResumeFlow.shows(content, "开拓客户资源"));
        ResumeFlow.clickRow(content, "负责系统模块的设计与开发");
        // Saving with the right title hands the chosen content back to the modify screen, which
        // must then show it.
        content.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(modify, content);
        ResumeFlow.awaitText(modify, "负责系统模块的设计与开发");
    }

    /** Opens the modify screen of the work the user's resume holds. */
    ResumeInfoWorkExprModifyActivity work() {
        // Opens the work entry under the seed company, which every own user's resume copies from
        // seed.json.
        return entry(R.id.iv_work_add, ResumeInfoWorkExprListActivity.class, "长春某科技公司", ResumeInfoWorkExprModifyActivity.class);
    }

    /** Opens the list from the hub's add button, then the modify screen of its entry showing the text. */
    <T extends Activity> T entry(int hubButton, Class<? extends Activity> list, String text, Class<T> modify) {
        mHub = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(mHub, "长春某科技公司");
        mList = ResumeFlow.click(mHub, hubButton, list);
        ResumeFlow.clickRow(mList, text);
        T screen = ResumeFlow.next(mList, modify);
        // Waits for the requests the modify screen starts on opening, so its fields and toggle
        // hold loaded values before a test uses them.
        ResumeFlow.answered();
        return screen;
    }

    /** The school experience takes the examples offered; under 20 characters it is refused. */
    @Test
    public void schoolExperienceTakesExamplesAndNeedsTwentyCharacters() {
        Activity modify = entry(R.id.iv_educate_add, ResumeInfoEduExprListActivity.class, "吉林大学", ResumeInfoEduExprModifyActivity.class);
        Activity content = ResumeFlow.click(modify, R.id.ll_user_edu_expr, ResumeInfoEduContentModifyActivity.class);
        ResumeFlow.answered();
        // One example alone is too short: saving must be refused with the 20-character message,
        // and the screen must stay open.
        ResumeFlow.clickRow(content, "担任班长，组织班级活动。");
        ResumeRulesTest.refuses(content, R.id.tv_right_title, "在校经历不得少于20个字");
        // A second example brings the text to the length needed, and the save then closes the
        // editor.
        ResumeFlow.clickRow(content, "获得校级一等奖学金。");
        content.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(modify, content);
        ResumeFlow.awaitText(modify, "担任班长，组织班级活动。");
    }

    /** With five companies blocked the form blocks no more: it offers the block list to delete from. */
    @Test
    public void noMoreThanFiveCompaniesBlocked() {
        // Logs in first so the account's JwSn exists for the records. work() calls asOwnUser again
        // within the same Application, and that only logs in again, so the five records stay on
        // this user.
        ResumeFlow.asOwnUser();
        for (int i = 0; i < 5; i++) {
            testsupport.Backend.server().addRecord("blockedCompanies", "{\"JwSn\":"
                    + bczp.activity.utils.AppAccountHelper.getAccount().getJwSn() + ",\"EntName\":\"屏蔽" + i + "\"}");
        }
        ResumeInfoWorkExprModifyActivity modify = work();
        modify.findViewById(R.id.tb_block_ent).performClick();
        // At the limit the toggle brings up a dialog; 去删除 opens the block list, whose last record
        // must show, and the toggle stays off.
        ResumeFlow.confirm("去删除");
        ResumeFlow.awaitText(ResumeFlow.next(modify, BlockCompanyActivity.class), "屏蔽4");
        assertFalse(((ToggleButton) modify.findViewById(R.id.tb_block_ent)).getToggleState());
    }

    @Test
    public void educationAddedChangedAndDeleted() {
        Activity add = add(R.id.iv_educate_add, ResumeInfoEduExprListActivity.class, R.id.ll_action_add_edu_expr, ResumeInfoEduExprAddActivity.class);
        // Opens the education wheel picker, which turnWheel then finds as the newest dialog.
        add.findViewById(R.id.ll_user_edu_experience_education).performClick();
        int bachelor = 0;
        // Looks for 本科's position among the educations the provider holds, e.g. index 2 if it
        // comes third; the loop throws on running past the list if 本科 is absent.
        while (!"本科".equals(ResumeInfoDataProvider.getResumeInfoEducations().get(bachelor).getName())) {
            bachelor++;
        }
        ResumeFlow.turnWheel(R.id.rv_edu, bachelor);
        ResumeFlow.confirmPicker();
        String school = "测试大学" + mark();
        // The school screen's search field has the id search_city; what is typed there becomes the
        // school name.
        type(add, R.id.ll_user_edu_experience_school_name, ResumeInfoSchoolActivity.class, R.id.search_city, school);
        type(add, R.id.ll_user_edu_experience_profession, ResumeInfoSelectMajorActivity.class, R.id.search_major, "软件工程");
        Activity modify = saved(add, school, ResumeInfoEduExprModifyActivity.class);
        type(modify, R.id.ll_user_edu_experience_profession, ResumeInfoSelectMajorActivity.class, R.id.search_major, "网络工程");
        changedThenDeleted(modify, "网络工程", school, R.id.ll_action_delete_edu_expr);
    }

    @Test
    public void projectAddedChangedAndDeleted() {
        // The project list's add button has the same id as the education list's.
        Activity add = add(R.id.iv_project_add, ResumeInfoProjectExprListActivity.class, R.id.ll_action_add_edu_expr, ResumeInfoProjectExprAddActivity.class);
        String project = "测试平台" + mark();
        enter(add, R.id.ll_user_project_expr_name, project);
        months(add);
        enter(add, R.id.ll_user_project_expr_identity, "测试负责人");
        // The introduction uses the large multi-line editor, not the one-field editor that enter
        // uses.
        type(add, R.id.ll_user_project_expr_introduce, AppBlankSpacesLargeActivity.class, R.id.edit_blank_spaces_value, "搭建接口自动化测试平台。");
        Activity modify = saved(add, project, ResumeInfoProjectExprModifyActivity.class);
        enter(modify, R.id.ll_user_project_expr_identity, "测试架构师");
        changedThenDeleted(modify, "测试架构师", project, R.id.ll_action_delete_project_expr);
    }

    @Test
    public void trainingAddedChangedAndDeleted() {
        Activity add = add(R.id.iv_train_add, ResumeInfoTrainExprListActivity.class, R.id.ll_action_add_train_expr, ResumeInfoTrainExprAddActivity.class);
        String train = "测试培训" + mark();
        enter(add, R.id.ll_train_name, train);
        months(add);
        type(add, R.id.ll_train_content, AppBlankSpacesLargeActivity.class, R.id.edit_blank_spaces_value, "软件测试方法与工具。");
        Activity modify = saved(add, train, ResumeInfoTrainExprModifyActivity.class);
        type(modify, R.id.ll_train_content, AppBlankSpacesLargeActivity.class, R.id.edit_blank_spaces_value, "性能测试与安全测试。");
        // Training is changed through its content, so the content is the text awaited on the list;
        // its delete button is tv_delete.
        changedThenDeleted(modify, "性能测试与安全测试。", train, R.id.tv_delete);
    }
}
