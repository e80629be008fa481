/*
 * Binds DataInfo names into wheel picker rows that keep the item layout's own height. The row
 * whose index equals the stored selection is drawn bold in the primary color, and every other row
 * is dark gray. Changing the selection only stores the index, so the caller must notify the
 * adapter to repaint.
 */
package cn.cytaria.framework.widget.picker.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.DataInfo;

import java.util.List;

public class AppWheelRecyclerAdapter extends RecyclerView.Adapter<AppWheelRecyclerAdapter.VHolder> {

    /**
     * Starts at 0, which marks the first row selected until it is changed.
     */
    private int mPosition;

    public void setSelectPosition(int position) {
        this.mPosition = position;
    }

    private List<DataInfo> mResumeInfoParams;

    public AppWheelRecyclerAdapter(List<DataInfo> resumeInfoItems) {
        this.mResumeInfoParams = resumeInfoItems;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_wheel_picker_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        holder.tv.setText(mResumeInfoParams.get(position).getName());

        // Each bind resets the bold flag and the color, so recycled holders never keep a previous
        // row's highlight.
        if (position == mPosition) {
            holder.tv.getPaint().setFakeBoldText(true);
            holder.tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.app_primary_color));
        } else {
            holder.tv.getPaint().setFakeBoldText(false);
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty wheel instead of a crash in binding.
        return mResumeInfoParams == null ? 0 : mResumeInfoParams.size();
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public VHolder(View view) {
            super(view);

            tv = view.findViewById(R.id.tv_wheel_picker_item_name);
        }
    }
}
