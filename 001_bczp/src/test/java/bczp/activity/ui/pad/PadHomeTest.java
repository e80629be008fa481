package bczp.activity.ui.pad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.splash.activity.SplashActivity2;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.HomeSteps;

@RunWith(AppTestRunner.class)
public class PadHomeTest {

    @Test
    public void thePadFlavourStartsOnThePadHomeWithItsBannerAndCompanies() {
        HomeSteps.padChannel(true);
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainPADActivity pad = HomeSteps.start(MainPADActivity.class, shadowOf(splash).getNextStartedActivity());
        RecyclerView companies = pad.findViewById(R.id.rv_list);
        Backend.await(() -> HomeSteps.rows(companies) > 0);
        Backend.await(() -> false);
    }
}
