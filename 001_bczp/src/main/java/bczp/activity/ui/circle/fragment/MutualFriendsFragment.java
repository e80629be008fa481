/*
 * Lists the mutual friends shared with another user, taking both the friend list and that user's
 * name from the fragment arguments instead of loading them. initArguments stores the MutualFriend
 * and the name, getContentData puts them into the title, adapter and count, and tapping a row
 * opens HomePageActivity for that friend.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.data.bean.MutualFriend;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.MutualFriendsActivity;
import bczp.activity.ui.circle.adapter.MutualFriendsAdapter;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MutualFriendsFragment extends BaseRvListNoRefreshAndMoreFragment<CircleViewModel> {

    private String friendName;
    private MutualFriend friends;

    @BindView(R.id.tv_mutual_friend_count)
    TextView mTvMutualFriendCount;

    public static MutualFriendsFragment newInstance(Bundle mBundle) {
        MutualFriendsFragment mMutualFriendsFragment = new MutualFriendsFragment();
        mMutualFriendsFragment.setArguments(mBundle);
        return mMutualFriendsFragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MutualFriendsAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only sn and snType are copied into a new HomePageInfo; that pair is what
                // HomePageActivity.show receives to identify the person.
                MutualFriend.Friend mFriend = (MutualFriend.Friend) adapter.getData().get(position);
                HomePageInfo mInfo = new HomePageInfo();
                mInfo.setSn(mFriend.getSn());
                mInfo.setSnType(mFriend.getSnType());
                HomePageActivity.show(getActivity(), mInfo);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Both values are read under keys defined on MutualFriendsActivity; getContentData needs
        // friends to be present.
        friends = (MutualFriend) bundle.getSerializable(MutualFriendsActivity.ARGUMENT_CLASS_MUTUALFRIEND);
        friendName = bundle.getString(MutualFriendsActivity.ARGUMENT_STRING_FRIEND_NAME);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // For a friend named "X" the title reads "我和X", and the count uses the size of the same
        // getDatas() list, so four entries give "共4个共同好友".
        mTitle.setText(String.format("我和%s", friendName));
        mBaseAdapter.setNewData(friends.getDatas());
        mTvMutualFriendCount.setText(String.format("共%s个共同好友", friends.getDatas().size()));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.mutual_friends_fragment;
    }
}
