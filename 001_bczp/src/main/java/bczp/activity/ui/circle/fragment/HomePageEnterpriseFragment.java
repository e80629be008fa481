/*
 * Shows a company's home page inside a fragment. The Serializable HomePageInfo from the arguments
 * supplies sn and snType, which initData uses to ask the view model for mutual friends, circle
 * post count and profile info, and to ask the IM SDK whether the "ent" + sn account is already a
 * friend. Observers registered in initLifeCycles fill the views as each LiveData emits. The
 * profile observer also rewrites the name and photo on mFeedInfo, and only then wires the
 * send-message button. Click handlers from initView open the job list, the circle list, the
 * mutual-friends list, and an add-friend dialog.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.MutualFriend;
import bczp.activity.ui.circle.activity.CircleMeListActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.MutualFriendsActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.bean.HomepagePersonInfo;
import bczp.activity.ui.circle.viewmodel.HomePageViewModel;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.tim.TIMChatInfo;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;

import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundFrameLayout;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class HomePageEnterpriseFragment extends BaseViewModelFragment<HomePageViewModel> {
    @BindView(R.id.ll_send_message)
    RoundFrameLayout mLLSendMessage;
    @BindView(R.id.ll_add_friend)
    RoundFrameLayout mLLAddFriend;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @BindView(R.id.tv_his_post_job)
    TextView mHisPostJob;
    @BindView(R.id.tv_his_post_circle)
    TextView mHisPostCircle;
    @BindView(R.id.tv_circle_count)
    TextView mTvCircleCount;
    @BindView(R.id.iv_portrait)
    ImageView mPortrait;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;
    @BindView(R.id.ll_common_friend)
    LinearLayout mLLCommonFriend;
    @BindView(R.id.tv_common_friend_count)
    TextView mTvCommonFriendCount;

    /**
     * Latest mutual-friend result from the view model, null until the first emission. It is stored
     * even when its list is empty and is passed as-is to the mutual-friends screen.
     */
    MutualFriend mMutualFriend;
    public static HomePageEnterpriseFragment newInstance(Bundle bundle) {
        HomePageEnterpriseFragment fragment = new HomePageEnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Page subject read in initArguments. Its sn and snType key every request and click, and the
     * profile observer overwrites its userName and userPhoto, so it must be set before initData or
     * any click handler runs.
     */
    HomePageInfo mFeedInfo;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 改变title栏颜色
                float alpha = Math.abs(y) * 1.0f;
                // The absolute vertical offset becomes the alpha input, so y = -40 and y = 40 both
                // give 40.0f. It is handed to AppColorHelper together with the title bar height
                // and the transparent and primary color ids.
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, alpha, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        mLLAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens with empty content, so the user must type a verification
                // message before confirm can send anything.
                AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity())
                        .title("对方需要您填写验证信息")
                        .hint("请输入申请理由")
                        .content("")
                        .btnText("取消", "确定");
                // The first listener belongs to the cancel button, which only dismisses. The
                // second belongs to confirm and matches the order of the button texts.
                appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseEditDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // With empty text the dialog stays open and only an error toast is shown.
                        // A request is sent only when a message is present.
                        if (!AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                            // A company's IM user id is "ent" followed by its sn. The same id is
                            // checked in initData and opened by the chat button.
                            V2TIMFriendAddApplication application = new V2TIMFriendAddApplication("ent" + mFeedInfo.getSn());
                            // 请求添加好友时附言
                            application.setAddWording(appBaseEditDialog.getContentText());
                            // 加好友类型
                            application.setAddType(2);
                            V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                                @Override
                                public void onSuccess(V2TIMFriendOperationResult result) {
                                    // Each listed result code gets its own toast. Any other code
                                    // shows none, but the dialog is still closed below.
                                    if (result.getResultCode() == 30515) {
                                        AppToastHelper.error("对方已被加入黑名单中，不允许添加加好友");
                                    }
                                    if (result.getResultCode() == 0) {
                                        AppToastHelper.success("添加好友成功");
                                    }
                                    if (result.getResultCode() == 30539) {
                                        AppToastHelper.success("请等待对方审核同意");
                                    }
                                    if (result.getResultCode() == 30010) {
                                        AppToastHelper.error("好友数已达系统上限");
                                    }
                                    if (result.getResultCode() == 30014) {
                                        AppToastHelper.error("对方的好友数已达系统上限");
                                    }
                                    // Dismissal follows every success result, including
                                    // unrecognised codes.
                                    if (appBaseEditDialog != null) {
                                        appBaseEditDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onError(int error, String errorMessage) {
                                    // Only error 30540 gets a toast. Any other error closes the
                                    // dialog without a message.
                                    if (error == 30540) {
                                        AppToastHelper.error("请勿频繁发起添加好友请求");
                                    }
                                    if (appBaseEditDialog != null) {
                                        appBaseEditDialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            AppToastHelper.error("请填写验证信息");
                        }
                    }
                });
                appBaseEditDialog.show();
            }
        });

        mHisPostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the company's posted-job list keyed by sn.
                EntAccountPostJobActivity.show(getActivity(), mFeedInfo.getSn());
            }
        });

        // Passes sn and snType converted to strings, together with the fixed "TA" argument.
        mHisPostCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看圈子页面TA的专用
                CircleMeListActivity.show(getActivity(), String.valueOf(mFeedInfo.getSn()), String.valueOf(mFeedInfo.getSnType()), "TA");
            }
        });

        // Uses the latest mMutualFriend and the name from mFeedInfo, which the profile observer
        // may already have replaced with the server value.
        mLLCommonFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //共同好友列表页
                MutualFriendsActivity.show(getActivity(), mFeedInfo.getUserName(), mMutualFriend);
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each observer is tied to this fragment's lifecycle, so it only delivers while the
        // fragment is active and is removed when the fragment is destroyed.
        mViewModel.getMutualFriendMutableLiveData().observe(this, new Observer<MutualFriend>() {
            @Override
            public void onChanged(MutualFriend mutualFriend) {
                mMutualFriend = mutualFriend;
                // The block is shown only when the data list is non-empty, and its text comes from
                // the separate Count field. For example, Count 3 gives "共3个好友". An empty list
                // hides the block.
                if (!AppCollectionHelper.isEmpty(mutualFriend.getDatas())) {
                    mTvCommonFriendCount.setText(String.format("共%s个好友", mutualFriend.Count));
                    mLLCommonFriend.setVisibility(View.VISIBLE);
                } else {
                    mLLCommonFriend.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getCircleCountMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A count of 12 shows as "12条".
                mTvCircleCount.setText(String.format("%s条", integer));
            }
        });

        mViewModel.getHomepagePersonInfoLiveData().observe(this, new Observer<HomepagePersonInfo>() {
            @Override
            public void onChanged(HomepagePersonInfo personInfo) {
                // Copies the server name and picture into mFeedInfo, so later clicks on mutual
                // friends and chat use them rather than the values the arguments carried.
                mFeedInfo.setUserName(personInfo.getJwName());
                mFeedInfo.setUserPhoto(personInfo.getResPic());

                mTvEnterpriseName.setText(mFeedInfo.getUserName());
                // Loads the portrait cropped to a circle, showing the default company logo until
                // the image is ready.
                GlideApp
                        .with(getActivity())
                        .load(mFeedInfo.getUserPhoto())
                        .placeholder(R.drawable.ic_app_default_ent_logo)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mPortrait);
                // The chat button gets its listener only here, so until the profile arrives this
                // code reacts to no tap on it. Both the chat id and the company sn use the "ent"
                // prefix.
                mLLSendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TIMChatInfo chatInfo = new TIMChatInfo();
                        chatInfo.setId("ent" + mFeedInfo.getSn());
                        chatInfo.setChatName(mFeedInfo.getUserName());
                        chatInfo.setEntSn("ent" + mFeedInfo.getSn());
                        IMJumpHelper.jumpTIMChatActivity(getActivity(), chatInfo);
                    }
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.homepage_enterprise_fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Reads the HomePageInfo stored under the activity's key. Every later use of mFeedInfo
        // depends on this value.
        mFeedInfo = (HomePageInfo) arguments.getSerializable(HomePageActivity.ARGUMENT_CLASS_FEED_DETA_INFO);
    }

    @Override
    protected void initData() {
        super.initData();
        // Three view-model requests keyed by sn and snType. Their results come back through the
        // observers registered in initLifeCycles.
        mViewModel.getMutualFriend(mFeedInfo.getSn(), mFeedInfo.getSnType());
        mViewModel.getCircleCount(mFeedInfo.getSn(), mFeedInfo.getSnType());
        mViewModel.getHomepagePersonInfo(mFeedInfo.getSn(), mFeedInfo.getSnType());
        List<String> userIDList = new ArrayList<>();
        userIDList.add("ent" + mFeedInfo.getSn());
        // Asks the IM SDK about a single company id, so only the first result is read.
        V2TIMManager.getFriendshipManager().checkFriend(userIDList, 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                if (!AppCollectionHelper.isEmpty(v2TIMFriendCheckResults)) {
                    V2TIMFriendCheckResult checkResult = v2TIMFriendCheckResults.get(0);
                    // The callback may arrive after unbind has nulled this field, and in that case
                    // it returns without touching the view.
                    if (mLLAddFriend == null) return;
                    // Result types 1 and 3 hide the add-friend button, and any other type shows
                    // it. An error leaves the button's visibility unchanged.
                    if (checkResult.getResultType() == 1 ||
                            checkResult.getResultType() == 3) {
                        mLLAddFriend.setVisibility(View.GONE);
                    } else {
                        mLLAddFriend.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }
}
