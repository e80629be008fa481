/*
 * Binds recommended topics of a community. Only the first row shows the placeholder view and the
 * hot header. Every row shows the title with its read and discussion counts.
 */
package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleCommunity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleTopicRecommentAdapter extends BaseQuickAdapter<CircleCommunity.TopicListBean, BaseViewHolder> {


    public CircleTopicRecommentAdapter(List<CircleCommunity.TopicListBean> data) {
        super(R.layout.circle_topic_recommend_msg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleCommunity.TopicListBean item) {
        // setGone with true keeps the view visible and false removes it from layout. This check
        // runs on every bind because recycled holders keep the previous row's visibility.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.placeholder, true);
            helper.setGone(R.id.ll_cirlce_topic_hot, true);
        } else {
            helper.setGone(R.id.placeholder, false);
            helper.setGone(R.id.ll_cirlce_topic_hot, false);
        }

        helper.setText(R.id.tv_circle_topic_name, item.getTitle());
        helper.setText(R.id.tv_circle_topic_read_count, String.format("%s阅读", item.getPV()));
        helper.setText(R.id.tv_circle_topic_comment_count, String.format("%s讨论", item.getNumRepost()));
    }
}
