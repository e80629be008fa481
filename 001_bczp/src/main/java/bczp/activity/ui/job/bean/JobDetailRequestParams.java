/*
 * Carries the job number and optional extras used to open one job's detail page; Serializable so
 * it can be put into an Intent or Bundle.
 */
package bczp.activity.ui.job.bean;

import cn.cytaria.framework.utils.AppTextHelper;

import java.io.Serializable;

/**
 * @Description: 岗位详情页请求的参数, 与列表页参数分开
 */
public class JobDetailRequestParams implements Serializable
{
    public String mJobSn;
    public String mCompeteId;
    public String mInviteId;
    public String mResumeId;
    public String mKeyWord;
    public boolean mShowBack = true; //是否显示返回按钮
    public boolean isViewpagerMode = false; //是否在viewpager中显示(列表和详情页分屏)
    public boolean mIsUpdateInvitationMsgCount = false;
    public boolean mIsCompete = false;

    /**
     * Only the job number is required; the other fields stay null or at their defaults until
     * assigned.
     */
    public JobDetailRequestParams(String jobSn)
    {
        mJobSn = jobSn;
    }

    public void setKeyWord(String keyWord)
    {
        mKeyWord = keyWord;
    }

    public String getJobSn()
    {
        return mJobSn;
    }

    public String getInviteId()
    {
        return mInviteId;
    }

    public String getCompeteId()
    {
        return mCompeteId;
    }

    public String getKeyWord()
    {
        return mKeyWord;
    }

    /**
     * Splits the keyword on single spaces: "java android" gives two terms, and a keyword
     * AppTextHelper reports empty gives an empty array.
     */
    public String[] getKeywords()
    {
        return !AppTextHelper.isEmpty(mKeyWord) ? mKeyWord.split(" ") : new String[]{};
    }

    public void setViewpagerMode(boolean viewpagerMode)
    {
        isViewpagerMode = viewpagerMode;
    }

    public boolean isViewpagerMode()
    {
        return isViewpagerMode;
    }
}
