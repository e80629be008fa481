/*
 * Shows a two-level expandable friend list made of group headers (type 0) and friend rows (type
 * 1). Each item's view type comes from its MultiItemEntity type and is mapped to a layout in the
 * constructor. Tapping a header expands or collapses its friends in place, which inserts or
 * removes rows in the adapter's data. Tapping a friend opens a chat with that friend.
 */
package bczp.activity.ui.im.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.data.TIMFriendEntity;
import bczp.activity.ui.tim.data.TIMFriendGroupEntity;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class IMFriendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type for group headers; convert casts items of this type to TIMFriendGroupEntity, so
     * any item reporting it must be that class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type for friend rows; convert casts items of this type to TIMFriendEntity.
     */
    public static final int TYPE_LEVEL_1 = 1;

    public IMFriendAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.im_friend_item_title);
        addItemType(TYPE_LEVEL_1, R.layout.im_friend_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TIMFriendGroupEntity lv0 = (TIMFriendGroupEntity) item;
                // The count is the group's child count, or 0 when the list is empty or null; a
                // group titled "Work" with 3 friends reads "Work (3)".
                helper.setText(R.id.tv_friend_group_name, String.format("%s (%s)", lv0.getTitle(), !AppCollectionHelper.isEmpty(lv0.getSubItems()) ? lv0.getSubItems().size() : 0));
                // An expanded group with no children still shows the right arrow, since nothing is
                // listed below it.
                if (lv0.isExpanded() && !AppCollectionHelper.isEmpty(lv0.getSubItems())) {
                    helper.setImageResource(R.id.iv_friend_group_name_direction,R.drawable.ic_im_chat_friend_list_arrow_down);
                } else {
                    helper.setImageResource(R.id.iv_friend_group_name_direction,R.drawable.ic_im_chat_friend_list_arrow_right);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Groups with no children ignore taps.
                        if (!AppCollectionHelper.isEmpty(lv0.getSubItems())) {
                            // The position is read at tap time rather than bind time because
                            // expanding or collapsing an earlier group shifts this header's index.
                            int pos = helper.getLayoutPosition();
                            if (lv0.isExpanded()) {
                                // The arguments turn animation off and ask the adapter to notify
                                // the inserted or removed rows.
                                collapse(pos, false, true);
                            } else {
                                expand(pos, false, true);
                            }
                        }


                    }
                });

                break;
            case TYPE_LEVEL_1:
                final TIMFriendEntity lv1 = (TIMFriendEntity) item;
                ImageView imageView = helper.getView(R.id.im_chat_user_avatar);
                // A non-zero resource id takes precedence over the avatar URL.
                if (lv1.getResIconId() != 0) {
                    GlideApp.with(mContext).load(lv1.getResIconId()).into(imageView);
                } else {
                    GlideApp.with(mContext).load(lv1.getAvatar()).into(imageView);
                }
                helper.setText(R.id.im_chat_user_name, lv1.getUsername());//设置其他子项的数据
                // An empty signature is hidden with GONE, so it takes no space; otherwise the text
                // is set and the view shown again for recycled rows.
                if (AppTextHelper.isEmpty(lv1.getSign())) {
                    helper.setGone(R.id.im_chat_user_signature, false);
                } else {
                    helper.setText(R.id.im_chat_user_signature, lv1.getSign());
                    helper.setGone(R.id.im_chat_user_signature, true);
                }
                RoundTextView lable = helper.getView(R.id.tv_user_tag);
                // The tag label appears when the friend id contains any of the three substrings;
                // the else branch hides it on recycled rows.
                if (lv1.getFriendId().contains("sys_jw") || lv1.getFriendId().contains("sys_ent") || lv1.getFriendId().contains("sys_cs")) {
                    lable.setVisibility(View.VISIBLE);
                }else{
                    lable.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the id and chat name are filled in before the chat screen is
                        // opened.
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId(lv1.getFriendId());
                        timChatInfo.setChatName(lv1.getUsername());
                        IMJumpHelper.jumpTIMChatActivity2(mContext, timChatInfo);
                    }
                });
                break;
        }
    }

}
