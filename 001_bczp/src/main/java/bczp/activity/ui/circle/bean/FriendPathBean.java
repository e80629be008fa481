package bczp.activity.ui.circle.bean;

import java.util.ArrayList;

public class FriendPathBean {
    /**
     * With no annotations, JSON keys must match these field names exactly, case included.
     */
    public int Count;
    public ArrayList<Friends> Datas;

    private class Friends {
        String Sn = "";
        String SnType = "";
        String UserName = "";
        String UserPhoto = "";
    }

}
