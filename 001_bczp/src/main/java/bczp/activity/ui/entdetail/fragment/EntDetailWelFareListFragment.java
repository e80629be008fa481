/*
 * Shows a company's full welfare list in a two-column grid. The list arrives serialized in the
 * fragment arguments, under the key defined by EntDetailWelFareListActivity, and is pushed
 * straight into the adapter; this fragment makes no view-model request for it.
 */
package bczp.activity.ui.entdetail.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailWelFareListActivity;
import bczp.activity.ui.entdetail.adapter.EntDetailWelfareItemAdapter2;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 全部福利fragment
 */
public class EntDetailWelFareListFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    /**
     * The bundle should carry the welfare list under
     * EntDetailWelFareListActivity.ARGUEMENT_LIST_WELFARE, since initArguments reads it without
     * checking.
     */
    public static EntDetailWelFareListFragment newInstance(Bundle bundle){
        EntDetailWelFareListFragment fragment = new EntDetailWelFareListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View viewTitleBar) {
        super.initTitleBar(viewTitleBar);
        // Replaces the title bar background with a fixed dark color after the base setup has run.
        mRvActivityTitle.setBackgroundColor(Color.parseColor("#201717"));
    }
    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Spacing values are converted from 10dp and 20dp to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(),10),UIHelper.dpToPx(getContext(),20)));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_detail_welfare_list_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts empty; its data is supplied later in initArguments.
        return new EntDetailWelfareItemAdapter2(null);
    }

    /**
     * 设置标题
     */
    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        List mEntWelfareItems = (List) arguments.getSerializable(EntDetailWelFareListActivity.ARGUEMENT_LIST_WELFARE);
        // mBaseAdapter must already exist when this runs, and the cast to a raw List is unchecked.
        mBaseAdapter.setNewData(mEntWelfareItems);
    }
}
