/*
 * Carries an integer Action, a Wx string and a RequestId. It has getters but no setters, and all
 * three fields are public.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.base.BaseBean;

public class TIMWeiChat extends BaseBean {

    public int Action;
    public String Wx;

    public int getAction() {
        return Action;
    }
    public String getWx() {
        return Wx;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String RequestId;

}
