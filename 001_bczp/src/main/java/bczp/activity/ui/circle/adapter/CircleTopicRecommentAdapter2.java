/*
 * Binds similar-topic titles for the horizontal recommendation strip. Only the first row shows the
 * placeholder view, and every row shows the topic title.
 */
package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleTopicMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleTopicRecommentAdapter2 extends BaseQuickAdapter<CircleTopicMsg.SimilarTopicBean, BaseViewHolder> {


    public CircleTopicRecommentAdapter2(List<CircleTopicMsg.SimilarTopicBean> data) {
        super(R.layout.circle_topic_recommend_msg_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicMsg.SimilarTopicBean item) {
        // Decided by adapter position on every bind, so a recycled holder moved away from position
        // 0 hides the placeholder again.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.placeholder, true);
        } else {
            helper.setGone(R.id.placeholder, false);
        }
        helper.setText(R.id.tv_circle_recommend_topic_msg, item.getTitle());
    }
}
