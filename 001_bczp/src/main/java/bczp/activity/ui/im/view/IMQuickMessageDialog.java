/*
 * Shows a dialog listing the quick messages saved for the current IM account, lets the user pick
 * one, and passes the pick to a send listener. onCreateView queries the stored entries, preselects
 * the first one and builds the list. setUiBeforShow then wires the buttons and the settings link.
 * The selected text in mSelectIMQuickMessage is shared by the row clicks and the confirm button.
 */
package bczp.activity.ui.im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.activity.IMQuickMessageListActivity;
import bczp.activity.ui.im.adapter.IMQuickMessageDialogItemAdapter;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;
import bczp.activity.ui.im.dao.IMQuickMessageEntity_;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.Box;

import java.util.List;

public class IMQuickMessageDialog extends BaseAlertDialog<IMQuickMessageDialog> {

    /**
     * Opened when the dialog instance is created and read in onCreateView.
     */
    private Box<IMQuickMessageEntity> mIMQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);

    RecyclerView mRecyclerView;
    ImageView mLLJumpIMQuickMessageSetting;
    /**
     * Current pick; stays null when the account has no stored entries, until a row is tapped.
     */
    String mSelectIMQuickMessage;

    public IMQuickMessageDialog(Context context) {
        super(context);
        title("常用语");

        btnTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa),
                ContextCompat.getColor(context, R.color.app_color_white))
                .btnText("取消", "立即发送");


    }

    @Override
    public View onCreateView() {

        // Loads only entries whose accountId equals the current IM id, so each account sees its
        // own list.
        List<IMQuickMessageEntity> list = mIMQuickMessageEntityBox.
                query().
                equal(IMQuickMessageEntity_.accountId, AppAccountHelper.getIMID())
                .build().
                find();

        // Preselects the first stored entry so confirm can send without a tap; an empty result
        // leaves the pick null.
        if (!AppCollectionHelper.isEmpty(list)) {
            mSelectIMQuickMessage = list.get(0).getQuickMessage();
        }

        View v = View.inflate(mContext, R.layout.im_quick_message_dialog, null);

        mRecyclerView = v.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built with null data; rows arrive through setNewData after the empty view and the
        // selection are set.
        IMQuickMessageDialogItemAdapter imQuickMessageDialogItemAdapter = new IMQuickMessageDialogItemAdapter(null);
        mRecyclerView.setAdapter(imQuickMessageDialogItemAdapter);

        View emptyVlew = LayoutInflater.from(mContext).inflate(R.layout.im_quick_message_dialog_empty, null);
        // Shown by the adapter when the list has no rows.
        imQuickMessageDialogItemAdapter.setEmptyView(emptyVlew);
        imQuickMessageDialogItemAdapter.setSelectIMQucikMessage(mSelectIMQuickMessage);
        imQuickMessageDialogItemAdapter.setNewData(list);
        imQuickMessageDialogItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because BaseQuickAdapter arrives raw here.
                IMQuickMessageEntity imQuickMessageEntity = (IMQuickMessageEntity) adapter.getData().get(position);
                mSelectIMQuickMessage = imQuickMessageEntity.getQuickMessage();
                // Passes the new pick to the adapter, then refreshes every row so each is rebound
                // against it.
                imQuickMessageDialogItemAdapter.setSelectIMQucikMessage(mSelectIMQuickMessage);
                imQuickMessageDialogItemAdapter.notifyDataSetChanged();
            }
        });

        // Points the inherited title, content and button fields at this layout's views, so the
        // base dialog code operates on them.
        mTvTitle = v.findViewById(R.id.tv_title);
        mLLJumpIMQuickMessageSetting = v.findViewById(R.id.ll_jump_im_quick_message_setting);
        mTvContent = v.findViewById(R.id.tv_content);
        mTvBtnLeft = v.findViewById(R.id.tv_cancel);
        mTvBtnRight = v.findViewById(R.id.tv_confirm);

        return v;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on onCreateView having run first, since that method assigned the
        // mLLJumpIMQuickMessageSetting used below.
        super.setUiBeforShow();

        mLLJumpIMQuickMessageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before opening the quick message list screen.
                dismiss();
                IMQuickMessageListActivity.show(mContext);
            }
        });
        setOnBtnClickL(new OnBtnClickL() {
                           @Override
                           public void onBtnClick() {
                               // The left button only closes the dialog.
                               dismiss();
                           }
                       },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // With no listener set, the confirm button does nothing, and the dialog
                        // does not close either.
                        if (mOnIMQuickMessageSendListener != null) {
                            // If nothing is picked yet, warn the user and keep the dialog open.
                            if (AppTextHelper.isEmpty(mSelectIMQuickMessage)) {
                                AppToastHelper.show("请选择常用语");
                                return;
                            }

                            // Hands over the selected text, then closes.
                            mOnIMQuickMessageSendListener.onSend(mSelectIMQuickMessage);
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Set by setOnIMQuickMessageSendListener; null until then.
     */
    OnIMQuickMessageSendListener mOnIMQuickMessageSendListener;

    public void setOnIMQuickMessageSendListener(OnIMQuickMessageSendListener onIMQuickMessageSendListener) {
        this.mOnIMQuickMessageSendListener = onIMQuickMessageSendListener;
    }


    public interface OnIMQuickMessageSendListener {
        void onSend(String message);
    }

}
