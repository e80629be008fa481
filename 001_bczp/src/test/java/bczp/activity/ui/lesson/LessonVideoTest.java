package bczp.activity.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class LessonVideoTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void aResumeEditorsTipOpensItsLessonAndTheLessonsCategory() throws Exception {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        // The self-assessment editor, as the resume page opens it.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ResumeInfoSelfAssessmenModifyActivity.class)
                .putExtra(ResumeInfoSelfAssessmenModifyActivity.ARGUMENT_CLASS_RESUME, new Resume());
        ResumeInfoSelfAssessmenModifyActivity editor = HomeSteps.launch(ResumeInfoSelfAssessmenModifyActivity.class, edit);
        Backend.await(() -> editor.findViewById(R.id.ll_jump_tactic_detail).hasOnClickListeners());
        editor.findViewById(R.id.ll_jump_tactic_detail).performClick();

        LessonVideoDetailActivity lesson = HomeSteps.start(LessonVideoDetailActivity.class, shadowOf(editor).getNextStartedActivity());
        TextView title = lesson.findViewById(R.id.tv_lesson_content);
        assertEquals("三分钟写好自我介绍", title.getText().toString());

        // More of its category.
        lesson.findViewById(R.id.tv_lesson_bottom_more).performClick();
        LessonCategoryActivity category = HomeSteps.start(LessonCategoryActivity.class, shadowOf(lesson).getNextStartedActivity());
        RecyclerView list = category.findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(list) > 0);
        assertEquals(2, HomeSteps.rows(list));

        // Its share card names the lesson (the page takes one tap each half second, by the clock).
        Thread.sleep(600);
        lesson.findViewById(R.id.iv_lesson_share).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("三分钟写好自我介绍", ((TextView) card.findViewById(R.id.tv_share_tip1)).getText().toString());
    }
}
