/*
 * Binds MultiAccount records to list rows, filling in the name, resume name and registration date.
 * It registers the row's tvLogin view so a tap on it reaches the adapter's child-click listener,
 * not a row click.
 */
package bczp.activity.ui.login.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MultiAccount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultiAccountAdapter extends BaseQuickAdapter<MultiAccount, BaseViewHolder> {


    public MultiAccountAdapter() {
        super(R.layout.login_multi_account_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiAccount item) {
        helper.setText(R.id.tvName, item.getEncryptJwName());
        helper.setText(R.id.tvIntent, item.getResumeName());
        helper.setText(R.id.tvRegisterDate, item.getJwRegDate());
        helper.addOnClickListener(R.id.tvLogin);
    }
}
