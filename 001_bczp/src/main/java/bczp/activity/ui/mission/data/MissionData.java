/*
 * Gson model of one task row, with constants shared with the adapter. TaskStatus holds one of the
 * three MISSION_ values, which MissionAdapter uses to pick the button style, and
 * completeAndGetScore changes a row to MISSION_FINISH locally through setTaskStatus. The ID_
 * constants are compared with TaskId, and MissionAdapter shows the example link only for the two
 * ID_ACHIEVE_ ids. Missing JSON keys leave strings null and numbers 0, so an absent status reads
 * as MISSION_PENDING.
 */
package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

public class MissionData
{
	// 0=待完成，1=已完成待领取，2=已完成&领取
	public static final int MISSION_FINISH = 2;
	public static final int MISSION_REWARD = 1;
	public static final int MISSION_PENDING = 0;
	
	/**
	 * These fixed values are compared against TaskId and fall into three groups: 1-6, 21-26 and
	 * 30-31.
	 */
	public static final int ID_RESUME_HEAD = 1;
	public static final int ID_RESUME_HOPE_TAG = 2;
	public static final int ID_RESUME_EDUCATE = 3;
	public static final int ID_RESUME_WORK = 4;
	public static final int ID_RESUME_PROJECT = 5;
	public static final int ID_RESUME_SKILL = 6;
	public static final int ID_IM_NEW_CHAT = 21;
	public static final int ID_IM_CHECK_NEW_MESSAGE = 22;
	public static final int ID_IM_REPLY_IM = 23;
	public static final int ID_RESUME_SCAN_JOB = 24;
	public static final int ID_RESUME_DELIVER_JOB = 25;
	public static final int ID_RESUME_REFRESH = 26;
	public static final int ID_ACHIEVE_1 = 30;
	public static final int ID_ACHIEVE_2 = 31;
	@SerializedName("Icon")
	private String mIcon;
	@SerializedName("TaskId")
	private int    mTaskId;
	@SerializedName("TaskName")
	private String mTaskName;
	@SerializedName("TaskDesc")
	private String mTaskDesc;
	@SerializedName("TaskDesc2")
	private String mTaskDesc2;
	@SerializedName("BtnText")
	private String mBtnText;
	@SerializedName("TaskEnum")
	private int    mTaskEnum;
	@SerializedName("TaskType")
	private int    mTaskType;
	@SerializedName("TaskStatus")
	private int    mTaskStatus;
	@SerializedName("Integral")
	private int    mIntegral;
	/**
	 * TotalNum and FinishNum form the progress pair shown as FinishNum/TotalNum; a TotalNum of 0
	 * hides the progress text.
	 */
	@SerializedName("TotalNum")
	private int    mTotalNum;
	@SerializedName("FinishNum")
	private int    mFinishNum;
	
	public String getIcon()
	{
		return mIcon;
	}
	
	public void setIcon(String icon)
	{
		mIcon = icon;
	}
	
	public int getTaskId()
	{
		return mTaskId;
	}
	
	public void setTaskId(int taskId)
	{
		mTaskId = taskId;
	}
	
	public String getTaskName()
	{
		return mTaskName;
	}
	
	public void setTaskName(String taskName)
	{
		mTaskName = taskName;
	}
	
	public String getTaskDesc()
	{
		return mTaskDesc;
	}
	
	public void setTaskDesc(String taskDesc)
	{
		mTaskDesc = taskDesc;
	}
	
	public String getTaskDesc2()
	{
		return mTaskDesc2;
	}
	
	public void setTaskDesc2(String taskDesc2)
	{
		mTaskDesc2 = taskDesc2;
	}
	
	public String getBtnText()
	{
		return mBtnText;
	}
	
	public void setBtnText(String btnText)
	{
		mBtnText = btnText;
	}
	
	public int getTaskEnum()
	{
		return mTaskEnum;
	}
	
	public void setTaskEnum(int taskEnum)
	{
		mTaskEnum = taskEnum;
	}
	
	public int getTaskType()
	{
		return mTaskType;
	}
	
	public void setTaskType(int taskType)
	{
		mTaskType = taskType;
	}
	
	public int getTaskStatus()
	{
		return mTaskStatus;
	}
	
	/**
	 * This is the only setter the shown adapter calls, to mark a claimed task finished without
	 * reloading the list.
	 */
	public void setTaskStatus(int taskStatus)
	{
		mTaskStatus = taskStatus;
	}
	
	public int getIntegral()
	{
		return mIntegral;
	}
	
	public void setIntegral(int integral)
	{
		mIntegral = integral;
	}
	
	public int getTotalNum()
	{
		return mTotalNum;
	}
	
	public void setTotalNum(int totalNum)
	{
		mTotalNum = totalNum;
	}
	
	public int getFinishNum()
	{
		return mFinishNum;
	}
	
	public void setFinishNum(int finishNum)
	{
		mFinishNum = finishNum;
	}
}
