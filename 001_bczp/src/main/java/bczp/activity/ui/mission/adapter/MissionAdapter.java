/*
 * Shows task rows and updates them when a reward is claimed. convert styles each row's action
 * button by task status, shows a progress line only for counted, unfinished tasks, and registers
 * child clicks on the button and the example link. completeAndGetScore finds a task by id, marks
 * it finished, redraws that row and returns its points, so the next bind draws the finished style.
 */
package bczp.activity.ui.mission.adapter;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.mission.data.MissionData;

import cn.cytaria.framework.view.RoundGradientLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionAdapter extends BaseQuickAdapter<MissionData, BaseViewHolder>
{
	// 0=待完成，1=已完成待领取，2=已完成&领取
	
	public MissionAdapter()
	{
		super(R.layout.mission_list_item_view);
	}
	
	/**
	 * Scans rows in order and stops at the first matching id. For ids [21, 22] and taskId 22, row
	 * 1 becomes MISSION_FINISH, is redrawn, and its points are returned. An id that is not in the
	 * list changes nothing and returns 0.
	 */
	public int completeAndGetScore(int taskId)
	{
		for (int i = 0; i < getData().size(); i++)
		{
			MissionData missionData = getItem(i);
			if (missionData.getTaskId() == taskId)
			{
				missionData.setTaskStatus(MissionData.MISSION_FINISH);
				notifyItemChanged(i);
				return missionData.getIntegral();
			}
		}
		return 0;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, MissionData item)
	{
		// 图标
		Glide.with(mContext).load(item.getIcon()).into((ImageView)helper.getView(R.id.ivLogo));
		// 标题
		helper.setText(R.id.tvTitle, item.getTaskName());
		// 任务描述
		helper.setText(R.id.tvDesc, item.getTaskDesc());
		helper.setText(R.id.tvDesc2, item.getTaskDesc2());
		RoundGradientLayout roundGradientLayout = helper.getView(R.id.llTodo);
		// Pending rows use the button text from the data, while the other two states use fixed
		// labels.
		if (item.getTaskStatus() == MissionData.MISSION_PENDING)
		{
			roundGradientLayout.getDelegate().setColor(Color.parseColor("#6CCC92"), Color.parseColor("#A5E8C4"));
			helper.setText(R.id.tvTodo, item.getBtnText());
			// setVisible hides the reward icon but keeps its space, so the row layout does not
			// shift between states.
			helper.setVisible(R.id.ivReward, false);
		} else
		{
			if (item.getTaskStatus() == MissionData.MISSION_REWARD)
			{
				roundGradientLayout.getDelegate().setColor(Color.parseColor("#FF8A4A"), Color.parseColor("#FE5B43"));
				helper.setText(R.id.tvTodo, "领取");
				helper.setVisible(R.id.ivReward, true);
			} else if (item.getTaskStatus() == MissionData.MISSION_FINISH)
			{
				roundGradientLayout.getDelegate().setColor(Color.parseColor("#B3B3B3"), Color.parseColor("#B3B3B3"));
				helper.setText(R.id.tvTodo, "已完成");
				helper.setVisible(R.id.ivReward, false);
			}
		}
		
		// 完成进度
		helper.setGone(R.id.tvCompleteText, item.getTotalNum() > 0 && item.getTaskStatus() != MissionData.MISSION_FINISH);
		helper.setText(R.id.tvCompleteText, Html.fromHtml(String.format("已完成<font color='#FC5151'>%s/%s</font>", item.getFinishNum(), item.getTotalNum())));
		helper.setGone(R.id.tvExample, item.getTaskId() == MissionData.ID_ACHIEVE_1 || item.getTaskId() == MissionData.ID_ACHIEVE_2);
		// 点击事件
		helper.addOnClickListener(R.id.llTodo, R.id.tvExample);
	}
}
