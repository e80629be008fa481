/*
 * Fills the variable part of a resume-attachment row. For a TIMChatSendAttachResume, it shows the
 * file name and loads the icon URL with Glide. Tapping the ll_content area opens
 * AppShareWebViewActivity on the file URL, titled as a resume preview and with sharing turned off.
 * Other message types leave the views unchanged.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMChatSendAttachViewHolder extends MessageContentHolder {
    public TIMChatSendAttachViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean timMsg, int position) {
        if (timMsg instanceof TIMChatSendAttachResume) {
            TIMChatSendAttachResume timChatSendAttachResume = (TIMChatSendAttachResume) timMsg;
            TextView name = itemView.findViewById(R.id.tv_resume_title);
            ImageView icon = itemView.findViewById(R.id.iv_file_logo);
            name.setText(timChatSendAttachResume.getFileName());
            Glide.with(itemView.getContext()).load(timChatSendAttachResume.getFileIcon()).into(icon);

            // The listener captures the message bound here and reads its URL only when tapped.
            // Each bind replaces the previous listener, so a recycled row always opens its current
            // message.
            itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWebViewParams appWebViewParams = new AppWebViewParams();
                    appWebViewParams.setJumpUrl(timChatSendAttachResume.getFileUrl());
                    appWebViewParams.setTitle("简历预览");
                    appWebViewParams.setNeedShare(false);
                    AppShareWebViewActivity.show(itemView.getContext(), appWebViewParams);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_attach_resume_view;
    }
}
