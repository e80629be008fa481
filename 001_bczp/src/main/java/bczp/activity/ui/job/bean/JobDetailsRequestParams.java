/*
 * Holds paging state, a position, request parameters, keyword and URL for a list of job details.
 */
package bczp.activity.ui.job.bean;

import java.io.Serializable;
import java.util.Map;

public class JobDetailsRequestParams implements Serializable {
    public int mPage;
    public int mPosition = 0;

    public Map<String, String> mRequestParams;
    public String mKeyWord;
    public String mRequestUrl;

    public int mPageCount;


}
