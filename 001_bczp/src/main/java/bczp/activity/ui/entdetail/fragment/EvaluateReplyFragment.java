/*
 * Shows one reply to a company evaluation as a header above the list of replies to it, inside a
 * bottom sheet built on the RecyclerView, and lets the user post a reply to that header reply or
 * to one entry in the list. initView builds the header, the click handlers and the sheet.
 * initArguments then fills the header from the bundle and hands the reply, the anonymity flag and
 * the sn to the adapter. initLifeCycles observes the view model, and getContentData asks it for
 * the replies. The comment screen opened for input returns through onActivityResult, which posts
 * through the view model, and the post-state signal reloads the list. Collapsing the sheet, from
 * the back press or the close button, finishes the host activity with RESULT_OK.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateReplyActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateReplyReplyAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateReply;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesCommentActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 *  公司评价回复
 */
public class EvaluateReplyFragment extends BaseRvListNoRefreshAndMoreFragment<EvaluateViewModel> {

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.tv_evaluate_reply_reply_count)
    TextView mTvEvaluateReplyReplyCount;
    @BindView(R.id.ll_action_reply_reply_close)
    ImageView mLLActionReplyReplyCLose;
    @BindView(R.id.ll_action_reply_evaluate)
    RoundFrameLayout mLLActionReplyEvaluate;

    @BindView(R.id.tv_reply_evaluate)
    TextView mTvReplyEvaluate;

    /**
     * Author sn compared with each reply's sn. When they match and mIsAnonymous is true, that
     * author is shown as an anonymous user: the portrait tap does nothing and the reply prompt
     * names no one.
     */
    public String mSn;
    public boolean mIsAnonymous ;
    /**
     * Reply shown in the header, read from the bundle in initArguments. It is used without null
     * checks, so the bundle must carry it.
     */
    private EvaluateReply mEvaluateReply;
    /**
     * Id of the reply to preselect and scroll to when the list first arrives.
     */
    private String mEvaluateReplyId;
    private ImageView mIvEmployeePortrait;
    private TextView mTvEmployeeName;
    private RoundTextView mTvEvaluateIdentity;
    private TextView mTvReplyTime;
    private TextView mTvEvaluateReplyContent;
    /**
     * Reply that the next post answers. A header tap sets it to null, which makes the send bar
     * reply to mEvaluateReply instead.
     */
    private EvaluateReply mEvaluateReply2;
    /**
     * True until the first list delivery, so the preselection in initLifeCycles runs only once.
     */
    private boolean mIsFirst = true;
    /**
     * Request codes that onActivityResult uses to tell a reply to the header reply from a reply to
     * a list entry.
     */
    public static final int ARGUMENT_REQUEST_CODE_REPLY_EVALUATE = 1 ;
    public static final int ARGUMENT_REQUEST_CODE_REPLY_REPLY = 2 ;


    public static EvaluateReplyFragment newInstance(Bundle bundle){
        EvaluateReplyFragment evaluateReplyFragment = new EvaluateReplyFragment();
        evaluateReplyFragment.setArguments(bundle);
        return evaluateReplyFragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EvaluateReplyReplyAdapter(null);
    }

    /**
     * Back only collapses the sheet. The COLLAPSED branch of the sheet callback then sets
     * RESULT_OK and finishes the activity.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.evaluate_reply_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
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

        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_reply_header, null);
        // A tap on the header clears the selected target and restores the default prompt, so the
        // next send goes to the header reply.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEvaluateReply2 = null;
                mTvReplyEvaluate.setHint("我来说两句");
            }
        });

        mIvEmployeePortrait = headerView.findViewById(R.id.iv_employee_portrait);
        mTvEmployeeName = headerView.findViewById(R.id.tv_employee_name);
        mTvEvaluateIdentity = headerView.findViewById(R.id.tv_evaluate_identity);
        mTvReplyTime = headerView.findViewById(R.id.tv_replytime);
        mTvEvaluateReplyContent = headerView.findViewById(R.id.tv_evaluate_reply_content);

        mIvEmployeePortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portrait of an anonymous author does not open a home page.
                if(mEvaluateReply.getSn().equals(mSn) && mIsAnonymous){
                    return;
                }
                HomePageInfo homePageInfo = new HomePageInfo();
                homePageInfo.setSn(mEvaluateReply.getSn());
                homePageInfo.setSnType(mEvaluateReply.getSnType());
                HomePageActivity.show(getActivity(), homePageInfo);
            }
        });
        // The header shifts every list position by getHeaderLayoutCount(). The scroll in
        // initLifeCycles adds that count back.
        mBaseAdapter.addHeaderView(headerView);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                // The tapped row becomes the target before the branch. A later tap on the send bar
                // therefore answers the same row.
                mEvaluateReply2 = (EvaluateReply) adapter.getData().get(i);
                switch (view.getId()){

                    case R.id.ll_evaluate_detail_reply_reply_item:
                        // Replies whose sn equals the logged-in account's JwSn cannot be answered,
                        // and a toast is shown instead.
                        if(mEvaluateReply2.getSn().equals(AppAccountHelper.getAccount().getJwSn())){
                            AppToastHelper.show("不能回复自己的信息");
                            return;
                        }
                        // The input is marked required, and its name doubles as the visible
                        // prompt.
                        AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                        appBlankSpaces.setBlankSpacesRequire(true);
                        if(mEvaluateReply2.getSn().equals(mSn) && mIsAnonymous) {
                            appBlankSpaces.setBlankSpacesName("回复匿名用户");
                            mTvReplyEvaluate.setHint("回复匿名用户");
                        }else {
                            appBlankSpaces.setBlankSpacesName("回复" + mEvaluateReply2.getName());
                            mTvReplyEvaluate.setHint("回复" + mEvaluateReply2.getName());

                        }
                        // The entered text returns to onActivityResult under
                        // ARGUMENT_REQUEST_CODE_REPLY_REPLY.
                        AppBlankSpacesCommentActivity.show(EvaluateReplyFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, appBlankSpaces);
                        break;

                    // A row avatar opens that author's home page unless the author is the
                    // anonymous one.
                    case R.id.iv_employee_portrait:
                        if(mEvaluateReply2.getSn().equals(mSn) && mIsAnonymous){
                            return;
                        }
                        HomePageInfo homePageInfo = new HomePageInfo();
                        homePageInfo.setSn(mEvaluateReply2.getSn());
                        homePageInfo.setSnType(mEvaluateReply2.getSnType());
                        HomePageActivity.show(getActivity(), homePageInfo);
                        break;

                }

            }
        });

        // Posted so that the coordinator has been measured. With a height of 1920 px and 42 dp at
        // 126 px, the list gets 1920 - 252 = 1668 px.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {

                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.height = mCoordinatorLayout.getHeight()-UIHelper.dpToPx(getContext(), 42)*2;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });


        // The behaviour is attached to the RecyclerView itself. The 60 dp peek height is the
        // collapsed size, and reaching it closes the screen.
        mBottomSheetBehavior = BottomSheetBehavior.from(mRecyclerView);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 60));
        // The sheet starts hidden and stops being hideable once expanded. The delayed expand in
        // onResume then slides it open, and COLLAPSED stays reserved for closing.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState){

                    // Any collapse, whether dragged, from back or from the close button, ends the
                    // activity with RESULT_OK.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        mBottomSheetBehavior.setHideable(false);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // With a selected row, the send bar repeats the row-click flow. With none, it replies to
        // the header reply under ARGUMENT_REQUEST_CODE_REPLY_EVALUATE.
        mLLActionReplyEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEvaluateReply2 != null){

                    if(mEvaluateReply2.getSn().equals(AppAccountHelper.getAccount().getJwSn())){
                        AppToastHelper.show("不能回复自己的信息");
                        return;
                    }


                    AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                    appBlankSpaces.setBlankSpacesRequire(true);
                    if(mEvaluateReply2.getSn().equals(mSn) && mIsAnonymous) {
                        appBlankSpaces.setBlankSpacesName("回复匿名用户");
                        mTvReplyEvaluate.setHint("回复匿名用户");
                    }else {
                        appBlankSpaces.setBlankSpacesName("回复" + mEvaluateReply2.getName());
                        mTvReplyEvaluate.setHint("回复" + mEvaluateReply2.getName());
                    }
                    AppBlankSpacesCommentActivity.show(EvaluateReplyFragment.this, ARGUMENT_REQUEST_CODE_REPLY_REPLY, appBlankSpaces);
                }else {
                    // The user cannot reply to a header reply of their own.
                    if(AppAccountHelper.getAccount().getJwSn().equals(mEvaluateReply.getSn())){
                        AppToastHelper.show("不能回复自己的信息");
                        return;
                    }
                    AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                    appBlankSpaces.setBlankSpacesRequire(true);
                    appBlankSpaces.setBlankSpacesName("我来说两句");
                    AppBlankSpacesCommentActivity.show(EvaluateReplyFragment.this, ARGUMENT_REQUEST_CODE_REPLY_EVALUATE, appBlankSpaces);
                }

            }
        });

    }

    /**
     * The behaviour is shared by initView, onTurnBack and onResume. initView assigns it, so the
     * other two rely on initView having run.
     */
    BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Reads the header reply, the preselect id, the anonymity flag and the sn from the given
     * bundle. It writes into header views and the adapter created in initView, so it must run
     * after initView.
     */
    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        mEvaluateReply = (EvaluateReply) savedInstanceState.getSerializable(EvaluateReplyActivity.ARGUMENT_CLASS_EVALUATEREPLAY);
        mEvaluateReplyId = savedInstanceState.getString(EvaluateReplyActivity.ARGUMENT_STRING_REPLYID);
        mIsAnonymous = savedInstanceState.getBoolean(EvaluateReplyActivity.ARGUMENT_BOOLEAN_ISANONYMOUS);
        mSn = savedInstanceState.getString(EvaluateReplyActivity.ARGUMENT_STRING_JWSN);

        // The header has three cases. An own anonymous reply gets the default face and an
        // anonymous name. An own named reply and another author's reply both load the avatar. The
        // identity tag shows only when the author's sn equals mSn.
        if(mEvaluateReply.getSn().equals(mSn)){

            if(mIsAnonymous){
                GlideApp
                        .with(getContext())
                        .load(R.drawable.ic_app_default_male_face)
                        .placeholder(R.drawable.ic_app_default_male_face)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvEmployeePortrait);
                mTvEmployeeName.setText("匿名用户");
                mTvEvaluateIdentity.setVisibility(View.VISIBLE);
            }else {

                int imageId ;
                // The placeholder is picked while the avatar loads. Any non-zero snType gives the
                // enterprise logo. Otherwise sex 2 gives the female face, and every other value
                // gives the male face.
                if(mEvaluateReply.getSnType() != 0){
                    imageId = R.drawable.ic_app_default_ent_logo;
                }else {
                    if(2 == mEvaluateReply.getSex()){
                        imageId = R.drawable.ic_app_default_female_face;
                    }else {
                        imageId = R.drawable.ic_app_default_male_face;
                    }
                }
                GlideApp
                        .with(getContext())
                        .load(mEvaluateReply.getAvatar())
                        .placeholder(imageId)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvEmployeePortrait);
                mTvEmployeeName.setText(mEvaluateReply.getName());
                mTvEvaluateIdentity.setVisibility(View.VISIBLE);
            }
        }else {

            int imageId ;
            if(mEvaluateReply.getSnType() != 0){
                imageId = R.drawable.ic_app_default_ent_logo;
            }else {
                if(2 == mEvaluateReply.getSex()){
                    imageId = R.drawable.ic_app_default_female_face;
                }else {
                    imageId = R.drawable.ic_app_default_male_face;
                }
            }
            GlideApp
                    .with(getContext())
                    .load(mEvaluateReply.getAvatar())
                    .placeholder(imageId)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvEmployeePortrait);
            mTvEmployeeName.setText(mEvaluateReply.getName());
            mTvEvaluateIdentity.setVisibility(View.GONE);
        }

        // The date and content are shown as received, with no formatting.
        mTvReplyTime.setText(mEvaluateReply.getAddDate());
        mTvEvaluateReplyContent.setText(mEvaluateReply.getContent());
        ((EvaluateReplyReplyAdapter)mBaseAdapter).setEvaluateReply(mEvaluateReply);
        ((EvaluateReplyReplyAdapter)mBaseAdapter).setAnonymous(mIsAnonymous);
        ((EvaluateReplyReplyAdapter)mBaseAdapter).setSn(mSn);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from the comment screen. After 200 ms it
        // expands the sheet again.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }, 200);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each delivery updates the count label and replaces the adapter data with the new list.
        mViewModel.getEvaluateReplysLiveData().observe(this, new Observer<ArrayList<EvaluateReply>>() {
            @Override
            public void onChanged(ArrayList<EvaluateReply> evaluateReplyArrayList) {
                mTvEvaluateReplyReplyCount.setText(String.format("%s条回复", evaluateReplyArrayList.size()));
                mBaseAdapter.setNewData(evaluateReplyArrayList);

                // Searches only the first delivery for the reply whose id equals mEvaluateReplyId,
                // makes it the target and sets the prompt.
                if(mIsFirst) {
                    for (int i = 0 ; i < evaluateReplyArrayList.size(); i++){

                        EvaluateReply evaluateReply = evaluateReplyArrayList.get(i);
                        if(evaluateReply.getId().equals(mEvaluateReplyId)){
                            mEvaluateReply2 = evaluateReply;
                            if(mEvaluateReply2.getSn().equals(mSn) && mIsAnonymous){
                                mTvReplyEvaluate.setHint("回复匿名用户");
                            }else {
                                mTvReplyEvaluate.setHint("回复" + mEvaluateReply2.getName());
                            }
                            // A match at list index 3 with one header scrolls to adapter position
                            // 4.
                            mRecyclerView.scrollToPosition(i + mBaseAdapter.getHeaderLayoutCount());
                            break;
                        }
                    }
                    // Cleared even when no id matched, so later reloads leave the user's scroll
                    // and target alone.
                    mIsFirst = false ;
                }
            }
        });

        // Every emitted value, true or false, triggers a full reload of the replies.
        mViewModel.getPostEvaluateReplyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getContentData();
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Replies are fetched by the header reply's rate id and its own id.
        mViewModel.getEvaluateReplyReplys(mEvaluateReply.getRateId(), mEvaluateReply.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled input returns here. Past this check, data is read without a null check.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        // 回复评价
        if(requestCode == ARGUMENT_REQUEST_CODE_REPLY_EVALUATE){

            // The comment screen returns the text under the extra "blank_spaces_value".
            String content = data.getStringExtra("blank_spaces_value");
            // The recipient is the header reply's author, and the parent id is the header reply's
            // own id.
            mViewModel.postEvaluteReply(mEvaluateReply.getRateId(),
                    content,
                    "1",
                    mEvaluateReply.getSn(),
                    String.valueOf(mEvaluateReply.getSnType()),
                    mEvaluateReply.getId());

        }

        // 回复回复
        if(requestCode == ARGUMENT_REQUEST_CODE_REPLY_REPLY){

            // This branch requires mEvaluateReply2 to be set by a row tap, the send bar or the
            // first-load preselection.
            String content = data.getStringExtra("blank_spaces_value");
            // The parent id resolves to the root of the thread. A row with id "57" and origin "0"
            // gives "57". A row whose origin is "57" also gives "57", so nested answers attach to
            // the same root.
            mViewModel.postEvaluteReply(mEvaluateReply.getRateId(),
                    content,
                    "1",
                    mEvaluateReply2.getSn(),
                    String.valueOf(mEvaluateReply2.getSnType()),
                    mEvaluateReply2.getOriginReplyId().equals("0")?mEvaluateReply2.getId():mEvaluateReply2.getOriginReplyId());

        }
    }
}
