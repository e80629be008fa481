/*
 * Binds a question-list message into a header plus a vertical list of questions. layoutViews
 * parses the message's content string into TIMServiceQuestionEntity objects, labels the header
 * with the first entry's question type, and fills an inner RecyclerView through
 * IMChatServiceQuestionAdapter. A tap on a row posts that entity on the LiveEventBus channel
 * "tim_service_question" for a subscriber to handle.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.tim.adapter.IMChatServiceQuestionAdapter;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.List;

public class TIMServiceQuestionListMsgViewHolder extends MessageItemHolder {

    public TIMServiceQuestionListMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean message, int position) {
        super.layoutViews(message, position);

        if (message instanceof TIMServiceQuestionListMsg) {

            String content = ((TIMServiceQuestionListMsg) message).content;

            // The content is parsed again on every bind, and it must be a JSON array of question
            // entities.
            List<TIMServiceQuestionEntity> questionEntities = GsonConvert.fromJson(content, new TypeToken<List<TIMServiceQuestionEntity>>() {
            }.getType());

            // A null or empty list returns before any view is touched, so the header and list keep
            // their previous state.
            if (questionEntities == null || questionEntities.size() == 0) {
                return;
            }

            TextView tv_question_type_name = itemView.findViewById(R.id.tv_question_type_name);
            // Only the first entry's question type is shown; for example, three entries give the
            // header the type of entry 0.
            tv_question_type_name.setText(questionEntities.get(0).getQuestionType());

            RecyclerView im_chat_service_question_list = itemView.findViewById(R.id.im_chat_service_question_list);
            // Turning off nested scrolling keeps the inner list from scrolling on its own inside
            // the chat list.
            im_chat_service_question_list.setNestedScrollingEnabled(false);
            im_chat_service_question_list.setFocusableInTouchMode(false);
            im_chat_service_question_list.requestFocus();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());

            im_chat_service_question_list.setLayoutManager(linearLayoutManager);

            IMChatServiceQuestionAdapter adapter = new IMChatServiceQuestionAdapter(questionEntities);

            im_chat_service_question_list.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TIMServiceQuestionEntity questionEntity = (TIMServiceQuestionEntity) adapter.getItem(position);

                    LiveEventBus.get("tim_service_question").post(questionEntity);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_question_list_msg;
    }
}
