/*
 * Shows industries fetched from the server, with one entry prepended when the request succeeds. A
 * tap writes the chosen industry code and a display name into a shared ListedCompanyParams, then
 * notifies the listener. initView sets up the empty list and click handling; initData then starts
 * the request that fills it. The params object must be set through setListedCompanyParams before
 * any tap, as the click handler writes into it directly.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.IndustryBean;
import bczp.activity.ui.search.adapter.SearchIndustryAdapter;
import bczp.activity.ui.search.bean.ListedCompanyParams;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class SearchIndustryViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_distance)
    RecyclerView mRvDistance;

    SearchIndustryAdapter mIndustryAdapter;

    ListedCompanyParams mListedCompanyParams;

    OnSelectedListener mSelectedListener;

    public interface OnSelectedListener{
        void onSelected();
    }

    public SearchIndustryViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mRvDistance.setLayoutManager(new LinearLayoutManager(mContext));
        mIndustryAdapter = new SearchIndustryAdapter(null);

        mRvDistance.setAdapter(mIndustryAdapter);

        mIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndustryBean industry = (IndustryBean) adapter.getData().get(position);
                // The adapter is told the chosen name, not the code, and then every row is
                // rebound.
                mIndustryAdapter.setIndustry(industry.getIName());
                mIndustryAdapter.notifyDataSetChanged();

                mListedCompanyParams.setIndustry(industry.getICode());
                // Choosing the entry named 不限 still stores its code but stores 行业 as the industry
                // name; every other entry stores its own name.
                if (industry.getIName().equals("不限")) {
                    mListedCompanyParams.setIndustryName("行业");
                } else
                    mListedCompanyParams.setIndustryName(industry.getIName());

                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
    }

    public void setListedCompanyParams(ListedCompanyParams listedCompanyParams) {
        mListedCompanyParams = listedCompanyParams;
    }

    @Override
    protected void initData() {
        super.initData();
        getIndustryData();
    }

    /**
     * Runs from initData. If the response fails or carries an empty list, the adapter keeps what
     * it had, which is no rows on the first call.
     */
    public void getIndustryData(){
        OkHttpUtils.get().url(UrlHelper.GET_COMPANY_FIELD)
                .addParams("Action","Industry")
                .build()
                .execute(new AppJsonCallback<AppResponse<List<IndustryBean>>>() {

                    @Override
                    public void onResponse(AppResponse<List<IndustryBean>> response, int id) {
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData())) {
                            List<IndustryBean> data = response.getData();
                            IndustryBean item = new IndustryBean();
                            item.setIName("行业类型");
                            // The empty code makes this first row store an empty industry code
                            // when it is tapped.
                            item.setICode("");
                            data.add(0, item);
                            mIndustryAdapter.setNewData(data);
                        }
                    }

                    // Network errors are dropped, leaving the list as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_industry_view_holder;
    }
}
