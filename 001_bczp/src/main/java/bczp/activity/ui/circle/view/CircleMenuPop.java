/*
 * A popup menu with three entries: the current user's posts, the circles they joined, and unread
 * circle messages, which has a badge showing the unread count. setUnReadMsgCount must be called
 * before the popup is shown, because setUiBeforShow reads the count once to show or hide the
 * badge. Each entry starts its screen and then dismisses the popup, and tapping the outer content
 * area only dismisses it. The unread-messages entry first resets the stored count in ObjectBox to
 * zero, so the badge source is cleared before navigation.
 */
package bczp.activity.ui.circle.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;
import bczp.activity.dao.AppUnReadMsgCountEntity;
import bczp.activity.dao.AppUnReadMsgCountEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.circle.activity.CircleJoinListActivity;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.CircleUnreadMessageActivity;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.view.MsgView;
import cn.cytaria.framework.widget.tip.pop.BasePopup;

import com.flyco.roundview.RoundTextView;

import io.objectbox.Box;

public class CircleMenuPop extends BasePopup<CircleMenuPop> {
    LinearLayout mLLContent;
    RoundTextView mLLActionMyPost;
    RoundTextView mLLActionMyJoin;
    ConstraintLayout mLLActionMyReply;
    MsgView mTvCircleUnreadMsgCount;
    /**
     * The default 0 keeps the badge hidden unless a count is set.
     */
    int mUnReadMsgCount = 0;

    public CircleMenuPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.circle_menu_pop, null);
        mLLContent = (LinearLayout) inflate.findViewById(R.id.ll_content);
        mLLActionMyPost = (RoundTextView) inflate.findViewById(R.id.ll_action_my_post);
        mLLActionMyJoin = (RoundTextView) inflate.findViewById(R.id.ll_action_my_join);
        mLLActionMyReply = (ConstraintLayout) inflate.findViewById(R.id.ll_action_my_reply);
        mTvCircleUnreadMsgCount = (MsgView) inflate.findViewById(R.id.tv_circle_unread_msg_count);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Tapping the content container outside the entries closes the menu without navigating.
        mLLContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLLActionMyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current account's getJwSn value as text, together with the fixed
                // arguments "0" and "我".
                CircleMeListActivity.show(mContext, String.valueOf(AppAccountHelper.getAccount().getJwSn()), "0", "我");
                dismiss();
            }
        });
        mLLActionMyJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleJoinListActivity.show(mContext, String.valueOf(AppAccountHelper.getAccount().getJwSn()), "0", "我");
                dismiss();
            }
        });
        mLLActionMyReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新
                Box<AppUnReadMsgCountEntity> boxFor = ObjectBox.get().boxFor(AppUnReadMsgCountEntity.class);
                // Looks up the first stored record whose type is exactly "cricle". If none exists,
                // nothing is written and the unread screen still opens.
                AppUnReadMsgCountEntity appUnReadMsgCountEntity = boxFor.query().equal(AppUnReadMsgCountEntity_.type, "cricle").build().findFirst();
                if (appUnReadMsgCountEntity != null) {
                    appUnReadMsgCountEntity.setCount(0);
                    boxFor.put(appUnReadMsgCountEntity);
                }
                //跳转
                CircleUnreadMessageActivity.show(mContext);
                dismiss();
            }
        });

        // For example, a count of 3 shows "3", while 0 or a negative count hides the badge
        // entirely.
        if (mUnReadMsgCount > 0) {
            mTvCircleUnreadMsgCount.setVisibility(View.VISIBLE);
            mTvCircleUnreadMsgCount.setText(String.valueOf(mUnReadMsgCount));
        } else {
            mTvCircleUnreadMsgCount.setVisibility(View.GONE);
        }
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        mUnReadMsgCount = unReadMsgCount;
    }
}
