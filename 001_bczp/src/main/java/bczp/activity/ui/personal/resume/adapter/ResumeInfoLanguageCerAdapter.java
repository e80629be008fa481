/*
 * Presents a pick list of language certificates as DataInfo rows, each with its name and a check
 * icon. The row's appearance depends only on the item's check flag, so the caller selects an entry
 * by flipping the flag and rebinding. getCheckData reports the entries selected at that moment.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResumeInfoLanguageCerAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {
    public ResumeInfoLanguageCerAdapter(@Nullable List<DataInfo> data) {
        super(R.layout.resume_info_language_cer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {

        // Checked rows use the primary color and the checked icon, while unchecked rows use dark
        // grey and the empty icon. Setting both in every branch keeps recycled views from showing
        // a stale state.
        if (item.getCheck()) {
            helper.setTextColor(R.id.tv_english_level, ContextCompat.getColor(mContext, R.color.app_primary_color));
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setTextColor(R.id.tv_english_level, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_app_list_item_no_check);
        }

        helper.setText(R.id.tv_english_level, item.getName());
    }



    /**
     * Scans the data in order and returns a new list of the checked entries. It is empty when
     * nothing is checked.
     */
    public ArrayList<DataInfo> getCheckData() {
        ArrayList<DataInfo> infos = new ArrayList<>();
        for (DataInfo data : getData()) {
            if (data.getCheck()) {
                infos.add(data);
            }
        }
        return infos;
    }
}
