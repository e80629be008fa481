/*
 * Hosts the launch screen. On creation it passes the intent's extras to AppPushHelper and the
 * intent itself to the Umeng notification-click handler. It supplies a splash fragment chosen by
 * the APP_CHANNEL meta-data value, passing mBundle through. Implementing CancelAdapt opts the
 * screen out of AutoSize scaling.
 */
package bczp.activity.ui.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.splash.fragment.SplashFragment;
import bczp.activity.ui.splash.fragment.SplashPadFragment;
import bczp.activity.ui.tim.thirdpush.AppPushHelper;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.utils.AppSystemHelper;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity2 extends BaseDetailActivity implements CancelAdapt {

   /** Stores the payload of a notification opened through Umeng (the intent's "body"). */
   private final SplashPushClick mPushClick = new SplashPushClick(this);

   public static void show(Context context) {
      Intent intent = new Intent(context, SplashActivity2.class);
      // NEW_TASK lets callers that hold a non-activity Context start this screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppPushHelper.parseAppPushData(this, getIntent().getExtras());
      mPushClick.onCreate(this, getIntent());
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Forwards intents delivered to an already running instance, so notification clicks that
      // arrive then are handled as well.
      mPushClick.onNewIntent(intent);
   }

   @Override
   protected BaseActivity.StatusBarStyle initStatusBar() {
      return BaseActivity.StatusBarStyle.FULL;
   }

   @Override
   public Fragment getFragment() {
      String channel = AppSystemHelper.getAppMetaData(this, "APP_CHANNEL");
      // Only the exact channel bczppad gets the pad fragment; any other value, including null,
      // falls through to SplashFragment.
      if ("bczppad".equals(channel))
         return SplashPadFragment.newInstance(mBundle);
      else
         return SplashFragment.newInstance(mBundle);
   }

   @Override
   protected void onResume() {
      super.onResume();
   }

}
