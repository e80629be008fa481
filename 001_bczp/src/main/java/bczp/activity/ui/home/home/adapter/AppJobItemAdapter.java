/*
 * Binds home-page job rows, each either an ad card with a cover image or a regular job card, then
 * fills the shared job fields on both. Salary, welfare tags, experience, distance and recruiter
 * name are formatted from the Job values. Distance is computed from the stored device location
 * when the job has coordinates, and otherwise taken as a preset string. getJobList lets callers
 * pull the non-ad jobs back out of the adapter's data.
 */
package bczp.activity.ui.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.Job;

import cn.cytaria.framework.utils.AppTextHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AppJobItemAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {

    public AppJobItemAdapter(List<Job> data) {
        super(R.layout.home_speculate_like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Job item) {

        // In this adapter library setGone with true shows a view and false hides it. An ad row
        // therefore shows only the ad block, and a job row only the regular block.
        if (item.isAd()) {
            helper.setGone(R.id.ll_item, false);
            helper.setGone(R.id.ll_ad, true);

            //cover
            ImageView ivAd = helper.getView(R.id.iv_ad);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivAd.getLayoutParams();
            // The ratio is written as "width:height". A zero ad width or height gives a ratio that
            // ConstraintLayout does not apply.
            try {
                params.dimensionRatio = String.format("%s:%s", item.getAdWidth(), item.getAdHeight());
                ivAd.setLayoutParams(params);
            }catch (Exception ignored){
            }
            // The cover loads after the ratio is set, so the image fills a view already shaped to
            // the ad's proportions.
            GlideApp.with(mContext)
                    .load(item.getCoverUrl())
                    .into(ivAd);
        } else {
            helper.setGone(R.id.ll_item, true);
            helper.setGone(R.id.ll_ad, false);
        }

        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());

        // Only these two exact ranges are shortened, e.g. "10000-15000" becomes "10K-15K". Any
        // other value, such as "5000-7000", is shown as received.
        if ("10000-15000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if ("7000-10000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }

        helper.setText(R.id.tv_job_location, item.getJobWorkPlaceStr());


        //公司福利
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Row views are recycled, so tags from a previously bound job must be removed before this
        // job's tags are added.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            final String medals = item.getMedals();

            String split[] = medals.split(",");
            // At most four tags are shown, plus a "..." tag when there are more. For example
            // "a,b,c,d,e" gives a, b, c, d, "..."; exactly four values give all four and no
            // ellipsis.
            if (split.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(split[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (int i = 0; i < split.length; i++) {
                    flowLayout.addView(generateTagView(split[i], flowLayout));
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_job_learn_limited, item.getJobLearnLimitedStr());
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getResExprYears()));

        helper.setVisible(R.id.tv_job_distance, true);
        //计算距离
        if (item.getMapLat() != 0 && item.getMapLng() != 0) {
            double distance = DistanceUtil.getDistance(new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude()),
                    new LatLng(item.getMapLat(), item.getMapLng()));
            // Distance is rounded up before choosing the unit, and kilometres are then truncated.
            // So 850.2 m gives "851米", while 2500.3 m becomes 2501, then 2.501, then "2公里".
            distance = Math.ceil(distance);

            String distanceStr ="";
            if(distance < 1000){
                distanceStr = String.format("%s米", (int) distance);
            }else {
                distance /=1000;
                distanceStr = String.format("%s公里", (int) distance);
            }
            helper.setText(R.id.tv_job_distance, distanceStr);
        } else {
            helper.setText(R.id.tv_job_distance, item.getJobGeodistStr());
        }

        //招聘者信息
        ImageView imgHead = helper.getView(R.id.iv_company_logo);
        // The default company logo shows while the recruiter avatar loads, or if it never arrives.
        GlideApp.with(mContext)
                .load(item.getEntContactAvatar())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .into(imgHead);

        // An empty identity shows the name alone; otherwise the text is "name·identity", joined by
        // a middle dot.
        if(AppTextHelper.isEmpty(item.getEntContactIdentity())){
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        }else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));
        }

    }


    /**
     * Inflates the tag against the flow layout for its layout params but does not attach it,
     * because the caller adds it.
     */
    protected View generateTagView(final String text, FlowLayout averageFlowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, averageFlowLayout, false);
        TextView textView = view.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(text);
        return view;
    }

    /**
     * Returns a new list of the items whose type is 1 and which are not ads, in adapter order. It
     * is empty when the adapter holds no data.
     */
    public ArrayList<Job> getJobList() {
        ArrayList<Job> res = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            Job item = getItem(i);
            if (item.getItemType() == 1) {
                if(!item.isAd()) {
                    res.add(item);
                }
            }
        }
        return res;
    }
}
