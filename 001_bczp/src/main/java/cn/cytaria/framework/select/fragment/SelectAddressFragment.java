/*
 * Address picker with two lists. The breadcrumb row in mRvPlace holds the chosen levels plus,
 * usually, a trailing placeholder. The base list holds the children of the current level and can
 * be jumped through with a letter side bar. Clicking a child asks the view model for that place's
 * children. If some come back, both lists are rebuilt; if none do, the picked path is returned to
 * the calling activity. Clicking a breadcrumb entry loads that level's children into the base list
 * only, and records the position so the next child click cuts the path there. getContentData makes
 * the first request, choosing the saved address, the live code or the location code.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.select.adapter.SelectAddressAdapter;
import cn.cytaria.framework.select.adapter.SelectAddressListAdapter;
import cn.cytaria.framework.select.bean.Place;
import cn.cytaria.framework.select.bean.PlaceCollection;
import cn.cytaria.framework.select.viewModel.SelectViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.WaveSideBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressFragment extends BaseRvListNoRefreshAndMoreFragment<SelectViewModel> {

    /**
     * "0" means no code was given; getContentData and the placeListsLiveData2 observer both test
     * for it.
     */
    String liveCode = "0";
    String liveValue = "";
    String addressCode = "0";
    String addressValue = "";
    /**
     * Used only when both addressCode and liveCode are "0".
     */
    String locationCode = "";

    RecyclerView mRvPlace;
    WaveSideBarView mWaveSideBarView;

    private SelectAddressAdapter mSelectAddressAdapter;

    public static SelectAddressFragment newInstance(Bundle bundle) {
        SelectAddressFragment fragment = new SelectAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_address_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SelectAddressListAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mRvPlace = (RecyclerView)mRoot. findViewById(R.id.rv_place);
        mWaveSideBarView = (WaveSideBarView)mRoot. findViewById(R.id.ll_wave_sidebar);

        // Starts empty; the place-list observers fill it.
        mSelectAddressAdapter = new SelectAddressAdapter(null);
        mRvPlace.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPlace.setAdapter(mSelectAddressAdapter);
        
        mSelectAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Place place = (Place) adapter.getData().get(position);
                // The placeholder has an empty code, so clicking it does nothing.
                if ("请选择".equals(place.getName()))
                    return;
                // Marks which level is being changed; the child-list click listener reads this to
                // decide whether to cut the path.
                mSelectAddressAdapter.setSelectPosition(position);
                mSelectAddressAdapter.notifyDataSetChanged();
                // Its results go to placeListsLiveData3, which replaces only the child list and
                // leaves the breadcrumb as it is.
                mViewModel.getAddressList3(place.getCode());
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Place place = (Place) adapter.getData().get(position);
                if (mSelectAddressAdapter.getSelectPosition() != -1) {
                    // Drop the levels after the re-selected one and replace it with the new place
                    List<Place> dataList = mSelectAddressAdapter.getData().subList(0, mSelectAddressAdapter.getSelectPosition() + 1);
                    // For example, with a breadcrumb of [A, B, C, placeholder] and B re-selected
                    // at position 1, picking X gives subList [A, B] and then [A, X]. The position
                    // is then reset to -1 so later clicks take the normal path.
                    dataList.set(dataList.size() - 1, place);
                    mSelectAddressAdapter.setNewData(dataList);
                    mSelectAddressAdapter.setSelectPosition(-1);
                    mViewModel.getAddressList(place.getCode());
                } else {
                    mViewModel.getAddressList(place.getCode());
                    // Replaces the last breadcrumb entry with the picked place: [A, placeholder]
                    // becomes [A, X]. After this the last entry is always the newest pick, which
                    // the result code below relies on.
                    mSelectAddressAdapter.setData(mSelectAddressAdapter.getData().size() - 1, place);
                }
            }
        });

        mWaveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // -1 means no child starts with that letter, and the list then returns to the top.
                int position = ((SelectAddressListAdapter)mBaseAdapter).getLetterPosition(letter);
                if (position != -1) {
                    LinearLayoutManager mgr = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // An offset of 0 puts the item at the top of the list, whereas
                    // scrollToPosition would only bring it into view.
                    mgr.scrollToPositionWithOffset(position, 0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
            }

        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Each key missing from the bundle keeps its default.
        liveCode = bundle.getString("live_code", liveCode);
        liveValue = bundle.getString("live_value", liveValue);
        addressCode = bundle.getString("address_code", addressCode);
        addressValue = bundle.getString("address_value", addressValue);
        locationCode = bundle.getString("location_code", locationCode);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSiteLetterLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> letters) {
                // The side bar is hidden when there are no letters to show.
                if(AppCollectionHelper.isEmpty(letters)){
                    mWaveSideBarView.setVisibility(View.GONE);
                }else {
                    mWaveSideBarView.setVisibility(View.VISIBLE);
                    mWaveSideBarView.setLetters(letters);
                }
            }
        });

        mViewModel.getPlaceListsLiveData().observe(this, new Observer<PlaceCollection>() {
            @Override
            public void onChanged(PlaceCollection placeCollection) {
                // More levels exist: the breadcrumb becomes the parent path plus a placeholder,
                // and the children become the new choices.
                if (!AppCollectionHelper.isEmpty(placeCollection.getChildrenData())) {
                    mSelectAddressAdapter.setNewData(placeCollection.getParentData());
                    mSelectAddressAdapter.addData(new Place("请选择", ""));
                    mBaseAdapter.setNewData(placeCollection.getChildrenData());
                } else {
                    // No further level: return the picked address to the caller
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The last breadcrumb entry is the place just picked. At level 4 it becomes
                    // the address, and the earlier levels form the live fields. For example, with
                    // [P, C, D, S] and S at level 4, live_value is "PCD", live_code is D's code,
                    // and the address fields hold S's code and name. This branch needs at least
                    // two entries.
                    if (mSelectAddressAdapter.getData().get(mSelectAddressAdapter.getData().size() - 1).getLx() == 4) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mSelectAddressAdapter.getData().size() - 1; i++) {
                            builder.append(mSelectAddressAdapter.getData().get(i).getName());
                        }
                        bundle.putString("live_code", mSelectAddressAdapter.getData().get(mSelectAddressAdapter.getData().size() - 2).getCode());
                        bundle.putString("live_value", builder.toString());
                        bundle.putString("address_code", mSelectAddressAdapter.getData().get(mSelectAddressAdapter.getData().size() - 1).getCode());
                        bundle.putString("address_value", mSelectAddressAdapter.getData().get(mSelectAddressAdapter.getData().size() - 1).getName());
                    }else {
                        // Below level 4 the whole path is the live location, and the address is
                        // sent as "0" with an empty name, the same form initArguments treats as
                        // not set.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mSelectAddressAdapter.getData().size(); i++) {
                            builder.append(mSelectAddressAdapter.getData().get(i).getName());
                        }
                        bundle.putString("live_code", mSelectAddressAdapter.getData().get(mSelectAddressAdapter.getData().size() - 1).getCode());
                        bundle.putString("live_value", builder.toString());
                        bundle.putString("address_code", "0");
                        bundle.putString("address_value", "");
                    }
                    intent.putExtras(bundle);
                    // The result must be set before finish, or the calling activity will not
                    // receive it.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        mViewModel.getPlaceListsLiveData2().observe(this, new Observer<PlaceCollection>() {
            @Override
            public void onChanged(PlaceCollection placeCollection) {
                // Restores a saved selection: the parent path fills the breadcrumb and the
                // children fill the list.
                mBaseAdapter.setNewData(placeCollection.getChildrenData());
                mSelectAddressAdapter.setNewData(placeCollection.getParentData());

                // With no live code the breadcrumb always ends in a placeholder. With a live code
                // it gets one only when the path is empty, so a child click at first replaces the
                // last restored level rather than adding a new one.
                if("0".equals(liveCode)){
                    mSelectAddressAdapter.addData(new Place("请选择", ""));
                }else {
                    if(AppCollectionHelper.isEmpty(placeCollection.getParentData()))
                        mSelectAddressAdapter.addData(new Place("请选择", ""));
                }
                
            }
        });

        mViewModel.getPlaceListsLiveData3().observe(this, new Observer<PlaceCollection>() {
            @Override
            public void onChanged(PlaceCollection placeCollection) {
                // An empty child list leaves the current choices on screen.
                if (!AppCollectionHelper.isEmpty(placeCollection.getChildrenData()))
                    mBaseAdapter.setNewData(placeCollection.getChildrenData());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Order of precedence: the saved address, then the live code, then the device location.
        // Both saved codes restore a path through getAddressList2.
        if(!"0".equals(addressCode)){
            mViewModel.getAddressList2(addressCode);
        }else if(!"0".equals(liveCode)){
            mViewModel.getAddressList2(liveCode);
        }else {
            if(AppTextHelper.isEmpty(locationCode)){
                mViewModel.getAddressList2("");
            }else {
                // This goes through getAddressList, the same route as a child click, so if that
                // place has no children the picker returns a result at once.
                mViewModel.getAddressList(locationCode);
            }
        }
    }
}
