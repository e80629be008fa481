/*
 * Pairs a numeric code and label with two image resource ids and a checked flag, which starts
 * false.
 */
package bczp.activity.ui.personal.interview.data;

public class InterviewFeel {

    boolean mIsChecked = false;
    int mSateCode;
    String mState;

    int mResId;
    int mCheckResId;

    /**
     * The checked flag is not a parameter, so each new object starts unchecked until setChecked is
     * called. checkId is stored as mCheckResId and resId as mResId, so the argument order decides
     * which id each getter returns.
     */
    public InterviewFeel(int sateCode, String state, int resId, int checkId) {
        this.mSateCode = sateCode;
        this.mState = state;

        this.mResId = resId;
        this.mCheckResId = checkId;
    }

    public int getSateCode() {
        return mSateCode;
    }

    public void setSateCode(int sateCode) {
        mSateCode = sateCode;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    public int getResId() {
        return mResId;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public int getCheckResId() {
        return mCheckResId;
    }

    public void setCheckResId(int checkResId) {
        mCheckResId = checkResId;
    }
}
