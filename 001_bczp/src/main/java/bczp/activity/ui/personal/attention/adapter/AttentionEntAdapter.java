/*
 * Binds followed-company rows, each showing a circular-cropped logo, the company name and one of
 * two follow buttons chosen by the item's attention flag. Taps on both buttons are reported as
 * child clicks, and updateItem lets the owner refresh one row after the flag changes.
 */
package bczp.activity.ui.personal.attention.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.AttentionCompanyBean;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttentionEntAdapter extends BaseQuickAdapter<AttentionCompanyBean.AttentionCompany, BaseViewHolder> {

    public AttentionEntAdapter() {
        super(R.layout.attention_ent_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCompanyBean.AttentionCompany item) {
        GlideApp.with(mContext)
                .load(item.EntLogo)
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_attention_ent_logo));

        helper.setText(R.id.tv_attention_ent_name, item.EntName);
        // setGone shows a view when its flag is true, so exactly one button is visible: attention
        // true shows the followed button.
        helper.setGone(R.id.tv_attention_ent_attended, item.attention);
        helper.setGone(R.id.tv_attention_ent_attend, !item.attention);

        helper.addOnClickListener(R.id.tv_attention_ent_attend, R.id.tv_attention_ent_attended);
    }

    /**
     * Finds the row with indexOf, so matching relies on AttentionCompany.equals; it copies only
     * the attention flag into the stored element and redraws that one row, doing nothing when
     * nothing matches.
     */
    public void updateItem(AttentionCompanyBean.AttentionCompany item) {
        int index = getData().indexOf(item);
        if (index >= 0) {
            getData().get(index).attention = item.attention;
            notifyItemChanged(index);
        }
    }
}
