/*
 * Binds each item object to a list row: an action label, its name, two images, and a divider
 * between rows.
 */
package bczp.activity.ui.lesson.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonObjectAdapter extends BaseQuickAdapter<TacticsItem.ItemsObjBean, BaseViewHolder> {
    public LessonObjectAdapter(List<TacticsItem.ItemsObjBean> data) {
        super(R.layout.lesson_object_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TacticsItem.ItemsObjBean item) {
        // An item type of 1 gets the "立即购买" label; every other type gets "去使用".
        helper.setText(R.id.tv_object_action, item.getItemType()==1?"立即购买":"去使用");
        helper.setText(R.id.tv_object_name, item.getName());

        GlideApp.with(mContext).load(item.getImg1()).into(((ImageView) helper.getView(R.id.iv_object_icon)));
        GlideApp.with(mContext).load(item.getImg2()).into(((ImageView) helper.getView(R.id.iv_object_sub_icon)));
        // setGone shows the divider when its second argument is true, so every row but the last
        // keeps its line; in a list of 4, only position 3 hides it.
        helper.setGone(R.id.view_object_line,helper.getAdapterPosition() != getData().size()-1);
    }
}
