/*
 * Adapter for an alphabetical city list. Each row shows the city name, and it shows the letter
 * header only when its first pinyin letter differs from the row above. getLetterPosition finds the
 * first row for a letter. The headers group correctly only if the rows are sorted by that letter.
 */
package bczp.activity.ui.home.salaryCalculator.adapter;

import bczp.activity.R;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SalaryCalculatoryCityPickerAdapter extends BaseQuickAdapter<SalaryCalculatorCity,BaseViewHolder> {

    public SalaryCalculatoryCityPickerAdapter(List<SalaryCalculatorCity> data) {
        super(R.layout.app_city_picker_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SalaryCalculatorCity item) {
        // Row 0 always shows its header, because there is no row above it to compare with.
        if (helper.getAdapterPosition() != 0) {
            String perLetter = getData().get(helper.getAdapterPosition() - 1).getCityFirstPinYin();
            String currentLetter = item.getCityFirstPinYin();
            // Example: for rows with letters B, B, C, the headers appear at rows 0 and 2 only.
            if (perLetter.equals(currentLetter)) {
                helper.setGone(R.id.tv_city_name_first_pinyin, false);
            } else {
                helper.setGone(R.id.tv_city_name_first_pinyin, true);
            }
        } else {
            helper.setGone(R.id.tv_city_name_first_pinyin, true);
        }
        helper.setText(R.id.tv_city_name_first_pinyin, item.getCityFirstPinYin());
        helper.setText(R.id.tv_city_name, item.getCityInChina());
    }

    /**
     * 字母的位置,如果没有则返回-1
     * @param capitalLetter 拼音首字母
     */
    public int getLetterPosition(String capitalLetter){
        // Linear scan that returns the first match. For rows A, B, B and the letter "B" the result
        // is 1, and a letter not in the list gives -1.
        for (int i = 0; i < getData().size() ;i++){
            if (getData().get(i).getCityFirstPinYin().equals(capitalLetter)) {
                return i;
            }
        }
        return  -1;
    }

}
