/*
 * Tests the app's in-app web screen: the address it loads with the account attached, the site
 * addresses it hands to native screens instead of loading, and the script bridge it registers
 * under RunJavascript.KEY. The helpers open, webView and next are shared by the tests: open queues
 * the web screen's start from a given activity and launches it from the recorded intent, and next
 * takes the following recorded start off the activity's queue, so each assertion consumes starts
 * in the order they happened. fromPage calls bridge methods from a separate thread and then runs
 * the main looper, so UI work the bridge posts is done before the test looks at the screen. Each
 * test logs in or out first, and tearDown calls HomeSteps.finishAll after every test.
 */
package bczp.activity.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.map.activity.MapWorkActivity;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.activity.MyJobCompetitionActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.search.activity.ListedCompaniesActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.view.AppShareBottomDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;
import bczp.activity.widget.web.app.RunJavascript;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;
import testsupport.Login;

@RunWith(AppTestRunner.class)
public class WebBridgeTest {

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    public void tearDown() {
        HomeSteps.finishAll();
    }

    /** Opens a page in the app's web screen, as banners, menus and links do. */
    static AppShareWebViewActivity open(Activity from, String url) {
        // Only the jump address is set; every other option stays at its default, unlike the
        // title-bar test, which also asks for the right-hand title.
        AppWebViewParams params = new AppWebViewParams();
        params.setJumpUrl(url);
        // Under Robolectric the start is only recorded on the sending activity, so the intent is
        // read back from its shadow and launched explicitly.
        AppShareWebViewActivity.show(from, params);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return HomeSteps.launch(AppShareWebViewActivity.class, intent);
    }

    static WebView webView(Activity web) {
        return web.findViewById(R.id.app_webview);
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which lets a test assert that no native screen
        // opened; each call removes the intent it returns, so a second call yields the next start.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void sitePagesLoadWithTheAccountAndTheirLinksAndScriptsOpenNativeScreens() throws Exception {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        AppShareWebViewActivity web = open(main, Backend.server().url() + "/web/JobFairs/Index.aspx");
        // The page loads with the account's token and the site.
        String loaded = shadowOf(webView(web)).getLastLoadedUrl();
        // Only the shape is checked: the token comes as the first query parameter and sitecode
        // follows with an ampersand; their values are not compared.
        assertTrue(loaded, loaded.startsWith(Backend.server().url() + "/web/JobFairs/Index.aspx?token="));
        assertTrue(loaded, loaded.contains("&sitecode="));

        // A job link in the page opens the job; the page stays.
        shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), Backend.server().url() + "/Job/1001.html");
        assertEquals(JobDetailActivity.class.getName(), next(web));
        assertFalse(web.isFinishing());

        // The page's script asks for a company, a call, then closes the page.
        RunJavascript js = (RunJavascript) shadowOf(webView(web)).getJavascriptInterface(RunJavascript.KEY);
        // Bridge commands are a prefix and a value joined by a colon; here the value is the
        // company serial.
        js.runOnAndroidJavaScript("EntSn:101");
        assertEquals(EntDetailActivity.class.getName(), next(web));
        js.runOnAndroidJavaScript("JobType:20101");
        Intent search = shadowOf(web).getNextStartedActivity();
        assertEquals(SearchJobTabActivity.class.getName(), search.getComponent().getClassName());
        // Unlike the calls above, this one goes through fromPage, which idles the main looper
        // afterwards, so the call dialog exists when the latest dialog is read.
        fromPage(js, "runOnAndroidJavaScript", "Tel:0431-88886666");
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0431-88886666", ((TextView) call.findViewById(R.id.tv_dialog_number)).getText().toString());
        // The dialog's call button starts an intent whose data is the same number behind the tel:
        // scheme.
        call.findViewById(R.id.btn_call).performClick();
        assertEquals("tel:0431-88886666", shadowOf(web).getNextStartedActivity().getDataString());
        // The page's share button opens the share sheet.
        fromPage(js, "getResultJavaScript", "share:" + Backend.server().url() + "/web/JobFairs/Index.aspx#招聘会");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppShareBottomDialog);
        // A page's Alipay order that is not paid (the stand-in pays nothing) leads to my orders.
        js.runOnAndroidJavaScript("AliPay:app_id=2021000000000000&biz_content=%7B%7D");
        // The payment result comes back asynchronously, so the test polls until a start has been
        // recorded before reading which screen it is.
        Backend.await(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(OrderActivity.class.getName(), next(web));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // PageClose finishes the web screen itself.
        js.runOnAndroidJavaScript("PageClose");
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageAddressesThatTheAppShowsItselfOpenTheirScreens() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        String host = Backend.server().url();
        // address, the screen it opens, whether the web screen closes
        Object[][] rules = {
                {host + "/live/index.aspx?room=12", TIMLiveListActivity.class, true},
                {host + "/Ent/101.html", EntDetailActivity.class, true},
                {host + "/jw/showent_101.aspx", EntDetailActivity.class, false},
                {host + "/Job/1001.html?from=share", JobDetailActivity.class, false},
                {host + "/web/NearJobs.aspx", MapWorkActivity.class, true},
                {host + "/Circle/AnonymousDetail.aspx?Id=55", CircleDetailActivity.class, true},
                {host + "/IPO/Index.aspx", ListedCompaniesActivity.class, true},
                {host + "/vane/Index.aspx", WorkPlaceExponentActivity.class, true},
                {host + "/jw/CompetitivenessCompare/Index.aspx?JobSN=1001", MyJobCompetitionActivity.class, true},
                {host + "/jw/Payrefresh.aspx", ResumeAutoRefreshActivity.class, true},
        };
        // Each row is an address, the screen it must open and whether the web screen finishes; the
        // two company addresses and the two job forms differ in the last column.
        for (Object[] rule : rules) {
            AppShareWebViewActivity web = open(main, (String) rule[0]);
            // The address is used as the assertion message, so a failure names the row that broke.
            assertEquals((String) rule[0], ((Class<?>) rule[1]).getName(), next(web));
            assertEquals((String) rule[0], rule[2], web.isFinishing());
            // A null last-loaded address means an intercepted address never reaches the WebView.
            assertNull((String) rule[0], shadowOf(webView(web)).getLastLoadedUrl());
        }
        // Anything else is a page to show.
        AppShareWebViewActivity web = open(main, host + "/web/news/Index.aspx");
        // A plain site page starts nothing and is loaded instead.
        assertNull(next(web));
        assertNotNull(shadowOf(webView(web)).getLastLoadedUrl());
    }

    /** Calls a bridge method as a page's script does: on the WebView's own thread, not the screen's. */
    static void fromPage(Object bridge, String method, String... args) throws Exception {
        // At most one String argument is supported: with none the no-argument method is looked up,
        // otherwise the one taking a String; more arguments fail inside invoke and surface as the
        // AssertionError below.
        Method called = args.length == 0 ? bridge.getClass().getMethod(method) : bridge.getClass().getMethod(method, String.class);
        called.setAccessible(true);
        // A one-slot array, because the lambda can only capture effectively final locals; it
        // carries any failure back out of the thread.
        Throwable[] thrown = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                // The cast passes args as the argument list itself rather than as one array
                // argument; an empty array means a call with no arguments.
                called.invoke(bridge, (Object[]) args);
            } catch (Throwable e) {
                // Exceptions from the called method arrive wrapped by reflection and are kept for
                // the calling thread rather than lost on this one.
                thrown[0] = e;
            }
        });
        bridgeThread.start();
        // Joining makes the call synchronous and makes the thread's write to thrown visible here
        // before it is checked.
        bridgeThread.join();
        if (thrown[0] != null) {
            throw new AssertionError(method, thrown[0]);
        }
        // Runs everything the bridge posted to the UI thread, so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagesScriptSetsTheTitleBarColourAndHidesTheHomeButton() throws Exception {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        AppWebViewParams params = new AppWebViewParams();
        params.setJumpUrl(Backend.server().url() + "/web/news/Index.aspx");
        // Needing the right-hand title is what makes the home button exist and be shown.
        params.setNeedRightTitle(true);
        AppShareWebViewActivity.show(main, params);
        AppShareWebViewActivity web = HomeSteps.launch(AppShareWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        Object js = shadowOf(webView(web)).getJavascriptInterface(RunJavascript.KEY);
        View home = web.findViewById(R.id.tv_right_title);
        assertTrue(home.isShown());

        // What the page sends when it has no colour, or one that is not a colour, changes nothing.
        fromPage(js, "onGetTitle", "");
        fromPage(js, "onGetTitle", "none");
        assertNull(web.findViewById(R.id.rv_activity_title).getBackground());
        // A valid colour gives the title bar a plain colour drawable of that colour and also
        // changes the title's text colour.
        fromPage(js, "onGetTitle", "#ffffff");
        assertEquals(Color.WHITE, ((ColorDrawable) web.findViewById(R.id.rv_activity_title).getBackground()).getColor());
        assertEquals(0xff333333, ((TextView) web.findViewById(R.id.tv_activity_title)).getCurrentTextColor());
        // onCloseShare takes no argument, so fromPage looks up the no-argument method.
        fromPage(js, "onCloseShare");
        assertFalse(home.isShown());
    }

    /** A page's file input hears "no file" when storage is refused or the photo picker is left, so it can ask again. */
    @Test
    public void aFileInputLeftWithoutAPhotoIsToldSoThePageCanAskAgain() {
        Login.asSeedUser();
        MainActivity main = HomeSteps.startMain();
        AppShareWebViewActivity web = open(main, Backend.server().url() + "/web/news/Index.aspx");
        WebChromeClient chrome = shadowOf(webView(web)).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();

        // Each answer the chooser gives is appended to answers, so its size counts answers and a
        // null entry means no file was chosen; no chooser parameters are passed.
        chrome.onShowFileChooser(webView(web), answers::add, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The system's answer to the storage request: both refused.
        Intent ask = shadowOf(web).getNextStartedActivityForResult().intent;
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        shadowOf(web).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(names, ask.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal must answer the page exactly once, with null.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // With both permissions granted, the next chooser goes straight to the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker left with back, then one that sends back no photo.
        chrome.onShowFileChooser(webView(web), answers::add, null);
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), pick.getComponent().getClassName());
        // Leaving the picker is a cancelled result with no data.
        shadowOf(web).receiveResult(pick, Activity.RESULT_CANCELED, null);
        chrome.onShowFileChooser(webView(web), answers::add, null);
        // A successful result carrying an empty intent holds no photo and must also be answered
        // with null.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // Three chooser calls, three answers: each call is answered exactly once, whichever way it
        // ended.
        assertEquals(3, answers.size());
        assertNull(answers.get(1));
        assertNull(answers.get(2));
    }

    @Test
    public void scriptsThatNeedAnAccountAskALoggedOutUserToLogIn() {
        Login.logout();
        MainActivity main = HomeSteps.startMain();
        AppShareWebViewActivity web = open(main, Backend.server().url() + "/web/JobFairs/Index.aspx");
        RunJavascript js = (RunJavascript) shadowOf(webView(web)).getJavascriptInterface(RunJavascript.KEY);
        // Called directly on the test thread, then the looper is idled so any posted navigation
        // runs before next is read.
        js.runOnAndroidJavaScript("JobSn:1001");
        shadowOf(Looper.getMainLooper()).idle();
        // The one-tap sign-in is not available here, so the SMS login opens instead of the job.
        assertEquals(LoginVerifyCodeActivity.class.getName(), next(web));
    }
}
