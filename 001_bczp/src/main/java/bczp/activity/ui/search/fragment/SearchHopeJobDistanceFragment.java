/*
 * Shows a fixed list of five search radii. One tap stores the chosen radius in the
 * EmpRequestParams from the arguments and returns them to the caller. initView builds the list and
 * the tap handler, and initData then highlights the distance the params already hold. It needs
 * initArguments and initView to have run before initData, since initData reads both the params and
 * the adapter.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.adapter.SearchDistanceAdapter;
import bczp.activity.ui.search.bean.SearchDistance;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.EmpRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchHopeJobDistanceFragment extends BaseTitleFragment{

    @BindView(R.id.rv_distance)
    RecyclerView mRvDistance;

    ArrayList<SearchDistance> mList;
    SearchDistanceAdapter mDistanceAdapter;
    EmpRequestParams mEmpRequestParams;

    public static SearchHopeJobDistanceFragment newInstance(Bundle bundle) {
        SearchHopeJobDistanceFragment fragment = new SearchHopeJobDistanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }

    @Override
    protected void initView() {
        // Each entry pairs a display label with a distance value string in metres.
        mList = new ArrayList<>();
        mRvDistance.setLayoutManager(new LinearLayoutManager(getContext()));
        mDistanceAdapter = new SearchDistanceAdapter(null);

        // Order here is display order, from nearest to farthest. For example, the second row
        // stores distance "1000" with its label as distanceName.
        mList.add(new SearchDistance("500米", "500"));
        mList.add(new SearchDistance("1公里", "1000"));
        mList.add(new SearchDistance("2公里", "2000"));
        mList.add(new SearchDistance("5公里", "5000"));
        mList.add(new SearchDistance("10公里", "10000"));
        mRvDistance.setAdapter(mDistanceAdapter);
        mDistanceAdapter.setNewData(mList);
        mDistanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                SearchDistance selectDistance = (SearchDistance) adapter.getData().get(position);
                // The adapter highlights by distance value, not by position, so initData can reuse
                // it with the stored value.
                mDistanceAdapter.setDistance(selectDistance.getDistance());
                mDistanceAdapter.notifyDataSetChanged();

                // Both value and label are written so the caller can search by the value and show
                // the label. The screen then closes at once, so a single tap commits the choice.
                mEmpRequestParams.setDistance(selectDistance.getDistance());
                mEmpRequestParams.setDistanceName(selectDistance.getName());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
    }

    @Override
    protected void initData() {
        super.initData();

        // Highlights the row whose value equals the stored distance. If the stored value is not
        // among the five, no row shows as selected.
        mDistanceAdapter.setDistance(mEmpRequestParams.getDistance());
        mDistanceAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_distance_view_holder;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
