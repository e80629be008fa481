/*
 * Builds a form for reviewing an interview the user was invited to, then sends the review through
 * EvaluateViewModel. The interview notice comes from the fragment arguments and fills the header.
 * initView wires up four outcome choices, four rating bars, a grid of reasons for not attending,
 * an anonymity toggle and a character counter. Picking an outcome switches which sections are
 * visible and presets the ratings, and the publish button in the title bar checks the form before
 * calling postEvaluate. Two LiveData streams report back: the tag list rebuilds the tag chips
 * while keeping the user's picks, and the post result closes the host activity with RESULT_OK on
 * success.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateHelper;
import bczp.activity.ui.entdetail.bean.EvaluatePost;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;
import bczp.activity.ui.personal.interview.activity.EvaluateInterviewPostActivity;
import bczp.activity.ui.personal.interview.adapter.InterviewDontGoCauseAdapter;
import bczp.activity.ui.personal.interview.adapter.InterviewFeelAdapter;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.data.InterviewDontGoCause;
import bczp.activity.ui.personal.interview.data.InterviewFeel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AverageFlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

/**
 * The base list fragment's mRecyclerView and mBaseAdapter hold the outcome grid, while the reason
 * grid and the tag chips are bound to separate views.
 */
public class EvaluateInterviewPostFragment extends BaseRvListNoRefreshAndMoreFragment<EvaluateViewModel> {
    /**
     * Set in initArguments from the bundle; initData and the publish handler read it without a
     * null check, so the bundle must carry it.
     */
    InterViewNotice mInterviewNotice;


    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @BindView(R.id.tv_evaluate_interview_job)
    TextView mTvEvaluateInterviewJob;
    @BindView(R.id.tv_evaluate_interview_time)
    TextView mTvEvaluateInterviewTime;

    @BindView(R.id.ll_uninterviewed_feel_detail)
    LinearLayout mLLUnInterviewedFeelDetail;
    @BindView(R.id.rv_uninterviewed_feel_detail)
    RecyclerView mRvUnInterviewedFeelDetail;

    @BindView(R.id.ll_interviewed_feel_detail)
    LinearLayout mLLInterviewedFeelDetail;
    @BindView(R.id.rb_evaluate_interview_difficulty)
    ScaleRatingBar mRbEvaluateInterviewDifficulty;

    @BindView(R.id.tv_evaluate_interview_difficulty)
    TextView mTvEvaluateInterviewDifficulty;

    @BindView(R.id.rb_job_description)
    ScaleRatingBar mRbJobDescription;
    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;

    @BindView(R.id.rb_interviewer)
    ScaleRatingBar mRbInterviewer;
    @BindView(R.id.tv_interviewer)
    TextView mTvInterviewer;

    @BindView(R.id.rb_environment_situation)
    ScaleRatingBar mRbEnvironmentSituation;
    @BindView(R.id.tv_environment_situation)
    TextView mTvEnvironmentSituation;
    @BindView(R.id.flow_layout_interview_comment)
    AverageFlowLayout mFlowLayout;

    @BindView(R.id.ll_evaluate_interview_content_wrapper)
    LinearLayout mLLEvaluateInterviewContentWrapper;
    @BindView(R.id.edit_evaluate_interview_content)
    EditText mEditEvaluateInterviewContent;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.ll_action_need_buy_evaluate)
    TextView mLLActionNeedBuyEvaluate;
    @BindView(R.id.ll_action_anonymous_evaluate)
    TextView mLLActionAnonymous;

    /**
     * The chosen outcome, null until the user taps one; publishing is refused while it is null.
     */
    private InterviewFeel mInterviewFeel;
    private InterviewDontGoCauseAdapter mInterviewDontGoCauseAdapter;
    /**
     * The chosen absence reason, required only when the outcome code is 4.
     */
    private InterviewDontGoCause mInterviewDontGoCause;

    /**
     * Flipped by the anonymity view and sent as "1" or "0", but only for outcomes other than 4.
     */
    public boolean mIsAnonymous = false;

    /**
     * Tags the user picked, in pick order and never more than five; joined with commas on publish.
     */
    ArrayList<String> mSelectTags = new ArrayList<>();
    /**
     * Every chip shown, rebuilt on each tag update with the selected tags first so that picks
     * survive a refresh.
     */
    ArrayList<String> mAllTags = new ArrayList<>();

    /**
     * initArguments reads the InterViewNotice back from this bundle under the activity's argument
     * key.
     */
    public static EvaluateInterviewPostFragment newInstance(Bundle bundle) {
        EvaluateInterviewPostFragment fragment = new EvaluateInterviewPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("发布");
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_post_btn), null, null, null);
        mRightTitle.setCompoundDrawablePadding(UIHelper.dpToPx(getContext(), 6));
        mRightTitle.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Enterprise and job serial numbers come from the notice, while the position and
                // date are read back from the header views that initData filled.
                EvaluatePost evaluatePost = new EvaluatePost();
                evaluatePost.setEntSN(mInterviewNotice.getEntSn());
                evaluatePost.setJobSn(mInterviewNotice.getJobSn());
                evaluatePost.setType("2");
                evaluatePost.setPos(mTvEvaluateInterviewJob.getText().toString());
                evaluatePost.setInterviewDate(mTvEvaluateInterviewTime.getText().toString());
                // Checks run in order and the first failure shows a toast and returns without
                // posting: outcome first, then either the reason or the ratings and text.
                if (mInterviewFeel == null) {
                    AppToastHelper.show("请选择面试结果");
                    return;

                }
                evaluatePost.setInterviewResult(String.valueOf(mInterviewFeel.getSateCode()));
                // Outcome 4 skips the rating and text checks. The ratings sent are the 5s preset
                // when that outcome was tapped, the content is the chosen reason's text, and
                // anonymity is forced to "0".
                if (mInterviewFeel.getSateCode() == 4) {
                    if (mInterviewDontGoCause == null) {
                        AppToastHelper.show("请选择未参与面试原因");
                        return;
                    }

                    evaluatePost.setDifficulty(mRbEvaluateInterviewDifficulty.getRating());
                    evaluatePost.setInterviewer(mRbInterviewer.getRating());
                    evaluatePost.setJobMatch(mRbJobDescription.getRating());
                    evaluatePost.setEnvInterview(mRbEnvironmentSituation.getRating());
                    evaluatePost.setContent(mInterviewDontGoCause.getCause());
                    evaluatePost.setAnonymous("0");

                } else {
                    // The (int) cast truncates, so any rating below 1.0, such as 0.5, counts as
                    // unlit and blocks the post.
                    if ((int) mRbEvaluateInterviewDifficulty.getRating() < 1 ||
                            (int) mRbInterviewer.getRating() < 1 ||
                            (int) mRbJobDescription.getRating() < 1 ||
                            (int) mRbEnvironmentSituation.getRating() < 1) {
                        AppToastHelper.show("请点亮星星进行评分 ");
                        return;
                    }

                    // Length is counted on the string in UTF-16 units, so 14 Chinese characters
                    // are rejected and 15 pass; spaces count too.
                    if (AppTextHelper.isEmpty(mEditEvaluateInterviewContent.getText().toString()) || mEditEvaluateInterviewContent.getText().toString().length() < 15) {
                        AppToastHelper.show("请输入详细评价(至少15个字)");
                        return;
                    }

                    evaluatePost.setDifficulty(mRbEvaluateInterviewDifficulty.getRating());
                    evaluatePost.setInterviewer(mRbInterviewer.getRating());
                    evaluatePost.setJobMatch(mRbJobDescription.getRating());
                    evaluatePost.setEnvInterview(mRbEnvironmentSituation.getRating());
                    evaluatePost.setContent(mEditEvaluateInterviewContent.getText().toString());
                    evaluatePost.setAnonymous(mIsAnonymous ? "1" : "0");
                }
                // Selected tags are attached for every outcome, e.g. picks [A, B] give "A,B".
                evaluatePost.setTag(String.valueOf(AppCollectionHelper.join(mSelectTags, ",")));
                // The result comes back through getPostEvaluateStateLiveData, observed in
                // initLifeCycles.
                mViewModel.postEvaluate(evaluatePost);

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();

        // Each of the four rating bars passes its new value and its own label view to a matching
        // EvaluateHelper method, keeping the label tied to that bar.
        mRbEvaluateInterviewDifficulty.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeResumeDifficut(rating, mTvEvaluateInterviewDifficulty);
            }
        });

        mRbJobDescription.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeDescribe(rating, mTvJobDescription);
            }
        });

        mRbInterviewer.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeExpression(rating, mTvInterviewer);
            }
        });

        mRbEnvironmentSituation.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeEnvironment(rating, mTvEnvironmentSituation);
            }
        });

        // The base list becomes a four-column grid of the four outcomes; their codes 1 to 4 drive
        // the switch below and the publish checks.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<InterviewFeel> interviewFeels = new ArrayList<>();
        interviewFeels.add(new InterviewFeel(1, "面试通过", R.drawable.ic_interview_pass, R.drawable.ic_interview_pass_checked));
        interviewFeels.add(new InterviewFeel(2, "感觉不错", R.drawable.ic_interview_right, R.drawable.ic_interview_right_checked));
        interviewFeels.add(new InterviewFeel(3, "感觉没戏", R.drawable.ic_interview_unpass, R.drawable.ic_interview_unpass_checked));
        interviewFeels.add(new InterviewFeel(4, "没去面试", R.drawable.ic_interview_dont_go, R.drawable.ic_interview_dont_go_checked));
        mBaseAdapter.setNewData(interviewFeels);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the choice for publishing, hands it to the adapter and redraws every item
                // rather than a single position.
                mInterviewFeel = (InterviewFeel) adapter.getData().get(position);
                ((InterviewFeelAdapter) mBaseAdapter).setInterviewFeel(mInterviewFeel);
                mBaseAdapter.notifyDataSetChanged();

                // Codes 1 to 3 show the rating section and text box and preset the ratings: code 1
                // gives difficulty 1 and the rest 5, code 2 gives 2 and 4s, code 3 gives 5 and 3s.
                // Code 4 hides both, shows the reasons and sets every bar to 5. No default branch
                // exists, so any other code changes nothing.
                switch (mInterviewFeel.getSateCode()) {
                    case 1:
                        mLLInterviewedFeelDetail.setVisibility(View.VISIBLE);
                        mLLUnInterviewedFeelDetail.setVisibility(View.GONE);
                        mLLEvaluateInterviewContentWrapper.setVisibility(View.VISIBLE);

                        mRbEvaluateInterviewDifficulty.setRating(1);
                        mRbJobDescription.setRating(5);
                        mRbInterviewer.setRating(5);
                        mRbEnvironmentSituation.setRating(5);
                        break;
                    case 2:
                        mLLInterviewedFeelDetail.setVisibility(View.VISIBLE);
                        mLLUnInterviewedFeelDetail.setVisibility(View.GONE);
                        mLLEvaluateInterviewContentWrapper.setVisibility(View.VISIBLE);
                        mRbEvaluateInterviewDifficulty.setRating(2);
                        mRbJobDescription.setRating(4);
                        mRbInterviewer.setRating(4);
                        mRbEnvironmentSituation.setRating(4);
                        break;
                    case 3:
                        mLLInterviewedFeelDetail.setVisibility(View.VISIBLE);
                        mLLUnInterviewedFeelDetail.setVisibility(View.GONE);
                        mLLEvaluateInterviewContentWrapper.setVisibility(View.VISIBLE);
                        mRbEvaluateInterviewDifficulty.setRating(5);
                        mRbJobDescription.setRating(3);
                        mRbInterviewer.setRating(3);
                        mRbEnvironmentSituation.setRating(3);
                        break;
                    case 4:
                        mLLInterviewedFeelDetail.setVisibility(View.GONE);
                        mLLUnInterviewedFeelDetail.setVisibility(View.VISIBLE);
                        mLLEvaluateInterviewContentWrapper.setVisibility(View.GONE);
                        mRbEvaluateInterviewDifficulty.setRating(5);
                        mRbJobDescription.setRating(5);
                        mRbInterviewer.setRating(5);
                        mRbEnvironmentSituation.setRating(5);
                        break;

                }

            }
        });
        //未参加面试原因
        ArrayList<InterviewDontGoCause> interviewDontGoCauses = new ArrayList<>();
        // The reason text itself becomes the posted content when the outcome is 4.
        interviewDontGoCauses.add(new InterviewDontGoCause("错过面试时间"));
        interviewDontGoCauses.add(new InterviewDontGoCause("路程遥远"));
        interviewDontGoCauses.add(new InterviewDontGoCause("找不到面试地址"));
        interviewDontGoCauses.add(new InterviewDontGoCause("临时有事"));
        interviewDontGoCauses.add(new InterviewDontGoCause("岗位不合适"));
        interviewDontGoCauses.add(new InterviewDontGoCause("其他原因"));

        // Two-column grid; the adapter starts empty and setNewData fills it with the six reasons.
        mRvUnInterviewedFeelDetail.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mInterviewDontGoCauseAdapter = new InterviewDontGoCauseAdapter(null);
        mRvUnInterviewedFeelDetail.setAdapter(mInterviewDontGoCauseAdapter);
        mInterviewDontGoCauseAdapter.setNewData(interviewDontGoCauses);
        mInterviewDontGoCauseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same select-and-redraw pattern as the outcomes. The choice is kept if
                // the user switches outcome, so going back to code 4 still has the earlier reason.
                mInterviewDontGoCause = (InterviewDontGoCause) adapter.getData().get(position);
                mInterviewDontGoCauseAdapter.setSelectInterviewDontGoCause(mInterviewDontGoCause);
                mInterviewDontGoCauseAdapter.notifyDataSetChanged();
            }
        });

        mLLActionAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the flag and swaps the left drawable to match; the flag is read
                // only when publishing.
                if (mIsAnonymous) {
                    mIsAnonymous = false;
                    mLLActionAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_check), null, null, null);

                } else {
                    mIsAnonymous = true;
                    mLLActionAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_checked), null, null, null);

                }
            }
        });

        mEditEvaluateInterviewContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500, e.g. 37 characters show "37/500"; it reads
                // the EditText again rather than s.
                mEditBlanckSpacesValueCount.setText(String.format("%s/500", mEditEvaluateInterviewContent.getText().toString().length()));

            }
        });


    }



    @Override
    protected BaseQuickAdapter getListAdapter() {

        // Supplies the outcome adapter that the base class attaches to mRecyclerView; it starts
        // empty and initView fills it.
        return new InterviewFeelAdapter(null);
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Reads the notice under the activity's key; every later use of mInterviewNotice depends
        // on this value.
        mInterviewNotice = (InterViewNotice) bundle.getSerializable(EvaluateInterviewPostActivity.ARGUMENT_CLASS_INTERVIEWNOTICE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Only true triggers a response, so on false the form stays open. mInterviewFeel is
        // non-null here because a post is only sent after it is set, and code 4 gets its own
        // thank-you toast.
        mViewModel.getPostEvaluateStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (mInterviewFeel.getSateCode() == 4) {
                        AppToastHelper.show("谢谢你的分享,祝你早日找到好工作");
                    } else {
                        AppToastHelper.show("发布面试点评成功");

                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

        // Merges the fetched tags after the current picks and skips duplicates, e.g. picks [A] and
        // fetched [B, A] give [A, B], then redraws the chips.
        mViewModel.getEvaluateTagsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                mFlowLayout.setVisibility(View.VISIBLE);

                mAllTags.clear();

                if (!AppCollectionHelper.isEmpty(mSelectTags)) {
                    mAllTags.addAll(mSelectTags);
                }

                for (String tag : strings) {
                    if (!mAllTags.contains(tag)) {
                        mAllTags.add(tag);
                    }
                }
                generateEvaluateView();

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the header that the publish handler later reads back, and requests the tags, which
        // arrive through getEvaluateTagsLiveData.
        mTvEnterpriseName.setText(mInterviewNotice.getEntName());
        mTvEvaluateInterviewJob.setText(mInterviewNotice.getJobName());
        mTvEvaluateInterviewTime.setText(mInterviewNotice.getInterviewDateStr());
        mViewModel.getInterviewEvaluateTags();

    }

    /**
     * Clears and re-inflates one chip per entry in mAllTags, coloured with the primary colour if
     * the tag is in mSelectTags and grey otherwise.
     */
    protected void generateEvaluateView() {
        mFlowLayout.removeAllViews();

        for (String entTag : mAllTags) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_tag_item, mFlowLayout, false);
            RoundTextView tvEvaluateTag = inflate.findViewById(R.id.tv_evaluate_tag);
            tvEvaluateTag.setText(entTag);
            mFlowLayout.addView(tvEvaluateTag);

            if (mSelectTags.contains(entTag)) {
                tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
            } else {
                tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
            }

            // A tap on a selected chip removes the tag and greys it. A tap on an unselected chip
            // adds it unless five are already picked: a sixth tap only shows a toast, and the chip
            // stays grey until one of the picks is removed.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectTags.contains(entTag)) {
                        mSelectTags.remove(entTag);
                        tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                        tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));

                    } else {
                        if (mSelectTags.size() >= 5) {
                            AppToastHelper.show("最多选择5个标签");
                        } else {
                            mSelectTags.add(entTag);
                            tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                            tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                        }

                    }
                }
            });
        }
    }


    @Override
    protected int getContentLayoutId() {

        // The layout that holds every @BindView target above.
        return R.layout.evaluate_interview_post_fragment;
    }
}
