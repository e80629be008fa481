package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The horizontal welfare row of the company detail: each badge a name with its icon. Tags that
 * came without a medal have no icon and show the default welfare icon.
 */
public class EntDetailWelfareItemAdapter extends BaseQuickAdapter<EntDetailBean.NewMedal, BaseViewHolder> {

    public EntDetailWelfareItemAdapter(List<EntDetailBean.NewMedal> data) {
        super(R.layout.entdetail_welfare_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.NewMedal item) {
        helper.setText(R.id.tv_entdetail_welfare, item.getMedalName());
        ImageView imageView = helper.getView(R.id.iv_entdetail_welfare);
        GlideApp.with(mContext)
                .load(item.getIcon())
                .placeholder(R.drawable.ic_ent_custom_welfare)
                .into(imageView);
    }
}
