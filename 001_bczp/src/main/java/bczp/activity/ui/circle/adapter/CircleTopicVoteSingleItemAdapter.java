/*
 * Shows the options of a single-choice vote and keeps at most one chosen option; the fragment sets
 * the choice and reads its id back from this adapter.
 */
package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleTopicMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The options of a single-choice topic vote: the tapped option (set by the fragment) is checked.
 */
public class CircleTopicVoteSingleItemAdapter extends BaseQuickAdapter<CircleTopicMsg.VoteItemBean, BaseViewHolder> {

    /**
     * Null until an option is chosen; rows match it by id, so a different bean object with the
     * same id still shows as checked.
     */
    private CircleTopicMsg.VoteItemBean mSelectVoteItemsBean;

    public CircleTopicVoteSingleItemAdapter(List<CircleTopicMsg.VoteItemBean> data) {
        super(R.layout.circle_topic_vote_single_item, data);
    }

    /**
     * Only stores the choice; nothing here redraws the rows, so the caller must notify the adapter
     * for the check mark to move.
     */
    public void setSelectVoteItemsBean(CircleTopicMsg.VoteItemBean selectVoteItemsBean) {
        mSelectVoteItemsBean = selectVoteItemsBean;
    }

    /**
     * The chosen option's id, or "" while none is chosen.
     */
    public String getSelectVoteId() {
        return mSelectVoteItemsBean == null ? "" : String.valueOf(mSelectVoteItemsBean.getId());
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicMsg.VoteItemBean item) {
        // Both icons are set on each bind because rows are recycled; for example, with chosen id
        // 7, only the row whose id is 7 gets the checked icon.
        if (mSelectVoteItemsBean != null && mSelectVoteItemsBean.getId() == item.getId()) {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_single_check);
        } else {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_single_no_check);
        }
        helper.setText(R.id.tv_vote_option, item.getText());
    }
}
