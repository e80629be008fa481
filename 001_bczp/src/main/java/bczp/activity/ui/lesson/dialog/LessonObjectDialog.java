/*
 * Shows a bottom sheet listing a lesson's item objects, where each row leads to an app page or a
 * web page. setData supplies the list before showing. onCreate builds the sheet and sets its peek
 * height. Each attach to a window sizes the list, builds a fresh adapter and collapses the sheet.
 * mIsRedirecting lets callers tell a dismissal caused by choosing an item apart from any other
 * dismissal.
 */
package bczp.activity.ui.lesson.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.adapter.LessonObjectAdapter;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class LessonObjectDialog extends BottomSheetDialog {
    List<TacticsItem.ItemsObjBean> mDatas = new ArrayList<>();
    LessonObjectAdapter mAdapter;
    BottomSheetBehavior mBehavior;
    RecyclerView mRvLessonObject;
    /**
     * True only after an item was tapped during the current showing; reset to false each time the
     * dialog attaches to a window.
     */
    public boolean mIsRedirecting;


    public LessonObjectDialog(Context context) {
        super(context);
    }

    public void setData(List<TacticsItem.ItemsObjBean> selectedItems){
        mDatas = selectedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.lesson_object_dialog);
        super.onCreate(savedInstanceState);
        mRvLessonObject = findViewById(R.id.rv_lesson_object);
        mRvLessonObject.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.iv_object_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // design_bottom_sheet is the frame BottomSheetDialog wraps the content in, so it can be
        // found once setContentView has run.
        FrameLayout frameLayout= findViewById(R.id.design_bottom_sheet);
        mBehavior = BottomSheetBehavior.from(frameLayout);
        // Peek height leaves room for three 78dp rows plus 52dp more: 3 × 78 + 52 = 286dp,
        // converted to pixels.
        mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(),78)*3+UIHelper.dpToPx(getContext(),52));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsRedirecting = false;
        // The list is as tall as its rows, capped at three: 2 items give 156dp, and 5 items give
        // 234dp and scroll. A null or empty list keeps the layout's own height.
        if (mDatas!=null&&mDatas.size()>0){
            int height = Math.min(mDatas.size(),3);
            mRvLessonObject.getLayoutParams().height = UIHelper.dpToPx(getContext(),78)* height;
        }

        mAdapter = new LessonObjectAdapter(mDatas);
        mRvLessonObject.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIsRedirecting = true;
                TacticsItem.ItemsObjBean itemsObjBean = mDatas.get(position);
                // App-page items jump inside the app with a lesson source tag; other items open
                // their mobile URL in the web view activity with sharing turned off.
                if (itemsObjBean.isAppPage()){
                    AppJumpHelper.jumpToActivity(UIHelper.findActivity(getContext()),itemsObjBean.getAppUrl(),"source=lesson");
                }else {
                    AppWebViewParams webViewParams = new AppWebViewParams();
                    webViewParams.setJumpUrl(itemsObjBean.getMobileUrl());
                    webViewParams.setNeedShare(false);
                    AppShareWebViewActivity.show(getContext(),webViewParams);
                }
                dismiss();
            }
        });

        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
