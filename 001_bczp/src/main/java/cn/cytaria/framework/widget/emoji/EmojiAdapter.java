package cn.cytaria.framework.widget.emoji;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.cytaria.framework.R;

/**
 * Cells of the emoji panel: each shows the emoji's image (the delete entry shows its icon).
 */
public class EmojiAdapter extends BaseQuickAdapter<EmojiEntity, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.im_emoji_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiEntity item) {
        ImageView ivEmoji = helper.getView(R.id.iv_emoji);
        ivEmoji.setImageResource(item.getIconUri());
    }
}
