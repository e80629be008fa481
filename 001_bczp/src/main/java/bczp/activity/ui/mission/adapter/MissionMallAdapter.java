/*
 * Binds mall gift rows: convert loads the cover image with Glide, shows the name and the points
 * with a unit suffix, toggles the hot badge per item, and forwards taps on the exchange button to
 * the adapter's child-click listener.
 */
package bczp.activity.ui.mission.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.mission.data.MallData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionMallAdapter extends BaseQuickAdapter<MallData, BaseViewHolder>
{
	public MissionMallAdapter()
	{
		super(R.layout.mission_mall_list_item_view);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, MallData item)
	{
		Glide.with(mContext).load(item.getPic()).into((ImageView)helper.getView(R.id.ivCover));
		helper.setText(R.id.tvName, item.getName());
		helper.setText(R.id.tvScore, String.format("%s积分", item.getIntegral()));
		helper.setVisible(R.id.ivHot, item.isHot());
		helper.addOnClickListener(R.id.tvExchange);
	}
}
