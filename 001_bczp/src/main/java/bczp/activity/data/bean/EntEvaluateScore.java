/*
 * Holds a company's evaluation summary: profile text, an EntSN id, nine float score fields, int
 * rating counts, an interview flag, and view and share counters. Every field is public and also
 * has a getter and setter that read or write it directly with no checks, so any float or int a
 * caller passes is kept as is. No field has an annotation, so with Gson's default naming each JSON
 * key must match the field name exactly, such as EntSN rather than EntSn.
 */
package bczp.activity.data.bean;

public class EntEvaluateScore {

    /**
     * Profile fields stay null, and the boolean false, when their keys are missing.
     */
    public boolean Verified;
    public String Logo;
    public String Name;
    public String Industry;
    public String EntType;
    public String EntSize;
    public String RegMoney;
    public String CertID;
    public String RegDate;
    /**
     * The id is an int under the name EntSN, while other beans in this package use EntSn,
     * sometimes as a string; code joining them must convert the value and match the spelling.
     */
    public int EntSN;
    public String Position;
    public String InterviewDate;

    public boolean isVerified() {
        return Verified;
    }

    public void setVerified(boolean verified) {
        Verified = verified;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Rating counts are ints and scores are floats; nothing here derives one from the other, so
     * each score is exactly the parsed value, not computed from the counts.
     */
    public int getRateNum() {
        return RateNum;
    }

    public void setRateNum(int rateNum) {
        RateNum = rateNum;
    }

    public int getRateCount() {
        return RateCount;
    }

    public void setRateCount(int rateCount) {
        RateCount = rateCount;
    }

    public int getInterviewRateCount() {
        return InterviewRateCount;
    }

    public void setInterviewRateCount(int interviewRateCount) {
        InterviewRateCount = interviewRateCount;
    }

    /**
     * getOverall returns the stored float unchanged, so a value such as 4.5f comes back as 4.5f
     * with no rounding.
     */
    public float getOverall() {
        return Overall;
    }

    public void setOverall(float overall) {
        Overall = overall;
    }

    public float getSalary() {
        return Salary;
    }

    public void setSalary(float salary) {
        Salary = salary;
    }

    public float getEnv() {
        return Env;
    }

    public void setEnv(float env) {
        Env = env;
    }

    public float getRateEnv() {
        return RateEnv;
    }

    public void setRateEnv(float rateEnv) {
        RateEnv = rateEnv;
    }

    public float getInterviewRateEnv() {
        return InterviewRateEnv;
    }

    public void setInterviewRateEnv(float interviewRateEnv) {
        InterviewRateEnv = interviewRateEnv;
    }

    public float getTraffic() {
        return Traffic;
    }

    public void setTraffic(float traffic) {
        Traffic = traffic;
    }

    public float getInterviewer() {
        return Interviewer;
    }

    public void setInterviewer(float interviewer) {
        Interviewer = interviewer;
    }

    public float getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(float difficulty) {
        Difficulty = difficulty;
    }

    public float getJobMatch() {
        return JobMatch;
    }

    public void setJobMatch(float jobMatch) {
        JobMatch = jobMatch;
    }

    /**
     * Score fields start at 0.0f and keep that value if a key is absent.
     */
    public float Overall;
    public float Salary;
    public float Env;
    public float RateEnv;
    public float InterviewRateEnv;
    public float Traffic;
    public float Interviewer;
    public float Difficulty;
    public float JobMatch;

    public int RateNum;
    public int RateCount;
    public int InterviewRateCount;
    /**
     * HasInterview's getter is isHasInterview, so bean tools see a property named hasInterview.
     */
    public boolean HasInterview;

    public int ViewCount;
    /**
     * ViewCount and Wjf are plain ints with accessors below; nothing here changes them.
     */
    public int Wjf;

    public int getWechatShare() {
        return WechatShare;
    }

    public void setWechatShare(int wechatShare) {
        WechatShare = wechatShare;
    }

    public int getCircleShare() {
        return CircleShare;
    }

    public void setCircleShare(int circleShare) {
        CircleShare = circleShare;
    }

    /**
     * Share counters are separate ints per channel, read and written only through plain accessors
     * or the public fields.
     */
    public int WechatShare;
    public int CircleShare;

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    public int getWjf() {
        return Wjf;
    }

    public void setWjf(int wjf) {
        Wjf = wjf;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getEntType() {
        return EntType;
    }

    public void setEntType(String entType) {
        EntType = entType;
    }

    public String getEntSize() {
        return EntSize;
    }

    public void setEntSize(String entSize) {
        EntSize = entSize;
    }

    public String getRegMoney() {
        return RegMoney;
    }

    public void setRegMoney(String regMoney) {
        RegMoney = regMoney;
    }

    public String getCertID() {
        return CertID;
    }

    public void setCertID(String certID) {
        CertID = certID;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public boolean isHasInterview() {
        return HasInterview;
    }

    public void setHasInterview(boolean hasInterview) {
        HasInterview = hasInterview;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getInterviewDate() {
        return InterviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        InterviewDate = interviewDate;
    }

    /**
     * Accessor names keep the capital SN, giving getEntSN and setEntSN.
     */
    public int getEntSN() {
        return EntSN;
    }

    public void setEntSN(int entSN) {
        EntSN = entSN;
    }
}
