/*
 * Header row for the friend list. Tapping the new-friend row opens the friend notice screen, and a
 * badge shows a message count. The layout comes from getLayoutId, taps on both rows arrive in
 * onViewClicked, and showMessageBoxCount shows or hides the badge.
 */
package bczp.activity.ui.im.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;
import bczp.activity.ui.tim.activity.TIMFriendNoticeActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.view.MsgView;

public class IMFriendListHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.ll_newfriend)
    LinearLayout mNewFriend;
    @BindView(R.id.tv_messagebox_count)
    MsgView mTvMessageBoxCount;

    public IMFriendListHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_chat_friend_list_header_view;
    }

    @OnClick({R.id.ll_newfriend, R.id.ll_messagebox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_newfriend:
                TIMFriendNoticeActivity.show(mContext);
                break;
        }
    }

    /**
     * The badge is shown with the count only when the count is positive, so 3 shows "3". Zero or a
     * negative count sets it to GONE, so it takes no space in the row.
     */
    public void showMessageBoxCount(int msgCount) {
        if (msgCount > 0) {
            mTvMessageBoxCount.setText(String.valueOf(msgCount));
            mTvMessageBoxCount.setVisibility(View.VISIBLE);
        } else
            mTvMessageBoxCount.setVisibility(View.GONE);
    }
}
