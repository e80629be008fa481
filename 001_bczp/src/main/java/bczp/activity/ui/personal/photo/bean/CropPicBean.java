package bczp.activity.ui.personal.photo.bean;

import cn.cytaria.framework.base.BaseBean;

/**
 * What UCropBaseFragment crops: the source picture's path, where to write the result (a new file
 * in the media folder when none is given), the frame's aspect ratio and the largest size of the
 * result in pixels.
 */
public class CropPicBean extends BaseBean {

    private String mSourceUri;
    private String mDestinationUri;
    private float mRatioX = 1f;
    private float mRatioY = 1f;
    private int mCroppedWidth;
    private int mCroppedHeight;

    public String getSourceUri() {
        return mSourceUri;
    }

    public void setSourceUri(String sourceUri) {
        mSourceUri = sourceUri;
    }

    public String getDestinationUri() {
        return mDestinationUri;
    }

    public void setDestinationUri(String destinationUri) {
        mDestinationUri = destinationUri;
    }

    public float getRatioX() {
        return mRatioX;
    }

    public void setRatioX(float ratioX) {
        mRatioX = ratioX;
    }

    public float getRatioY() {
        return mRatioY;
    }

    public void setRatioY(float ratioY) {
        mRatioY = ratioY;
    }

    public int getCroppedWidth() {
        return mCroppedWidth;
    }

    public void setCroppedWidth(int croppedWidth) {
        mCroppedWidth = croppedWidth;
    }

    public int getCroppedHeight() {
        return mCroppedHeight;
    }

    public void setCroppedHeight(int croppedHeight) {
        mCroppedHeight = croppedHeight;
    }
}
