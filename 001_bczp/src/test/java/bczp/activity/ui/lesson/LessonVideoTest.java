package bczp.activity.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import bczp.activity.R;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.lesson.dialog.LessonShareDialog;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class LessonVideoTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void aResumeEditorsTipOpensItsLessonAndTheLessonsCategory() {
        // The self-assessment editor, from 我的 › 简历编辑 once the resume is shown.
        MainActivity main = PersonalSteps.meTab();
        ResumeEditActivity resume = PersonalSteps.tap(main, PersonalSteps.me(main).getView().findViewById(R.id.tv_manage_resume), ResumeEditActivity.class);
        PersonalSteps.awaitText(resume, "工作认真负责，善于沟通。");
        ResumeInfoSelfAssessmenModifyActivity editor = PersonalSteps.tap(resume, R.id.ll_self_assessment, ResumeInfoSelfAssessmenModifyActivity.class);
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
        android.view.View share = lesson.findViewById(R.id.iv_lesson_share);
        Backend.await(() -> {
            share.performClick();
            return ShadowDialog.getLatestDialog() instanceof LessonShareDialog;
        });
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("三分钟写好自我介绍", ((TextView) card.findViewById(R.id.tv_share_tip1)).getText().toString());
    }
}
