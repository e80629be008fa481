/*
 * Shows a header-topped list of ten hot videos with no pull-to-refresh or load-more. As the list
 * scrolls, the title bar fades in and the status bar switches between light and dark. A header
 * line inside the inflated header view is measured on each scroll to drive both effects. Tapping
 * an item opens LessonVideoDetailActivity. The list that comes back replaces the adapter data and
 * scrolls to the last watched item, allowing for the header row.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.adapter.TacticsTopItemAdapter;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.viewmodel.TacticsViewModel;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 职场宝典优秀作品
 */

public class TacticsTopFragment extends BaseRvListNoRefreshAndMoreFragment<TacticsViewModel> {
    /**
     * Inflated in initView and added as the adapter header on each hot emission; its line view is
     * the scroll measurement point.
     */
    View mViewHeader;
    View mViewHeaderLine;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvRightBtn;
    @BindView(R.id.iv_activity_left_back1)
    ImageView mIvRightBtn1;

    /**
     * The only request code this fragment sends, so onActivityResult checks just this value.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;//列表返回Code

    public static TacticsTopFragment newInstance() {
        Bundle args = new Bundle();
        TacticsTopFragment fragment = new TacticsTopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both bound back images close the host activity.
        mIvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mIvRightBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // getTitleId returns 0, so the title bar is looked up from the content root instead.
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);

        mViewHeader = View.inflate(getActivity(), R.layout.tactics_top_header_view, null);
        mViewHeaderLine = mViewHeader.findViewById(R.id.view_header_line);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] _ViewHeaderLoction = new int[2];
                mViewHeaderLine.getLocationOnScreen(_ViewHeaderLoction);
                int _HeaderTop = mViewHeaderLine.getTop();
                // The header line's top inside its parent minus its y on screen. It grows as the
                // header scrolls up and away.
                int _CurrentTitLocationY = _HeaderTop - _ViewHeaderLoction[1];

                // When the two are equal, the title bar is made fully transparent and the status
                // bar uses light mode.
                if (mViewHeaderLine.getTop() == _ViewHeaderLoction[1]) {
                    mRvActivityTitle.setAlpha(0);
                    SystemBarHelper.setStatusBarLightMode(getActivity());
                } else {
                    // The fade distance is 100 dp. At 3 px per dp that is 300 px, so a distance of
                    // 180 px is past the 150 px midpoint and switches the status bar to dark mode.
                    int _TotalTempY = UIHelper.dpToPx(getContext(), 100);
                    if (_CurrentTitLocationY > _TotalTempY / 2) {
                        SystemBarHelper.setStatusBarDarkMode(getActivity());
                    } else {
                        SystemBarHelper.setStatusBarLightMode(getActivity());
                    }
                    AppColorHelper.handleTitleBarAlphaEvaluate(mRvActivityTitle, _CurrentTitLocationY, _TotalTempY);
                }
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes null in place of a request, unlike the theme screen, because this list
                // has no paging.
                LessonVideoDetailActivity.show(TacticsTopFragment.this, (ArrayList<TacticsItem>) adapter.getData(), null, position, ARGUMENT_INT_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getHotTacticsItemLiveData().observe(this, new Observer<ArrayList<TacticsItem>>() {
            @Override
            public void onChanged(ArrayList<TacticsItem> tacticsItems) {
                // Removes the old header before adding it again, so repeated emissions never stack
                // several copies of the header.
                mBaseAdapter.removeAllHeaderView();
                mBaseAdapter.addHeaderView(mViewHeader);
                mBaseAdapter.setNewData(tacticsItems);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Asks for ten hot items, which fill the whole list.
        mViewModel.getHotTactis("10");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tactics_top_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new TacticsTopItemAdapter();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == ARGUMENT_INT_REQUEST_CODE) {
                ArrayList<TacticsItem> _VideoList = data.getParcelableArrayListExtra("video_list");
                int _CurrentIndex = data.getIntExtra("video_index" , 0);
                // The adapter is reset only when the list that comes back is non-empty. An index
                // of 0 leaves the list at its current scroll position.
                if(!AppCollectionHelper.isEmpty(_VideoList)) {
                    //重置数据
                    mBaseAdapter.setNewData(_VideoList);
                    //移动到最近点击的Item
                    if(_CurrentIndex > 0){
                        // Adds 1 because the header takes adapter position 0, so index 2 maps to
                        // row 3. The item then sits 66 dp below the top edge.
                        mLayoutManager.scrollToPositionWithOffset(_CurrentIndex + 1, UIHelper.dpToPx(getContext(), 66));
                    }
                }
            }
        }
    }
}
