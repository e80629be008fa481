/*
 * Holds resume-to-top product data: a count, resume info with city and job type, and a list of
 * product entries with a day value, sign, name, intro, price and old price. No field has a
 * serialized-name annotation, so name-based mapping uses the capitalised field names as written.
 * Every accessor is a plain read or write.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import java.util.ArrayList;

/**
 * 简历置顶产品数据
 */
public class ResumeToTopProduct extends BaseBean {


	private int                  Count;
	private ResInfoBean          ResInfo;
	/**
	 * Datas is null until it is set, and Count is stored separately, so Count need not equal the
	 * list size.
	 */
	private ArrayList<DatasBean> Datas;

	public int getCount() {
		return Count;
	}

	public void setCount(int Count) {
		this.Count = Count;
	}

	public ResInfoBean getResInfo() {
		return ResInfo;
	}

	public void setResInfo(ResInfoBean ResInfo) {
		this.ResInfo = ResInfo;
	}

	public ArrayList<DatasBean> getDatas() {
		return Datas;
	}

	public void setDatas(ArrayList<DatasBean> Datas) {
		this.Datas = Datas;
	}

	public static class ResInfoBean {
		private String City;
		private String JobType;

		public String getCity() {
			return City;
		}

		public void setCity(String City) {
			this.City = City;
		}

		public String getJobType() {
			return JobType;
		}

		public void setJobType(String JobType) {
			this.JobType = JobType;
		}
	}

	public static class DatasBean {
		/**
		 * Day and Money are boxed Double and can be null, so unboxing either to double needs a
		 * null check. OldMoney is a String and cannot be compared with Money without parsing.
		 */
		private Double Day;
		private String Sign;
		private String Name;
		private String Intro;
		private Double Money;
		private String OldMoney;

		public Double getDay() {
			return Day;
		}

		public void setDay(Double Day) {
			this.Day = Day;
		}

		public String getSign() {
			return Sign;
		}

		public void setSign(String Sign) {
			this.Sign = Sign;
		}

		public String getName() {
			return Name;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public String getIntro() {
			return Intro;
		}

		public void setIntro(String Intro) {
			this.Intro = Intro;
		}

		public Double getMoney() {
			return Money;
		}

		public void setMoney(Double Money) {
			this.Money = Money;
		}

		public String getOldMoney() {
			return OldMoney;
		}

		public void setOldMoney(String OldMoney) {
			this.OldMoney = OldMoney;
		}
	}
}
