/*
 * Shows a fixed three-entry list of company types with the first entry preselected. A tap writes
 * the chosen code and a display name into a shared ListedCompanyParams, then tells the listener.
 * The params object must be supplied through setListedCompanyParams before any tap, since the
 * click handler writes into it without a check. Unlike the distance picker, supplying the params
 * does not change which row is marked.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.adapter.SearchEntTypeAdapter;
import bczp.activity.ui.search.bean.ListedCompanyParams;
import bczp.activity.ui.search.bean.SearchEntType;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchEntTypeViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_distance)
    RecyclerView mRvEntType;
    @BindView(R.id.tv_dismiss)
    View mTvDismiss;

    ArrayList<SearchEntType> mList;

    SearchEntTypeAdapter mEntTypeAdapter;

    ListedCompanyParams mListedCompanyParams;

    OnSelectedListener mSelectedListener;

    public interface OnSelectedListener{
        void onSelected();
    }

    public SearchEntTypeViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();

        mRvEntType.setLayoutManager(new LinearLayoutManager(mContext));

        // Each entry is code then name; code "0" with name 全部 is the entry preselected below.
        mList.add(new SearchEntType("0","全部"));
        mList.add(new SearchEntType("1","上市"));
        mList.add(new SearchEntType("2","名企"));

        mEntTypeAdapter = new SearchEntTypeAdapter(null);
        mEntTypeAdapter.setEntType(mList.get(0));
        mRvEntType.setAdapter(mEntTypeAdapter);
        mEntTypeAdapter.setNewData(mList);
        mEntTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchEntType entType = (SearchEntType) adapter.getData().get(position);
                mEntTypeAdapter.setEntType(entType);
                mEntTypeAdapter.notifyDataSetChanged();

                // The code is stored as is, but the name is swapped: choosing 全部 stores 企业类型 as
                // the type name, and any other entry stores its own name. The check compares the
                // name, not the code.
                mListedCompanyParams.setType(entType.getEntTypeCode());
                if (entType.getEntTypeName().equals("全部")) {
                    mListedCompanyParams.setTypeName("企业类型");
                } else
                    mListedCompanyParams.setTypeName(entType.getEntTypeName());

                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
    }

    public void setListedCompanyParams(ListedCompanyParams listedCompanyParams) {
        mListedCompanyParams = listedCompanyParams;
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_enttype_view_holder;
    }
}
