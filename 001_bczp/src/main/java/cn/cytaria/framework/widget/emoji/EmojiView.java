/*
 * Shows a paged emoji grid inside a FrameLayout. EmojiData's list is laid out in a RecyclerView,
 * ROWS by COLUMNS per page, with snap paging, and a page indicator follows the current page. Taps
 * go to an optional listener with a flag that separates the delete cell from emoji cells.
 * Construction runs view setup, data loading and listener wiring in that order.
 */
package cn.cytaria.framework.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;
import cn.cytaria.framework.widget.recycler.PagerGridLayoutManager;
import cn.cytaria.framework.widget.recycler.PagerGridSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EmojiView extends FrameLayout {

    private RecyclerView rvEmoji;
    private EmojiAdapter emojiAdapter;
    private FlycoPageIndicaor llEmjiIndicaor;
    private PagerGridLayoutManager layoutManager;


    public interface OnItemSelectListener {
        void onEmoticonClick(EmojiEntity entity, boolean del);
    }

    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because initData and initListener use the adapter and layout
     * manager it creates.
     */
    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.im_emoji_layout, this);
        rvEmoji = view.findViewById(R.id.rv_emji);
        // Keeps up to 28 recycled views of type 0, which matches one full 4 by 7 page at the
        // default ROWS and COLUMNS.
        rvEmoji.getRecycledViewPool().setMaxRecycledViews(0, 28);
        emojiAdapter = new EmojiAdapter();
        rvEmoji.setAdapter(emojiAdapter);
        llEmjiIndicaor = view.findViewById(R.id.ll_emji_indicaor);
        // The indicator stays hidden until the layout manager reports a page count through
        // onPageSizeChanged below.
        llEmjiIndicaor.setIsSnap(true).setVisibility(GONE);
        // 1 表示横向分页
        layoutManager = new PagerGridLayoutManager(EmojiData.ROWS, EmojiData.COLUMNS, 1);
        rvEmoji.setLayoutManager(layoutManager);
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(rvEmoji);
    }

    private void initListener() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                // Shows the indicator and sizes it each time the page count is reported, for
                // example 5 pages for the default 127-cell list.
                llEmjiIndicaor.setVisibility(VISIBLE);
                llEmjiIndicaor.setCount(pageSize);
            }

            @Override
            public void onPageSelect(int pageIndex) {
                llEmjiIndicaor.onPageSelected(pageIndex);
            }
        });
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmojiEntity entity = (EmojiEntity) adapter.getData().get(position);
                if (onItemSelectListener != null) {
                    // A cell counts as delete when its content equals "DEL". Each delete slot
                    // holds the shared EMOTICON_ENTITY_DEL, so every one sets the flag, while
                    // emoji tokens are bracketed and never match.
                    if (entity.getContent().equals(EmojiData.EMOTICON_ENTITY_DEL.getContent())) {
                        onItemSelectListener.onEmoticonClick(entity, true);
                    } else {
                        onItemSelectListener.onEmoticonClick(entity, false);
                    }
                }
            }
        });
    }

    private void initData() {
        // Delete cells mark page ends only because the layout manager pages purely by position,
        // with the same ROWS and COLUMNS that EmojiData used to place them.
        ArrayList<EmojiEntity> emjis = EmojiData.getEmoticonEntitys();
        emojiAdapter.setNewData(emjis);
    }

}
