/*
 * Single-choice reply list. One stored position is drawn bold, in the accent colour and with a
 * check icon, and clicks on a row's content area reach the adapter's child-click listener.
 */
package bczp.activity.ui.personal.interview.adapter;

import android.graphics.Color;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewReplyAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {
    public InterviewReplyAdapter(List<DataInfo> data) {
        super(R.layout.interview_reply_item_view, data);
    }

    /**
     * Starts at 0, so the first row is selected until selectPosition is called.
     */
    private int mPosition = 0;

    public int getPosition() {
        return mPosition;
    }

    /**
     * Redraws the whole list so the old row loses its highlight and the new row gains it.
     */
    public void selectPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {
        helper.setText(R.id.tv_wheel_picker_item_name, item.getName());
        // The bold paint flag, the colour and the icon are all set on both branches, because
        // recycled views keep their earlier state.
        if (helper.getAdapterPosition() == mPosition) {
            ( (TextView)helper.getView(R.id.tv_wheel_picker_item_name)).getPaint().setFakeBoldText(true);
            helper.setTextColor(R.id.tv_wheel_picker_item_name, Color.parseColor("#5C6BEF"));
            helper.setVisible(R.id.iv_interview_reply_check,true);
        } else {
            ((TextView) helper.getView(R.id.tv_wheel_picker_item_name)).getPaint().setFakeBoldText(false);
            helper.setTextColor(R.id.tv_wheel_picker_item_name,Color.parseColor("#333333"));
            helper.setVisible(R.id.iv_interview_reply_check,false);
        }
        helper.addOnClickListener(R.id.ll_interview_reply_content);
    }
}
