/*
 * Manages a list of up to ten quick messages that can be added, edited, deleted and moved to the
 * top. Adding and editing open AppBlankSpacesLargeActivity with a 150-character limit, and the
 * entered text returns through onActivityResult, keyed by request code. Deletion goes through a
 * confirmation dialog first. Every change is sent to TIMViewModel. Its modify-state LiveData makes
 * the fragment call getRefreshContent, and its quick-message LiveData refills the adapter and the
 * counter on the add button. mImQuickMessageEntity remembers the row last acted on, so an edit
 * result is applied to the entity chosen before the editor opened.
 */
package bczp.activity.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.im.adapter.IMQuickMessageListItemAdapter;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class IMQuickMessageListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    /**
     * onActivityResult tells the two editor launches apart by these codes, so the values must
     * differ.
     */
    public static final int ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY = 2;
    public static final int ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD = 1;
    @BindView(R.id.ll_action_add_quick_message)
    TextView mLLActionAddQuickMessage;
    /**
     * Row last clicked. The delete confirmation and the edit result read it later.
     */
    private IMQuickMessageEntity mImQuickMessageEntity;


    public static IMQuickMessageListFragment newInstance() {
        Bundle args = new Bundle();
        IMQuickMessageListFragment fragment = new IMQuickMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    /**
     * Only calls the base implementation and adds nothing.
     */
    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionAddQuickMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked by exact size against 10, the same maximum shown in the
                // button label.
                if (mBaseAdapter.getData().size() == 10) {
                    AppToastHelper.show("最多添加10条常用语");
                    return;
                }

                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName("添加常用语");
                // A new entry starts empty, with the same 150-character limit as editing.
                appBlankSpacesLarge.setBlankSpacesValue("");
                appBlankSpacesLarge.setBlankSpacesValueMaxCount(150);

                // Launched from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                AppBlankSpacesLargeActivity.show(IMQuickMessageListFragment.this, ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD, appBlankSpacesLarge);
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is stored before the switch, so each action and the later edit result
                // use it.
                mImQuickMessageEntity = (IMQuickMessageEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_action_modify_quick_message:
                        AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                        appBlankSpacesLarge.setBlankSpacesName("常用语");
                        // The editor is prefilled with the entry's current text.
                        appBlankSpacesLarge.setBlankSpacesValue(mImQuickMessageEntity.getQuickMessage());
                        appBlankSpacesLarge.setBlankSpacesValueMaxCount(150);

                        AppBlankSpacesLargeActivity.show(IMQuickMessageListFragment.this, ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY, appBlankSpacesLarge);
                        break;
                    case R.id.ll_action_delete_quick_message:
                        AppBaseConfirmDialog appBaseTipDialog = new AppBaseConfirmDialog(getActivity());
                        appBaseTipDialog.content("是否删除常用语");
                        // The first callback only dismisses the dialog; the second deletes the
                        // stored entity and then dismisses.
                        appBaseTipDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseTipDialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        mViewModel.deleteQuickMessage(mImQuickMessageEntity);
                                        appBaseTipDialog.dismiss();
                                    }
                                }
                        );
                        appBaseTipDialog.show();
                        break;
                    case R.id.ll_action_totop_quick_message:
                        // Moving to the top uses the message id directly, with no confirmation.
                        mViewModel.toTopQuickMessage(mImQuickMessageEntity.getQuickMessageId());
                        break;
                }

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_quick_message_list_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new IMQuickMessageListItemAdapter(null);
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.bindQuickMessages();

        mViewModel.getIMQuickeMessagesLiveData().observe(this, new Observer<ArrayList<IMQuickMessageEntity>>() {
            @Override
            public void onChanged(ArrayList<IMQuickMessageEntity> imQuickMessageEntities) {
                mBaseAdapter.setNewData(imQuickMessageEntities);
                // The label shows the count out of 10; for example, three entries give "(3/10)".
                mLLActionAddQuickMessage.setText(String.format("添加常用语（%s/10）", imQuickMessageEntities.size()));
            }
        });

        mViewModel.getQuickMessageModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean value is ignored, so every emission, true or false, calls
                // getRefreshContent.
                getRefreshContent();
            }
        });

    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getQuickMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns without sending anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD) {
            // The extra key must match the key the editor activity writes its result under.
            String blankSpacesValue = data.getStringExtra("blank_spaces_large_value");

            mViewModel.addQuickMessage(blankSpacesValue);
        }
        if (requestCode == ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_large_value");

            // Applies the text to the entity remembered from the modify click.
            mViewModel.modifyQuickMessage(mImQuickMessageEntity, blankSpacesValue);
        }
    }
}
