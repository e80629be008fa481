/*
 * Binds one job per row of the attract_talent_job_item layout. It fills the title, company,
 * salary, education, work place and experience text, loads the company logo, and adds a workplace
 * picture with rounded corners when one is present. Glide loads the images into recycled row
 * views.
 */
package bczp.activity.ui.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class AttractTalentJobItemAdapter extends BaseQuickAdapter<AttractTalentJobItem, BaseViewHolder> {

    public AttractTalentJobItemAdapter(List<AttractTalentJobItem> data) {
        super(R.layout.attract_talent_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttractTalentJobItem item) {
        helper.setText(R.id.tv_job_name, item.getTitle());
        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_salary, item.getSalary());
        helper.setText(R.id.tv_job_learn_limited, item.getLearnLimited());
        // String.format with "%s" turns a null field into the text "null" instead of passing null
        // to setText.
        helper.setText(R.id.tv_work_place, String.format("%s", item.getJobWorkPlace()));
        helper.setText(R.id.tv_exper_years, String.format("%s", item.getExprYears()));

        ImageView ivLogo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(ivLogo);

        ImageView imageView = helper.getView(R.id.iv_ent_environment);
        // An empty picture URL hides the environment block, and a present one shows it again,
        // which undoes a hide left on this recycled row by an earlier item. The placeholder here
        // is the list background colour rather than a drawable.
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
     * Inflates one tag chip and uses parent only for layout params, without attaching it, so the
     * caller must add the returned view to the FlowLayout itself.
     */
    protected View generateTagView(String text, FlowLayout parent) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView radioButton = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        radioButton.setText(text);
        return tagView;
    }

}
