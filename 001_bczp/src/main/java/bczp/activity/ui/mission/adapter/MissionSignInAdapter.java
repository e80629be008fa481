/*
 * Binds sign-in day cells: each shows its day number, its points with a plus sign and a double
 * badge, and convert recolours the cell background and the points text depending on whether that
 * day is signed.
 */
package bczp.activity.ui.mission.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.mission.data.SignDateData;

import cn.cytaria.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionSignInAdapter extends BaseQuickAdapter<SignDateData, BaseViewHolder>
{
	public MissionSignInAdapter()
	{
		super(R.layout.mission_sign_list_item_view);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, SignDateData item)
	{
		helper.setText(R.id.tvDay, String.format("第%s天", item.getDay()));
		helper.setText(R.id.tvScore, String.format("+%s", item.getIntegral()));
		helper.setVisible(R.id.ivDouble, item.isIsDouble());
		RoundGradientLayout roundGradientLayout = helper.getView(R.id.llContent);
		// Both branches set the background and the text colour, so a recycled cell never keeps the
		// previous day's signed look.
		if (item.isSignIn())
		{
			roundGradientLayout.getDelegate().setColor(Color.parseColor("#08D8A4"), Color.parseColor("#01BF8F"));
			helper.setTextColor(R.id.tvScore, Color.parseColor("#ffffff"));
		} else
		{
			roundGradientLayout.getDelegate().setColor(Color.parseColor("#F4F5F6"), Color.parseColor("#F4F5F6"));
			helper.setTextColor(R.id.tvScore, Color.parseColor("#666666"));
		}
	}
}
