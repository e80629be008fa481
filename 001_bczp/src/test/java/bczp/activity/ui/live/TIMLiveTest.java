package bczp.activity.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** Live rooms: the list, reserving, watching with chat and jobs, the detail, replays and posters. */
@RunWith(AppTestRunner.class)
public class TIMLiveTest {

    /** Starts the app from a "?page=liveroom" link, as the site's pages open it, logged in. */
    private static TIMLiveListActivity openLiveList() {
        MsgSteps.assumeStore();
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        testsupport.Login.asSeedUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.jobs.example/app?page=liveroom"));
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class, link).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
            Backend.await(() -> true);
        } while (next != null && !TIMLiveListActivity.class.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(TIMLiveListActivity.class, next).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void reservesAnUpcomingRoomFromItsDetail() {
        TIMLiveListActivity list = openLiveList();
        MsgSteps.clickRow(list.getWindow().getDecorView(), "春城餐饮夏季招聘直播");
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TIMLiveRoomDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TIMLiveRoomDetailActivity.class, open.intent).setup().get();
        View root = detail.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "开播提醒") != null);
        Views.findText(root, "开播提醒").performClick();
        Backend.await(() -> MsgSteps.get("/live/api/Jw/GetLiveDetail?liveId=7604").contains("\"isReserve\":true"));
    }

    @Test
    public void watchesALiveRoomChatsAndSeesItsJobs() {
        TIMLiveListActivity list = openLiveList();
        View row = list.getWindow().getDecorView();
        Backend.await(() -> Views.findText(row, "进入") != null);
        Views.findText(row, "进入").performClick();
        TIMLiveAudienceActivity room = follow(list, TIMLiveAudienceActivity.class);
        View root = room.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "捷达物流岗位直播") != null);

        root.findViewById(R.id.ll_live_room_input).performClick();
        ((EditText) root.findViewById(R.id.edit_send_message)).setText("请问快递员包住吗？");
        root.findViewById(R.id.ll_action_send_message).performClick();
        Backend.await(() -> Views.findText(root.findViewById(R.id.rv_live_room), "请问快递员包住吗？") != null);

        root.findViewById(R.id.tv_action_job_list).performClick();
        Backend.await(() -> MsgSteps.latestDialogText("快递员") != null);
    }

    @Test
    public void replaysAnEndedRoomWithItsChat() {
        TIMLiveListActivity list = openLiveList();
        MsgSteps.clickRow(list.getWindow().getDecorView(), "万家超市门店岗位直播回放");
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        Activity detail = Robolectric.buildActivity(TIMLiveRoomDetailActivity.class, open.intent).setup().get();
        View root = detail.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "观看回放") != null);
        Views.findText(root, "观看回放").performClick();
        TIMLiveRoomPlayBackActivity replay = follow(detail, TIMLiveRoomPlayBackActivity.class);
        Backend.await(() -> Views.findText(replay.getWindow().getDecorView(), "门店店长岗位欢迎咨询") != null);
    }

    @Test
    public void makesThePosterOfARoom() {
        TIMLiveListActivity list = openLiveList();
        MsgSteps.clickRow(list.getWindow().getDecorView(), "春城餐饮夏季招聘直播");
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        Activity detail = Robolectric.buildActivity(TIMLiveRoomDetailActivity.class, open.intent).setup().get();
        View share = detail.findViewById(R.id.iv_share);
        Backend.await(share::hasOnClickListeners);
        share.performClick();
        Backend.await(() -> MsgSteps.latestDialogText("生成图片") != null);
        MsgSteps.clickRow(MsgSteps.latestDialogText("生成图片"), "生成图片");
        TIMLiveRoomPlayBillActivity poster = follow(detail, TIMLiveRoomPlayBillActivity.class);
        android.widget.ImageView image = poster.findViewById(R.id.iv_playbill);
        Backend.await(() -> image.getDrawable() != null);
    }
}
