/*
 * Shows auto-reply messages in two lists with an on/off toggle. The parent list holds the entries
 * with duplicates removed, and the child list holds only the entries that share the selected
 * entry's tag. getContentData asks the view model for data, and the LiveData observer in
 * initLifeCycles stores the full list in mNewItems, picks a selection, fills both adapters and
 * sets the toggle. Parent clicks change the selection and refilter the child list from mNewItems.
 * Child clicks, and the toggle, send the selected id with "1" or "0" taken from the toggle state.
 * mItemsBean is the selection shared by both adapters, every click handler and the toggle
 * listener.
 */
package bczp.activity.ui.im.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.im.adapter.IMAutoReplyChildAdapter;
import bczp.activity.ui.im.adapter.IMAutoReplyParentAdapter;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.view.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class IMAutoReplyMessageFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    @BindView(R.id.ll_action_toggle_auto_reply_message)
    ToggleButton mLLActionToggleAutoReplyMessage;
    @BindView(R.id.tv_quick_message_descript)
    TextView mTvQuickMessageDescript;
    /**
     * Current selection. The observer sets it from selectKey or the first entry, clicks replace
     * it, and the toggle listener reads it.
     */
    private IMChatAutoReplyMessage.ItemsBean mItemsBean;
    private IMAutoReplyParentAdapter mImAutoReplyParentAdapter;
    /**
     * Full list from the latest LiveData update. Parent-click filtering reads it, so it must
     * already be set by the observer.
     */
    private List<IMChatAutoReplyMessage.ItemsBean> mNewItems;

    public static IMAutoReplyMessageFragment newInstance() {
        Bundle args = new Bundle();
        IMAutoReplyMessageFragment fragment = new IMAutoReplyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView1 = mRoot.findViewById(R.id.rv_list1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null data and is filled by the observer.
        recyclerView1.setAdapter(mImAutoReplyParentAdapter = new IMAutoReplyParentAdapter(null));
        mImAutoReplyParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the parent adapter's deduplicated list.
                mItemsBean = mImAutoReplyParentAdapter.getData().get(position);

                mImAutoReplyParentAdapter.setItemsBean(mItemsBean);

                // A full redraw makes every parent row bind again against the new selection.
                mImAutoReplyParentAdapter.notifyDataSetChanged();

                // show only the messages that share the selected item's tag
                List<IMChatAutoReplyMessage.ItemsBean> newItems = new ArrayList<>();
                // Example: with tags A, A and B and a B entry clicked, the child list gets only
                // the single B entry.
                for (IMChatAutoReplyMessage.ItemsBean item : mNewItems) {
                    if (mItemsBean.getTag().equals(item.getTag())) {
                        newItems.add(item);
                    }
                }
                mBaseAdapter.setNewData(newItems);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the filtered child list, not mNewItems.
                mItemsBean = (IMChatAutoReplyMessage.ItemsBean) adapter.getData().get(position);
                ((IMAutoReplyChildAdapter) mBaseAdapter).setItemsBean(mItemsBean);
                mBaseAdapter.notifyDataSetChanged();

                // The toggle's current state goes out as "1" when on and "0" when off, together
                // with the newly clicked id.
                if (mLLActionToggleAutoReplyMessage.getToggleState()) {
                    mViewModel.modifyAutoReplyMessageState("1", mItemsBean.getId());
                } else {
                    mViewModel.modifyAutoReplyMessageState("0", mItemsBean.getId());
                }


                mTvQuickMessageDescript.setText(mItemsBean.getContent());
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_auto_reply_message_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new IMAutoReplyChildAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getAutoReplyMessagesLiveData().observe(this, new Observer<IMChatAutoReplyMessage>() {
            @Override
            public void onChanged(IMChatAutoReplyMessage autoReplyMessage) {
                // Each update replaces the stored list.
                mNewItems = autoReplyMessage.getNewItems();


                List<IMChatAutoReplyMessage.ItemsBean> distinctItems = new ArrayList<>();
                // Deduplicates with contains, which relies on ItemsBean equality. The first
                // occurrence is kept in its original order.
                for (IMChatAutoReplyMessage.ItemsBean item1 : mNewItems) {
                    if (!distinctItems.contains(item1)) {
                        distinctItems.add(item1);
                    }
                }


                // Scans the whole list, so if several entries carry the selectKey id, the last one
                // wins. If none match, mItemsBean keeps its earlier value.
                for (IMChatAutoReplyMessage.ItemsBean item : mNewItems) {
                    if (autoReplyMessage.getSelectKey().equals(item.getId())) {
                        mItemsBean = item;
                    }
                }

                // Falls back to the first reply. With an empty list, nothing is selected.
                if (mItemsBean == null && !mNewItems.isEmpty()) {
                    mItemsBean = mNewItems.get(0);
                }

                List<IMChatAutoReplyMessage.ItemsBean> newItems = new ArrayList<>();
                // Builds the child list from the selection's tag. For example, a selection tagged
                // X keeps only the X-tagged entries.
                for (IMChatAutoReplyMessage.ItemsBean item2 : mNewItems) {
                    if (mItemsBean.getTag().equals(item2.getTag())) {
                        newItems.add(item2);
                    }
                }

                // Both adapters get the same selection before their data is set, so rows bind with
                // it.
                mImAutoReplyParentAdapter.setItemsBean(mItemsBean);
                ((IMAutoReplyChildAdapter) mBaseAdapter).setItemsBean(mItemsBean);


                mImAutoReplyParentAdapter.setNewData(distinctItems);
                mBaseAdapter.setNewData(newItems);

                // The toggle state is set before the listener below is attached. On the first
                // update no listener exists yet, so this step cannot send a request then.
                if (autoReplyMessage.isIsOpen()) {
                    mLLActionToggleAutoReplyMessage.setToggleOn();
                } else {
                    mLLActionToggleAutoReplyMessage.setToggleOff();
                }
                // Each update replaces the listener. It reads getToggleState rather than its own
                // argument, with the same "1"/"0" mapping as child clicks.
                mLLActionToggleAutoReplyMessage.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        // No selection exists when the list is empty, so there is no id to send.
                        if (mItemsBean == null) {
                            return;
                        }
                        if (mLLActionToggleAutoReplyMessage.getToggleState()) {
                            mViewModel.modifyAutoReplyMessageState("1", mItemsBean.getId());
                        } else {
                            mViewModel.modifyAutoReplyMessageState("0", mItemsBean.getId());
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the fetch; the result arrives through the observer registered in initLifeCycles.
        mViewModel.getAutoReplyMessageInfo();
    }
}
