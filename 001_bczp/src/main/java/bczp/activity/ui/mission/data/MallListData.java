/*
 * Gson model of the mall response, holding the point total and the gift list that
 * MissionMallAdapter binds; a missing key leaves the total at 0 and the list null.
 */
package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallListData
{
	@SerializedName("TotalIntegral")
	private int mTotalIntegral;
	@SerializedName("GiftList")
	private List<MallData> mGiftList;
	
	public int getTotalIntegral()
	{
		return mTotalIntegral;
	}
	
	public void setTotalIntegral(int totalIntegral)
	{
		mTotalIntegral = totalIntegral;
	}
	
	public List<MallData> getGiftList()
	{
		return mGiftList;
	}
	
	public void setGiftList(List<MallData> giftList)
	{
		mGiftList = giftList;
	}
}
