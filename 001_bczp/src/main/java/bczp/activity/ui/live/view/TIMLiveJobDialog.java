/*
 * Shows a bottom sheet listing live-room jobs and forwards the user's choice to an OnItemClick
 * listener. The caller hands over the list with setData and the listener with setOnItemClick
 * before showing. onCreate builds the views, the click handlers and the sheet behavior.
 * onAttachedToWindow then pushes the list into the adapter, sizes the list and collapses the
 * sheet. Adapter positions index straight into mDatas, so the adapter must show exactly that list
 * in that order; sizes depend on orientation, with one 200dp band in landscape and up to three
 * 165dp rows in portrait.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.live.adapter.TIMLiveJobAdapter;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TIMLiveJobDialog extends BottomSheetDialog {
    List<TIMLiveRoomJobData> mDatas = new ArrayList<>();
    RecyclerView mRvLiveObject;
    private View mIvObjectClose;
    TIMLiveJobAdapter mTIMLiveJobAdapter;
    BottomSheetBehavior mBehavior;
    private TextView mTvTIMLiveJobTitle;

    public TIMLiveJobDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the reference; the list reaches the adapter on the next attach to a window, so
     * it must be set before show to appear. A null list leaves the adapter empty and the title
     * untouched.
     */
    public void setData(List<TIMLiveRoomJobData> datas) {
        this.mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; BottomSheetDialog wraps it in a container
        // holding the design_bottom_sheet view that is looked up further down.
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
        mTIMLiveJobAdapter = new TIMLiveJobAdapter();
        mRvLiveObject.setAdapter(mTIMLiveJobAdapter);
        mTIMLiveJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only active jobs react to a row tap; tapping an inactive job neither notifies
                // the listener nor closes the sheet.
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
                // Every child click ends in dismiss, even when no callback fired, for example a
                // tap on the state area of a job whose explaining status is not 0.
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

        // Peek height is the list height plus 48dp: landscape gives 200 + 48 = 248dp, portrait
        // gives 165 × 3 + 48 = 543dp, with each part converted to pixels separately.
        mBehavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 200) + UIHelper.dpToPx(getContext(), 48));
        } else {
            mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 165) * 3 + UIHelper.dpToPx(getContext(), 48));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each show, after onCreate has created the views and behavior. In portrait the
        // list is 165dp per row for at most three rows: 2 jobs give 330dp, 7 jobs give 495dp and
        // the rest scroll. The title receives the job count through the format string.
        if (mDatas != null && mDatas.size() > 0) {
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 200);
            } else {
                int currentSize = Math.min(mDatas.size(), 3);
                mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 165) * currentSize;
            }
            mTIMLiveJobAdapter.setNewData(mDatas);
            mTvTIMLiveJobTitle.setText(String.format("共%s个职位", mDatas.size()));
        }
        // Each show opens collapsed at the peek height, whatever state the sheet was left in last
        // time.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Optional; every call through it is null-checked.
     */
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
