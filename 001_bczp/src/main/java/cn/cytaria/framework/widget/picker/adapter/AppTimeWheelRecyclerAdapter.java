/*
 * Supplies the rows of a wheel-style RecyclerView from a list of DataInfo, showing each item's
 * name and marking the row at the stored selected index in bold with the primary color. Row height
 * is taken from the WheelRecyclerView, but only if setRecyclerView was called before holders are
 * created. setSelectPosition and setData only store values and trigger no redraw, so callers must
 * notify the adapter themselves.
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
import cn.cytaria.framework.widget.picker.WheelRecyclerView;

import java.util.List;

public class AppTimeWheelRecyclerAdapter extends RecyclerView.Adapter<AppTimeWheelRecyclerAdapter.VHolder> {

    /**
     * Defaults to 0, so the first row is shown as selected until setSelectPosition is called.
     */
    private int mPosition;

    public void setSelectPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return this.mPosition;
    }

    private List<DataInfo> mResumeInfoParams;

    public AppTimeWheelRecyclerAdapter(List<DataInfo> resumeInfoItems) {
        this.mResumeInfoParams = resumeInfoItems;
    }

    WheelRecyclerView mRecyclerView;

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_wheel_picker_layout_item, parent, false);
        // Without an attached wheel, the row keeps its layout height, and holders created earlier
        // are not resized later.
        if (mRecyclerView != null) {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = mRecyclerView.getItemHeight();
            v.setLayoutParams(layoutParams);
        }

        return new VHolder(v);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        holder.tv.setText(mResumeInfoParams.get(position).getName());

        // Both branches set the paint and color because holders are recycled; without the else
        // branch, a reused holder could stay bold. For example, with mPosition 3, only row 3 is
        // highlighted.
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
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return mResumeInfoParams == null ? 0 : mResumeInfoParams.size();
    }

    /**
     * Replaces the list reference without notifying, so the selection index may fall outside the
     * new list.
     */
    public void setData(List<DataInfo> data) {
        mResumeInfoParams = data;
    }

    public void setRecyclerView(WheelRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public VHolder(View view) {
            super(view);

            tv = view.findViewById(R.id.tv_wheel_picker_item_name);
        }
    }
}
