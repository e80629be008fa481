/*
 * Starts the task screen: show launches this activity with an explicit intent, and the overrides
 * give BaseDetailActivity the FULL status-bar style and a new MissionFragment each time one is
 * requested.
 */
package bczp.activity.ui.mission.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.mission.fragment.MissionFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MissionActivity extends BaseDetailActivity
{
	public static void show(Context context)
	{
		context.startActivity(new Intent(context, MissionActivity.class));
	}
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar()
	{
		return BaseActivity.StatusBarStyle.FULL;
	}
	
	@Override
	public Fragment getFragment()
	{
		return MissionFragment.newInstance();
	}
}
