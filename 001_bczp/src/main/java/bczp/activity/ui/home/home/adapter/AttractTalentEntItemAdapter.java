/*
 * Binds one enterprise per row of the attract_talent_ent_item layout. The logo, name, slogan, fund
 * and staff count are shown as plain text. The open-position count and the resume view rate are
 * shown as coloured, enlarged keywords, and a workplace picture is shown only when the item has
 * one. Glide loads both images asynchronously into recycled row views, so each bind has to set
 * every visible field again.
 */
package bczp.activity.ui.home.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttractTalentEntItemAdapter extends BaseQuickAdapter<AttractTalentEntItem, BaseViewHolder> {

    public AttractTalentEntItemAdapter(List<AttractTalentEntItem> data) {
        super(R.layout.attract_talent_ent_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttractTalentEntItem item) {
        // The default enterprise drawable is shown while the logo loads and stays there if the
        // load fails.
        ImageView ivLogo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivLogo);

        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_company_slogan, item.getSlogan());
        helper.setText(R.id.tv_ent_fortune, item.getEntFund());
        helper.setText(R.id.tv_emp_num, item.getEmpNum());

        //tv_post_job_count
        helper.setText(R.id.tv_post_job_count, SpanableHelper.setKeyWordTextSize(15, SpanableHelper.setLightKeyWord(Color.parseColor("#5C6BEF"),
                String.format("在招职位 %s", item.getJobOfferCount()),  item.getJobOfferCount()), item.getJobOfferCount()));

        // The open-position line above works the same way. The keyword passed to setLightKeyWord
        // and setKeyWordTextSize must match text inside the formatted string, so the rate is given
        // with "%" appended. For a rate of 85, "%%" gives "简历查看率 85%", and "85%" is coloured and
        // sized to 15.
        helper.setText(R.id.tv_ent_proportion, SpanableHelper.setKeyWordTextSize(15,SpanableHelper.setLightKeyWord(Color.parseColor("#5C6BEF"),
                String.format("简历查看率 %s%%", item.getResViewRate()),
                item.getResViewRate() + "%"), item.getResViewRate() + "%"));

        ImageView imageView = helper.getView(R.id.iv_ent_environment);
        // An empty picture URL hides the whole environment block. Otherwise the block is shown
        // again, because a recycled row may still be hidden from an earlier item.
        if (AppTextHelper.isEmpty(item.getAppPicUrl())) {
            helper.setGone(R.id.ll_ent_environment, false);
        } else {
            helper.setGone(R.id.ll_ent_environment, true);
            // The corner radius is 3dp, converted to pixels for the current screen density.
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(UIHelper.dpToPx(mContext, 3)));
            GlideApp.with(mContext)
                    .load(item.getAppPicUrl())
                    .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee")))
                    .apply(options)
                    .into(imageView);
        }
    }

}
