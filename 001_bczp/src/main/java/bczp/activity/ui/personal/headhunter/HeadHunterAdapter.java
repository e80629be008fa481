/*
 * Binds each HeadHunter to a headhunter_item card: three text fields, a head image loaded through
 * AppImageHelper, and three clickable children whose clicks HeadHunterFragment handles by view id.
 */
package bczp.activity.ui.personal.headhunter;

import android.widget.ImageView;

import bczp.activity.R;

import cn.cytaria.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HeadHunterAdapter extends BaseQuickAdapter<HeadHunter, BaseViewHolder> {
    public HeadHunterAdapter(List<HeadHunter> data) {
        super(R.layout.headhunter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadHunter item) {
        // setGone gets true only for adapter position 0, so the first card's placeholder is set
        // differently from all later cards; both branches are needed because recycled views must
        // be reset.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.ll_placeholder, true);
        } else {
            helper.setGone(R.id.ll_placeholder, false);
        }

        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_user_recruit_category, item.getIndustry());
        helper.setText(R.id.tv_user_intro, item.getIntro());

        ImageView ivHead = helper.getView(R.id.iv_user_face);
        AppImageHelper.setEntFaceImageViewSrc(mContext, ivHead, item.getHeadUrl());

        // These ids must match the ones HeadHunterFragment's child-click listener checks; a child
        // not registered here never reaches it.
        helper.addOnClickListener(R.id.ll_mobile_action);
        helper.addOnClickListener(R.id.ll_im_action);
        helper.addOnClickListener(R.id.tv_position);
    }
}
