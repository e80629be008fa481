package bczp.activity.ui.circle.adapter;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.FriendLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The friend labels of a homepage with who gave them: each row shows the label and how many gave
 * it; tapping the count (handled by the fragment) expands the row to the givers' names.
 */
public class HomePageFriendLabelDetailAdapter extends BaseQuickAdapter<FriendLabel, BaseViewHolder> {

    public HomePageFriendLabelDetailAdapter(List<FriendLabel> data) {
        super(R.layout.homepage_friend_label_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendLabel item) {
        helper.setText(R.id.tv_friend_label_name, item.getName());
        helper.setText(R.id.tv_friend_label_like_count, String.format("%s人", item.getNum()));
        helper.addOnClickListener(R.id.tv_friend_label_like_count);

        StringBuilder names = new StringBuilder();
        List<FriendLabel.TaggedByBean> taggedBy = item.getTaggedBy();
        if (taggedBy != null) {
            for (FriendLabel.TaggedByBean bean : taggedBy) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(bean.getName());
            }
        }
        helper.setText(R.id.tv_friend_label_tagged_by, names.toString());
        // Rows are recycled, so the collapsed state is set as well as the expanded one.
        helper.setGone(R.id.tv_friend_label_tagged_by, item.getExpand() && names.length() > 0);
    }
}
