/*
 * Renders company search results. Each row loads the logo with Glide, fills in the company's
 * property, size and industry, and shows up to three of its jobs in fixed slots. When a keyword
 * has been set with setKeyWord, each job name is shown with the keyword's space-separated words
 * highlighted through SpanableHelper. Clicks on the company area, the more-jobs link and the three
 * job slots are registered as child clicks, so the screen that owns the adapter handles them
 * through its child-click listener.
 */
package bczp.activity.ui.search.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.SearchEnt;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchEntAdapter extends BaseQuickAdapter<SearchEnt, BaseViewHolder> {

    public static String TAG = SearchEntAdapter.class.getName();

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    /**
     * Search keyword used for highlighting. A null or empty value turns highlighting off. The
     * field is public, so code can also assign it without the setter.
     */
    public String mKeyWord;

    public SearchEntAdapter(List<SearchEnt> searchEntList) {
        super(R.layout.search_ent_item, searchEntList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEnt item) {
        ImageView companyLogoIv = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .into(companyLogoIv);
        helper.setText(R.id.tv_company_name, item.getEntName());
        helper.setText(R.id.tv_ent_property, item.getEntProperty());
        helper.setText(R.id.tv_ent_num, item.getEntEmpNum());
        helper.setText(R.id.tv_ent_fortune, item.getIndustryName());
        // All three job slots are hidden first because rows are recycled. Without this, a company
        // with one job would still show jobs left in slots two and three from a previously bound
        // row.
        helper.setGone(R.id.ll_job_item1, false);
        helper.setGone(R.id.ll_job_item2, false);
        helper.setGone(R.id.ll_job_item3, false);
        // Only indices 0 to 2 have a slot. With five jobs, slots one to three show jobs 0 to 2 and
        // the last two are skipped. getJobList() must not be null.
        for (int i = 0; i < item.getJobList().size(); i++) {
            SearchEnt.JobListBean joblist = item.getJobList().get(i);
            if (i == 0) {
                helper.setGone(R.id.ll_job_item1, true);
                // Highlighting runs only for a non-empty keyword; otherwise the plain job name is
                // set.
                if (!AppTextHelper.isEmpty(mKeyWord)) {
                    helper.setText(R.id.tv_job_category, SpanableHelper.setBlueKeyWord(joblist.getJobName(), getKeywords()));
                } else {
                    helper.setText(R.id.tv_job_category, joblist.getJobName());
                }
                helper.setText(R.id.tv_salary, joblist.getSalary());
                helper.setText(R.id.tv_exper_years, joblist.getShowJobExpr());
                helper.setText(R.id.tv_job_learn_limited, joblist.getShowJobEdu());
            } else if (i == 1) {
                helper.setGone(R.id.ll_job_item2, true);
                if (!AppTextHelper.isEmpty(mKeyWord)) {
                    helper.setText(R.id.tv_job_category2, SpanableHelper.setBlueKeyWord(joblist.getJobName(), getKeywords()));
                } else {
                    helper.setText(R.id.tv_job_category2, joblist.getJobName());
                }
                helper.setText(R.id.tv_salary2, joblist.getSalary());
                helper.setText(R.id.tv_exper_years2, joblist.getShowJobExpr());
                helper.setText(R.id.tv_job_learn_limited2, joblist.getShowJobEdu());
            } else if (i == 2) {
                helper.setGone(R.id.ll_job_item3, true);
                if (!AppTextHelper.isEmpty(mKeyWord)) {
                    helper.setText(R.id.tv_job_category3, SpanableHelper.setBlueKeyWord(joblist.getJobName(), getKeywords()));
                } else {
                    helper.setText(R.id.tv_job_category3, joblist.getJobName());
                }
                helper.setText(R.id.tv_salary3, joblist.getSalary());
                helper.setText(R.id.tv_exper_years3, joblist.getShowJobExpr());
                helper.setText(R.id.tv_job_learn_limited3, joblist.getShowJobEdu());
            }
        }
        // The link to the company's full job list depends only on isJobHasMore, not on how many
        // jobs the list holds.
        if (item.isJobHasMore()) {
            helper.setGone(R.id.ll_jump_ent_job_list, true);
        } else {
            helper.setGone(R.id.ll_jump_ent_job_list, false);
        }
        // Registering each view id lets the owner tell a tap on the company area apart from the
        // more-jobs link and each job slot.
        helper.addOnClickListener(R.id.ellpsizeLayout);
        helper.addOnClickListener(R.id.ll_jump_ent_job_list);
        helper.addOnClickListener(R.id.ll_job_item1);
        helper.addOnClickListener(R.id.ll_job_item2);
        helper.addOnClickListener(R.id.ll_job_item3);
    }

    /**
     * Splits the keyword on single spaces, so "java android" gives {"java", "android"}, while two
     * spaces in a row produce an empty word between them. It returns an empty array for an empty
     * keyword.
     */
    private String[] getKeywords() {
        if (!AppTextHelper.isEmpty(mKeyWord)) {
            return mKeyWord.split(" ");
        }
        return new String[]{};
    }

}
