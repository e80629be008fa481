package bczp.activity.ui.personal.resume;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        testsupport.Login.asSeedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((cn.cytaria.framework.view.MainNavigateTabBar) main.findViewById(R.id.main_navigate_tabbar)).setCurrentSelectedTab(MainActivity.TAB_PAGE_PERSON);
        testsupport.Backend.await(() -> true);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_PERSON);
        f.getView().findViewById(R.id.tv_manage_resume).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next);
    }
}
