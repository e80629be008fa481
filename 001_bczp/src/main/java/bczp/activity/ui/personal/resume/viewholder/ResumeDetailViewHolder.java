/*
 * Fills one resume detail screen from a ResumeDetailBean and the search keyword held in
 * ResumeDetailRequestParams. setData stores both in fields and then runs a fixed sequence of
 * section methods. Each section reads the stored bean, shows or hides its container and, for list
 * sections, sets up a new layout manager and adapter. The skill, job-want and self-intro texts
 * highlight the request keyword, and the work and project adapters are also given it. The
 * education, training, work and project lists start with at most two entries, and an expand row
 * swaps in the whole list.
 */
package bczp.activity.ui.personal.resume.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.adapter.SpaceTimeAdapter;
import bczp.activity.data.bean.ResumeDetailBean;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorksPreviewActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailEducationAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailMyAdvantageAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailProjectAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailTrainExprAdapter2;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailWorkAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoLanguageAdapter2;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.bean.ResumeTagsBean;
import bczp.activity.ui.personal.resume.viewmodel.ResumeViewModel;
import bczp.activity.view.DividerGridItemDecoration;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppLimitLayout;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.MsgView;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.nex3z.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class ResumeDetailViewHolder extends BaseViewHolder {

    /**
     * Set by setData and read by every section method, so setData must run before any of them is
     * called directly.
     */
    private ResumeDetailBean mResumeDetailBean;
    /**
     * Supplies getKeyWord() for highlighting text; setSkill, setWorkExperience,
     * setProjectExperience, setWorkTrend and setSelfComment call it.
     */
    private ResumeDetailRequestParams mResumeDetailRequestParams;
    private ResumeViewModel mViewModel;

    @BindView(R.id.iv_resume_detail_contact_avatar)
    ImageView mIvResumeDetailContactAvatar;
    @BindView(R.id.iv_resume_detail_jw_gender)
    ImageView mIvResumeDetailJwGender;
    @BindView(R.id.tv_jw_name)
    TextView mTvJwName;
    @BindView(R.id.ll_file_resume)
    RoundConstraintLayout mLLFileResume;
    @BindView(R.id.ll_resume_works)
    RoundLinearLayout mLLResumeWorks;
    @BindView(R.id.ll_language)
    LinearLayout mLLLanguage;
    @BindView(R.id.tv_resume_detail_jw_status)
    TextView mTvResumeDetailJwStatus;
    @BindView(R.id.tv_resume_recent_login_time)
    TextView mTvResumeRecentLoginTime;


    /*更新求职概况*/
    @BindView(R.id.tv_resume_detail_detail_scaned_count)
    TextView tvResumeDetailDetailScanedCount;
    @BindView(R.id.tv_resume_detail_detail_scan_job_count)
    TextView tvResumeDetailDetailScanJobCount;
    @BindView(R.id.tv_resume_detail_detail_apply_job_count)
    TextView tvResumeDetailDetailApplyJobCount;
    @BindView(R.id.tv_resume_detail_detail_invited_count)
    TextView tvResumeDetailDetailInvitedCount;
    @BindView(R.id.tv_resume_detail_detail_interview_notify_count)
    TextView tvResumeDetailDetailInterviewNotifyCount;
    @BindView(R.id.rv_language_list)
    RecyclerView mRvLanguageList;

    /*基本信息*/
    @BindView(R.id.tv_resume_work_experience)
    DrawableStateTextView mTvResumeWorkExperience;
    @BindView(R.id.tv_resume_educate)
    DrawableStateTextView mTvResumeEducate;
    @BindView(R.id.tv_resume_age)
    DrawableStateTextView mTvResumeAge;


    @BindView(R.id.ll_resume_detail_situation)
    LinearLayout mResumeDetailSituation;
    @BindView(R.id.fl_resume_detail_my_advantage)
    RecyclerView mFlResumeDetailMyAdvantage;
    @BindView(R.id.ll_resume_detail_advantage)
    LinearLayout mLlResumeDetailAdvantage;
    @BindView(R.id.rv_job_preference)
    RecyclerView mRvJobPreference;

    /*求职期望*/
    @BindView(R.id.tv_resume_detail_intent_salary)
    TextView mTvResumeDetailIntentSalary;
    @BindView(R.id.tv_resume_detail_intent_jobs)
    TextView mTvResumeDetailIntentJobs;
    @BindView(R.id.tv_resume_detail_intent_address)
    TextView mTvResumeDetailIntentAddress;
    /*兼职时间段 start*/
    @BindView(R.id.rv_resume_detail_part_time)
    RecyclerView mRvResumeDetailPartTime;
    /*兼职时间段 end*/
    @BindView(R.id.tv_resume_detail_intent_job_type)
    TextView mTvResumeDetailIntentJobType;

    /*教育经历 start*/
    @BindView(R.id.ll_resume_detail_edu)
    LinearLayout mLlResumeDetailEdu;
    @BindView(R.id.rv_resume_detail_educate)
    RecyclerView mRvResumeDetailEducate;
    @BindView(R.id.ll_resume_detail_educate_expand)
    LinearLayout mLLResumeDetailEducateExpand;
    @BindView(R.id.tv_resume_detail_educate_expand)
    TextView mTvResumeDetailEducateExpand;
    /*教育经历 end*/

    /*培训经历 start*/
    @BindView(R.id.ll_resume_detail_train)
    LinearLayout mLlResumeDetailTrain;
    @BindView(R.id.rv_resume_detail_train)
    RecyclerView mRvResumeDetailTrain;
    @BindView(R.id.ll_resume_detail_train_expand)
    LinearLayout mLLResumeDetailTrainExpand;
    @BindView(R.id.tv_resume_detail_train_expand)
    TextView mTvResumeDetailTrainExpand;


    /*工作经历 start*/
    @BindView(R.id.ll_resume_detail_work)
    LinearLayout mLlResumeDetailWork;
    @BindView(R.id.rv_resume_detail_work)
    RecyclerView mRvResumeDetailWork;

    /*技能简介*/
    @BindView(R.id.ll_resume_detail_skill)
    LinearLayout mLlResumeDetailSkill;
    @BindView(R.id.tv_resume_detail_skill)
    TextView mTvResumeDetailSkill;

    /*工作经历*/
    @BindView(R.id.ll_resume_detail_work_expand)
    LinearLayout mLLResumeDetailWorkExpand;
    @BindView(R.id.tv_resume_detail_work_expand)
    TextView mTVResumeDetailWorkExpand;

    /*项目经历*/
    @BindView(R.id.ll_resume_detail_project)
    LinearLayout mLlResumeDetailProject;
    @BindView(R.id.rv_resume_detail_project)
    RecyclerView mRvResumeDetailProject;
    @BindView(R.id.ll_resume_detail_project_expand)
    LinearLayout mLLResumeDetailProjectExpand;
    @BindView(R.id.tv_resume_detail_project_expand)
    TextView mTvResumeDetailProjectExpand;

    /*求职意向*/
    @BindView(R.id.ll_resume_detail_trend)
    LinearLayout mLlResumeDetailTrend;
    @BindView(R.id.tv_resume_detail_trend)
    TextView mTvResumeDetailTrend;

    /*自我评价*/
    @BindView(R.id.tv_resume_detail_self_comment)
    AppLimitLayout mTvResumeDetailSelfComment;
    /*作品集*/
    @BindView(R.id.tv_works_count)
    TextView mTvWorksCount;
    @BindView(R.id.tv_works_title)
    TextView mTvWorksTitle;

    /*联系方式*/
    @BindView(R.id.tv_resume_contact_phone)
    DrawableStateTextView mTvResumeContactPhone;
    @BindView(R.id.tv_resume_contact_email)
    DrawableStateTextView mTvResumeContactEmail;

    @BindView(R.id.tv_resume_contact_address)
    DrawableStateTextView mTvResumeContactAddress;
    @BindView(R.id.tv_resume_contact_qq)
    DrawableStateTextView mTvResumeContactQq;
    @BindView(R.id.tv_resume_detail_check_contact)
    TextView mTvResumeDetailCheckContact;

    /**
     * The view model is stored as given; the base class receives only the context, which backs
     * mContext for inflating views, Glide loads and colour lookups.
     */
    public ResumeDetailViewHolder(Context context, ResumeViewModel viewModel) {
        super(context);
        this.mViewModel = viewModel;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base holder; every @BindView id above must exist in it.
        return R.layout.resume_detail_activity_content_view;
    }

    @Override
    protected void initView() {

    }


    /**
     * Stores the bean and params, then fills the sections top to bottom. Most setters dereference
     * both fields directly, so neither argument may be null. Each call builds new adapters and
     * layout managers for the list sections.
     */
    public void setData(ResumeDetailBean resumeDetailBean, ResumeDetailRequestParams requestParams) {
        mResumeDetailBean = resumeDetailBean;
        mResumeDetailRequestParams = requestParams;
        updateJWProfile();
        setBaseInfo();
        setSituation();
        setResumeVideo();
        setMyAdvantage();

        setWorkIntent();
        setPartTime();
        setEducation();
        setSkill();
        setWorkExperience();
        setProjectExperience();
        setWorkTrend();
        setSelfComment();
        updateProfilePage();

    }

    public void setTag(List<ResumeTagsBean> personalTags) {
    }


    /**
     * Inflates one personal tag chip with attachToRoot false, so the caller must add the returned
     * view to the FlowLayout itself. The tag name goes into the text view and item.Num into the
     * MsgView badge.
     */
    protected View generatePersonalTagView(ResumeTagsBean item, FlowLayout parent) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.resume_detail_personal_tag_item, parent, false);
        TextView tvItem = viewItem.findViewById(R.id.tv_tag_name);
        MsgView msgTag = viewItem.findViewById(R.id.msg_tag);
        tvItem.setText(item.Name);
        msgTag.setText(item.Num);
        return viewItem;
    }

    protected View generateTagView(String item, FlowLayout parent) {
        // The layout's root view is cast straight to TextView, so the gradient item layout must
        // have a TextView as its root, or a ClassCastException follows.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.resume_detail_advantage_gradient_item, parent, false);
        textView.setText(item);
        return textView;
    }


    /**
     * Fills the header: name, avatar, gender icon, status line, last login and the three base-info
     * chips (experience, education, age).
     */
    public void updateJWProfile() {

        mTvJwName.setText(mResumeDetailBean.getJw_Name());
        // Only a sex value equal to "女" selects the female avatar and icon. Any other value,
        // including null (equalsIgnoreCase returns false for a null argument), falls back to the
        // male ones.
        int defaultAvatar = "女".equalsIgnoreCase(mResumeDetailBean.getSex()) ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        int genderIcon = "女".equalsIgnoreCase(mResumeDetailBean.getSex()) ? R.drawable.ic_gender_female : R.drawable.ic_gender_male;
        // The gender-based default avatar is the placeholder shown while Glide loads Res_Pic.
        GlideApp.with(mContext)
                .load(mResumeDetailBean.getRes_Pic())
                .placeholder(defaultAvatar)
                .into(mIvResumeDetailContactAvatar);
        mIvResumeDetailJwGender.setImageResource(genderIcon);
        // The full-screen preview listener is attached only when a picture URL exists; with no
        // picture, the placeholder avatar is not clickable.
        if (mResumeDetailBean != null && !AppTextHelper.isEmpty(mResumeDetailBean.getRes_Pic())) {
            mIvResumeDetailContactAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the single avatar image in the ImagePreview viewer, starting at index
                    // 0 because the list holds only this one image.
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setImage(mResumeDetailBean.getRes_Pic())
                            .start();

                }
            });
        }

        // The status line is hidden instead of left blank when Jw_Action_str is empty.
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Action_str)) {
            mTvResumeDetailJwStatus.setVisibility(View.VISIBLE);
            mTvResumeDetailJwStatus.setText(mResumeDetailBean.Jw_Action_str);
        } else {
            mTvResumeDetailJwStatus.setVisibility(View.GONE);
        }
        // Shows only the first ten characters of Jw_Latest_Login. A value shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        mTvResumeRecentLoginTime.setText("最近登录：" + mResumeDetailBean.Jw_Latest_Login.substring(0, 10));
        mTvResumeWorkExperience.setText(mResumeDetailBean.getExpr());
        mTvResumeEducate.setText(mResumeDetailBean.getLearn());
        // Age is appended with the "岁" suffix, so an age of 25 displays as "25岁".
        mTvResumeAge.setText(mResumeDetailBean.getAge() + "岁");
    }

    private void setResumeVideo() {
        // The file-resume block is always hidden, whatever the bean holds.
        mLLFileResume.setVisibility(View.GONE);
    }

    /**
     * Shows the language list only when the bean has at least one language entry; otherwise the
     * whole language block is removed.
     */
    private void setBaseInfo() {
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.getLanguage())) {
            mLLLanguage.setVisibility(View.VISIBLE);
            mRvLanguageList.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter starts with null data and is filled by setNewData once it is attached to
            // the RecyclerView.
            ResumeInfoLanguageAdapter2 resumeInfoLanguageAdapter = new ResumeInfoLanguageAdapter2(null);
            mRvLanguageList.setAdapter(resumeInfoLanguageAdapter);
            resumeInfoLanguageAdapter.setNewData(mResumeDetailBean.getLanguage());
            mRvLanguageList.setFocusableInTouchMode(false);
            // Nested scrolling is turned off so the list does not scroll on its own and moves with
            // the surrounding screen. The same three calls follow every list section below.
            mRvLanguageList.setNestedScrollingEnabled(false);
            mRvLanguageList.requestFocus();
        } else {
            mLLLanguage.setVisibility(View.GONE);
        }
    }

    private void setSituation() {
        // The situation summary block is always hidden; the count TextViews bound for it are never
        // filled here.
        mResumeDetailSituation.setVisibility(View.GONE);
    }

    /**
     * Fills two tag areas that use the same adapter class and the same wrapping Flexbox layout:
     * job-category tags and gold tags.
     */
    private void setMyAdvantage() {

        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.JobCategoryTagList)) {
            // Flexbox in ROW direction with WRAP and FLEX_START lays tags left to right and starts
            // a new line when a row is full, all aligned to the left.
            FlexboxLayoutManager layoutManager= new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mRvJobPreference.setLayoutManager(layoutManager);
            ResumeDetailMyAdvantageAdapter resumeDetailMyAdvantageAdapter = new ResumeDetailMyAdvantageAdapter(mResumeDetailBean.JobCategoryTagList);
            mRvJobPreference.setAdapter(resumeDetailMyAdvantageAdapter);
            mRvJobPreference.setVisibility(View.VISIBLE);
        } else {
            // For job-category tags only the RecyclerView itself is toggled. For gold tags below,
            // the enclosing advantage container is toggled instead.
            mRvJobPreference.setVisibility(View.GONE);
        }

        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.Jw_GoldTag)) {
            mLlResumeDetailAdvantage.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager= new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            mFlResumeDetailMyAdvantage.setLayoutManager(layoutManager);
            ResumeDetailMyAdvantageAdapter resumeDetailMyAdvantageAdapter = new ResumeDetailMyAdvantageAdapter(mResumeDetailBean.Jw_GoldTag);
            mFlResumeDetailMyAdvantage.setAdapter(resumeDetailMyAdvantageAdapter);
        }else {
            mLlResumeDetailAdvantage.setVisibility(View.GONE);
        }


    }

    private void setWorkIntent() {
        // Splits the comma-separated job types and rejoins them with " · ". For example,
        // "Sales,Clerk" becomes "Sales · Clerk". Java's split drops trailing empty pieces, but an
        // inner empty piece such as "A,,B" yields "A ·  · B".
        List<String> jobList = Arrays.asList(mResumeDetailBean.mResJobTypeCn.split(","));
        String workType = "";
        for (int i = 0; i < jobList.size(); i++) {
            String work = jobList.get(i);
            // The separator goes in only once workType already holds text, so no separator leads
            // the string.
            if (!TextUtils.isEmpty(workType)) {
                workType += " · ";
            }
            workType += work;
        }
        mTvResumeDetailIntentJobs.setText(workType);
        // Salary, job kind and work city are shown as raw bean strings, with no empty check.
        mTvResumeDetailIntentSalary.setText(mResumeDetailBean.showmoney);
        mTvResumeDetailIntentJobType.setText(mResumeDetailBean.jobkind);
        mTvResumeDetailIntentAddress.setText(mResumeDetailBean.Res_Workcity_Cn);
    }

    private void setPartTime() {
         // The part-time grid appears only when PtJob_WorkTime is non-empty and the job kind is
         // exactly "兼职" (case-insensitive); either condition failing hides it.
         if (!AppTextHelper.isEmpty(mResumeDetailBean.PtJob_WorkTime) && "兼职".equalsIgnoreCase(mResumeDetailBean.jobkind)) {
            mRvResumeDetailPartTime.setVisibility(View.VISIBLE);
            // Eight columns per row; SpaceTimeAdapter turns the PtJob_WorkTime string into the
            // grid cells.
            mRvResumeDetailPartTime.setLayoutManager(new GridLayoutManager(mContext, 8));
            mRvResumeDetailPartTime.addItemDecoration(new DividerGridItemDecoration());
            SpaceTimeAdapter workTimeAdapter = new SpaceTimeAdapter(mContext);
            workTimeAdapter.setSpaceTime(mResumeDetailBean.PtJob_WorkTime);
            mRvResumeDetailPartTime.setAdapter(workTimeAdapter);
            mRvResumeDetailPartTime.setFocusableInTouchMode(false);
            mRvResumeDetailPartTime.setNestedScrollingEnabled(false);
            mRvResumeDetailPartTime.requestFocus();
        } else {
            mRvResumeDetailPartTime.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both education and training. Each shows at most two entries first, with an expand
     * row that loads the full list.
     */
    private void setEducation() {
        /*教育经历*/
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.EduList)) {
            // Visibility depends only on the first entry. If its School is empty, the whole
            // education block is hidden even when later entries have schools.
            if (AppTextHelper.isEmpty(mResumeDetailBean.EduList.get(0).School)) {
                mLlResumeDetailEdu.setVisibility(View.GONE);
            } else {
                mLlResumeDetailEdu.setVisibility(View.VISIBLE);
                ResumeDetailEducationAdapter adapter;
                // With more than two entries, the adapter starts on subList(0, 2), which is a view
                // backed by EduList. For example, with 5 entries the first 2 are shown and the row
                // reads "展开全部5个教育经历".
                if (mResumeDetailBean.EduList.size() > 2) {
                    adapter = new ResumeDetailEducationAdapter(mResumeDetailBean.EduList.subList(0, 2));
                    mLLResumeDetailEducateExpand.setVisibility(View.VISIBLE);
                    mTvResumeDetailEducateExpand.setText(String.format("展开全部%s个教育经历", mResumeDetailBean.EduList.size()));
                    // Copied into a local so the click listener captures the same adapter instance
                    // that is set on the RecyclerView below.
                    ResumeDetailEducationAdapter resumeEduAdapter = adapter;
                    mLLResumeDetailEducateExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding swaps in the complete list and hides the row, so the
                            // expand action can happen only once per setData.
                            resumeEduAdapter.setNewData(mResumeDetailBean.EduList);
                            mLLResumeDetailEducateExpand.setVisibility(View.GONE);
                        }
                    });
                } else {
                    adapter = new ResumeDetailEducationAdapter(mResumeDetailBean.EduList);
                    // With two or fewer entries, the full list is shown directly and the expand
                    // row is hidden.
                    mLLResumeDetailEducateExpand.setVisibility(View.GONE);
                }
                mRvResumeDetailEducate.setLayoutManager(new LinearLayoutManager(mContext));
                mRvResumeDetailEducate.setAdapter(adapter);
                mRvResumeDetailEducate.setFocusableInTouchMode(false);
                mRvResumeDetailEducate.setNestedScrollingEnabled(false);
                mRvResumeDetailEducate.requestFocus();
            }
        } else {
            mLlResumeDetailEdu.setVisibility(View.GONE);
        }

        // Training has no first-entry check: any non-empty TrainList shows the block.
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.TrainList)) {
            mLlResumeDetailTrain.setVisibility(View.VISIBLE);
            ResumeDetailTrainExprAdapter2 adapter;
            if (mResumeDetailBean.TrainList.size() > 2) {
                // Same two-entry preview as education; 4 training entries show 2 and the row reads
                // "展开全部4个培训经历".
                adapter = new ResumeDetailTrainExprAdapter2(mResumeDetailBean.TrainList.subList(0, 2));
                mLLResumeDetailTrainExpand.setVisibility(View.VISIBLE);
                mTvResumeDetailTrainExpand.setText(String.format("展开全部%s个培训经历", mResumeDetailBean.TrainList.size()));
                ResumeDetailTrainExprAdapter2 resumeTrainAdapter = adapter;
                mLLResumeDetailTrainExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Loads the full training list into the adapter already attached and
                        // removes the expand row.
                        resumeTrainAdapter.setNewData(mResumeDetailBean.TrainList);
                        mLLResumeDetailTrainExpand.setVisibility(View.GONE);
                    }
                });
            } else {
                adapter = new ResumeDetailTrainExprAdapter2(mResumeDetailBean.TrainList);
            }
            mRvResumeDetailTrain.setLayoutManager(new LinearLayoutManager(mContext));
            mRvResumeDetailTrain.setAdapter(adapter);
            mRvResumeDetailTrain.setFocusableInTouchMode(false);
            mRvResumeDetailTrain.setNestedScrollingEnabled(false);
            mRvResumeDetailTrain.requestFocus();

        } else {
            mLlResumeDetailTrain.setVisibility(View.GONE);
        }
    }

    /**
     * Shows Res_Ability with the request keyword coloured in the primary colour. Each "\r" becomes
     * "\n", so "a\r\nb" renders as "a", a blank line, then "b".
     */
    private void setSkill() {
        /*技能简介*/

        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Ability)) {
            mLlResumeDetailSkill.setVisibility(View.VISIBLE);
            mTvResumeDetailSkill.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color)
                    , mResumeDetailBean.Res_Ability.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()));
        } else {
            mLlResumeDetailSkill.setVisibility(View.GONE);
        }
    }

    /**
     * Work experience follows the education pattern: visibility depends on the first entry's
     * Company, and at most two entries show before expanding.
     */
    private void setWorkExperience() {
        if (mResumeDetailBean.ExprList != null && mResumeDetailBean.ExprList.size() > 0) {
            // An empty Company on the first entry hides the whole section, whatever the other
            // entries hold.
            if (AppTextHelper.isEmpty(mResumeDetailBean.ExprList.get(0).Company)) {
                mLlResumeDetailWork.setVisibility(View.GONE);
            } else {
                mLlResumeDetailWork.setVisibility(View.VISIBLE);
                ResumeDetailWorkAdapter adapter;
                if (mResumeDetailBean.ExprList.size() > 2) {
                    // More than two entries: the preview shows the first two. Six entries give a
                    // row reading "展开全部6个工作经验".
                    adapter = new ResumeDetailWorkAdapter(mResumeDetailBean.ExprList.subList(0, 2));
                    mLLResumeDetailWorkExpand.setVisibility(View.VISIBLE);
                    mTVResumeDetailWorkExpand.setText(String.format("展开全部%s个工作经验", mResumeDetailBean.ExprList.size()));
                    ResumeDetailWorkAdapter resumeExperAdapter = adapter;
                    mLLResumeDetailWorkExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replaces the preview with the full ExprList in the same adapter
                            // instance, then hides the expand row.
                            resumeExperAdapter.setNewData(mResumeDetailBean.ExprList);
                            mLLResumeDetailWorkExpand.setVisibility(View.GONE);
                        }
                    });
                } else {
                    adapter = new ResumeDetailWorkAdapter(mResumeDetailBean.ExprList);
                    mLLResumeDetailWorkExpand.setVisibility(View.GONE);
                }
                // The keyword is set after either branch, so the adapter holds it for both the
                // two-entry preview and the full list.
                adapter.setKeyWord(mResumeDetailRequestParams.getKeyWord());
                mRvResumeDetailWork.setLayoutManager(new LinearLayoutManager(mContext));
                mRvResumeDetailWork.setAdapter(adapter);
                mRvResumeDetailWork.setFocusableInTouchMode(false);
                mRvResumeDetailWork.setNestedScrollingEnabled(false);
                mRvResumeDetailWork.requestFocus();
            }
        } else {
            mLlResumeDetailWork.setVisibility(View.GONE);
        }
    }

    /**
     * Project experience shows whenever the list is non-empty, with no per-entry check, and uses
     * the same two-entry preview and expand row.
     */
    private void setProjectExperience() {
        //项目经历
        if (mResumeDetailBean.getProjectExperList() != null && mResumeDetailBean.getProjectExperList().size() > 0) {
            mLlResumeDetailProject.setVisibility(View.VISIBLE);
            ResumeDetailProjectAdapter adapter;
            if (mResumeDetailBean.getProjectExperList().size() > 2) {
                // getProjectExperList() is read again for each use. The listener below re-reads it
                // on click, so it loads whatever list the bean returns at that moment.
                adapter = new ResumeDetailProjectAdapter(mResumeDetailBean.getProjectExperList().subList(0, 2));
                mLLResumeDetailProjectExpand.setVisibility(View.VISIBLE);
                // Three projects, for example, show two, and the row reads "展开全部3个项目经验".
                mTvResumeDetailProjectExpand.setText(String.format("展开全部%s个项目经验", mResumeDetailBean.getProjectExperList().size()));
                ResumeDetailProjectAdapter resumeDetailProjectExpAdapter = adapter;
                mLLResumeDetailProjectExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resumeDetailProjectExpAdapter.setNewData(mResumeDetailBean.getProjectExperList());
                        mLLResumeDetailProjectExpand.setVisibility(View.GONE);
                    }
                });
            } else {
                adapter = new ResumeDetailProjectAdapter(mResumeDetailBean.getProjectExperList());
            }
            // Keyword set after the branch so both the preview and the expanded list receive it.
            adapter.setKeyWord(mResumeDetailRequestParams.getKeyWord());
            mRvResumeDetailProject.setLayoutManager(new LinearLayoutManager(mContext));
            mRvResumeDetailProject.setAdapter(adapter);
            mRvResumeDetailProject.setFocusableInTouchMode(false);
            mRvResumeDetailProject.setNestedScrollingEnabled(false);
            mRvResumeDetailProject.requestFocus();
        } else {
            mLlResumeDetailProject.setVisibility(View.GONE);
        }
    }

    /**
     * Same treatment as the skill text: hidden when Res_Job_Want is empty, otherwise shown with
     * "\r" turned into "\n" and the keyword coloured.
     */
    private void setWorkTrend() {
        /*求职意向*/
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Job_Want)) {
            mLlResumeDetailTrend.setVisibility(View.VISIBLE);
            mTvResumeDetailTrend.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color)
                    , mResumeDetailBean.Res_Job_Want.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()));
        } else {
            mLlResumeDetailTrend.setVisibility(View.GONE);
        }
    }

    /**
     * Fills two parts: the folding self-introduction text, and the works collection entry.
     */
    private void setSelfComment() {
        /*自我评价*/
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Res_Self_Intro)) {
            mTvResumeDetailSelfComment.setVisibility(View.VISIBLE);
            // The second argument to setText is passed as null; the text is the
            // keyword-highlighted self-intro with "\r" replaced by "\n".
            mTvResumeDetailSelfComment.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color)
                    , mResumeDetailBean.Res_Self_Intro.replace("\r", "\n"), mResumeDetailRequestParams.getKeyWord()),null);
            // Folds the text to two lines ending in "..." followed by " 查看更多" in the primary
            // colour; the AppLimitLayout handles unfolding.
            mTvResumeDetailSelfComment.setFoldLine(2);
            mTvResumeDetailSelfComment.setEllipsize("...");
            mTvResumeDetailSelfComment.setUnfoldText(" 查看更多");
            mTvResumeDetailSelfComment.setFoldColor(ContextCompat.getColor(mContext, R.color.app_primary_color));


        } else {
            mTvResumeDetailSelfComment.setVisibility(View.GONE);
        }

        // getDataDTO() is dereferenced before the empty check on its items, so the bean must
        // always return a non-null data object.
        if (!AppCollectionHelper.isEmpty(mResumeDetailBean.getDataDTO().getCompositionItems())) {
            // The label counts the composition items, for example "包含3个文件" for three.
            mTvWorksCount.setText(String.format("包含%s个文件", mResumeDetailBean.getDataDTO().getCompositionItems().size()));
            mTvWorksTitle.setText(mResumeDetailBean.getDataDTO().getCompositionName());
            mLLResumeWorks.setVisibility(View.VISIBLE);
            mLLResumeWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the works preview screen with all composition items, starting at the
                    // first one (index 0).
                    ResumeInfoWorksPreviewActivity.show(mContext, mResumeDetailBean.getDataDTO().getCompositionItems(), 0);
                }
            });
        } else {
            mLLResumeWorks.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the contact rows. The "check contact" button is always hidden first, then each of
     * phone, email, address and QQ appears only when its bean field is non-empty.
     */
    public void updateProfilePage() {
        mTvResumeDetailCheckContact.setVisibility(View.GONE);
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_Mobile)) {
            mTvResumeContactPhone.setVisibility(View.VISIBLE);
            mTvResumeContactPhone.setText(mResumeDetailBean.Jw_Contact_Mobile);
        } else {
            mTvResumeContactPhone.setVisibility(View.GONE);
        }
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_Email)) {
            mTvResumeContactEmail.setVisibility(View.VISIBLE);
            mTvResumeContactEmail.setText(mResumeDetailBean.Jw_Contact_Email);
        } else {
            mTvResumeContactEmail.setVisibility(View.GONE);
        }
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_Address)) {
            mTvResumeContactAddress.setVisibility(View.VISIBLE);
            mTvResumeContactAddress.setText(mResumeDetailBean.Jw_Contact_Address);
        } else {
            mTvResumeContactAddress.setVisibility(View.GONE);
        }

        // QQ follows the same rule as the rows above: hidden rather than shown blank when the
        // value is empty.
        if (!AppTextHelper.isEmpty(mResumeDetailBean.Jw_Contact_QQ)) {
            mTvResumeContactQq.setVisibility(View.VISIBLE);
            mTvResumeContactQq.setText(mResumeDetailBean.Jw_Contact_QQ);
        } else {
            mTvResumeContactQq.setVisibility(View.GONE);
        }

    }


}
