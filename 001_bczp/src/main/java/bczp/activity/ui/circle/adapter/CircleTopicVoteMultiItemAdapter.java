/*
 * Binds a multiple-choice vote. Each option shows a checked or unchecked icon depending on whether
 * it is in the selection list. The selection is set and read from outside, and getSelectVoteId
 * turns it into a comma-separated id string.
 */
package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleTopicMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicVoteMultiItemAdapter extends BaseQuickAdapter<CircleTopicMsg.VoteItemBean, BaseViewHolder> {

    /**
     * The current selection. The setter stores the given list itself, so later changes to that
     * list show up here, and it may be set to null.
     */
    ArrayList<CircleTopicMsg.VoteItemBean> mSelectVoteItemBeans = new ArrayList<>();

    public void setSelectVoteItemBeans(ArrayList<CircleTopicMsg.VoteItemBean> selectVoteItemBeans) {
        mSelectVoteItemBeans = selectVoteItemBeans;
    }

    public ArrayList<CircleTopicMsg.VoteItemBean> getSelectVoteItemBeans() {
        return mSelectVoteItemBeans;
    }

    /**
     * Joins the selected ids in list order with commas and no trailing separator. For example ids
     * 3 and 7 give "3,7", one id gives just that id, and a null or empty selection gives an empty
     * string.
     */
    public String getSelectVoteId(){
        StringBuilder builder = new StringBuilder();
        if (mSelectVoteItemBeans == null) {
            return builder.toString();
        }
        for (int i = 0;i<mSelectVoteItemBeans.size();i++){
            if(i==0){
                builder.append(mSelectVoteItemBeans.get(i).getId());
            }else{
                builder.append(",");
                builder.append(mSelectVoteItemBeans.get(i).getId());
            }
        }
        return builder.toString();
    }

    public CircleTopicVoteMultiItemAdapter(List<CircleTopicMsg.VoteItemBean> data) {
        super(R.layout.circle_topic_vote_multi_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicMsg.VoteItemBean item) {
        // Membership is tested with the list's contains, so whether an option shows as checked
        // depends on how the option type defines equality. With a null selection, every option
        // shows unchecked.
        if (mSelectVoteItemBeans != null && mSelectVoteItemBeans.contains(item)) {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_no_check);
        }
        helper.setText(R.id.tv_vote_option, item.getText());
    }
}
