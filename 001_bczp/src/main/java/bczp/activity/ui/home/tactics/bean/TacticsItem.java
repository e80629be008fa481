/*
 * Carries one video entry and its attached link items, and can be passed between Android
 * components as a Parcelable.
 */
package bczp.activity.ui.home.tactics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TacticsItem implements Parcelable {
    /**
     * Lets Parcel readers rebuild items by delegating to the protected Parcel constructor.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<TacticsItem> CREATOR = new Creator<TacticsItem>() {
        @Override
        public TacticsItem createFromParcel(Parcel in) {
            return new TacticsItem(in);
        }

        @Override
        public TacticsItem[] newArray(int size) {
            return new TacticsItem[size];
        }
    };

    private int ID;
    private int AccountID;
    private String AccountName;
    private String Logo;
    private int CateId;
    private String Title;
    private String CoverURL;
    /**
     * A freshly constructed item starts with this preset play URL. Reading from a Parcel
     * overwrites it with whatever was written, including null.
     */
    private String PlayURL = "http://video.example/sv/3de8c79b-170465897ca/3de8c79b-170465897ca.mp4";
    private String Duration;
    private int ViewCount;
    /**
     * Not part of the Parcel stream, so copies made through CREATOR lose this field and
     * OtherVideoInfo.
     */
    private Object PlayAuth;
    private String VideoId;
    private Object OtherVideoInfo;
    private String Cate;
    private String Items;
    private String AddTime;

    /**
     * A single link item held apart from the ItemsObj list, parceled on its own ahead of that
     * list.
     */
    private ItemsObjBean DisplayItem;

    /**
     * Declared as ArrayList to match the setter, while the getter exposes it as List. It is null
     * on an item built with the no-arg constructor until set.
     */
    private ArrayList<ItemsObjBean> ItemsObj;

    public TacticsItem() {
    }

    /**
     * Reads the fields back in writeToParcel order: ints and strings first, then the display item,
     * then the list.
     */
    protected TacticsItem(Parcel in) {
        // The list must exist before readTypedList, which adds entries into a caller-supplied list
        // rather than returning a new one.
        ItemsObj = new ArrayList<>();
        ID = in.readInt();
        AccountID = in.readInt();
        AccountName = in.readString();
        Logo = in.readString();
        CateId = in.readInt();
        Title = in.readString();
        CoverURL = in.readString();
        PlayURL = in.readString();
        Duration = in.readString();
        ViewCount = in.readInt();
        VideoId = in.readString();
        Cate = in.readString();
        Items = in.readString();
        AddTime = in.readString();
        // The nested class's loader lets the Parcel resolve ItemsObjBean by the class name that
        // writeParcelable stored. A display item written as null reads back as null.
        DisplayItem = in.readParcelable(ItemsObjBean.class.getClassLoader());
        // Must stay the final read, matching writeTypedList as the final write.
        in.readTypedList(ItemsObj,ItemsObjBean.CREATOR);
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int AccountID) {
        this.AccountID = AccountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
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

    public String getItems() {
        return Items;
    }

    public void setItems(String Items) {
        this.Items = Items;
    }


    public ItemsObjBean getDisplayItem() {
        return DisplayItem;
    }

    public void setDisplayItem(ItemsObjBean displayItemsObj) {
        DisplayItem = displayItemsObj;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this item.
     */
    public List<ItemsObjBean> getItemsObj() {
        return ItemsObj;
    }

    public void setItemsObj(ArrayList<ItemsObjBean> ItemsObj) {
        this.ItemsObj = ItemsObj;
    }


    /**
     * Every write here has a matching read at the same position in the Parcel constructor, and the
     * two must be kept in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(AccountID);
        dest.writeString(AccountName);
        dest.writeString(Logo);
        dest.writeInt(CateId);
        dest.writeString(Title);
        dest.writeString(CoverURL);
        dest.writeString(PlayURL);
        dest.writeString(Duration);
        dest.writeInt(ViewCount);
        dest.writeString(VideoId);
        dest.writeString(Cate);
        dest.writeString(Items);
        dest.writeString(AddTime);
        // writeParcelable stores the class name ahead of the data, and readParcelable uses it to
        // pick the CREATOR.
        dest.writeParcelable(DisplayItem,flags);
        // Each element is written through its own writeToParcel. readTypedList rebuilds elements
        // with ItemsObjBean.CREATOR.
        dest.writeTypedList(ItemsObj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A link or display entry with a name, two image URLs, a web URL, and app and mobile targets.
     * It is parceled field by field in the same fixed order as its outer class.
     */
    public static class ItemsObjBean implements Parcelable{
        private int id;
        private int ItemType;
        private String Name;
        private String Img1;
        private String Img2;
        private String Url;
        private boolean isAppPage;
        private String AppUrl;
        private String MobileUrl;
        /**
         * Public and outside the Parcel stream. Its initializer runs on every construction, so a
         * copy read from a Parcel always starts as true whatever the source held.
         */
        public boolean mDisplay = true;

        public ItemsObjBean() {
        }

        /**
         * Reads in writeToParcel order; mDisplay is not read and keeps its initial true.
         */
        protected ItemsObjBean(Parcel in) {
            id = in.readInt();
            ItemType = in.readInt();
            Name = in.readString();
            Img1 = in.readString();
            Img2 = in.readString();
            Url = in.readString();
            // The boolean travels as one byte written as 1 or 0, and any non-zero byte reads back
            // as true.
            isAppPage = in.readByte() != 0;
            AppUrl = in.readString();
            MobileUrl = in.readString();
        }

        public static final Creator<ItemsObjBean> CREATOR = new Creator<ItemsObjBean>() {
            @Override
            public ItemsObjBean createFromParcel(Parcel in) {
                return new ItemsObjBean(in);
            }

            @Override
            public ItemsObjBean[] newArray(int size) {
                return new ItemsObjBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int ItemType) {
            this.ItemType = ItemType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImg1() {
            return Img1;
        }

        public void setImg1(String Img1) {
            this.Img1 = Img1;
        }

        public String getImg2() {
            return Img2;
        }

        public void setImg2(String Img2) {
            this.Img2 = Img2;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public boolean isAppPage() {
            return isAppPage;
        }

        public void setAppPage(boolean appPage) {
            isAppPage = appPage;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getMobileUrl() {
            return MobileUrl;
        }

        public void setMobileUrl(String MobileUrl) {
            this.MobileUrl = MobileUrl;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(ItemType);
            dest.writeString(Name);
            dest.writeString(Img1);
            dest.writeString(Img2);
            dest.writeString(Url);
            // Must stay between Url and AppUrl to match the read order in the Parcel constructor.
            dest.writeByte((byte) (isAppPage ? 1 : 0));
            dest.writeString(AppUrl);
            dest.writeString(MobileUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
