/*
 * Gson model of the sign-in summary: the point total, the signed-day count, a date string, a
 * signed flag and the per-day list that MissionSignInAdapter binds. forSignInAction has no
 * @SerializedName, so Gson matches it by its Java name and leaves it false when that key is
 * absent.
 */
package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInListData
{
	@SerializedName("TotalIntegral")
	private int mTotalIntegral;
	@SerializedName("SignInCount")
	private int mSignInCount;
	@SerializedName("SignInDate")
	private String mSignInDate;
	@SerializedName("IsSignIn")
	private boolean mIsSignIn;
	@SerializedName("SignData")
	private List<SignDateData> mSignData;
	// 是否是签到接口
	public boolean forSignInAction;
	
	public int getTotalIntegral()
	{
		return mTotalIntegral;
	}
	
	public void setTotalIntegral(int totalIntegral)
	{
		mTotalIntegral = totalIntegral;
	}
	
	public int getSignInCount()
	{
		return mSignInCount;
	}
	
	public void setSignInCount(int signInCount)
	{
		mSignInCount = signInCount;
	}
	
	public String getSignInDate()
	{
		return mSignInDate;
	}
	
	public void setSignInDate(String signInDate)
	{
		mSignInDate = signInDate;
	}
	
	public boolean isIsSignIn()
	{
		return mIsSignIn;
	}
	
	public void setIsSignIn(boolean isSignIn)
	{
		mIsSignIn = isSignIn;
	}
	
	public List<SignDateData> getSignData()
	{
		return mSignData;
	}
	
	public void setSignData(List<SignDateData> signData)
	{
		mSignData = signData;
	}
}
