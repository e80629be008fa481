/*
 * Binds a small news message into a timestamp and a vertical list of MessageExt entries.
 * layoutViews formats the message time, builds an IMChatSystemNewsItemAdapter over the message's
 * parsed list, and on a row tap hands that MessageExt and the row's context to
 * IMJumpHelper.jumpToActivity.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.adapter.IMChatSystemNewsItemAdapter;
import bczp.activity.ui.im.bean.MessageExt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.Date;

public class TIMSmallNewsMsgViewHolder extends MessageItemHolder {

    public TIMSmallNewsMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean message, int position) {


        if (message instanceof TIMSmallNewsMsg) {
            TIMSmallNewsMsg data = (TIMSmallNewsMsg) message;
            TextView im_chat_time = (TextView) itemView.findViewById(R.id.im_chat_time);

            // getMessageTime is treated as seconds and multiplied by 1000L, because Date takes
            // milliseconds; for example, 90 becomes 90000.
            im_chat_time.setText(DateTimeUtil.getTimeFormatText(new Date(message.getMessageTime() * 1000L)));


            RecyclerView mRvContent = itemView.findViewById(R.id.im_chat_system_news_msg_list);
            // With nested scrolling off, the inner list does not scroll separately from the chat
            // list.
            mRvContent.setNestedScrollingEnabled(false);
            mRvContent.setFocusableInTouchMode(false);
            mRvContent.requestFocus();
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            mRvContent.setLayoutManager(layoutManager);

            // A new adapter is built on every bind over the list stored in the message, so rows
            // never share an adapter.
            IMChatSystemNewsItemAdapter adapter = new IMChatSystemNewsItemAdapter(data.getExts());
            mRvContent.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getData().get(position) reads the entry straight from the adapter's backing
                    // list.
                    final MessageExt item = (MessageExt) adapter.getData().get(position);

                    IMJumpHelper.jumpToActivity(itemView.getContext(), item);

                }
            });
        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_system_news_msg;
    }
}
