/*
 * Wraps one reason string, given at construction and replaceable through setCause.
 */
package bczp.activity.ui.personal.interview.data;

import cn.cytaria.framework.base.BaseBean;

public class InterviewDontGoCause extends BaseBean {
    String mCause;

    public InterviewDontGoCause(String cause) {
        this.mCause = cause;
    }

    public String getCause() {
        return mCause;
    }

    public void setCause(String cause) {
        this.mCause = cause;
    }
}
