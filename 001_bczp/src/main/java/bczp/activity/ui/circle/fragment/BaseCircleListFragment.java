/*
 * Shows a paged list of circle posts in a RecyclerView and routes taps on each row's child views
 * to detail, topic, enterprise, job, like and share actions. The view model feeds the list through
 * three LiveData streams registered in initLifeCycles. A first page replaces the adapter data, and
 * later pages are appended. A like-state result is applied to the row recorded when the like was
 * toggled. Detail and forward screens are started for a result with the request codes below, and
 * onActivityResult uses the returned post to remove or update the matching row, while subclasses
 * supply the loading calls and use lastMessageRow to find the paging key.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleForwardActivity;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.adapter.CircleMsgListAdapter;
import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.bean.CircleMsgExtContent;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareBottomDialog;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.likeButton.LikeView;
import cn.cytaria.framework.widget.likeButton.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public class BaseCircleListFragment<T extends CircleViewModel> extends BaseRvListFragment<T> {

    // Request codes for the detail and forward screens. onActivityResult branches on them, so each
    // value must stay distinct.
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL = 2;
    // Used when the inner post of a forward is opened; its result is handled the same way as code
    // 2.
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_FORWAR_MSG_DETAIL = 3;
    // When a forward returns RESULT_OK, the list scrolls to the top and reloads.
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_FORWARD = 4;

    // Row of the most recent child click.
    protected int mPosition;
    // Row of the most recent like toggle. The like-state observer applies its result to this row.
    private int mLikePosition;
    // Identity values read from the fragment arguments in initArguments. Subclasses can read them,
    // and each stays null when its key is missing.
    protected String mSn;
    protected String mSnType;
    protected String mSnName;


    // Returning true asks the base list fragment for lazy loading; the base class decides when
    // content actually loads.
    @Override
    protected boolean isLazyLoadMode() {
        return true;
    }


    // The adapter starts empty; rows arrive only through the LiveData observers registered in
    // initLifeCycles.
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new CircleMsgListAdapter(null);
    }

    @Override
    protected void initView() {
        // Adds the list background and the divider, then installs the single child-click handler,
        // which dispatches on the id of the clicked view.
        super.initView();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        // 设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mPosition is stored before the audit check, so it changes even when the click is
                // refused.
                mPosition = position;
                CircleMsg msgCircleItem = (CircleMsg) mBaseAdapter.getData().get(position);
                // Posts that are not yet approved stop every child action here, including like and
                // share.
                if (!msgCircleItem.isAudit()) {
                    AppToastHelper.error("该帖子正在审核中");
                    return; // 审核中无法点进识圈内容.
                }
                // Each case works on the row at position as it was read at click time. Ids not
                // listed here do nothing.
                switch (view.getId()) {
                    case R.id.cicle_normal_item:
                        jumpToCircleMsgDetail(msgCircleItem, false);
                        break;
                    case R.id.circle_ent_post_job_msg_item:
                        // 企业职位推荐
                        jumpToCircleMsgDetail(msgCircleItem, false);
                        break;
                    case R.id.circle_forward_topic_msg_item:
                        // 转发识圈话题
                        jumpToCircleTopicDetail(msgCircleItem, false);
                        break;
                    // Both the forward container and its text open the inner post. When the server
                    // marks the inner post deleted (mIsDel 1), the outer forwarding post opens
                    // instead.
                    case R.id.circle_foward_normal_extra_item:
                    case R.id.tv_forward_content:
                        // 转发识圈.
                        if (msgCircleItem.mExtMsg.mIsDel == 1) {
                            jumpToCircleMsgDetail(msgCircleItem, false);
                        } else {
                            jumpToCircleForwardMsgDetail(msgCircleItem.mExtMsg, false);
                        }
                        break;
                    case R.id.circle_foward_normal_item:
                        // 识圈Item
                        jumpToCircleMsgDetail(msgCircleItem, false);
                        break;
                    case R.id.circle_remommend_msg_item:
                        jumpToHomePage(msgCircleItem);
                        break;
                    // Opens the topic screen keyed by this post's own id.
                    case R.id.circle_topic_item:
                        CircleTopicDetailActivity.show(getActivity(), msgCircleItem.getId());
                        break;
                    case R.id.iv_user_face:
                    case R.id.tv_user_name:
                        jumpToHomePage(msgCircleItem);
                        break;
                    // Enterprise recommendation rows keep their payload as JSON in ExtContent. It
                    // is parsed to get the enterprise serial and the detail screen opens. A
                    // statistics record is then built from the ad ids, the signed-in account and
                    // the device IP, and posted through the view model with port type 3.
                    case R.id.ll_intelligent_ent_recommend_item:
                        String extContent = msgCircleItem.getExtContent();
                        AttractTalentEntItem attractTalentEntItem = GsonConvert.fromJson(msgCircleItem.getExtContent(), AttractTalentEntItem.class);
                        EntDetailActivity.show(getActivity(), attractTalentEntItem.getEntSN());
                        AttractTalentStatistical talentStatistical = new AttractTalentStatistical();
                        talentStatistical.setAdvertisementId(attractTalentEntItem.getAdvertisementId());
                        talentStatistical.setTodayId(attractTalentEntItem.getTodayId());
                        talentStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                        talentStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                        talentStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                        talentStatistical.setPortType(3);
                        talentStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                        mViewModel.postHomeRecommendStatistical(talentStatistical);
                        break;
                    // Same flow as the enterprise case, except that the payload is parsed as a job
                    // item and the job detail screen opens.
                    case R.id.ll_intelligent_job_recommend_item:
                        String jobExtContent = msgCircleItem.getExtContent();
                        AttractTalentJobItem attractTalentJobItem = GsonConvert.fromJson(msgCircleItem.getExtContent(), AttractTalentJobItem.class);
                        JobDetailActivity.show(getActivity(), attractTalentJobItem.getJobSn());
                        AttractTalentStatistical talentJobStatistical = new AttractTalentStatistical();
                        talentJobStatistical.setAdvertisementId(attractTalentJobItem.getAdvertisementId());
                        talentJobStatistical.setTodayId(attractTalentJobItem.getTodayId());
                        talentJobStatistical.setJwSn(AppAccountHelper.getAccount().getJwSn());
                        talentJobStatistical.setJwName(AppAccountHelper.getAccountInfo().getJwName());
                        talentJobStatistical.setGenderType(AppAccountHelper.getAccountInfo().getResSex());
                        talentJobStatistical.setPortType(3);
                        talentJobStatistical.setIP(AppNetHelper.getIPAddress(App.getContext()));
                        mViewModel.postHomeRecommendStatistical(talentJobStatistical);
                        break;
                    // The like listener is installed on the button at click time, and then the
                    // animation starts. The liked and unLiked callbacks do the same thing: each
                    // stores this row in mLikePosition and sends the same toggle request. The
                    // like-state observer in initLifeCycles then flips the stored row.
                    case R.id.ll_like:
                        LikeView likeView = view.findViewById(R.id.like_button);
                        likeView.setOnLikeListener(new OnLikeListener() {
                            @Override
                            public void liked(LikeView likeButton) {
                                mLikePosition = position;
                                mViewModel.changeCircleLikeState(msgCircleItem.getId());
                            }

                            @Override
                            public void unLiked(LikeView likeButton) {
                                mLikePosition = position;
                                mViewModel.changeCircleLikeState(msgCircleItem.getId());
                            }
                        });
                        likeView.start();
                        break;
                    // Posted-job rows parse ExtContent as CircleMsgExtContent and open the job by
                    // its serial converted to a string.
                    case R.id.ll_post_job:
                        CircleMsgExtContent extContent1 = GsonConvert.fromJson(msgCircleItem.getExtContent(), CircleMsgExtContent.class);
                        JobDetailActivity.show(getActivity(), String.valueOf(extContent1.getJobSn()));
                        break;
                    // The comment count opens the detail with the comment input focused. msgType 5
                    // opens it through the topic path instead.
                    case R.id.tv_circle_comment_count:
                        if (msgCircleItem.getMsgType() == 5) {
                            jumpToCircleTopicDetail(msgCircleItem, true);
                        } else {
                            jumpToCircleMsgDetail(msgCircleItem, true);
                        }
                        break;
                    case R.id.tv_circle_forward:
                        share(msgCircleItem);
                        break;
                    case R.id.tv_content:
                        jumpToCircleMsgDetail(msgCircleItem, false);
                        break;
                }
            }


        });

    }

    // The base class calls this with the fragment arguments; the keys "sn", "snType" and "name"
    // fill the three identity fields.
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mSn = bundle.getString("sn");
        mSnType = bundle.getString("snType");
        mSnName = bundle.getString("name");
    }

    private void jumpToHomePage(CircleMsg msgCircleItem) {
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(@Nullable ArrayList<CircleMsg> circleMsgs) {
                // A first page replaces every row, including rows that were inserted earlier.
                mBaseAdapter.setNewData(circleMsgs);
            }
        });
        mViewModel.getMoreCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(@Nullable ArrayList<CircleMsg> circleMsgs) {
                // Each later page is appended after the current rows.
                mBaseAdapter.addData(circleMsgs);
            }
        });
        // A true result flips isLike and moves likeCount by one on the row at mLikePosition; for
        // example, isLike 1 with count 5 becomes isLike 0 with count 4. A false result leaves the
        // row unchanged, but the list is still redrawn.
        mViewModel.getCircleMsgLikeModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                CircleMsg circleMsg = (CircleMsg) mBaseAdapter.getData().get(mLikePosition);
                if (aBoolean) {
                    if (circleMsg.getIsLike() == 1) {
                        circleMsg.setIsLike(0);
                        circleMsg.setLikeCount(circleMsg.getLikeCount() - 1);
                    } else {
                        circleMsg.setIsLike(1);
                        circleMsg.setLikeCount(circleMsg.getLikeCount() + 1);
                    }
                }
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }


    // Opens the post detail for a result under code 2, with isFocusInput passed through. It
    // differs from jumpToCircleTopicDetail only in the fourth argument, which is false here.
    private void jumpToCircleMsgDetail(CircleMsg msgCircleItem, boolean isFocusInput) {
        CircleDetailActivity.show(this, msgCircleItem.getId(), isFocusInput, false, ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL);
    }

    /**
     * 跳转到话题详情
     *
     * @param msgCircleItem
     * @param isFocusInput
     */
    private void jumpToCircleTopicDetail(CircleMsg msgCircleItem, boolean isFocusInput) {
        // Same screen and request code as jumpToCircleMsgDetail; only the fourth argument is true.
        CircleDetailActivity.show(this, msgCircleItem.getId(), isFocusInput, true, ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL);
    }


    // Opens the inner post under code 3, so its result goes to the last branch of
    // onActivityResult.
    private void jumpToCircleForwardMsgDetail(CircleMsg msgCircleItem, boolean isFocusInput) {
        CircleDetailActivity.show(this, msgCircleItem.getId(), isFocusInput, false, ARGUMENT_REQUEST_CODE_CIRCLE_FORWAR_MSG_DETAIL);
    }


    // Builds the share title, description and link from the post type. Type 6 reads the enterprise
    // name and text from the JSON in ExtContent. Types 5 and 1 describe the embedded post and stop
    // with a toast when it is deleted. Any other type describes the post itself. The link is the
    // outer post's share URL in every case.
    public void share(final CircleMsg circleItem) {
        String title;
        String description;
        String jumpUrl;
        if (circleItem.getMsgType() == 6) {
            CircleMsgExtContent circleMsgExtContent = GsonConvert.fromJson(circleItem.getExtContent(), CircleMsgExtContent.class);
            title = String.format("分享了一条%s的企业招聘", circleMsgExtContent.getEntName());
            description = circleMsgExtContent.getText();
            jumpUrl = circleItem.getShareUrl();
        } else if (circleItem.getMsgType() == 5) {
            CircleMsg tContent = circleItem.getExtMsg();
            // For type 5, an empty user name on the embedded post signals that it was deleted;
            // type 1 checks the mIsDel flag instead.
            if (AppTextHelper.isEmpty(tContent.getUserName())) {
                AppToastHelper.show("将要转发的话题已经被删除!");
                return;
            }
            title = String.format("分享了一条%s的职圈话题", tContent.getUserName());
            description = tContent.getMyContent();
            jumpUrl = circleItem.getShareUrl();
        } else if (circleItem.getMsgType() == 1) {
            CircleMsg tContent = circleItem.getExtMsg();
            if (tContent.mIsDel == 1) {
                AppToastHelper.show("将要转发的内容已经被删除!");
                return;
            }
            title = String.format("分享了一条%s的职圈动态", tContent.getUserName());
            description = tContent.getMyContent();
            jumpUrl = circleItem.getShareUrl();
        } else {
            title = String.format("分享了一条%s的职圈动态", circleItem.getUserName());
            description = circleItem.getMyContent();
            jumpUrl = circleItem.getShareUrl();
        }
        final AppShareBottomDialog appShareBottomDialog = new AppShareBottomDialog(getActivity());
        appShareBottomDialog.title(title);
        appShareBottomDialog.description(description);
        appShareBottomDialog.jumpUrl(jumpUrl);
        // Circle mode and a click listener are added only when snType is 0 or the post is
        // anonymous. Choosing the in-app circle action starts the forward screen under code 4 and
        // closes the dialog; the listener ignores other actions.
        if (circleItem.getSnType() == 0 || circleItem.getIsAnonymous() == 1) {
            appShareBottomDialog.activateCircleMode();
            appShareBottomDialog.setOnShareItemClickListener(new AppShareBottomDialog.OnShareItemClickListener() {
                @Override
                public void onShareItemClickListener(AppShareBottomDialog.Action action) {
                    if (action == AppShareBottomDialog.Action.APPCIRCLE) {
                        // 转发到识圈
                        CircleForwardActivity.show(BaseCircleListFragment.this,
                                ARGUMENT_REQUEST_CODE_CIRCLE_FORWARD,
                                circleItem);
                        appShareBottomDialog.dismiss();
                    }
                }
            });
        }
        appShareBottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CIRCLE_FORWARD) {
            mRecyclerView.smoothScrollToPosition(0);
            getRefreshContent();
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CIRCLE_MSG_DETAIL) {
            Bundle bundle = data.getExtras();
            // getInt gives 0 when the key is missing, which matches neither branch.
            int action = bundle.getInt("action");
            if (action == 2) {
                CircleMsg circleMsgItem = (CircleMsg) bundle.getSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE);
                if (circleMsgItem != null) {
                    int index = ((CircleMsgListAdapter) mBaseAdapter).getData().indexOf(circleMsgItem);
                    if (index >= 0) {
                        CircleMsg deleteCircleItem = ((CircleMsgListAdapter) mBaseAdapter).getData().get(index);
                        ((CircleMsgListAdapter) mBaseAdapter).removeCircleMsg(deleteCircleItem);
                    }
                }
            } else if (action == 1) {
                CircleMsg circleMsgItem = (CircleMsg) bundle.getSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE);
                if (circleMsgItem != null) {
                    int index = ((CircleMsgListAdapter) mBaseAdapter).getData().indexOf(circleMsgItem);
                    if (index >= 0) {
                        // The list's own row object is updated in place, so fields not copied here
                        // keep their list values; only that row is redrawn.
                        CircleMsg modifyCircleMsg = ((CircleMsgListAdapter) mBaseAdapter).getData().get(index);
                        modifyCircleMsg.mIsLike = circleMsgItem.getIsLike();
                        modifyCircleMsg.mLikeCount = circleMsgItem.getLikeCount();
                        modifyCircleMsg.mDiscussCount = circleMsgItem.getDiscussCount();
                        modifyCircleMsg.mTurnCount = circleMsgItem.getTurnCount();
                        mBaseAdapter.refreshNotifyItemChanged(index);
                    }
                }
            }
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CIRCLE_FORWAR_MSG_DETAIL) {
            Bundle bundle = data.getExtras();
            int action = bundle.getInt("action");
            if (action == 2) {
                CircleMsg circleMsgItem = (CircleMsg) bundle.getSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE);
                if (circleMsgItem != null) {
                    int index = ((CircleMsgListAdapter) mBaseAdapter).getData().indexOf(circleMsgItem);
                    if (index >= 0) {
                        CircleMsg deleteCircleItem = ((CircleMsgListAdapter) mBaseAdapter).getData().get(index);
                        ((CircleMsgListAdapter) mBaseAdapter).removeCircleMsg(deleteCircleItem);
                    }
                }
            } else if (action == 1) {
                CircleMsg circleMsgItem = (CircleMsg) bundle.getSerializable(CircleDetailActivity.ARGUMENT_CLASS_CIRCLE);
                if (circleMsgItem != null) {
                    int index = ((CircleMsgListAdapter) mBaseAdapter).getData().indexOf(circleMsgItem);
                    if (index >= 0) {
                        CircleMsg modifyCircleMsg = ((CircleMsgListAdapter) mBaseAdapter).getData().get(index);
                        modifyCircleMsg.mIsLike = circleMsgItem.getIsLike();
                        modifyCircleMsg.mLikeCount = circleMsgItem.getLikeCount();
                        modifyCircleMsg.mDiscussCount = circleMsgItem.getDiscussCount();
                        modifyCircleMsg.mTurnCount = circleMsgItem.getTurnCount();
                        mBaseAdapter.refreshNotifyItemChanged(index);
                    }
                }
            }
        }
    }

    /**
     * The last message row, passing over the rows of appendedType that the list appends after the
     * messages (job or recommendation rows). Paging continues from its timestamp, so the list must
     * not be empty.
     */
    protected CircleMsg lastMessageRow(int appendedType) {
        // Walks back from the last row while its type matches, but never below index 0, so row 0
        // is returned even when it has the appended type. Example: with ten rows where rows 8 and
        // 9 are type 700, index goes 9, 8, 7, and row 7 is returned.
        int index = mBaseAdapter.getData().size() - 1;
        while (index > 0 && ((CircleMsg) mBaseAdapter.getData().get(index)).getMsgType() == appendedType) {
            index--;
        }
        return (CircleMsg) mBaseAdapter.getData().get(index);
    }
}
