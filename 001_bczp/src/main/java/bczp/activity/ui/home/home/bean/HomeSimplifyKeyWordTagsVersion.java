/*
 * Holds versioned keyword tag groups: a list of titled keyword lists read from "Data", plus a
 * float "Version". Both classes are Serializable, so the whole structure can be passed through
 * Java serialization.
 */
package bczp.activity.ui.home.home.bean;

import cn.cytaria.framework.base.DataInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSimplifyKeyWordTagsVersion implements Serializable{


    @SerializedName("Data")
    private ArrayList<DataBean> mData;
    @SerializedName("Version")
    private float mVersion;

    public ArrayList<DataBean> getData() {
        return mData;
    }

    public void setData(ArrayList<DataBean> mData) {
        this.mData = mData;
    }

    public float getVersion() {
        return mVersion;
    }

    public void setVersion(float mVersion) {
        this.mVersion = mVersion;
    }

    /**
     * Each group has a title, its keyword strings from JSON, and a DataInfo list that code fills
     * through setDataInfos.
     */
    public static class DataBean implements Serializable {

        @SerializedName("KeyTitle")
        private String mKeyTitle;
        @SerializedName("KeyWords")
        private List<String> mKeyWords;
        private List<DataInfo> mDataInfos;

        public List<DataInfo> getDataInfos() {
            return mDataInfos;
        }

        public void setDataInfos(List<DataInfo> mDataInfos) {
            this.mDataInfos = mDataInfos;
        }

        public String getKeyTitle() {
            return mKeyTitle;
        }

        public void setKeyTitle(String mKeyTitle) {
            this.mKeyTitle = mKeyTitle;
        }

        public List<String> getKeyWords() {
            return mKeyWords;
        }

        public void setKeyWords(List<String> mKeyWords) {
            this.mKeyWords = mKeyWords;
        }
    }
}
