/*
 * Binds the topic list. The first two rows get a hot-topic icon after the title and show the post
 * view; every other row gets a plain title and hides that view. Each row also shows its join and
 * read counts.
 */
package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.TopicInfo;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleTopicListAdapter extends BaseQuickAdapter<TopicInfo, BaseViewHolder> {


    public CircleTopicListAdapter(List<TopicInfo> data) {
        super(R.layout.circle_topic_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfo item) {
        // Only adapter positions 0 and 1 are treated as hot; this is a position rule, not a flag
        // on the topic.
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            // The title loses its blanks and is followed by a space and this placeholder word. The
            // word is passed to setImageSpan as the text for the hot icon's span.
            String placeHolder = "占位";
            helper.setText(R.id.tv_topic_title, SpanableHelper.setImageSpan(mContext.getResources().getDrawable(R.drawable.ic_circle_topic_list_hot),
                    String.format("%s %s", SpanableHelper.replaceBlank(item.getTitle()), placeHolder), placeHolder));
            helper.setGone(R.id.tv_circle_topic_list_post, true);

        } else {
            helper.setText(R.id.tv_topic_title, item.getTitle());
            helper.setGone(R.id.tv_circle_topic_list_post, false);

        }
        // Both counts are formatted with %s, so any value type is printed through its string form.
        helper.setText(R.id.tv_topic_join_count, String.format("%s人参加", item.getNumRepost()));
        helper.setText(R.id.tv_topic_read_count, String.format("%s人阅读", item.getPV()));
    }
}
