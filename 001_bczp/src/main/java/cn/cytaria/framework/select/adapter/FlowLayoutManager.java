package cn.cytaria.framework.select.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout of rows for a RecyclerView ({@link cn.cytaria.framework.view.FlowLayoutManager},
 * vertical). With isFullyLayout the list does not scroll itself: it is meant to wrap all its rows
 * inside a scrolling parent.
 */
public class FlowLayoutManager extends cn.cytaria.framework.view.FlowLayoutManager {

    public FlowLayoutManager(Context context, boolean isFullyLayout) {
        super(RecyclerView.VERTICAL);
        mScrollEnabled = !isFullyLayout;
    }
}
