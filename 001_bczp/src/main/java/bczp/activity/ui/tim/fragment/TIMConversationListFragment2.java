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

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TIMConversationListFragment2 extends BaseDetailFragment<TIMViewModel> {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public static TIMConversationListFragment2 newInstance() {
        return new TIMConversationListFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        ConversationPresenter presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setOnDataFilter(new ConversationPresenter.OnDataFilter() {
            @Override
            public void onFilter(List<ConversationInfo> conversationInfos) {
                Iterator<ConversationInfo> iterator = conversationInfos.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getUnRead() <= 0) {
                        iterator.remove();
                    }
                }
            }
        });
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_conversation_page_empty, null);
        TextView tvDesc = view.findViewById(R.id.empty_retry_tip);
        tvDesc.setText("暂无未读消息");
        mMultiplePageView.setEmptyView(view);
        TextView tvAction = view.findViewById(R.id.ll_action);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmpRequestParams requestParams = new EmpRequestParams();
                requestParams.setWorkCity(AppConfig.getSelectCityCode());
                requestParams.setWorkCityName(AppConfig.getSelectCityName());
                requestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                requestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                SearchJobTabActivity.show(TIMConversationListFragment2.this.getContext(), requestParams);
            }
        });
        RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                changeView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                changeView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                changeView();
            }

            public void changeView() {
                XLog.e("调用ChangeView");
                if (null != mConversationLayout && null != mConversationLayout.getConversationList() && mConversationLayout.getConversationList().getAdapter().getDataSource().size() == 0) {
                    mMultiplePageView.showEmpty();
                } else {
                    mMultiplePageView.showContent();
                }
            }
        };
        mConversationLayout.getConversationList().getAdapter().registerAdapterDataObserver(mDataObserver);
        mConversationLayout.getConversationList().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.setId(conversationInfo.getId());
                chatInfo.setChatName(conversationInfo.getTitle());
                if (chatInfo.isRecruitRelation()) {
                    String topList = AppConfigHelper.getValue("top_list", "");
                    if (!AppTextHelper.isEmpty(topList)) {
                        List<String> topListStr = (ArrayList<String>) GsonConvert.fromJson(topList, new TypeToken<List<String>>() {
                        }.getType());
                        if (topListStr.contains(chatInfo.getId())) {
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
                if (TIMConfig.isSystem(conversationInfo.getId())) {
                    return;
                }
                TIMConversationActionDialog conversationActionDialog = new TIMConversationActionDialog(getActivity());
                conversationActionDialog.anchorView(view);
                conversationActionDialog.alignCenter(true);
                conversationActionDialog.offset(0, -view.getHeight() / 3);
                conversationActionDialog.setConversationInfo(conversationInfo);
                conversationActionDialog.setOnActionListener(new TIMConversationActionDialog.OnActionListener() {
                    @Override
                    public void onToTop(ConversationInfo conversationInfo) {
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
                        mConversationLayout.deleteConversation(conversationInfo);
                        AppToastHelper.success("删除成功");
                    }
                });
                conversationActionDialog.show();
            }
        });

        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * 初始化新职位列表
                 */
                NewJobHelper.initNewJobList();

                mViewModel.getOtherData();

                /**
                 * 获取主题列表
                 */
                TIMApi.getTopicList();
            }
        }, 3000);
    }


    @Override
    public void onResume() {
        super.onResume();
        mViewModel.getTopMsgCardList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getTopMsgCardEventLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != mConversationLayout.getConversationList() && null != mConversationLayout.getConversationList().getAdapter()) {
                    if (!AppCollectionHelper.isEmpty(mConversationLayout.getConversationList().getAdapter().getDataSource())) {
                        Collections.sort(mConversationLayout.getConversationList().getAdapter().getDataSource());
                        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                    }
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
        return R.layout.tim_chat_conversation_list_fragment;
    }
}
