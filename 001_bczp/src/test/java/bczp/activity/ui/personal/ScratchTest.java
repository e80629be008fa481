package bczp.activity.ui.personal;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.PersonalSteps;

@RunWith(AppTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() {
        MainActivity main = PersonalSteps.meTab();
        bczp.activity.widget.web.app.AppShareWebViewActivity web = PersonalSteps.tap(main, R.id.ll_personalcenter_vip, bczp.activity.widget.web.app.AppShareWebViewActivity.class);
        android.webkit.WebView view = PersonalSteps.find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        ((bczp.activity.widget.web.app.RunJavascript) org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("myjs")).runOnAndroidJavaScript("InnerRefer:");
        PersonalSteps.idle();
        android.app.Activity notices = PersonalSteps.follow(web, bczp.activity.ui.personal.internalrefer.activity.InnerReferPayActivity.class);
        for (int i = 0; i < 30; i++) { Backend.await(() -> true); PersonalSteps.layout(notices); }
        tree(notices.getWindow().getDecorView(), "");
    }

    static void tree(View v, String ind) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        android.graphics.Rect r = new android.graphics.Rect();
        boolean vis = v.getGlobalVisibleRect(r);
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + " g=" + vis + r + t);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), ind + "  ");
        }
    }
}
