/*
 * Holds the same chip list as SelectRegisterChannelAdapter, but over plain strings. The selection
 * is a String, and the chip whose text equals it is highlighted.
 */
package bczp.activity.ui.login.adapter;

import android.graphics.Color;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SelectRegisterChannelAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Package-private selection, where null leaves every chip unselected. Comparison uses equals,
     * so the text must match exactly, case included.
     */
    String mSelectRegisterChannel;

    public String getSelectRegisterChannel() {
        return mSelectRegisterChannel;
    }

    /**
     * This only stores the value. Rows pick it up the next time they are bound, so the adapter has
     * to be refreshed for the change to show.
     */
    public void setSelectRegisterChannel(String mSelectRegisterChannel) {
        this.mSelectRegisterChannel = mSelectRegisterChannel;
    }

    public SelectRegisterChannelAdapter2(List<String> data) {
        super(R.layout.select_register_channel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundTextView roundTextView = helper.getView(R.id.tv_channel);

        // Colours are reset on every path because recycled views keep the styling of the row they
        // last displayed.
        if (mSelectRegisterChannel == null) {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F3F3F3"));
            roundTextView.getDelegate().setStrokeColor(Color.parseColor("#F3F3F3"));
            roundTextView.setTextColor(Color.parseColor("#3E3E3E"));
        } else {
            if(item.equals(mSelectRegisterChannel) ){
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#E4EFFF"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#096BF4"));
                roundTextView.setTextColor(Color.parseColor("#096BF4"));
            }else{
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F3F3F3"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#F3F3F3"));
                roundTextView.setTextColor(Color.parseColor("#3E3E3E"));
            }
        }


        helper.setText(R.id.tv_channel,item);
    }
}
