/*
 * Binds each IndentityVerify to an identity_verify_item row, showing name, ID number and display
 * birthday, and chooses the status colour and reason block from the ShowState text.
 */
package bczp.activity.ui.verify.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.verify.bean.IndentityVerifyInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndentityVerifyAdapter extends BaseQuickAdapter<IndentityVerifyInfo.IndentityVerify, BaseViewHolder> {

    public IndentityVerifyAdapter(List<IndentityVerifyInfo.IndentityVerify> list) {
        super(R.layout.identity_verify_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndentityVerifyInfo.IndentityVerify model) {
        holder.setText(R.id.tv_name, model.getJwName());
        // Concatenation turns a null IdentityNo or ShowBirthday into the text "null" after the
        // label.
        holder.setText(R.id.tv_identity_number, "身份证：" + model.getIdentityNo());
        holder.setText(R.id.tv_birthday, "出生日期：" + model.getShowBirthday());
        holder.setText(R.id.tv_state, model.getShowState() + " >");
        // Same status rule as EduVerifyAdapter: an exact match on the ShowState text, where
        // setGone(..., false) hides ll_reason. Anything else, null included, is treated as
        // rejected.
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
