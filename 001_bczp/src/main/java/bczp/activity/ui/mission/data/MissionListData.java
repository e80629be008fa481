/*
 * Gson model of the task-list response, holding three separate task lists (new, daily and
 * achievement) and a ResSn number; a list stays null when its key is missing from the JSON.
 */
package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionListData
{
	@SerializedName("ResSn")
	private int mResSn;
	@SerializedName("NewTask")
	private List<MissionData> mNewTask;
	@SerializedName("DayTask")
	private List<MissionData> mDayTask;
	@SerializedName("AchievementTask")
	private List<MissionData> mAchievementTask;
	
	public int getResSn()
	{
		return mResSn;
	}
	
	public void setResSn(int resSn)
	{
		mResSn = resSn;
	}
	
	public List<MissionData> getNewTask()
	{
		return mNewTask;
	}
	
	public void setNewTask(List<MissionData> newTask)
	{
		mNewTask = newTask;
	}
	
	public List<MissionData> getDayTask()
	{
		return mDayTask;
	}
	
	public void setDayTask(List<MissionData> dayTask)
	{
		mDayTask = dayTask;
	}
	
	public List<MissionData> getAchievementTask()
	{
		return mAchievementTask;
	}
	
	public void setAchievementTask(List<MissionData> achievementTask)
	{
		mAchievementTask = achievementTask;
	}
}
