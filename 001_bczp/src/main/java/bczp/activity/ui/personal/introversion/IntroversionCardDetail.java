/*
 * Holds the card detail response as Gson-mapped beans: a top-level object with one InfoBean and
 * two lists, JobLogBean and OperLogBean. Each field is bound to its JSON key by @SerializedName
 * rather than by the m-prefixed field name. IntroversionCardViewModel fills it from the detail
 * request, and IntroversionCardInfoDialog reads WorkPlace and JobCate from the InfoBean.
 * IntroversionCardJobAdapter renders one row per JobLogBean and IntroversionCardProgressAdapter
 * one row per OperLogBean. The beans hold no logic; keys absent from the JSON leave references
 * null and primitives at zero or false.
 */
package bczp.activity.ui.personal.introversion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntroversionCardDetail {

    /**
     * Gson reads and writes these fields directly, so the key in each annotation must match the
     * response, not the getter or setter name; renaming a field is harmless, but changing an
     * annotation value stops that key from being parsed.
     */
    @SerializedName("Info")
    private InfoBean mInfo;
    /**
     * Job entries for the job recycler; null when the response omits the JobLog key.
     */
    @SerializedName("JobLog")
    private List<JobLogBean> mJobLog;
    /**
     * Progress entries in the order received; IntroversionCardProgressAdapter treats the first and
     * last entries specially, so that order decides which rows get the special icon and the
     * missing connector line.
     */
    @SerializedName("OperLog")
    private List<OperLogBean> mOperLog;

    public InfoBean getInfo() {
        return mInfo;
    }

    public void setInfo(InfoBean Info) {
        this.mInfo = Info;
    }

    public List<JobLogBean> getJobLog() {
        return mJobLog;
    }

    public void setJobLog(List<JobLogBean> JobLog) {
        this.mJobLog = JobLog;
    }

    public List<OperLogBean> getOperLog() {
        return mOperLog;
    }

    public void setOperLog(List<OperLogBean> OperLog) {
        this.mOperLog = OperLog;
    }

    /**
     * Card summary; WorkPlace and JobCate are the two values the info dialog displays.
     */
    public static class InfoBean {
        @SerializedName("FailReason")
        private String mFailReason;
        @SerializedName("No")
        private String mNo;
        /**
         * Ints stay 0 when the key is missing, so a zero here cannot be told apart from an absent
         * value.
         */
        @SerializedName("BuyCount")
        private int mBuyCount;
        @SerializedName("RecCount")
        private int mRecCount;
        @SerializedName("Expire")
        private String mExpire;
        @SerializedName("CSMember")
        private String mCSMember;
        @SerializedName("WorkPlace")
        private String mWorkPlace;
        @SerializedName("JobCate")
        private String mJobCate;
        @SerializedName("Status")
        private String mStatus;
        @SerializedName("IsExpire")
        private boolean mIsExpire;
        @SerializedName("HasAccpet")
        private boolean mHasAccpet;

        public String getFailReason() {
            return mFailReason;
        }

        public void setFailReason(String FailReason) {
            this.mFailReason = FailReason;
        }

        public String getNo() {
            return mNo;
        }

        public void setNo(String No) {
            this.mNo = No;
        }

        public int getBuyCount() {
            return mBuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.mBuyCount = BuyCount;
        }

        public int getRecCount() {
            return mRecCount;
        }

        public void setRecCount(int RecCount) {
            this.mRecCount = RecCount;
        }

        public String getExpire() {
            return mExpire;
        }

        public void setExpire(String Expire) {
            this.mExpire = Expire;
        }

        public String getCSMember() {
            return mCSMember;
        }

        public void setCSMember(String CSMember) {
            this.mCSMember = CSMember;
        }

        public String getWorkPlace() {
            return mWorkPlace;
        }

        public void setWorkPlace(String WorkPlace) {
            this.mWorkPlace = WorkPlace;
        }

        public String getJobCate() {
            return mJobCate;
        }

        public void setJobCate(String JobCate) {
            this.mJobCate = JobCate;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String Status) {
            this.mStatus = Status;
        }

        /**
         * Gson ignores accessors, so this getter's name has no effect on parsing.
         */
        public boolean isIsExpire() {
            return mIsExpire;
        }

        public void setIsExpire(boolean IsExpire) {
            this.mIsExpire = IsExpire;
        }

        public boolean isHasAccpet() {
            return mHasAccpet;
        }

        public void setHasAccpet(boolean HasAccpet) {
            this.mHasAccpet = HasAccpet;
        }
    }

    public static class JobLogBean {
        /**
         * JobSn also switches the row mode in IntroversionCardJobAdapter: "-1" and "0" select the
         * alternate views, and any other value, including null, shows the job content.
         */
        @SerializedName("JobSn")
        private String mJobSn;
        /**
         * Content rows show or hide the iv_new_tip badge as the inverse of this flag.
         */
        @SerializedName("IsRead")
        private boolean mIsRead;
        @SerializedName("JobName")
        private String mJobName;
        @SerializedName("Edu")
        private String mEdu;
        @SerializedName("WorkExpr")
        private String mWorkExpr;
        @SerializedName("Salary")
        private String mSalary;
        @SerializedName("WorkPlace")
        private String mWorkPlace;
        @SerializedName("EntName")
        private String mEntName;
        @SerializedName("Notice")
        private String mNotice;
        @SerializedName("ContactPhone")
        private String mContactPhone;

        /**
         * Unlike the other accessors this pair is named isRead/setRead; Gson binds through the
         * field, so the naming does not affect parsing.
         */
        public boolean isRead() {
            return mIsRead;
        }

        public void setRead(boolean read) {
            mIsRead = read;
        }

        public String getJobSn() {
            return mJobSn;
        }

        public void setJobSn(String JobSn) {
            this.mJobSn = JobSn;
        }

        public String getJobName() {
            return mJobName;
        }

        public void setJobName(String JobName) {
            this.mJobName = JobName;
        }

        public String getEntName() {
            return mEntName;
        }

        public void setEntName(String EntName) {
            this.mEntName = EntName;
        }

        public String getSalary() {
            return mSalary;
        }

        public void setSalary(String Salary) {
            this.mSalary = Salary;
        }

        public String getWorkPlace() {
            return mWorkPlace;
        }

        public void setWorkPlace(String WorkPlace) {
            this.mWorkPlace = WorkPlace;
        }

        public String getEdu() {
            return mEdu;
        }

        public void setEdu(String Edu) {
            this.mEdu = Edu;
        }

        public String getWorkExpr() {
            return mWorkExpr;
        }

        public void setWorkExpr(String WorkExpr) {
            this.mWorkExpr = WorkExpr;
        }

        public String getNotice() {
            return mNotice;
        }

        public void setNotice(String Notice) {
            this.mNotice = Notice;
        }

        public String getContactPhone() {
            return mContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.mContactPhone = ContactPhone;
        }
    }

    public static class OperLogBean {
        @SerializedName("LogId")
        private int mLogId;
        /**
         * Must be non-null for the progress adapter, which turns each space into a line break, so
         * "A B" is shown as A above B.
         */
        @SerializedName("DateTime")
        private String mDateTime;
        /**
         * At adapter position 0 this text is compared against a fixed status literal to choose
         * between the close and checked step icons.
         */
        @SerializedName("Content")
        private String mContent;
        @SerializedName("SubContent")
        private String mSubContent;
        /**
         * Non-zero marks a nested step: rows after the first draw the child icon instead of the
         * plain check icon.
         */
        @SerializedName("ParentId")
        private int mParentId;

        public int getLogId() {
            return mLogId;
        }

        public void setLogId(int LogId) {
            this.mLogId = LogId;
        }

        public String getDateTime() {
            return mDateTime;
        }

        public void setDateTime(String DateTime) {
            this.mDateTime = DateTime;
        }

        public String getContent() {
            return mContent;
        }

        public void setContent(String Content) {
            this.mContent = Content;
        }

        public String getSubContent() {
            return mSubContent;
        }

        public void setSubContent(String SubContent) {
            this.mSubContent = SubContent;
        }

        public int getParentId() {
            return mParentId;
        }

        public void setParentId(int ParentId) {
            this.mParentId = ParentId;
        }
    }
}
