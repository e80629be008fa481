/*
 * Starts the points-mall screen the same way as the task screen, and the overrides choose the
 * FULLDARK status-bar style and hand BaseDetailActivity a freshly created MissionMallFragment.
 */
package bczp.activity.ui.mission.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.mission.fragment.MissionMallFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MissionMallActivity extends BaseDetailActivity
{
	public static void show(Context context)
	{
		// The intent carries no extras, so the screen gets no arguments from its caller.
		context.startActivity(new Intent(context, MissionMallActivity.class));
		
	}
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar()
	{
		return BaseActivity.StatusBarStyle.FULLDARK;
	}
	
	@Override
	public Fragment getFragment()
	{
		return MissionMallFragment.newInstance();
	}
}
