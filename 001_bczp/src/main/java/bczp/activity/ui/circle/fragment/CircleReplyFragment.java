/*
 * Shows one circle comment as a header above its replies inside a bottom sheet, lets the user
 * reply to the comment or to one of its replies, and finishes the host activity once the sheet
 * collapses. initArguments reads the comment, a reply id to preselect, the anonymity flag and an
 * sn from the bundle, then fills header views that initView creates, so it relies on initView
 * having run first. Reply taps open AppBlankSpacesCommentActivity with one of two request codes,
 * and onActivityResult turns the returned text into a CircleCommentData posted through the view
 * model. Replies arrive on getCommentReplyListLiveData, and every emission on getCommentLiveData
 * requests that list again.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleReplyActivity;
import bczp.activity.ui.circle.adapter.CircleCommentReplyAdapter;
import bczp.activity.ui.circle.bean.CircleCommentData;
import bczp.activity.ui.circle.viewmodel.CircleDetailViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesCommentActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnItemChildQuickClickListener;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CircleReplyFragment extends BaseRvListNoRefreshAndMoreFragment<CircleDetailViewModel> {

    @BindView(R.id.ll_action_reply_reply_close)
    ImageView mLLActionReplyReplyCLose;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_evaluate_reply_reply_count)
    TextView mTvEvaluateReplyReplyCount;
    /**
     * Reply chosen as the target of a reply-to-reply; set by a list item tap or by the first list
     * load, cleared by a header tap, and read for request code 2 in onActivityResult.
     */
    private CircleCommentData mCircleReply2;
    @BindView(R.id.tv_circle_comment_input)
    TextView mTvReplyCircle;

    /**
     * Top comment whose replies are listed; its id keys the list request and is sent as the id of
     * every post.
     */
    private CircleCommentData mCircleCommentData;
    /**
     * Id of a reply to preselect on the first load, matched against String.valueOf of each reply
     * id.
     */
    private String mCircleCommentReplyId;

    /**
     * Passed to the adapter and sent as isAnonymous 1 or 0 on each post.
     */
    public boolean mIsAnonymous;
    /**
     * Compared with the header comment's sn to show the identity badge, and passed to the adapter.
     */
    public String mSn;
    /**
     * Created in initView; the close button, the back key and onResume all drive it.
     */
    BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Request codes that tell onActivityResult whether the text answers the top comment (1) or a
     * reply (2).
     */
    public static final int ARGUMENT_REQUEST_CODE_REPLY_CIRCLE = 1;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_REPLY = 2;
    /**
     * Header views come from the separately inflated evaluate_reply_header, so they are looked up
     * by hand rather than bound.
     */
    private ImageView mIvEmployeePortrait;
    private TextView mTvEmployeeName;
    private RoundTextView mTvEvaluateIdentity;
    private TextView mTvReplyTime;
    private TextView mTvEvaluateReplyContent;

    /**
     * Limits the preselect-and-scroll step to the first list delivery, so later refreshes keep the
     * user's position.
     */
    private boolean mIsFirst = true;

    public static CircleReplyFragment newInstance(Bundle arguments) {
        CircleReplyFragment fragment = new CircleReplyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_reply_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts empty; setNewData fills it when the reply list arrives.
        return new CircleCommentReplyAdapter(null);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back only collapses the sheet; the collapse callback then sets RESULT_OK and finishes,
        // so back and the close button end the same way.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionReplyReplyCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Inflated with no parent because the adapter owns it as a header; tapping it drops the
        // chosen reply and restores the default hint.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_reply_header, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCircleReply2 = null;
                mTvReplyCircle.setHint("我来说两句");
            }
        });

        mIvEmployeePortrait = (ImageView) view.findViewById(R.id.iv_employee_portrait);
        mTvEmployeeName = (TextView) view.findViewById(R.id.tv_employee_name);
        mTvEvaluateIdentity = (RoundTextView) view.findViewById(R.id.tv_evaluate_identity);
        mTvReplyTime = (TextView) view.findViewById(R.id.tv_replytime);
        mTvEvaluateReplyContent = (TextView) view.findViewById(R.id.tv_evaluate_reply_content);

        mIvEmployeePortrait.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // 点击头像不做处理
            }
        });

        // The header shifts list positions by getHeaderLayoutCount, which the scroll in
        // initLifeCycles adds back.
        mBaseAdapter.addHeaderView(view);
        mBaseAdapter.setOnItemChildClickListener(new AppOnItemChildQuickClickListener() {
            @Override
            public void onFastClick(BaseQuickAdapter adapter, View view, int position) {
                // The target is set before the switch, so a portrait tap also changes
                // mCircleReply2.
                mCircleReply2 = (CircleCommentData) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_employee_portrait:
                        // 点击头像不做处理
                        break;
                    case R.id.ll_evaluate_detail_reply_reply_item:
                        // Replying to one's own reply only shows a toast; otherwise the input
                        // opens under request code 2 with a hint naming that reply's author.
                        if (String.valueOf(mCircleReply2.getSn()).equals(AppAccountHelper.getAccount().getJwSn())) {
                            AppToastHelper.show("不能回复自己的信息");
                        } else {
                            AppBlankSpaces blankSpaces = new AppBlankSpaces();
                            blankSpaces.setBlankSpacesRequire(true);
                            blankSpaces.setBlankSpacesName("回复" + mCircleReply2.getUserName());
                            mTvReplyCircle.setHint("回复" + mCircleReply2.getUserName());
                            AppBlankSpacesCommentActivity.show(CircleReplyFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, blankSpaces);
                        }
                        break;
                }
            }
        });

        // Posted so it runs after layout, when the coordinator height is known; with an 800px
        // coordinator and 42dp = 84px, the list gets 800 − 168 = 632px.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
                params.height = mCoordinatorLayout.getHeight() - UIHelper.dpToPx(getContext(), 42) * 2;
                mRecyclerView.setLayoutParams(params);
            }
        });

        // The sheet starts hidden and hideable so onResume can animate it up to expanded; the peek
        // height is 60dp.
        mBottomSheetBehavior = BottomSheetBehavior.from(mRecyclerView);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 60));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Any move to COLLAPSED ends the screen with RESULT_OK, whether it comes from a
                // drag, the close button or back.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        mTvReplyCircle.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // The input always answers the top comment with request code 1, whatever reply is
                // selected or hint is shown, unless that comment is the user's own.
                if (AppAccountHelper.getAccount().getJwSn().equals(String.valueOf(mCircleCommentData.getSn()))) {
                    AppToastHelper.show("不能回复自己的信息");
                } else {
                    AppBlankSpaces blankSpaces = new AppBlankSpaces();
                    blankSpaces.setBlankSpacesRequire(true);
                    blankSpaces.setBlankSpacesName("我来说两句");
                    AppBlankSpacesCommentActivity.show(CircleReplyFragment.this, ARGUMENT_REQUEST_CODE_REPLY_CIRCLE, blankSpaces);
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // mCircleCommentData is dereferenced at once, so the bundle must carry it.
        mCircleCommentData = (CircleCommentData) bundle.getSerializable(CircleReplyActivity.ARGUMENT_CLASS_CIRCLE_REPLAY);
        mCircleCommentReplyId = bundle.getString(CircleReplyActivity.ARGUMENT_STRING_REPLYID);
        mIsAnonymous = bundle.getBoolean(CircleReplyActivity.ARGUMENT_BOOLEAN_ISANONYMOUS);
        mSn = bundle.getString(CircleReplyActivity.ARGUMENT_STRING_JWSN);

        int defaultLogo;
        // Placeholder choice: a non-zero snType gets the enterprise logo; otherwise sex 2 gets the
        // female face and anything else the male face, so snType 0 with sex 1 gives the male face.
        if (mCircleCommentData.getSnType() != 0) {//企业
            defaultLogo = R.drawable.ic_app_default_ent_logo;
        } else {
            if (2 == mCircleCommentData.getSex()) {
                defaultLogo = R.drawable.ic_app_default_female_face;
            } else {
                defaultLogo = R.drawable.ic_app_default_male_face;
            }
        }
        GlideApp.with(getContext()).load(mCircleCommentData.getUserPhoto()).placeholder(defaultLogo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEmployeePortrait);
        mTvEmployeeName.setText(mCircleCommentData.getUserName());
        // The identity badge shows only when the comment's sn equals mSn.
        if (String.valueOf(mCircleCommentData.getSn()).equals(mSn)) {
            mTvEvaluateIdentity.setVisibility(View.VISIBLE);
        } else {
            mTvEvaluateIdentity.setVisibility(View.GONE);
        }
        mTvReplyTime.setText(mCircleCommentData.getTime());
        mTvEvaluateReplyContent.setText(mCircleCommentData.getContent());

        ((CircleCommentReplyAdapter) mBaseAdapter).setCircleReply(mCircleCommentData);
        ((CircleCommentReplyAdapter) mBaseAdapter).setAnonymous(mIsAnonymous);
        ((CircleCommentReplyAdapter) mBaseAdapter).setSn(mSn);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, 200 ms after the sheet is shown; hideable is turned off after
        // expanding, so a downward drag stops at COLLAPSED and finishes instead of hiding.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBottomSheetBehavior.setHideable(false);
            }
        }, 200);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCommentReplyListLiveData().observe(this, new Observer<CircleCommentData>() {
            @Override
            public void onChanged(CircleCommentData data) {
                // The count text comes from getReplyCount, while the rows come from getReplyInfo.
                mTvEvaluateReplyReplyCount.setText(String.format("%s条回复", data.getReplyCount()));
                mBaseAdapter.setNewData(data.getReplyInfo());

                // On the first delivery, the reply whose id matches mCircleCommentReplyId becomes
                // the target and is scrolled to; for index 3 with one header that is position 4.
                // mIsFirst is cleared whether or not a match is found.
                if (mIsFirst) {//开始第一次进来
                    for (int i = 0; i < data.getReplyCount(); i++) {
                        CircleCommentData datas = data.getReplyInfo().get(i);

                        if (String.valueOf(datas.getId()).equals(mCircleCommentReplyId)) {/*找到请求回复id*/
                            mCircleReply2 = datas;
                            mTvReplyCircle.setHint("回复" + mCircleReply2.getUserName());
                            mRecyclerView.scrollToPosition(i + mBaseAdapter.getHeaderLayoutCount());
                            break;
                        }
                    }

                    mIsFirst = false;
                }
            }
        });
        // Each change here reloads the reply list so the sheet reflects the latest data.
        mViewModel.getCommentLiveData().observe(this, new Observer<CircleCommentData>() {
            @Override
            public void onChanged(CircleCommentData circleCommentData) {
                CircleReplyFragment.this.getContentData();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Replies are requested by the top comment's id as a string.
        mViewModel.getCircleCommentReplyList(String.valueOf(mCircleCommentData.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled input posts nothing, and neither does a code other than 1 or 2.
        if (resultCode != Activity.RESULT_OK) return;
        // Code 1 answers the top comment: the reply name, snType and sn come from
        // mCircleCommentData, and isReply is 1.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_CIRCLE) {
            String content = data.getStringExtra("blank_spaces_value");
            CircleCommentData circleCommentData1 = new CircleCommentData();
            circleCommentData1.setMsgId(mCircleCommentData.getMsgId());
            circleCommentData1.setContent(content);
            circleCommentData1.setIsAnonymous(mIsAnonymous ? 1 : 0);
            circleCommentData1.setReplyName(mCircleCommentData.getUserName());
            circleCommentData1.setReplySnType(mCircleCommentData.getSnType());
            circleCommentData1.setReplySn(mCircleCommentData.getSn());
            circleCommentData1.setId(mCircleCommentData.getId());
            circleCommentData1.setIsReply(1);
            mViewModel.postCommentCircle(circleCommentData1);
        }
        // Code 2 answers the chosen reply: the reply fields come from mCircleReply2, the id stays
        // the top comment's, and isReply is 2.
        if (requestCode == ARGUMENT_REQUEST_CODE_REPLY_REPLY) {
            String content = data.getStringExtra("blank_spaces_value");
            CircleCommentData circleCommentData2 = new CircleCommentData();
            circleCommentData2.setMsgId(mCircleCommentData.getMsgId());
            circleCommentData2.setContent(content);
            circleCommentData2.setIsAnonymous(mIsAnonymous ? 1 : 0);
            circleCommentData2.setReplyName(mCircleReply2.getUserName());
            circleCommentData2.setReplySnType(mCircleReply2.getSnType());
            circleCommentData2.setReplySn(mCircleReply2.getSn());
            circleCommentData2.setId(mCircleCommentData.getId());
            circleCommentData2.setIsReply(2);
            mViewModel.postCommentCircle(circleCommentData2);
        }
    }

}
