/*
 * Plain bean for one video entry. Its field names match the server keys used by EntVideoDetail,
 * including the underscored contact keys, so a reflective mapper can bind it without annotations.
 * Accessors store and return values unchanged.
 */
package bczp.activity.ui.entdetail.bean;

public class EntVideoItem {

	/**
	 * ID is a String here, while EntVideoDetail holds the same key as int.
	 */
	private String ID;
	private String EntSn;
	private String EntName;
	private String EntLogo;
	/**
	 * Primitive ints default to 0 when never set or absent from the source data.
	 */
	private int CateId;
	private String Title;
	private String Description;
	private String CoverURL;
	private String PlayURL;
	private String Duration;
	private int ViewCount;
	/**
	 * PlayAuth and OtherVideoInfo are Object, so their contents stay untyped and callers must
	 * check the runtime type before casting.
	 */
	private Object PlayAuth;
	private String VideoId;
	private Object OtherVideoInfo;
	private String Cate;
	/**
	 * The contact fields are String, as in EntVideoDetail but unlike its OtherVideoInfoBean.
	 */
	private String Ent_Contact_People;
	private String Ent_Contact_Title;

	public String getID() {
		return ID;
	}

	/**
	 * Accepts any string, null included; no parsing or check happens here.
	 */
	public void setID(String ID) {
		this.ID = ID;
	}

	public String getEntSn() {
		return EntSn;
	}

	public void setEntSn(String EntSn) {
		this.EntSn = EntSn;
	}

	public String getEntName() {
		return EntName;
	}

	public void setEntName(String EntName) {
		this.EntName = EntName;
	}

	public String getEntLogo() {
		return EntLogo;
	}

	public void setEntLogo(String EntLogo) {
		this.EntLogo = EntLogo;
	}

	public int getCateId() {
		return CateId;
	}

	public void setCateId(int CateId) {
		this.CateId = CateId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getCoverURL() {
		return CoverURL;
	}

	public void setCoverURL(String CoverURL) {
		this.CoverURL = CoverURL;
	}

	public String getPlayURL() {
		return PlayURL;
	}

	public void setPlayURL(String PlayURL) {
		this.PlayURL = PlayURL;
	}

	public String getDuration() {
		return Duration;
	}

	public void setDuration(String Duration) {
		this.Duration = Duration;
	}

	public int getViewCount() {
		return ViewCount;
	}

	public void setViewCount(int ViewCount) {
		this.ViewCount = ViewCount;
	}

	public Object getPlayAuth() {
		return PlayAuth;
	}

	public void setPlayAuth(Object PlayAuth) {
		this.PlayAuth = PlayAuth;
	}

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String VideoId) {
		this.VideoId = VideoId;
	}

	public Object getOtherVideoInfo() {
		return OtherVideoInfo;
	}

	public void setOtherVideoInfo(Object OtherVideoInfo) {
		this.OtherVideoInfo = OtherVideoInfo;
	}

	public String getCate() {
		return Cate;
	}

	public void setCate(String Cate) {
		this.Cate = Cate;
	}

	/**
	 * Accessor names keep the fields' underscores, so callers use getEnt_Contact_People rather
	 * than a camel-case form.
	 */
	public String getEnt_Contact_People() {
		return Ent_Contact_People;
	}

	public void setEnt_Contact_People(String Ent_Contact_People) {
		this.Ent_Contact_People = Ent_Contact_People;
	}

	public String getEnt_Contact_Title() {
		return Ent_Contact_Title;
	}

	public void setEnt_Contact_Title(String Ent_Contact_Title) {
		this.Ent_Contact_Title = Ent_Contact_Title;
	}
}
