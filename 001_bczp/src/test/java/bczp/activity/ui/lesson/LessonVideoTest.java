/*
 * Drives the lesson screens under Robolectric. One test goes from the personal tab's resume editor
 * into a lesson, then its category, then its share dialog. The other test refreshes a category
 * page and checks that the header items are not duplicated. Each next screen is built from the
 * intent the previous screen recorded through shadowOf(...).getNextStartedActivity(), so the order
 * of taps matters. Each await holds the next tap until the backend's answer has reached the
 * screen. tearDown hands the screens back through HomeSteps.finishAll after every test.
 */
package bczp.activity.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import bczp.activity.R;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.lesson.dialog.LessonShareDialog;
import bczp.activity.ui.lesson.model.LessonViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.view.AppShadowBannerView;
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
        // The tip row's listener may be attached only after its data loads. Clicking before then
        // would record no started activity for the next line to follow.
        Backend.await(() -> editor.findViewById(R.id.ll_jump_tactic_detail).hasOnClickListeners());
        editor.findViewById(R.id.ll_jump_tactic_detail).performClick();

        // The click records an intent instead of starting the lesson, and HomeSteps.start builds
        // the detail screen from that recorded intent so it receives the intent's extras.
        LessonVideoDetailActivity lesson = HomeSteps.start(LessonVideoDetailActivity.class, shadowOf(editor).getNextStartedActivity());
        TextView title = lesson.findViewById(R.id.tv_lesson_content);
        assertEquals("三分钟写好自我介绍", title.getText().toString());

        // More of its category.
        lesson.findViewById(R.id.tv_lesson_bottom_more).performClick();
        LessonCategoryActivity category = HomeSteps.start(LessonCategoryActivity.class, shadowOf(lesson).getNextStartedActivity());
        RecyclerView list = category.findViewById(R.id.rv_list);
        // Waiting for a first row before counting keeps the count from racing the load. Once
        // loaded, the category must list exactly two rows.
        Backend.await(() -> HomeSteps.rows(list) > 0);
        assertEquals(2, HomeSteps.rows(list));

        // Its share card names the lesson (the page takes one tap each half second, by the clock).
        android.view.View share = lesson.findViewById(R.id.iv_lesson_share);
        // The click sits inside the polled condition, so a swallowed tap is simply retried until
        // the latest dialog is the lesson share dialog.
        Backend.await(() -> {
            share.performClick();
            return ShadowDialog.getLatestDialog() instanceof LessonShareDialog;
        });
        // The dialog found by the await is read again here, and its first tip must carry the
        // lesson's title.
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("三分钟写好自我介绍", ((TextView) card.findViewById(R.id.tv_share_tip1)).getText().toString());
    }

    @Test
    public void pullingACategoryAgainKeepsOneTitleAndOneBanner() {
        LessonCategoryActivity category = HomeSteps.launch(LessonCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonCategoryActivity.class));
        RecyclerView list = category.findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(list) > 0);
        // The category page hosts several fragments. The shown one is whichever fragment's view
        // contains this very RecyclerView instance, and its view model feeds the list.
        Fragment shown = null;
        for (Fragment f : category.getSupportFragmentManager().getFragments()) {
            shown = f.getView() != null && f.getView().findViewById(R.id.rv_list) == list ? f : shown;
        }
        LessonViewModel model = new ViewModelProvider(shown).get(LessonViewModel.class);
        // Waiting for the ad list first ensures the first load is complete before its values are
        // kept for comparison.
        Backend.await(() -> model.getVideoAdListMutable().getValue() != null);
        // These first-load objects are kept so that a later value with a different reference can
        // be recognised as the refreshed result.
        Object ads = model.getVideoAdListMutable().getValue();
        Object lessons = model.getLessonListLiveData().getValue();

        ((SmartRefreshLayout) shown.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Both values must be new objects. Waiting on only one of them could let the assertions
        // run while the other still holds the first load.
        Backend.await(() -> model.getVideoAdListMutable().getValue() != ads && model.getLessonListLiveData().getValue() != lessons);
        // Laying the screen out first makes the refreshed rows present when their texts are
        // collected.
        HomeSteps.layout(category);
        // The section title must appear exactly once among the list's texts, so the refresh
        // replaced the header rows instead of adding to them.
        assertEquals(1, Collections.frequency(PersonalSteps.texts(list), "全部课程"));
        AppShadowBannerView banner = shown.getView().findViewById(R.id.app_banner);
        // The banner adapter must hold one page after the second load, not one page per load.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
    }
}
