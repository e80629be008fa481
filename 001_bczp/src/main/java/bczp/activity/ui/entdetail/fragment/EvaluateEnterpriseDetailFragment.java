/*
 * Shows one enterprise evaluation (header with author, scores, tags, review state and like/reply
 * counts) above a list of its replies, and lets the user like, share, report and reply. Arguments
 * supply the evaluation id, an optional comment id and reply id, and an is-mine flag.
 * getContentData asks the view model for the detail, and the detail observer fills the header and
 * only then requests the replies, so replies always arrive after mEvaluateEnterpriseDetail is set.
 * Reply text is collected in a separate activity started for a result; onActivityResult posts it
 * through the view model, and a success observer refreshes the page. On back, the possibly updated
 * detail is handed to the calling activity as its result.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.MsgReportActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseDetailActivity;
import bczp.activity.ui.entdetail.actvity.EvaluateReplyActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateReplyAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateEnterpriseDetail;
import bczp.activity.ui.entdetail.bean.EvaluateHelper;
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
 * 点评详情页
 */

public class EvaluateEnterpriseDetailFragment extends BaseRvListFragment<EvaluateViewModel> {
    /**
     * Only stores the bundle; its keys are read later in initArguments.
     */
    public static EvaluateEnterpriseDetailFragment newInstance(Bundle argumetns) {
        EvaluateEnterpriseDetailFragment fragment = new EvaluateEnterpriseDetailFragment();
        fragment.setArguments(argumetns);
        return fragment;
    }

    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    @BindView(R.id.iv_evaluate_state)
    ImageView mIvEvaluateState;
    @BindView(R.id.iv_employee_portrait)
    ImageView mIvEmployeePortrait;
    @BindView(R.id.tv_employee_name)
    TextView mTvEmployeeName;
    @BindView(R.id.tv_evaluate_identity)
    TextView mTvEvaluateIdentity;
    @BindView(R.id.tv_evaluate_satisfaction_value)
    TextView mTvEvaluateSatisfactionValue;
    @BindView(R.id.tv_evaluate_satisfaction_cn_value)
    TextView mTvEvaluateSatisfactionCnValue;
    @BindView(R.id.tv_evaluate_time)
    TextView mTvEvaluateTime;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_evaluate_content)
    RoundTextView mTvEvaluateContent;

    @BindView(R.id.rb_evaluate_environment)
    ScaleRatingBar mRbEvaluateEnvironment;
    @BindView(R.id.tv_evaluate_environment)
    TextView mTvEvaluateEnvironment;

    @BindView(R.id.rb_evaluate_salary)
    ScaleRatingBar mRbEvaluateSalary;
    @BindView(R.id.tv_evaluate_salary)
    TextView mTvEvaluateSalary;

    @BindView(R.id.rb_evaluate_traffic)
    ScaleRatingBar mRbEvaluateTraffic;
    @BindView(R.id.tv_evaluate_traffic)
    TextView mTvEvaluateTraffic;

    @BindView(R.id.ll_action_evaluate_like2)
    ImageView mLLActionEvaluateLike2;
    @BindView(R.id.ll_action_evaluate_reply2)
    RoundFrameLayout mLLActionEvaluateReply2;
    @BindView(R.id.ll_action_evaluate_like)
    RoundTextView mLLActionEvaluateLike;
    @BindView(R.id.ll_action_evaluate_reply)
    RoundTextView mLLActionEvaluateReply;
    @BindView(R.id.ll_action_evaluate_share)
    ImageView mLLActionEvaluateShare;

    @BindView(R.id.tv_evaluate_unpass_reason)
    TextView mTvEvaluateUnpassReason;

    @BindView(R.id.tv_evaluate_reply_count)
    TextView mTvEvaluateReplyCount;

    /**
     * Stays null until the first detail delivery, so every handler that reads it either checks for
     * null or runs only after the detail has arrived.
     */
    EvaluateEnterpriseDetail mEvaluateEnterpriseDetail;

    /**
     * Passed unchanged to the detail request in getContentData.
     */
    public Boolean mIsMine = false;
    public String mEvaluateId;//点评id
    private String mEvaluateCommentId;//点评评论id
    private String mEvaluateReplayId;//点评回复id
    /**
     * The reply that was last tapped or auto-opened. onActivityResult reads it for REPLY_REPLY, so
     * it must be set before the reply composer is launched, which the item click handler does as
     * its first step.
     */
    private EvaluateReply mEvaluateReplay;
    /**
     * The three request codes are told apart in onActivityResult: reply to the evaluation, reply
     * to a reply, and return from a reply's detail page.
     */
    public static final int ARGUMENT_REQUEST_CODE_REPLY_EVALUATE = 1;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_REPLY = 2;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_DETAIL = 3;
    private boolean mIsFirst = true;//仅在首次加载评论时定位并打开指定评论


    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        // The report action is wired here but stays hidden until the detail observer makes
        // mRightTitle visible.
        mRightTitle.setText("举报");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason menu is built only when triggerlogin returns true; otherwise nothing
                // else happens in this handler.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    final String[] LISTTITLE = new String[]{"广告", "色情", "违法/政治/敏感", "其他（鸡汤、段子、水贴等）"};
                    final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), LISTTITLE, null);
                    iosActionMenuDialog.title("请选择举报理由");
                    iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped row index (0 to 3 in LISTTITLE) is passed as the report
                            // reason together with the evaluation id.
                            MsgReportActivity.show(getActivity(), mEvaluateId, position);
                            iosActionMenuDialog.dismiss();
                        }
                    });
                    iosActionMenuDialog.show();
                }

            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Until the detail has loaded nothing is attached, so the caller gets RESULT_OK with an
        // empty bundle. Once loaded, it gets the object whose like and comment counts this page
        // may have changed.
        if (mEvaluateEnterpriseDetail != null)
            bundle.putSerializable(EvaluateEnterpriseDetailActivity.ARGUMENT_CLASS_EVALUATEENTERPRISEDETAIL, mEvaluateEnterpriseDetail);
        intent.putExtras(bundle);
        // The fragment sets the result and finishes the activity itself, then returns CANCEL to
        // the turn-back helper.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the replies observer later fills it through setNewData.
        return new EvaluateReplyAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The empty view is inflated without a parent and shown while the reply list is empty.
        // Tapping it opens the same "我来说两句" composer as the two reply buttons, using the
        // evaluation-reply request code.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_detail_reply_empty_page, null);
        view.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesRequire(true);
                blankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, blankSpaces);
            }
        });
        mBaseAdapter.setEmptyView(view);
        mIvEmployeePortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEvaluateEnterpriseDetail == null || mEvaluateEnterpriseDetail.isAnonymous()) {
                    //匿名点评不可点击 or 数据正在加载
                } else {
                    HomePageInfo info = new HomePageInfo();
                    info.setSn(mEvaluateEnterpriseDetail.getSn());
                    info.setSnType(mEvaluateEnterpriseDetail.getSnType());
                    HomePageActivity.show(getActivity(), info);
                }
            }
        });
        // Child clicks on a reply row. The tapped reply is stored in mEvaluateReplay before the
        // switch, so the result handler for REPLY_REPLY replies to the right row.
        mBaseAdapter.setOnItemChildClickListener(new AppOnItemChildQuickClickListener() {
            @Override
            public void onFastClick(BaseQuickAdapter adapter, View view, int position) {
                mEvaluateReplay = (EvaluateReply) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_employee_portrait:
                        // When the reply's author is the evaluation's author and the evaluation is
                        // anonymous, the avatar does nothing, so that author's home page is not
                        // reachable through the replies either.
                        if (mEvaluateReplay.getSn().equals(mEvaluateEnterpriseDetail.getSn()) && mEvaluateEnterpriseDetail.isAnonymous()) {
                            //匿名点评不可点击
                        } else {
                            HomePageInfo info = new HomePageInfo();
                            info.setSn(mEvaluateReplay.getSn());
                            info.setSnType(mEvaluateReplay.getSnType());
                            HomePageActivity.show(getActivity(), info);
                        }
                        break;
                    case R.id.ll_action_reply:
                        // Replying to a reply written by the signed-in account is refused with a
                        // toast and no composer is opened.
                        if (mEvaluateReplay.getSn().equals(AppAccountHelper.getAccount().getJwSn()))
                            AppToastHelper.show("不能回复自己的信息");
                        else {
                            AppBlankSpaces blankSpaces = new AppBlankSpaces();
                            blankSpaces.setBlankSpacesRequire(true);
                            // The composer hint names the target, but shows "回复匿名用户" instead of a
                            // name when the target is the anonymous evaluation author.
                            if (mEvaluateReplay.getSn().equals(mEvaluateEnterpriseDetail.getSn()) && mEvaluateEnterpriseDetail.isAnonymous())
                                blankSpaces.setBlankSpacesName("回复匿名用户");
                            else
                                blankSpaces.setBlankSpacesName("回复" + mEvaluateReplay.getName());
                            AppBlankSpacesCommentActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, blankSpaces);
                        }
                        break;
                    case R.id.ll_evaluate_detail_reply_item:
                        // Opens the reply's detail page with the anonymity flag and author sn. Its
                        // result only triggers a refresh in onActivityResult.
                        EvaluateReplyActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mEvaluateReplay, mEvaluateEnterpriseDetail.isAnonymous(), mEvaluateEnterpriseDetail.getSn());
                        break;
                }
            }
        });
        mLLActionEvaluateReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesRequire(true);
                blankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, blankSpaces);
            }
        });
        mLLActionEvaluateReply2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBlankSpaces blankSpaces = new AppBlankSpaces();
                blankSpaces.setBlankSpacesRequire(true);
                blankSpaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, blankSpaces);
            }
        });
        mLLActionEvaluateLike.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Only sends the toggle request. The icon and count change later, in the
                // like-state observer, and only if the request succeeds.
                mViewModel.changeEvaluateLike(mEvaluateId);
            }
        });
        mLLActionEvaluateLike2.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                mViewModel.changeEvaluateLike(mEvaluateId);
            }
        });
        mLLActionEvaluateShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail has loaded, because the share link and company
                // name come from it.
                if (mEvaluateEnterpriseDetail != null) {
                    AppShareBottomDialog shareBottomDialog = new AppShareBottomDialog(getActivity());
                    shareBottomDialog.jumpUrl(mEvaluateEnterpriseDetail.getShareUrl())
                            .title("#" + mEvaluateEnterpriseDetail.getEntName() + "#" + "企业点评")
                            .description(getString(R.string.app_evaluate_comment_share_tip))
                            .show();
                }
            }
        });

    }

    @Override
    protected void initArguments(Bundle argumentsBundle) {
        super.initArguments(argumentsBundle);
        // The comment id may be null when the page is not opened for a specific comment; then no
        // reply id equals it and nothing is auto-opened.
        mEvaluateId = argumentsBundle.getString(EvaluateEnterpriseDetailActivity.ARGUMENT_STRING_EVALUATE_ID);
        mEvaluateCommentId = argumentsBundle.getString(EvaluateEnterpriseDetailActivity.ARGUMENT_STRING_EVALUATE_COMMENT_ID);
        // Defaults to an empty string rather than null when the key is absent. It is forwarded to
        // the reply detail page when a comment is auto-opened.
        mEvaluateReplayId = argumentsBundle.getString(EvaluateEnterpriseDetailActivity.ARGUMENT_STRING_EVALUATE_REPLY_ID, "");
        mIsMine = argumentsBundle.getBoolean(EvaluateEnterpriseDetailActivity.ARGUMENT_BOOLEAN_IS_MINE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Detail observer: stores the detail for the other handlers, fills every header view, and
        // at its end requests the replies. This ordering guarantees the detail is non-null when
        // the auto-open code in the replies observer reads it.
        mViewModel.getEvaluateEnterpriseDetailLiveData().observe(this, new Observer<EvaluateEnterpriseDetail>() {
            @Override
            public void onChanged(EvaluateEnterpriseDetail evaluateEnterpriseDetail) {
                mRightTitle.setVisibility(View.VISIBLE);
                mEvaluateEnterpriseDetail = evaluateEnterpriseDetail;
                //加载默认头像
                int cacheImageId;
                // Picks the placeholder avatar. A non-zero snType gets the enterprise logo; for
                // users, sex 2 gets the female face and any other value the male face.
                if (evaluateEnterpriseDetail.getSnType() != 0) {
                    //企业
                    cacheImageId = R.drawable.ic_app_default_ent_logo;
                } else {
                    //用户
                    if (2 == evaluateEnterpriseDetail.getSex()) {
                        //女
                        cacheImageId = R.drawable.ic_app_default_female_face;
                    } else {
                        //男或其他
                        cacheImageId = R.drawable.ic_app_default_male_face;
                    }
                }
                GlideApp.with(getContext()).load(evaluateEnterpriseDetail.getAvatar()).placeholder(cacheImageId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait);
                // For an anonymous evaluation, its own author still sees the real name plus the
                // identity marker, while everyone else sees "匿名用户" with the marker hidden.
                if (evaluateEnterpriseDetail.isAnonymous()) {
                    //匿名用户
                    if (evaluateEnterpriseDetail.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
                        mTvEmployeeName.setText(evaluateEnterpriseDetail.getName());
                        mTvEvaluateIdentity.setVisibility(View.VISIBLE);
                    } else {
                        mTvEmployeeName.setText("匿名用户");
                        mTvEvaluateIdentity.setVisibility(View.GONE);
                    }
                } else {
                    mTvEmployeeName.setText(evaluateEnterpriseDetail.getName());
                    mTvEvaluateIdentity.setVisibility(View.GONE);
                }

                // Maps the overall score to a word by upper bounds: a score of 1 or less gives 很差,
                // 2 gives 不满意, 4 gives 满意, 5 gives 很满意. Anything above 5 leaves the label empty.
                String satisfactionStr = evaluateEnterpriseDetail.getOverall() <= 1 ? "很差" :
                        evaluateEnterpriseDetail.getOverall() <= 2 ? "不满意" :
                                evaluateEnterpriseDetail.getOverall() <= 3 ? "一般" :
                                        evaluateEnterpriseDetail.getOverall() <= 4 ? "满意" :
                                                evaluateEnterpriseDetail.getOverall() <= 5 ? "很满意" : "";

                // %s prints the score in its own string form, followed by 分 and a space.
                mTvEvaluateSatisfactionValue.setText(String.format(("%s分 "), evaluateEnterpriseDetail.getOverall()));
                mTvEvaluateSatisfactionCnValue.setText(satisfactionStr);
                mTvEvaluateTime.setText(evaluateEnterpriseDetail.getAddDate());
                mTvCompanyName.setText(evaluateEnterpriseDetail.getEntName());
                mTvEvaluateContent.setText(evaluateEnterpriseDetail.getContent());
                // Each of the three ratings sets both its star bar and its text label, and
                // EvaluateHelper writes the label from the same value.
                mRbEvaluateEnvironment.setRating(evaluateEnterpriseDetail.getEnv());
                EvaluateHelper.changeEnv(evaluateEnterpriseDetail.getEnv(), mTvEvaluateEnvironment);
                mRbEvaluateSalary.setRating(evaluateEnterpriseDetail.getSalary());
                EvaluateHelper.changeSalary(evaluateEnterpriseDetail.getSalary(), mTvEvaluateSalary);
                mRbEvaluateTraffic.setRating(evaluateEnterpriseDetail.getTraffic());
                EvaluateHelper.changeTraffic(evaluateEnterpriseDetail.getTraffic(), mTvEvaluateTraffic);
                //标签
                if (AppTextHelper.isEmpty(evaluateEnterpriseDetail.getTag())) {
                    //不显示标签
                    mFlowLayout.setVisibility(View.GONE);
                } else {
                    mFlowLayout.setVisibility(View.VISIBLE);
                    // Old tag views are removed first, so repeated deliveries do not pile up tags;
                    // a tag string such as "a,b" produces two tag views.
                    mFlowLayout.removeAllViews();
                    String[] tags = evaluateEnterpriseDetail.getTag().split(",");

                    for (String tag : tags) {
                        mFlowLayout.addView(generateTagView(tag, mFlowLayout));
                    }
                }
                //状态显示
                if (evaluateEnterpriseDetail.getSn().equals(AppAccountHelper.getAccount().getJwSn())) {
                    mIvEvaluateState.setVisibility(View.VISIBLE);
                    switch (evaluateEnterpriseDetail.getRelease()) {
                        case 0: //待审核
                            mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_unaudited);
                            break;
                        case 1:   //审核通过
                            mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_pass);
                            break;
                        case 2:  //审核不通过
                            mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_unpass);
                            break;
                        default:
                            mIvEvaluateState.setImageResource(R.drawable.ic_evaluate_pass);
                            break;

                    }
                    //不通过原因
                    if (!AppTextHelper.isEmpty(evaluateEnterpriseDetail.getUnPassReason())) {
                        mTvEvaluateUnpassReason.setText(String.format("不通过原因：%s", evaluateEnterpriseDetail.getUnPassReason()));
                        mTvEvaluateUnpassReason.setVisibility(View.VISIBLE);
                    } else
                        mTvEvaluateUnpassReason.setVisibility(View.GONE);
                } else {
                    //不是自己的点评,不显示审核状态
                    mIvEvaluateState.setVisibility(View.INVISIBLE);
                }

                // Both like controls, the icon-only one and the one with a count, start from the
                // server's liked flag; the like-state observer later flips them together.
                if (evaluateEnterpriseDetail.isLiked()) {
                    mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_liked2);
                    mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_liked), null, null, null);
                } else {
                    mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_like2);
                    mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_like), null, null, null);
                }
                mLLActionEvaluateLike.setText(String.valueOf(evaluateEnterpriseDetail.getLikeNum()));
                mLLActionEvaluateReply.setText(String.valueOf(evaluateEnterpriseDetail.getCommentNum()));
                ((EvaluateReplyAdapter) mBaseAdapter).setAnonymous(mEvaluateEnterpriseDetail.isAnonymous());
                ((EvaluateReplyAdapter) mBaseAdapter).setSn(mEvaluateEnterpriseDetail.getSn());

                mViewModel.getEvaluateReplies(mEvaluateId);

            }
        });
        // Sets the reply list on each delivery; the observer registered further down also handles
        // the first-load auto-open.
        mViewModel.getEvaluateReplysLiveData().observe(this, new Observer<ArrayList<EvaluateReply>>() {
            @Override
            public void onChanged(ArrayList<EvaluateReply> evaluateReplies) {
                mBaseAdapter.setNewData(evaluateReplies);
            }
        });
        // Keeps the stored detail's comment count in step with the list, so the result returned on
        // back carries the new number; both count labels show the same value.
        mViewModel.getEvaluateReplysCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (mEvaluateEnterpriseDetail != null)
                    mEvaluateEnterpriseDetail.setCommentNum(count);
                mLLActionEvaluateReply.setText(String.valueOf(count));
                mTvEvaluateReplyCount.setText(String.format("评论 (%s)", count));
            }
        });
        // Besides resetting the list, the first delivery looks for the reply whose id equals
        // mEvaluateCommentId.
        mViewModel.getEvaluateReplysLiveData().observe(this, new Observer<ArrayList<EvaluateReply>>() {
            @Override
            public void onChanged(ArrayList<EvaluateReply> evaluateReplies) {
                mBaseAdapter.setNewData(evaluateReplies);
                // The list position is offset by the adapter's header rows: a match at index 2
                // with one header scrolls to position 3. The detail page then opens for that reply
                // and the app bar collapses to reveal the list.
                if (mIsFirst) {
                    for (int i = 0; i < evaluateReplies.size(); i++) {
                        EvaluateReply reply = evaluateReplies.get(i);
                        if (reply.getId().equals(mEvaluateCommentId)) {
                            mRecyclerView.scrollToPosition(i + mBaseAdapter.getHeaderLayoutCount());
                            mEvaluateReplay = reply;
                            EvaluateReplyActivity.show(EvaluateEnterpriseDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mEvaluateReplay, mEvaluateReplayId, mEvaluateEnterpriseDetail.isAnonymous(), mEvaluateEnterpriseDetail.getSn());
                            mAppBarLayout.setExpanded(false);
                            break;
                        }
                    }
                    // Cleared whether or not a match was found, so later refreshes after posting
                    // or returning never reopen the comment.
                    mIsFirst = false;
                }
            }
        });
        mViewModel.getPostEvaluateReplyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // On success, refreshes the content, which reloads the data shown here; a failed
                // post shows nothing from this observer.
                if (isSuccess) {
                    AppToastHelper.show("发布评论成功");
                    getRefreshContent();
                }
            }
        });
        // Applies the toggle locally instead of reloading. A liked evaluation with 10 likes
        // becomes unliked with 9, an unliked one with 10 becomes liked with 11, and both like
        // controls switch icons together.
        mViewModel.getChangeEvaluateLikeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess && mEvaluateEnterpriseDetail != null) {
                    if (mEvaluateEnterpriseDetail.isLiked()) {
                        //置未选中
                        mEvaluateEnterpriseDetail.setLiked(false);
                        mEvaluateEnterpriseDetail.setLikeNum(mEvaluateEnterpriseDetail.getLikeNum() - 1);
                        mLLActionEvaluateLike.setText(String.valueOf(mEvaluateEnterpriseDetail.getLikeNum()));
                        mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_like), null, null, null);
                        mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_like2);
                    } else {
                        mEvaluateEnterpriseDetail.setLiked(true);
                        mEvaluateEnterpriseDetail.setLikeNum(mEvaluateEnterpriseDetail.getLikeNum() + 1);
                        mLLActionEvaluateLike.setText(String.valueOf(mEvaluateEnterpriseDetail.getLikeNum()));
                        mLLActionEvaluateLike.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_liked), null, null, null);
                        mLLActionEvaluateLike2.setImageResource(R.drawable.ic_evaluate_liked2);
                    }
                }
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Only the detail is requested here; the replies follow from the detail observer.
        mViewModel.getEvaluateEnterpriseDetail(mEvaluateId, mIsMine);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled composer, returns at once, so the data extra is
        // read only for a confirmed result.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_EVALUATE && mEvaluateEnterpriseDetail != null) {
            //回复点评
            String replyContent = data.getStringExtra("blank_spaces_value");
            // Reply to the evaluation itself: passes "0" as the type, an empty target sn, the
            // evaluation author's snType and "0" as the origin id. Nothing is posted if the detail
            // has not loaded.
            mViewModel.postEvaluteReply(mEvaluateId, replyContent, "0", "", String.valueOf(mEvaluateEnterpriseDetail.getSnType()), "0");
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_REPLY) {
            //回复回复
            String replyContent = data.getStringExtra("blank_spaces_value");
            // Reply to a reply: passes "1" with the target's sn and snType. If the target's origin
            // id is "0", its own id is sent as the origin; otherwise its existing origin id is
            // kept. For example, replying to reply 57 whose origin is "12" sends "12".
            mViewModel.postEvaluteReply(mEvaluateId, replyContent, "1", String.valueOf(mEvaluateReplay.getSn()), String.valueOf(mEvaluateReplay.getSnType()), mEvaluateReplay.getOriginReplyId().equals("0") ? mEvaluateReplay.getId() : mEvaluateReplay.getOriginReplyId());
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_DETAIL) {
            //从回复详情返回，刷新
            getRefreshContent();
        }
    }

    /**
     * Inflates against the parent with attachToRoot false, so the view gets FlowLayout layout
     * params but is added only by the caller.
     */
    protected View generateTagView(String tag, FlowLayout parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_job_item_flow_item, parent, false);
        TextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(tag);
        return view;
    }

    @Override
    protected int getContentLayoutId() {
        // Layout that holds the app bar, the header views bound above and the reply list.
        return R.layout.evaluate_enterprise_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        // Title bar layout passed to initTitleBar, where the report action is set up.
        return R.layout.app_base_title;
    }
}
