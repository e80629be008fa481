/*
 * Shows one interview evaluation, with the author, ratings, tags, review status and like and
 * comment counts, above a list of replies. From this screen the user can like, share, report and
 * reply. getContentData asks EvaluateViewModel for the detail, and the detail observer fills one
 * of two layouts: the "did not go" layout or the full interview layout. It then sets up the reply
 * adapter and requests the replies, so replies always load after the detail they depend on.
 * Replies, reply count, post result and like result each arrive on their own LiveData and update
 * the shared mEvaluateInterviewDetail and its views. Reply text is typed in a separate comment
 * screen started for a result, and onActivityResult uses the request code to turn that text into a
 * post call.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.MsgReportActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseDetailActivity;
import bczp.activity.ui.entdetail.actvity.EvaluateInterviewDetailActivity;
import bczp.activity.ui.entdetail.actvity.EvaluateReplyActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateReplyAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateHelper;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewDetail;
import bczp.activity.ui.entdetail.bean.EvaluateReply;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesCommentActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.listener.AppOnItemChildQuickClickListener;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

/**
 * List fragment whose EvaluateReplyAdapter holds the replies, while the evaluation itself is shown
 * in the bound views of the content layout; most state sits in fields filled by the view model
 * observers registered in initLifeCycles.
 */
public class EvaluateInterviewDetailFragment extends BaseRvListFragment<EvaluateViewModel> {

    /**
     * The arguments should carry the evaluation id, the optional comment id and reply id used to
     * open a reply directly, and the is-mine flag, all read in initArguments.
     */
    public static EvaluateInterviewDetailFragment newInstance(Bundle arguments) {
        EvaluateInterviewDetailFragment evaluateInterviewDetailFragment = new EvaluateInterviewDetailFragment();
        evaluateInterviewDetailFragment.setArguments(arguments);
        return evaluateInterviewDetailFragment;
    }

    /**
     * Request codes for the comment screens: 1 is a new top-level reply to the evaluation, 2 is a
     * reply to a reply and 3 is the reply detail screen; onActivityResult branches on them.
     */
    public static final int ARGUMENT_REQUEST_CODE_REPLY_EVALUATE = 1;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_REPLY = 2;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_DETAIL = 3;
    /**
     * Latest detail from the view model, null until the first emission, which is why click
     * handlers check it first. The like and reply-count observers change it in place, and
     * onTurnBack hands it back to the caller with those changes.
     */
    EvaluateInterviewDetail mEvaluateInterviewDetail;
    @BindView(R.id.flow_layout_evaluate_interview)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_evaluate_state)
    RoundTextView mTvEvaluateState;
    @BindView(R.id.tv_evaluate_content)
    RoundTextView mTvEvaluateContent;
    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;
    @BindView(R.id.rb_job_description)
    ScaleRatingBar mRbJobDescription;
    @BindView(R.id.tv_interviewer)
    TextView mTvInterviewer;
    @BindView(R.id.rb_interviewer)
    ScaleRatingBar mRbInterviewer;
    @BindView(R.id.tv_environment_situation)
    TextView mTvEnvironmentSituation;
    @BindView(R.id.rb_environment_situation)
    ScaleRatingBar mRbEnvironmentSituation;
    @BindView(R.id.tv_evaluate_reply_count)
    TextView mTvEvaluateReplyCount;
    @BindView(R.id.ll_action_evaluate_like)
    RoundTextView mLLActionEvaluateLike;
    @BindView(R.id.ll_action_evaluate_like2)
    ImageView mLLActionEvaluateLike2;
    @BindView(R.id.ll_action_evaluate_reply)
    RoundTextView mLLActionEvaluateReply;
    @BindView(R.id.ll_action_evaluate_share)
    ImageView mLLActionEvaluateShare;
    @BindView(R.id.ll_action_evaluate_reply2)
    RoundFrameLayout mLLActionEvaluateReply2;
    @BindView(R.id.iv_employee_portrait)
    ImageView mIvEmployeePortrait;
    @BindView(R.id.tv_employee_name)
    TextView mTvEmployeeName;
    @BindView(R.id.tv_evaluate_identity)
    TextView mTvEvaluateIdentity;
    @BindView(R.id.tv_evaluate_time)
    TextView mTvEvaluateTime;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_evaluate_interview_job)
    TextView mTvEvaluateInterviewJob;
    @BindView(R.id.tv_evaluate_difficulty_value)
    TextView mTvEvaluateInterviewDifficultyValue;
    @BindView(R.id.tv_evaluate_difficulty_cn_value)
    TextView mTvEvaluateInterviewDifficultyCnValue;

    @BindView(R.id.iv_employee_portrait2)
    ImageView mIvEmployeePortrait2;
    @BindView(R.id.tv_employee_name2)
    TextView mTvEmployeeName2;
    @BindView(R.id.tv_evaluate_identity2)
    TextView mTvEvaluateIdentity2;
    @BindView(R.id.tv_evaluate_time2)
    TextView mTvEvaluateTime2;
    @BindView(R.id.tv_company_name2)
    TextView mTvCompanyName2;
    @BindView(R.id.tv_evaluate_interview_dont_go_causes)
    TextView mTvEvaluateInterviewDontGoCause;

    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    @BindView(R.id.ll_evaluate_interview_content)
    ConstraintLayout mLLEvaluateInterviewContent;

    @BindView(R.id.ll_evaluate_interview_dont_go)
    ConstraintLayout mLLEvaluateInterviewDontGo;

    @BindView(R.id.tv_evaluate_state2)
    RoundTextView mTvEvaluateState2;

    @BindView(R.id.iv_evaluate_state)
    ImageView mIvEvaluateState;

    @BindView(R.id.tv_evaluate_unpass_reason)
    TextView mTvEvaluateUnpassReason;

    /**
     * Evaluation id used for loading the detail and replies, toggling likes, posting replies and
     * reporting.
     */
    private String mEvaluateId;
    /**
     * Id of a reply to open on the first reply load; the list is scrolled to it and its detail
     * screen is opened.
     */
    private String mEvaluateCommentId;
    /**
     * Reply last tapped in the list, or the one matched by mEvaluateCommentId. It must be set
     * before the code-2 comment screen returns, because onActivityResult reads its sn, snType and
     * ids.
     */
    private EvaluateReply mEvaluateReplay;
    /**
     * Passed to the reply detail screen only on the path that opens a reply straight from the
     * arguments.
     */
    private String mEvaluateReplayId;

    /**
     * Sent with the detail request; Bundle.getBoolean gives false when the key is absent.
     */
    public Boolean mIsMine = false;

    /**
     * Adds the report action to the right side of the title bar; the action stays hidden until a
     * detail arrives (see the detail observer).
     */
    @Override
    protected void initTitleBar(View container) {
        super.initTitleBar(container);
        mRightTitle.setText("举报");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When triggerlogin returns false the user is not logged in, so no report menu is
                // shown.
                if (!AppAccountHelper.triggerlogin(getActivity(), true)) {
                    return;
                }
                final String[] stringItems = {"广告", "色情", "违法/政治/敏感", "其他（鸡汤、段子、水贴等）"};
                // The index the user picks in stringItems (0 to 3) is sent to MsgReportActivity as
                // the reason, together with the evaluation id, and the menu is then closed.
                final IOSActionMenuDialog dialog = new IOSActionMenuDialog(getActivity(), stringItems, null);
                dialog.title("请选择举报理由");
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MsgReportActivity.show(getActivity(), mEvaluateId, position);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Returns the detail to the calling activity as RESULT_OK so it can show the updated like and
     * comment counts. The fragment finishes the activity itself and returns CANCEL.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        Intent intent = new Intent();//创建Intent对象
        Bundle bundle = new Bundle();

        // If the detail never loaded, the result is still RESULT_OK but its bundle is empty.
        if (mEvaluateInterviewDetail != null) {
            bundle.putSerializable(EvaluateInterviewDetailActivity.ARGUMENT_CLASS_EVALUATEINTERVIEWDETAIL, mEvaluateInterviewDetail);
        }
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; the replies observer later fills it through setNewData.
        return new EvaluateReplyAdapter(null);
    }

    /**
     * Wires the empty view, the portrait, the reply rows and the like, reply and share buttons.
     * Each handler reads fields that the observers fill later.
     */
    protected void initView() {
        super.initView();
        // Shown when there are no replies. Tapping it opens the same comment screen as the reply
        // buttons, with request code 1.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_detail_reply_empty_page, null);
        emptyView.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                // The same required-input setup and label are repeated for both reply buttons
                // below, so all three entry points post a top-level reply.
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, appBlankSpaces);
            }
        });
        mBaseAdapter.setEmptyView(emptyView);

        // Opens the author's home page only when the detail has loaded and the evaluation is not
        // anonymous.
        mIvEmployeePortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvaluateInterviewDetail != null && !mEvaluateInterviewDetail.isAnonymous()) {
                    HomePageInfo homePageInfo = new HomePageInfo();
                    homePageInfo.setSn(mEvaluateInterviewDetail.getSn());
                    homePageInfo.setSnType(mEvaluateInterviewDetail.getSnType());
                    HomePageActivity.show(getActivity(), homePageInfo);
                }
            }
        });
        // The position indexes the adapter data directly, so it points at the tapped reply and not
        // at a header.
        mBaseAdapter.setOnItemChildClickListener(new AppOnItemChildQuickClickListener() {
            @Override
            public void onFastClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch because both the reply detail screen and the later
                // onActivityResult work on this reply.
                mEvaluateReplay = (EvaluateReply) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_employee_portrait:
                        // A reply written by the evaluation's author under an anonymous evaluation
                        // does not link to a home page, so the author's identity stays hidden
                        // through their replies too.
                        if (mEvaluateReplay.getSn().equals(mEvaluateInterviewDetail.getSn()) && mEvaluateInterviewDetail.isAnonymous()) {
                            return;
                        }
                        HomePageInfo homePageInfo = new HomePageInfo();
                        homePageInfo.setSn(mEvaluateReplay.getSn());
                        homePageInfo.setSnType(mEvaluateReplay.getSnType());
                        HomePageActivity.show(getActivity(), homePageInfo);
                        break;
                    case R.id.ll_evaluate_detail_reply_item:
                        // Passes the anonymity flag and the author's sn so the detail screen can
                        // apply the same anonymous rule. When it returns with RESULT_OK the
                        // replies are reloaded.
                        EvaluateReplyActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mEvaluateReplay, mEvaluateInterviewDetail.isAnonymous(), mEvaluateInterviewDetail.getSn());
                        break;
                    case R.id.ll_action_reply:
                        // The reply's sn is compared with the logged-in account's JwSn. A user's
                        // own reply gives a toast and no comment screen opens.
                        if (mEvaluateReplay.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
                            AppToastHelper.show("不能回复自己的信息");
                            return;
                        } else {
                            AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                            appBlankSpaces.setBlankSpacesRequire(true);
                            // The target label shows the anonymous wording when the reply comes
                            // from the anonymous evaluation's author, and the reply author's name
                            // otherwise.
                            if (mEvaluateReplay.getSn().equals(mEvaluateInterviewDetail.getSn()) && mEvaluateInterviewDetail.isAnonymous()) {
                                appBlankSpaces.setBlankSpacesName("回复匿名用户");
                            } else {
                                appBlankSpaces.setBlankSpacesName("回复" + mEvaluateReplay.getName());
                            }
                            // Request code 2 makes onActivityResult post a reply that points at
                            // mEvaluateReplay.
                            AppBlankSpacesCommentActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, appBlankSpaces);
                            break;
                        }

                }
            }
        });
        // This button and the one below behave the same: each opens the top-level reply screen
        // with request code 1.
        mLLActionEvaluateReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转回复界面
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, appBlankSpaces);
            }
        });
        mLLActionEvaluateReply2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesRequire(true);
                appBlankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, appBlankSpaces);
            }
        });
        // Both like views only send the request. The liked flag and count change in the like-state
        // observer, and only after the view model reports success.
        mLLActionEvaluateLike.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                mViewModel.changeEvaluateLike(mEvaluateId);
            }
        });
        mLLActionEvaluateLike2.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                mViewModel.changeEvaluateLike(mEvaluateId);
            }
        });
        // Sharing needs the loaded detail for its URL; the title puts the enterprise name between
        // '#' marks.
        mLLActionEvaluateShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvaluateInterviewDetail != null) {
                    new AppShareBottomDialog(getActivity()).jumpUrl(mEvaluateInterviewDetail.getShareUrl()).title("#" + mEvaluateInterviewDetail.getEntName() + "#面试点评").description(getString(R.string.app_evaluate_comment_share_tip)).show();
                }
            }
        });
    }

    /**
     * Reads the ids and flag under the keys the detail activities define; getString gives null for
     * any missing id.
     */
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mEvaluateId = arguments.getString(EvaluateInterviewDetailActivity.ARGUMENT_STRING_EVALUATE_ID);
        mEvaluateCommentId = arguments.getString(EvaluateInterviewDetailActivity.ARGUMENT_STRING_EVALUATE_COMMENT_ID);
        mEvaluateReplayId = arguments.getString(EvaluateInterviewDetailActivity.ARGUMENT_STRING_EVALUATE_REPLY_ID);
        mIsMine = arguments.getBoolean(EvaluateEnterpriseDetailActivity.ARGUMENT_BOOLEAN_IS_MINE);
    }

    /**
     * Registers the observers against this fragment's lifecycle. They are the only place the
     * detail, replies, counts and like state reach the views.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEvaluateInterviewDetailLiveData().observe(this, new Observer<EvaluateInterviewDetail>() {
            @Override
            public void onChanged(final EvaluateInterviewDetail evaluateInterviewDetail) {
                // The report action is shown only once a detail has arrived.
                mRightTitle.setVisibility(View.VISIBLE);
                mEvaluateInterviewDetail = evaluateInterviewDetail;
                // result 4: the user did not go to the interview
                if (mEvaluateInterviewDetail.getInterviewResult() == 4) {
                    // In this variant the full content layout and the share button are hidden, and
                    // the views ending in 2 show the author, company, time and reason.
                    mLLEvaluateInterviewContent.setVisibility(View.GONE);
                    mLLEvaluateInterviewDontGo.setVisibility(View.VISIBLE);
                    mLLActionEvaluateShare.setVisibility(View.GONE);

                    // Anonymous authors get the default employee logo and a fixed label. Otherwise
                    // the name and avatar are shown, with a placeholder chosen by sex: 2 gives the
                    // female face and any other value the male face.
                    if (evaluateInterviewDetail.isAnonymous()) {
                        mTvEmployeeName2.setText("匿名用户");
                        GlideApp.with(getContext()).load(R.drawable.ic_app_default_emp_logo).placeholder(R.drawable.ic_app_default_emp_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait2);
                    } else {
                        mTvEmployeeName2.setText(evaluateInterviewDetail.getName());
                        int loadImg = evaluateInterviewDetail.getSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
                        GlideApp.with(getContext()).load(evaluateInterviewDetail.getAvatar()).placeholder(loadImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait2);
                    }

                    mTvCompanyName2.setText(evaluateInterviewDetail.getEntName());
                    mTvEvaluateTime2.setText(evaluateInterviewDetail.getAddDate());
                    mTvEvaluateState2.setText("没去面试");

                    // The content appears after a fixed prefix, and setLightKeyWord colours just
                    // the content part. For content "X" the text is the prefix followed by "X",
                    // with only "X" highlighted.
                    mTvEvaluateInterviewDontGoCause.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#FF9900"),
                            String.format("没去面试原因：%s", evaluateInterviewDetail.getContent()), evaluateInterviewDetail.getContent()));
                } else {
                    // Full interview variant. Its author block repeats the anonymous and avatar
                    // rules above, but uses the views without the 2 suffix.
                    if (evaluateInterviewDetail.isAnonymous()) {
                        mTvEmployeeName.setText("匿名用户");
                        GlideApp.with(getContext()).load(R.drawable.ic_app_default_emp_logo).placeholder(R.drawable.ic_app_default_emp_logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait);
                    } else {
                        mTvEmployeeName.setText(evaluateInterviewDetail.getName());
                        int loadImg = evaluateInterviewDetail.getSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
                        GlideApp.with(getContext()).load(evaluateInterviewDetail.getAvatar()).placeholder(loadImg).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait);
                    }
                    mTvEvaluateTime.setText(evaluateInterviewDetail.getAddDate());
                    mTvCompanyName.setText(evaluateInterviewDetail.getEntName());
                    // The interviewed position goes into a fixed sentence through String.format.
                    mTvEvaluateInterviewJob.setText(String.format("已面试：%s", evaluateInterviewDetail.getPosition()));
                    // Difficulties 1 to 5 map to five labels, and any other value leaves the label
                    // empty while the score still shows. For example, difficulty 0 shows "0分" with
                    // no label.
                    String difficultyCn = "";
                    switch (evaluateInterviewDetail.getDifficulty()) {
                        case 1:
                            difficultyCn = "容易";
                            break;
                        case 2:
                            difficultyCn = "一般";
                            break;
                        case 3:
                            difficultyCn = "有难度";
                            break;
                        case 4:
                            difficultyCn = "困难";
                            break;
                        case 5:
                            difficultyCn = "巨难";
                            break;
                    }
                    mTvEvaluateInterviewDifficultyValue.setText(String.format("%s分", evaluateInterviewDetail.getDifficulty()));
                    mTvEvaluateInterviewDifficultyCnValue.setText(difficultyCn);
                    // Results 1 and 2 share one badge style and result 3 gets another. Any other
                    // value hides the badge; result 4 never reaches here because it takes the
                    // branch above.
                    switch (evaluateInterviewDetail.getInterviewResult()) {
                        case 1:
                            mTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                            mTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                            mTvEvaluateState.setTextColor(Color.parseColor("#99cc00"));
                            mTvEvaluateState.setText("面试成功");
                            mTvEvaluateState.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#99cc00"));
                            mTvEvaluateState.setTextColor(Color.parseColor("#99cc00"));
                            mTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#F8FEE6"));
                            mTvEvaluateState.setText("感觉不错");
                            mTvEvaluateState.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mTvEvaluateState.getDelegate().setStrokeColor(Color.parseColor("#ff9900"));
                            mTvEvaluateState.setTextColor(Color.parseColor("#ff9900"));
                            mTvEvaluateState.getDelegate().setBackgroundColor(Color.parseColor("#0DFF9900"));
                            mTvEvaluateState.setText("感觉没戏");
                            mTvEvaluateState.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mTvEvaluateState.setVisibility(View.GONE);
                            break;
                    }

                    // Tags come as one comma-separated string, so "a,b" gives two chips. Old chips
                    // are removed first so that a repeated emission after a refresh does not
                    // duplicate them.
                    if (AppTextHelper.isEmpty(evaluateInterviewDetail.getTag())) {
                        mFlowLayout.setVisibility(View.GONE);
                    } else {
                        mFlowLayout.setVisibility(View.VISIBLE);
                        mFlowLayout.removeAllViews();
                        for (String st : evaluateInterviewDetail.getTag().split(",")) {
                            mFlowLayout.addView(generateTagView(st, mFlowLayout));
                        }
                    }
                    mTvEvaluateContent.setText(evaluateInterviewDetail.getContent());
                    // Each of the three scores sets its rating bar, and EvaluateHelper writes the
                    // matching description into the text view beside it.
                    mRbJobDescription.setRating(evaluateInterviewDetail.getJobMatch());
                    mRbInterviewer.setRating(evaluateInterviewDetail.getInterviewer());
                    mRbEnvironmentSituation.setRating(evaluateInterviewDetail.getEnv());
                    EvaluateHelper.changeDescribe(evaluateInterviewDetail.getJobMatch(), mTvJobDescription);
                    EvaluateHelper.changeExpression(evaluateInterviewDetail.getInterviewer(), mTvInterviewer);
                    EvaluateHelper.changeEnvironment(evaluateInterviewDetail.getEnv(), mTvEnvironmentSituation);

                    // Review status is shown only when the evaluation's author is the logged-in
                    // account; for anyone else these views are left as they are.
                    if (evaluateInterviewDetail.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
                        mIvEvaluateState.setVisibility(View.VISIBLE);
                        // Release values 0, 1 and 2 pick three icons; any other value falls back
                        // to the icon used for 1.
                        switch (evaluateInterviewDetail.getRelease()) {
                            case 0:
                                mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_unaudited);
                                break;
                            case 1:
                                mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_pass);
                                break;
                            case 2:
                                mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_unpass);
                                break;
                            default:
                                mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_pass);
                                break;
                        }
                        // The unpass reason line appears only when the reason is not empty, and is
                        // hidden otherwise.
                        if (!AppTextHelper.isEmpty(evaluateInterviewDetail.getUnPassReason())) {
                            mTvEvaluateUnpassReason.setText(String.format("不通过原因：%s", evaluateInterviewDetail.getUnPassReason()));
                            mTvEvaluateUnpassReason.setVisibility(View.VISIBLE);
                        } else {
                            mTvEvaluateUnpassReason.setVisibility(View.GONE);
                        }
                    }

                }
                // Runs for both variants: the liked flag picks the icon for both like views before
                // the counts are shown.
                if (mEvaluateInterviewDetail.isLiked()) {
                    mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_liked), null, null, null);
                    mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_liked2);
                } else {
                    mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_like), null, null, null);
                    mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_like2);
                }
                // Like and comment counts come from the detail. The comment count is updated again
                // by the count observer once replies load.
                mLLActionEvaluateLike.setText(String.valueOf(evaluateInterviewDetail.getLikeNum()));
                mLLActionEvaluateReply.setText(String.valueOf(evaluateInterviewDetail.getCommentNum()));
                ((EvaluateReplyAdapter) mBaseAdapter).setAnonymous(evaluateInterviewDetail.isAnonymous());
                ((EvaluateReplyAdapter) mBaseAdapter).setSn(evaluateInterviewDetail.getSn());

                // Replies are requested only here, after the adapter has the anonymity and sn it
                // needs. The replies observer also reads mEvaluateInterviewDetail without a null
                // check, which this order covers.
                mViewModel.getEvaluateReplies(mEvaluateId);
            }
        });

        // Keeps the stored detail's comment count current so onTurnBack returns it. A count of 5
        // shows "5" on the reply button and "评论 (5)" in the list heading.
        mViewModel.getEvaluateReplysCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mEvaluateInterviewDetail != null) {
                    mEvaluateInterviewDetail.setCommentNum(integer);
                }
                mLLActionEvaluateReply.setText(String.valueOf(integer));
                mTvEvaluateReplyCount.setText(String.format("评论 (%s)", integer));
            }
        });

        // Each emission replaces the adapter data with the full list.
        mViewModel.getEvaluateReplysLiveData().observe(this, new Observer<ArrayList<EvaluateReply>>() {
            @Override
            public void onChanged(ArrayList<EvaluateReply> evaluateReplies) {
                mBaseAdapter.setNewData(evaluateReplies);

                // Only on the first load, the fragment looks for the reply whose id equals
                // mEvaluateCommentId. If it finds one, it scrolls to it, offset by the header
                // count (index 2 with one header gives position 3), opens its detail with
                // mEvaluateReplayId and collapses the app bar.
                if (mIsFirst){
                    for (int i = 0; i < evaluateReplies.size(); i++) {
                        EvaluateReply evaluateReply = evaluateReplies.get(i);
                        if (evaluateReply.getId().equals(mEvaluateCommentId)){
                            mRecyclerView.scrollToPosition(i+mBaseAdapter.getHeaderLayoutCount());
                            mEvaluateReplay = evaluateReply;
                            EvaluateReplyActivity.show(EvaluateInterviewDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mEvaluateReplay, mEvaluateReplayId, mEvaluateInterviewDetail.isAnonymous(), mEvaluateInterviewDetail.getSn());
                            mAppBarLayout.setExpanded(false);
                            break;
                        }
                    }
                    // Cleared even when no reply matched, so later refreshes never repeat the
                    // jump.
                    mIsFirst = false;
                }
            }
        });

        // After a successful post a toast is shown and the content is reloaded, which brings back
        // the detail, replies and count; a false result is ignored.
        mViewModel.getPostEvaluateReplyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    AppToastHelper.show("发布评论成功");
                    getRefreshContent();
                }
            }
        });

        // Flips the local like state only after a successful request and once the detail exists.
        // The count moves by one: 7 while liked becomes 6 unliked, and 7 unliked becomes 8 liked.
        mViewModel.getChangeEvaluateLikeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean && mEvaluateInterviewDetail != null) {
                    if (mEvaluateInterviewDetail.isLiked()) {
                        mEvaluateInterviewDetail.setLiked(false);
                        mEvaluateInterviewDetail.setLikeNum(mEvaluateInterviewDetail.getLikeNum() - 1);
                        mLLActionEvaluateLike.setText(String.valueOf(mEvaluateInterviewDetail.getLikeNum()));
                        mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_like), null, null, null);
                        mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_like2);
                    } else {
                        mEvaluateInterviewDetail.setLiked(true);
                        mEvaluateInterviewDetail.setLikeNum(mEvaluateInterviewDetail.getLikeNum() + 1);
                        mLLActionEvaluateLike.setText(String.valueOf(mEvaluateInterviewDetail.getLikeNum()));
                        mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_liked), null, null, null);
                        mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_liked2);
                    }
                }
            }
        });
    }

    /**
     * Starts true for each new fragment instance and is set to false by the first reply emission.
     */
    private boolean mIsFirst = true;

    protected int getContentLayoutId() {
        return R.layout.evaluate_interview_detail_fragment;
    }

    protected int getTitleId() {
        return R.layout.app_base_title;
    }

    /**
     * Loads only the detail; replies follow from the detail observer.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEvaluateInterviewDetail(mEvaluateId, mIsMine);
    }

    /**
     * Inflates with attachToRoot false so the chip gets the FlowLayout's layout params; the caller
     * adds it to the layout.
     */
    protected View generateTagView(String text, FlowLayout parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_job_item_flow_item, parent, false);
        ((TextView) view.findViewById(R.id.tv_app_job_item_flow_item)).setText(text);
        return view;
    }


    /**
     * Any result other than RESULT_OK is ignored, so a cancelled comment screen posts nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A top-level reply is posted with type "0", no target sn, the evaluation's snType and
        // origin "0". It is skipped if the detail has not loaded.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_EVALUATE) {
            String spaces = data.getStringExtra("blank_spaces_value");
            if (mEvaluateInterviewDetail != null) {
                mViewModel.postEvaluteReply(mEvaluateId, spaces, "0", "", String.valueOf(mEvaluateInterviewDetail.getSnType()), "0");
            }
        }
        // A reply to a reply has type "1" and targets the reply's author. The thread root is the
        // reply's own id when its origin id is "0", and its origin id otherwise. So reply "12"
        // with origin "0" gives "12", and reply "15" with origin "12" also gives "12".
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_REPLY) {
            String spaces = data.getStringExtra("blank_spaces_value");
            mViewModel.postEvaluteReply(mEvaluateId, spaces, "1", String.valueOf(mEvaluateReplay.getSn()), String.valueOf(mEvaluateReplay.getSnType()), mEvaluateReplay.getOriginReplyId().equals("0") ? mEvaluateReplay.getId() : mEvaluateReplay.getOriginReplyId());
        }
        // When the reply detail screen returns RESULT_OK, the content is reloaded to pick up
        // changes made there.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_DETAIL) {
            getRefreshContent();
        }
    }
}
