/*
 * Models a list reply of identity verification records. The outer object holds counts, two untyped
 * extras and a Datas list, and each IndentityVerify item holds one person's name, ID number,
 * birthday, sex, ethnicity, ID scan images and review state. Several values come in pairs of a
 * stored form and a display form. IndentityVerifyAdapter reads only the name, ID number, display
 * birthday, display state and rejection message.
 */
package bczp.activity.ui.verify.bean;

import cn.cytaria.framework.base.BaseBean;

import java.util.List;

/**
 * Unlike EduVerificationInfo, the outer class does not extend BaseBean; only the nested item type
 * does.
 */
public class IndentityVerifyInfo {

    /**
     * Counts are primitives, so absent values read as 0.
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
     * Datas may be null, and getDatas hands back the stored list itself, not a copy.
     */
    private List<IndentityVerify> Datas;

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

    public List<IndentityVerify> getDatas() {
        return Datas;
    }

    public void setDatas(List<IndentityVerify> Datas) {
        this.Datas = Datas;
    }

    public static class IndentityVerify extends BaseBean {
        private String Id;
        private String JwName;//姓名
        /**
         * State and ShowState hold one status in two forms. The adapter branches only on the
         * ShowState text, so they must agree.
         */
        private int State;//认证状态(1:等待审核 2:审核通过 -1:审核未通过)
        private String ShowState;//认证状态(1:等待审核 2:审核通过 -1:审核未通过)
        private String IdentityNo;//身份证号
        /**
         * ResBirthday is the stored value and ShowBirthday its display text; each setter updates
         * only its own field.
         */
        private String ResBirthday;//出生日期
        private String ShowBirthday;//出生日期(显示用)
        /**
         * Sex is a String even though it is a yes/no flag, and ShowSex is the display text;
         * nothing here derives one from the other.
         */
        private String Sex;//是否男性
        private String ShowSex;//性别(显示用)
        /**
         * Hukou keeps a numeric code as a String and HukouCn holds its text; they are set
         * independently.
         */
        private String Hukou;//民族(存数字)	// string
        private String HukouCn;//民族(存汉字)	// string
        private String UnPassMsg;//反馈备注	// string
        /**
         * ImgUrl holds the front scan and ImgUrl2 the back.
         */
        private String ImgUrl;//身份证扫描件正面	// string
        private String ImgUrl2;//身份证扫描件反面	// string


        public String getImgUrl2() {
            return ImgUrl2;
        }

        public void setImgUrl2(String imgUrl2) {
            ImgUrl2 = imgUrl2;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getJwName() {
            return JwName;
        }

        public void setJwName(String jwName) {
            JwName = jwName;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getIdentityNo() {
            return IdentityNo;
        }

        public void setIdentityNo(String identityNo) {
            IdentityNo = identityNo;
        }

        public String getResBirthday() {
            return ResBirthday;
        }

        public void setResBirthday(String resBirthday) {
            ResBirthday = resBirthday;
        }

        public String getShowBirthday() {
            return ShowBirthday;
        }

        public void setShowBirthday(String showBirthday) {
            ShowBirthday = showBirthday;
        }

        public String getShowState() {
            return ShowState;
        }

        public void setShowState(String showState) {
            ShowState = showState;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getShowSex() {
            return ShowSex;
        }

        public void setShowSex(String showSex) {
            ShowSex = showSex;
        }

        public String getUnPassMsg() {
            return UnPassMsg;
        }

        public void setUnPassMsg(String unPassMsg) {
            UnPassMsg = unPassMsg;
        }

        public String getHukou() {
            return Hukou;
        }

        public void setHukou(String hukou) {
            Hukou = hukou;
        }

        public String getHukouCn() {
            return HukouCn;
        }

        public void setHukouCn(String hukouCn) {
            HukouCn = hukouCn;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
}
