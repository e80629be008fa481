/*
 * Models a list reply of education verification records. The outer object holds counts, two
 * untyped extras and a Datas list, and each EduVerify item holds one record's school, specialty,
 * certificate, diploma, graduation time, image URL and review state. EduVerifyAdapter renders the
 * items. EduVerifyEditActivity passes a single item through a Bundle as a Serializable, which
 * requires BaseBean to be serializable.
 */
package bczp.activity.ui.verify.bean;

import cn.cytaria.framework.base.BaseBean;

import java.util.List;

public class EduVerificationInfo extends BaseBean {

    /**
     * Count, AddNum and DeleNum are primitives, so absent values read as 0.
     */
    private int Count;
    private int AddNum;
    private int DeleNum;
    /**
     * AdditionData and Info are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object AdditionData;
    private Object Info;
    /**
     * Datas may be null, and getDatas returns the stored list itself, so changes made through it
     * alter this object.
     */
    private List<EduVerify> Datas;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getAddNum() {
        return AddNum;
    }

    public void setAddNum(int AddNum) {
        this.AddNum = AddNum;
    }

    public int getDeleNum() {
        return DeleNum;
    }

    public void setDeleNum(int DeleNum) {
        this.DeleNum = DeleNum;
    }

    public Object getAdditionData() {
        return AdditionData;
    }

    public void setAdditionData(Object AdditionData) {
        this.AdditionData = AdditionData;
    }

    public Object getInfo() {
        return Info;
    }

    public void setInfo(Object Info) {
        this.Info = Info;
    }

    public List<EduVerify> getDatas() {
        return Datas;
    }

    public void setDatas(List<EduVerify> Datas) {
        this.Datas = Datas;
    }

    /**
     * Each item is one education record; EduVerifyAdapter and the edit screen's Bundle both use
     * this nested type.
     */
    public static class EduVerify extends BaseBean {
        private String Id;//	学历Id	string(UniqueIdentifier)
        /**
         * State and ShowState describe the same review status. The adapter colours rows from the
         * ShowState text, so the two must agree for the colour to match State.
         */
        private int State;//	认证状态(1:等待审核 2:审核通过 -1:审核未通过)	int
        private String ShowState;//	状态(1:等待审核 2:审核通过 -1:审核未通过)	string
        private String School;//	毕业学校	string
        private String Specialty;//	主修专业	string
        private String CertificateNo;//	证书编号	string
        private String UnPassMsg;//	反馈备注	string
        /**
         * Learn, Graduationtime and ImgUrl are not read by EduVerifyAdapter.
         */
        private String Learn;//文凭	//   string
        private String Graduationtime;//毕业时间	//   string
        private String ImgUrl;//学历图片	//   string


        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getShowState() {
            return ShowState;
        }

        public void setShowState(String showState) {
            ShowState = showState;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String school) {
            School = school;
        }

        public String getSpecialty() {
            return Specialty;
        }

        public void setSpecialty(String specialty) {
            Specialty = specialty;
        }

        public String getCertificateNo() {
            return CertificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            CertificateNo = certificateNo;
        }

        public String getUnPassMsg() {
            return UnPassMsg;
        }

        public void setUnPassMsg(String unPassMsg) {
            UnPassMsg = unPassMsg;
        }

        public String getLearn() {
            return Learn;
        }

        public void setLearn(String learn) {
            Learn = learn;
        }

        public String getGraduationtime() {
            return Graduationtime;
        }

        public void setGraduationtime(String graduationtime) {
            Graduationtime = graduationtime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
}
