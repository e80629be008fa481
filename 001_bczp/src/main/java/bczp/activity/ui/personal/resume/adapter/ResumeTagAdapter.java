/*
 * Shows resume tags as a mix of section titles and selectable tags, keeping the user's choice in
 * mSelectTagList. An item of type "-1" is drawn as a title row; every other item is a round tag
 * whose stroke and text colors show whether it is selected. Tapping a tag adds or removes it,
 * capped at ten, and redraws all rows, and getSelectTagListStr turns the selection into a text
 * form.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeTag;

import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ResumeTagAdapter extends BaseQuickAdapter<ResumeTag, BaseViewHolder> {

    public ResumeTagAdapter() {
        super(R.layout.resume_tag_item_view);
    }

    /**
     * 已选择标签
     */
    List<ResumeTag> mSelectTagList = new ArrayList<>();

    /**
     * 设置选中的标签
     */
    public void setSelectTagList(List<ResumeTag> selectTagList) {
        // Keeps the caller's list itself, so later taps change that same list.
        mSelectTagList = selectTagList;
    }

    /**
     * 获取已选标签字符串(用|分隔name|type,)
     */
    public String getSelectTagListStr() {
        // Joins "name|type" pairs with commas, e.g. tags A of type 1 and B of type 2 give
        // "A|1,B|2"; an empty selection gives "".
        String selectTagStr = "";
        for (ResumeTag resumeTag : mSelectTagList) {
            String tagStr = resumeTag.getName() + "|" + resumeTag.getType();
            if (!TextUtils.isEmpty(selectTagStr)) {
                selectTagStr += ",";
            }
            selectTagStr += tagStr;
        }
        return selectTagStr;
    }


    @Override
    protected void convert(BaseViewHolder helper, ResumeTag item) {
        if ("-1".equals(item.getType())) {
            helper.setGone(R.id.llTitle, true);
            helper.setGone(R.id.tvTag, false);
            helper.setText(R.id.tvTitle, item.getName());
        } else {
            helper.setGone(R.id.llTitle, false);
            helper.setGone(R.id.tvTag, true);
            helper.setText(R.id.tvTag, item.getName());

            RoundTextView tvTag = helper.getView(R.id.tvTag);

            // Membership is decided by ResumeTag's equals on the stored list.
            if (mSelectTagList.contains(item)) {
                tvTag.getDelegate().setStrokeColor(Color.parseColor("#5C6BEF"));
                tvTag.setTextColor(Color.parseColor("#5C6BEF"));
            } else {
                tvTag.getDelegate().setStrokeColor(Color.parseColor("#F9FAFF"));
                tvTag.setTextColor(Color.parseColor("#333333"));
            }

            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectTagList.contains(item)) {
                        mSelectTagList.remove(item);
                    } else {
                        // Adding an eleventh tag shows an error toast and leaves the list
                        // unchanged; removing a tag is always allowed.
                        if (mSelectTagList.size() >= 10) {
                            AppToastHelper.error("最多选择10个标签");
                            return;
                        }
                        mSelectTagList.add(item);
                    }
                    // Redraws every row so each tag's colors follow the new selection.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
