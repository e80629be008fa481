/*
 * Shows a bottom sheet of live-room jobs for picking one to link the microphone with. Any row tap
 * sets mIsRedirecting, closes the sheet and then passes the job to the OnLinkMicClick listener.
 * There is no active-job check, no child-click handling and no title. onCreate builds views and
 * behavior, and onAttachedToWindow clears the flag, sizes the list by orientation, loads the
 * adapter and collapses the sheet.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.live.adapter.TIMLiveJobPKAdapter;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class TIMLiveJobPKDialog extends BottomSheetDialog implements CancelAdapt {
    List<TIMLiveRoomJobData> mDatas = new ArrayList<>();
    RecyclerView mRvLiveObject;
    private View mIvObjectClose;
    TIMLiveJobPKAdapter mTIMLiveJobAdapter;
    BottomSheetBehavior mBehavior;
    /**
     * True only from a row pick until the next attach; a close-button or outside dismissal leaves
     * it false, so code run during dismissal can tell a pick from a plain close.
     */
    public boolean mIsRedirecting;

    public TIMLiveJobPKDialog(Context context) {
        super(context);
    }

    /**
     * Stored only; it is shown from the next attach, so set it before show.
     */
    public void setData(List<TIMLiveRoomJobData> datas) {
        this.mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tim_live_job_list_pk_dialog);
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
        mTIMLiveJobAdapter = new TIMLiveJobPKAdapter();
        mRvLiveObject.setAdapter(mTIMLiveJobAdapter);
        mTIMLiveJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is raised before dismiss so it is already true while the dismissal
                // runs; the listener is called only after the sheet has closed.
                mIsRedirecting = true;
                TIMLiveRoomJobData item = mDatas.get(position);
                dismiss();
                if (mOnLinkMicClick != null) {
                    mOnLinkMicClick.onLinkMicClick(item);
                }
            }
        });

        mBehavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
        // Landscape peek is 200 + 48 = 248dp, portrait is 165 × 3 + 48 = 543dp.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 200) + UIHelper.dpToPx(getContext(), 48));
        } else {
            mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 165) * 3 + UIHelper.dpToPx(getContext(), 48));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset on every show so a pick made in an earlier showing does not carry over.
        mIsRedirecting = false;
        // Portrait list height is 165dp per job up to three rows, so 2 jobs give 330dp; landscape
        // always uses a 200dp band.
        if (mDatas != null && mDatas.size() > 0) {
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 200);
            } else {
                int currentSize = Math.min(mDatas.size(), 3);
                mRvLiveObject.getLayoutParams().height = UIHelper.dpToPx(getContext(), 165) * currentSize;
            }
            mTIMLiveJobAdapter.setNewData(mDatas);
        }
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    OnLinkMicClick mOnLinkMicClick;

    public interface OnLinkMicClick {
        void onLinkMicClick(TIMLiveRoomJobData item);
    }

    public void setOnLinkMicClick(OnLinkMicClick onLinkMicClick) {
        this.mOnLinkMicClick = onLinkMicClick;
    }
}
