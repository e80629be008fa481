package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.bean.CircleUnreadMessage;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息: replies, comments and likes on one's circle posts, newest first; a row opens its post.
 * Later pages follow the timestamp of the last row.
 */
public class CircleUnreadMessageFragment extends BaseRvListFragment<CircleViewModel> {

    public static CircleUnreadMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        CircleUnreadMessageFragment fragment = new CircleUnreadMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new UnreadMessageAdapter(null);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("消息");
    }

    @Override
    protected void initView() {
        super.initView();
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(decoration);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleUnreadMessage message = (CircleUnreadMessage) adapter.getData().get(position);
                CircleDetailActivity.show(getActivity(), message.getMsgId());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCircleUnReadMessageLiveData().observe(this, new Observer<ArrayList<CircleUnreadMessage>>() {
            @Override
            public void onChanged(ArrayList<CircleUnreadMessage> messages) {
                mBaseAdapter.setNewData(messages);
            }
        });
        mViewModel.getMoreCircleUnReadMessageLiveData().observe(this, new Observer<ArrayList<CircleUnreadMessage>>() {
            @Override
            public void onChanged(ArrayList<CircleUnreadMessage> messages) {
                mBaseAdapter.addData(messages);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getCircleUnReadMsgListData();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        CircleUnreadMessage last = (CircleUnreadMessage) mBaseAdapter.getData().get(mBaseAdapter.getData().size() - 1);
        mViewModel.getMoreCircleUnReadMsgListData(last.getTimestamp());
    }

    /**
     * One unread message: who (or 匿名用户), what they wrote, when, and the post it is about.
     */
    static class UnreadMessageAdapter extends BaseQuickAdapter<CircleUnreadMessage, BaseViewHolder> {

        UnreadMessageAdapter(List<CircleUnreadMessage> data) {
            super(R.layout.circle_unread_message_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircleUnreadMessage item) {
            boolean anonymous = item.getIsAnonymous() == 1;
            int placeholder = item.getSnType() != 0 ? R.drawable.ic_app_default_ent_logo
                    : item.getSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
            ImageView avatar = helper.getView(R.id.iv_user_face);
            GlideApp.with(mContext)
                    .load(anonymous ? null : item.getUserPhoto())
                    .placeholder(placeholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(avatar);
            helper.setText(R.id.tv_user_name, anonymous ? "匿名用户" : item.getUserName());
            helper.setText(R.id.tv_message_content, item.getContent());
            helper.setText(R.id.tv_message_time, item.getTime());
            helper.setText(R.id.tv_msg_content, item.getMsgContent());
        }
    }
}
