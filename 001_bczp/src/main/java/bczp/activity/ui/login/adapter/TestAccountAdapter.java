/*
 * Lists TestAccountEntity account names, hiding the right divider line on rows with an odd adapter
 * position.
 */
package bczp.activity.ui.login.adapter;

import bczp.activity.R;
import bczp.activity.dao.TestAccountEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestAccountAdapter extends BaseQuickAdapter<TestAccountEntity, BaseViewHolder> {

    public TestAccountAdapter(List<TestAccountEntity> data) {
        super(R.layout.search_keyword_list_section_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestAccountEntity item) {
        // Position 0 shows the line, 1 hides it and 2 shows it again. Both branches set visibility
        // because recycled views would otherwise keep the previous row's state.
        if (helper.getAdapterPosition() % 2 == 1) {
            helper.setVisible(R.id.search_item_right_line, false);
        } else {
            helper.setVisible(R.id.search_item_right_line, true);
        }
        helper.setText(R.id.tv_item,item.getAccountName());
    }
}
