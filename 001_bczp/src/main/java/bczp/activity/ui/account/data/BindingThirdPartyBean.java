/*
 * Plain holder for a success flag and two strings, a bound name and a platform, all set by the
 * constructor and left open as public fields.
 */
package bczp.activity.ui.account.data;

public class BindingThirdPartyBean {
    public boolean isSuccessStatus;
    public String mBindName;
    public String mPlatform;
    public  BindingThirdPartyBean(boolean isSuccessStatus, String BindName, String Platform){
        this.isSuccessStatus = isSuccessStatus;
        this.mBindName = BindName;
        this.mPlatform = Platform;
    }

}
