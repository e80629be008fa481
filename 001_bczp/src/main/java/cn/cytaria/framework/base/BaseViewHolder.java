/*
 * A plain view holder, not tied to RecyclerView, that in its constructor inflates the subclass's
 * layout without a parent, binds ButterKnife fields, then calls initView and initData. Because
 * these run inside the superclass constructor, field initializers declared in the subclass have
 * not run yet.
 */
package cn.cytaria.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder {

    protected View mView;

    protected Context mContext;

    public BaseViewHolder(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, mView);
        initView();
        initData();
    }

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    public View getView() {
        return mView;
    }
}
