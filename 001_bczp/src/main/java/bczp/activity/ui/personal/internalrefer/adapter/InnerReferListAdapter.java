/*
 * Binds each InnerReferListData to one row. Title, subtitle and creation time are written as text,
 * and the status string chooses both the status text colour and its left icon. The statuses are
 * matched as exact Chinese literals, so any other wording takes the fallback path.
 */
package bczp.activity.ui.personal.internalrefer.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.personal.internalrefer.data.InnerReferListData;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.DrawableStateTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>
 * 功能：我的内推列表适配器
 */
public class InnerReferListAdapter extends BaseQuickAdapter<InnerReferListData, BaseViewHolder> {
    public InnerReferListAdapter() {
        super(R.layout.inner_refer_status_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, InnerReferListData item) {
        helper.setText(R.id.tv_inner_refer_card_name, item.getTitle()); // 产品名称
        helper.setText(R.id.tv_inner_refer_card_count, item.getSubTitle()); // 卡券数量
        // The label 下单时间 is prefixed to the raw time string; no date formatting is applied.
        helper.setText(R.id.tv_inner_refer_time, "下单时间： " + item.getCreateTime()); // 创建时间
        helper.setText(R.id.tv_inner_refer_status, item.getStatus());
        // status must be non-null, because a switch on a null String throws NullPointerException.
        String status = item.getStatus();
        // An empty colour marks "no match". An unknown status keeps the processing icon preset on
        // the next line, and the text colour is left unchanged.
        String color = "";
        int drawable = R.drawable.ic_inner_refer_status_processing;
        switch (status) {
            case "进行中":
                color = "#F3595A";
                drawable = R.drawable.ic_inner_refer_status_processing;
                break;
            case "已完成":
                color = "#0378D8";
                drawable = R.drawable.ic_inner_refer_status_success;
                break;
            case "已过期":
                color = "#999999";
                drawable = R.drawable.ic_inner_refer_status_overdate;
                break;
            case "退款中":
                color = "#68C038";
                drawable = R.drawable.ic_inner_refer_status_withdrawing;
                break;
            case "退款成功":
                color = "#FF9900";
                drawable = R.drawable.ic_inner_refer_status_widthdraw_success;
                break;
        }
        // For example, status 已过期 sets color to #999999, so the text is recoloured and the
        // overdate icon is shown. An unmatched status skips this call.
        if (!AppTextHelper.isEmpty(color)) {
            helper.setTextColor(R.id.tv_inner_refer_status, Color.parseColor(color));
        }
        DrawableStateTextView textView = helper.getView(R.id.tv_inner_refer_status);
        // mContext is the adapter's context from BaseQuickAdapter. Context.getDrawable(int)
        // requires API level 21.
        textView.setLeftDrawable(mContext.getDrawable(drawable));
    }

}
