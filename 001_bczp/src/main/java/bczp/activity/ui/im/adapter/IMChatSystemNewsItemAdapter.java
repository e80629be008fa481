/*
 * Binds system news entries to rows with a picture, title and description. The title is colored
 * when the entry has a title color, and the divider under the last row is hidden.
 */
package bczp.activity.ui.im.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.bean.MessageExt;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatSystemNewsItemAdapter extends BaseQuickAdapter<MessageExt, BaseViewHolder> {
    public IMChatSystemNewsItemAdapter(@Nullable List<MessageExt> data) {
        super(R.layout.im_chat_item_system_new_item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageExt item) {
        ImageView iv_img = helper.getView(R.id.iv_im_chat_system_new_pic);
        GlideApp.with(mContext).load(item.getPicUrl()).into(iv_img);
        // The color is placed after a '#', so it is expected as bare hex digits; for example
        // 333333 produces <font color='#333333'>. An empty value falls back to plain title text.
        if (!AppTextHelper.isEmpty(item.getTitleColor())) {
            helper.setText(R.id.tv_im_chat_system_new_title, Html.fromHtml("<font color='#" + item.getTitleColor() + "'>" + item.getTitle() + "</font>"));
        } else {
            helper.setText(R.id.tv_im_chat_system_new_title, item.getTitle());
        }
        helper.setText(R.id.tv_im_chat_system_news_descript, item.getDescription());
        // With three items only position 2 equals size - 1 and hides its line; the else branch
        // makes a recycled former last row show its line again.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.tv_im_chat_system_news_line, false);
        } else {
            helper.setVisible(R.id.tv_im_chat_system_news_line, true);
        }

    }
}
