/*
 * Lists the messages posted under one topic as a child of CircleTopicDetailFragment, which owns
 * pull-to-refresh and calls onRefresh and onContentLoad. Both page requests pass the topic id from
 * the arguments with "2". When the first page arrives and similar topics are already known, an
 * extra item of type 6 holding them as JSON is inserted at index 1. Row child clicks open the
 * message detail for a result, open the author's home page, or toggle a like. The like and detail
 * results are applied to rows via mLikedMsg and mPosition.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.adapter.CircleTopicCommentListAdapter;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.likeButton.LikeView;
import cn.cytaria.framework.widget.likeButton.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicSub1Fragment extends BaseRvListFragment<CircleViewModel> implements CircleTopicDetailFragment.OnRefreshListener {

    /**
     * Passed when opening the message detail; onActivityResult only handles results carrying this
     * code.
     */
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL = 2;

    private String mTopicId;
    /**
     * Index of the last tapped row. Detail results are applied to this index, not to the row
     * that started them.
     */
    protected int mPosition;
    /**
     * Message whose like toggle was last sent; the like result is applied to it.
     */
    private CircleMsg mLikedMsg;
    /**
     * Filled by onContentLoad and read only when a first page arrives. If the topic content loads
     * after the list, no similar-topics row is added until the next refresh.
     */
    private List<CircleTopicMsg.SimilarTopicBean> mSimilarTopicBeans;

    public static CircleTopicSub1Fragment newInstance(Bundle bundle) {
        CircleTopicSub1Fragment fragment = new CircleTopicSub1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public CircleTopicSub1Fragment() {
    }

    @Override
    protected void initView() {
        super.initView();
        //parent CommonSwipeRefresh to parent fragment, child cant not pull down
        mRefreshLayout.setEnableRefresh(false);
        // Uses the small divider drawable between vertical rows instead of the default divider.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider_small));
        mRecyclerView.addItemDecoration(decoration);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mPosition is recorded on every child click, including likes, before the clicked
                // view decides the action.
                mPosition = position;
                CircleMsg msgCircleItem = (CircleMsg) mBaseAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.circle_forward_topic_msg_item:
                        jumpToCircleTopicDetail(msgCircleItem, false);
                        break;
                    case R.id.iv_user_face:
                    case R.id.tv_user_name:
                        jumpToHomePage(msgCircleItem);
                        break;
                    case R.id.ll_like:
                        // The listener is set on each tap before start(), so its callbacks capture
                        // this row's message. liked and unLiked both send the same toggle request
                        // with the message id.
                        LikeView likeButton = view.findViewById(R.id.like_button);
                        //监听动画
                        likeButton.setOnLikeListener(new OnLikeListener() {
                            @Override
                            public void liked(LikeView likeButton) {
                                mLikedMsg = msgCircleItem;
                                mViewModel.changeCircleLikeState(msgCircleItem.getId());
                            }

                            @Override
                            public void unLiked(LikeView likeButton) {
                                mLikedMsg = msgCircleItem;
                                mViewModel.changeCircleLikeState(msgCircleItem.getId());
                            }
                        });
                        //开始执行动画
                        likeButton.start();
                        break;
                    case R.id.tv_circle_comment_count:
                        jumpToCircleTopicDetail(msgCircleItem, true);
                        break;
                }
            }
        });
    }

    /**
     * notifyComment is true only when the comment count is tapped. Starting from this fragment
     * routes the result to its own onActivityResult.
     */
    private void jumpToCircleTopicDetail(CircleMsg msgCircleItem, boolean notifyComment) {
        CircleDetailActivity.show(this, msgCircleItem.getId(), notifyComment, true, ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL);
    }

    /**
     * Only the sn and snType of the message are copied; the home page is opened from these two
     * values.
     */
    private void jumpToHomePage(CircleMsg msgCircleItem) {
        HomePageInfo homePageInfo = new HomePageInfo();
        homePageInfo.setSn(msgCircleItem.getSn());
        homePageInfo.setSnType(msgCircleItem.getSnType());
        HomePageActivity.show(getActivity(), homePageInfo);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // Reads the topic id under the "topic_id" key; a missing key leaves mTopicId null for both
        // page requests.
        mTopicId = bundle.getString("topic_id");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(ArrayList<CircleMsg> circleMsgs) {
                // With five messages and known similar topics, the extra item goes in at index 1
                // and the list grows to six, so the original second message moves to index 2. With
                // two or fewer messages, nothing is inserted. Appended pages never get this item.
                if (circleMsgs.size() > 2 && !AppCollectionHelper.isEmpty(mSimilarTopicBeans)) {
                    CircleMsg msgCircleItem = new CircleMsg();
                    msgCircleItem.setMsgType(6);
                    msgCircleItem.setExtContent(GsonConvert.toJson(mSimilarTopicBeans));
                    circleMsgs.add(1, msgCircleItem);
                }
                mBaseAdapter.setNewData(circleMsgs);
            }
        });

        mViewModel.getMoreCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(ArrayList<CircleMsg> circleMsgs) {
                mBaseAdapter.addData(circleMsgs);
            }
        });

        mViewModel.getCircleMsgLikeModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean operationSuccess) {
                // The result is applied to mLikedMsg, falling back to the row at mPosition if no
                // like has been sent yet. On success the state flips: a liked message with seven
                // likes becomes not liked with six, and an unliked one becomes liked with one
                // more. On failure nothing changes, but the whole list is still redrawn.
                CircleMsg msgCircleItem = mLikedMsg != null ? mLikedMsg : (CircleMsg) mBaseAdapter.getData().get(mPosition);
                if (operationSuccess) {
                    // check status
                    if (msgCircleItem.getIsLike() == 1) {
                        //already liked,should change into not liked
                        msgCircleItem.setIsLike(0);
                        msgCircleItem.setLikeCount(msgCircleItem.getLikeCount() - 1);
                    } else {
                        msgCircleItem.setIsLike(1);
                        msgCircleItem.setLikeCount(msgCircleItem.getLikeCount() + 1);
                    }
                }
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The first page and every later page are requested with the same topic id and the same
        // "2".
        mViewModel.getCircleTopicComment(mTopicId, "2");
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreCircleTopicComment(mTopicId, "2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. On RESULT_OK, data and its extras are read
        // without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL:
                Bundle bundle = data.getExtras();
                // action 2 removes the message at mPosition. action 1 replaces that row with the
                // message returned under ARGUMENT_CLASS_CIRCLE, but only if one was sent back.
                if (bundle.getInt("action") == 2) {
                    CircleMsg circleMsg = ((CircleTopicCommentListAdapter) mBaseAdapter).getData().get(mPosition);
                    ((CircleTopicCommentListAdapter) mBaseAdapter).removeCircleMsg(circleMsg);
                }
                if (bundle.getInt("action") == 1) {
                    CircleMsg circleMsg = (CircleMsg) bundle.getSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE);
                    if (circleMsg != null) {
                        mBaseAdapter.setData(mPosition, circleMsg);
                    }
                }
                break;
        }
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new CircleTopicCommentListAdapter(null);
    }

    @Override
    public void onRefresh() {
        // Called by the parent fragment when its own pull-to-refresh fires, because this list's
        // refresh is disabled.
        getRefreshContent();
    }

    @Override
    public void onContentLoad(CircleTopicMsg topicMsg) {
        // The stored list is only replaced when the new one is non-empty, so an empty
        // similar-topics result keeps the previous list.
        if (!AppCollectionHelper.isEmpty(topicMsg.getSimilarTopic())) {
            mSimilarTopicBeans = topicMsg.getSimilarTopic();
        }
    }
}
