package bczp.activity.ui.personal.resume;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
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
        AppBlankSpacesActivity field = ResumeFlow.click(screen, row, AppBlankSpacesActivity.class);
        ((EditText) field.findViewById(R.id.edit_blank_spaces_value)).setText(value);
        field.findViewById(R.id.tv_right_title).performClick();
        ResumeFlow.awaitResult(screen, field);
    }

    @Test
    public void workExperienceAddedChangedAndDeleted() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "长春某科技公司");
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
        try {
            java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL(testsupport.Backend.server().url() + "/jwapi/Resume/GetResumeInfos?token=" + bczp.activity.utils.AppAccountHelper.getAccount().getToken()).openConnection();
            System.out.println("DEBUG " + new String(h.getInputStream().readAllBytes(), "UTF-8"));
        } catch (Exception e) { throw new RuntimeException(e); }
        try { ResumeFlow.awaitText(edit, company); } catch (AssertionError e) {
            androidx.recyclerview.widget.RecyclerView rv = edit.findViewById(R.id.rv_work_experience);
            System.out.println("DEBUG2 " + rv.getAdapter().getItemCount() + " " + rv.getChildCount() + " " + rv.getHeight() + " toast=" + ResumeFlow.toast() + " ed=" + edit.isFinishing() + " " + ((androidx.lifecycle.LifecycleOwner) edit).getLifecycle().getCurrentState());
            throw e;
        }

        ResumeFlow.clickRow(list, company);
        ResumeInfoWorkExprModifyActivity modify = ResumeFlow.next(list, ResumeInfoWorkExprModifyActivity.class);
        enter(modify, R.id.ll_user_work_experience_company_job, "测试主管");
        modify.findViewById(R.id.tv_save).performClick();
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitText(list, "测试主管");

        ResumeFlow.clickRow(list, company);
        modify = ResumeFlow.next(list, ResumeInfoWorkExprModifyActivity.class);
        modify.findViewById(R.id.ll_action_delete_work_expr).performClick();
        ResumeFlow.confirm("确定");
        ResumeFlow.awaitResult(list, modify);
        ResumeFlow.awaitGone(list, company);
        ResumeFlow.awaitGone(edit, company);
    }
}
