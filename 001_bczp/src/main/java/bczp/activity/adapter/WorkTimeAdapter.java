/*
 * Edits a weekly selection of seven rows, one per weekday, each with three toggle cells backed by
 * the public sw, xw and ws arrays. Day i's cells use codes 3i+1, 3i+2 and 3i+3, the numbering
 * SpaceTimeAdapter decodes; setTime loads codes into the arrays and getResult encodes them back.
 * getView draws each row from the arrays, and a tap flips one entry and restyles only that cell
 * without notifying the adapter. The remaining methods set or test all 21 flags in bulk.
 */
package bczp.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bczp.activity.R;

public class WorkTimeAdapter extends BaseAdapter {
    public   String[] s = new String[]{"星期一","星期二","星期三","星期四","星期五","星期六","星期日"};

    /**
     * Per-weekday flags for the three cells, index 0 = 星期一. They are written by the click
     * handlers, setTime and the choose methods, and read by getView and getResult.
     */
    public boolean[] sw= new boolean[]{false,false,false,false,false,false,false};
    public boolean[] xw= new boolean[]{false,false,false,false,false,false,false};
    public boolean[] ws= new boolean[]{false,false,false,false,false,false,false};

    /**
     * True only when all 21 flags are set; returns at the first unset one.
     */
    public boolean isAllChoose()
    {
        for(boolean b:sw)
        {
            if(!b)
            {
                return false;
            }
        }
        for(boolean b:xw)
        {
            if(!b)
            {
                return false;
            }
        }

        for(boolean b:ws)
        {
            if(!b)
            {
                return false;
            }
        }
        return true;
    }

    public LayoutInflater layoutInflater;
    public WorkTimeAdapter(Context ctx)
    {
        layoutInflater = LayoutInflater.from(ctx);
    }

    /**
     * Codes come out ascending, day by day and slot by slot. For 星期一's sw slot plus 星期二's ws slot
     * the builder holds "1,6,", and dropping the trailing comma gives "1,6". Any selection makes
     * it at least two characters long, so the length check only separates the nothing-chosen case.
     */
    public String getResult()
    {
        StringBuilder builder = new StringBuilder();

        for(int i=0;i<7;i++)
        {
            if(sw[i])
            {
                builder.append((3*i+1)+",");
            }
            if(xw[i])
            {
                builder.append((3*i+2)+",");
            }
            if(ws[i])
            {
                builder.append((3*i+3)+",");
            }
        }

        if(builder.length()>1)
        {
           return builder.deleteCharAt(builder.length()-1).toString();
        }
        else {
            return "";
        }
    }

    //必须同时没有选中
    public boolean isChooseNothing()
    {
        for(boolean b:sw)
        {
            if(b)
            {
                return false;
            }
        }
        for(boolean b:xw)
        {
            if(b)
            {
                return false;
            }
        }
        for(boolean b:ws)
        {
            if(b)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Rewrites every flag, then notifyDataSetChanged redraws all rows; chooseALLOff below does the
     * same with false.
     */
    public void chooseALLOn()
    {
        for(int i=0;i<7;i++)
        {
            sw[i] = true;
            xw[i] = true;
            ws[i] = true;
        }
        notifyDataSetChanged();
    }

    public void chooseALLOff()
    {
        for(int i=0;i<7;i++)
        {
            sw[i] = false;
            xw[i] = false;
            ws[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every flag of rows 0-4 (星期一 to 星期五) to false without requesting a redraw, so the caller
     * must refresh the list for the change to show.
     */
    public void chooseAllWorkDay()
    {
        for(int i=0;i<5;i++)
        {
            sw[i] = false;
            xw[i] = false;
            ws[i] = false;
        }
    }

    /**
     * Same as chooseAllWorkDay, for rows 5 and 6 (星期六, 星期日).
     */
    public void chooseAllWeekDay()
    {
        for(int i=5;i<7;i++)
        {
            sw[i] = false;
            xw[i] = false;
            ws[i] = false;
        }
    }

    /**
     * Replaces the whole selection with the given codes, then redraws. A null argument fails at
     * split, before the clearing, so the flags stay as they were.
     */
    public void setTime(String st)
    {
        try {

            String[] chooseTime= st.split(",");
            for(int i=0;i<7;i++)
            {
                sw[i] = false;
                xw[i] = false;
                ws[i] = false;
            }
            // Codes outside 1-21 match no slot and are ignored. Empty entries are skipped. On a
            // non-numeric entry the exception is swallowed: slots are already cleared, entries
            // before it stay set, and no redraw happens.
            for(String str:chooseTime)
            {
                if(str.isEmpty())
                {
                    continue;
                }
                for(int i=0;i<7;i++)
                {
                    // Each entry is compared with all 21 codes. Code 14, for example, equals 3 * 4
                    // + 2 and sets xw[4], 星期五's middle cell.
                    if (3*i+1 == Integer.valueOf(str)) {
                        sw[i] = true;
                    }
                    if (3*i+2 == Integer.valueOf(str)) {
                        xw[i] = true;
                    }
                    if (3*i+3 == Integer.valueOf(str)) {
                        ws[i] = true;
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; rows have no separate data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused; a fresh row is inflated on every call, so its look comes only
        // from the arrays.
        convertView = layoutInflater.inflate(R.layout.item_worktime,null);
        TextView tv= convertView.findViewById(R.id.week);
        tv.setText(s[position]);
        final TextView tv0 = convertView.findViewById(R.id.tv0);
        final TextView tv1 = convertView.findViewById(R.id.tv1);
        final TextView tv2 = convertView.findViewById(R.id.tv2);
        if(sw[position])
        {
            tv0.setBackgroundResource(R.drawable.btn_fuli_click);
            tv0.setTextColor(Color.parseColor("#5C6BEF"));
        }
        else
        {
            tv0.setBackgroundResource(R.drawable.btn_fuli_unclick);
        }
        if(xw[position])
        {
            tv1.setBackgroundResource(R.drawable.btn_fuli_click);
            tv1.setTextColor(Color.parseColor("#5C6BEF"));
        }
        else
        {
            tv1.setBackgroundResource(R.drawable.btn_fuli_unclick);
        }
        if(ws[position])
        {
            tv2.setBackgroundResource(R.drawable.btn_fuli_click);
            tv2.setTextColor(Color.parseColor("#5C6BEF"));
        }
        else
        {
            tv2.setBackgroundResource(R.drawable.btn_fuli_unclick);
        }

        // Each handler captures its row's position and flips that row's flag, restyling the cell
        // in place. Nothing calls notifyDataSetChanged, and getResult later reads the flag.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(sw[position])
               {
                   sw[position]  = false;
                   tv0.setBackgroundResource(R.drawable.btn_fuli_unclick);
                   tv0.setTextColor(Color.parseColor("#858585"));
               }
               else
               {
                   sw[position]  = true;
                   tv0.setBackgroundResource(R.drawable.btn_fuli_click);
                   tv0.setTextColor(Color.parseColor("#5C6BEF"));
               }
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(xw[position])
                {
                    xw[position]  = false;
                    tv1.setBackgroundResource(R.drawable.btn_fuli_unclick);
                    tv1.setTextColor(Color.parseColor("#858585"));
                }
                else
                {
                    xw[position]  = true;
                    tv1.setBackgroundResource(R.drawable.btn_fuli_click);
                    tv1.setTextColor(Color.parseColor("#5C6BEF"));
                }
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ws[position])
                {
                    ws[position]  = false;
                    tv2.setBackgroundResource(R.drawable.btn_fuli_unclick);
                    tv2.setTextColor(Color.parseColor("#858585"));
                }
                else
                {
                    ws[position]  = true;
                    tv2.setBackgroundResource(R.drawable.btn_fuli_click);
                    tv2.setTextColor(Color.parseColor("#5C6BEF"));
                }
            }
        });

        return convertView;
    }
}
