/*
 * Runs a customer-service chat screen: a question-and-answer exchange is shown inside a Tencent
 * chat view, and the user can be handed off to a human agent. initView sets up the chat view with
 * its own title bar and input hidden, and wires this fragment's send button, edit box and keyboard
 * panel; initArguments then parses the chat info and gives it to the presenter and to
 * TIMServiceHelper. User questions, typed or posted on LiveEventBus channels, go to the view
 * model. Its LiveData results come back as local messages through sendMessage. A human-agent
 * result opens a new chat activity and finishes this one.
 */
package bczp.activity.ui.tim.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.data.TIMServiceAnswerMessageData;
import bczp.activity.ui.tim.data.TIMServiceCustomData;
import bczp.activity.ui.tim.data.TIMServiceQuestionEntity;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeEntity;
import bczp.activity.ui.tim.helper.TIMMessageBuildHelper;
import bczp.activity.ui.tim.viewmodel.TIMServiceViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.airpanel.AirPanel;
import cn.cytaria.framework.widget.emoji.EmoticonsEditText;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class TIMServiceFragment extends BaseViewModelFragment<TIMServiceViewModel> {

    /**
     * Main-looper handler, so the delayed greeting runs on the UI thread. onDestroy clears its
     * queue so the greeting cannot fire after the fragment is gone.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The bundle must hold the chat info JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, because
     * initArguments parses it and uses the result without a null check.
     */
    public static TIMServiceFragment newInstance(Bundle bundle) {
        TIMServiceFragment fragment = new TIMServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.ll_action_send_text)
    TextView mLLActionSendText;
    @BindView(R.id.edit_message_content)
    EmoticonsEditText mEmoticonsEditText; // 编辑框
    @BindView(R.id.chat_layout)
    ChatView mChatLayout;
    @BindView(R.id.tv_customer)
    TextView mTvCustomer;
    /**
     * Not bound by ButterKnife; taken from the chat view in initView.
     */
    private MessageRecyclerView mMessageLayout;

    @BindView(R.id.lay_container)
    AirPanel.Boss mPanelBoss;

    /**
     * Created in initView. initArguments uses it without a null check, so initView must run before
     * initArguments.
     */
    private C2CChatPresenter mC2CChatPresenter;

    private TIMChatInfo mTIMChatInfo;

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);

    }

    @Override
    protected void initView() {
        // The library's own title bar and input layout are hidden below. Text entry goes through
        // this fragment's edit box and send button instead.
        mChatLayout = mRoot.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.getTitleBar().setVisibility(View.GONE); // 关闭头
        mChatLayout.getInputLayout().setVisibility(View.GONE); // 关闭编辑框
        mC2CChatPresenter = new C2CChatPresenter();
        mChatLayout.setPresenter(mC2CChatPresenter);
        mMessageLayout = mChatLayout.getMessageLayout();
        // Passing null leaves the list with no handler for loading more messages.
        mMessageLayout.setLoadMoreMessageHandler(null);
        mMessageLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        mMessageLayout.setRightBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_send_user_blue));
        mMessageLayout.setLeftBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_receiver_user));
        mMessageLayout.setRightChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
        mMessageLayout.setLeftChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        mMessageLayout.setAvatarRadius(40);
        // Starting a drag on the list hides the soft keyboard, and so does a tap on empty space
        // below.
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEmoticonsEditText);
                }
            }
        });
        mMessageLayout.setEmptySpaceClickListener(new MessageRecyclerView.OnEmptySpaceClickListener() {
            @Override
            public void onClick() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });

        mEmoticonsEditText.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Blank text is ignored. Otherwise the text is shown as the user's own message and the box
        // is cleared. The view model is then asked for matching questions, with an empty type name
        // and the text as the second argument.
        mLLActionSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppTextHelper.isEmpty(mEmoticonsEditText.getText().toString())) {
                    return;
                }
                String question = mEmoticonsEditText.getText().toString();
                TUIMessageBean questionMessage = ChatMessageBuilder.buildTextMessage(question);
                questionMessage.setLocalAndSelf(true);
                sendMessage(questionMessage, false);
                mEmoticonsEditText.setText("");
                mViewModel.getServiceQuestion("", question);
            }
        });

        // Walks the loaded messages from newest to oldest. It passes the extra of the first one
        // sent by the logged-in user to gotoCustomerService, or passes "" if there is none or the
        // list is null. Example: for [bot, user "a", bot, user "b"] it passes "b".
        mTvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accept = "";
                List<TUIMessageBean> messageBeans = mC2CChatPresenter.getLoadedMessageInfoList();
                if (messageBeans != null) {
                    for (int i = messageBeans.size() - 1; i >= 0; i--) {
                        TUIMessageBean beanChat = messageBeans.get(i);
                        if (beanChat.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                            accept = beanChat.getExtra();
                            mViewModel.gotoCustomerService(accept);
                            return;
                        }
                    }
                }
                mViewModel.gotoCustomerService(accept);
            }
        });

        // The panel asks for the system keyboard to be hidden through this callback.
        mPanelBoss.setup(new AirPanel.PanelListener() {

            @Override
            public void requestHideSoftKeyboard() {
                //请求隐藏系统键盘
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });

        mPanelBoss.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {

            @Override
            public void onPanelStateChanged(boolean visible) {
                //空中板面板状态改变
                if (visible) {
                    // When the panel or the keyboard opens, the list jumps to its last item so the
                    // newest message stays in view above it.
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                }
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean visible) {
                //键盘状态改变
                if (visible) {
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // mTitle comes from the base class and shows the chat name from the parsed info.
        mTIMChatInfo = GsonConvert.fromJson(arguments.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO), TIMChatInfo.class);
        mTitle.setText(mTIMChatInfo.getChatName());
        mC2CChatPresenter.setChatInfo(mTIMChatInfo);
        mC2CChatPresenter.initListener();
        mChatLayout.setChatInfo(mTIMChatInfo);
        // Paired with unBindChatId in onDestroy.
        TIMServiceHelper.getInstance().bindChatId(mTIMChatInfo.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the presenter on every resume that the chat is on screen.
        if (mC2CChatPresenter != null) {
            mC2CChatPresenter.setChatFragmentShow(true);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The whole list of question types becomes one card message with a JSON payload. It is
        // marked as not from self, so it shows as a reply.
        mViewModel.getQuestionTypeLiveData().observe(this, new Observer<ArrayList<TIMServiceQuestionTypeEntity>>() {
            @Override
            public void onChanged(ArrayList<TIMServiceQuestionTypeEntity> serviceQuestionTypeEntities) {
                TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildServiceQuestionType(GsonConvert.toJson(serviceQuestionTypeEntities));
                tuiMessageBean.setLocalAndSelf(false);
                sendMessage(tuiMessageBean, false);
            }
        });

        // A non-empty list becomes one question-list card. An empty result instead shows the text
        // "No related answers yet, please transfer to a human agent", followed by the answer-tip
        // card.
        mViewModel.getQuestionListLiveData().observe(this, new Observer<ArrayList<TIMServiceQuestionEntity>>() {
            @Override
            public void onChanged(ArrayList<TIMServiceQuestionEntity> serviceQuestionEntities) {
                if (!AppCollectionHelper.isEmpty(serviceQuestionEntities)) {
                    TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildServiceQuestionList(GsonConvert.toJson(serviceQuestionEntities));
                    tuiMessageBean.setLocalAndSelf(false);
                    sendMessage(tuiMessageBean, false);
                } else {
                    TUIMessageBean noDataMessageBean = ChatMessageBuilder.buildTextMessage("暂无相关问答，请转人工");
                    noDataMessageBean.setLocalAndSelf(false);
                    sendMessage(noDataMessageBean, false);
                    TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildServiceAnswerTip();
                    tuiMessageBean.setLocalAndSelf(false);
                    sendMessage(tuiMessageBean, false);
                }
            }
        });

        // Each answer becomes its own card, in list order, followed by one tip card. A null or
        // empty list shows nothing.
        mViewModel.getAnswerLiveData().observe(this, new Observer<List<TIMServiceAnswerMessageData>>() {
            @Override
            public void onChanged(List<TIMServiceAnswerMessageData> answers) {
                if (answers != null && !AppCollectionHelper.isEmpty(answers)) {
                    for (TIMServiceAnswerMessageData answer : answers) {
                        TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildServiceAnswer(GsonConvert.toJson(answer));
                        tuiMessageBean.setLocalAndSelf(false);
                        sendMessage(tuiMessageBean, false);
                    }
                    TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildServiceAnswerTip();
                    tuiMessageBean.setLocalAndSelf(false);
                    sendMessage(tuiMessageBean, false);
                }
            }
        });

        // Exiting and clearing mChatLayout here turns sendMessage into a no-op and stops onDestroy
        // from exiting a second time. The returned user id and name then open a new chat activity,
        // and the host activity is finished.
        mViewModel.getGoServiceCustomLiveData().observe(this, new Observer<TIMServiceCustomData>() {
            @Override
            public void onChanged(TIMServiceCustomData serviceCustomData) {
                if (mChatLayout != null) {
                    mChatLayout.exitChat();
                    mChatLayout = null;
                }
                TIMChatInfo timChatInfo = new TIMChatInfo();
                timChatInfo.setId(serviceCustomData.getUserId());
                timChatInfo.setChatName(serviceCustomData.getUserName());
                TIMChatActivity.show(getContext(), timChatInfo);
                getActivity().finish();
            }
        });

        // A chosen question type asks the view model for its questions by type name, with empty
        // text; the order is the reverse of the typed-question call.
        LiveEventBus.get("tim_service_question_type", TIMServiceQuestionTypeEntity.class).observe(this, new Observer<TIMServiceQuestionTypeEntity>() {
            @Override
            public void onChanged(TIMServiceQuestionTypeEntity question) {
                mViewModel.getServiceQuestion(question.mName, "");
            }
        });

        // A chosen question is echoed as the user's own message. Its answer is then requested by
        // its id turned into a string.
        LiveEventBus.get("tim_service_question", TIMServiceQuestionEntity.class).observe(this, new Observer<TIMServiceQuestionEntity>() {
            @Override
            public void onChanged(TIMServiceQuestionEntity question) {
                TUIMessageBean questionMessage = ChatMessageBuilder.buildTextMessage(question.getQuestion());
                questionMessage.setLocalAndSelf(true);
                sendMessage(questionMessage, false);
                mViewModel.getServiceAnswer(String.valueOf(question.getId()), "");
            }
        });

        // Uses the same newest-first scan as the customer button to choose the extra sent to
        // gotoCustomerService.
        LiveEventBus.get("tim_service_customer", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String question) {
                String accept = "";
                List<TUIMessageBean> messageBeans = mC2CChatPresenter.getLoadedMessageInfoList();
                if (messageBeans != null) {
                    for (int i = messageBeans.size() - 1; i >= 0; i--) {
                        TUIMessageBean beanChat = messageBeans.get(i);
                        if (beanChat.getSender().equals(V2TIMManager.getInstance().getLoginUser())) {
                            accept = beanChat.getExtra();
                            mViewModel.gotoCustomerService(accept);
                            return;
                        }
                    }
                }
                mViewModel.gotoCustomerService(accept);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // After 1000 ms the greeting string is shown as a reply. Only then are question types
        // requested, so their card appears after the greeting.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildTextMessage(getString(R.string.app_im_service_word));
                tuiMessageBean.setLocalAndSelf(false);
                sendMessage(tuiMessageBean, false);
                mViewModel.getServiceQuestionType();
            }
        }, 1000);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_service_chat_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.tim_servive_titile_layout;
    }

    /**
     * The chat view is only exited here if the handoff has not already done so. Any pending
     * greeting is dropped and the chat id is unbound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        TIMServiceHelper.getInstance().unBindChatId();
    }

    /**
     * Appends to the presenter's loaded list and scrolls to the end. It does nothing once
     * mChatLayout has been cleared.
     */
    public void sendMessage(TUIMessageBean messageBean, boolean sendToRemote) {
        // The chat view is null after the human-agent handoff, and later results are dropped.
        if (mChatLayout == null) {
            return;
        }
        mC2CChatPresenter.addMessageInfo(messageBean);
        mChatLayout.getMessageLayout().scrollToEnd();
    }
}
