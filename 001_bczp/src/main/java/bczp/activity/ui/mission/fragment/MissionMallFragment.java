/*
 * Shows a points mall: the shared view model loads the gift list and the total points, the gifts
 * fill a RecyclerView, and the user can exchange a gift or open the exchange history. initData
 * starts the load. The list observer fills the adapter and stores the total in mTotalScore, and
 * the exchange-complete observer subtracts the exchanged gift's price from that stored total. A
 * scroll listener colours the title bar and switches the back arrow, title colour and status bar
 * mode once the page scrolls past 60% of 150 dp.
 */
package bczp.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.mission.MissionViewModel;
import bczp.activity.ui.mission.activity.MallExchangeListActivity;
import bczp.activity.ui.mission.adapter.MissionMallAdapter;
import bczp.activity.ui.mission.data.MallData;
import bczp.activity.ui.mission.data.MallListData;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppNestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MissionMallFragment extends BaseDetailFragment<MissionViewModel>{

    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.tv_activity_title)
    TextView mTvActivityTitle;
    @BindView(R.id.scrollView)
    AppNestedScrollView mScrollView;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvExchangeHistory)
    TextView tvExchangeHistory;

    /**
     * Created in initView and filled only by the list observer; the exchange observer searches its
     * data by gift id.
     */
    MissionMallAdapter mMallAdapter;
    /**
     * True while the header is in its scrolled style (white arrow and title, light status bar), so
     * each switch is applied only once per crossing of the threshold.
     */
    boolean mIsHalfChange;
    /**
     * Points shown in tvScore; set from the loaded list and then reduced locally after each
     * completed exchange, so it is only correct once the list has loaded.
     */
    int mTotalScore;

    public static MissionMallFragment newInstance() {
        Bundle args = new Bundle();
        MissionMallFragment fragment = new MissionMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.mission_mall_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        mScrollView.setManualScrollListener(new AppNestedScrollView.ManualScrollListener() {
            @Override
            public void onManualScroll(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean userScroll) {
                float lastY = Math.abs(scrollY) * 1.0f;
                // 滚动最大距离
                float maxDistance = UIHelper.dpToPx(getContext(), 150);
                // Passes the scroll position and the 150 dp span, with the transparent and primary
                // colours, so the title bar colour follows the scroll.
                AppColorHelper.handleTitleBarColorEvaluate(getContext()
                        , mRvActivityTitle, lastY, maxDistance
                        , R.color.transparent, R.color.app_primary_color);
                // 根据比例改变箭头颜色 此界面为固定值
                if (lastY / maxDistance > 0.6) {
                    // Reached when lastY / maxDistance is above 0.6: with maxDistance 300 px,
                    // scrollY 200 gives 0.67 and lands here; if the scrolled style is already set
                    // it returns early, so icons and the status bar are not reset on every scroll
                    // event.
                    if (mIsHalfChange) {
                        return;
                    }
                    mIsHalfChange = true;
                    ivActivityLeftBack.setImageResource(R.drawable.ic_app_left_back);
                    mTvActivityTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    SystemBarHelper.setStatusBarLightMode(getActivity());
                } else {
                    // Below the threshold, e.g. scrollY 150 of 300 px gives 0.5; there is nothing
                    // to undo unless the scrolled style was applied.
                    if (!mIsHalfChange) {
                        return;
                    }
                    mIsHalfChange = false;
                    ivActivityLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
                    mTvActivityTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    SystemBarHelper.setStatusBarDarkMode(getActivity());
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mMallAdapter = new MissionMallAdapter());
        mMallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exchange button is handled; the view model gets the gift id and reports
                // success through the exchange-complete live data.
                MallData item = mMallAdapter.getItem(position);
                if (view.getId() == R.id.tvExchange) {
                    // 商品兑换
                    mViewModel.getMallProduct(item.getId());
                }
            }
        });

        tvExchangeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallExchangeListActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMallListLiveData().observe(this, new Observer<MallListData>() {
            @Override
            public void onChanged(MallListData mallListData) {
                // Kept so later exchanges can update the shown score without reloading the list.
                mTotalScore = mallListData.getTotalIntegral();
                tvScore.setText(String.valueOf(mallListData.getTotalIntegral()));
                mMallAdapter.setNewData(mallListData.getGiftList());
            }
        });
        mViewModel.getExchangeCompleteLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer exchangeGoodId) {
                // 找到数据
                for (int index = 0; index < mMallAdapter.getData().size(); index++) {
                    // Linear search by id: the first match subtracts its price and stops, and an
                    // id absent from the list leaves the score unchanged. Example: total 500,
                    // price 120 shows 380.
                    MallData item = mMallAdapter.getItem(index);
                    if (item.getId() == exchangeGoodId) {
                        int price = item.getIntegral();
                        mTotalScore = mTotalScore - price;
                        tvScore.setText(String.valueOf(mTotalScore));
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the load whose result reaches the list observer registered in initLifeCycles.
        mViewModel.loadMallProductList();
    }
}
