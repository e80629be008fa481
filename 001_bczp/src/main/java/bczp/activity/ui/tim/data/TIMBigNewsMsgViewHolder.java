/*
 * Renders a system message of articles: first the message time, then one of two layouts chosen by
 * article count. With several articles, the first one becomes a header with picture and title, and
 * the rest fill a nested RecyclerView through IMChatSystemBigNewsItemAdapter. With exactly one
 * article, a single card shows the picture, an optionally coloured title and the description.
 * Every tap goes through IMJumpHelper.jumpToActivity with the tapped MessageExt. Messages that are
 * not a TIMBigNewsMsg leave the row untouched.
 */
package bczp.activity.ui.tim.data;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.adapter.IMChatSystemBigNewsItemAdapter;
import bczp.activity.ui.im.bean.MessageExt;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.Date;

public class TIMBigNewsMsgViewHolder extends MessageItemHolder {
    public TIMBigNewsMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean timMsg, int position) {
        if (timMsg instanceof TIMBigNewsMsg) {
            TextView time = itemView.findViewById(R.id.im_chat_time);
            RoundConstraintLayout bigNewsLay = itemView.findViewById(R.id.im_chat_item_system_bingnews_msg);
            RoundConstraintLayout bigNewLay = itemView.findViewById(R.id.im_chat_item_system_bingnew_msg);
            TextView bigNewsTitle = itemView.findViewById(R.id.im_chat_big_news_title);
            TextView bigNewTitle = itemView.findViewById(R.id.im_chat_big_new_title);
            ImageView bigNewImg = itemView.findViewById(R.id.im_chat_big_new_pic);
            ImageView bigNewsImg = itemView.findViewById(R.id.im_chat_big_news_pic);
            // getMessageTime is in seconds, and Date needs milliseconds. For example, 90 becomes
            // 90,000, and the L suffix keeps the product a long.
            time.setText(DateTimeUtil.getTimeFormatText(new Date(timMsg.getMessageTime() * 1000L)));
            TIMBigNewsMsg timBigNewsMsg = (TIMBigNewsMsg) timMsg;
            // A null or empty list hides both layouts and returns, so the get(0) calls below
            // always have at least one article.
            if (timBigNewsMsg.getExts() == null || timBigNewsMsg.getExts().isEmpty()) {
                bigNewsLay.setVisibility(View.GONE);
                bigNewLay.setVisibility(View.GONE);
                return;
            }
            // Two or more articles use the header-plus-list layout. Exactly one uses the single
            // card.
            if (timBigNewsMsg.getExts().size() > 1) {
                bigNewsLay.setVisibility(View.VISIBLE);
                bigNewLay.setVisibility(View.GONE);
                GlideApp.with(itemView.getContext()).load(timBigNewsMsg.getExts().get(0).getPicUrl())
                        .into(bigNewsImg);
                bigNewsImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IMJumpHelper.jumpToActivity(itemView.getContext(), timBigNewsMsg.getExts().get(0));
                    }
                });
                bigNewsTitle.setText(timBigNewsMsg.getExts().get(0).getTitle());
                RecyclerView recyclerView = itemView.findViewById(R.id.im_chat_system_big_news_list);
                // Nested scrolling is switched off so the outer chat list does the scrolling.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                // subList(1, size) is a view backed by the full list. For example, 4 articles put
                // items 1 to 3 in the nested list, while item 0 stays in the header.
                IMChatSystemBigNewsItemAdapter adapter = new IMChatSystemBigNewsItemAdapter(timBigNewsMsg.getExts().subList(1, timBigNewsMsg.getExts().size()));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the adapter's own data, which is the sublist, not the
                        // full article list.
                        MessageExt ext = (MessageExt) adapter.getData().get(position);
                        IMJumpHelper.jumpToActivity(itemView.getContext(), ext);
                    }
                });
            } else {
                bigNewsLay.setVisibility(View.GONE);
                bigNewLay.setVisibility(View.VISIBLE);
                // This is the same view as bigNewLay, looked up a second time to attach the card's
                // click.
                RoundConstraintLayout bingNewItem = itemView.findViewById(R.id.im_chat_item_system_bingnew_msg);
                TextView bigNewDes = itemView.findViewById(R.id.im_chat_big_new_descript);
                bingNewItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IMJumpHelper.jumpToActivity(itemView.getContext(), timBigNewsMsg.getExts().get(0));
                    }
                });
                GlideApp.with(itemView.getContext()).load(timBigNewsMsg.getExts().get(0).getPicUrl())
                        .into(bigNewImg);
                // The colour is stored without '#', so a value like FF0000 becomes font
                // color='#FF0000' around the title text.
                if (!AppTextHelper.isEmpty(timBigNewsMsg.getExts().get(0).getTitleColor())) {
                    bigNewTitle.setText(Html.fromHtml("<font color='#" + timBigNewsMsg.getExts().get(0).getTitleColor() + "'>" + timBigNewsMsg.getExts().get(0).getTitle() + "</font>"));
                } else {
                    bigNewTitle.setText(timBigNewsMsg.getExts().get(0).getTitle());
                }
                // An empty title hides the title view, whichever branch set its text above.
                if (AppTextHelper.isEmpty(timBigNewsMsg.getExts().get(0).getTitle())) {
                    bigNewTitle.setVisibility(View.GONE);
                } else {
                    bigNewTitle.setVisibility(View.VISIBLE);
                }
                bigNewDes.setText(timBigNewsMsg.getExts().get(0).getDescription());
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_system_bignew_msg;
    }
}
