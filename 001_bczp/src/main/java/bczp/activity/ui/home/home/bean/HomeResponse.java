/*
 * Models a home list response on top of BaseBean. It holds a count, one addition item with a
 * picture, two URLs and image dimensions, and two Job lists. No field has @SerializedName, so Gson
 * reads the keys under the exact field names.
 */
package bczp.activity.ui.home.home.bean;

import bczp.activity.data.bean.Job;

import cn.cytaria.framework.base.BaseBean;

import java.util.ArrayList;

public class HomeResponse extends BaseBean {

    private int Count;
    /**
     * Null when the payload has no "AdditionData" key.
     */
    private AdditionDataBean AdditionData;
    /**
     * Has no initializer, so it stays null rather than empty when "Datas" is absent.
     */
    private ArrayList<Job> Datas;
    /**
     * Filled only through deserialization, because the class has no accessor for it.
     */
    private ArrayList<Job> EntDatas;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public AdditionDataBean getAdditionData() {
        return AdditionData;
    }

    public void setAdditionData(AdditionDataBean bean) {
        AdditionData = bean;
    }

    public ArrayList<Job> getDatas() {
        return Datas;
    }

    public void setDatas(ArrayList<Job> datas) {
        Datas = datas;
    }


    public static class AdditionDataBean {
        private String PicUrl;
        private String AppUrl;
        private String MobileUrl;
        /**
         * ImgHeight and ImgWidth are primitive ints and stay 0 when absent, so code that reads
         * them must handle 0.
         */
        private int ImgHeight;
        private int ImgWidth;

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        public String getMobileUrl() {
            return MobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            MobileUrl = mobileUrl;
        }

        public int getImgHeight() {
            return ImgHeight;
        }

        public void setImgHeight(int imgHeight) {
            ImgHeight = imgHeight;
        }

        public int getImgWidth() {
            return ImgWidth;
        }

        public void setImgWidth(int imgWidth) {
            ImgWidth = imgWidth;
        }
    }
}
