/*
 * Builds the settings screen for one instant-messaging conversation partner: a profile header, a
 * pin switch, a blacklist switch, and rows that open the auto-reply, enterprise detail and report
 * screens. The peer ID comes from the TIMChatInfo argument and drives every request: the view
 * model loads profile settings, the IM friendship manager reads and changes the blacklist, and
 * FriendProfilePresenter reads and sets pin state. Profile data arrives through LiveData into
 * mIMSetting, and the enterprise and report rows need it. Blacklist state is kept in
 * mContactItemBean, and updateViews copies it to the switch. initArguments must run before
 * getContentData or any toggle handler, because they all read mTIMChatInfo.
 */
package bczp.activity.ui.tim.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.im.activity.IMAutoReplyMessageActivity;
import bczp.activity.ui.im.bean.IMSetting;
import bczp.activity.ui.job.activity.AppReportActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.viewmodel.TIMFriendViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class TIMSettingFragment extends BaseDetailFragment<TIMFriendViewModel> {

    /**
     * Last profile settings delivered by the view model's LiveData. Until the first delivery it is
     * null, and the enterprise and report rows call getRefreshContent instead of opening a screen.
     */
    IMSetting mIMSetting;

    @BindView(R.id.im_chat_user_avatar)
    ImageView           mImChatUserAvatar;
    @BindView(R.id.im_chat_user_name)
    TextView            mImChatUserName;
    @BindView(R.id.im_chat_user_identity)
    TextView            mImChatUserIdentity;
    @BindView(R.id.im_chat_user_info)
    TextView mImChatUserInfo;
    @BindView(R.id.ll_jump_im_auto_reply_message)
    LinearLayout        mLLJumpIMAutoReplyMessage;

    @BindView(R.id.ll_action_totop_im_user)
    LinearLayout mLLActionToTopIMUser;

    @BindView(R.id.toggle_totop_im_user)
    ToggleButton mToggleToTopUser;

    @BindView(R.id.ll_action_blackfriend)
    TextView mLLActionBlackFriend;
    @BindView(R.id.toggle_blackfriend)
    ToggleButton        mToggleBlackFriend;

    @BindView(R.id.ll_jump_homepage)
    ConstraintLayout mLLJumpHomepage;
    @BindView(R.id.ll_jump_tip_off)
    LinearLayout        mLLJumpTipOff;
    /**
     * Created in initView and used both to read the pin state in getContentData and to write it
     * from the pin switch.
     */
    private FriendProfilePresenter mFriendProfilePresenter;

    /**
     * Read from the fragment arguments in initArguments; its getId() is the peer user ID used for
     * the settings load, the blacklist calls and the pin calls.
     */
    public TIMChatInfo    mTIMChatInfo;
    /**
     * Local copy of the peer's blacklist and friend flags. It starts as a non-friend with the
     * default blacklist flag, and it changes only when the server blacklist lookup or a blacklist
     * call succeeds.
     */
    private ContactItemBean        mContactItemBean;

    /**
     * The arguments must hold a serializable TIMChatInfo under
     * TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO, because initArguments casts that entry without
     * checking it.
     */
    public static TIMSettingFragment newInstance(Bundle args) {
        TIMSettingFragment fragment = new TIMSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_setting_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Must exist before getContentData, which calls isTopConversation on it without a null
        // check.
        mFriendProfilePresenter = new FriendProfilePresenter();

        //消息自动回复
        mLLJumpIMAutoReplyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMAutoReplyMessageActivity.show(getActivity());
            }
        });

        //进企业
        mLLJumpHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIMSetting != null){
                    EntDetailActivity.show(getContext(),mIMSetting.getEntSn());
                }else{
                    // Without loaded settings there is no enterprise serial to open, so the tap
                    // asks for the content to be loaded again.
                    getRefreshContent();
                }

            }
        });

        mLLActionToTopIMUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only flips the switch; the request to the server is sent from the
                // switch's change listener below.
                mToggleToTopUser.toggle();
            }
        });

        mToggleToTopUser.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (mFriendProfilePresenter != null) {
                    mFriendProfilePresenter.setConversationTop(mTIMChatInfo.getId(), on);
                }
            }
        });
        // With the switch disabled, user changes come through the row's click handler, which adds
        // a confirmation step.
        mToggleBlackFriend.setEnabled(false);
        mLLActionBlackFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning blacklisting off happens at once. Turning it on opens
                // BlackFriendTipDialog, and the switch flips only when the dialog reports a click,
                // so closing the dialog leaves the state as it was.
                if(mToggleBlackFriend.getToggleState()){
                    mToggleBlackFriend.toggle();
                }else{
                    BlackFriendTipDialog dialog = new BlackFriendTipDialog(getContext());
                    dialog.setOnChangeListener(new BlackFriendTipDialog.OnChangeListener() {
                        @Override
                        public void onClick() {
                            mToggleBlackFriend.toggle();
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(dialog).show();
                }

            }
        });
        mToggleBlackFriend.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The friendship API takes a list of user IDs, so the single peer ID is wrapped in
                // a one-element list.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(mTIMChatInfo.getId());
                if(on){
                    V2TIMManager.getFriendshipManager().addToBlackList(arrayList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            // The local bean is updated only after the server reports success;
                            // a failure turns the switch back.
                            mContactItemBean.setBlackList(true);
                            mContactItemBean.setFriend(false);
                            updateViews(mContactItemBean);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // The switch was already on, so turning it off undoes the change after
                            // a failed add.
                            mToggleBlackFriend.setToggleOff();
                        }
                    });
                }else{
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            // The bean is updated only after the server confirms the removal, and
                            // updateViews then sets the switch off.
                            mContactItemBean.setBlackList(false);
                            mContactItemBean.setFriend(false);
                            updateViews(mContactItemBean);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // A failed removal puts the switch back on, so it keeps matching the
                            // server.
                            mToggleBlackFriend.setToggleOn();
                        }
                    });
                }

            }
        });

        //举报
        mLLJumpTipOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIMSetting != null){
                    // The chosen label itself is passed as the report reason, using the list
                    // position as the index into this array.
                    final String[] stringItems = {"诈骗", "骚扰", "勒索", "其他"};
                    final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), stringItems, null);
                    iosActionMenuDialog.title("请选择举报理由");
                    iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The report is filed against the enterprise serial from the loaded
                            // settings, so this row also needs mIMSetting.
                            AppReportActivity.show(getActivity(), mIMSetting.getEntSn(), stringItems[position]);
                            iosActionMenuDialog.dismiss();
                        }
                    });
                    iosActionMenuDialog.show();
                }else{
                    getRefreshContent();
                }

            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Every later handler dereferences this, so a missing argument surfaces as a null pointer
        // later.
        mTIMChatInfo = (TIMChatInfo) arguments.getSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO);
        mContactItemBean = new ContactItemBean();
        mContactItemBean.setFriend(false);


    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is tied to this fragment's lifecycle. Each emission replaces the cached
        // settings and refills the avatar (circle-cropped), title, position and info text.
        mViewModel.getIMSettingLiveData().observe(this, new Observer<IMSetting>() {
            @Override
            public void onChanged(IMSetting mIMSetting) {
                // The parameter shadows the field, so the qualified this is needed to store it.
                TIMSettingFragment.this.mIMSetting = mIMSetting;
                GlideApp.with(getContext())
                        .load(TIMSettingFragment.this.mIMSetting.getUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mImChatUserAvatar);
                mImChatUserName.setText(mIMSetting.getTitle());
                mImChatUserIdentity.setText(mIMSetting.getPosition());
                mImChatUserInfo.setText(mIMSetting.getInfo());
            }
        });
    }

    @Override
    public void getContentData() {
        // Starts three loads: profile settings through the view model (results come back through
        // LiveData), the blacklist from the server (asynchronous), and the pin state from the
        // presenter (read directly).
        mViewModel.getIMSettingInfo(mTIMChatInfo.getId());
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // A null or empty list leaves the bean and switch unchanged. Otherwise the loop
                // stops at the first entry whose user ID matches the peer, and it only ever sets
                // the flag to true.
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo friendInfo : v2TIMFriendInfos) {
                        if (TextUtils.equals(friendInfo.getUserID(), mTIMChatInfo.getId())) {
                            mContactItemBean.setBlackList(true);
                            updateViews(mContactItemBean);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        if(mFriendProfilePresenter.isTopConversation(mTIMChatInfo.getId())){
            mToggleToTopUser.setToggleOn();
        }else{
            mToggleToTopUser.setToggleOff();
        }

        // The report row is shown only when the chat info marks a recruiting relation, and it is
        // hidden otherwise.
        if(mTIMChatInfo.isRecruitRelation()){
            mLLJumpTipOff.setVisibility(View.VISIBLE);
        }else{
            mLLJumpTipOff.setVisibility(View.GONE);
        }



    }

    /**
     * 根据黑名单状态更新开关
     */
    private void updateViews(ContactItemBean contactItemBean) {
        // Copies only the blacklist flag onto the switch; the friend flag is not shown here.
        if (contactItemBean.isBlackList() ) {
            mToggleBlackFriend.setToggleOn();
        } else {
            mToggleBlackFriend.setToggleOff();
        }
    }


}
