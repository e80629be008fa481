/*
 * Two completion flags keyed BirthDayIsComplete and EducationIsComplete; a key missing from the
 * JSON leaves its flag false. The class is Serializable but declares no serialVersionUID, so Java
 * computes one from the class shape and any field change alters it.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JwBaseInfoComplete implements Serializable {

    @SerializedName("BirthDayIsComplete")
    private boolean mBirthDayIsComplete;
    @SerializedName("EducationIsComplete")
    private boolean mEducationIsComplete;

    public boolean isBirthDayIsComplete() {
        return mBirthDayIsComplete;
    }

    public void setBirthDayIsComplete(boolean BirthDayIsComplete) {
        mBirthDayIsComplete = BirthDayIsComplete;
    }

    public boolean isEducationIsComplete() {
        return mEducationIsComplete;
    }

    public void setEducationIsComplete(boolean EducationIsComplete) {
        mEducationIsComplete = EducationIsComplete;
    }
}
