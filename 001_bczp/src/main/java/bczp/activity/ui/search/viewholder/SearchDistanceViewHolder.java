/*
 * Shows a fixed list of five search radii, records the tapped one in a shared EmpRequestParams and
 * tells a listener. The caller hands in the params object through setEmpRequestParams, which also
 * passes the distance already stored there to the adapter. A tap then writes both the value and
 * its label back into that same object before onSelected fires. initView must run before
 * setEmpRequestParams, because setEmpRequestParams uses the adapter that initView creates.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.adapter.SearchDistanceAdapter;
import bczp.activity.ui.search.bean.SearchDistance;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.EmpRequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchDistanceViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_distance)
    RecyclerView mRvDistance;
    @BindView(R.id.tv_dismiss)
    View mTvDismiss;

    ArrayList<SearchDistance> mList;

    SearchDistanceAdapter mDistanceAdapter;

    EmpRequestParams mEmpRequestParams;

    OnSelectedListener mSelectedListener;

    /**
     * Fired after a tap has already written into the request params, so the listener can read the
     * new distance from them.
     */
    public interface OnSelectedListener{
        void onSelected();
    }

    public SearchDistanceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();

        mRvDistance.setLayoutManager(new LinearLayoutManager(mContext));
        mDistanceAdapter = new SearchDistanceAdapter(null);

        // Each entry pairs a display label with its value in meters as a string, e.g. the 1公里
        // entry carries "1000"; that string is what reaches the request params.
        mList.add(new SearchDistance("500米","500"));
        mList.add(new SearchDistance("1公里","1000"));
        mList.add(new SearchDistance("2公里","2000"));
        mList.add(new SearchDistance("5公里","5000"));
        mList.add(new SearchDistance("10公里","10000"));

        mRvDistance.setAdapter(mDistanceAdapter);
        mDistanceAdapter.setNewData(mList);

        mDistanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchDistance distance = (SearchDistance) adapter.getData().get(position);
                // The adapter gets the chosen value, then every row is rebound so each row is
                // drawn against it.
                mDistanceAdapter.setDistance(distance.getDistance());
                mDistanceAdapter.notifyDataSetChanged();

                // setEmpRequestParams must have been called before any tap, because this writes
                // into mEmpRequestParams without a check.
                mEmpRequestParams.setDistance(distance.getDistance());
                mEmpRequestParams.setDistanceName(distance.getName());
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
    }

    public void setEmpRequestParams(EmpRequestParams requestParams) {
        mEmpRequestParams = requestParams;
        mDistanceAdapter.setDistance(mEmpRequestParams.getDistance());
        mDistanceAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_distance_view_holder;
    }
}
