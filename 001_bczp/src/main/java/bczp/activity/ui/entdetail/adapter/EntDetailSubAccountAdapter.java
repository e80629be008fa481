/*
 * Lists a company's sub-accounts with avatar, title and name. Avatar loading is left to
 * AppImageHelper.setEntFaceImageViewSrc, which receives the raw avatar value.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;

import cn.cytaria.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailSubAccountAdapter extends BaseQuickAdapter<EntDetailBean.SubAccount, BaseViewHolder> {

    public EntDetailSubAccountAdapter(List<EntDetailBean.SubAccount> data) {
        super(R.layout.entdetail_sub_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.SubAccount item) {
        ImageView imageView = helper.getView(R.id.iv_sub_account_logo);

        AppImageHelper.setEntFaceImageViewSrc(mContext, imageView, item.getAvatar());

        // The title goes into the position view and the name into the name view.
        helper.setText(R.id.tv_sub_account_position, item.getTitle());

        helper.setText(R.id.tv_sub_account_name, item.getName());
    }
}
