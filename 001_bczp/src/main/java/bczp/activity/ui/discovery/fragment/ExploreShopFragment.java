/*
 * Shows explore-shop videos in a two-column grid that loads page by page through
 * EntDetailViewModel. initLifeCycles builds the request and subscribes to first-page and next-page
 * results; getContentData and getMoreContentData trigger those loads, and the results replace or
 * append the adapter data. Tapping a video opens the play list activity with the loaded list and
 * page. Its result replaces the grid, so paging resumes where the play list stopped. The share
 * button depends on the share URL from the latest first page.
 */
package bczp.activity.ui.discovery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.discovery.activity.ExploreShopPlayListActivity;
import bczp.activity.ui.discovery.adapter.ExploreShopAdapter;
import bczp.activity.ui.entdetail.bean.EntMediasRequest;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.view.AppRvSpaceDecorator;
import bczp.activity.view.AppShareBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ExploreShopFragment extends BaseRvListFragment<EntDetailViewModel> {
    /**
     * Request code for the play list activity; onActivityResult acts only on results that carry
     * it.
     */
    private final int ARGUMENT_INT_REQUEST_CODE = 1;//请求探店列表的数据
    /**
     * Share link from the latest first-page result, handed to the share dialog; it stays null
     * until a first page arrives.
     */
    private String mShareUrl;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    public static ExploreShopFragment newInstance() {
        Bundle bundle = new Bundle();
        ExploreShopFragment fragment = new ExploreShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ExploreShopAdapter();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mRoot.findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppShareBottomDialog(getActivity())
                        .jumpUrl(mShareUrl)
                        .title("探店好公司")
                        .description("身临其境，雇主探员带你深入了解这些好公司,猛戳观看视频！！！")
                        .show();
            }
        });
        mRecyclerView.setBackgroundResource(R.color.app_list_bg);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each video fills one of the two columns. The position just past the last video
                // spans both columns: with 10 videos loaded that is position 10, so a trailing row
                // such as a load-more footer takes the full width.
                if (position == mBaseAdapter.getData().size()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Spacing is 10 dp converted to pixels, and the decorator gets the column count 2 to match
        // the grid above.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 10), 2));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the loaded list, no keyword, the tapped index and the current page, so
                // the play list can keep paging from there. The adapter data must be an ArrayList for this
                // cast.
                ExploreShopPlayListActivity.show(ExploreShopFragment.this, (ArrayList<ExploreShopData.Video>) mBaseAdapter.getData(), null, position, mViewModel.getPageMutableLiveData().getValue(), ARGUMENT_INT_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // One request object serves first-page and next-page loads: the selected city's site code,
        // the device IP and 10 videos per page. It is handed to the view model once, and the load
        // calls below pass nothing else.
        EntMediasRequest data = new EntMediasRequest();
        data.SiteCode = AppConfig.getSelectCitySiteCode();
        data.Ip = AppNetHelper.getIPAddress(App.getContext());
        data.PageSize = 10;
        mViewModel.initRequest(data);
        mViewModel.getExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                // A first page resets the share link and the whole list. INVISIBLE rather than
                // GONE keeps the button's layout space when there is no link.
                mShareUrl = exploreShopData.getShareUrl();
                mIvRight.setVisibility(TextUtils.isEmpty(mShareUrl) ? View.INVISIBLE : View.VISIBLE);
                mBaseAdapter.setNewData(exploreShopData.getVideos());
            }
        });
        mViewModel.getMoreExploreShopLiveData().observe(this, new Observer<ExploreShopData>() {
            @Override
            public void onChanged(ExploreShopData exploreShopData) {
                // Next pages are appended after the rows already shown.
                mBaseAdapter.addData(exploreShopData.getVideos());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getExploreShopList();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreExploreShopList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_INT_REQUEST_CODE) {
            // The play list returns its list, the index last shown and the page reached; missing
            // extras default to index 0 and page 1. An empty list changes nothing. Otherwise the
            // page counter is set first so it matches the returned list, then the list replaces
            // the grid and is scrolled so the returned index sits at the top.
            ArrayList<ExploreShopData.Video> videoList = data.getParcelableArrayListExtra("video_list");
            int index = data.getIntExtra("video_index", 0);
            int pageIndex = data.getIntExtra("video_page_index", 1);
            if (!AppCollectionHelper.isEmpty(videoList)) {
                mViewModel.getPageMutableLiveData().setValue(pageIndex);
                mBaseAdapter.setNewData(videoList);
                mLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
    }

}
