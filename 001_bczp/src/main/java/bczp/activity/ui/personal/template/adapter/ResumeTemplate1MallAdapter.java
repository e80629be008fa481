/*
 * Binds each template product into a mall grid cell: Glide loads the cover into the image view,
 * and the name, download count, price and old price are written as text, with the old price drawn
 * struck through.
 */
package bczp.activity.ui.personal.template.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.template.bean.Template1Product;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeTemplate1MallAdapter extends BaseQuickAdapter<Template1Product, BaseViewHolder> {
    public ResumeTemplate1MallAdapter() {
        super(R.layout.resume_template1_item_view1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Template1Product template1Product) {
        ImageView ivContent = (ImageView) helper.getView(R.id.ivContent);
        Glide.with(mContext).load(template1Product.getCover()).into(ivContent);
        helper.setText(R.id.tvName, template1Product.getName());
        helper.setText(R.id.tvDownload, String.valueOf(template1Product.getDownloadCount()));
        helper.setText(R.id.tvPrice, String.valueOf(template1Product.getMoney()));
        helper.setText(R.id.tvOldPrice, String.valueOf(template1Product.getOldMoney()));
        TextView tvOldPrice = (TextView) helper.getView(R.id.tvOldPrice);
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags set,
        // and repeating it on a recycled row leaves the result unchanged.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
