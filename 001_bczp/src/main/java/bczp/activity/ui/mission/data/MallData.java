package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

/**
 * One gift of the points mall (GiftList of MallListData). Id is sent back to exchange the gift,
 * and Integral is its price in points.
 */
public class MallData
{
	@SerializedName("Id")
	private int     mId;
	@SerializedName("Name")
	private String  mName;
	@SerializedName("Pic")
	private String  mPic;
	@SerializedName("Integral")
	private int     mIntegral;
	@SerializedName("IsHot")
	private boolean mIsHot;
	
	public int getId()
	{
		return mId;
	}
	
	public void setId(int id)
	{
		mId = id;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	public String getPic()
	{
		return mPic;
	}
	
	public void setPic(String pic)
	{
		mPic = pic;
	}
	
	public int getIntegral()
	{
		return mIntegral;
	}
	
	public void setIntegral(int integral)
	{
		mIntegral = integral;
	}
	
	public boolean isHot()
	{
		return mIsHot;
	}
	
	public void setHot(boolean hot)
	{
		mIsHot = hot;
	}
}
