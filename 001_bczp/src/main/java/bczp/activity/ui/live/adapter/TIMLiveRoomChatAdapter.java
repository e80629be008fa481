/*
 * Binds live-room chat rows of three kinds, and the constructor maps each kind to its own layout.
 * convert dispatches on the holder's view type, which BaseMultiItemQuickAdapter takes from each
 * item's type. A new message kind therefore needs both an addItemType entry and a case in the
 * switch.
 */
package bczp.activity.ui.live.adapter;

import android.graphics.Color;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveRoomChatMsg;
import bczp.activity.ui.tim.TIMConfig;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMLiveRoomChatAdapter extends BaseMultiItemQuickAdapter<TIMLiveRoomChatMsg, BaseViewHolder> {
    public TIMLiveRoomChatAdapter(List<TIMLiveRoomChatMsg> data) {
        super(data);
        addItemType(TIMLiveRoomChatMsg.MSG_TYPE_TEXT, R.layout.tim_live_room_item_text_msg);
        addItemType(TIMConfig.TIM_LIVEROOM_MSG_TYPE_ENTER, R.layout.tim_live_room_item_enter_msg);
        addItemType(TIMConfig.TIM_LIVEROOM_MSG_TYPE_FORBIDDEN_TEXT, R.layout.tim_live_room_item_forbidden_text_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        switch (helper.getItemViewType()) {
            case TIMLiveRoomChatMsg.MSG_TYPE_TEXT:
                bindTextMsg(helper, item);
                break;
            case TIMConfig.TIM_LIVEROOM_MSG_TYPE_ENTER:
                bindEnterMsg(helper, item);
                break;
            // Forbidden-text rows use their layout as it is, and nothing from the item is bound.
            case TIMConfig.TIM_LIVEROOM_MSG_TYPE_FORBIDDEN_TEXT:
                break;
            default:
                break;
        }
    }


    public void bindTextMsg(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        // The name and message are joined with a full-width colon, and the prefix "name：" is
        // passed as the keyword to colour in #EDBF6A. For example, name A and message hi give the
        // text "A：hi" with the keyword "A：".
        String content = String.format("%s：%s", item.getName(), item.getMsg());
        TextView textView = helper.getView(R.id.im_chat_content);
        CharSequence highlighted = SpanableHelper.setLightKeyWord(Color.parseColor("#EDBF6A"), content, item.getName() + "：");
        textView.setText(highlighted);

    }

    public void bindEnterMsg(BaseViewHolder helper, TIMLiveRoomChatMsg item) {
        // Enter rows show only the sender's name; the rest of the row comes from the layout.
        helper.setText(R.id.tim_live_room_enter_tip, item.getName());
    }


}
