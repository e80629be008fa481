/*
 * Renders job search results and colors the parts of each name that match the keyword set through
 * setKeyWord. An optional catalog title is shown alongside the name. setKeyWord must be called
 * before rows bind, because convert reads mKeyWord on every bind.
 */
package cn.cytaria.framework.select.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectIntentJobSearchAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  String mKeyWord;

  public void setKeyWord(String keyWord) {
    mKeyWord = keyWord;
  }

  public SelectIntentJobSearchAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_job_search_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    SpannableString spannableString = new SpannableString(item.getName());
    Pattern p = Pattern.compile("[a-zA-Z]");
    // Any latin letter anywhere in the keyword turns highlighting off entirely, and the name is
    // shown plain.
    Matcher m = p.matcher(mKeyWord);
    // Highlight matches only for keywords without latin letters
    if (!m.find()) {
      // If the whole keyword occurs in the name, only its first occurrence is colored. For
      // example, keyword "12" in name "A12B12" colors indices 1 to 3.
      if (item.getName().indexOf(mKeyWord) != -1) {
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
            R.color.app_primary_color)),
            item.getName().indexOf(mKeyWord),
            item.getName().indexOf(mKeyWord)
                + mKeyWord.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        // Otherwise each keyword character is colored at its first occurrence, and characters that
        // are not found are skipped. For example, keyword "13" in name "A12B3" colors index 1 for
        // '1' and index 4 for '3'.
        char c[] = mKeyWord.toCharArray();
        for (char i : c) {
          int index = item.getName().indexOf(String.valueOf(i));
          if (index == -1) {
            continue;
          }
          spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_primary_color)),
              index,
              index + 1,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }
    // The catalog view is written only when a subcategory title exists; otherwise it is left as it
    // was.
    if (!AppTextHelper.isEmpty(item.getSubCategoryTitle())) {
      helper.setText(R.id.tv_intent_job_catalog, item.getSubCategoryTitle());
    }
    helper.setText(R.id.tv_intent_job, spannableString);

  }
}
