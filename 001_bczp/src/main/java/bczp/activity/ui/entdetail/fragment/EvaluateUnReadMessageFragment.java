package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseDetailActivity;
import bczp.activity.ui.entdetail.actvity.EvaluateInterviewDetailActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateUnReadMessageAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateUnReadMessage;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EvaluateUnReadMessageFragment extends BaseRvListFragment<EvaluateViewModel> {

    public static EvaluateUnReadMessageFragment newInstance() {
        return new EvaluateUnReadMessageFragment();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EvaluateUnReadMessageAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluateUnReadMessage bean = (EvaluateUnReadMessage) adapter.getData().get(position);
                switch (bean.getMessageUserAction()) {
                    case 3:
                        EvaluateInterviewDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), bean.getExtData4(), bean.getExtData5(), false);
                        break;
                    case 4:
                        EvaluateEnterpriseDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), bean.getExtData4(), bean.getExtData5(), false);
                        break;
                    case 6:
                        EvaluateInterviewDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), false);
                        break;
                    case 7:
                        EvaluateEnterpriseDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), false);
                        break;
                    case 8:
                        EvaluateInterviewDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), bean.getExtData4(), bean.getExtData5(), false);
                        break;
                    case 9:
                        EvaluateEnterpriseDetailActivity.show(EvaluateUnReadMessageFragment.this, bean.getExtData1(), bean.getExtData4(), bean.getExtData5(), false);
                        break;
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEvaluateUnReadMessageLiveData().observe(this, new Observer<ArrayList<EvaluateUnReadMessage>>() {
            @Override
            public void onChanged(ArrayList<EvaluateUnReadMessage> evaluateUnReadMessages) {
                mBaseAdapter.setNewData(evaluateUnReadMessages);
            }
        });
        mViewModel.getMoreEvaluateUnReadMessageLiveData().observe(this, new Observer<ArrayList<EvaluateUnReadMessage>>() {
            @Override
            public void onChanged(ArrayList<EvaluateUnReadMessage> evaluateUnReadMessages) {
                mBaseAdapter.addData(evaluateUnReadMessages);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getEvaluateUnReadMessage();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreEvaluateUnReadMessage();
    }
}
