/*
 * Starts the exchange-list screen: show launches this activity with an explicit intent, and the
 * two overrides give BaseDetailActivity its status-bar style and a freshly built list fragment
 * each time it asks.
 */
package bczp.activity.ui.mission.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.mission.fragment.MallExchangeListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MallExchangeListActivity extends BaseDetailActivity
{
	public static void show(Context context)
	{
		// The intent carries no extras or flags, so the screen receives nothing from its caller.
		context.startActivity(new Intent(context, MallExchangeListActivity.class));
		
	}
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar()
	{
		return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
	}
	
	@Override
	public Fragment getFragment()
	{
		return MallExchangeListFragment.newInstance();
	}
}
