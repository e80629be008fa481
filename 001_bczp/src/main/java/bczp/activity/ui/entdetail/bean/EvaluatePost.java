/*
 * Collects the values of a review being written, one object for both review types. The fields
 * carry no SerializedName annotation, so a Gson conversion would use the Java field names, such as
 * mEntSN. A field not used by the chosen type stays null or 0.0 unless set. Choices such as type,
 * free, anonymous and result are strings; scores are floats.
 */
package bczp.activity.ui.entdetail.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * A review to publish (/rate/pubrate.ashx). Type "1" is a company review (overall, salary,
 * environment and traffic scores, position, period, tags, free or paid); type "2" an interview
 * review (difficulty, interviewer, job match and environment scores, date, result, job).
 */
public class EvaluatePost extends BaseBean {

    /**
     * mEntSN is kept as a string; ExploreShopData.Video holds its EntSn as an int, so that value
     * needs converting first.
     */
    private String mEntSN;
    /**
     * mType decides which group of fields counts. It is a string such as "1", not an int.
     */
    private String mType;
    /**
     * Company-review scores are floats, so half values such as 3.5 survive.
     * EvaluateInterviewDetail reads its scores back as ints.
     */
    private float mOverall;
    private float mSalary;
    private float mEnv;
    private float mTraffic;
    private String mPos;
    private String mPeriod;
    private String mTag;
    /**
     * mFree and mAnonymous are string flags; this class fixes no accepted values for them.
     */
    private String mFree;
    private String mAnonymous;
    /**
     * The interview scores. mEnvInterview is kept apart from mEnv, so the two environment scores
     * never overwrite each other in one object.
     */
    private float mDifficulty;
    private float mInterviewer;
    private float mJobMatch;
    private float mEnvInterview;
    /**
     * The interview date and result stay strings, and no format is checked here.
     */
    private String mInterviewDate;
    private String mInterviewResult;
    private String mJobSn;
    /**
     * The content is shared by both review types.
     */
    private String mContent;

    public String getEntSN() {
        return mEntSN;
    }

    public void setEntSN(String entSN) {
        this.mEntSN = entSN;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public float getOverall() {
        return mOverall;
    }

    /**
     * No setter validates; an out-of-range score such as 7 or -1 is stored as given.
     */
    public void setOverall(float overall) {
        this.mOverall = overall;
    }

    public float getSalary() {
        return mSalary;
    }

    public void setSalary(float salary) {
        this.mSalary = salary;
    }

    public float getEnv() {
        return mEnv;
    }

    public void setEnv(float env) {
        this.mEnv = env;
    }

    public float getTraffic() {
        return mTraffic;
    }

    public void setTraffic(float traffic) {
        this.mTraffic = traffic;
    }

    public String getPos() {
        return mPos;
    }

    public void setPos(String pos) {
        this.mPos = pos;
    }

    public String getPeriod() {
        return mPeriod;
    }

    public void setPeriod(String period) {
        this.mPeriod = period;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getFree() {
        return mFree;
    }

    public void setFree(String free) {
        this.mFree = free;
    }

    public String getAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(String anonymous) {
        this.mAnonymous = anonymous;
    }

    public float getDifficulty() {
        return mDifficulty;
    }

    public void setDifficulty(float difficulty) {
        this.mDifficulty = difficulty;
    }

    public float getInterviewer() {
        return mInterviewer;
    }

    public void setInterviewer(float interviewer) {
        this.mInterviewer = interviewer;
    }

    public float getJobMatch() {
        return mJobMatch;
    }

    public void setJobMatch(float jobMatch) {
        this.mJobMatch = jobMatch;
    }

    public float getEnvInterview() {
        return mEnvInterview;
    }

    public void setEnvInterview(float envInterview) {
        this.mEnvInterview = envInterview;
    }

    public String getInterviewDate() {
        return mInterviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.mInterviewDate = interviewDate;
    }

    public String getInterviewResult() {
        return mInterviewResult;
    }

    public void setInterviewResult(String interviewResult) {
        this.mInterviewResult = interviewResult;
    }

    public String getJobSn() {
        return mJobSn;
    }

    public void setJobSn(String jobSn) {
        this.mJobSn = jobSn;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

}
