/*
 * Drives the task centre and the points mall as a user would, with the test backend answering the
 * app's requests. The first test reads the score on the task page and signs in to raise it. It
 * then tries a mall exchange that fails for lack of points and sees an empty exchange history.
 * Back on the task list, it claims the daily sign-in task and expects exactly two more points. The
 * second test opens the older TaskActivity directly after a login.
 */
package bczp.activity.ui.mission;


import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.activity.TaskActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.mission.activity.MallExchangeListActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.mission.activity.MissionMallActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.Login;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class MissionTest {

    @Test
    public void signingInAndClaimingItsTaskEarnPointsWhichTheMallSpendsOnlyWhenEnough() {
        // A new account, so that today's sign-in is still open.
        MainActivity main = PersonalSteps.meTab(Login::asNewUser);
        // The mission page is reached from the 我的 tab's task entry; waiting for 完善简历 shows the
        // task list has loaded before the score is read.
        MissionActivity mission = PersonalSteps.tap(main, R.id.ll_task, MissionActivity.class);
        PersonalSteps.awaitText(mission, "完善简历");
        TextView score = mission.findViewById(R.id.tvScore);
        // before is read only after loading, so the comparisons below measure the sign-in and not
        // the score's first fill.
        int before = Integer.parseInt(score.getText().toString());

        mission.findViewById(R.id.llSignIn).performClick();
        // Waits for any rise above before rather than a fixed amount; signed then records whatever
        // the sign-in granted, so the later claim is checked relative to it.
        Backend.await(() -> Integer.parseInt(score.getText().toString()) > before);
        int signed = Integer.parseInt(score.getText().toString());

        MissionMallActivity mall = PersonalSteps.tap(mission, R.id.tvMyScore, MissionMallActivity.class);
        View gift = PersonalSteps.awaitText(mall, "简历刷新卡");
        PersonalSteps.row(gift).findViewById(R.id.tvExchange).performClick();
        // A new account holds only its sign-in points, so the exchange must end in the 积分不足 toast,
        // and the empty history (暂无数据) confirms nothing was spent.
        Backend.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        MallExchangeListActivity exchanges = PersonalSteps.tap(mall, R.id.tvExchangeHistory, MallExchangeListActivity.class);
        PersonalSteps.awaitText(exchanges, "暂无数据");

        // Back on the tasks, today's sign-in task is done and its points can be claimed.
        PersonalSteps.leaveAndReturn(mission);
        PersonalSteps.page(mission, 1);
        PersonalSteps.awaitText(mission, "已完成1/1");
        PersonalSteps.row(PersonalSteps.awaitText(mission, "每日签到")).findViewById(R.id.llTodo).performClick();
        // The claim adds exactly 2: if signing in took the score from 10 to 15, the wait ends only
        // at 17.
        Backend.await(() -> Integer.parseInt(score.getText().toString()) == signed + 2);
    }

    /** The older task page lists the tasks of the one task group the server sends. */
    @Test
    public void theOlderTaskPageListsTheTasksOfItsOnlyGroup() {
        Login.asNewUser();
        // Built and set up directly once logged in, not reached by a tap; passes when the one
        // group's 完善简历 task is listed.
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        PersonalSteps.awaitText(tasks, "完善简历");
    }
}
