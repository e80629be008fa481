/*
 * Extension payload for a chat message, covering card fields such as title, description, picture,
 * job, company and salary, plus a raw Data string. Gson uses each field name as its key, so the
 * key case varies: ID, TitleColor and PicUrl on one side, jobname and ressn on the other. Only Url
 * and title accept a second spelling. Every field starts as "", so keys absent from the JSON read
 * as empty strings, not null.
 */
package bczp.activity.ui.im.bean;

import com.google.gson.annotations.SerializedName;

public class MessageExt {
	public String ID = "";
	public String TitleColor = "";
	public String Description = "";
	public String PicUrl = "";
	
	/**
	 * Matches either "url" or "Url"; the Java name is Url.
	 */
	@SerializedName(value = "url", alternate = "Url")
	public String Url = "";
	public String name = "";
	public String photourl = "";
	public String money = "";
	public String descript1 = "";
	public String descript2 = "";
	public String descript3 = "";
	
	/**
	 * Matches either "title" or "Title".
	 */
	@SerializedName(value = "title", alternate = "Title")
	public String title = "";
	public String jobname = "";
	public String entname = "";
	public String address = "";
	/**
	 * The jwsn, ressn and jobsn values are carried as opaque strings, with no format checks.
	 */
	public String jwsn = "";
	public String ressn = "";
	public String jobsn = "";
	
	/**
	 * Free-form string; no structure is imposed or parsed here.
	 */
	public String Data = "";

	/**
	 * Gson calls this no-arg constructor, so the "" initializers apply before the JSON values are
	 * assigned; an explicit JSON null still overwrites them.
	 */
	public MessageExt() {
	}

	/**
	 * Writes the public field directly; callers can also assign Data without the setter.
	 */
	public void setData(String data) {
		Data = data;
	}

	public String getData() {
		return Data;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getJobname() {
		return jobname;
	}

	public void setJobname(String jobname) {
		this.jobname = jobname;
	}

	public String getEntname() {
		return entname;
	}

	public void setEntname(String entname) {
		this.entname = entname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getJwsn() {
		return jwsn;
	}

	public void setJwsn(String jwsn) {
		this.jwsn = jwsn;
	}

	public String getRessn() {
		return ressn;
	}

	public void setRessn(String ressn) {
		this.ressn = ressn;
	}

	public String getTitleColor() {
		return TitleColor;
	}

	public void setTitleColor(String titleColor) {
		TitleColor = titleColor;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getDescript1() {
		return descript1;
	}

	public void setDescript1(String descript1) {
		this.descript1 = descript1;
	}

	public String getDescript2() {
		return descript2;
	}

	public void setDescript2(String descript2) {
		this.descript2 = descript2;
	}

	public String getDescript3() {
		return descript3;
	}

	public void setDescript3(String descript3) {
		this.descript3 = descript3;
	}
	
	public String getJobsn() {
		return jobsn;
	}

	public void setJobsn(String jobsn) {
		this.jobsn = jobsn;
	}
	
	public String getID() {
		return ID;
	}

	/**
	 * Writes the public ID field; the JSON key is "ID", matched by exact case.
	 */
	public void setID(String id) {
		ID = id;
	}

}
