/*
 * Exercises the live-room screens against the test backend: reserving upcoming rooms, the search
 * page's strip of rooms, watching a room (follow, chat, job application), replaying an ended room,
 * and making a share poster. Most tests enter through openLiveList. It plays a link through the
 * splash screen, starts MainActivity from the splash's recorded intents, and waits for the IM
 * login. Only then does it open the room list the splash also requested. openDetail follows a row
 * tap into the detail screen. Server-side effects are checked by polling the live API through
 * MsgSteps.get, and MsgSteps.closeAll runs after each test.
 */
package bczp.activity.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import bczp.activity.ui.live.view.TIMLiveResumeDialogFragment;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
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
        // These flags and the seed login are set before the splash is built, so its first run
        // already sees them.
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        testsupport.Login.asSeedUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.jobs.example/app?page=liveroom"));
        SplashActivity2 splash = MsgSteps.start(SplashActivity2.class, link);
        // A first recorded start shows that the splash has handled the link. The loop below then
        // drains every intent it started.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity first (it signs in to IM), the live rooms on top of it.
        Intent main = null;
        Intent rooms = null;
        Intent next;
        // Each recorded intent is popped in turn and matched by class name. The last intent for
        // each of the two screens is kept, and any other intent is dropped.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            String name = next.getComponent().getClassName();
            main = MainActivity.class.getName().equals(name) ? next : main;
            rooms = TIMLiveListActivity.class.getName().equals(name) ? next : rooms;
        }
        assertNotNull(main);
        assertNotNull(rooms);
        MsgSteps.start(MainActivity.class, main);
        // The room list is started only once IM reports the account's IM id as its login user.
        Backend.await(() -> bczp.activity.utils.AppAccountHelper.getIMID().equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        return MsgSteps.start(TIMLiveListActivity.class, rooms);
    }

    /** A tap on a room that is not live opens its detail. */
    private static Activity openDetail(TIMLiveListActivity list, String title) {
        MsgSteps.clickRow(list.getWindow().getDecorView(), title);
        // The row tap starts the detail for a result, so it is read from the for-result queue. The
        // assertion fails if the row opened any other screen.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TIMLiveRoomDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        return MsgSteps.start(TIMLiveRoomDetailActivity.class, open.intent);
    }

    /** An upcoming room of the test's own, so that no other test has reserved it (listed first of the upcoming). */
    private static void addRoom(int id, String title) {
        // The room goes straight into the backend's liveRooms records with State 0, fixed start
        // and end values, and one job. Its LiveId is the key the test later removes it by.
        Backend.server().addRecord("liveRooms", "{\"LiveId\":" + id + ",\"EntSn\":\"103\",\"Title\":\"" + title + "\",\"State\":0,"
                + "\"StartTime\":1893600000,\"EndTime\":1893607200,\"RecordUrl\":\"\",\"JobSns\":[\"1008\"]}");
    }

    @Test
    public void reservesUpcomingRoomsFromTheListAndFromADetail() {
        // Both calendar permissions are granted before any tap, so the reservation flows find them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        addRoom(7691, "秋季校园招聘直播");
        addRoom(7692, "冬季仓储招聘直播");
        try {
            TIMLiveListActivity list = openLiveList();
            View rows = list.getWindow().getDecorView();
            MsgSteps.row(rows, "秋季校园招聘直播").findViewById(R.id.ll_action_appointment).performClick();
            // The reservation is checked on the server first, through the detail API's isReserve
            // flag, and then on the row's own label.
            Backend.await(() -> MsgSteps.get("/live/api/Jw/GetLiveDetail?liveId=7691").contains("\"isReserve\":true"));
            Backend.await(() -> Views.findText(MsgSteps.row(rows, "秋季校园招聘直播"), "已预约") != null);

            // The second room is reserved from its detail screen, not from the list.
            View detail = openDetail(list, "冬季仓储招聘直播").getWindow().getDecorView();
            Backend.await(() -> Views.findText(detail, "开播提醒") != null);
            TextView remind = Views.findText(detail, "开播提醒");
            remind.performClick();
            // The same TextView is polled until its own text turns to 已预约. contentEquals compares
            // the CharSequence directly.
            Backend.await(() -> "已预约".contentEquals(remind.getText()));
            Backend.await(() -> MsgSteps.get("/live/api/Jw/GetLiveDetail?liveId=7692").contains("\"isReserve\":true"));
        } finally {
            // Removal sits in finally, so a failing run does not leave these rooms listed for
            // later tests.
            Backend.server().removeRecord("liveRooms", "7691");
            Backend.server().removeRecord("liveRooms", "7692");
        }
    }

    /** The search page's strip shows the rooms side by side, each a card; a tap on a live one enters it. */
    @Test
    public void theSearchPageShowsLiveRoomsSideBySide() {
        MainActivity main = MsgSteps.startLoggedIn();
        main.findViewById(R.id.ll_search).performClick();
        Activity search = MsgSteps.follow(main, SearchKeyWordActivity.class);
        View strip = search.findViewById(R.id.ll_tim_live_view);
        View live = MsgSteps.row(strip, "捷达物流岗位直播");
        View next = MsgSteps.row(strip, "春城餐饮夏季招聘直播");
        // Side by side is measured as a card shorter than half the root view, with the next card
        // starting at the same top.
        assertTrue(live.getHeight() < strip.getRootView().getHeight() / 2);
        assertEquals(live.getTop(), next.getTop());
        live.performClick();
        // A tap on a live card must start the audience screen directly, as read from the next
        // started intent.
        assertEquals(TIMLiveAudienceActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchesALiveRoomFollowsChatsAndAppliesForAJob() {
        TIMLiveListActivity list = openLiveList();
        View row = list.getWindow().getDecorView();
        Backend.await(() -> Views.findText(row, "进入") != null);
        Views.findText(row, "进入").performClick();
        TIMLiveAudienceActivity room = MsgSteps.follow(list, TIMLiveAudienceActivity.class);
        View root = room.getWindow().getDecorView();
        // The company name must be both found and shown, which waits for the room's header to be
        // visible and not merely inflated.
        Backend.await(() -> Views.findText(root, "北京捷达物流有限公司") != null
                && Views.findText(root, "北京捷达物流有限公司").isShown());

        // Following the company (or unfollowing it, where an earlier test followed it).
        android.widget.TextView follow = root.findViewById(R.id.ll_attention_ent_attended);
        // The button toggles, so its text before the tap decides the expected server value. If it
        // read 关注, the detail must now report "isAttention":true; any other text expects
        // "isAttention":false.
        String was = follow.getText().toString();
        follow.performClick();
        Backend.await(() -> !was.contentEquals(follow.getText())
                && MsgSteps.get("/live/api/Jw/GetLiveDetail?liveId=7602").contains("\"isAttention\":" + "关注".equals(was)));

        root.findViewById(R.id.ll_live_room_input).performClick();
        ((EditText) root.findViewById(R.id.edit_send_message)).setText("请问快递员包住吗？");
        root.findViewById(R.id.ll_action_send_message).performClick();
        // The message counts as sent once the room's chat list shows it.
        Backend.await(() -> MsgSteps.showsTextContaining(root.findViewById(R.id.rv_live_room), "请问快递员包住吗？"));

        root.findViewById(R.id.tv_action_job_list).performClick();
        // The job list opens as a dialog, and the await lasts until the latest dialog contains
        // 快递员.
        Backend.await(() -> MsgSteps.latestDialogText("快递员") != null);

        // Applying for one of them with my resume, from the room.
        MsgSteps.row(MsgSteps.latestDialogText("快递员"), "快递员").findViewById(R.id.ll_action_applyjob).performClick();
        // Idling lets the apply tap add the resume sheet fragment before the sheet is looked up in
        // the fragment manager.
        MsgSteps.idle();
        View sheet = MsgSteps.find(room.getSupportFragmentManager(), TIMLiveResumeDialogFragment.class).getDialog().getWindow().getDecorView();
        // A resume must be ticked before the sheet's own apply button sends the application.
        MsgSteps.row(sheet, "软件开发求职简历").findViewById(R.id.iv_check).performClick();
        sheet.findViewById(R.id.ll_action_applyjob).performClick();
        // The (?s) flag lets . cross newlines, and [^}]* cannot pass a closing brace. So
        // isApply:true must be in the same JSON object as jobName 快递员, not in another job's entry.
        Backend.await(() -> MsgSteps.get("/live/api/Jw/GetJobList?liveId=7602").matches("(?s).*\"jobName\":\"快递员\"[^}]*\"isApply\":true.*"));
    }

    @Test
    public void replaysAnEndedRoomWithItsChat() {
        TIMLiveListActivity list = openLiveList();
        Activity detail = openDetail(list, "万家超市门店岗位直播回放");
        View root = detail.getWindow().getDecorView();
        // The replay button appears only once the detail has loaded the ended room.
        Backend.await(() -> Views.findText(root, "观看回放") != null);
        Views.findText(root, "观看回放").performClick();
        TIMLiveRoomPlayBackActivity replay = MsgSteps.follow(detail, TIMLiveRoomPlayBackActivity.class);
        // The replay screen must show a line from the room's stored chat, prefixed by its sender.
        Backend.await(() -> Views.findText(replay.getWindow().getDecorView(), "李先生：门店店长岗位欢迎咨询") != null);
    }

    @Test
    public void makesThePosterOfARoom() {
        // Sharing asks for WeChat.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        // Installing a package info with this name makes the shadow package manager report the app
        // as installed before the share is tried.
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TIMLiveListActivity list = openLiveList();
        Activity detail = openDetail(list, "春城餐饮夏季招聘直播");
        View share = detail.findViewById(R.id.iv_share);
        // The share icon's listener may be attached only after the detail loads, so the click
        // waits for it.
        Backend.await(share::hasOnClickListeners);
        share.performClick();
        Backend.await(() -> MsgSteps.latestDialogText("生成图片") != null);
        // The poster option is tapped inside the latest share dialog, which must lead to the
        // playbill screen.
        MsgSteps.clickRow(MsgSteps.latestDialogText("生成图片"), "生成图片");
        TIMLiveRoomPlayBillActivity poster = MsgSteps.follow(detail, TIMLiveRoomPlayBillActivity.class);
        android.widget.ImageView image = poster.findViewById(R.id.iv_playbill);
        // The test ends once the poster's ImageView holds a drawable.
        Backend.await(() -> image.getDrawable() != null);
    }
}
