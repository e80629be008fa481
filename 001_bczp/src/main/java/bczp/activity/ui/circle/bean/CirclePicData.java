package bczp.activity.ui.circle.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The size of a circle post picture, from the post's picture JSON, so a single picture can be
 * laid out in its own proportions.
 */
public class CirclePicData implements Serializable {

    @SerializedName("width")
    private int mWidth;
    @SerializedName("height")
    private int mHeight;

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
