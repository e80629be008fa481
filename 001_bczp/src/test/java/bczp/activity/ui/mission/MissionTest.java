package bczp.activity.ui.mission;


import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.mission.activity.MallExchangeListActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.mission.activity.MissionMallActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class MissionTest {

    @Test
    public void signingInAndClaimingATaskEarnPointsWhichTheMallSpendsOnlyWhenEnough() {
        MainActivity main = PersonalSteps.meTab();
        MissionActivity mission = PersonalSteps.tap(main, R.id.ll_task, MissionActivity.class);
        View resumeTask = PersonalSteps.awaitText(mission, "完善简历");
        TextView score = mission.findViewById(R.id.tvScore);
        int before = Integer.parseInt(score.getText().toString());

        mission.findViewById(R.id.llSignIn).performClick();
        Backend.await(() -> Integer.parseInt(score.getText().toString()) > before);
        int signed = Integer.parseInt(score.getText().toString());
        row(resumeTask).findViewById(R.id.llTodo).performClick();
        Backend.await(() -> Integer.parseInt(score.getText().toString()) == signed + 20);

        MissionMallActivity mall = PersonalSteps.tap(mission, R.id.tvMyScore, MissionMallActivity.class);
        View gift = PersonalSteps.awaitText(mall, "求职礼包");
        row(gift).findViewById(R.id.tvExchange).performClick();
        Backend.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        MallExchangeListActivity exchanges = PersonalSteps.tap(mall, R.id.tvExchangeHistory, MallExchangeListActivity.class);
        PersonalSteps.awaitText(exchanges, "暂无数据");
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
