/*
 * Gson-parsed bundle of a SchoolType string list and an EventList of EventListBean entries. Each
 * entry holds an Event string and two picture strings read from BigPicture and SmallPicture. The
 * getters return the stored lists themselves, not copies, and the setters replace them.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSpecialPerformance extends BaseBean {

    @SerializedName("SchoolType")
    private List<String> mSchoolType;
    @SerializedName("EventList")
    private List<EventListBean> mEventList;

    public List<String> getSchoolType() {
        return mSchoolType;
    }

    public void setSchoolType(List<String> schoolType) {
        mSchoolType = schoolType;
    }

    public List<EventListBean> getEventList() {
        return mEventList;
    }

    public void setEventList(List<EventListBean> eventList) {
        mEventList = eventList;
    }

    /**
     * Static nested, so Gson can build each list element without an enclosing
     * SearchSpecialPerformance instance.
     */
    public static class EventListBean {
        @SerializedName("Event")
        private String mEvent;
        @SerializedName("BigPicture")
        private String mBigPicture;
        @SerializedName("SmallPicture")
        private String mSmallPicture;

        public String getEvent() {
            return mEvent;
        }

        public void setEvent(String event) {
            mEvent = event;
        }

        public String getBigPicture() {
            return mBigPicture;
        }

        public void setBigPicture(String bigPicture) {
            mBigPicture = bigPicture;
        }

        public String getSmallPicture() {
            return mSmallPicture;
        }

        public void setSmallPicture(String smallPicture) {
            mSmallPicture = smallPicture;
        }
    }
}
