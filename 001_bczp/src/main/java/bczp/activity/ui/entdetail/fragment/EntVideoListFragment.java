/*
 * Lists an enterprise's videos page by page for the sn from the "entSn" argument. getContentData
 * loads the first page, which replaces the adapter data. getMoreContentData loads the next page,
 * which the second observer appends. A click opens EntVideoDetailListActivity with the ids of all
 * loaded videos and the clicked position, so that screen can move between them.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.adapter.EntVideoItemAdapter3;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.bean.EntVideoItem;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EntVideoListFragment extends BaseRvListFragment<EntDetailViewModel> {


    /**
     * Read from the "entSn" argument; null if absent, and sent as is to both video requests.
     */
    String mEntSn;

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntVideoItemAdapter3();
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with no parent and shown by mMultiplePageView when the list is empty.
        mMultiplePageView.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.ent_video_list_empty_view, null));
        // Item spacing of 13 dp and 15 dp, converted to pixels for this activity.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(this.getActivity(), 13), 0, UIHelper.dpToPx(this.getActivity(), 15), true));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Builds an id-only list of every loaded item, not just the visible ones; e.g. 20
                // loaded items and a click on the fifth pass 20 ids and position 4.
                ArrayList<EntVideoBaseItem> videoIds = new ArrayList<>();

                for (int i = 0; i < mBaseAdapter.getData().size(); i++) {
                    EntVideoItem videoItem = (EntVideoItem) adapter.getData().get(i);

                    EntVideoBaseItem videoBaseItem = new EntVideoBaseItem(videoItem.getID());

                    videoIds.add(videoBaseItem);
                }

                EntVideoDetailListActivity.show(getContext(), videoIds, position);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEntSn = bundle.getString("entSn");
    }

    @Override
    protected void initLifeCycles(Lifecycle mLifecycle) {
        super.initLifeCycles(mLifecycle);


        mViewModel.getEntVideoLiveData().observe(this, new Observer<ArrayList<EntVideoItem>>() {
            @Override
            public void onChanged(ArrayList<EntVideoItem> entVideoItems) {
                // A first-page load replaces everything shown.
                mBaseAdapter.setNewData(entVideoItems);
            }
        });

        mViewModel.getMoreEntVideoLiveData().observe(this, new Observer<ArrayList<EntVideoItem>>() {
            @Override
            public void onChanged(ArrayList<EntVideoItem> entVideoItems) {
                // Later pages are appended after the items already shown.
                mBaseAdapter.addData(entVideoItems);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEntVideos(mEntSn);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreEntVideos(mEntSn);
    }
}
