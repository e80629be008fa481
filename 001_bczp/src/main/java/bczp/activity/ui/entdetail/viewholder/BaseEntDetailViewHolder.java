package bczp.activity.ui.entdetail.viewholder;

import android.content.Context;

import bczp.activity.data.bean.EntDetailBean;

import cn.cytaria.framework.base.BaseViewHolder;

public abstract class BaseEntDetailViewHolder extends BaseViewHolder {
    EntDetailBean mEntDetailBean;

    public BaseEntDetailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    public boolean setData(EntDetailBean data) {
        mEntDetailBean = data;
        return true;
    }
}
