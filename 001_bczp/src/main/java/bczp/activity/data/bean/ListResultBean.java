/*
 * Generic list response with a count, two list fields Data and Datas, and ResInfo.
 */
package bczp.activity.data.bean;

import java.util.List;

public class ListResultBean<L> {
	public int Count;
	/**
	 * Data and Datas are separate fields; only Datas has a getter.
	 */
	public List<L> Data, Datas;
    public ResInfoBean ResInfo;

    public List<L> getDatas() {
        return Datas;
    }
}
