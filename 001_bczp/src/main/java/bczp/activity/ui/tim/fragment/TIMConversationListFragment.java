/*
 * Shows a list of chat conversations through a TUIKit ConversationLayout. Its custom empty page
 * has a button that opens job search for the currently selected city. initView sets up the
 * presenter, the empty view, an adapter observer that switches between empty and content states,
 * and tap and long-press handlers: a tap opens the chat, and a long press offers pin, unpin or
 * delete. TIMViewModel supplies the top-card data. onResume asks for it each time, and the
 * LiveData observed in initLifeCycles re-sorts the adapter's items whenever it fires, which in
 * turn drives the empty/content observer. A few background loads are deferred by three seconds
 * after setup.
 */
package bczp.activity.ui.tim.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.helper.NewJobHelper;
import bczp.activity.ui.tim.view.TIMConversationActionDialog;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;

import butterknife.BindView;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import java.util.Collections;
import java.util.List;

public class TIMConversationListFragment extends BaseDetailFragment<TIMViewModel> {

    /**
     * Filled by ButterKnife from the conversation_layout id. Every handler below reaches the list
     * and its adapter through this field.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public static TIMConversationListFragment newInstance() {
        return new TIMConversationListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        // The presenter is configured and attached before initDefault, so the layout's default
        // setup already uses this presenter with its listener and show type.
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The empty page is a separate inflated view handed to the multi-state page view. Its tip
        // text tells a job seeker they haven't chatted with any company yet and should reach out
        // to find work.
        View emptyView = inflater.inflate(R.layout.im_conversation_page_empty, null);
        TextView empty_retry_tip = emptyView.findViewById(R.id.empty_retry_tip);
        empty_retry_tip.setText("你还没有和企业聊过\n主动出击，才能找到工作");

        mMultiplePageView.setEmptyView(emptyView);

        TextView searchJobButton = emptyView.findViewById(R.id.ll_action);
        searchJobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City and area are both filled from the selected city's code and name, so the
                // search opens scoped to the whole selected city.
                EmpRequestParams empRequestParams = new EmpRequestParams();
                empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                empRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                empRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(getContext(), empRequestParams);
            }
        });

        // Only the whole-data-change callback is overridden. An item count of 0 shows the empty
        // page and anything else shows the list, so every notifyDataSetChanged, including the one
        // after sorting in initLifeCycles, re-evaluates which state is visible.
        mConversationLayout.getConversationList().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mConversationLayout != null
                        && mConversationLayout.getConversationList() != null
                        && mConversationLayout.getConversationList().getAdapter().getItemCount() == 0) {
                    mMultiplePageView.showEmpty();
                } else {
                    mMultiplePageView.showContent();
                }

            }
        });

        mConversationLayout.getConversationList().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Builds the chat descriptor from just the conversation id and title, which is
                // what the jump helper receives.
                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());

                // For recruit-relation chats, the config value top_list is read as a JSON array of
                // conversation ids. If this chat's id is in it, the view model cancels its top
                // message card before the chat opens. When top_list is empty, no parsing happens
                // and the chat opens directly.
                if (chatInfo.isRecruitRelation()) {
                    String topJson = AppConfigHelper.getValue("top_list", "");
                    if (!AppTextHelper.isEmpty(topJson)) {
                        List<String> topConfigs = GsonConvert.fromJson(topJson, new TypeToken<List<String>>() {
                        }.getType());
                        if (topConfigs.contains(chatInfo.getId())) {
                            mViewModel.cancelTopMsgCard(chatInfo.getId());
                        }
                    }
                }
                IMJumpHelper.jumpTIMChatActivity2(getActivity(), chatInfo);
            }
        });

        mConversationLayout.getConversationList().setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, ConversationInfo conversationInfo) {
                // System conversations get no action menu; the long press is ignored for them.
                if (TIMConfig.isSystem(conversationInfo.getId())) {
                    return;
                }
                TIMConversationActionDialog conversationActionDialog = new TIMConversationActionDialog(getActivity());
                conversationActionDialog.anchorView(view);
                conversationActionDialog.alignCenter(true);
                // The popup is centred on the pressed row and shifted up by a third of its height.
                // For example, a 150 px row gives an offset of -50 px.
                conversationActionDialog.offset(0, -view.getHeight() / 3);
                conversationActionDialog.setConversationInfo(conversationInfo);
                conversationActionDialog.setOnActionListener(new TIMConversationActionDialog.OnActionListener() {
                    @Override
                    public void onToTop(ConversationInfo conversationInfo) {

                        // Pinning goes through the layout first. TIMApi.addTop is only called from
                        // onSuccess, so the server-side top list is updated only after the local
                        // pin succeeds.
                        mConversationLayout.setConversationTop(conversationInfo, new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                TIMApi.addTop(conversationInfo.getId());
                            }
                        });
                    }

                    @Override
                    public void onCancelTop(ConversationInfo conversationInfo) {
                        // Unpinning uses the same setConversationTop call as pinning and relies on
                        // the layout toggling the state. TIMApi.cancelTop runs only on success.
                        mConversationLayout.setConversationTop(conversationInfo, new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                TIMApi.cancelTop(conversationInfo.getId());
                            }
                        });
                    }

                    @Override
                    public void onDelete(ConversationInfo conversationInfo) {
                        // The success toast is shown right after the delete call, without waiting
                        // for any result callback.
                        mConversationLayout.deleteConversation(conversationInfo);
                        AppToastHelper.success("删除成功");
                    }
                });
                conversationActionDialog.show();
            }
        });


        // Runs on the main thread three seconds after setup. It loads the new-job list, the view
        // model's extra data and the topic list.
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                NewJobHelper.initNewJobList();
                mViewModel.getOtherData();

                TIMApi.getTopicList();

            }
        }, 3000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing top cards on every resume keeps the ordering current after returning from a
        // chat, where a card may have been cancelled.
        mViewModel.getTopMsgCardList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // active. The adapter's data source is sorted in place by the natural order of
        // ConversationInfo, then the whole list is redrawn. An empty or missing data source is
        // left untouched.
        mViewModel.getTopMsgCardEventLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mConversationLayout.getConversationList() != null
                        && mConversationLayout.getConversationList().getAdapter() != null
                        && !AppCollectionHelper.isEmpty(mConversationLayout.getConversationList().getAdapter().getDataSource())) {
                    Collections.sort(mConversationLayout.getConversationList().getAdapter().getDataSource());
                    mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
    }

    @Override
    protected int getContentLayoutId() {
        // Layout containing the conversation_layout view that the field binding above expects.
        return R.layout.tim_chat_conversation_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
