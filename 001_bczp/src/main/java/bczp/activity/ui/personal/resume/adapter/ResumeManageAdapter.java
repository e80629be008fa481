/*
 * Binds one Resume to a long management card in a list and switches a resume between public and
 * hidden. convert fills the header, the completeness score, the prompts for missing sections, and
 * one block per resume section. Each section shows either its content with a modify control or an
 * add control, depending on whether that data is empty. Most taps are only registered as
 * child-click ids, so the hosting screen's child-click listener decides what happens. Education,
 * work and project entries open their edit screens directly. changeOpenState changes the Resume
 * objects returned by getData() and then redraws every row.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AverageFlowLayout;
import cn.cytaria.framework.view.DonutProgress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeManageAdapter extends BaseQuickAdapter<Resume, BaseViewHolder> {

    /**
     * Every row inflates resume_manage_list_item; the Resume objects in this list are the ones
     * that changeOpenState later modifies.
     */
    public ResumeManageAdapter(List<Resume> data) {
        super(R.layout.resume_manage_list_item, data);
    }

    /**
     * Runs for each bound row. Holders are reused, so each branch below sets both the shown and
     * the hidden state of its views; otherwise a previous resume's state could remain.
     */
    @Override
    protected void convert(BaseViewHolder helper, Resume item) {
        helper.setText(R.id.tv_resume_title, item.getTitle());
        helper.setText(R.id.tv_job_type, item.getJobKind()); //简历类型
        // A score above 80 shows the 'more' view and the interview-chance message. A score of 80
        // or below shows the low-completeness message. In both cases only the quoted keyword is
        // tinted orange.
        if (item.getTotalMark() > 80 ) {
            helper.setVisible(R.id.tv_resume_integrity_more, true);
            helper.setText(R.id.tv_resume_integrity, SpanableHelper.setLightKeyWord(Color.parseColor("#FF9900"), "面试机会不够多? 拥有它效果提升10倍!", "不够多"));
        } else {
            helper.setVisible(R.id.tv_resume_integrity_more, false);
            helper.setText(R.id.tv_resume_integrity, SpanableHelper.setLightKeyWord(Color.parseColor("#FF9900"), "简历完善度太低，好工作就要被抢光啦!", "太低"));
        }
        if (item.isHidden()) { //简历开关
            helper.setText(R.id.tv_resume_status, "屏蔽");
        } else {
            helper.setText(R.id.tv_resume_status, "公开");
        }
        helper.setText(R.id.tv_resume_approve, item.getShowMgtSnStr()); //简历审核状态文字显示

        DonutProgress donutProgress = helper.getView(R.id.donut_progress);
        // The donut and the progress bar further down both take the same total mark as their
        // progress value.
        donutProgress.setProgress(item.getTotalMark());

        // These calls only register ids for child-click dispatch; the hosting screen tells the
        // rows apart by view id and position.
        helper.addOnClickListener(R.id.ll_resume_name);
        helper.addOnClickListener(R.id.fl_resume_refresh);
        helper.addOnClickListener(R.id.fl_resume_preview);
        helper.addOnClickListener(R.id.fl_resume_top);
        helper.addOnClickListener(R.id.fl_resume_lock);

        //简历完整度
        helper.setText(R.id.tv_resume_prefect_mark, String.format("%s%%", item.getTotalMark()));
        // There are three bands: below 50 gives '偏低', above 80 gives '完善', and anything else gives
        // '中等'. For example, both 50 and 80 give '中等'.
        if (item.getTotalMark() < 50) {
            helper.setText(R.id.tv_resume_prefect_mark_str, String.format(" (%s) ", "偏低"));
        } else if (item.getTotalMark() > 80) {
            helper.setText(R.id.tv_resume_prefect_mark_str, String.format(" (%s) ", "完善"));
        } else {
            helper.setText(R.id.tv_resume_prefect_mark_str, String.format(" (%s) ", "中等"));
        }
        // The test is strictly above 50, so a score of exactly 50 shows the not-reached icon even
        // though its label is '中等'.
        if (item.getTotalMark() > 50) {
            helper.setImageResource(R.id.iv_resume_prefect_reach2, R.drawable.ic_resume_prefect_reach2);
        } else {
            helper.setImageResource(R.id.iv_resume_prefect_reach2, R.drawable.ic_resume_prefect_no_reach);
        }
        helper.setText(R.id.tv_resume_prefect_more_than, String.format("%s的求职者", item.getOverOtherJw()));
        ProgressBar progressBar = helper.getView(R.id.pb_resume_prefect);
        progressBar.setProgress(item.getTotalMark());
        // Each false completeness flag shows a prompt row for that section and registers it for
        // clicks; a true flag removes the row. With setGone(id, true) the view is visible, and
        // with false it is gone.
        Resume.ResumeCompeleteInfoBean resumeCompeleteInfo = item.getResumeCompeleteInfo();
        if (!resumeCompeleteInfo.isBaseInfo()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_basic);
            helper.setGone(R.id.ll_resume_prefect_basic, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_basic, false);
        }
        if (!resumeCompeleteInfo.isContact()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_contact);
            helper.setGone(R.id.ll_resume_prefect_contact, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_contact, false);
        }
        if (!resumeCompeleteInfo.isJobInfo()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_hope_job);
            helper.setGone(R.id.ll_resume_prefect_hope_job, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_hope_job, false);
        }
        if (!resumeCompeleteInfo.isEducation()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_edu_expr);
            helper.setGone(R.id.ll_resume_prefect_edu_expr, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_edu_expr, false);
        }
        if (!resumeCompeleteInfo.isWorkExper()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_work_expr);
            helper.setGone(R.id.ll_resume_prefect_work_expr, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_work_expr, false);
        }
        if (!resumeCompeleteInfo.isAbility()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_skill);
            helper.setGone(R.id.ll_resume_prefect_skill, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_skill, false);
        }
        if (!resumeCompeleteInfo.isDevelopment()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_individual_future_direction);
            helper.setGone(R.id.ll_resume_prefect_individual_future_direction, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_individual_future_direction, false);
        }
        if (!resumeCompeleteInfo.isSelfEvaluation()) {
            helper.addOnClickListener(R.id.ll_resume_prefect_self_assessment);
            helper.setGone(R.id.ll_resume_prefect_self_assessment, true);
        } else {
            helper.setGone(R.id.ll_resume_prefect_self_assessment, false);
        }

        //基本信息
        helper.setText(R.id.tv_resume_employee_name, item.getName()); // 用户名字
        helper.setText(R.id.tv_resume_sex, item.getSexStr()); //用户性别
        // The age string '0岁' is shown as empty text; any other value is shown unchanged.
        if (item.getAgeStr().equals("0岁")) {
            helper.setText(R.id.tv_resume_age, "");
        } else {
            helper.setText(R.id.tv_resume_age, item.getAgeStr());
        }
        // Living city and town are joined with no separator between them.
        helper.setText(R.id.tv_resume_city, item.getLivinCityStr() + item.getTownCn());
        helper.setText(R.id.tv_resume_work_experience, item.getWorkExprStr());
        helper.setText(R.id.tv_resume_find_job_state, item.getJwActionStr());
        helper.addOnClickListener(R.id.ll_resume_basic);

        //联系方式
        helper.setText(R.id.tv_resume_mobile,item.getMobile());
        helper.setText(R.id.tv_resume_email,item.getEmail());
        helper.setText(R.id.tv_resume_address,item.getAddress());
        helper.addOnClickListener(R.id.ll_resume_contact_information);

        //求职意向
        helper.setText(R.id.tv_resume_job_type, item.getJobKind());
        helper.setText(R.id.tv_resume_salary, item.getSalaryStr());
        helper.setText(R.id.tv_resume_industry, item.getResIndustryName());
        // The industry row is hidden only when jobKind is '兼职'; every other kind shows it.
        if (item.getJobKind().equals("兼职")) {
            helper.setGone(R.id.ll_resume_industry, false);
        } else {
            helper.setGone(R.id.ll_resume_industry, true);
        }
        // The category is built from the deepest non-empty level. If level 3 is set, all three
        // levels are joined with spaces; if only level 2 is set, two are joined; otherwise level 1
        // stands alone. For example, Cn1='A', Cn2='B', Cn3='' gives 'A B'.
        if (!AppTextHelper.isEmpty(item.getJobCategoryCn3())) {
            helper.setText(R.id.tv_resume_job_category, String.format("%s %s %s", item.getJobCategoryCn1(), item.getJobCategoryCn2(), item.getJobCategoryCn3()));
        } else if (!AppTextHelper.isEmpty(item.getJobCategoryCn2())) {
            helper.setText(R.id.tv_resume_job_category, String.format("%s %s", item.getJobCategoryCn1(), item.getJobCategoryCn2()));
        } else {
            helper.setText(R.id.tv_resume_job_category, String.format("%s", item.getJobCategoryCn1()));
        }
        // Work city levels follow the same deepest-level rule; the result goes into the live
        // address view.
        if (!AppTextHelper.isEmpty(item.getWorkCityCn3())) {
            helper.setText(R.id.tv_resume_live_address, String.format("%s %s %s", item.getWorkCityCn1(), item.getWorkCityCn2(), item.getWorkCityCn3()));
        } else if (!AppTextHelper.isEmpty(item.getWorkCityCn2())) {
            helper.setText(R.id.tv_resume_live_address, String.format("%s %s", item.getWorkCityCn1(), item.getWorkCityCn2()));
        } else {
            helper.setText(R.id.tv_resume_live_address, String.format("%s", item.getWorkCityCn1()));
        }
        helper.addOnClickListener(R.id.ll_resume_hope_job);

        //学业信息
        LinearLayout eduExprContentLayout = helper.getView(R.id.ll_resume_education_content);
        // An empty list removes the content container, shows the add entry and hides the modify
        // control. setVisible keeps the modify control's space, while setGone drops the add entry
        // from the layout.
        if (AppCollectionHelper.isEmpty(item.getEducationList())) {
            helper.setGone(R.id.ll_resume_education_add, true);
            eduExprContentLayout.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_resume_education_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_education_add, false);
            eduExprContentLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_resume_education_modify, true);
            // The container belongs to a recycled holder, so it is cleared first; without this
            // step, the previously bound resume's entries would stay in front of the new ones.
            eduExprContentLayout.removeAllViews();
            for (int i = 0; i < item.getEducationList().size(); i++) {
                // Captured by the click listener below, so each entry edits its own bean.
                final Resume.EducationListBean educationListBean = item.getEducationList().get(i);
                // Inflated with a null parent, so the item layout's root layout attributes are not
                // applied; addView gives the view the container's default params.
                View eduExprView = LayoutInflater.from(mContext).inflate(R.layout.resume_manage_list_item_edu_expr_information_content_item, null);
                TextView educationTime = (TextView) eduExprView.findViewById(R.id.tv_resume_education_time); // 日期
                TextView schoolName = (TextView) eduExprView.findViewById(R.id.tv_resume_school_name);
                TextView professional = (TextView) eduExprView.findViewById(R.id.tv_resume_prefessional);
                educationTime.setText(String.format("%s 毕业", educationListBean.getGraduationDateStr()));
                schoolName.setText(educationListBean.getSchool());
                professional.setText(String.format("%s/%s", educationListBean.getEducational(), educationListBean.getSpecialty()));
                eduExprContentLayout.addView(eduExprView);
                // Tapping an entry opens the education edit screen with that entry's bean
                // directly, without going through the adapter's child-click dispatch.
                eduExprView.setOnClickListener(new View.OnClickListener() {  //编辑教育经历
                    @Override
                    public void onClick(View v) {
                        ResumeInfoEduExprModifyActivity.show(mContext, educationListBean);
                    }
                });
            }
        }
        // The section header and the add entry are registered in both branches; the add entry is
        // simply gone when content exists.
        helper.addOnClickListener(R.id.ll_resume_education);
        helper.addOnClickListener(R.id.ll_resume_education_add);

        //工作经历信息
        LinearLayout workExperContentLayout = helper.getView(R.id.ll_resume_work_exper_content);
        // Work experience follows the same empty/non-empty pattern as education, including
        // clearing the container before refilling it.
        if (AppCollectionHelper.isEmpty(item.getExperienceList())) {
            helper.setGone(R.id.ll_resume_work_exper_add, true);
            workExperContentLayout.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_resume_work_exper_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_work_exper_add, false);
            workExperContentLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_resume_work_exper_modify, true);
            workExperContentLayout.removeAllViews();
            for (int i = 0; i < item.getExperienceList().size(); i++) {
                final Resume.ExperienceListBean experiencedListBean = item.getExperienceList().get(i);
                View workExperView = LayoutInflater.from(mContext).inflate(R.layout.resume_manage_list_item_work_expr_information_content_item, null);
                TextView workExperTime = (TextView) workExperView.findViewById(R.id.tv_resume_work_expr_time); //时间
                TextView companyName = (TextView) workExperView.findViewById(R.id.tv_resume_company_name);
                TextView jobName = (TextView) workExperView.findViewById(R.id.tv_resume_job_name);
                // The period is shown as hire date and departure date joined by '-'.
                workExperTime.setText(experiencedListBean.getResHireDateStr() + "-" + experiencedListBean.getResDepartureDateStr());
                companyName.setText(experiencedListBean.getCompany());
                jobName.setText(experiencedListBean.getJob());
                workExperContentLayout.addView(workExperView);
                workExperView.setOnClickListener(new View.OnClickListener() {  //编辑工作经历
                    @Override
                    public void onClick(View v) {
                        ResumeInfoWorkExprModifyActivity.show(mContext, experiencedListBean);
                    }
                });
            }
        }
        helper.addOnClickListener(R.id.ll_resume_work_exper);
        helper.addOnClickListener(R.id.ll_resume_work_exper_add);

        //项目经验信息
        LinearLayout projectExprContentLayout = helper.getView(R.id.ll_resume_project_content);
        // Project experience repeats the same pattern; each entry opens the project edit screen
        // with its own bean.
        if (AppCollectionHelper.isEmpty(item.getProjectList())) {
            helper.setGone(R.id.ll_resume_project_add, true);
            projectExprContentLayout.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_resume_project_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_project_add, false);
            projectExprContentLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_resume_project_modify, true);
            projectExprContentLayout.removeAllViews();
            for (int i = 0; i < item.getProjectList().size(); i++) {
                final Resume.ProjectListBean projectListBean = item.getProjectList().get(i);
                View projectExprView = LayoutInflater.from(mContext).inflate(R.layout.resume_manage_list_item_project_expr_information_content_item, null);
                TextView projectExprTime = (TextView) projectExprView.findViewById(R.id.tv_resume_project_expr_time);
                TextView projectName = (TextView) projectExprView.findViewById(R.id.tv_resume_project_name);
                TextView projectIdentity = (TextView) projectExprView.findViewById(R.id.tv_resume_project_identity);
                // The project period is begin date and end date joined by '-', with no formatting
                // applied.
                projectExprTime.setText(projectListBean.getBeginDate() + "-" + projectListBean.getEndDate());
                projectName.setText(projectListBean.getProjectName());
                projectIdentity.setText(projectListBean.getPosition());
                projectExprContentLayout.addView(projectExprView);
                projectExprView.setOnClickListener(new View.OnClickListener() {  //编辑项目经验
                    @Override
                    public void onClick(View v) {
                        ResumeInfoProjectExprModifyActivity.show(mContext, projectListBean);
                    }
                });
            }
        }
        helper.addOnClickListener(R.id.ll_resume_project);
        helper.addOnClickListener(R.id.ll_resume_project_add);

        //专业技能
        if (AppTextHelper.isEmpty(item.getResAbility())) {
            // Text-only sections hide content and modify and show add when the text is empty. Text
            // is set only in the non-empty branch, so a hidden view keeps whatever text it last
            // held.
            helper.setGone(R.id.ll_resume_skill_information_content, false);
            helper.setGone(R.id.ll_resume_skill_information_add, true);
            helper.setVisible(R.id.ll_resume_skill_information_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_skill_information_content, true);
            helper.setGone(R.id.ll_resume_skill_information_add, false);
            helper.setVisible(R.id.ll_resume_skill_information_modify, true);
            helper.setText(R.id.tv_skill_information, item.getResAbility());
        }
        helper.addOnClickListener(R.id.ll_resume_skill_information);
        helper.addOnClickListener(R.id.ll_resume_skill_information_add);

        //金牌标签
        AverageFlowLayout goldTagContentLayout = helper.getView(R.id.ll_resume_gold_tags_content);
        // Gold tags are cleared before the empty check, so stale tags from a reused holder are
        // removed in both branches.
        goldTagContentLayout.removeAllViews();
        if (AppCollectionHelper.isEmpty(item.getGoldTagList())) {
            helper.setGone(R.id.ll_resume_gold_tags_add, true);
            goldTagContentLayout.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_resume_gold_tags_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_gold_tags_add, false);
            goldTagContentLayout.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_resume_gold_tags_modify, true);
            for (String goldTag : item.getGoldTagList()) {
                // Inflated against the flow layout with attachToRoot false, so the tag layout's
                // params are kept and the view is then added explicitly. The cast requires the tag
                // layout's root to be a TextView.
                TextView goldTagView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.resume_manage_list_item_gold_tag_content_item, goldTagContentLayout, false);
                goldTagView.setText(goldTag);
                goldTagContentLayout.addView(goldTagView);
            }
        }
        helper.addOnClickListener(R.id.ll_resume_gold_tags);
        helper.addOnClickListener(R.id.ll_resume_gold_tags_add);

        //个人发展方向
        if (AppTextHelper.isEmpty(item.getJobWant())) {
            // Future direction uses the same text-section rule: content and modify are shown only
            // when the text is non-empty.
            helper.setGone(R.id.ll_individual_future_direction_content, false);
            helper.setGone(R.id.ll_individual_future_direction_add, true);
            helper.setVisible(R.id.ll_individual_future_direction_modify, false);
        } else {
            helper.setGone(R.id.ll_individual_future_direction_content, true);
            helper.setGone(R.id.ll_individual_future_direction_add, false);
            helper.setVisible(R.id.ll_individual_future_direction_modify, true);
            helper.setText(R.id.tv_individual_future_direction, item.getJobWant());
        }
        helper.addOnClickListener(R.id.ll_individual_future_direction);
        helper.addOnClickListener(R.id.ll_individual_future_direction_add);

        //自我评价
        if (AppTextHelper.isEmpty(item.getSelfIntro())) {
            // Self-assessment uses the same text-section rule, driven by getSelfIntro.
            helper.setGone(R.id.ll_resume_self_assessment_content, false);
            helper.setGone(R.id.ll_resume_self_assessment_add, true);
            helper.setVisible(R.id.ll_resume_self_assessment_modify, false);
        } else {
            helper.setGone(R.id.ll_resume_self_assessment_content, true);
            helper.setGone(R.id.ll_resume_self_assessment_add, false);
            helper.setVisible(R.id.ll_resume_self_assessment_modify, true);
            helper.setText(R.id.tv_self_assessment, item.getSelfIntro());
        }
        helper.addOnClickListener(R.id.ll_resume_self_assessmen);
        helper.addOnClickListener(R.id.ll_resume_self_assessment_add);

        // The integrity message at the top of the card is also registered as a child-click target.
        helper.addOnClickListener(R.id.tv_resume_integrity);
        //删除简历
        helper.addOnClickListener(R.id.ll_action_delete_resume);

        //简历首页
        if (item.isShowSocialInResume()) {
            // Shows '显示' or '不显示' depending on the resume's social home page flag.
            helper.setText(R.id.tv_resume_home_page, "显示");
        } else {
            helper.setText(R.id.tv_resume_home_page, "不显示");
        }
        helper.addOnClickListener(R.id.ll_resume_homepage);
    }

    /**
     * Toggles the resume at position. Making it public also hides its same-group rivals. For
     * example, with [全职 A public, 全职 B hidden, 兼职 C public], changeOpenState(1) hides A, makes B
     * public and leaves C unchanged.
     */
    public void changeOpenState(int position) {
        Resume resume = getData().get(position);

        // '全职' resumes hide only other '全职' resumes. Every other kind, '兼职' included, hides only
        // '兼职' resumes.
        if (resume.getJobKind().equals("全职")) {
            if (resume.isHidden()) {
                // The check i != position keeps the target out of the hiding loop; the target is
                // then made public.
                for (int i = 0; i < getData().size(); i++) {
                    if ("全职".equals(getData().get(i).getJobKind()) && i != position) {
                        getData().get(i).setIsHidden(true);
                    }
                }
                resume.setIsHidden(false);
            } else {
                // Hiding a public resume affects only that resume.
                resume.setIsHidden(true);
            }
        } else {
            if (resume.isHidden()) {
                for (int i = 0; i < getData().size(); i++) {
                    if ("兼职".equals(getData().get(i).getJobKind()) && i != position) {
                        getData().get(i).setIsHidden(true);
                    }
                }
                resume.setIsHidden(false);
            } else {
                resume.setIsHidden(true);
            }
        }
        // Several rows may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }
}
