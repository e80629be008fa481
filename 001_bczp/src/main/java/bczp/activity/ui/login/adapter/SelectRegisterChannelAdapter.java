/*
 * Renders SelectRegisterChannel items as rounded text chips and highlights the one whose type name
 * matches the current selection. The selection lives in mSelectRegisterChannel and is set by the
 * caller. convert reads it only when a row is bound, so after changing it the caller must refresh
 * the adapter before rows restyle. With no selection every chip uses the unselected colours.
 */
package bczp.activity.ui.login.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.login.data.SelectRegisterChannel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SelectRegisterChannelAdapter extends BaseQuickAdapter<SelectRegisterChannel, BaseViewHolder> {


    /**
     * Current choice, where null means nothing is selected. It is matched against items by
     * getTypeName text rather than by reference, so a separate object with the same type name also
     * highlights.
     */
    public SelectRegisterChannel mSelectRegisterChannel;

    public void setSelectRegisterChannel(SelectRegisterChannel mSelectRegisterChannel) {
        this.mSelectRegisterChannel = mSelectRegisterChannel;
    }

    public SelectRegisterChannel getSelectRegisterChannel() {
        return mSelectRegisterChannel;
    }

    public SelectRegisterChannelAdapter(List<SelectRegisterChannel> data) {
        super(R.layout.select_register_channel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectRegisterChannel item) {
        RoundTextView roundTextView = helper.getView(R.id.tv_channel);

        // Every path sets the background, the stroke and the text colour because rows are
        // recycled. A reused view would otherwise keep the highlight of the row it showed before.
        if (mSelectRegisterChannel == null) {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F3F3F3"));
            roundTextView.getDelegate().setStrokeColor(Color.parseColor("#F3F3F3"));
            roundTextView.setTextColor(Color.parseColor("#3E3E3E"));
        } else {
            if(item.getTypeName().equals(mSelectRegisterChannel.getTypeName()) ){
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#E4EFFF"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#096BF4"));
                roundTextView.setTextColor(Color.parseColor("#096BF4"));
            }else{
                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F3F3F3"));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#F3F3F3"));
                roundTextView.setTextColor(Color.parseColor("#3E3E3E"));
            }
        }


        helper.setText(R.id.tv_channel,item.getTypeName());
    }
}
