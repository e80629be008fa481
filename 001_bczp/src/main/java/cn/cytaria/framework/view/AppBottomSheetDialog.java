/*
 * Bottom sheet that shows either a titled list of SheetData items or a view supplied by the
 * caller. A Builder collects the mode, data, title and listener; show copies them into a new
 * dialog, sets the content view and shows it. Once the window is attached, the list modes find the
 * RecyclerView and title in that content and attach an adapter that reads the dialog's dataList
 * directly. Tapping a row passes the dialog and that row's item to the ItemListener, which decides
 * whether to dismiss.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出式对话框
 */
public class AppBottomSheetDialog<T extends AppBottomSheetDialog.SheetData> extends BottomSheetDialog {

    //模式
    public int mode;
    /**
     * Called from row clicks; may be null, in which case taps do nothing.
     */
    public ItemListener<T> itemListener;
    //数据集合
    public List<T> dataList = new ArrayList<>();
    public String title;
    public int layoutId;
    private RecyclerView mFrameworkRvBottomSheet;
    private TextView mFrameworkTvBottomSheetTitle;
    private AppBottomSheetAdapter mAdapter;

    public AppBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE lets the window shrink when the soft keyboard opens instead of being
        // covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both list modes take the same path here, while MODE_CUSTOM skips it and leaves the
        // custom view untouched. The inflated list layout must contain both ids, since the results
        // are used without null checks.
        if (mode == Builder.MODE_LIST_SINGLE || mode == Builder.MODE_LIST_MULTI) {
            mFrameworkRvBottomSheet = findViewById(R.id.framework_rv_bottom_sheet);
            mFrameworkTvBottomSheetTitle = findViewById(R.id.framework_tv_bottom_sheet_title);
            // An empty or null title hides the header, so the sheet shows rows only.
            if (TextUtils.isEmpty(title)) {
                mFrameworkTvBottomSheetTitle.setVisibility(View.GONE);
            } else {
                mFrameworkTvBottomSheetTitle.setVisibility(View.VISIBLE);
                mFrameworkTvBottomSheetTitle.setText(title);
            }
            // Built here rather than in show because the list views exist only once the content
            // set in show is attached. The adapter holds no data of its own and reads dataList on
            // each call.
            mAdapter = new AppBottomSheetAdapter();
            mFrameworkRvBottomSheet.setLayoutManager(new LinearLayoutManager(getContext()));
            mFrameworkRvBottomSheet.setAdapter(mAdapter);
        }
    }

    /**
     * Plain item model: an icon of 0 means no icon, and 0 is also the id when none is given.
     */
    public static class SheetData {
        public String frameworkSheetItemName = "";
        public int frameworkSheetItemIcon = 0;
        public int frameworkSheetItemId = 0;

        public SheetData() {
        }

        public SheetData(String frameworkSheetItemName) {
            this.frameworkSheetItemName = frameworkSheetItemName;
        }

        public SheetData(String frameworkSheetItemName, int frameworkSheetItemIcon) {
            this.frameworkSheetItemName = frameworkSheetItemName;
            this.frameworkSheetItemIcon = frameworkSheetItemIcon;
        }

        public SheetData(String frameworkSheetItemName, int frameworkSheetItemIcon, int frameworkSheetItemId) {
            this.frameworkSheetItemName = frameworkSheetItemName;
            this.frameworkSheetItemIcon = frameworkSheetItemIcon;
            this.frameworkSheetItemId = frameworkSheetItemId;
        }

        public int getId() {
            return frameworkSheetItemId;
        }

        public String getName() {
            return frameworkSheetItemName;
        }

        public int getIcon() {
            return frameworkSheetItemIcon;
        }

        /**
         * Wraps each string as a name-only item, keeping order; for example ["A","B"] becomes two
         * items with icon 0 and id 0.
         */
        public static List<SheetData> transform(ArrayList<String> data) {
            List<SheetData> result = new ArrayList<>();
            for (String s : data) {
                result.add(new SheetData(s));
            }
            return result;
        }

        public static List<SheetData> transform(String[] strings) {
            List<SheetData> result = new ArrayList<>();
            for (String string : strings) {
                result.add(new SheetData(string));
            }
            return result;
        }
    }

    class AppBottomSheetAdapter extends RecyclerView.Adapter<SheetHolder> {

        @NonNull
        @Override
        public SheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.app_bottom_sheet_dialog_item, parent, false);
            return new SheetHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SheetHolder holder, int position) {
            T data = dataList.get(position);

            // Both branches set visibility because holders are reused: a row without an icon,
            // recycled into one with an icon, must be made visible again.
            if (data.getIcon() == 0) {
                holder.mFrameworkIvBottomSheetIcon.setVisibility(View.GONE);
            } else {
                holder.mFrameworkIvBottomSheetIcon.setVisibility(View.VISIBLE);
                holder.mFrameworkIvBottomSheetIcon.setImageResource(data.getIcon());
            }

            holder.mFrameworkTvBottomSheetContent.setText(data.getName());
            // Set on every bind so a reused holder reports the item now bound to it, not the one
            // it first showed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(AppBottomSheetDialog.this, data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    class SheetHolder extends RecyclerView.ViewHolder {
        ImageView mFrameworkIvBottomSheetIcon;
        TextView mFrameworkTvBottomSheetContent;

        public SheetHolder(@NonNull View itemView) {
            super(itemView);
            mFrameworkIvBottomSheetIcon = itemView.findViewById(R.id.framework_iv_bottom_sheet_icon);
            mFrameworkTvBottomSheetContent = itemView.findViewById(R.id.framework_tv_bottom_sheet_content);
        }
    }


    /**
     * Receives the dialog so the callback can dismiss it, because the dialog never dismisses
     * itself on a click.
     */
    public interface ItemListener<T extends SheetData> {
        void onItemClick(AppBottomSheetDialog dialog, T data);
    }

    public static class Builder<T extends SheetData> {
        /**
         * Modes are distinct values compared with ==: MODE_LIST_MULTI is 2 and MODE_CUSTOM is 99.
         * Mode 0, the default when no mode method is called, sets no content view in show.
         */
        public static final int MODE_LIST_SINGLE = 1;
        public static final int MODE_LIST_MULTI = 1 << 1;
        public static final int MODE_CUSTOM = 99;
        /**
         * List modes need setData before show, because show hands this list to the dialog as is
         * and the adapter calls size on it.
         */
        List<T> dataList;
        ItemListener listener;
        int mode;
        String title;
        int layoutId = R.layout.app_bottom_sheet_dialog;
        View customView;

        public Builder<T> single() {
            mode = MODE_LIST_SINGLE;
            return this;
        }

        public Builder<T> multi() {
            mode = MODE_LIST_MULTI;
            return this;
        }

        public Builder<T> custom(View view) {
            mode = MODE_CUSTOM;
            this.customView = view;
            return this;
        }

        /**
         * @param title 列表模式下才有效
         */
        public Builder<T> title(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setData(List<T> dataList) {
            this.dataList = dataList;
            return this;
        }

        /**
         * Copies the varargs into a fresh list, so later changes to the array do not reach the
         * dialog.
         */
        public Builder<T> setData(T... array) {
            dataList = new ArrayList<>();
            dataList.addAll(AppCollectionHelper.toArrayList(array));
            return this;
        }

        public Builder<T> listener(ItemListener<T> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current settings, so one builder can
         * show several dialogs. The content view is set before show so it is in place when
         * onAttachedToWindow looks up the list views.
         */
        public AppBottomSheetDialog show(Context context) {
            AppBottomSheetDialog dialog = new AppBottomSheetDialog(context);
            dialog.mode = mode;
            dialog.layoutId = layoutId;
            dialog.dataList = dataList;
            dialog.itemListener = listener;
            dialog.title = title;
            if (mode == MODE_LIST_SINGLE || mode == MODE_LIST_MULTI) {
                View contentView = LayoutInflater.from(context).inflate(layoutId, null);
                dialog.setContentView(contentView);
            } else if (mode == MODE_CUSTOM) {
                // A null custom view leaves the sheet without content rather than failing.
                if (customView != null) {
                    dialog.setContentView(customView);
                }
            }
            dialog.show();
            return dialog;
        }
    }
}
