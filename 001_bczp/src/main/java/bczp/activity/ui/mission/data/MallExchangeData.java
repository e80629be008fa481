package bczp.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

/**
 * One exchange record of the points mall history: the gift's name, the points it cost (shown as
 * the server writes it) and the validity info.
 */
public class MallExchangeData
{
	@SerializedName("Name")
	private String mName;
	@SerializedName("Integral")
	private String mIntegral;
	@SerializedName("Info")
	private String mInfo;
	
	public String getName()
	{
		return mName;
	}
	
	public void setName(String name)
	{
		mName = name;
	}
	
	public String getIntegral()
	{
		return mIntegral;
	}
	
	public void setIntegral(String integral)
	{
		mIntegral = integral;
	}
	
	public String getInfo()
	{
		return mInfo;
	}
	
	public void setInfo(String info)
	{
		mInfo = info;
	}
}
