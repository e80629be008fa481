/*
 * Draws a read-only weekly grid of 32 cells from a comma-separated list of slot codes.
 * setSpaceTime decodes the codes into the zao, zhong and wan flags (上午, 下午 and 晚上 for each
 * weekday). onBindViewHolder maps each position to a header, a row label or a slot cell, and shows
 * the image where the matching flag is 1.
 */
package bczp.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import java.util.Arrays;
import java.util.List;

public class SpaceTimeAdapter extends RecyclerView.Adapter<SpaceTimeAdapter.ViewHolder> {
    private Context mContext;
    private String[] weeks = new String[]{"一", "二", "三", "四", "五", "六", "日"};

    public SpaceTimeAdapter(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Index 0 is Monday; an entry becomes 1 when its slot appears in the code list.
     */
    private int[] zao = new int[]{0, 0, 0, 0, 0, 0, 0};
    private int[] zhong = new int[]{0, 0, 0, 0, 0, 0, 0};
    private int[] wan = new int[]{0, 0, 0, 0, 0, 0, 0};

    private List<String> spaceTime = null;

    /**
     * Code n picks day (n - 1) / 3 and, by n % 3, slot 1 上午, 2 下午 or 0 晚上. Code 5 gives 5 % 3 = 2
     * and 4 / 3 = 1, so Tuesday 下午. Flags are only set, never reset. A null string, an empty or
     * non-numeric entry, or a code above 21 (index past 6) sets spaceTime to null, which hides all
     * marks. No redraw is requested.
     */
    public void setSpaceTime(String timestr) {
        try {
            String[] spaceTimes = timestr.split(",");

            if (spaceTimes != null && spaceTimes.length > 0) {
                spaceTime = Arrays.asList(spaceTimes);
                for (String ss : spaceTime) {
                    int tmp = Integer.valueOf(ss);
                    if ((tmp % 3) == 1) {
                        zao[(tmp - 1) / 3] = 1;
                    }
                    if ((tmp % 3) == 2) {
                        zhong[(tmp - 1) / 3] = 1;
                    }
                    if ((tmp % 3) == 0) {
                        wan[(tmp - 1) / 3] = 1;
                    }
                }
            } else {
                spaceTime = null;
            }
        } catch (Exception e) {
            spaceTime = null;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_spacetime, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Recycled holders are reset first so that no earlier position's text or image leaks
        // through.
        viewHolder.iv.setVisibility(View.INVISIBLE);
        viewHolder.tv.setVisibility(View.INVISIBLE);
        viewHolder.tv.setBackgroundColor(Color.parseColor("#ffffff"));
        // Position 0 is blank, 1-7 are headers, 8, 16 and 24 are row labels, and 9-15, 17-23 and
        // 25-31 hold each row's Monday-to-Sunday slots, hence the offsets 9, 17 and 25.
        if (i >= 1 && i <= 7) {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
            viewHolder.tv.setText(weeks[i - 1]);
        }
        if (i == 8) {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.tv.setText("上午");
        }
        if (i == 16) {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.tv.setText("下午");
        }
        if (i == 24) {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.tv.setText("晚上");
        }

        if (spaceTime != null) {
            if (i > 8 && i < 16 && zao[i - 9] == 1) {
                viewHolder.iv.setVisibility(View.VISIBLE);
            }
            if (i > 16 && i < 24 && zhong[i - 17] == 1) {
                viewHolder.iv.setVisibility(View.VISIBLE);
            }
            if (i > 24 && i < 32 && wan[i - 25] == 1) {
                viewHolder.iv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 32;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView)itemView.findViewById(R.id.iv);
        }
    }
}
