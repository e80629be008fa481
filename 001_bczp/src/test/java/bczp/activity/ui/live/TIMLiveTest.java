package bczp.activity.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;
import testsupport.Views;

/** Live rooms: the list, reserving, watching with chat and jobs, the detail, replays and posters. */
@RunWith(AppTestRunner.class)
public class TIMLiveTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    /** Starts the app from a "?page=liveroom" link, as the site's pages open it, logged in. */
    private static TIMLiveListActivity openLiveList() {
        MsgSteps.assumeStore();
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        testsupport.Login.asSeedUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.jobs.example/app?page=liveroom"));
        SplashActivity2 splash = MsgSteps.start(SplashActivity2.class, link);
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity first (it signs in to IM), the live rooms on top of it.
        Intent main = null;
        Intent rooms = null;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            String name = next.getComponent().getClassName();
            main = MainActivity.class.getName().equals(name) ? next : main;
            rooms = TIMLiveListActivity.class.getName().equals(name) ? next : rooms;
        }
        assertNotNull(main);
        assertNotNull(rooms);
        MsgSteps.start(MainActivity.class, main);
        Backend.await(() -> com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser() != null);
        return MsgSteps.start(TIMLiveListActivity.class, rooms);
    }

    /** A tap on a room that is not live opens its detail. */
    private static Activity openDetail(TIMLiveListActivity list, String title) {
        MsgSteps.clickRow(list.getWindow().getDecorView(), title);
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TIMLiveRoomDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        return MsgSteps.start(TIMLiveRoomDetailActivity.class, open.intent);
    }

    @Test
    public void reservesAnUpcomingRoomFromItsDetail() {
        TIMLiveListActivity list = openLiveList();
        View root = openDetail(list, "春城餐饮夏季招聘直播").getWindow().getDecorView();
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
        TIMLiveAudienceActivity room = MsgSteps.follow(list, TIMLiveAudienceActivity.class);
        View root = room.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "北京捷达物流有限公司") != null
                && Views.findText(root, "北京捷达物流有限公司").isShown());

        root.findViewById(R.id.ll_live_room_input).performClick();
        ((EditText) root.findViewById(R.id.edit_send_message)).setText("请问快递员包住吗？");
        root.findViewById(R.id.ll_action_send_message).performClick();
        Backend.await(() -> MsgSteps.showsTextContaining(root.findViewById(R.id.rv_live_room), "请问快递员包住吗？"));

        root.findViewById(R.id.tv_action_job_list).performClick();
        Backend.await(() -> MsgSteps.latestDialogText("快递员") != null);
    }

    @Test
    public void replaysAnEndedRoomWithItsChat() {
        TIMLiveListActivity list = openLiveList();
        Activity detail = openDetail(list, "万家超市门店岗位直播回放");
        View root = detail.getWindow().getDecorView();
        Backend.await(() -> Views.findText(root, "观看回放") != null);
        Views.findText(root, "观看回放").performClick();
        TIMLiveRoomPlayBackActivity replay = MsgSteps.follow(detail, TIMLiveRoomPlayBackActivity.class);
        Backend.await(() -> Views.findText(replay.getWindow().getDecorView(), "李先生：门店店长岗位欢迎咨询") != null);
    }

    @Test
    public void makesThePosterOfARoom() {
        // Sharing asks for WeChat.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TIMLiveListActivity list = openLiveList();
        Activity detail = openDetail(list, "春城餐饮夏季招聘直播");
        View share = detail.findViewById(R.id.iv_share);
        Backend.await(share::hasOnClickListeners);
        share.performClick();
        Backend.await(() -> MsgSteps.latestDialogText("生成图片") != null);
        MsgSteps.clickRow(MsgSteps.latestDialogText("生成图片"), "生成图片");
        TIMLiveRoomPlayBillActivity poster = MsgSteps.follow(detail, TIMLiveRoomPlayBillActivity.class);
        android.widget.ImageView image = poster.findViewById(R.id.iv_playbill);
        Backend.await(() -> image.getDrawable() != null);
    }
}
