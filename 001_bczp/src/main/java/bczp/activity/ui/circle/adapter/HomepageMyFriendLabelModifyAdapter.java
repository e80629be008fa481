package bczp.activity.ui.circle.adapter;

import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.circle.bean.FriendLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

/**
 * The friend labels of one's homepage as checkable chips, for deleting: a tap (handled by the
 * fragment) flips a label's check flag; the checked ones are sent for removal and dropped from the
 * list once the server agrees.
 */
public class HomepageMyFriendLabelModifyAdapter extends BaseQuickAdapter<FriendLabel, BaseViewHolder> {

    public HomepageMyFriendLabelModifyAdapter(List<FriendLabel> data) {
        super(R.layout.homepage_my_friend_label_modify_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendLabel item) {
        TextView tvLabel = helper.getView(R.id.tv_friend_label);
        // A count of 0 shows only the name, as on the homepage; otherwise for example "热情 (3)".
        if (item.getNum() == 0) {
            tvLabel.setText(item.getName());
        } else {
            tvLabel.setText(String.format("%s (%s)", item.getName(), item.getNum()));
        }
        tvLabel.setSelected(item.getCheck());
    }

    /**
     * True while at least one label is checked.
     */
    public boolean getCheckState() {
        for (FriendLabel label : getData()) {
            if (label.getCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The names of the checked labels joined with commas, in list order, for example "热情,靠谱".
     */
    public String getCheckNames() {
        StringBuilder builder = new StringBuilder();
        for (FriendLabel label : getData()) {
            if (label.getCheck()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(label.getName());
            }
        }
        return builder.toString();
    }

    /**
     * Drops the checked labels from the list.
     */
    public void deleteCheckIds() {
        Iterator<FriendLabel> iterator = getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCheck()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }
}
