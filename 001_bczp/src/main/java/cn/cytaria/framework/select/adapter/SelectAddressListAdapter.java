/*
 * Shows an alphabetical Place list where each row has its name and a first-letter header from its
 * pinyin. It also maps an index letter to a row position.
 */
package cn.cytaria.framework.select.adapter;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.Place;
import cn.cytaria.framework.utils.PinyinUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * === 描述：定位选择列表 adapter ===
 */
public class SelectAddressListAdapter extends BaseQuickAdapter<Place, BaseViewHolder> {
    public SelectAddressListAdapter(List<Place> data) {
        super(R.layout.select_address_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Place item) {
        //名字
        helper.setText(R.id.tv_address, item.getName());

        helper.setText(R.id.tv_number, PinyinUtils.getFirstLetter(item.getPinYin()));

        // The header is hidden when the previous row's pinyin first letter is the same. So each
        // letter appears once only if the data is ordered by that letter. Row 0 always shows its
        // header.
        if (helper.getAdapterPosition() != 0 &&
                PinyinUtils.getFirstLetter(item.getPinYin()).equals(PinyinUtils.getFirstLetter(getData().get(helper.getAdapterPosition() - 1).getPinYin()))) {
            helper.setVisible(R.id.tv_number, false);
        } else {
            helper.setVisible(R.id.tv_number, true);
        }
    }


    /**
     * 根据首字母定位位置
     *
     * @param letter
     * @return 位置,没有找到返回 -1
     */
    public int getLetterPosition(String letter) {
        // Scans linearly and returns the first row whose getLetter contains the letter, or -1. It
        // reads getLetter, not the pinyin used for the headers.
        for (int index = 0; index < getData().size(); index++) {
            if (getData().get(index).getLetter().contains(letter)) {
                return index;
            }
        }
        return -1;
    }
}
