/*
 * Shows a company's questions and answers, each with a fixed question or answer prefix, and shows
 * a spacer stub in the first row only.
 */
package bczp.activity.ui.entdetail.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.question.bean.EntQuestionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailQuestionAdapter extends BaseQuickAdapter<EntQuestionBean, BaseViewHolder> {

    public EntDetailQuestionAdapter(List<EntQuestionBean> data) {
        super(R.layout.entdetail_question_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntQuestionBean item) {

        // Position 0 shows the spacer; later rows hide it so recycled views don't keep it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        // String.format turns a null question or answer into the text "null" after the prefix.
        helper.setText(R.id.tv_ent_question_content, String.format("问:%s", item.getAsking()));
        helper.setText(R.id.tv_ent_answer_content, String.format("答:%s", item.getAnswer1()));
    }

}
