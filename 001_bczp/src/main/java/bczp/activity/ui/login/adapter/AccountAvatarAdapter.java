/*
 * Shows a list of drawable resource ids as avatar images. Each Integer item is set straight onto
 * one row's ImageView, with no check.
 */
package bczp.activity.ui.login.adapter;

import android.widget.ImageView;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountAvatarAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public AccountAvatarAdapter(List<Integer> data) {
        super(R.layout.account_avatar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView imageView = helper.getView(R.id.iv_employee_avatar);
        imageView.setImageResource(item);
    }
}
