/*
 * Holds employer-side request filters: keyword, job categories, city, job kind, salary,
 * experience, education, sex, age, date scale, and interview or resume state. Fields marked
 * @SerializedName are written by Gson under those keys; the rest keep their Java field names,
 * since Gson includes non-transient fields by default. Salary bounds and job kind come from
 * SearcherDataProvider when an instance is created. Only getJwAction, getDeptname and
 * getDeptnameStr transform values; the other accessors pass fields through unchanged.
 */
package cn.cytaria.framework.base;

import cn.cytaria.framework.utils.AppTextHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or boolean, so the whole object can be serialized as it stands.
 */
public class EntRequestParams implements Serializable {

	public boolean isRss = false;
	private String mId = "";
	/**
	 * 关键字
	 */
	@SerializedName("Keyword")
	public String mKeyWord = "";
	@SerializedName("JobCategory")
	public String mJobCategorys = "";
	@SerializedName("JobCategoryName")
	public String mJobCategoryNames = "";
	/**
	 * 工作城市
	 * */
	@SerializedName("Workcity1")
	private String mWorkCity1 = "";
	@SerializedName("Workcityname")
	private String mWorkCityName = "";
	/**
	 * 匹配工作城市
	 */
	@SerializedName("WorkCityMatch")
	private String mWorkCityMatch = "0";
	/**
	 * 工作性质
	 */
	@SerializedName("Jobkind")
	private String mJobKind = SearcherDataProvider.getDefaultJobType();
	/**
	 * 工薪范围
	 */
	@SerializedName("Salary_low")
	private String mSalaryLow = SearcherDataProvider.getMinSalary();
	@SerializedName("Salary_high")
	private String mSalaryHigh = SearcherDataProvider.getMaxSalary();
	private String mSalaryId = "0";
	/**
	 * Experience range defaults to 0 through 8; setExprLow and setExprHigh store whatever they are
	 * given.
	 */
	@SerializedName("Exprlow")
	private String mExprLow = "0";
	@SerializedName("Exprhigh")
	private String mExprHigh = "8";
	/**
	 * Education bounds default to 80 high and 10 low; as with the other ranges, the setters store
	 * values as given.
	 */
	@SerializedName("Learnhigh")
	private String mLearnHigh = "80";
	@SerializedName("Learnlow")
	private String mLearnLow = "10";
	/**
	 * 性别
	 */
	@SerializedName("Sex")
	private String mSex = "0";
	/**
	 * 年龄范围
	 */

	@SerializedName("Agelowest")
	private String mAgelowest = "16";

	@SerializedName("Agehighest")
	private String mAgehighest = "63";
	/**
	 * 招聘日期范围
	 */
	@SerializedName("Datescale")
	public String mDatescale = "0";
	/**
	 * 简历状态
	 */
	@SerializedName("ConsummateSate")
	public String mConsummateSate = "0";

	public String mWelFare = "";
	public String mDeptname = "";
	public String mJobsn = "";
	public String mJobName = "";
	public String mJobsns = "";

	/**
	 * 面试状态
	 */
	public String mInterviewState = "0";

	/**
	 * Display label paired with mInterviewState "0". The two setters are independent, so a caller
	 * changing the state should update this label too.
	 */
	public String mInterviewStateStr = "全部";

	public String getWelFare() {
		return mWelFare;
	}

	public void setWelFare(String welFare) {
		this.mWelFare = welFare;
	}

	@SerializedName("Jw_Action")
	public String mJwAction = "";

	@SerializedName("Favor")
	public String mFavor = "0";

	/**
	 * Template with one %s placeholder, filled with a count when formatted; a replacement set
	 * through setTip needs the same single placeholder.
	 */
	public String mTip = "共%s位人才在找此职位";
	public String mStartTime = "";
	public String mEndTime = "";

	public void setRss(boolean isRss) {
		this.isRss = isRss;
	}

	public boolean isRss() {
		return isRss;
	}

	public void setWorkCityMatch(String workCityMatch) {
		mWorkCityMatch = workCityMatch;
	}

	public String getWorkCityMatch() {
		return mWorkCityMatch;
	}

	public void setFavor(String mFavor) {
		this.mFavor = mFavor;
	}

	public String getFavor() {
		return mFavor;
	}

	public void setJwAction(String mJwAction) {
		this.mJwAction = mJwAction;
	}

	public String getJwAction() {
		// When AppTextHelper.isEmpty reports mJwAction empty, this returns "-1". Gson reads the
		// field directly, so the Jw_Action key keeps the stored value.
		return AppTextHelper.isEmpty(mJwAction) ? "-1" : mJwAction;
	}

	public void setInterviewState(String mInterviewState) {
		this.mInterviewState = mInterviewState;
	}

	public String getInterviewState() {
		return mInterviewState;
	}

	public void setInterviewStateStr(String mInterviewStateStr) {
		this.mInterviewStateStr = mInterviewStateStr;
	}

	public String getInterviewStateStr() {
		return mInterviewStateStr;
	}

	public void setConsummateSate(String mConsummateSate) {
		this.mConsummateSate = mConsummateSate;
	}

	public String getConsummateSate() {
		return mConsummateSate;
	}

	public void setDeptname(String deptStr) {
		this.mDeptname = deptStr;
	}

	public void setJobsn(String Jobsn) {
		this.mJobsn = Jobsn;
	}

	public String getJobsn() {
		return mJobsn;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public String getKeyWord() {
		return mKeyWord;
	}

	public void setKeyWord(String kw) {
		this.mKeyWord = kw;
	}

	public String getJobCategorys() {
		return mJobCategorys;
	}

	public void setJobCategorys(String category) {
		this.mJobCategorys = category;
	}

	public void setJobCategoryNames(String jobCategoryNames) {
		this.mJobCategoryNames = jobCategoryNames;
	}

	public String getJobCategoryNames() {
		return mJobCategoryNames;
	}

	public String getWorkCity1() {
		return mWorkCity1;
	}

	public void setWorkCity1(String area) {
		this.mWorkCity1 = area;
	}

	public String getWorkCityName() {
		return mWorkCityName;
	}

	public void setWorkCityName(String areaName) {
		this.mWorkCityName = areaName;
	}

	public String getJobKind() {
		return mJobKind;
	}

	public void setJobKind(String jobKind) {
		this.mJobKind = jobKind;
	}

	public String getSalaryLow() {
		return mSalaryLow;
	}

	public void setSalaryLow(String salaryLow) {
		this.mSalaryLow = salaryLow;
	}

	public String getSalaryHigh() {
		return mSalaryHigh;
	}

	public void setSalaryHigh(String salaryHigh) {
		this.mSalaryHigh = salaryHigh;
	}

	public void setSalaryId(String salaryId) {
		mSalaryId = salaryId;
	}

	public String getSalaryId() {
		return mSalaryId;
	}

	public String getExprLow() {
		return mExprLow;
	}

	public void setExprLow(String exprLow) {
		this.mExprLow = exprLow;
	}

	public String getExprHigh() {
		return mExprHigh;
	}

	public void setExprHigh(String exprHigh) {
		this.mExprHigh = exprHigh;
	}

	public String getSex() {
		return mSex;
	}

	public void setSex(String sex) {
		this.mSex = sex;
	}

	public String getAgelowest() {
		return mAgelowest;
	}

	public void setAgelowest(String agelowest) {
		this.mAgelowest = agelowest;
	}

	public String getAgehighest() {
		return mAgehighest;
	}

	public void setAgehighest(String agehighest) {
		this.mAgehighest = agehighest;
	}

	public String getLearnHigh() {
		return mLearnHigh;
	}

	public void setLearnHigh(String learnHigh) {
		this.mLearnHigh = learnHigh;
	}

	public String getLearnLow() {
		return mLearnLow;
	}

	public void setLearnLow(String learnLow) {
		this.mLearnLow = learnLow;
	}

	public void setDatescale(String dateScale) {
		this.mDatescale = dateScale;
	}

	public String getDatescale() {
		return mDatescale;
	}

	public String getTip() {
		return mTip;
	}

	public void setTip(String tip) {
		this.mTip = tip;
	}

	public String getDeptname() {
		// Maps the display value 全部 back to an empty string. For example, after getDeptnameStr has
		// turned "" into 全部, this still returns "".
		return "全部".equals(mDeptname) ? "" : mDeptname;
	}

	public String getDeptnameStr() {
		// Writes 全部 into mDeptname when it is empty, so this getter changes state. Later reads of
		// the field and Gson output see 全部, while getDeptname still returns "".
		if (AppTextHelper.isEmpty(mDeptname)) {
			mDeptname = "全部";
		}
		return mDeptname;
	}

	public String getJobName() {
		return mJobName;
	}

	public void setJobName(String jobName) {
		this.mJobName = jobName;
	}

	public String getStartTime() {
		return mStartTime;
	}

	public void setStartTime(String startTime) {
		this.mStartTime = startTime;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public void setEndTime(String endTime) {
		this.mEndTime = endTime;
	}

	public String getJobsns() {
		return mJobsns;
	}

	public void setJobsns(String mJobsns) {
		this.mJobsns = mJobsns;
	}
}
