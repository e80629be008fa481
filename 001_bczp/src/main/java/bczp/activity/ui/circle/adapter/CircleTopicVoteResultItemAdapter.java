package bczp.activity.ui.circle.adapter;

import android.widget.ProgressBar;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.CircleTopicMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The result of a topic vote (after voting, or once the vote has ended): each option with its vote
 * count and its share, drawn as a bar.
 */
public class CircleTopicVoteResultItemAdapter extends BaseQuickAdapter<CircleTopicMsg.VoteItemBean, BaseViewHolder> {

    public CircleTopicVoteResultItemAdapter(List<CircleTopicMsg.VoteItemBean> data) {
        super(R.layout.circle_topic_vote_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTopicMsg.VoteItemBean item) {
        helper.setText(R.id.tv_vote_option, item.getText());
        helper.setText(R.id.tv_vote_count, String.format("%s票", item.getCount()));
        helper.setText(R.id.tv_vote_percent, item.getPercent() == null ? "" : item.getPercent());
        ProgressBar progressBar = helper.getView(R.id.pb_vote_percent);
        progressBar.setMax(100);
        progressBar.setProgress(percentOf(item.getPercent()));
    }

    /**
     * The share as a whole number from 0 to 100: "40%" and "39.6%" give 40, an empty or unreadable
     * value 0.
     */
    static int percentOf(String percent) {
        if (percent == null) {
            return 0;
        }
        String value = percent.trim();
        if (value.endsWith("%")) {
            value = value.substring(0, value.length() - 1).trim();
        }
        try {
            return Math.max(0, Math.min(100, Math.round(Float.parseFloat(value))));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
