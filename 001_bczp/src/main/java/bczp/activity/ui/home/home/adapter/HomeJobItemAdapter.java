/*
 * Binds each Job into a home_speculate_like_item row that holds either an ad image or a full job
 * card, with an optional section header. convert switches the header, ad and job blocks on or off
 * and rewrites two salary ranges. It then rebuilds a FlowLayout of tags, builds the company line
 * and contact info, and sets up rank tabs that open RankActivity for the job's enterprise. Taps on
 * the location text go through the adapter's child-click listener. getJobList returns the non-ad
 * jobs of item type 1 in list order.
 */
package bczp.activity.ui.home.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.rank.activity.RankActivity;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeJobItemAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {

    public HomeJobItemAdapter(List<Job> data) {
        super(R.layout.home_speculate_like_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Job item) {
        // setGone is called on both branches so a recycled row never keeps the header state of the
        // previous item.
        if (AppTextHelper.isEmpty(item.getJobHeader())) {
            helper.setGone(R.id.ll_item_header, false);
        } else {
            helper.setGone(R.id.ll_item_header, true);
            helper.setText(R.id.ll_item_header, item.getJobHeader());
        }
        // An ad row hides the job card and shows the ad image. All the fields below are still
        // bound, into the hidden card.
        if (item.isAd) {
            helper.setGone(R.id.ll_item, false);
            helper.setGone(R.id.ll_ad, true);
            ImageView imageView = helper.getView(R.id.iv_ad);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Any exception while setting the ratio is swallowed, and the view keeps its current
            // params. The ad image is loaded below in either case.
            try {
                // The ratio is written as "width:height". A zero ad width or height gives a ratio
                // that ConstraintLayout does not apply.
                layoutParams.dimensionRatio = String.format("%s:%s", item.getAdWidth(), item.getAdHeight());
                // Setting the params again makes the view lay itself out with the new ratio.
                // Changing the params object alone does not trigger a new layout.
                imageView.setLayoutParams(layoutParams);
            } catch (Exception e) {

            }

            GlideApp
                    .with(mContext)
                    .load(item.getCoverUrl())
                    .into(imageView);
        } else {
            helper.setGone(R.id.ll_item, true);
            helper.setGone(R.id.ll_ad, false);
        }
        // Only these two exact strings are rewritten into K notation, so "10000-15000" becomes
        // "10K-15K". Any other value, null included, is passed through as given.
        if ("10000-15000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if ("7000-10000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }


        // The flow is cleared first because rows are recycled. Tags are then added in this order:
        // experience, education, each category tag, then up to five medals. An experience value of
        // "3年" shows "3年经验", and a null one shows "null经验".
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        flowLayout.removeAllViews();
        flowLayout.addView(generateTagView(String.format("%s经验", item.getResExprYears()), flowLayout));
        flowLayout.addView(generateTagView(item.getJobLearnLimitedStr(), flowLayout));
        ArrayList<Job.Tag> tagList = item.getCategoryTagList();
        if (tagList != null) {
            for (Job.Tag tag : tagList) {
                flowLayout.addView(generateTagView(tag.getName(), flowLayout));
            }
        }

        // Medals arrive as one comma-separated string. More than five are cut to the first five
        // with no ellipsis, so "a,b,c,d,e,f" gives five chips. Empty parts between commas still
        // become empty chips.
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            String[] medals = item.getMedals().split(",");
            if (medals.length > 5) {
                for (int i = 0; i < 5; i++) {
                    flowLayout.addView(generateTagView(medals[i], flowLayout));
                }
            } else {
                for (String str : medals) {
                    flowLayout.addView(generateTagView(str, flowLayout));
                }

            }
        }
        helper.setText(R.id.tv_job_location, item.getJobWorkPlaceStr());
        // Registers the location view for the adapter's item-child click listener, so the hosting
        // screen handles taps on the location.
        helper.addOnClickListener(R.id.tv_job_location);
        // The top badge appears only when the publish-date field holds the exact text "置顶" instead
        // of a date.
        if ("置顶".equals(item.getJobPublishDate())) {
            helper.setGone(R.id.tv_job_top, true);
        } else {
            helper.setGone(R.id.tv_job_top, false);
        }
        helper.setText(R.id.tv_job_name, item.getJobName());
        // Name, property and staff count are joined with two spaces and empty parts are skipped.
        // If the name is empty but the other two are present, the line begins with two spaces.
        StringBuilder companyInfoSb = new StringBuilder();
        if (AppTextHelper.isNoEmpty(item.getEntName())) {
            companyInfoSb.append(item.getEntName());
        }
        if (AppTextHelper.isNoEmpty(item.getEntProperty())) {
            companyInfoSb.append("  ");
            companyInfoSb.append(item.getEntProperty());
        }
        if (AppTextHelper.isNoEmpty(item.getEntEmpNum())) {
            companyInfoSb.append("  ");
            companyInfoSb.append(item.getEntEmpNum());
        }
        helper.setText(R.id.tv_company_name, companyInfoSb.toString());

        // The video player wrapper is hidden on every bind of this row.
        helper.setGone(R.id.aliyun_vodplayer_view_wrapper, false);

        ImageView companyLogoView = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(
                item.getEntContactAvatar()
        ).placeholder(R.drawable.ic_app_default_ent_logo).into(companyLogoView);
        // With an identity present the contact reads "name·identity", so "Li" and "HR" give
        // "Li·HR". Without one only the name is shown.
        if (AppTextHelper.isEmpty(item.getEntContactIdentity())) {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        } else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));

        }
        // The online-state label is hidden when the state text is empty. Otherwise it is shown and
        // filled.
        if (AppTextHelper.isEmpty(item.getOnlineStates())) {
            helper.setGone(R.id.tv_job_detail_contact_online_state, false);
        } else {
            helper.setGone(R.id.tv_job_detail_contact_online_state, true);
            helper.setText(R.id.tv_job_detail_contact_online_state, item.getOnlineStates());
        }
        // rank tags, each opening its own rank list
        ConstraintLayout rankTagWrapper = helper.getView(R.id.ll_rank_tag_wrapper);
        RoundTextView rankTab1 = helper.getView(R.id.tv_rank_tab1);
        RoundTextView rankTab2 = helper.getView(R.id.tv_rank_tab2);
        RoundTextView rankTab3 = helper.getView(R.id.tv_rank_tab3);
        RoundTextView rankTab4 = helper.getView(R.id.tv_rank_tab4);
        // The wrapper and all four tabs are reset to GONE on every bind, so only tags from this
        // item's list show again. Listeners are rebuilt each time so they capture the current
        // item's enterprise serial. Note that the second tab passes 2 and the third passes 1.
        rankTagWrapper.setVisibility(View.GONE);
        rankTab1.setVisibility(View.GONE);
        rankTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 0, item.getEntSn());
            }
        });
        rankTab2.setVisibility(View.GONE);
        rankTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 2, item.getEntSn());
            }
        });
        rankTab3.setVisibility(View.GONE);
        rankTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 1, item.getEntSn());
            }
        });
        rankTab4.setVisibility(View.GONE);
        rankTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.show(mContext, 3, item.getEntSn());
            }
        });
        // Each tag string is checked for four keywords by substring. One string can turn on more
        // than one tab, and a later string containing the same keyword replaces that tab's text.
        // If no string matches, the wrapper is visible but all four tabs stay hidden.
        if (!AppCollectionHelper.isEmpty(item.getRankListTag())) {
            rankTagWrapper.setVisibility(View.VISIBLE);
            for (String str : item.getRankListTag()) {
                if (str.contains("急招")) {
                    rankTab1.setVisibility(View.VISIBLE);
                    rankTab1.setText(str);
                }
                if (str.contains("最活跃")) {
                    rankTab2.setVisibility(View.VISIBLE);
                    rankTab2.setText(str);
                }
                if (str.contains("回复快")) {
                    rankTab3.setVisibility(View.VISIBLE);
                    rankTab3.setText(str);
                }
                if (str.contains("都想去")) {
                    rankTab4.setVisibility(View.VISIBLE);
                    rankTab4.setText(str);
                }
            }
        }

    }

    protected View generateTagView(String text, FlowLayout parent) {

        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView radioButton = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        radioButton.setText(text);
        return tagView;
    }

    /**
     * Styles the chip with the primary colour for text and stroke on a white background. The chip
     * view in app_job_item_flow_item must be a RoundTextView for the cast to hold.
     */
    protected View generateTagView2(String text, FlowLayout parent) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, parent, false);
        RoundTextView roundTextView = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        roundTextView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
        roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        roundTextView.setText(text);
        return tagView;
    }

    /**
     * Walks the adapter data by index and keeps jobs with item type 1 that are not ads, in their
     * original order. A new list is built on each call, so adding to or removing from it leaves
     * the adapter's data unchanged.
     */
    public ArrayList<Job> getJobList() {
        ArrayList<Job> jobList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            Job job = getItem(i);
            if (job.getItemType() == 1) {
                if (!job.isAd()) {
                    jobList.add(job);
                }
            }
        }
        return jobList;
    }


}
