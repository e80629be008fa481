/*
 * Shows tags as rounded text views and marks the selected ones with the theme's accent color. It
 * also shows or hides a separate special-tag badge for each item. The selection is a list swapped
 * in through setSelectDataInfos and matched by id during convert. The adapter starts with no data,
 * which is supplied later through the base adapter.
 */
package bczp.activity.ui.home.home.adapter;

import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * 首页 标签页 adapter
 */
public class HomeSimplifyTagsAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    private ArrayList<DataInfo> mSelectDataInfos = new ArrayList<>();

    /**
     * Starts as a grey placeholder and is overwritten with the resolved accent each time a
     * selected item binds; convert never reads it before writing it.
     */
    int mSelectColor = Color.parseColor("#EEEEEE");

    public HomeSimplifyTagsAdapter() {
        super(R.layout.simplify_home_tag_item, null);
    }


    public void setSelectDataInfos(ArrayList<DataInfo> selectDataInfos) {
        mSelectDataInfos = selectDataInfos;
    }

    public ArrayList<DataInfo> getSelectDataInfos() {
        return mSelectDataInfos;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {

        RoundTextView mTextView = helper.getView(R.id.tv_simplify_home_tag);
        // Defaults go first so that a recycled holder drops the accent of an earlier item.
        mTextView.setTextColor(Color.parseColor("#77808D"));
        mTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        if (!AppCollectionHelper.isEmpty(mSelectDataInfos)) {
            for (DataInfo selectDataInfo : mSelectDataInfos) {
                if (selectDataInfo.getId().equals(item.getId())) {
                    TypedValue accent = new TypedValue();
                    // Resolving colorAccent from the context theme makes the selection color
                    // follow the app theme. Passing true resolves references down to the final
                    // color data.
                    mContext.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
                    mSelectColor = accent.data;
                    mTextView.setTextColor(mSelectColor);
                    mTextView.getDelegate().setStrokeColor(mSelectColor);
                }
            }
        }
        // Visibility is set in both branches so a recycled row does not keep a badge from an
        // earlier item.
        if (item.getSpecial()) {
            helper.setVisible(R.id.tv_simplify_home_special_tag, true);
        } else {
            helper.setVisible(R.id.tv_simplify_home_special_tag, false);
        }

        mTextView.setText(item.getName());
    }
}
