/*
 * Gson-mapped record of one AI rewrite. The adapter shows the original text, contentEx, and the
 * fragment applies the rewritten text, contentAI, to the editor.
 */
package bczp.activity.ui.main;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

public class AIAnalysisHistory extends BaseBean {
    @SerializedName("ID")
    public int ID;
    @SerializedName("Jwsn")
    public int jwsn;
    @SerializedName("ExperID")
    public int experID;
    @SerializedName("Type")
    public int type;
    @SerializedName("ContentEx")
    public String contentEx;
    @SerializedName("ContentAI")
    public String contentAI;
    @SerializedName("IsPay")
    public boolean isPay;
    @SerializedName("AddTime")
    public String addTime;


}
