/*
 * Binds a question-category message into a three-column grid of categories. layoutViews reads the
 * message content through getContent, parses it as a JSON array of TIMServiceQuestionTypeEntity,
 * and hands the list to IMChatServiceQuestionTypeAdapter. Tapping a cell posts the chosen entity
 * on the LiveEventBus channel "tim_service_question_type", leaving the reply to the choice to the
 * subscriber.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.tim.adapter.IMChatServiceQuestionTypeAdapter;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.List;

public class TIMServiceQuestionTypeMsgViewHolder extends MessageItemHolder {

    public TIMServiceQuestionTypeMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean message, int position) {
        super.layoutViews(message, position);

        if (message instanceof TIMServiceQuestionTypeMsg) {
            String content = ((TIMServiceQuestionTypeMsg) message).getContent();

            // Parsing happens on each bind, because only the raw JSON string is stored on the
            // message.
            List<TIMServiceQuestionTypeEntity> typeEntities = GsonConvert.fromJson(content, new TypeToken<List<TIMServiceQuestionTypeEntity>>() {
            }.getType());
            
            // Only a null parse result stops here; an empty list still gets an adapter and shows
            // an empty grid.
            if (typeEntities == null) {
                return;
            }
            RecyclerView im_chat_service_question_set = itemView.findViewById(R.id.im_chat_service_question_set);
            im_chat_service_question_set.setNestedScrollingEnabled(false);
            im_chat_service_question_set.setFocusableInTouchMode(false);
            im_chat_service_question_set.requestFocus();
            // The grid has three columns per row, so seven categories fill rows of 3, 3 and 1.
            GridLayoutManager gridmanager = new GridLayoutManager(itemView.getContext(), 3);
            im_chat_service_question_set.setLayoutManager(gridmanager);

            IMChatServiceQuestionTypeAdapter adapter = new IMChatServiceQuestionTypeAdapter(typeEntities);

            im_chat_service_question_set.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter argument is the one that fired, so getItem returns the entity at
                    // the tapped position of this list.
                    TIMServiceQuestionTypeEntity typeEntity = (TIMServiceQuestionTypeEntity) adapter.getItem(position);

                    LiveEventBus.get("tim_service_question_type").post(typeEntity);
                }
            });

        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_service_question_type_msg;
    }
}
