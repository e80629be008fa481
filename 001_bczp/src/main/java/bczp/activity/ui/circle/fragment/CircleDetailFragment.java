/*
 * Shows one circle post with its comment list, driven by LiveData from CircleDetailViewModel.
 * getContentData asks for the post detail. When it arrives, onGetData stores it in mCircleInfo,
 * fills the header and body, configures the comment adapter and only then requests the comments.
 * Most click handlers and observers read mCircleInfo, so they rely on the detail having loaded
 * first. New comments and replies are typed in screens started for result; onActivityResult posts
 * the returned text through the view model, and a successful post reloads the content. Each detail
 * load, like toggle or delete sets an activity result holding the post and an "action" int for the
 * calling screen.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleForwardActivity;
import bczp.activity.ui.circle.activity.CircleReplyActivity;
import bczp.activity.ui.circle.activity.MsgReportActivity;
import bczp.activity.ui.circle.adapter.CircleCommentAdapter;
import bczp.activity.ui.circle.bean.CircleCommentData;
import bczp.activity.ui.circle.bean.CircleCommentListResponse;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleMsgExtContent;
import bczp.activity.ui.circle.viewholder.BaseCircleContentViewHolder;
import bczp.activity.ui.circle.viewholder.CircleDetailContentJobViewHolder;
import bczp.activity.ui.circle.viewholder.CircleDetailContentViewHolder;
import bczp.activity.ui.circle.viewholder.CircleDetailRepostViewHolder;
import bczp.activity.ui.circle.viewholder.CircleDetailTopicViewHolder;
import bczp.activity.ui.circle.viewmodel.CircleDetailViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.RichTextHelper;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesCommentActivity;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.listener.AppOnItemChildQuickClickListener;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.utils.AppLinkMovementMethod;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.likeButton.LikeView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

public class CircleDetailFragment extends BaseRvListFragment<CircleDetailViewModel> {
    /**
     * Request codes for the screens this fragment starts for result. onActivityResult branches on
     * the first three.
     */
    public static final int ARGUMENT_REQUEST_CODE_REPLY_CIRCLE = 1;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_REPLY = 2;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_DETAIL = 3;
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_FORWARD = 4;
    @BindView(R.id.tv_circle_detail_em_info) TextView mTvCircleDetailEmInfo;
    @BindView(R.id.tv_circle_detail_content) TextView mTvCircleDetailContent;
    @BindView(R.id.tv_circle_detail_comment_num) DrawableStateTextView mTvCircleDetailCommentNum;
    @BindView(R.id.tv_circle_detail_like_num) DrawableStateTextView mTvCircleDetailLikeNum;
    @BindView(R.id.tv_circle_detail_share_num) DrawableStateTextView mTvCircleDetailShareNum;
    @BindView(R.id.multipage_comment) MultiplePageView mMultiPageComment;
    @BindView(R.id.feed_content_view_stub_wrapper) FrameLayout mContentContainer;
    @BindView(R.id.iv_circle_detail_avatar) ImageView mIvCircleDetailAvatar;
    @BindView(R.id.tv_circle_detail_em_name) TextView mTvCircleDetailEmName;
    @BindView(R.id.tv_circle_detail_delete) TextView mTvCircleDetailDelete;
    @BindView(R.id.tv_circle_detail_tags) TextView mTvCircleDetailTags;
    @BindView(R.id.tv_evaluate_reply_count) TextView mTvEvaluateReplyCount;
    @BindView(R.id.ll_circle_header_tag) RoundLinearLayout mLlCircleHeaderTag;
    @BindView(R.id.like_button) LikeView mLikeView;
    @BindView(R.id.like_button_bottom) LikeView mLikeViewBottom;
    @BindView(R.id.tv_circle_comment_input) View mTvCircleCommentInput;
    @BindView(R.id.group_top_content) Group mGroupTopContent;
    @BindView(R.id.appbar_layout) FixAppBarLayout mAppbarLayout;
    /**
     * Found in the title bar view by initTitleBar rather than bound with BindView, so they stay
     * null until initTitleBar has run. The offset listener and updateHeaderView both write to
     * them.
     */
    ImageView mIvCircleTopAvatar;
    TextView mTvCircleTopName;
    /**
     * Post id read from the arguments. It is the key for the detail, comment list, like, delete
     * and report requests.
     */
    private int mCircleId;
    /**
     * mIsTopic switches body rendering to CircleDetailTopicViewHolder. mIsFirst limits the jump to
     * a target comment and the automatic comment input to the first comment list delivery.
     */
    private boolean mIsTopic, mIsFirst = true;
    /**
     * Latest post from the detail LiveData. It is null until the first delivery, so every handler
     * that reads it assumes the detail has loaded.
     */
    private CircleMsg mCircleInfo;
    /**
     * Target comment and reply ids from the arguments. Bundle.getInt gives 0 when a key is absent,
     * and then the jump happens only if some comment really has id 0.
     */
    private int mToCommentId;
    private int mToCommentReplyId;
    /**
     * Comment last tapped or jumped to. The REPLY_REPLY branch of onActivityResult reads its name,
     * sn, sn type and id, so it must be set before that input screen opens.
     */
    private CircleCommentData mReplyComment;
    /**
     * When true, the top-level comment input opens once, after the first comment list arrives.
     */
    private boolean mCircleToComment;

    /**
     * The bundle keys this fragment reads are listed in initArguments.
     */
    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onGetData casts mBaseAdapter back to CircleCommentAdapter, so this must keep returning that
     * type.
     */
    @Override protected BaseQuickAdapter getListAdapter() {
        return new CircleCommentAdapter();
    }

    /**
     * Wires the collapsing header, the comment item clicks and the two comment entry points, and
     * all of these read mCircleInfo when triggered.
     */
    @Override protected void initView() {
        super.initView();
        mAppbarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                if (mGroupTopContent == null || getContext() == null) {
                    return;
                }
                // The threshold is negative because the offset grows more negative as the app bar
                // collapses. At density 3, 60dp is 180px, giving -180. An offset of -200 shows the
                // compact top bar and hides the title, while -100 restores the title.
                int thresholed = UIHelper.dpToPx(getContext(), 60) * -1;
                if (verticalOffset < thresholed) {
                    mGroupTopContent.setVisibility(View.VISIBLE);
                    // In the compact bar, the avatar is hidden for anonymous posts, matching
                    // updateHeaderView.
                    mIvCircleTopAvatar.setVisibility(mCircleInfo.getIsAnonymous() == 1 ? View.GONE : View.VISIBLE);
                    mTitle.setVisibility(View.GONE);
                } else {
                    mIvCircleTopAvatar.setVisibility(View.GONE);
                    mGroupTopContent.setVisibility(View.GONE);
                    mTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new AppOnItemChildQuickClickListener() {
            @Override public void onFastClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so every branch, and any later onActivityResult, knows
                // which comment was tapped.
                mReplyComment = (CircleCommentData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_circle_comment_item:
                        // Opens the comment's reply screen with the post's anonymity and author
                        // sn. Its OK result comes back as REPLY_DETAIL, which reloads the content.
                        CircleReplyActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mReplyComment, mCircleInfo.getIsAnonymous() == 1, mCircleInfo.getSn());
                        break;
                    case R.id.ll_circle_comment_action_reply: {
                        // 判断不能回复自己的消息
                        if (String.valueOf(mReplyComment.getSn()).equals(AppAccountHelper.getAccount().getJwSn())) {
                            AppToastHelper.show("不能回复自己的信息");
                            return;
                        }
                        AppBlankSpaces spaces = new AppBlankSpaces();
                        spaces.setBlankSpacesRequire(true);
                        // When the commenter is the post author and the post is anonymous, the
                        // input hint leaves the name out. Otherwise the hint includes the
                        // commenter's user name.
                        if (String.valueOf(mReplyComment.getSn()).equals(mCircleInfo.getSn()) && mCircleInfo.getIsAnonymous() == 1) {
                            spaces.setBlankSpacesName("回复匿名用户");
                        } else {
                            spaces.setBlankSpacesName("回复" + mReplyComment.getUserName());
                        }
                        AppBlankSpacesCommentActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, spaces);
                    }
                    break;
                    // On anonymous posts an avatar tap returns early. Otherwise it only reaches
                    // the break, so nothing else happens here.
                    case R.id.iv_circle_comment_author_avatar:
                        if (mCircleInfo.getIsAnonymous() == 1) {
                            return;
                        }
                        break;
                }
            }
        });
        // The comment counter and the bottom input bar open the same top-level comment input under
        // REPLY_CIRCLE.
        mTvCircleDetailCommentNum.setOnClickListener(new AppOnQuickClickListener() {
            @Override public void onFastClick(View v) {
                AppBlankSpaces spaces = new AppBlankSpaces();
                spaces.setBlankSpacesRequire(true);
                spaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_CIRCLE, spaces);
            }
        });

        mTvCircleCommentInput.setOnClickListener(new AppOnQuickClickListener() {
            @Override public void onFastClick(View v) {
                AppBlankSpaces spaces = new AppBlankSpaces();
                spaces.setBlankSpacesRequire(true);
                spaces.setBlankSpacesName("我来说两句");
                AppBlankSpacesCommentActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_CIRCLE, spaces);
            }
        });
    }
    /**
     * Besides the report button, this looks up the compact top bar views used by updateHeaderView
     * and the offset listener.
     */
    @Override protected void initTitleBar(View view) {
        super.initTitleBar(view);
        ImageView mReport = (ImageView) view.findViewById(R.id.iv_circle_detail_report);
        mIvCircleTopAvatar = (ImageView) view.findViewById(R.id.iv_circle_top_avatar);
        mTvCircleTopName = (TextView) view.findViewById(R.id.tv_circle_top_name);
        mReport.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The report menu appears only when triggerlogin returns true.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    String[] content = new String[]{"广告", "色情", "违法/政治/敏感", "其他（鸡汤、段子、水贴等）"};
                    final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), content, null);
                    iosActionMenuDialog.title("请选择举报理由");
                    iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The index of the chosen reason (0 to 3 in menu order) goes to the
                            // report screen along with the post id as a String.
                            MsgReportActivity.show(getActivity(), String.valueOf(mCircleId), position);
                            iosActionMenuDialog.dismiss();
                        }
                    });
                    iosActionMenuDialog.show();
                }
            }
        });
    }

    @Override protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Delivers the loaded post. A post id of -999 is handled as a closing signal instead of
        // being shown.
        mViewModel.getDetailLiveData().observe(this, new Observer<CircleMsg>() {
            @Override public void onChanged(CircleMsg circleMsg) {
                // The id is overwritten with mCircleId so the caller can match the post. The
                // result is sent with action 2 and the activity finishes.
                if (circleMsg.getId() == -999) {
                    Intent data = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 2);
                    circleMsg.setId(mCircleId);
                    bundle.putSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE, circleMsg);
                    data.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                } else {
                    onGetData(circleMsg);
                }
            }
        });
        // Maps the comment request state onto the comment area's loading, content, error,
        // no-network and empty pages.
        mViewModel.getCommentRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override public void onChanged(RequestType type) {
                switch (type) {
                    case TYPE_LOADING:
                        mMultiPageComment.showLoading();
                        break;
                    case TYPE_SUCCESS:
                        mMultiPageComment.showContent();
                        break;
                    case TYPE_ERROR:
                        mMultiPageComment.showError();
                        break;
                    case TYPE_NET_ERROR:
                        mMultiPageComment.showNoNetwork();
                        break;
                    case TYPE_EMPTY:
                        mMultiPageComment.showEmpty();
                        break;
                }
            }
        });
        mViewModel.getCommentListLiveData().observe(this, new Observer<CircleCommentListResponse>() {
            @Override public void onChanged(CircleCommentListResponse circleCommentListResponse) {
                // Each delivery replaces the whole list rather than appending to it.
                mBaseAdapter.setNewData(circleCommentListResponse.getDatas());
                if (mIsFirst) {
                    // First delivery only: finds the comment whose id equals mToCommentId and
                    // stops at the first match.
                    for (int i = 0; i < circleCommentListResponse.getDatas().size(); i++) {
                        CircleCommentData circleCommentData = circleCommentListResponse.getDatas().get(i);
                        if (circleCommentData.getId() == mToCommentId) {
                            //滚动到目标评论的位置
                            mRecyclerView.scrollToPosition(i + mBaseAdapter.getHeaderLayoutCount());
                            //记录目标评论
                            mReplyComment = circleCommentData;
                            //跳转到评论详情页面
                            CircleReplyActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_DETAIL, mReplyComment,
                                String.valueOf(mToCommentReplyId), mCircleInfo.getIsAnonymous() == 1, mCircleInfo.getSn());
                            // Collapses the app bar so the scrolled-to comment is not hidden
                            // behind the header.
                            mAppbarLayout.setExpanded(false);
                            break;
                        }
                    }
                    // Runs after the search whether or not a comment matched, so both the reply
                    // screen and the comment input can open on the same delivery.
                    if (mCircleToComment) {
                        AppBlankSpaces spaces = new AppBlankSpaces();
                        spaces.setBlankSpacesRequire(true);
                        spaces.setBlankSpacesName("我来说两句");
                        AppBlankSpacesCommentActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_REPLY_CIRCLE, spaces);
                    }
                    mIsFirst = false;
                }
            }
        });
        // Delete succeeded, so the current post goes back with action 2 and the activity finishes.
        mViewModel.getDeleteLiveData().observe(this, new Observer<String>() {
            @Override public void onChanged(String s) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("action", 2);
                bundle.putSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE, mCircleInfo);
                data.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        // The delivered Double is not read. The state is toggled locally instead, so each delivery
        // must match exactly one successful like request.
        mViewModel.getLikeLiveData().observe(this, new Observer<Double>() {
            @Override public void onChanged(Double aDouble) {
                // 更新点赞状态和点赞总数
                mCircleInfo.setIsLike(mCircleInfo.getIsLike() == 0 ? 1 : 0);
                // The count moves with the new state and never drops below 0. For example, unliked
                // with 5 likes becomes liked with 6, and liked with 0 likes becomes unliked with
                // 0.
                mCircleInfo.setLikeCount(mCircleInfo.getIsLike() == 0 ? (mCircleInfo.getLikeCount() - 1 < 0 ? 0 : mCircleInfo.getLikeCount() - 1) : mCircleInfo.getLikeCount() + 1);

                mTvCircleDetailLikeNum.setText(String.valueOf(mCircleInfo.getLikeCount()));
                if (mCircleInfo.getIsLike() == 1) {
                    mLikeView.setLiked(true);
                    mLikeViewBottom.setLiked(true);
                    mTvCircleDetailLikeNum.setSelected();
                } else {
                    mLikeView.setLiked(false);
                    mLikeViewBottom.setLiked(false);
                    mTvCircleDetailLikeNum.setNormal();
                }
                // Sets action 1 with the updated post but does not finish, so the caller gets the
                // new like state when the user leaves.
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                bundle.putSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE, mCircleInfo);
                data.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, data);
            }
        });
        // After a comment or reply is posted, the content is reloaded through getRefreshContent
        // rather than inserting the new comment locally.
        mViewModel.getCommentLiveData().observe(this, new Observer<CircleCommentData>() {
            @Override public void onChanged(CircleCommentData circleCommentData) {
                getRefreshContent();
            }
        });
    }

    /**
     * Absent int keys read as 0 and absent boolean keys as false, so only mCircleId is needed for
     * a normal load.
     */
    @Override protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mCircleId = arguments.getInt("argument_circle_id");
        mToCommentId = arguments.getInt("argument_circle_comment_id");
        mToCommentReplyId = arguments.getInt("argument_circle_comment_reply_id");
        mIsTopic = arguments.getBoolean("argument_circle_is_topic", false);
        mCircleToComment = arguments.getBoolean("argument_circle_to_comment",false);
    }

    @Override protected void initData() {
        super.initData();
    }

    /**
     * Only the detail is requested here. Comments follow in onGetData, once the adapter knows the
     * anonymity and author sn.
     */
    @Override protected void getContentData() {
        mViewModel.getCircleDetail(mCircleId);
    }

    /**
     * Runs on every non-sentinel detail delivery, including reloads after commenting. Header and
     * body are rebuilt from the fresh post each time.
     */
    private void onGetData(CircleMsg circleMsg) {
        mCircleInfo = circleMsg;
        //顶部
        updateHeaderView();
        //更新content
        switchFeedContentToShow();
        //更新评论列表
        ((CircleCommentAdapter) mBaseAdapter).setAnonymous(mCircleInfo.getIsAnonymous() == 1);
        ((CircleCommentAdapter) mBaseAdapter).setSn(circleMsg.getSn(), circleMsg.getSnType());
        mViewModel.getCircleCommentList(mCircleId);
        // Sets action 1 with the fresh post on each load, so the caller can update its copy even
        // if nothing else changes.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE, mCircleInfo);
        data.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    /**
     * Picks a body view holder by msgType: 0 and 5 share CircleDetailContentViewHolder, 1 uses the
     * repost holder, and 6 uses the job holder. Any other value creates no holder and leaves the
     * container untouched.
     */
    private void switchFeedContentToShow() {
        BaseCircleContentViewHolder holder = null;
        switch (mCircleInfo.getMsgType()) {
            default:
                break;
            case 0:
            case 5:
                holder = new CircleDetailContentViewHolder(getContext());
                break;
            case 1:
                holder = new CircleDetailRepostViewHolder(getContext());
                break;
            case 6:
                holder = new CircleDetailContentJobViewHolder(getContext());
                break;
        }
        if (holder != null) {
            // The container is replaced only when setData returns true. removeAllViews stops
            // reloads from stacking copies of the body.
            if (holder.setData(mCircleInfo)) {
                mContentContainer.setVisibility(View.VISIBLE);
                mContentContainer.removeAllViews();
                mContentContainer.addView(holder.getView());
            }
        }
    }

    @OnClick({
        R.id.iv_circle_detail_share,
        R.id.tv_circle_detail_share_num,
        R.id.tv_circle_detail_comment_num,
        R.id.like_button,
        R.id.like_button_bottom,
        R.id.tv_circle_detail_like_num,
        R.id.tv_circle_detail_delete,
    }) public void onViewClicked(View view) {
        // The top like button and the like counter animate the top LikeView, while the bottom
        // button animates its own. Both views get their final state from the like observer.
        switch (view.getId()) {
            case R.id.like_button:
            case R.id.tv_circle_detail_like_num:
                // likeCircle's boolean decides whether the animation starts. When it returns
                // false, nothing is animated here.
                if (mViewModel.likeCircle(mCircleId)) {
                    mLikeView.start();
                }
                break;
            case R.id.like_button_bottom:
                if (mViewModel.likeCircle(mCircleId)) {
                    mLikeViewBottom.start();
                }
                break;
            case R.id.tv_circle_detail_delete:
                // Only the second button ("删除") calls deleteCircle. The delete observer then
                // finishes the activity.
                final AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getContext()).title("提示")
                    .content("是否删除这条动态").btnText("取消", "删除");
                confirmDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override public void onBtnClick() {
                            confirmDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override public void onBtnClick() {
                            confirmDialog.dismiss();
                            mViewModel.deleteCircle(mCircleId);
                        }
                    }
                );
                confirmDialog.show();
                break;
            case R.id.iv_circle_detail_share:
            case R.id.tv_circle_detail_share_num: {
                String shareStr1;
                String shareStr2;
                String shareUrl;
                // Builds the share title, description and URL by msgType. Type 6 parses
                // getExtContent as JSON into CircleMsgExtContent for the name and text.
                if (mCircleInfo.getMsgType() == 6) {
                    CircleMsgExtContent circleMsgJob = GsonConvert.fromJson(
                        mCircleInfo.getExtContent(),
                        CircleMsgExtContent.class);
                    shareStr1 = String.format("分享了一条%s的企业招聘", circleMsgJob.getEntName());
                    shareStr2 = circleMsgJob.getText();
                    shareUrl = mCircleInfo.getShareUrl();
                } else if (mCircleInfo.getMsgType() == 5) {
                    // Type 5 reads the embedded message and stops with a toast when its user name
                    // is empty.
                    CircleMsg circleTopic = mCircleInfo.getExtMsg();
                    if (AppTextHelper.isEmpty(circleTopic.getUserName())) {
                        AppToastHelper.show("将要转发的话题已经被删除!");
                        return;
                    }
                    shareStr1 = String.format("分享了一条%s的职圈话题", circleTopic.getUserName());
                    shareStr2 = circleTopic.getMyContent();
                    shareUrl = mCircleInfo.getShareUrl();
                } else if (mCircleInfo.getMsgType() == 1) {
                    //转发，转发的是被转发人的昵称，转发人是当前用户
                    CircleMsg circleMsg = mCircleInfo.getExtMsg();
                    // Type 1 also reads the embedded message, but checks mIsDel == 1 before
                    // sharing.
                    if (circleMsg.mIsDel == 1) {
                        AppToastHelper.show("将要转发的内容已经被删除!");
                        return;
                    }
                    shareStr1 = String.format("分享了一条%s的职圈动态", circleMsg.getUserName());
                    shareStr2 = circleMsg.getMyContent();
                    shareUrl = mCircleInfo.getShareUrl();
                } else {
                    shareStr1 = String.format("分享了一条%s的职圈动态", mCircleInfo.getUserName());
                    shareStr2 = mCircleInfo.getMyContent();
                    shareUrl = mCircleInfo.getShareUrl();
                }
                final AppShareBottomDialog appShareBottomDialog = new AppShareBottomDialog(getActivity());
                appShareBottomDialog.title(shareStr1);
                appShareBottomDialog.description(shareStr2);
                appShareBottomDialog.jumpUrl(shareUrl);
                // The in-app forward action is enabled only when snType is 0 or the post is
                // anonymous. Choosing it opens the forward screen with request code 4.
                if (mCircleInfo.getSnType() == 0 || mCircleInfo.getIsAnonymous() == 1) {
                    appShareBottomDialog.activateCircleMode();
                    appShareBottomDialog.setOnShareItemClickListener(new AppShareBottomDialog.OnShareItemClickListener() {
                        @Override
                        public void onShareItemClickListener(AppShareBottomDialog.Action action) {
                            if (action == AppShareBottomDialog.Action.APPCIRCLE) {
                                CircleForwardActivity.show(CircleDetailFragment.this, ARGUMENT_REQUEST_CODE_CIRCLE_FORWARD, mCircleInfo);
                                appShareBottomDialog.dismiss();
                            }
                        }
                    });
                }
                appShareBottomDialog.show();
            }
            break;
        }
    }

    /**
     * Fills the header from mCircleInfo: author, tags, like and comment counts, city and time,
     * delete visibility and body text.
     */
    private void updateHeaderView() {
        // Anonymous posts hide both avatars, disable avatar clicks and show the user name after a
        // fixed prefix in both name views.
        if (mCircleInfo.getIsAnonymous() == 1) {
            mIvCircleDetailAvatar.setClickable(false);
            mTvCircleDetailEmName.setText("匿名发布：" + mCircleInfo.getUserName());
            mTvCircleTopName.setText("匿名发布：" + mCircleInfo.getUserName());
            mIvCircleDetailAvatar.setVisibility(View.GONE);
            mIvCircleTopAvatar.setVisibility(View.GONE);
        } else {
            mIvCircleDetailAvatar.setVisibility(View.VISIBLE);
            mIvCircleTopAvatar.setVisibility(View.VISIBLE);
            int defaultIconRes;
            // The fallback image is picked in order: the enterprise logo for any non-zero snType,
            // then the woman icon for sex 2, otherwise the man icon. It serves as both the
            // placeholder and the error image.
            if (mCircleInfo.getSnType() != 0) {
                defaultIconRes = R.drawable.ic_app_default_ent_logo;
            } else if (2 == mCircleInfo.getSex()) {
                defaultIconRes = R.drawable.ic_woman;
            } else {
                defaultIconRes = R.drawable.ic_man;
            }
            // The same photo is loaded into the header avatar and the compact top bar avatar, both
            // circle-cropped.
            GlideApp.with(App.getContext())
                .load(mCircleInfo.getUserPhoto())
                .placeholder(defaultIconRes)
                .error(defaultIconRes)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvCircleDetailAvatar);
            GlideApp.with(App.getContext())
                .load(mCircleInfo.getUserPhoto())
                .placeholder(defaultIconRes)
                .error(defaultIconRes)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvCircleTopAvatar);

            mIvCircleDetailAvatar.setClickable(true);
            mTvCircleDetailEmName.setText(mCircleInfo.getUserName());
            mTvCircleTopName.setText(mCircleInfo.getUserName());
        }
        mTvEvaluateReplyCount.setText("评论 (" + mCircleInfo.getDiscussCount() + ")");
        // Each valid tag is wrapped in # marks and joined without separators. For example, ["a",
        // "", "b"] gives "#a##b#". If no tag is valid, the text view hides while the tag container
        // stays visible.
        if (!AppTextHelper.isValidate(mCircleInfo.getTags())) {
            mLlCircleHeaderTag.setVisibility(View.GONE);
        } else {
            mLlCircleHeaderTag.setVisibility(View.VISIBLE);
            String buffer = "";
            for (String topic : mCircleInfo.getTags()) {
                if (AppTextHelper.isValidate(topic)) {
                    buffer += "#" + topic + "#";
                }
            }
            mTvCircleDetailTags.setText(buffer);
            if (AppTextHelper.isValidate(buffer)) {
                mTvCircleDetailTags.setVisibility(View.VISIBLE);
            } else {
                mTvCircleDetailTags.setVisibility(View.GONE);
            }
        }
        // Sets the same like state as the like observer, so a reload keeps both LikeViews and the
        // counter in step with the server.
        if (mCircleInfo.getIsLike() == 1) {
            mLikeView.setLiked(true);
            mLikeViewBottom.setLiked(true);
            mTvCircleDetailLikeNum.setSelected();
        } else {
            mLikeView.setLiked(false);
            mLikeViewBottom.setLiked(false);
            mTvCircleDetailLikeNum.setNormal();
        }
        mTvCircleDetailLikeNum.setText(String.valueOf(mCircleInfo.getLikeCount()));
        mTvCircleDetailCommentNum.setText(String.valueOf(mCircleInfo.getDiscussCount()));
        // City and time are joined with " · " only when both are valid. "X" and "T" give "X · T",
        // and time alone gives "T".
        String emInfo = "";
        if(AppTextHelper.isValidate(mCircleInfo.getCity())){
            emInfo = mCircleInfo.getCity();
        }
        if(AppTextHelper.isValidate(mCircleInfo.getTime())){
            if(AppTextHelper.isValidate(emInfo)){
                emInfo+=" · ";
            }
            emInfo+=mCircleInfo.getTime();
        }
        mTvCircleDetailEmInfo.setText(emInfo);
        // The owner key is "jw" plus sn for snType 0 and "ent" plus sn otherwise. The delete
        // button shows only when isMyself accepts that key.
        String userKey = mCircleInfo.getSnType() == 0 ? "jw" + mCircleInfo.getSn() : "ent" + mCircleInfo.getSn();
        if (mViewModel.isMyself(userKey)) {
            mTvCircleDetailDelete.setVisibility(View.VISIBLE);
        } else {
            mTvCircleDetailDelete.setVisibility(View.GONE);
        }
        // In topic mode, CircleDetailTopicViewHolder renders into the same content TextView.
        // Otherwise the post text is shown with tags rolled back and links parsed, and the link
        // movement method makes those links tappable.
        if (mIsTopic) {
            CircleDetailTopicViewHolder circleDetailTopicViewHolder = new CircleDetailTopicViewHolder(
                getContext(), mTvCircleDetailContent);
            circleDetailTopicViewHolder.setData(mCircleInfo);
        } else {
            if (AppTextHelper.isEmpty(mCircleInfo.getMyContent())) {
                mTvCircleDetailContent.setVisibility(View.GONE);
            } else {
                mTvCircleDetailContent.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    RichTextHelper.rollbackReplaceTag(mCircleInfo.getMyContent()));
                mTvCircleDetailContent.setText(RichTextHelper.parseAUrl(getContext(), spannableStringBuilder));
                mTvCircleDetailContent.setMovementMethod(AppLinkMovementMethod.getInstance());
            }
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed screens are ignored, so only confirmed input is posted.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A top-level comment: isReply 0, linked to the post id, with the post's anonymity copied.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_CIRCLE) {
            String comment = data.getStringExtra("blank_spaces_value");
            CircleCommentData circleCommentData = new CircleCommentData();
            circleCommentData.setMsgId(mCircleInfo.getId());
            circleCommentData.setContent(comment);
            circleCommentData.setIsReply(0);
            circleCommentData.setIsAnonymous(mCircleInfo.getIsAnonymous());
            mViewModel.postCommentCircle(circleCommentData);
        }

        // A reply: isReply 1, with the target's name, sn and sn type taken from mReplyComment. Its
        // id field is set to the target comment's id.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_REPLY) {
            String comment = data.getStringExtra("blank_spaces_value");
            CircleCommentData circleCommentData = new CircleCommentData();
            circleCommentData.setMsgId(mCircleInfo.getId());
            circleCommentData.setContent(comment);
            circleCommentData.setIsAnonymous(mCircleInfo.getIsAnonymous());
            circleCommentData.setIsReply(1);
            circleCommentData.setReplyName(mReplyComment.getUserName());
            circleCommentData.setReplySnType(mReplyComment.getSnType());
            circleCommentData.setReplySn(mReplyComment.getSn());
            circleCommentData.setId(mReplyComment.getId());
            mViewModel.postCommentCircle(circleCommentData);
        }

        // Coming back from the reply screen with an OK result reloads the content.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_DETAIL) {
            getRefreshContent();
        }
    }

    @Override protected int getContentLayoutId() {
        return R.layout.circle_detail_fragment;
    }

    @Override protected int getTitleId() {
        return R.layout.circle_detail_title_view;
    }
}
