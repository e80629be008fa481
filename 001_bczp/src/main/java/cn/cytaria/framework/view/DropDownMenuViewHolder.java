/*
 * Inflates one drop-down tab from job_dropdowmenu_tab and hands its container, label and arrow to
 * DropDownMenu, which also looks up tv_name and iv_arrow by id in this layout.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.BaseViewHolder;

public class DropDownMenuViewHolder extends BaseViewHolder {
    RelativeLayout mRlTab;
    TextView mTvName;
    ImageView mIvArrow;

    public DropDownMenuViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_dropdowmenu_tab;
    }

    @Override
    protected void initView() {
        // Each lookup returns null if its id is missing from the layout, and each cast requires
        // the matching view type.
        mRlTab = (RelativeLayout)mView.findViewById(R.id.rl_tab);
        mTvName = (TextView)mView.findViewById(R.id.tv_name);
        mIvArrow = (ImageView) mView.findViewById(R.id.iv_arrow);
    }

    public RelativeLayout getRlTab() {
        return mRlTab;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public ImageView getIvArrow() {
        return mIvArrow;
    }

}
