/*
 * Shows school names and colors the parts that match the search keyword in the app's primary
 * color. If the whole keyword occurs in a name, its first occurrence is colored; otherwise each
 * keyword character found in the name is colored at its first position. A keyword containing any
 * ASCII letter or digit gets no highlighting.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择学校
 */
public class ResumeSelectSchoolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeSelectSchoolAdapter(List<String> data) {
        super(R.layout.school_select_provice_item, data);
    }

    /**
     * Starts empty and is not followed by a redraw when changed, so the caller must notify the
     * adapter.
     */
    String mKeyWord = "";

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SpannableString spannableString = new SpannableString(item);
        // Finds any single ASCII letter or digit; one such character anywhere in the keyword, as
        // in "abc" or "school2", skips all highlighting.
        Pattern pattern = Pattern.compile("[0-9a-zA-Z]");
        Matcher m = pattern.matcher(mKeyWord);

        if (!m.find()) {
            // Only the first occurrence of the whole keyword is colored, even if it appears again
            // later in the name.
            if (item.indexOf(mKeyWord) != -1) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary_color)), item.indexOf(mKeyWord), (item.indexOf(mKeyWord) + mKeyWord.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                try {
                    // Character fallback: when the keyword as a whole is absent, each of its
                    // characters that appears in the name is colored where it first occurs, so a
                    // repeated character colors only one spot. Any exception is printed and spans
                    // already set are kept.
                    for (char a : mKeyWord.toCharArray()) {
                        if (item.contains((String.valueOf(a)))) {
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary_color)), item.indexOf((String.valueOf(a))), (item.indexOf((String.valueOf(a))) + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        helper.setText(R.id.provice, spannableString);
    }

}
