/*
 * Serializable holder of public fields: three strings, three ints, and a list of NewFriendBean
 * entries.
 */
package bczp.activity.data.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedFriendBean implements Serializable{
    public String EntName;
    public int EntSn;
    public int JobSn;
    public String  Pic;
    public String Text;
    public int Count;
    public List<NewFriendBean> Datas;

}
