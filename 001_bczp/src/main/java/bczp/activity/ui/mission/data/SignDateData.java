/*
 * Gson model of one sign-in day: the day number, the points, a double-points flag and whether the
 * day is signed. MissionSignInAdapter reads all four to draw a cell, and missing keys read as 0 or
 * false.
 */
package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

public class SignDateData
{
	@SerializedName("Day")
	private int     mDay;
	@SerializedName("Integral")
	private int     mIntegral;
	@SerializedName("IsDouble")
	private boolean mIsDouble;
	@SerializedName("IsSignIn")
	private boolean mIsSignIn;
	
	public int getDay()
	{
		return mDay;
	}
	
	public void setDay(int day)
	{
		mDay = day;
	}
	
	public int getIntegral()
	{
		return mIntegral;
	}
	
	public void setIntegral(int integral)
	{
		mIntegral = integral;
	}
	
	public boolean isIsDouble()
	{
		return mIsDouble;
	}
	
	public void setIsDouble(boolean isDouble)
	{
		mIsDouble = isDouble;
	}
	
	public boolean isSignIn()
	{
		return mIsSignIn;
	}
	
	public void setSignIn(boolean signIn)
	{
		mIsSignIn = signIn;
	}
}
