/*
 * Binds each question record into an ent_question_item row, showing the question, the answer1 text
 * and the value returned by getPostdate. A flag passed to the constructor and shared by all rows
 * chooses the row style. When it is on, each row also shows a company header (name and
 * Glide-loaded logo) and a colored review-state badge. When it is off, both are hidden.
 */
package bczp.activity.ui.personal.question.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.question.bean.EntQuestionBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class EntQuestionAdapter extends BaseQuickAdapter<EntQuestionBean, BaseViewHolder> {

    boolean mShowState;

    public EntQuestionAdapter(boolean showState) {
        // The adapter starts with no data, and the fragments supply rows later through setNewData
        // and addData.
        super(R.layout.ent_question_item, null);
        mShowState = showState;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntQuestionBean item) {
        helper.setText(R.id.tv_ent_question_content, item.getAsking());
        helper.setText(R.id.tv_ent_answer_content, item.getAnswer1());
        helper.setText(R.id.tv_ent_answer_date, item.getPostdate());
        if (mShowState) {
            helper.setVisible(R.id.tv_ent_question_state, true);
            // With this library the boolean argument of setGone means visible, so true shows the
            // header.
            helper.setGone(R.id.ll_ent_question_item_header, true);
            helper.setText(R.id.iv_ent_question_item_name, item.getEnt_Name());
            Glide.with(mContext).load(item.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into((ImageView) helper.getView(R.id.iv_ent_question_item_logo));

            RoundTextView tv_ent_question_state = helper.getView(R.id.tv_ent_question_state);
            // These pending-review colors and text apply to state 0 and to any state other than 1
            // or 2.
            int textColor = Color.parseColor("#0378D8");
            int strokeColor = Color.parseColor("#0378D8");
            int bgColor = Color.parseColor("#EFF8FF");
            String tipText = "待审核";
            if (item.getState() == 1) {
                textColor = Color.parseColor("#FF9900");
                strokeColor = Color.parseColor("#FF9900");
                bgColor = Color.parseColor("#FFF7EB");
                tipText = "通过审核";
            } else if (item.getState() == 2) {
                textColor = Color.parseColor("#666666");
                strokeColor = Color.parseColor("#EEEEEE");
                bgColor = Color.parseColor("#F6F6F6");
                tipText = "审核不通过";
            }
            // All three colors and the text are set on every bind, so a recycled badge never keeps
            // the style of an earlier row.
            tv_ent_question_state.getDelegate().setStrokeColor(strokeColor);
            tv_ent_question_state.getDelegate().setBackgroundColor(bgColor);
            tv_ent_question_state.setTextColor(textColor);
            tv_ent_question_state.setText(tipText);
        } else {
            // The badge turns invisible but keeps its space, while the header (setGone false)
            // collapses fully.
            helper.setVisible(R.id.tv_ent_question_state, false);
            helper.setGone(R.id.ll_ent_question_item_header, false);
        }
    }

}
