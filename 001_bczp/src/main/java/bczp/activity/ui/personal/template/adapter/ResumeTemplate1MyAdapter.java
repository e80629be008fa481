/*
 * Binds template products into list rows, loading each cover with Glide and showing the name.
 */
package bczp.activity.ui.personal.template.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.template.bean.Template1Product;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeTemplate1MyAdapter extends BaseQuickAdapter<Template1Product, BaseViewHolder> {
    public ResumeTemplate1MyAdapter() {
        super(R.layout.resume_template1_my_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Template1Product template1Product) {
        ImageView ivContent = (ImageView) helper.getView(R.id.ivContent);
        Glide.with(mContext).load(template1Product.getCover()).into(ivContent);
        helper.setText(R.id.tvName, template1Product.getName());
        // Routes taps on the export button to the adapter's child-click listener rather than the
        // whole-row item click, so the host can tell the two apart.
        helper.addOnClickListener(R.id.tvExport);
    }
}
