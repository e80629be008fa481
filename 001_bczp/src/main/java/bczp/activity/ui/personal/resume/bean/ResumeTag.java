package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One tag of a hoped-for job's category (/api/GetJobCategoryTagsByIds.ashx). Type 1 is the kind of
 * work, 2 the experience, 3 an advantage; "-1" marks a group header in the tag list. The resume
 * keeps chosen tags as "name|type".
 */
public class ResumeTag extends BaseBean {

    @SerializedName("Name")
    private String mName;
    @SerializedName("Type")
    private String mType;

    public ResumeTag() {
    }

    public ResumeTag(String name, String type) {
        mName = name;
        mType = type;
    }

    /**
     * Two tags are the same tag when name and type match; selection and the check against the
     * tags on offer rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResumeTag)) {
            return false;
        }
        ResumeTag other = (ResumeTag) o;
        return Objects.equals(mName, other.mName) && Objects.equals(mType, other.mType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mType);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
