/*
 * One class serves as both the list wrapper and each education record: the wrapper uses Count and
 * Datas, while records use Id, State, school, specialty, certificate, graduation time and image
 * fields. No field carries an annotation, so under Gson's default naming each JSON key must equal
 * the field name, capitals included.
 */
package bczp.activity.data.bean;

import java.util.List;

public class EduInfoList {

    private int Count;

    /**
     * Holds elements of this same class, so a record could itself carry nested Datas; nothing here
     * stops that.
     */
    private List<EduInfoList> Datas;

    private int Id;
    /**
     * State is a number and ShowState a string; they are set separately, with nothing here linking
     * them.
     */
    private int State;
    private int Learn;
    private String ShowState;
    private String School;
    private String Specialty;
    private String CertificateNo;
    private String UnPassMsg;
    private String Graduationtime;
    private String ImgUrl;

    public int getCount() {
        return Count;
    }

    /**
     * Parameters share the field names, so the this qualifier is what makes each setter write the
     * field; dropping it would assign the parameter to itself.
     */
    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<EduInfoList> getDatas() {
        return Datas;
    }

    public void setDatas(List<EduInfoList> Datas) {
        this.Datas = Datas;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getLearn() {
        return Learn;
    }

    public void setLearn(int Learn) {
        this.Learn = Learn;
    }

    public String getShowState() {
        return ShowState;
    }

    public void setShowState(String ShowState) {
        this.ShowState = ShowState;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String School) {
        this.School = School;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public void setSpecialty(String Specialty) {
        this.Specialty = Specialty;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public void setCertificateNo(String CertificateNo) {
        this.CertificateNo = CertificateNo;
    }

    public String getUnPassMsg() {
        return UnPassMsg;
    }

    public void setUnPassMsg(String UnPassMsg) {
        this.UnPassMsg = UnPassMsg;
    }

    public String getGraduationtime() {
        return Graduationtime;
    }

    public void setGraduationtime(String Graduationtime) {
        this.Graduationtime = Graduationtime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
