package bczp.activity.ui.common.citypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.select.bean.AppCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the city search result list of the city picker: one site name a row. changeData
 * replaces the rows; getItem gives the city of a row for the picker to select.
 */
public class ResultListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<AppCity> mCities = new ArrayList<>();

    public ResultListAdapter(Context context, List<AppCity> cities) {
        mInflater = LayoutInflater.from(context);
        if (cities != null) {
            mCities.addAll(cities);
        }
    }

    public void changeData(List<AppCity> cities) {
        mCities.clear();
        if (cities != null) {
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public AppCity getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.city_picker_search_result_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_item_result_listview_name);
        name.setText(getItem(position).getSiteName());
        return convertView;
    }
}
