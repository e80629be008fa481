/*
 * Describes one job entry with its company details as Gson parses it. Each private field is bound
 * to a JSON key through @SerializedName and exposed through a getter and setter that only read or
 * write that field. Values are therefore exactly what the response or the last setter supplied.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class ListedCompanyJob extends BaseBean {

    /**
     * Job_SN and Ent_SN are read as ints. A missing key leaves 0, and a value that is not an
     * integer makes Gson's parse fail instead of storing anything.
     */
    @SerializedName("Job_SN")
    private int mJobSN;
    @SerializedName("Ent_SN")
    private int mEntSN;
    @SerializedName("Ent_Name")
    private String mEntName;
    @SerializedName("EntLogo")
    private String mEntLogo;
    @SerializedName("EntProperty")
    private String mEntProperty;
    /**
     * Job_Title, Salary and Workplace do not match their field names. Binding goes by the
     * annotation string, so that string, not the field name, must match the JSON.
     */
    @SerializedName("Job_Title")
    private String mJobName;
    @SerializedName("Salary")
    private String mJobMoney;
    /**
     * Stored as a primitive int, so a missing Exp key reads back as 0 and cannot be told apart
     * from an explicit 0. The same holds for Deg.
     */
    @SerializedName("Exp")
    private int mExp;
    @SerializedName("ResExprYears")
    private String mResExprYears;
    @SerializedName("Date")
    private String mDate;
    @SerializedName("Deg")
    private int mDeg;
    @SerializedName("JobLearnLimitedStr")
    private String mJobLearnLimitedStr;
    @SerializedName("Workplace")
    private String mJobWorkplace;
    @SerializedName("Medals")
    private String mMedals;
    /**
     * Kept as a String, not a number, so whatever text arrives is stored without numeric parsing.
     */
    @SerializedName("EntEmpNum")
    private String mEntEmpNum;

    public int getJobSN() {
        return mJobSN;
    }

    public void setJobSN(int jobSN) {
        mJobSN = jobSN;
    }

    public int getEntSN() {
        return mEntSN;
    }

    public void setEntSN(int entSN) {
        mEntSN = entSN;
    }

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String entLogo) {
        mEntLogo = entLogo;
    }

    public String getEntProperty() {
        return mEntProperty;
    }

    public void setEntProperty(String entProperty) {
        mEntProperty = entProperty;
    }

    public String getJobName() {
        return mJobName;
    }

    public void setJobName(String jobName) {
        mJobName = jobName;
    }

    public String getJobMoney() {
        return mJobMoney;
    }

    public void setJobMoney(String jobMoney) {
        mJobMoney = jobMoney;
    }

    public int getExp() {
        return mExp;
    }

    public void setExp(int exp) {
        mExp = exp;
    }

    public String getResExprYears() {
        return mResExprYears;
    }

    public void setResExprYears(String resExprYears) {
        mResExprYears = resExprYears;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public int getDeg() {
        return mDeg;
    }

    public void setDeg(int deg) {
        mDeg = deg;
    }

    public String getJobLearnLimitedStr() {
        return mJobLearnLimitedStr;
    }

    public void setJobLearnLimitedStr(String jobLearnLimitedStr) {
        mJobLearnLimitedStr = jobLearnLimitedStr;
    }

    public String getJobWorkplace() {
        return mJobWorkplace;
    }

    public void setJobWorkplace(String jobWorkplace) {
        mJobWorkplace = jobWorkplace;
    }

    public String getMedals() {
        return mMedals;
    }

    public void setMedals(String medals) {
        mMedals = medals;
    }

    public String getEntEmpNum() {
        return mEntEmpNum;
    }

    public void setEntEmpNum(String entEmpNum) {
        mEntEmpNum = entEmpNum;
    }
}
