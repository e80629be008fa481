/*
 * Shows a company's pictures in a three-column grid and opens a full-screen image preview on tap.
 * The company key comes from the "entSn" argument. getContentData asks the view model for the
 * pictures, and the observer set up in initLifeCycles replaces the adapter data with the returned
 * list of image strings.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.entdetail.adapter.EntPicItemAdapter;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.view.AppRvSpaceDecorator;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EntPicListFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    /**
     * Company key read from the "entSn" argument; it is null if the bundle lacks that key.
     */
    String mEntSn;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntPicItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();

        // A separate layout is inflated and set as the empty view of the page container.
        mMultiplePageView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.ent_pic_list_empty_view, null));

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Items get 2dp spacing, and the column count of 3 matches the grid layout manager above.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getActivity(), 2), 3));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter pAdapter, View pView, int pI) {
                // The preview opens at the tapped position pI over the adapter's whole data list.
                // With pictures a, b and c, tapping the second shows b first, and the user can
                // swipe to a or c.
                ImagePreview
                        .getInstance()
                        .setContext(getActivity())
                        .setIndex(pI)
                        .setImageList(pAdapter.getData())
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setEnableDragClose(true)
                        .setShowCloseButton(true)
                        .start();
            }
        });
    }

    @Override
    protected void initArguments(Bundle pBundle) {
        super.initArguments(pBundle);

        mEntSn = pBundle.getString("entSn");
    }

    @Override
    protected void initLifeCycles(Lifecycle pLifecycle) {
        super.initLifeCycles(pLifecycle);

        mViewModel.getEntPicLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> pStrings) {
                // Each emission replaces the whole list rather than appending to it.
                mBaseAdapter.setNewData(pStrings);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // 获取企业图片数据
        mViewModel.getEntPics(mEntSn);
    }
}
