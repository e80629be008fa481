/*
 * Binds listed-company rows: a logo, a location and industry line, a flow of medal tags and a
 * company name followed by inline badges. The badges are built by inflating a small tag layout,
 * drawing it into a bitmap and placing that bitmap as an image span over the badge text in the
 * name. An IPO badge comes first, and famous-company badges fill the remaining space up to two
 * badges in total.
 */
package bczp.activity.ui.search.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.ListedNewItemBean;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.CenterAlignImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListedCompanyAdapter extends BaseQuickAdapter<ListedNewItemBean, BaseViewHolder> {



    public ListedCompanyAdapter(List<ListedNewItemBean> data) {
        super(R.layout.listed_company_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListedNewItemBean item) {
        ImageView iv_company_logo = helper.getView(R.id.iv_company_logo);
        // Glide shows the default company logo while the image loads, and also when there is no
        // logo to load.
        GlideApp.with(mContext).load(item.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(iv_company_logo);
        // Without an industry, only the work place is shown, so no trailing " | " separator
        // appears.
        if (AppTextHelper.isEmpty(item.getIndustry())) {
            helper.setText(R.id.tv_industry_info, String.format("%s", item.getWorkPlace()));
        } else {
            helper.setText(R.id.tv_industry_info, String.format("%s | %s", item.getWorkPlace(), item.getIndustry()));
        }
        FlowLayout flow_layout = helper.getView(R.id.flow_layout);
        // Row views are recycled, so tags left over from the previous item must be cleared before
        // this item's medals are added.
        flow_layout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            flow_layout.setVisibility(View.VISIBLE);
            // Medals arrive as one comma-separated string, and each part becomes its own tag view.
            for (String tag : item.getMedals().split(",")) {
                flow_layout.addView(generateTagView(tag, flow_layout));
            }
        } else {
            flow_layout.setVisibility(View.GONE);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString iconRef = new SpannableString(item.getEntName());
        ssb.append(iconRef);
        // Holds the IPO badge text; it has one entry at most, and its size limits how many famous
        // badges can follow.
        ArrayList<String> diff = new ArrayList<>();
        if (!AppTextHelper.isEmpty(item.getIPOType())) {
            diff.add(item.getIPOType());
        }
        for (String tag : diff) {
            ssb.append(" ");
            ssb.append(tag);
            Drawable createFromXml = LayoutToIPODrawable(tag);
            // An image span draws nothing useful until its drawable has bounds, so the bitmap's
            // own size is used.
            createFromXml.setBounds(0, 0, createFromXml.getIntrinsicWidth(), createFromXml.getIntrinsicHeight());
            CenterAlignImageSpan rs = new CenterAlignImageSpan(createFromXml);
            // The badge text is compiled as a pattern and matched against the whole builder, so
            // every match, including one inside the company name, is covered by the badge image
            // instead of plain text.
            Pattern p = Pattern.compile(tag);
            Matcher m = p.matcher(ssb);
            while (m.find()) {
                ssb.setSpan(rs, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        ArrayList<String> fmaousDiff=new ArrayList<>();
        if (!AppCollectionHelper.isEmpty(item.getFamousTag())) {
            for (String tag : item.getFamousTag()) {
                // Caps the total at two badges: with an IPO badge only the first famous tag is
                // kept, and without one the first two are kept. The loop still visits the
                // remaining tags but adds none of them.
                if (fmaousDiff.size()<(2-diff.size())){
                    fmaousDiff.add(tag);
                }
            }
        }
        for (String tag : fmaousDiff) {
            ssb.append(" ");
            ssb.append(tag);
            Drawable createFromXml = LayoutToFamousDrawable(tag);
            createFromXml.setBounds(0, 0, createFromXml.getIntrinsicWidth(), createFromXml.getIntrinsicHeight());
            CenterAlignImageSpan rs = new CenterAlignImageSpan(createFromXml);
            Pattern p = Pattern.compile(tag);
            Matcher m = p.matcher(ssb);
            while (m.find()) {
                ssb.setSpan(rs, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        tv_company_name.setText(ssb);

    }

    /**
     * Inflates with the flow layout as parent so the tag keeps its layout parameters, but does not
     * attach it, because the caller adds it.
     */
    protected View generateTagView(String tag, FlowLayout flowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(tag);
        return view;
    }

    /**
     * Turns a tag into a drawable by inflating the badge layout with the primary colour and the
     * market icon, then laying it out off-screen and capturing its drawing cache as a bitmap.
     */
    public Drawable LayoutToIPODrawable(String value) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listed_company_type_item, null);
        RoundTextView tv = view.findViewById(R.id.tv_listed_type);
        tv.setText(value);
        tv.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
        tv.setTextColor(ContextCompat.getColor(mContext,R.color.app_primary_color));
        tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_new_otc_market),null,null,null);

        //参数：widthMode和heightMode，MeasureSpec.UNSPECIFIED：对View的宽高不进行限制
        view.measure(0, 0);
        // The view must be laid out at its measured size before the cache is built, or the bitmap
        // would be empty.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = view.getDrawingCache();
        return new BitmapDrawable(mContext.getResources(), bm);
    }
    /**
     * Does the same as the IPO badge builder, but uses the second primary colour and the
     * famous-company icon.
     */
    public Drawable LayoutToFamousDrawable(String value) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listed_company_type_item, null);
        RoundTextView tv = view.findViewById(R.id.tv_listed_type);
        tv.setText(value);
        tv.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.app_second_primary_color));
        tv.setTextColor(ContextCompat.getColor(mContext,R.color.app_second_primary_color));
        tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.ic_famous_company),null,null,null);

        //参数：widthMode和heightMode，MeasureSpec.UNSPECIFIED：对View的宽高不进行限制
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bm = view.getDrawingCache();
        return new BitmapDrawable(mContext.getResources(), bm);
    }
}
