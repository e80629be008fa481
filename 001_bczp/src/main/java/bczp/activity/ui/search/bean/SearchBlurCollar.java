/*
 * Pairs a title string with a list of keyword strings, read by Gson from KeyTitle and KeyWords.
 */
package bczp.activity.ui.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBlurCollar {

    @SerializedName("KeyTitle")
    private String mKeyTitle;
    /**
     * Stays null when KeyWords is absent from the JSON, so check for null before iterating.
     */
    @SerializedName("KeyWords")
    private List<String> mKeyWords;

    public String getKeyTitle() {
        return mKeyTitle;
    }

    public void setKeyTitle(String keyTitle) {
        mKeyTitle = keyTitle;
    }

    public List<String> getKeyWords() {
        return mKeyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        mKeyWords = keyWords;
    }
}
