/*
 * Shows a bottom sheet listing live-room jobs with the V4 adapter and forwards row and child taps
 * to an OnItemClick listener. Callers set the list and listener before showing; onCreate wires
 * views, handlers and the sheet behavior, and onAttachedToWindow loads the list, sizes it and
 * collapses the sheet. Unlike an orientation-aware layout, sizing here is always the portrait rule
 * of up to three 165dp rows. Adapter positions index into mDatas, so the adapter must display that
 * same list.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.live.adapter.TIMLiveJobAdapterV4;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TIMLiveJobDialogV2 extends BottomSheetDialog {
    List<TIMLiveRoomJobData> mDatas = new ArrayList<>();
    RecyclerView mRvLiveObject;
    private View mIvObjectClose;
    TIMLiveJobAdapterV4 mTIMLiveJobAdapter;
    BottomSheetBehavior mBehavior;
    private TextView mTvTIMLiveJobTitle;

    public TIMLiveJobDialogV2(Context context) {
        super(context);
    }

    /**
     * Only stores the reference; the adapter is filled on the next attach, so call this before
     * show.
     */
    public void setData(List<TIMLiveRoomJobData> datas) {
        this.mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting content before super.onCreate lets BottomSheetDialog wrap it in the container
        // that carries design_bottom_sheet.
        setContentView(R.layout.tim_live_job_list_dialog);
        super.onCreate(savedInstanceState);
        mRvLiveObject = findViewById(R.id.rv_tim_live_job);
        mRvLiveObject.setLayoutManager(new LinearLayoutManager(getContext()));
        mIvObjectClose = findViewById(R.id.iv_tim_live_close);
        mIvObjectClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvTIMLiveJobTitle = findViewById(R.id.tv_tim_live_job_title);
        mTIMLiveJobAdapter = new TIMLiveJobAdapterV4();
        mRvLiveObject.setAdapter(mTIMLiveJobAdapter);
        mTIMLiveJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on inactive jobs are ignored and keep the sheet open; active ones notify,
                // then close.
                TIMLiveRoomJobData item = mDatas.get(position);
                if (item.isActive()) {
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(item);
                    }
                    dismiss();
                }
            }
        });
        mTIMLiveJobAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes after any child tap, including a state-area tap on a job whose
                // explaining status is not 0, which notifies nobody.
                TIMLiveRoomJobData item = mDatas.get(position);
                if (view.getId() == R.id.ll_action_applyjob) {
                    // 投递该职位
                    if (mOnItemClick != null) {
                        mOnItemClick.onApplyJobClick(item);
                    }
                }
                if (view.getId() == R.id.ll_tim_live_job_state_wrapper) {
                    if (item.getExplainingStatus() == 0) {
                        // 介绍该职位
                        if (mOnItemClick != null) {
                            mOnItemClick.onIntroduceClick(item);
                        }
                    }
                }
                dismiss();
            }
        });

        // Peek height is three 165dp rows plus 48dp, 543dp in total, whatever the number of jobs.
        mBehavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 165) * 3 + UIHelper.dpToPx(getContext(), 48));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With 1 job the list is 165dp tall, with 3 or more it stays at 495dp and scrolls; an
        // empty or null list keeps the previous height, adapter data and title.
        if (mDatas != null && mDatas.size() > 0) {
            int currentSize = Math.min(mDatas.size(), 3);
            mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 165) * currentSize;
            mTIMLiveJobAdapter.setNewData(mDatas);
            mTvTIMLiveJobTitle.setText(String.format("共%s个职位", mDatas.size()));
        }
        // Relies on mBehavior from onCreate, which the dialog runs before its window is attached.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(TIMLiveRoomJobData item);

        void onIntroduceClick(TIMLiveRoomJobData item);

        void onApplyJobClick(TIMLiveRoomJobData item);
    }
}
