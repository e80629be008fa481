/*
 * Renders a mixed list in which each item's type selects either a job row or an enterprise row.
 * The constructor registers one layout per type code. BaseMultiItemQuickAdapter picks the layout
 * from getItemType, and convert sends the item to the bind method for that same code. Both bind
 * methods fill text fields and use Glide to load the logo and an optional rounded workplace
 * picture. The job path also rebuilds a FlowLayout of medal tags.
 */
package bczp.activity.ui.home.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.AttractTalentMultiItem;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class AttractTalentMultiItemAdapter extends BaseMultiItemQuickAdapter<AttractTalentMultiItem, BaseViewHolder> {


    public AttractTalentMultiItemAdapter(List<AttractTalentMultiItem> data) {
        super(data);
        // 700: job item, 800: enterprise item
        addItemType(700, R.layout.attract_talent_job_item);
        // These codes must equal the values items return from getItemType, because an item with
        // any other code has no layout registered here.
        addItemType(800, R.layout.attract_talent_ent_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, AttractTalentMultiItem item) {
        int itemType = item.getItemType();
        // A type other than 700 or 800 matches no case, so nothing is bound for that item.
        switch (itemType) {
            case 700:
                bindAttractTalentJobData(helper, item);
                break;
            case 800:
                bindAttractTalentEntData(helper, item);
                break;
        }
    }

    // bind AttractTalentJob data
    private void bindAttractTalentJobData(BaseViewHolder helper, AttractTalentMultiItem item) {
        helper.setText(R.id.tv_job_name, item.getTitle());
        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_salary, item.getSalary());
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // The row view is recycled, so without this clear the tags from the item bound before
        // would pile up next to the new ones.
        flowLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getJobMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            List<String> medals = item.getJobMedals();
            // Long medal lists are cut short. With more than ten medals only the first four are
            // shown, followed by a "..." chip, so 12 medals give five chips. Ten or fewer are all
            // shown, so 10 medals give ten chips.
            if (medals.size() > 10) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(medals.get(i), flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String str : medals) {
                    flowLayout.addView(generateTagView(str, flowLayout));
                }

            }
        } else {
            // When AppCollectionHelper reports the medal list empty, the whole tag row is hidden
            // rather than left blank.
            flowLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_job_learn_limited, item.getLearnLimited());
        helper.setText(R.id.tv_exper_years, String.format("%s", item.getExprYears()));

        ImageView ivLogo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivLogo);

        ImageView imageView = helper.getView(R.id.iv_ent_environment);
        if (AppTextHelper.isEmpty(item.getAppPicUrl())) {
            helper.setGone(R.id.ll_ent_environment, false);
        } else {
            helper.setGone(R.id.ll_ent_environment, true);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(UIHelper.dpToPx(mContext, 3)));
            GlideApp.with(mContext)
                    .load(item.getAppPicUrl())
                    .placeholder(R.color.app_list_bg)
                    .apply(options)
                    .into(imageView);
        }
    }

    // bind AttractTalentEnt data
    private void bindAttractTalentEntData(BaseViewHolder helper, AttractTalentMultiItem item) {
        ImageView ivLogo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivLogo);

        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_company_slogan, item.getSlogan());

        //tv_post_job_count
        helper.setText(R.id.tv_post_job_count, SpanableHelper.setLightKeyWord(Color.parseColor("#5C6BEF"),
                String.format("在招职位 %s", item.getJobOfferCount()),  item.getJobOfferCount()));

        // Unlike the single-type enterprise adapter, this rate and the count above are only
        // coloured, not resized. The keyword is the rate with "%" appended so it matches the
        // formatted text: a rate of 85 highlights "85%" inside "简历查看率 85%".
        helper.setText(R.id.tv_ent_proportion, SpanableHelper.setLightKeyWord(Color.parseColor("#5C6BEF"),
                String.format("简历查看率 %s%%", item.getResViewRate()),
                item.getResViewRate() + "%"));

        ImageView imageView = helper.getView(R.id.iv_ent_environment);
        // An empty picture URL hides the environment block. Otherwise the block is shown again and
        // the picture is loaded with 3dp rounded corners and a background-colour placeholder.
        if (AppTextHelper.isEmpty(item.getAppPicUrl())) {
            helper.setGone(R.id.ll_ent_environment, false);
        } else {
            helper.setGone(R.id.ll_ent_environment, true);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(UIHelper.dpToPx(mContext, 3)));
            GlideApp.with(mContext)
                    .load(item.getAppPicUrl())
                    .placeholder(R.color.app_list_bg)
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * Inflates an unattached tag chip, and the caller adds it to the FlowLayout. It is used both
     * for each medal and for the "..." marker.
     */
    protected View generateTagView(String text, FlowLayout parent) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView radioButton = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        radioButton.setText(text);
        return tagView;
    }

}
