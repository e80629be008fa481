package bczp.activity.ui.account.data;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

/**
 * The account's third-party bindings as /Jw/JwBind/GetBind.ashx returns them: for WeChat and QQ
 * whether the account is bound and the nickname it is bound to.
 */
public class ThirdPartyBean extends BaseBean {

    @SerializedName("IsBindWx")
    private boolean mIsBindWx;
    @SerializedName("WxNickName")
    private String mWxNickName;
    @SerializedName("IsBindQQ")
    private boolean mIsBindQQ;
    @SerializedName("QQNickName")
    private String mQQNickName;

    public boolean isBindWx() {
        return mIsBindWx;
    }

    public void setBindWx(boolean bindWx) {
        mIsBindWx = bindWx;
    }

    public String getWxNickName() {
        return mWxNickName;
    }

    public void setWxNickName(String wxNickName) {
        mWxNickName = wxNickName;
    }

    public boolean isBindQQ() {
        return mIsBindQQ;
    }

    public void setBindQQ(boolean bindQQ) {
        mIsBindQQ = bindQQ;
    }

    public String getQQNickName() {
        return mQQNickName;
    }

    public void setQQNickName(String QQNickName) {
        mQQNickName = QQNickName;
    }

    /**
     * One entry a platform, WeChat first: bound or not, the bound name and the platform's
     * LoginWay ("wx" or "QQ", as the login screens send it).
     */
    public BindingThirdPartyBean[] toBindings() {
        return new BindingThirdPartyBean[]{
                new BindingThirdPartyBean(mIsBindWx, mWxNickName, "wx"),
                new BindingThirdPartyBean(mIsBindQQ, mQQNickName, "QQ")
        };
    }
}
