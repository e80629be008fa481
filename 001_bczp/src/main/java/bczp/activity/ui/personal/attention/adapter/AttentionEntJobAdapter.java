/*
 * Binds job rows for followed companies into a shared job-item layout. convert fills the salary, a
 * flow of tags (experience, education and up to three medals), the location, a pinned badge,
 * company and contact details, the online state and up to four rank badges. It then recolors the
 * row grey with a stop label if the job is no longer recruiting. Because rows are recycled, every
 * view convert touches is reset or rewritten on each bind. Rank badges open RankActivity with the
 * company serial and a per-badge index.
 */
package bczp.activity.ui.personal.attention.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

import java.util.List;

/**
 * 功能描述：关注企业的岗位列表
 */

public class AttentionEntJobAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {
    public AttentionEntJobAdapter(List<Job> data) {
        super(R.layout.home_speculate_like_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Job item) {
        // Two salary ranges are shortened to a K form, so "10000-15000" becomes "10K-15K"; any
        // other value is shown as given. The stop-recruiting branch at the end writes this text
        // again.
        if("10000-15000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if("7000-10000".equals(item.getJobMoney())) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flow_layout);
        // Clearing first is needed because the holder is recycled; without it, tags from an
        // earlier row would pile up.
        flowLayout.removeAllViews();
        flowLayout.addView(generateTagView(String.format("%s经验", item.getResExprYears()), flowLayout));
        flowLayout.addView(generateTagView(item.getJobLearnLimitedStr(), flowLayout));
        // The flow layout is always shown; with no medals it holds just the experience and
        // education tags added above.
        flowLayout.setVisibility(View.VISIBLE);
        if (!AppTextHelper.isEmpty(item.getMedals())) {
            String[] medals = item.getMedals().split(",");
            // At most three medals are shown: "a,b,c,d" yields tags a, b, c and a trailing "..."
            // tag, while "a,b" yields just a and b.
            if (medals.length > 3) {
                for (int i = 0; i < 3; i++) {
                    flowLayout.addView(generateTagView(medals[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String s : medals) {
                    flowLayout.addView(generateTagView(s, flowLayout));
                }
            }
        }
        helper.setText(R.id.tv_job_location, item.getJobWorkPlaceStr());
        helper.addOnClickListener(R.id.tv_job_location);
        // The pinned badge is shown only when the publish-date field holds the literal 置顶 marker
        // instead of a date.
        if ("置顶".equals(item.getJobPublishDate())) {
            helper.setGone(R.id.tv_job_top, true);
        } else {
            helper.setGone(R.id.tv_job_top, false);
        }
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());
        // The video player wrapper in the shared layout is always hidden in this list.
        helper.setGone(R.id.aliyun_vodplayer_view_wrapper, false);
        ImageView ivCompanyLogo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getEntContactAvatar())
                .placeholder(R.drawable.ic_app_default_ent_logo).into(ivCompanyLogo);
        // The contact line is the name alone, or name·identity when an identity is present.
        if (AppTextHelper.isEmpty(item.getEntContactIdentity())) {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        } else {
            helper.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));
        }
        if (AppTextHelper.isEmpty(item.getOnlineStates())) {
            helper.setGone(R.id.tv_job_detail_contact_online_state, false);
        } else {
            helper.setGone(R.id.tv_job_detail_contact_online_state, true);
            helper.setText(R.id.tv_job_detail_contact_online_state, item.getOnlineStates());
        }

        ConstraintLayout rankTabWrapper = helper.getView(R.id.ll_rank_tag_wrapper);
        RoundTextView rankTab1 = helper.getView(R.id.tv_rank_tab1);
        RoundTextView rankTab2 = helper.getView(R.id.tv_rank_tab2);
        RoundTextView rankTab3 = helper.getView(R.id.tv_rank_tab3);
        RoundTextView rankTab4 = helper.getView(R.id.tv_rank_tab4);
        // All badges start hidden and get fresh listeners bound to the current item, so a recycled
        // row never keeps a badge or click target from a previous job.
        rankTabWrapper.setVisibility(View.GONE);
        rankTab1.setVisibility(View.GONE);
        // Each badge passes its own index to RankActivity along with the company serial; badges
        // one to four send 0, 2, 1 and 3.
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

        // Each tag is matched by substring against four keywords, and a tag containing several
        // keywords turns on every matching badge. If two tags match the same badge, the later
        // tag's text wins. The wrapper becomes visible whenever the list is non-empty, even if no
        // tag matches.
        if (!AppCollectionHelper.isEmpty(item.getRankListTag())) {
            rankTabWrapper.setVisibility(View.VISIBLE);
            for (String rankTag : item.getRankListTag()) {
                if (rankTag.contains("急招")) {
                    rankTab1.setVisibility(View.VISIBLE);
                    rankTab1.setText(rankTag);
                }
                if (rankTag.contains("最活跃")) {
                    rankTab2.setVisibility(View.VISIBLE);
                    rankTab2.setText(rankTag);
                }
                if (rankTag.contains("回复快")) {
                    rankTab3.setVisibility(View.VISIBLE);
                    rankTab3.setText(rankTag);
                }
                if (rankTag.contains("都想去")) {
                    rankTab4.setVisibility(View.VISIBLE);
                    rankTab4.setText(rankTag);
                }
            }
        }

        // Both branches set every recolored view, so a recycled row that last showed a stopped job
        // does not keep grey text.
        if (item.isStopUsing()) {
            helper.setText(R.id.tv_salary, "停止招聘");
            helper.setTextColor(R.id.tv_salary, Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.tv_job_name, Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.tv_job_location, Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.tv_ent_contact_people, Color.parseColor("#AAAAAA"));
            helper.setTextColor(R.id.tv_company_name, Color.parseColor("#AAAAAA"));
        } else {
            // Rewrites the salary with the same mapping used at the top of the method.
            if(item.getJobMoney().equals("10000-15000")) {
                helper.setText(R.id.tv_salary, "10K-15K");
            } else if(item.getJobMoney().equals("7000-10000")) {
                helper.setText(R.id.tv_salary, "7K-10K");
            } else {
                helper.setText(R.id.tv_salary, item.getJobMoney());
            }
            helper.setTextColor(R.id.tv_salary, Color.parseColor("#FF9900"));
            helper.setTextColor(R.id.tv_job_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_job_location, Color.parseColor("#747474"));
            helper.setTextColor(R.id.tv_ent_contact_people, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_company_name, Color.parseColor("#747474"));
        }
    }

    /**
     * Inflates one tag without attaching it, so the caller's addView places it; the flow layout is
     * passed only for layout parameters.
     */
    protected View generateTagView(String tagName, FlowLayout flowLayout) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        final TextView textView = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(tagName);

        return tagView;
    }
}
