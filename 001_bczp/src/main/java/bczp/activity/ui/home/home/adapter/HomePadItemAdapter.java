/*
 * Binds company entries into the home_pad_item row layout for a BaseQuickAdapter list. convert
 * loads the logo through Glide, fills in the name and area text, rebuilds a FlowLayout of medal
 * tags and writes the hot-job and job-count lines. generateTagView inflates one tag view for a
 * given string, and convert calls it once for each tag it shows. The tag row is therefore rebuilt
 * from scratch on every bind.
 */
package bczp.activity.ui.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.Ent;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class HomePadItemAdapter extends BaseQuickAdapter<Ent, BaseViewHolder> {
    public HomePadItemAdapter(List<Ent> data) {
        super(R.layout.home_pad_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ent item) {
        //设置头像
        ImageView mImageView = helper.getView(R.id.iv_company_logo);
        // The placeholder drawable shows while the logo loads, and loading into the view replaces
        // any image a recycled holder still showed from an earlier item.
        GlideApp.with(mContext).load(item.getLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(mImageView);

        //公司名称
        helper.setText(R.id.tv_company_name, item.getEntName());

        //工作地点
        helper.setText(R.id.tv_job_location, item.getArea());

        //设置企业荣誉
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Recycled holders keep the tags of the previous item, so clearing first stops medals from
        // piling up across binds.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.getEntMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            String[] entMedals = item.getEntMedals().split(",");
            // Shows at most four medals plus an ellipsis tag: "a,b,c,d,e" gives a, b, c, d, "...".
            // Exactly four medals show all four with no ellipsis.
            if (entMedals.length > 4) {
                for (int j = 0; j < 4; j++) {
                    flowLayout.addView(generateTagView(entMedals[j], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String entMedal : entMedals) {
                    flowLayout.addView(generateTagView(entMedal, flowLayout));
                }
            }
        } else {
            // Hides the tag row when there are no medals, so no empty gap is left.
            flowLayout.setVisibility(View.GONE);
        }

        // Each value is put into a fixed label through %s; a job count of 12 gives "共12个职位".
        helper.setText(R.id.tv_recruit_content, String.format("热招：%s", item.getJobName()));
        helper.setText(R.id.tv_recruit_count, String.format("共%s个职位", item.getJobCount()));
    }

    protected View generateTagView(String text, FlowLayout flowLayout) {
        // Inflating with attachToRoot false applies the FlowLayout's layout params but leaves
        // adding the view to the caller, which convert does.
        View tag = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView textView = (TextView) tag.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(text);
        return tag;
    }
}
