/*
 * Renders a WeChat-exchange message according to its Action: 1 is a request, 2 an accepted reply
 * showing the WeChat ID with a copy button, and 3 a refusal. Each bind empties the ll_content
 * container and inflates one sub-layout into it. On a request received from the other side, the
 * agree and refuse buttons write a marker row to ObjectBox keyed by message ID and IM account,
 * grey themselves out and send the answer through TIMApi. On later binds that marker keeps the
 * buttons grey and without handlers.
 */
package bczp.activity.ui.tim.data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.view.TIMWeiChatEditTextDialog;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMWeiChatMsgViewHolder extends MessageItemHolder {

    public TIMWeiChatMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if(msg instanceof TIMWeiChatMsg) {
            final TIMWeiChatMsg timWeiChat = (TIMWeiChatMsg) msg;

            // Holders are reused across messages, so the container is emptied first; without this
            // step, views from the earlier bind would stack up.
            FrameLayout llContent = itemView.findViewById(R.id.ll_content);
            llContent.removeAllViews();

            //请求微信
            if(timWeiChat.getAction() == 1) {
                // The sender of a request sees only the sent-state view; the answer buttons appear
                // only on the receiving side.
                if(msg.isSelf()) {
                    View resultView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_send_view, null, false);
                    llContent.addView(resultView);

                } else {
                    View resultView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_dialog, null, false);
                    llContent.addView(resultView);


                    final RoundTextView llActionAgree = resultView.findViewById(R.id.ll_action_agree);
                    final RoundTextView llActionCancel = resultView.findViewById(R.id.ll_action_cancel);

                    // This box holds one IMMessageVisitEntity for each answered request and is how
                    // the holder remembers that a request was already handled.
                    final Box imMessageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);

                    // A request counts as answered when a row exists whose name equals the message
                    // ID and whose accountId equals the current IM ID, so the same message seen
                    // under another account still shows live buttons.
                    if (imMessageVisitEntityBox.query().equal(IMMessageVisitEntity_.name, String.valueOf(timWeiChat.getId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst() != null) {
                        // An answered request only gets greyed buttons; no listeners are attached
                        // in this branch.
                        llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                        llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                    } else {
                        // Agree first fetches the user's WeChat ID through TIMApi.getWeiChat, then
                        // opens an edit dialog pre-filled with it. The request is answered only
                        // when that dialog is confirmed.
                        llActionAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取微信号
                                TIMApi.getWeiChat(new TIMApi.TIMWeiChatRunnable() {
                                    @Override
                                    public void run(String weichat) {
                                        final TIMWeiChatEditTextDialog appBaseEditDialog = new TIMWeiChatEditTextDialog(itemView.getContext());
                                        appBaseEditDialog.title("输入微信")
                                                .hint("微信号")
                                                .content(weichat)
                                                .btnText("取消", "确定");
                                        // The first listener belongs to the cancel button and only
                                        // closes the dialog, leaving the request unanswered; the
                                        // second listener confirms the answer.
                                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appBaseEditDialog.dismiss();
                                            }
                                        }, new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                // The marker row is stored before the reply is sent,
                                                // so a rebind right after confirming already finds
                                                // the request answered; count starts at 0.
                                                IMMessageVisitEntity imMessageVisitEntity = new IMMessageVisitEntity();
                                                imMessageVisitEntity.setName(String.valueOf(msg.getId()));
                                                imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                                                imMessageVisitEntity.setCount(0);
                                                imMessageVisitEntityBox.put(imMessageVisitEntity);

                                                llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                                                llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));

                                                // Clearing both listeners stops this same view from
                                                // sending a second answer before the next bind.
                                                llActionAgree.setOnClickListener(null);
                                                llActionCancel.setOnClickListener(null);

                                                // The reply carries the original RequestId and
                                                // whatever text is in the dialog at confirm time,
                                                // which may differ from the fetched ID.
                                                TIMApi.sendAgreeRequestWeiChat(timWeiChat.getRequestId()
                                                        , appBaseEditDialog.getContentText());
                                                appBaseEditDialog.dismiss();
                                            }
                                        });
                                        appBaseEditDialog.show();
                                    }
                                });
                            }
                        });

                        // Refuse takes effect at once with no dialog: it writes the same marker,
                        // greys and disarms both buttons, then sends a refusal for RequestId.
                        llActionCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IMMessageVisitEntity imMessageVisitEntity = new IMMessageVisitEntity();
                                imMessageVisitEntity.setName(String.valueOf(msg.getId()));
                                imMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                                imMessageVisitEntity.setCount(0);
                                imMessageVisitEntityBox.put(imMessageVisitEntity);

                                llActionAgree.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
                                llActionCancel.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));

                                llActionAgree.setOnClickListener(null);
                                llActionCancel.setOnClickListener(null);

                                TIMApi.sendRefuseRequestWeiChat(
                                        timWeiChat.getRequestId());
                            }
                        });
                    }
                }
            }

            //同意后返回
            if(timWeiChat.getAction() == 2) {
                // An accepted reply shows the WeChat ID from the message to both sender and
                // receiver.
                View resultView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_success_view, null, false);
                llContent.addView(resultView);

                ((TextView) resultView.findViewById(R.id.tv_weichat_number)).setText(timWeiChat.getWx());
                ((TextView) resultView.findViewById(R.id.ll_action_copy)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the WeChat ID as plain text under the clip label WeiChat and
                        // confirms with a success toast.
                        ClipboardManager clipboard = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("WeiChat", timWeiChat.getWx());
                        clipboard.setPrimaryClip(clip);
                        AppToastHelper.success("微信号复制成功");
                    }
                });
            }

            //拒绝后返回
            if(timWeiChat.getAction() == 3) {
                View resultView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.im_chat_item_request_weichat_fail_view, null, false);
                llContent.addView(resultView);

                TextView tvRefuse = resultView.findViewById(R.id.tv_refuse);
                if(msg.isSelf()) {
                    tvRefuse.setText("您拒绝与对方交换微信");
                } else {
                    tvRefuse.setText("对方拒绝与您交换微信");
                }
            }
        }
    }

    @Override
    public int getVariableLayout() {
        // This is the outer row layout; it must contain the ll_content FrameLayout that
        // layoutViews fills.
        return R.layout.im_chat_item_request_weichat_view;
    }
}
