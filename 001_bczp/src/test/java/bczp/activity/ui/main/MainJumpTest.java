/*
 * Checks where MainActivity goes on the extras it is started with, and where AppJumpHelper's page
 * codes lead. Each case either builds main with a jump_action code or a JSON chat info, or calls
 * jumpToActivity on a running main. It then reads the selected tab through tab, or the next
 * started screen through next. Every test starts logged out, and the router test logs in midway,
 * so the same codes are checked both ways. The last test follows the ads screen the router opens,
 * through its industry list and profession drawer.
 */
package bczp.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bczp.activity.R;
import bczp.activity.ui.home.home.activity.AttractTalentAdListActivity;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.gson.GsonConvert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.MainSteps;
import testsupport.Login;

/**
 * Where MainActivity's extras lead (jump_action codes, an IM notification's chat info), and the
 * app's router of server-given page codes (AppJumpHelper).
 */
@RunWith(testsupport.AppTestRunner.class)
public class MainJumpTest {

    @After
    public void settle() {
        MainSteps.settle();
    }

    @Before
    public void loggedOut() {
        Login.logout();
    }

    /**
     * Integers go in as int extras and anything else is cast to String, so a value of another type
     * would throw ClassCastException.
     */
    static Intent main(String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        return intent;
    }

    static String tab(Activity main) {
        return ((MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).getCurrentTag();
    }

    /** The next screen the activity started, as "class" or "class url" for web pages. */
    static String next(Activity from) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = intent.getComponent().getShortClassName();
        // The short class name keeps a leading dot or a package prefix. Cutting after the last dot
        // leaves the simple name, so ".ui.main.MainActivity" becomes "MainActivity".
        name = name.substring(name.lastIndexOf('.') + 1);
        // Web screens are told apart by their jump URL, and screens with a jump action by that
        // code, such as "MainActivity 5". Any other screen gives just its name.
        AppWebViewParams web = (AppWebViewParams) intent.getSerializableExtra(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS);
        if (web != null) {
            return name + " " + web.getJumpUrl();
        }
        return intent.hasExtra(MainActivity.ARGUMENT_JUMP_ACTION)
                ? name + " " + intent.getIntExtra(MainActivity.ARGUMENT_JUMP_ACTION, -1) : name;
    }

    @Test
    public void jumpActionsOpenTheirTabAndMessageSubTab() {
        // Each row holds a jump code, the tab it must select, and the expected page of the
        // messages tab's ViewPager, or -1 where no page is checked. For example, 8 selects the
        // messages tab on page 1.
        Object[][] cases = {{5, MainActivity.TAB_PAGE_PERSON, -1}, {7, MainActivity.TAB_PAGE_DISCOVER, -1},
                {4, MainActivity.TAB_PAGE_IM, 0}, {8, MainActivity.TAB_PAGE_IM, 1}, {9, MainActivity.TAB_PAGE_IM, 2},
                {1, MainActivity.TAB_PAGE_HOME, -1}, {2, MainActivity.TAB_PAGE_HOME, -1}};
        for (Object[] c : cases) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    main(MainActivity.ARGUMENT_JUMP_ACTION, c[0])).setup().get();
            Backend.await(() -> true);
            assertEquals("jump_action " + c[0], c[1], tab(main));
            if ((int) c[2] >= 0) {
                // The sub tab is read from the view pager inside the fragment that holds the
                // messages tab's tag.
                ViewPager pages = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_IM)
                        .getView().findViewById(R.id.viewpager);
                assertEquals("jump_action " + c[0], c[2], pages.getCurrentItem());
            }
        }
    }

    @Test
    public void aRunningMainFollowsTheJumpActionOfANewIntent() {
        // The controller is kept so that newIntent reaches this same running instance instead of a
        // fresh one.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(MainActivity.TAB_PAGE_HOME, tab(controller.get()));

        controller.newIntent(main(MainActivity.ARGUMENT_JUMP_ACTION, MainActivity.ARGUMENT_REQUEST_CODE_PERSONAL));
        Backend.await(() -> true);
        // After the new intent, the selected tab has moved from home to the person tab.
        assertEquals(MainActivity.TAB_PAGE_PERSON, tab(controller.get()));
    }

    /** An IM notification's chat info: news cards open their page, other messages the chat. */
    @Test
    public void chatInfoOfANotificationOpensItsNewsPageOrTheChat() {
        String page = Backend.server().url() + "/web/news/1.aspx";
        String[][] cases = {
                {"1005", "[{\"Url\":\"" + page + "\",\"Title\":\"头条\"}]",
                        AppShareWebViewActivity.class.getSimpleName() + " " + page},
                {"1005", "[{\"Url\":\"notification://jwreportlist\",\"Title\":\"举报\"}]",
                        AppReportListActivity.class.getSimpleName()},
                {"1003", "{}", TIMChatActivity.class.getSimpleName()}};
        for (String[] c : cases) {
            TIMMsgType type = new TIMMsgType();
            type.setMessageType(Integer.parseInt(c[0]));
            type.setData(c[1]);
            TIMChatInfo info = new TIMChatInfo();
            info.setId("sent10101");
            info.setChatName("王女士");
            info.setTIMMsgType(type);
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    main(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, GsonConvert.toJson(info))).setup().get();
            assertEquals(c[2], next(main));
        }
    }

    @Test
    public void routerOpensWebAddressesTabsAndAccountPagesOnlyAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String web = Backend.server().url() + "/web/activity/PartTime.aspx";

        // Logged out, a web address opens the share web view. "Personal" restarts main with jump
        // action 5, and "nearjob" with an address opens that address.
        AppJumpHelper.jumpToActivity(main, web);
        assertEquals("AppShareWebViewActivity " + web, next(main));
        AppJumpHelper.jumpToActivity(main, "Personal");
        assertEquals("MainActivity 5", next(main));
        AppJumpHelper.jumpToActivity(main, "nearjob", web);
        assertEquals("AppShareWebViewActivity " + web, next(main));
        // With a query string instead of an address, "nearjob" starts nothing.
        // getNextStartedActivity is read directly because next would wait forever for a start.
        AppJumpHelper.jumpToActivity(main, "nearjob", "source=lesson");
        assertNull(shadowOf(main).getNextStartedActivity());

        // Account pages such as "Mission" and "VipMonth" lead to the code login screen while
        // logged out.
        AppJumpHelper.jumpToActivity(main, "Mission");
        assertEquals(LoginVerifyCodeActivity.class.getSimpleName(), next(main));
        AppJumpHelper.jumpToActivity(main, "VipMonth", "source=LIM");
        assertEquals(LoginVerifyCodeActivity.class.getSimpleName(), next(main));

        // After login the same codes open their own pages. VipMonth's argument is appended to the
        // VIP address after a question mark.
        Login.asSeedUser();
        AppJumpHelper.jumpToActivity(main, "Mission");
        assertEquals("MissionActivity", next(main));
        AppJumpHelper.jumpToActivity(main, "VipMonth", "source=LIM");
        assertEquals("AppShareWebViewActivity " + UrlHelper.VIP + "?source=LIM", next(main));
    }

    /** The ads of the day: an industry opens its professions in a drawer, and one of them filters the ads. */
    @Test
    public void attractTalentFiltersItsAdsByIndustryAndProfession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the screens recorded so far, so that MainSteps.started finds the screen this jump
        // opens.
        MainSteps.forgetStarted();
        AppJumpHelper.jumpToActivity(main, "AttractTalent");
        AttractTalentAdListActivity ads = MainSteps.started(AttractTalentAdListActivity.class);
        RecyclerView industries = ads.findViewById(R.id.rv_industry);
        // Waits for more than one industry, because the entry at index 1 is read next, whatever
        // name the backend serves for it.
        Backend.await(() -> industries.getAdapter().getItemCount() > 1);
        String industry = ((JobCategory) ((BaseQuickAdapter<?, ?>) industries.getAdapter()).getData().get(1)).getName();

        HomeSteps.click(industries, industry);
        // Robolectric draws no frames, so the drawer computes its slide as a frame would.
        DrawerLayout drawer = ads.findViewById(R.id.drawer_layout);
        HomeSteps.await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });

        // The first profession is the whole industry.
        HomeSteps.click(ads.findViewById(R.id.rv_profession), industry);
        assertEquals(industry, ((TextView) ads.findViewById(R.id.ll_action_change_job_category)).getText().toString());
        // Choosing a profession writes it into the category label and hides the drawer's parent
        // view.
        assertEquals(View.GONE, ((View) drawer.getParent()).getVisibility());
    }
}
