/*
 * Binds exchange records to rows of one fixed layout: the constructor sets the row layout, and
 * convert copies each record's name, points and info text into three text views, with no click
 * handling.
 */
package bczp.activity.ui.mission.adapter;

import bczp.activity.R;
import bczp.activity.ui.mission.data.MallExchangeData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MallExchangeAdapter extends BaseQuickAdapter<MallExchangeData, BaseViewHolder>
{
	public MallExchangeAdapter()
	{
		super(R.layout.mission_mall_exchange_list_item_view);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, MallExchangeData item)
	{
		helper.setText(R.id.tvTitle, item.getName());
		helper.setText(R.id.tvScore, item.getIntegral());
		helper.setText(R.id.tvExpireInfo, item.getInfo());
	}
}
