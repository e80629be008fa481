/*
 * Shows a friend-label list passed in through the fragment arguments, lets the user check labels
 * and delete them through HomePageViewModel, and offers a share invitation when the list is empty.
 * initArguments keeps the passed list or shows the empty page, and initData then loads whatever
 * mFriendLabels holds into the adapter and the count text. This screen never fetches the labels
 * again: a successful removal drops the checked items from the adapter in place. The adapter's
 * empty view and the multiple-page empty view open the same share dialog.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomepageMyFriendLabelModifyActivity;
import bczp.activity.ui.circle.adapter.HomepageMyFriendLabelModifyAdapter;
import bczp.activity.ui.circle.bean.FriendLabel;
import bczp.activity.ui.circle.view.HomePageShareDialog;
import bczp.activity.ui.circle.viewmodel.HomePageViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.TextHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.view.FlowLayoutManager;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class HomepageMyFriendLabelModifyFragment extends BaseRvListNoRefreshAndMoreFragment<HomePageViewModel> {

    /**
     * Starts as an empty list, so initData can show "共0个标签" without a null check when the
     * arguments carry no labels.
     */
    private ArrayList<FriendLabel> mFriendLabels = new ArrayList<>();
    @BindView(R.id.tv_friend_label_count)
    TextView                       mTvFriendLabelCount;


    /**
     * The Bundle is expected to hold the label list under
     * HomepageMyFriendLabelModifyActivity.ARGUMENT_LIST_FREIEND_LABEL, which initArguments reads.
     */
    public static HomepageMyFriendLabelModifyFragment newInstance(Bundle mBundle) {
        HomepageMyFriendLabelModifyFragment mHomepageMyFriendLabelModifyFragment = new HomepageMyFriendLabelModifyFragment();
        mHomepageMyFriendLabelModifyFragment.setArguments(mBundle);
        return mHomepageMyFriendLabelModifyFragment;
    }

    @Override
    protected void initTitleBar(View convertView) {
        super.initTitleBar(convertView);
        // Same delete button as on the add screen: after confirmation it sends the adapter's
        // checked names to the view model.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("删除");
        mRightTitle.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_color_right_btn));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除选后的好友标签
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(HomepageMyFriendLabelModifyFragment.this.getActivity())
                        .title("提示")
                        .content("确定删除已选择的标签吗")
                        .showAnim(new Swing()).btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog.dismiss();
                        mViewModel.removeFriendLabel(((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).getCheckNames());
                    }
                });
                mAppBaseConfirmDialog.show();
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // This FlowLayoutManager comes from cn.cytaria.framework.view, not the select.adapter one
        // used on the add screen, and takes a single int.
        mRecyclerView.setLayoutManager(new FlowLayoutManager(1));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendLabel mFriendLabel = (FriendLabel) adapter.getData().get(position);
                // The flag is flipped on the FriendLabel object inside the adapter data, then the
                // list and the delete button are refreshed.
                mFriendLabel.setCheck(!mFriendLabel.getCheck());
                mBaseAdapter.notifyDataSetChanged();
                updateDeleteFriendLabelBtn();
            }
        });
        // Inflated with a null parent, so the root's layout_* attributes are not applied; the view
        // becomes the adapter's empty view below.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_my_friend_label_modify_empty_page, null);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友得到标签
                if (!TextHelper.isEmpty(AppAccountHelper.getAccountInfo().getShareUrl())) {
                    HomePageShareDialog mHomePageShareDialog = new HomePageShareDialog(HomepageMyFriendLabelModifyFragment.this.getActivity());
                    mHomePageShareDialog.title("说说你对我的印象")
                            .imageUrl(AppAccountHelper.getAccountInfo().getPic())
                            .jumpUrl(AppAccountHelper.getAccountInfo().getShareUrl())
                            .description("你的评价能让我脱颖而出,快来给我点评吧!");
                    mHomePageShareDialog.show();
                }
            }
        });
        mBaseAdapter.setEmptyView(mView);
        // Same invitation for the empty page that initArguments shows when no labels were passed.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友得到标签
                if (!TextHelper.isEmpty(AppAccountHelper.getAccountInfo().getShareUrl())) {
                    HomePageShareDialog mHomePageShareDialog = new HomePageShareDialog(HomepageMyFriendLabelModifyFragment.this.getActivity());
                    mHomePageShareDialog.title("说说你对我的印象")
                            .imageUrl(AppAccountHelper.getAccountInfo().getPic())
                            .jumpUrl(AppAccountHelper.getAccountInfo().getShareUrl())
                            .description("你的评价能让我脱颖而出,快来给我点评吧!");
                    mHomePageShareDialog.show();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The list is read without type checks and kept only when AppCollectionHelper.isEmpty
        // reports it non-empty; otherwise the empty default list stays.
        ArrayList mFriendLabels = (ArrayList) bundle.getSerializable(HomepageMyFriendLabelModifyActivity.ARGUMENT_LIST_FREIEND_LABEL);

        if (!AppCollectionHelper.isEmpty(mFriendLabels)) {
            this.mFriendLabels = mFriendLabels;
        } else {
            mMultiplePageView.showEmpty();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With the default empty list the adapter shows nothing and the count reads "共0个标签"; five
        // passed labels give "共5个标签".
        mBaseAdapter.setNewData(mFriendLabels);
        updateDeleteFriendLabelBtn();
        mTvFriendLabelCount.setText(String.format("共%s个标签", mFriendLabels.size()));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Only the removal result is observed, because the labels came from the arguments and
        // nothing here fetches them.
        mViewModel.getRemoveFriendLabelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mBoolean) {
                if (mBoolean) {
                    ((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).deleteCheckIds();
                    mTvFriendLabelCount.setText(String.format("共%s个标签", ((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).getData().size()));
                    updateDeleteFriendLabelBtn();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created empty; initData supplies the items.
        return new HomepageMyFriendLabelModifyAdapter(null);
    }

    /**
     * Enables delete only while the adapter's getCheckState() is true; called after a toggle, the
     * initial load and a removal.
     */
    public void updateDeleteFriendLabelBtn() {
        mRightTitle.setEnabled(((HomepageMyFriendLabelModifyAdapter) mBaseAdapter).getCheckState());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.homepage_my_friend_label_modify_fragment;
    }
}
