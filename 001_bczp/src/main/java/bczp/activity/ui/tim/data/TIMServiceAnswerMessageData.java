/*
 * Gson target for the smart assistant's answer payload: an ordered list of segments, each either
 * text or an image with its size.
 */
package bczp.activity.ui.tim.data;

import java.util.List;

public class TIMServiceAnswerMessageData {

    /**
     * Stays null if the payload has no segment list; the answer view holder loops over it without
     * a null check.
     */
    private List<AnswerExt> mExtList;

    public List<AnswerExt> getExtList() {
        return mExtList;
    }

    public void setExtList(List<AnswerExt> extList) {
        mExtList = extList;
    }

    /**
     * A segment is an image when mIsImg is true, using mImg with mImgWidth and mImgHeight.
     * Otherwise it is text in mText.
     */
    public static class AnswerExt {

        /**
         * The fields are public, and the view holder reads mIsImg and mText directly as well as
         * through the getters.
         */
        public boolean mIsImg;
        public String mText;
        public String mImg;
        public int mImgWidth;
        public int mImgHeight;

        public boolean isImg() {
            return mIsImg;
        }

        public void setIsImg(boolean isImg) {
            mIsImg = isImg;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public int getImgWidth() {
            return mImgWidth;
        }

        public void setImgWidth(int imgWidth) {
            mImgWidth = imgWidth;
        }

        public int getImgHeight() {
            return mImgHeight;
        }

        public void setImgHeight(int imgHeight) {
            mImgHeight = imgHeight;
        }
    }
}
