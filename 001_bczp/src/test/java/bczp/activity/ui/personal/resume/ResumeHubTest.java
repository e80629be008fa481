package bczp.activity.ui.personal.resume;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import testsupport.AppTestRunner;

/**
 * 我的 › 简历编辑: the resume hub with the user's resume, its preview and the merge of resumes.
 */
@RunWith(AppTestRunner.class)
public class ResumeHubTest {

    @Test
    public void editShowsTheResumeFromTheBackend() {
        ResumeEditActivity edit = ResumeFlow.fromMe(R.id.tv_manage_resume, ResumeEditActivity.class);
        ResumeFlow.awaitText(edit, "长春某科技公司");
        assertTrue(ResumeFlow.text(edit, R.id.tv_jw_name).contains("张明"));
    }
}
