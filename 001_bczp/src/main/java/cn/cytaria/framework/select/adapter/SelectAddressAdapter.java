/*
 * Shows Place rows in select_address_item with a selected or unselected indicator and text colour,
 * driven by one selected position. While mSelectPosition is -1 nothing has been picked, and the
 * last row is shown as selected by default. Otherwise only the row at that position is.
 * setSelectPosition only stores the value, so a rebind is needed.
 */
package cn.cytaria.framework.select.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.Place;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * === 描述：定位选择 adapter ===
 */
public class SelectAddressAdapter extends BaseQuickAdapter<Place, BaseViewHolder> {

    //选中的位置
    public int mSelectPosition = -1;

    public SelectAddressAdapter(List<Place> data) {
        super(R.layout.select_address_item, data);
    }

    /**
     * 设置选中的位置
     *
     * @param selectPosition
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    /**
     * 获取选中的位置
     *
     * @return 选中的位置
     */
    public int getSelectPosition() {
        return mSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, Place item) {
        //名字
        holder.setText(R.id.tv_address, item.getName());

        // Each branch sets both the icon and the colour, so recycled rows never keep a stale
        // state. Example: with 4 rows and position -1, row 3 is marked. After
        // setSelectPosition(1), only row 1 is.
        TextView textView = holder.getView(R.id.tv_address);
        //未选中
        if (mSelectPosition == -1) {
            //最后一个
            if (holder.getAdapterPosition() == getData().size() - 1) {
                //图片
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_sm_indicator_selected, 0, 0, 0);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_sm_indicator_select, 0, 0, 0);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else if (mSelectPosition == holder.getAdapterPosition()) {
            //图片
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_sm_indicator_selected, 0, 0, 0);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_app_sm_indicator_select, 0, 0, 0);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }
}
