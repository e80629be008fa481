/*
 * Base for circle-detail content holders: setData stores the message in mCircleInfo, and
 * subclasses call it first and then render from that field.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;

import bczp.activity.ui.circle.bean.CircleMsg;

import cn.cytaria.framework.base.BaseViewHolder;

public abstract class BaseCircleContentViewHolder extends BaseViewHolder {
    public CircleMsg mCircleInfo;

    public BaseCircleContentViewHolder(Context context) {
        super(context);
    }

    public boolean setData(CircleMsg item) {
        mCircleInfo = item;
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        super.initData();
    }
}
