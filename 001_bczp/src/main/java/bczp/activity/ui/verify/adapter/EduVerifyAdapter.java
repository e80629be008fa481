/*
 * Binds each EduVerify to an edu_verify_item row, filling in school, specialty and certificate
 * number, and chooses the status colour and reason block from the ShowState text.
 */
package bczp.activity.ui.verify.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.verify.bean.EduVerificationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EduVerifyAdapter extends BaseQuickAdapter<EduVerificationInfo.EduVerify, BaseViewHolder> {

    public EduVerifyAdapter(List<EduVerificationInfo.EduVerify> list) {
        super(R.layout.edu_verify_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, EduVerificationInfo.EduVerify model) {
        holder.setText(R.id.tv_school, model.getSchool());
        // String.format renders a null specialty or certificate number as the text "null".
        holder.setText(R.id.tv_professional, String.format("主修专业：%s", model.getSpecialty()));
        holder.setText(R.id.tv_certificate, String.format("证书编号： %s", model.getCertificateNo()));
        holder.setText(R.id.tv_state, model.getShowState() + " >");
        // Branches compare the ShowState text, not the numeric State, and setGone(..., false)
        // hides ll_reason. Any other text, null included, falls to the rejected branch.
        if ("等待审核".equals(model.getShowState())) {
            holder.setGone(R.id.ll_reason, false);
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.app_second_primary_color));
        } else if ("审核通过".equals(model.getShowState())) {
            holder.setGone(R.id.ll_reason, false);
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {//审核未通过
            holder.setGone(R.id.ll_reason, true);
            holder.setText(R.id.tv_reason, model.getUnPassMsg());
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.app_third_primary_color));
        }
    }
}
