/*
 * Shows company welfare medals as a name plus an icon loaded by GlideApp, with a default welfare
 * drawable while loading.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailWelfareItemAdapter2 extends BaseQuickAdapter<EntDetailBean.NewMedal, BaseViewHolder> {

    public EntDetailWelfareItemAdapter2(List<EntDetailBean.NewMedal> data) {
        super(R.layout.entdetail_welfare_tag_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.NewMedal item) {
        helper.setText(R.id.tv_entdetail_welfare, item.getMedalName());
        ImageView imageView = helper.getView(R.id.iv_entdetail_welfare);
        // No transform is applied; the icon is drawn as loaded.
        GlideApp.with(mContext)
                .load(item.getIcon())
                .placeholder(R.drawable.ic_ent_custom_welfare)
                .into(imageView);

    }
}
