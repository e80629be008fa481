/*
 * Binds each ContactBean to a list row, showing its Name and its comma-separated Phone value with
 * one number per line, or a fixed placeholder text when there are no numbers.
 */
package bczp.activity.ui.personal.employ.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.employ.bean.ContactBean;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    public EntContactAdapter() {
        super(R.layout.wanna_be_ent_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        helper.setText(R.id.tv_contact_location, item.Name);
        // A null Phone, or one made only of commas, gives an empty array because split drops
        // trailing empty strings, so the placeholder branch runs.
        String[] arr = item.Phone == null ? new String[0] : item.Phone.split(",");
        if (arr.length == 1) {
            helper.setText(R.id.tv_contact_phone, item.Phone);
        }else if(arr.length>1){
            String phone="";
            for (String number:arr) {
                if(!AppTextHelper.isEmpty(phone)){
                    phone+="\n";
                }
                phone+=number;
            }
            helper.setText(R.id.tv_contact_phone, phone);
        } else {
            helper.setText(R.id.tv_contact_phone, "暂无联系方式");
        }
    }
}
