package bczp.activity.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.splash.activity.GuideActivity;
import bczp.activity.ui.splash.activity.SplashActivity2;
import testsupport.Backend;
import testsupport.Screens;

import static org.robolectric.Shadows.shadowOf;

@RunWith(testsupport.AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotsTmpTest {
    static void save(Bitmap b, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream("/tmp/shots/" + name)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    static Bitmap dialog(Dialog d) {
        View v = d.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getMeasuredWidth()), Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
    @Test
    public void shots() throws Exception {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        String seed = Backend.server().config("startInfo");
        Backend.server().setConfig("startInfo", "{\"PicUrl_Android\":\"{host}/img/splash-ad.png\",\"LinkUrl_Android\":\"{host}/web/a.aspx\"}");
        SplashActivity2 s = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Backend.await(() -> s.findViewById(R.id.lv_skip).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        save(Screens.draw(s), "splash.png");
        Backend.server().setConfig("startInfo", seed);
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
        save(Screens.draw(g), "guide.png");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.onBackPressed();
        save(dialog(ShadowDialog.getLatestDialog()), "exit.png");
    }
}
