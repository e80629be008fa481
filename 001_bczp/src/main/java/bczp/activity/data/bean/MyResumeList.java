/*
 * Holds a resume list: a private Count with accessors, a public Info string, and a private list of
 * MyResumeItem.
 */
package bczp.activity.data.bean;

import java.util.List;

public class MyResumeList {
    /**
     * Count is stored separately from Datas and is not checked against its size.
     */
    private int              Count;
    public  String           Info;
    private List<MyResumeItem> Datas;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }


    public List<MyResumeItem> getDatas() {
        return Datas;
    }

    public void setDatas(List<MyResumeItem> Datas) {
        this.Datas = Datas;
    }
}
