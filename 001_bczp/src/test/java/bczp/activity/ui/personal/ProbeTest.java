package bczp.activity.ui.personal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import bczp.activity.AppConfig;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.utils.AppAccountHelper;
import testsupport.AppTestRunner;
import testsupport.Backend;

@RunWith(AppTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        AppConfig.setPrivacyAgree(true);
        AppConfig.setNeedShowGuide(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new LoginViewModel().loginByAccount("13800000001", "123456");
        Backend.await(AppAccountHelper::isLogin);
        ((cn.cytaria.framework.view.MainNavigateTabBar) main.findViewById(bczp.activity.R.id.main_navigate_tabbar)).setCurrentSelectedTab(MainActivity.TAB_PAGE_PERSON);
        Backend.await(() -> "张明".equals(AppAccountHelper.getAccountInfo().getJwName()));
        PersonalCenterFragment2 me = (PersonalCenterFragment2) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_PAGE_PERSON);
        me.onTabRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("NAME=" + ((android.widget.TextView) me.getView().findViewById(bczp.activity.R.id.tv_user_name)).getText());
        int[] ids = {bczp.activity.R.id.tv_feedback, bczp.activity.R.id.tv_order, bczp.activity.R.id.tv_wallet, bczp.activity.R.id.ll_interview_notice,
            bczp.activity.R.id.ll_apply_record, bczp.activity.R.id.ll_collect, bczp.activity.R.id.ll_invitation, bczp.activity.R.id.ll_tools_more,
            bczp.activity.R.id.ll_user_look, bczp.activity.R.id.tv_question, bczp.activity.R.id.ll_task, bczp.activity.R.id.iv_user_face,
            bczp.activity.R.id.ll_personalcenter_vip, bczp.activity.R.id.tv_weixin, bczp.activity.R.id.ll_person_evaluate};
        for (int id : ids) {
            try {
                me.getView().findViewById(id).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Intent next = shadowOf(main).getNextStartedActivity();
                System.out.println("CLICK " + main.getResources().getResourceEntryName(id) + " -> " + (next == null ? null : next.getComponent()));
                if (next != null) {
                    try {
                        Class<?> k = Class.forName(next.getComponent().getClassName());
                        android.app.Activity a = Robolectric.buildActivity((Class<android.app.Activity>) k, next).setup().get();
                        shadowOf(android.os.Looper.getMainLooper()).idle();
                        System.out.println("   OPENED " + k.getSimpleName());
                    } catch (Throwable t) {
                        System.out.println("   FAIL " + t);
                        t.printStackTrace(System.out);
                    }
                }
            } catch (Throwable t) {
                System.out.println("CLICK FAIL " + id + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
