/*
 * Draws the operation log as a vertical step list in introversion_card_proggress_item. Each
 * OperLogBean supplies state, detail and time text, and the step icon depends on position and
 * ParentId. The connecting line is hidden on the final row.
 */
package bczp.activity.ui.personal.introversion;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntroversionCardProgressAdapter extends BaseQuickAdapter<IntroversionCardDetail.OperLogBean, BaseViewHolder> {

    public IntroversionCardProgressAdapter(List<IntroversionCardDetail.OperLogBean> operLogBeans) {
        super(R.layout.introversion_card_proggress_item, operLogBeans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntroversionCardDetail.OperLogBean operLogBean) {
        baseViewHolder.setText(R.id.tv_state, operLogBean.getContent());
        baseViewHolder.setText(R.id.tv_content, operLogBean.getSubContent());
        // The space between date and time becomes a line break; DateTime must be non-null or this
        // throws.
        baseViewHolder.setText(R.id.tv_time, operLogBean.getDateTime().replace(" ", "\n"));
        // Only the first row can show the close or checked icon, chosen by whether Content equals
        // the fixed status literal; later rows use the child icon when ParentId is non-zero, else
        // the plain check icon.
        if (baseViewHolder.getAdapterPosition() == 0) {
            if ("已过期".equals(operLogBean.getContent())) {
                baseViewHolder.setImageResource(R.id.tv_step, R.drawable.ic_introversion_card_step_close);
            } else {
                baseViewHolder.setImageResource(R.id.tv_step, R.drawable.ic_introversion_card_step_checked);
            }
        } else {
            if (operLogBean.getParentId() != 0) {
                baseViewHolder.setImageResource(R.id.tv_step, R.drawable.ic_introversion_card_step_child);
            } else {
                baseViewHolder.setImageResource(R.id.tv_step, R.drawable.ic_introversion_card_step_check);
            }
        }
        // With four rows only position 3 hides the line, so the steps appear joined down to the
        // last one.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.line, false);
        } else {
            baseViewHolder.setVisible(R.id.line, true);

        }
    }
}
