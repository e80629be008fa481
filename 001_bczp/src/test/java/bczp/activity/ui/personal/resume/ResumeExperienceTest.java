package bczp.activity.ui.personal.resume;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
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
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.widget.picker.AppWheelPickerEduDialog;
import testsupport.AppTestRunner;

/**
 * 我的 › 简历编辑 › the experience lists (work, education, projects, training): an entry added on
 * its screens shows in the list and on the hub, is changed, then deleted.
 */
@RunWith(AppTestRunner.class)
public class ResumeExperienceTest {

    static String mark() {
        return String.valueOf(System.nanoTime() % 100000);
    }

    /** Types a value on the one-field editor a row opened, and hands it back to the screen. */
    static void enter(Activity screen, int row, String value) {
        enter(screen, row, value, AppBlankSpacesActivity.class);
    }

    static void enter(Activity screen, int row, String value, Class<? extends Activity> editor) {
        Activity field = ResumeFlow.click(screen, row, editor);
        ((EditText) field.findViewById(R.id.edit_blank_spaces_value)).setText(value);
        field.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(screen, field);
    }

    static ResumeEditActivity hub() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "长春某科技公司");
        return edit;
    }

    /** Opens the row showing the text on the list, deletes it there, and checks it is gone. */
    static void delete(Activity list, ResumeEditActivity edit, String text, Class<? extends Activity> screen, int button) {
        ResumeFlow.clickRow(list, text);
        Activity modify = ResumeFlow.next(list, screen);
        modify.findViewById(button).performClick();
        ResumeFlow.confirm("确定");
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitGone(list, text);
        ResumeFlow.awaitGone(edit, text);
    }

    @Test
    public void workExperienceAddedChangedAndDeleted() {
        ResumeEditActivity edit = hub();
        ResumeInfoWorkExprListActivity list = ResumeFlow.click(edit, R.id.iv_work_add, ResumeInfoWorkExprListActivity.class);
        ResumeInfoWorkExprAddActivity add = ResumeFlow.click(list, R.id.ll_action_add_work_expr, ResumeInfoWorkExprAddActivity.class);

        String company = "测试科技" + mark() + "公司";
        ResumeInfoCompanyActivity name = ResumeFlow.click(add, R.id.ll_user_work_experience_company_name, ResumeInfoCompanyActivity.class);
        ((EditText) name.findViewById(R.id.search_company)).setText(company);
        name.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(add, name);
        enter(add, R.id.ll_user_work_experience_company_job, "测试工程师");
        add.findViewById(R.id.tv_start_time).performClick();
        ResumeFlow.confirmPicker();
        add.findViewById(R.id.tv_end_time).performClick();
        ResumeFlow.confirmPicker();
        ResumeInfoWorkContentModifyActivity content =
                ResumeFlow.click(add, R.id.ll_user_work_experience_work_content, ResumeInfoWorkContentModifyActivity.class);
        ((EditText) content.findViewById(R.id.edit_blank_spaces_value)).setText("负责接口测试与自动化测试用例的编写和维护工作。");
        content.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(add, content);
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(list, add);
        ResumeFlow.awaitText(list, company);
        ResumeFlow.awaitText(edit, company);

        ResumeFlow.clickRow(list, company);
        ResumeInfoWorkExprModifyActivity modify = ResumeFlow.next(list, ResumeInfoWorkExprModifyActivity.class);
        enter(modify, R.id.ll_user_work_experience_company_job, "测试主管");
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitText(list, "测试主管");

        delete(list, edit, company, ResumeInfoWorkExprModifyActivity.class, R.id.ll_action_delete_work_expr);
    }

    @Test
    public void educationAddedChangedAndDeleted() {
        ResumeEditActivity edit = hub();
        ResumeInfoEduExprListActivity list = ResumeFlow.click(edit, R.id.iv_educate_add, ResumeInfoEduExprListActivity.class);
        ResumeInfoEduExprAddActivity add = ResumeFlow.click(list, R.id.ll_action_add_edu_expr, ResumeInfoEduExprAddActivity.class);

        add.findViewById(R.id.ll_user_edu_experience_education).performClick();
        int bachelor = 0;
        while (!"本科".equals(ResumeInfoDataProvider.getResumeInfoEducations().get(bachelor).getName())) {
            bachelor++;
        }
        ResumeFlow.turnWheel(R.id.rv_edu, bachelor);
        ResumeFlow.confirmPicker();
        String school = "测试大学" + mark();
        ResumeInfoSchoolActivity schools = ResumeFlow.click(add, R.id.ll_user_edu_experience_school_name, ResumeInfoSchoolActivity.class);
        ((EditText) schools.findViewById(R.id.search_city)).setText(school);
        schools.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(add, schools);
        ResumeInfoSelectMajorActivity major = ResumeFlow.click(add, R.id.ll_user_edu_experience_profession, ResumeInfoSelectMajorActivity.class);
        ((EditText) major.findViewById(R.id.search_major)).setText("软件工程");
        major.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(add, major);
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(list, add);
        ResumeFlow.awaitText(list, school);
        ResumeFlow.awaitText(edit, school);

        ResumeFlow.clickRow(list, school);
        ResumeInfoEduExprModifyActivity modify = ResumeFlow.next(list, ResumeInfoEduExprModifyActivity.class);
        major = ResumeFlow.click(modify, R.id.ll_user_edu_experience_profession, ResumeInfoSelectMajorActivity.class);
        ((EditText) major.findViewById(R.id.search_major)).setText("网络工程");
        major.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(modify, major);
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitText(list, "网络工程");

        delete(list, edit, school, ResumeInfoEduExprModifyActivity.class, R.id.ll_action_delete_edu_expr);
    }

    @Test
    public void projectAddedChangedAndDeleted() {
        ResumeEditActivity edit = hub();
        ResumeInfoProjectExprListActivity list = ResumeFlow.click(edit, R.id.iv_project_add, ResumeInfoProjectExprListActivity.class);
        ResumeInfoProjectExprAddActivity add = ResumeFlow.click(list, R.id.ll_action_add_edu_expr, ResumeInfoProjectExprAddActivity.class);
        String project = "测试平台" + mark();
        enter(add, R.id.ll_user_project_expr_name, project);
        add.findViewById(R.id.tv_start_time).performClick();
        ResumeFlow.confirmPicker();
        add.findViewById(R.id.tv_end_time).performClick();
        ResumeFlow.confirmPicker();
        enter(add, R.id.ll_user_project_expr_identity, "测试负责人");
        enter(add, R.id.ll_user_project_expr_introduce, "搭建接口自动化测试平台。", AppBlankSpacesLargeActivity.class);
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(list, add);
        ResumeFlow.awaitText(list, project);
        ResumeFlow.awaitText(edit, project);

        ResumeFlow.clickRow(list, project);
        ResumeInfoProjectExprModifyActivity modify = ResumeFlow.next(list, ResumeInfoProjectExprModifyActivity.class);
        enter(modify, R.id.ll_user_project_expr_identity, "测试架构师");
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitText(list, "测试架构师");

        delete(list, edit, project, ResumeInfoProjectExprModifyActivity.class, R.id.ll_action_delete_project_expr);
    }

    @Test
    public void trainingAddedChangedAndDeleted() {
        ResumeEditActivity edit = hub();
        ResumeInfoTrainExprListActivity list = ResumeFlow.click(edit, R.id.iv_train_add, ResumeInfoTrainExprListActivity.class);
        ResumeInfoTrainExprAddActivity add = ResumeFlow.click(list, R.id.ll_action_add_train_expr, ResumeInfoTrainExprAddActivity.class);
        String train = "测试培训" + mark();
        enter(add, R.id.ll_train_name, train);
        add.findViewById(R.id.tv_start_time).performClick();
        ResumeFlow.confirmPicker();
        add.findViewById(R.id.tv_end_time).performClick();
        ResumeFlow.confirmPicker();
        enter(add, R.id.ll_train_content, "软件测试方法与工具。", AppBlankSpacesLargeActivity.class);
        add.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(list, add);
        ResumeFlow.awaitText(list, train);
        ResumeFlow.awaitText(edit, train);

        ResumeFlow.clickRow(list, train);
        ResumeInfoTrainExprModifyActivity modify = ResumeFlow.next(list, ResumeInfoTrainExprModifyActivity.class);
        enter(modify, R.id.ll_train_content, "性能测试与安全测试。", AppBlankSpacesLargeActivity.class);
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitText(list, "性能测试与安全测试。");

        delete(list, edit, train, ResumeInfoTrainExprModifyActivity.class, R.id.tv_delete);
    }
}
