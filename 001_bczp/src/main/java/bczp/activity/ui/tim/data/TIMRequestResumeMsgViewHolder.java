/*
 * Renders a TIMRequestResumeMsg by inflating a view into the ll_content container, chosen by the
 * message's Action. Action 1 gives a request card with refuse and agree buttons, 3 gives a fixed
 * notice text, and any other value leaves the container empty. Refusing calls TIMApi directly,
 * while agreeing only posts on the event bus.
 */
package bczp.activity.ui.tim.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.tim.TIMApi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

public class TIMRequestResumeMsgViewHolder extends MessageItemHolder {
    public TIMRequestResumeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean messageInfo, int position) {
        if(messageInfo instanceof TIMRequestResumeMsg){
            TIMRequestResumeMsg msg = (TIMRequestResumeMsg) messageInfo;
            FrameLayout layout = itemView.findViewById(R.id.ll_content);
            // Holders are reused, so earlier inflated content must be removed before new content
            // is added, or the views would stack.
            layout.removeAllViews();
            if(msg.getAction() == 1){
                View view = LayoutInflater.from(itemView.getContext()).
                            inflate(R.layout.im_chat_item_request_resume_view,null,false);
                View refuseView = view.findViewById(R.id.tv_refuse);
                View agreeView = view.findViewById(R.id.tv_agree);
                // String.valueOf on a null request id yields the text "null", and that text is
                // what gets sent.
                final String finalRequestId = msg.getRequestId();
                refuseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends refusal code 3, the same Action value that this holder renders as
                        // the refused notice.
                        TIMApi.sendRefuseRequestResume(String.valueOf(finalRequestId),3);
                    }
                });
                agreeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts only true on im_request_resume; the request id is not included.
                        LiveEventBus.get("im_request_resume").post(true);
                    }
                });
                layout.addView(view);
            }else if(msg.getAction() == 3){
                View view = LayoutInflater.from(itemView.getContext()).
                        inflate(R.layout.im_chat_item_request_resume_from_view,null,false);
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText("\u60a8\u5df2\u62d2\u7edd\u5411\u5bf9\u65b9\u53d1\u9001\u7b80\u5386");
                layout.addView(view);
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_empty_item_view;
    }
}
