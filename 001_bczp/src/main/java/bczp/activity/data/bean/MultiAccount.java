/*
 * Holds one account entry with serial, name, sex, registration date and resume name, and builds a
 * masked form of the name.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class MultiAccount {

    /**
     * Integer wrapper types, so a missing value reads as null rather than 0.
     */
    @SerializedName("Jw_SN")
    private Integer mJwSN;
    @SerializedName("Jw_Name")
    private String mJwName;
    @SerializedName("Res_Sex")
    private Integer mResSex;
    @SerializedName("Jw_Reg_Date")
    private String mJwRegDate;
    @SerializedName("Resume_Name")
    private String mResumeName;

    public Integer getJwSN() {
        return mJwSN;
    }

    public void setJwSN(Integer JwSN) {
        this.mJwSN = JwSN;
    }

    public String getJwName() {
        return mJwName;
    }

    /**
     * Keeps the first and last character around "**" when the name has three or more characters:
     * "abcd" gives "a**d". Two characters give the first plus "**": "ab" gives "a**". One or zero
     * characters come back unchanged. The name must not be null, or length() throws
     * NullPointerException. The "**" literal between the two chars keeps + as string
     * concatenation.
     */
    public String getEncryptJwName() {

        if (mJwName.length() >= 3)
            return mJwName.charAt(0) + "**" + mJwName.charAt(mJwName.length()-1);
        else if (mJwName.length() >= 2)
            return String.format("%s**",mJwName.charAt(0));
        else
           return mJwName;
    }


    public void setJwName(String JwName) {
        this.mJwName = JwName;
    }

    public Integer getResSex() {
        return mResSex;
    }

    public void setResSex(Integer ResSex) {
        mResSex = ResSex;
    }

    public String getJwRegDate() {
        return mJwRegDate;
    }

    public void setJwRegDate(String JwRegDate) {
        this.mJwRegDate = JwRegDate;
    }

    public String getResumeName() {
        return mResumeName;
    }

    public void setResumeName(String ResumeName) {
        mResumeName = ResumeName;
    }
}
