/*
 * Shows portfolio items as image tiles. A tile with a non-empty id shows its cover image together
 * with a delete control, while a tile without an id shows an add icon and hides the delete
 * control. Taps on the image and on the delete control are passed to the adapter's child-click
 * listener, and the handler tells the two apart by view id.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeInfoWorksAdapter extends BaseQuickAdapter<ResumeWorks.DataDTO.CompositionItemsDTO, BaseViewHolder> {
    public ResumeInfoWorksAdapter() {
        super(R.layout.resume_info_works_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeWorks.DataDTO.CompositionItemsDTO item) {

        // Registering both ids on every bind means the child-click handler receives these taps
        // whatever state the row is in.
        helper.addOnClickListener(R.id.ll_action_add);
        helper.addOnClickListener(R.id.ll_action_delete);

        ImageView imageView = helper.getView(R.id.ll_action_add);

        // A non-empty id marks an existing work: its cover loads into the image view and the
        // delete control is shown. An item with an empty id is treated as the add slot.
        if (!AppTextHelper.isEmpty(item.id)) {
            AppImageHelper.setImageViewSrc(mContext, imageView, item.cover);
            helper.setGone(R.id.ll_action_delete, true);
        } else {
            imageView.setImageResource(R.drawable.ic_add_works_2);
            helper.setGone(R.id.ll_action_delete, false);
        }
    }
}
