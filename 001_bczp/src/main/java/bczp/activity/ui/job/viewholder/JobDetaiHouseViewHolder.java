/*
 * Shows a three-column grid of rental listings near a job's workplace inside the job detail page.
 * setData fills the base fields, registers an observer on the view model's renting-house LiveData
 * tied to the fragment's lifecycle, and then requests listings. Each response either fills the
 * grid and shows the section with a "more" link, or hides the section when the list is empty.
 * Tapping a listing opens its page in the in-app web view.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.adapter.RentingHouseAdapter;
import bczp.activity.ui.entdetail.bean.RentingHouseResponce;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class JobDetaiHouseViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.tv_job_detail_lodging_action)
    TextView mTvJobDetailLodgingAction;
    @BindView(R.id.rv_job_detail_lodging_list)
    RecyclerView mRvJobDetailLodgingList;

    RentingHouseAdapter mRentingHouseAdapter;

    public JobDetaiHouseViewHolder(Context context) {
        super(context);
    }

    public JobDetaiHouseViewHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void initView() {
        // The adapter starts with no data, and rows arrive only from the LiveData observer in
        // setData. Item spacing is 8dp converted to pixels for the device density.
        mRvJobDetailLodgingList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRentingHouseAdapter = new RentingHouseAdapter(null);
        mRvJobDetailLodgingList.setAdapter(mRentingHouseAdapter);
        mRvJobDetailLodgingList.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(mContext, 8)));
        mRentingHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the RentInfoListBean entries set from the response. Each one opens its
                // wap URL with sharing turned off.
                RentingHouseResponce.RentInfoListBean bean = (RentingHouseResponce.RentInfoListBean) adapter.getData().get(position);
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(bean.getWapurl());
                params.setNeedShare(false);
                AppShareWebViewActivity.show(mContext, params);

            }
        });
        // Nested scrolling is off so the grid scrolls with the enclosing detail page rather than
        // by itself.
        mRvJobDetailLodgingList.setNestedScrollingEnabled(false);
        mRvJobDetailLodgingList.setFocusableInTouchMode(false);
        mRvJobDetailLodgingList.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_house_view;
    }

    @Override
    public boolean setData(JobDetailViewModel jobModel) {
        // This must run first because it sets mJobDetail, which the request at the end reads.
        super.setData(jobModel);

        // The observer uses mFragment as lifecycle owner, so this path needs the holder built with
        // the Fragment constructor. It is registered before the request is sent.
        jobModel.getRentingHouseLiveData().observe(mFragment, new Observer<RentingHouseResponce>() {
            @Override
            public void onChanged(RentingHouseResponce rentingHouseResponce) {
                List<RentingHouseResponce.RentInfoListBean> mRentInfoList = rentingHouseResponce.getRentInfoList();
                // An empty list hides the whole section instead of showing an empty grid.
                if (!AppCollectionHelper.isEmpty(mRentInfoList)) {
                    mRentingHouseAdapter.setNewData(mRentInfoList);
                    getView().setVisibility(View.VISIBLE);
                    // The listener is replaced on each non-empty response, so "more" opens the
                    // more URL of the latest response.
                    mTvJobDetailLodgingAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //更多
                            AppWebViewParams params = new AppWebViewParams();
                            params.setJumpUrl(rentingHouseResponce.getMoreUrl());
                            AppShareWebViewActivity.show(mContext, params);
                        }
                    });
                } else {
                    getView().setVisibility(View.GONE);
                }
            }
        });

        // Listings are looked up by the job's workplace code together with the enterprise's
        // latitude and longitude.
        jobModel.getRentingHouseData(mJobDetail.getWorkPlaceCode(), mJobDetail.getEntLat(), mJobDetail.getEntLng());
        return true;
    }
}
