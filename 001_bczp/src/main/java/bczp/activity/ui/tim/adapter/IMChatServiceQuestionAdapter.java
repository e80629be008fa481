/*
 * Lists service questions, with each row showing only the entity's question text in tv_question.
 */
package bczp.activity.ui.tim.adapter;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMServiceQuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatServiceQuestionAdapter extends BaseQuickAdapter<TIMServiceQuestionEntity, BaseViewHolder> {

    /**
     * The given list is the adapter's data, so one row is drawn per entry.
     */
    public IMChatServiceQuestionAdapter(List<TIMServiceQuestionEntity> data) {
        super(R.layout.im_chat_item_service_question_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMServiceQuestionEntity item) {
        helper.setText(R.id.tv_question, item.getQuestion());
    }
}
