/*
 * Wraps a set of company questions with an open flag, a count and the list of EntQuestionBean
 * items; Data stays null until set.
 */
package bczp.activity.ui.job.bean;

import bczp.activity.ui.personal.question.bean.EntQuestionBean;

import cn.cytaria.framework.base.BaseBean;

import java.util.List;

public class EntQuestionListDataBean extends BaseBean {

    private boolean IsOpen;
    private int Count;
    private List<EntQuestionBean> Data;

    public boolean isIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(boolean IsOpen) {
        this.IsOpen = IsOpen;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<EntQuestionBean> getData() {
        return Data;
    }

    public void setData(List<EntQuestionBean> Data) {
        this.Data = Data;
    }
}
