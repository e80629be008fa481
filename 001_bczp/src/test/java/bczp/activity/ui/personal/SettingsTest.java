/*
 * Each test opens the Me tab, goes to one settings-related screen and checks the effect it has.
 * Sent feedback moves the screen to its history page, and the WeChat jump without WeChat installed
 * ends in a toast. The push switch is checked on the server after one tap. Clearing the cache
 * empties the ObjectBox search history but keeps visit records, and About shows a version.
 */
package bczp.activity.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.Box;

import bczp.activity.R;
import bczp.activity.activity.AppWeixinNotificationActivity;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.feedback.FeedbackActivity;
import bczp.activity.ui.personal.setting.AboutUsActivity;
import bczp.activity.ui.personal.setting.AppSettingActivity;
import bczp.activity.ui.personal.setting.AppSettingNotifyActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.PersonalSteps;
import testsupport.Views;

/** Feedback, WeChat notices, the settings screens and the account. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void feedbackSentIsListedInTheHistory() {
        MainActivity main = PersonalSteps.meTab();
        FeedbackActivity feedback = PersonalSteps.tap(main, R.id.tv_feedback, FeedbackActivity.class);
        // awaitText returns the category's view so it can be clicked, and a category is chosen
        // before the content is typed and submitted.
        PersonalSteps.awaitText(feedback, "程序错误").performClick();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("打开职位详情时偶尔白屏。");
        feedback.findViewById(R.id.tvSubmit).performClick();
        // Sent, the screen turns to the history page.
        Backend.await(() -> PersonalSteps.find(feedback.getWindow().getDecorView(), ViewPager.class).getCurrentItem() == 1);
        // The sent text shows again on the history page. It must not be the EditText it was typed
        // into, so what is found is the listed entry.
        assertFalse(PersonalSteps.awaitText(feedback, "打开职位详情时偶尔白屏。") instanceof EditText);
    }

    @Test
    public void weChatServiceNoticesNeedWeChatInstalled() {
        MainActivity main = PersonalSteps.meTab();
        AppWeixinNotificationActivity notices = PersonalSteps.tap(main, R.id.tv_weixin, AppWeixinNotificationActivity.class);
        notices.findViewById(R.id.ll_jump_weixin).performClick();
        // No WeChat is installed here, so the jump stops at this toast.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityPushIsSwitchedOnTheServer() {
        MainActivity main = PersonalSteps.meTab();
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);
        AppSettingNotifyActivity notify = PersonalSteps.tap(settings, R.id.setting_view_notify, AppSettingNotifyActivity.class);
        // The server value is read first so the test works whichever way the switch starts.
        boolean on = PersonalSteps.call("/jw/SettingInfo/GetData.ashx").contains("\"IsPushActivityMessage\":true");
        // Tapped once the switch shows the setting kept on the server (the screen's answer came).
        cn.cytaria.framework.view.ToggleButton toggle = notify.findViewById(R.id.ll_action_toggle_um);
        Backend.await(() -> toggle.getToggleState() == on);
        toggle.performClick();
        // After the tap, the server's value must become the opposite of on.
        Backend.await(() -> PersonalSteps.call("/jw/SettingInfo/GetData.ashx").contains("\"IsPushActivityMessage\":" + !on));
    }

    @Test
    public void clearingTheCacheEmptiesTheStoreButKeepsTheVisitCounts() {
        Box<SearchHistoryKeyWordEntity> history = ObjectBox.get().boxFor(SearchHistoryKeyWordEntity.class);
        // An id of 0 makes ObjectBox store a new entity with an id it assigns.
        history.put(new SearchHistoryKeyWordEntity(0, "会计"));
        AppVisitEntity visit = new AppVisitEntity();
        visit.setName("settings_cache_test");
        // put returns the assigned id, which is used to look the visit up after the clear.
        long visitId = ObjectBox.get().boxFor(AppVisitEntity.class).put(visit);
        MainActivity main = PersonalSteps.meTab();
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);

        settings.findViewById(R.id.setting_view_cache).performClick();
        Views.clickInLatestDialog("删除");
        Backend.await(() -> "已清除缓存".equals(ShadowToast.getTextOfLatestToast()));
        // The history box is empty after the clear, while the visit record is still found by its
        // id.
        assertEquals(0, history.count());
        assertNotNull(ObjectBox.get().boxFor(AppVisitEntity.class).get(visitId));
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity main = PersonalSteps.meTab();
        AppSettingActivity settings = PersonalSteps.tap(main, R.id.iv_app_system_setting, AppSettingActivity.class);
        AboutUsActivity about = PersonalSteps.tap(settings, R.id.ll_jump_about, AboutUsActivity.class);
        String version = ((TextView) about.findViewById(R.id.tv_version)).getText().toString();
        // Only the " V" before the version number is checked, so the number itself can change.
        assertTrue(version, version.contains(" V"));
    }
}
