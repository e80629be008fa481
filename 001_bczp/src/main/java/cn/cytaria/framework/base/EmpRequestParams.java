/*
 * Holds the filters for a job search: keyword, job categories, city and area, salary, experience,
 * education, job kind, sex, welfare, post time, distance and coordinates, sort order and search
 * mode. Callers start from the defaults in the field initializers and override them through
 * setters. Most values are kept as string codes. The enums carry their own string codes, and the
 * three DataInfo list getters fall back to a new empty list.
 */
package cn.cytaria.framework.base;

import cn.cytaria.framework.utils.AppCollectionHelper;

import java.util.ArrayList;

public class EmpRequestParams extends BaseBean {

	/**
	 * Static, so one value is shared by every instance; the constructor reads it, but mPostTime
	 * ends up "0" on either branch.
	 */
	public static boolean isBaiCheng = true;
	public String WorkCityAreaName;
	public String WorkCityAreaCode;
	/**
	 * These lists are public and start out null, so code that reads them directly rather than
	 * through the getters must allow for that.
	 */
	public ArrayList<DataInfo> mSimplifyKeyWordDataInfos,mSimplifySalaryDataInfos,mSimplifyWelfareDataInfos;

    /**
     * Public as well as exposed through isCanChangeCity() and setCanChangeCity, so both routes
     * change the same value.
     */
    public boolean isCanChangeCity = true;
	public boolean isNearMode;
	/**
	 * Each mode carries a fixed string id, from COMPANY "0" up to SCHOOL "3", returned by getId;
	 * reordering the constants leaves the ids unchanged.
	 */
	public enum SearchMode {
		COMPANY("0"), JOB("1"), FULL("2"),SCHOOL("3");
		private String Id;
		SearchMode(String id) {
			Id = id;
		}
		public String getId() {
			return Id;
		}
	}

	/**
	 * Same pattern as SearchMode: getType returns "0", "1" or "2" regardless of declaration order.
	 */
	public enum SortType {
		NORMAL("0"), NEARYBY("1"), SALARY("2");
		private String Type;
		SortType(String type) {
			Type = type;
		}
		public String getType() {
			return Type;
		}
	}

	/**
	 * Package-private defaults: a FULL search with NORMAL sorting until setSearchMode or
	 * setSortType is called.
	 */
	SearchMode mSearchMode = SearchMode.FULL;
	SortType mSortType = SortType.NORMAL;
	public String mLocationDescribe = "";
	public String mLocationAddress = "";
	public String mKeyWord = "";
	public String mJobCategorys = "";
	public String mJobCategoryNames = "";
	public String mSimplifyKeyWord = "";
	public String mPayMode = "0";
	public String mPTWorkTime = "";

	/**
	 * 地区
	 */
	private String mWorkCity = "";
	/**
	 * 地区名字
	 */
	private String mWorkCityName = "";
	private String mSalaray = "0";
	/**
	 * Work experience defaults to "-1", while most numeric-looking filters default to "0".
	 */
	private String mWorkExpr = "-1";
	private String mLearnExpr = "";
	 /**
	  * Read from SearcherDataProvider each time an instance is created, so a change there affects
	  * only instances built afterwards.
	  */
	 private String mJobKind = SearcherDataProvider.getDefaultJobType();
	private String mSex = "0";
	/**
	 * 福利
	 */
	private String mWelFare = "";
	/**
	 * 发布时间
	 */
	private String mPostTime = "0";

	/**
	 * 距离
	 */
	private String mDistance = "10000";
	/**
	 * The defaults pair 10000 with the label 10公里, matching a value counted in metres. setDistance
	 * and setDistanceName are separate, so a caller changing one must also change the other to
	 * keep them matched.
	 */
	private String mDistanceName = "10公里";
	/**
	 * Area-based search keeps its own radius and coordinates here, apart from mRadius, mLat and
	 * mLng below; setting one set never touches the other.
	 */
	private String mAreaRadius = "";
	private String mAredLat = "";
	private String mAredLng = "";
	private String mRadius = "";
	private String mLat = "";
	private String mLng = "";

	private String mSort = "";
	private String mHideBidding = "0";
	private String mAbsLearn = "";

	/**
	 * Whatever isBaiCheng holds, mPostTime remains "0", the same as its initializer.
	 */
	public EmpRequestParams() {
		if (isBaiCheng) {
			mPostTime = "0";
		} else {
			mPostTime = "0";
		}
	}

	public boolean isCanChangeCity() {
		return isCanChangeCity;
	}

	public void setCanChangeCity(boolean isCanChangeCity) {
		this.isCanChangeCity = isCanChangeCity;
	}

	public SortType getSortType() {
		return mSortType;
	}

	public void setSortType(SortType sortType) {
		mSortType = sortType;
	}


	public SearchMode getSearchMode() {
		return mSearchMode;
	}

	public void setSearchMode(SearchMode searchMode) {
		mSearchMode = searchMode;
	}

	/**
	 * Reads and writes mLocationDescribe, as get/setLocationDescribe below do. No separate
	 * location-name field exists.
	 */
	public String getLocationName() {
		return mLocationDescribe;
	}

	public void setLocationName(String locationName) {
		mLocationDescribe = locationName;
	}

	public String getLocationDescribe() {
		return mLocationDescribe;
	}

	public void setLocationDescribe(String locationDescribe) {
		mLocationDescribe = locationDescribe;
	}

	public String getLocationAddress() {
		return mLocationAddress;
	}

	public void setLocationAddress(String locationAddress) {
		mLocationAddress = locationAddress;
	}


	public String getPayMode() {
		return mPayMode;
	}

	public void setPayMode(String PayMode) {
		mPayMode = PayMode;
	}

	public String getPTWorkTime() {
		return mPTWorkTime;
	}

	public void setPTWorkTime(String PTWorkTime) {
		mPTWorkTime = PTWorkTime;
	}


	public void setSimplifyKeyWord(String simplifyKeyWord) {
		this.mSimplifyKeyWord = simplifyKeyWord;
	}

	public String getSimplifyKeyWord() {
		return mSimplifyKeyWord;
	}


	public void setSimplifyKeyWordDataInfos(ArrayList<DataInfo> simplifyKeyWordDataInfos) {
		mSimplifyKeyWordDataInfos = simplifyKeyWordDataInfos;
	}

	/**
	 * Returns the stored list itself when AppCollectionHelper.isEmpty says it has entries, so
	 * changes to it show up here. Otherwise it returns a new list that is not stored, so entries
	 * added to that list are lost.
	 */
	public ArrayList<DataInfo> getSimplifyKeyWordDataInfos() {
		if(!AppCollectionHelper.isEmpty(mSimplifyKeyWordDataInfos)){
			return mSimplifyKeyWordDataInfos;
		}
		return new ArrayList<DataInfo>();
	}


	public void setSimplifySalaryDataInfos(ArrayList<DataInfo> simplifySalaryDataInfos) {
		mSimplifySalaryDataInfos = simplifySalaryDataInfos;
	}

	public ArrayList<DataInfo> getSimplifySalaryDataInfos() {
		// Same rule as getSimplifyKeyWordDataInfos: the stored list when it has entries, otherwise
		// an unstored new list.
		if(!AppCollectionHelper.isEmpty(mSimplifySalaryDataInfos)){
			return mSimplifySalaryDataInfos;
		}
		return new ArrayList<DataInfo>();
	}


	public void setSimplifyWelfareDataInfos(ArrayList<DataInfo> simplifyWelfareDataInfos) {
		mSimplifyWelfareDataInfos = simplifyWelfareDataInfos;
	}

	public ArrayList<DataInfo> getSimplifyWelfareDataInfos() {
		// Same fallback as the keyword and salary list getters.
		if(!AppCollectionHelper.isEmpty(mSimplifyWelfareDataInfos)){
			return mSimplifyWelfareDataInfos;
		}
		return new ArrayList<DataInfo>();
	}



	public void setAreaRadius(String radius) {
		this.mAreaRadius = radius;
	}

	public String getAreaRadius() {
		return mAreaRadius;
	}

	public void setAredLat(String mAredLat) {
		this.mAredLat = mAredLat;
	}

	public String getAredLat() {
		return mAredLat;
	}

	public void setAredLng(String mAredLng) {
		this.mAredLng = mAredLng;
	}

	public String getAredLng() {
		return mAredLng;
	}


	public String getSort() {
		return mSort;
	}

	public void setSort(String mSort) {
		this.mSort = mSort;
	}

	public String getRadius() {
		return mRadius;
	}

	public void setRadius(String mRadius) {
		this.mRadius = mRadius;
	}

	public void setLat(String lat) {
		this.mLat = lat;
	}

	public String getLat() {
		return mLat;
	}

	public void setLng(String lng) {
		this.mLng = lng;
	}

	public String getLng() {
		return mLng;
	}

	public String getDistanceName() {
		return mDistanceName;
	}

	public void setDistanceName(String name) {
		this.mDistanceName = name;
	}

	public String getDistance() {
		return mDistance;
	}

	public void setDistance(String distance) {
		this.mDistance = distance;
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

	public String getJobCategoryNames() {
		return mJobCategoryNames;
	}

	public void setJobCategoryNames(String jobCategoryNames) {
		this.mJobCategoryNames = jobCategoryNames;
	}

	public String getWorkCity() {
		return mWorkCity;
	}

	public void setWorkCity(String area) {
		this.mWorkCity = area;
	}

	public String getWorkCityName() {
		return mWorkCityName;
	}

	/**
	 * WorkCityAreaName and WorkCityAreaCode are public fields too, so these accessors and direct
	 * field access reach the same values.
	 */
	public String getWorkCityAreaName() {
		return WorkCityAreaName;
	}

	public void setWorkCityAreaName(String areaName) {
		WorkCityAreaName = areaName;
	}

	public void setWorkCityAreaCode(String areaCode) {
		WorkCityAreaCode = areaCode;
	}

	public String getWorkCityAreaCode() {
		return WorkCityAreaCode;
	}

	public void setWorkCityName(String areaName) {
		this.mWorkCityName = areaName;
	}

	public String getSalaray() {
		return mSalaray;
	}

	public void setSalaray(String salaray) {
		this.mSalaray = salaray;
	}

	public String getWorkExpr() {
		return mWorkExpr;
	}

	public void setWorkExpr(String workExpr) {
		this.mWorkExpr = workExpr;
	}

	public String getLearnExpr() {
		return mLearnExpr;
	}

	public void setLearnExpr(String learnExpr) {
		this.mLearnExpr = learnExpr;
	}

	public String getJobKind() {
		return mJobKind;
	}

	public void setJobKind(String jobKind) {
		this.mJobKind = jobKind;
	}

	public String getSex() {
		return mSex;
	}

	public void setSex(String sex) {
		this.mSex = sex;
	}

	public String getWelFare() {
		return mWelFare;
	}

	public void setWelFare(String welFare) {
		this.mWelFare = welFare;
	}

	public String getPostTime() {
		return mPostTime;
	}

	public void setPostTime(String postTime) {
		this.mPostTime = postTime;
	}

	public void setHideBidding(String hBidding) {
		this.mHideBidding = hBidding;
	}

	public String getHideBidding() {
		return mHideBidding;
	}

	public String getAbsLearn() {
		return mAbsLearn;
	}

	public void setAbsLearn(String absLearn) {
		this.mAbsLearn = absLearn;
	}

	/**
	 * isNearMode is also a public field, so this setter and direct assignment have the same
	 * effect.
	 */
	public void setNearMode(boolean isNearMode) {
		this.isNearMode = isNearMode;
	}

	public boolean isNearMode() {
		return isNearMode;
	}

}
