/*
 * Follows the tactics lesson search. It goes from the hot list to a keyword search, then to the
 * kept search history, then to the full hot ranking, where a lesson is played. The search screen
 * is opened through its static show helper from MainActivity. Each later screen is started from
 * the Intent the one before it fired, read through the Robolectric shadow. Every list is read only
 * after waiting on the backend, since the rows come from the server.
 */
package bczp.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.activity.TacticsSearchActivity;
import bczp.activity.ui.home.tactics.activity.TacticsSearchResultActivity;
import bczp.activity.ui.home.tactics.activity.TacticsTopActivity;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.main.MainActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Views;

@RunWith(AppTestRunner.class)
public class TacticsTest {

    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    @Test
    public void searchingTacticsVideosListsTheMatchingLessonsKeepsTheSearchAndRanksTheHotOnes() {
        MainActivity main = HomeSteps.startMain();
        // As the lesson page's search button does.
        TacticsSearchActivity.show(main);
        TacticsSearchActivity search = HomeSteps.start(TacticsSearchActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView hot = search.findViewById(R.id.rv_list);
        // Both the hot lessons and the hot-search tags must have loaded before the first row is
        // read.
        Backend.await(() -> HomeSteps.rows(hot) == 3 && Views.findText(search.findViewById(R.id.hot_search_flowlayout), "面试技巧") != null);
        // Hot lessons: the most viewed first.
        assertEquals("三分钟写好自我介绍", ((TacticsItem) ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().get(0)).getTitle());

        EditText box = search.findViewById(R.id.tv_search);
        box.setText("面试");
        // The keyboard's search action runs the search and starts the result screen with the
        // keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = shadowOf(search).getNextStartedActivity();
        TacticsSearchResultActivity result = HomeSteps.start(TacticsSearchResultActivity.class, open);
        ViewPager pages = result.findViewById(R.id.viewpager);
        // The first page of the result pager holds the list of matching lessons.
        RecyclerView found = pages.getChildAt(0).findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(found) > 0);
        // Exactly one lesson matches 面试 in the test data.
        assertEquals(1, HomeSteps.rows(found));
        assertEquals("面试常见问题怎么答", ((TacticsItem) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0)).getTitle());

        // The search is kept in my searches.
        TacticsSearchActivity.show(main);
        // A fresh search screen is opened so its history is read anew and shows the keyword just
        // searched.
        TacticsSearchActivity again = HomeSteps.start(TacticsSearchActivity.class, shadowOf(main).getNextStartedActivity());
        assertNotNull(Views.findText(again.findViewById(R.id.history_flowlayout), "面试"));

        // The full hot list, and a lesson of it played.
        again.findViewById(R.id.ll_jump_tactic_hot).performClick();
        TacticsTopActivity top = HomeSteps.start(TacticsTopActivity.class, shadowOf(again).getNextStartedActivity());
        RecyclerView ranked = top.findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(ranked) == 3);
        // The ranking follows the lessons' views, which other tests change: the first one is played.
        String first = ((TacticsItem) ((BaseQuickAdapter<?, ?>) ranked.getAdapter()).getData().get(0)).getTitle();
        HomeSteps.layout(top);
        HomeSteps.click(ranked, first);
        LessonVideoDetailActivity lesson = HomeSteps.start(LessonVideoDetailActivity.class, shadowOf(top).getNextStartedActivity());
        // The lesson screen shows the clicked lesson's title in its content view.
        assertEquals(first, ((TextView) lesson.findViewById(R.id.tv_lesson_content)).getText().toString());
    }
}
