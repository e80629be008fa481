/*
 * Gson-mapped model for a paged list of rental listings. The top level holds a status code, result
 * text, message, paging numbers, a link, and a list of RentInfoListBean entries. Each entry holds
 * one listing's location, layout, price, contact, timestamp and link fields. Gson fills the
 * private fields by their SerializedName keys, so a Java field can be renamed freely, but changing
 * an annotation string breaks the mapping. Keys missing from the JSON leave Java defaults: null
 * for references and 0 for numbers, so a 0 cannot be told apart from an absent value.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentingHouseResponce extends BaseBean {

    /**
     * Result is plain text that isSuccessStatusCode never reads; success depends on Code alone.
     */
    @SerializedName("Result")
    private String mResult;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a string becomes String, a
     * number becomes Double, an object becomes a map, and null stays null. Callers must check the
     * type before casting.
     */
    @SerializedName("Message")
    private Object mMessage;
    /**
     * Count, Page and Size are copied as sent and not checked against each other or against the
     * list length; an absent key reads as 0.
     */
    @SerializedName("Count")
    private int mCount;
    @SerializedName("Page")
    private int mPage;
    @SerializedName("Size")
    private int mSize;
    @SerializedName("Code")
    private int mCode;
    /**
     * Stored as raw text with no URL validation.
     */
    @SerializedName("MoreUrl")
    private String mMoreUrl;
    /**
     * Null, not an empty list, when the key is missing or JSON null, so callers must guard before
     * iterating.
     */
    @SerializedName("RentInfoList")
    private List<RentInfoListBean> mRentInfoList;

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        this.mResult = result;
    }

    public Object getMessage() {
        return mMessage;
    }

    public void setMessage(Object message) {
        this.mMessage = message;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public String getMoreUrl() {
        return mMoreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.mMoreUrl = moreUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<RentInfoListBean> getRentInfoList() {
        return mRentInfoList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setRentInfoList(List<RentInfoListBean> rentInfoList) {
        this.mRentInfoList = rentInfoList;
    }

    /**
     * Only Code 0 counts as success. Because an absent Code also leaves the int at 0, a body
     * without a Code key reads as success. For example, {"Code":1} gives false and {} gives true.
     */
    public boolean isSuccessStatusCode() {
        return mCode == 0;
    }

    /**
     * Static, so Gson can build entries without an enclosing response instance. Each numeric code
     * field (SourceType, RentType, RentUnit, RentSex, DecorationType, PayType) arrives beside a
     * separate Name text, and nothing here keeps the two in step.
     */
    public static class RentInfoListBean {

        /**
         * ID defaults to 0 when the entry omits it.
         */
        @SerializedName("ID")
        private int mID;
        @SerializedName("SourceType")
        private int mSourceType;
        @SerializedName("SourceTypeName")
        private String mSourceTypeName;
        @SerializedName("RentType")
        private int mRentType;
        @SerializedName("RentTypeName")
        private String mRentTypeName;
        @SerializedName("CityName")
        private String mCityName;
        @SerializedName("CityID")
        private int mCityID;
        @SerializedName("AreaName")
        private String mAreaName;
        @SerializedName("AreaID")
        private int mAreaID;
        @SerializedName("DetailAddress")
        private String mDetailAddress;
        @SerializedName("Estate")
        private String mEstate;
        /**
         * Room, Hall and Toilet are separate counts; nothing here combines them into a layout
         * label.
         */
        @SerializedName("Room")
        private int mRoom;
        @SerializedName("Hall")
        private int mHall;
        @SerializedName("Toilet")
        private int mToilet;
        @SerializedName("RentUnit")
        private int mRentUnit;
        @SerializedName("RentUnitName")
        private String mRentUnitName;
        @SerializedName("RentSex")
        private int mRentSex;
        @SerializedName("RentSexName")
        private String mRentSexName;
        /**
         * A double, so fractional areas such as 45.5 survive parsing.
         */
        @SerializedName("Acreage")
        private double mAcreage;
        @SerializedName("DecorationType")
        private int mDecorationType;
        @SerializedName("DecorationTypeName")
        private String mDecorationTypeName;
        @SerializedName("Orientation")
        private String mOrientation;
        /**
         * Floor and AllFloor are independent ints; nothing here checks that Floor stays within
         * AllFloor.
         */
        @SerializedName("Floor")
        private int mFloor;
        @SerializedName("AllFloor")
        private int mAllFloor;
        /**
         * An int, so Rent must arrive as a whole number. Gson rejects a fractional value such as
         * 1500.5 for an int field.
         */
        @SerializedName("Rent")
        private int mRent;
        @SerializedName("PayType")
        private int mPayType;
        @SerializedName("PayTypeName")
        private String mPayTypeName;
        @SerializedName("Furniture")
        private String mFurniture;
        @SerializedName("Title")
        private String mTitle;
        @SerializedName("TopImg")
        private String mTopImg;
        @SerializedName("Contacts")
        private String mContacts;
        @SerializedName("ContactNumber")
        private String mContactNumber;
        /**
         * Lng and Lat stay as strings, so converting them to numbers is left to callers, and blank
         * or malformed values pass through unchanged.
         */
        @SerializedName("Lng")
        private String mLng;
        @SerializedName("Lat")
        private String mLat;
        /**
         * Object-typed fields take any JSON shape, and a numeric value here comes back as a Double
         * such as 12.0, not an Integer.
         */
        @SerializedName("Userid")
        private Object mUserid;
        @SerializedName("UserType")
        private Object mUserType;
        /**
         * AddTime, UpdateTime and RefreshTime are kept as raw strings; no date parsing or time
         * zone handling happens here.
         */
        @SerializedName("AddTime")
        private String mAddTime;
        @SerializedName("UpdateTime")
        private String mUpdateTime;
        @SerializedName("RefreshTime")
        private String mRefreshTime;
        @SerializedName("InfoStatus")
        private int mInfoStatus;
        /**
         * Object-typed, so a plain string, a structured value or null are all accepted as sent.
         */
        @SerializedName("HouseDesc")
        private Object mHouseDesc;
        /**
         * PicNum is read as sent and not derived from RentInfoImgList, so the two can disagree.
         */
        @SerializedName("PicNum")
        private int mPicNum;
        /**
         * These two keys are lowercase, unlike the others. Gson key matching is case-sensitive, so
         * the annotation must match the JSON spelling exactly.
         */
        @SerializedName("pcurl")
        private String mPcurl;
        @SerializedName("wapurl")
        private String mWapurl;
        /**
         * Declared as Object, so a JSON array lands as a generic list of maps rather than typed
         * beans.
         */
        @SerializedName("RentInfoImgList")
        private Object mRentInfoImgList;

        public int getID() {
            return mID;
        }

        public void setID(int ID) {
            this.mID = ID;
        }

        public int getSourceType() {
            return mSourceType;
        }

        public void setSourceType(int sourceType) {
            this.mSourceType = sourceType;
        }

        public String getSourceTypeName() {
            return mSourceTypeName;
        }

        public void setSourceTypeName(String sourceTypeName) {
            this.mSourceTypeName = sourceTypeName;
        }

        public int getRentType() {
            return mRentType;
        }

        public void setRentType(int rentType) {
            this.mRentType = rentType;
        }

        public String getRentTypeName() {
            return mRentTypeName;
        }

        public void setRentTypeName(String rentTypeName) {
            this.mRentTypeName = rentTypeName;
        }

        public String getCityName() {
            return mCityName;
        }

        public void setCityName(String cityName) {
            this.mCityName = cityName;
        }

        public int getCityID() {
            return mCityID;
        }

        public void setCityID(int cityID) {
            this.mCityID = cityID;
        }

        public String getAreaName() {
            return mAreaName;
        }

        public void setAreaName(String areaName) {
            this.mAreaName = areaName;
        }

        public int getAreaID() {
            return mAreaID;
        }

        public void setAreaID(int areaID) {
            this.mAreaID = areaID;
        }

        public String getDetailAddress() {
            return mDetailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.mDetailAddress = detailAddress;
        }

        public String getEstate() {
            return mEstate;
        }

        public void setEstate(String estate) {
            this.mEstate = estate;
        }

        public int getRoom() {
            return mRoom;
        }

        public void setRoom(int room) {
            this.mRoom = room;
        }

        public int getHall() {
            return mHall;
        }

        public void setHall(int hall) {
            this.mHall = hall;
        }

        public int getToilet() {
            return mToilet;
        }

        public void setToilet(int toilet) {
            this.mToilet = toilet;
        }

        public int getRentUnit() {
            return mRentUnit;
        }

        public void setRentUnit(int rentUnit) {
            this.mRentUnit = rentUnit;
        }

        public String getRentUnitName() {
            return mRentUnitName;
        }

        public void setRentUnitName(String rentUnitName) {
            this.mRentUnitName = rentUnitName;
        }

        public int getRentSex() {
            return mRentSex;
        }

        public void setRentSex(int rentSex) {
            this.mRentSex = rentSex;
        }

        public String getRentSexName() {
            return mRentSexName;
        }

        public void setRentSexName(String rentSexName) {
            this.mRentSexName = rentSexName;
        }

        public double getAcreage() {
            return mAcreage;
        }

        /**
         * Takes an int while the field is a double, so the argument widens: setAcreage(45) stores
         * 45.0. A fractional area can only be set through deserialization.
         */
        public void setAcreage(int acreage) {
            this.mAcreage = acreage;
        }

        public int getDecorationType() {
            return mDecorationType;
        }

        public void setDecorationType(int decorationType) {
            this.mDecorationType = decorationType;
        }

        public String getDecorationTypeName() {
            return mDecorationTypeName;
        }

        public void setDecorationTypeName(String decorationTypeName) {
            this.mDecorationTypeName = decorationTypeName;
        }

        public String getOrientation() {
            return mOrientation;
        }

        public void setOrientation(String orientation) {
            this.mOrientation = orientation;
        }

        public int getFloor() {
            return mFloor;
        }

        public void setFloor(int floor) {
            this.mFloor = floor;
        }

        public int getAllFloor() {
            return mAllFloor;
        }

        public void setAllFloor(int allFloor) {
            this.mAllFloor = allFloor;
        }

        public int getRent() {
            return mRent;
        }

        public void setRent(int rent) {
            this.mRent = rent;
        }

        public int getPayType() {
            return mPayType;
        }

        public void setPayType(int payType) {
            this.mPayType = payType;
        }

        public String getPayTypeName() {
            return mPayTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.mPayTypeName = payTypeName;
        }

        public String getFurniture() {
            return mFurniture;
        }

        public void setFurniture(String furniture) {
            this.mFurniture = furniture;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public String getTopImg() {
            return mTopImg;
        }

        public void setTopImg(String topImg) {
            this.mTopImg = topImg;
        }

        public String getContacts() {
            return mContacts;
        }

        public void setContacts(String contacts) {
            this.mContacts = contacts;
        }

        public String getContactNumber() {
            return mContactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.mContactNumber = contactNumber;
        }

        public String getLng() {
            return mLng;
        }

        public void setLng(String lng) {
            this.mLng = lng;
        }

        public String getLat() {
            return mLat;
        }

        public void setLat(String lat) {
            this.mLat = lat;
        }

        public Object getUserid() {
            return mUserid;
        }

        public void setUserid(Object userid) {
            this.mUserid = userid;
        }

        public Object getUserType() {
            return mUserType;
        }

        public void setUserType(Object userType) {
            this.mUserType = userType;
        }

        public String getAddTime() {
            return mAddTime;
        }

        public void setAddTime(String addTime) {
            this.mAddTime = addTime;
        }

        public String getUpdateTime() {
            return mUpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.mUpdateTime = updateTime;
        }

        public String getRefreshTime() {
            return mRefreshTime;
        }

        public void setRefreshTime(String refreshTime) {
            this.mRefreshTime = refreshTime;
        }

        public int getInfoStatus() {
            return mInfoStatus;
        }

        public void setInfoStatus(int infoStatus) {
            this.mInfoStatus = infoStatus;
        }

        public Object getHouseDesc() {
            return mHouseDesc;
        }

        public void setHouseDesc(Object houseDesc) {
            this.mHouseDesc = houseDesc;
        }

        public int getPicNum() {
            return mPicNum;
        }

        public void setPicNum(int picNum) {
            this.mPicNum = picNum;
        }

        public String getPcurl() {
            return mPcurl;
        }

        public void setPcurl(String pcurl) {
            this.mPcurl = pcurl;
        }

        public String getWapurl() {
            return mWapurl;
        }

        public void setWapurl(String wapurl) {
            this.mWapurl = wapurl;
        }

        public Object getRentInfoImgList() {
            return mRentInfoImgList;
        }

        /**
         * Stores whatever object is given, without type checks.
         */
        public void setRentInfoImgList(Object rentInfoImgList) {
            this.mRentInfoImgList = rentInfoImgList;
        }
    }
}
