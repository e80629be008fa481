/*
 * Binds recommended job items to rows showing job title, company, salary, up to four medal tags,
 * education, experience, distance and the contact's avatar and name. Each item carries two flags,
 * mIsCheck and mApplied: getCheckList collects the checked items, applyJob marks one job as
 * applied and unchecked, and convert reads both flags to choose the check icon and whether the
 * applied overlay or the check box is shown. The check icon is registered as a child click view,
 * so taps on it reach the adapter's child-click listener.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeRecommendBean;

import cn.cytaria.framework.utils.AppTextHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeRecommendAdapter extends BaseQuickAdapter<ResumeRecommendBean, BaseViewHolder> {

    public ResumeRecommendAdapter() {
        super(R.layout.resume_recommend_item);
    }

    /**
     * Always returns a new list, never null, in the same order as mData; it is empty when there is
     * no data or no item has mIsCheck set.
     */
    public List<ResumeRecommendBean> getCheckList() {
        List<ResumeRecommendBean> checkList = new ArrayList<>();
        if (mData == null || mData.size() == 0) return checkList;
        for (ResumeRecommendBean bean : mData) {
            if (bean.mIsCheck) {
                checkList.add(bean);
            }
        }
        return checkList;
    }

    /**
     * Compares jobSn with String.valueOf of each bean's job number, so a job number 123 matches
     * "123". Only the first match is changed and returned; null is returned when the list is empty
     * or nothing matches, and a null jobSn throws at equals.
     */
    public ResumeRecommendBean applyJob(String jobSn) {
        if (mData == null || mData.size() == 0) return null;
        for (ResumeRecommendBean jobBean : mData) {
            if (jobSn.equals(String.valueOf(jobBean.getJobSn()))) {
                jobBean.mApplied = true;
                jobBean.mIsCheck = false;
                // The matching position is not tracked, so the whole list is redrawn to show the
                // new applied state.
                notifyDataSetChanged();
                return jobBean;
            }
        }
        return null;
    }


    @Override
    protected void convert(BaseViewHolder helper, ResumeRecommendBean item) {
        //基本信息赋值
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());
        // An applied job shows the applied overlay and hides the check icon; an unapplied one
        // shows the check icon in its checked or unchecked form.
        helper.setImageResource(R.id.iv_resume_recommend_check, item.mIsCheck ? R.drawable.ic_app_list_item_check : R.drawable.ic_app_list_item_no_check);
        helper.setVisible(R.id.fl_resume_recommend_applied, item.mApplied);
        helper.setVisible(R.id.iv_resume_recommend_check, !item.mApplied);
        helper.addOnClickListener(R.id.iv_resume_recommend_check);
        //薪资
        if (item.getJobMoney().equals("10000-15000")) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if (item.getJobMoney().equals("7000-10000")) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }
        helper.setText(R.id.tv_job_location, item.getJobWorkPlaceStr());
        //tag标签
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Rows are recycled, so tag views from the previous item must be removed first or tags
        // would pile up.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            String[] flows = item.getMedals().split(",");
            // With more than four comma-separated medals, the first four are shown and then a
            // "..." tag, e.g. "a,b,c,d,e" shows a, b, c, d and "...".
            if (flows.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(flows[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String flow : flows) {
                    flowLayout.addView(generateTagView(flow, flowLayout));
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_job_learn_limited, item.getJobLearnLimitedStr());
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getResExprYears()));
        helper.setVisible(R.id.tv_job_distance, true);
        //距离计算
        if (item.getMapLat() != 0 && item.getMapLng() != 0) {
            LatLng latLng1 = new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude());
            LatLng latLng2 = new LatLng(item.getMapLat(), item.getMapLng());
            // The distance from the stored device location is rounded up to whole meters. Below
            // 1000 it is shown in meters; otherwise the kilometers are truncated, e.g. 999.2
            // becomes 1000 and shows "1公里", and 2750 shows "2公里".
            double meter = Math.ceil(DistanceUtil.getDistance(latLng1, latLng2));
            helper.setText(R.id.tv_job_distance, meter < 1000 ? String.format("%s米", (int) meter) : String.format("%s公里", (int) (meter / 1000)));
        } else {
            helper.setText(R.id.tv_job_distance, item.getJobGeodistStr());
        }
        //用户信息赋值
        ImageView imageView = helper.getView(R.id.iv_company_logo);
        // The default company logo is shown while loading and when the avatar fails to load.
        GlideApp.with(mContext).load(item.getEntContactAvatar())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo)
                .into(imageView);
        // Shows the contact name alone, or the name and identity joined by "·" when an identity is
        // present.
        if (AppTextHelper.isEmpty(item.getEntContactIdentity())) {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        } else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));
        }
    }

    /**
     * Inflates against the parent for its layout parameters without attaching, so the caller must
     * add the returned view itself.
     */
    protected View generateTagView(String flow, FlowLayout parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView textView = view.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(flow);
        return view;
    }


}
