/*
 * initData loads the balance and the first page of records. LiveData observers then render each
 * part: the balance text, the first page, further pages appended through the adapter's load-more,
 * the empty state and the load-more footer state. The withdrawal form is a fragment added into a
 * container in this layout. When the view model's withdraw LiveData reports success, both the
 * balance and the first page load again. The view model decides through these observers whether
 * more pages exist.
 */
package bczp.activity.ui.personal.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.MoneyBean;
import bczp.activity.data.bean.WalletDetailListBean;
import bczp.activity.ui.personal.wallet.fragment.WithdrawFragment;
import bczp.activity.ui.personal.wallet.viewmodel.WalletViewModel;

import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的钱包: the balance (/BalanceApi/GetInfo.ashx) and the money records, ten a page
 * (/BalanceApi/GetDetails.ashx). 提现 opens the withdrawal form over the page; after a withdrawal
 * the balance and the records load again.
 */
public class MyWalletActivity extends BaseViewModelActivity<WalletViewModel> {

    /**
     * Needs no extras; the page loads everything it shows on its own.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    private TextView mTvMoney;
    private View mEmptyView;
    /**
     * Created in initView; every record observer below writes to it.
     */
    private WalletRecordAdapter mRecordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.my_wallet_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("我的钱包");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        mTvMoney = findViewById(R.id.tv_wallet_money);
        mEmptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.rv_wallet_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordAdapter = new WalletRecordAdapter(null);
        recyclerView.setAdapter(mRecordAdapter);
        // Scrolling near the end asks the view model for the next page; the result comes back
        // through the more-records LiveData and the footer state.
        mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mViewModel.loadWalletRecordMore();
            }
        }, recyclerView);
        findViewById(R.id.tv_action_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWithdraw();
            }
        });
    }

    @Override
    protected void initData() {
        // Balance and records are requested separately, so either may appear first.
        mViewModel.loadWalletData();
        mViewModel.loadWalletRecord();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getWalletLiveData().observe(this, new Observer<MoneyBean>() {
            @Override
            public void onChanged(MoneyBean moneyBean) {
                // A missing bean or amount shows 0.00 instead of an empty field; any other amount
                // is shown as the text the server sent.
                mTvMoney.setText(moneyBean == null || moneyBean.Money == null ? "0.00" : moneyBean.Money);
            }
        });
        mViewModel.getWalletRecordLiveData().observe(this, new Observer<List<WalletDetailListBean>>() {
            @Override
            public void onChanged(List<WalletDetailListBean> records) {
                // Replaces all rows with the new first page.
                mRecordAdapter.setNewData(records);
                // A short first page has nothing after it.
                if (records == null || records.size() < 10) {
                    // Passing true hides the end footer: a page of 7 records ends paging at once
                    // with no "no more" row. A page of exactly 10 keeps load more on, and the
                    // footer observer then ends it if nothing follows.
                    mRecordAdapter.loadMoreEnd(true);
                }
            }
        });
        mViewModel.getWalletRecordMoreLiveData().observe(this, new Observer<List<WalletDetailListBean>>() {
            @Override
            public void onChanged(List<WalletDetailListBean> records) {
                // Appends the next page; whether more pages follow is set by the footer observer.
                mRecordAdapter.addData(records);
            }
        });
        mViewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                // Any other request type hides the empty view; only the empty type also clears the
                // rows, so old records do not show behind it.
                boolean empty = requestType == RequestType.TYPE_EMPTY;
                mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    mRecordAdapter.setNewData(null);
                }
            }
        });
        mViewModel.getRequestFootTypeMutableLiveData().observe(this, new Observer<RequestFootType>() {
            @Override
            public void onChanged(RequestFootType footType) {
                // Success re-arms load more, both no-more types end it with the footer shown, and
                // any other type marks the load as failed.
                switch (footType) {
                    case TYPE_SUCCESS:
                        mRecordAdapter.loadMoreComplete();
                        break;
                    case TYPE_NO_MORE:
                    case TYPE_NO_MORE_AND_GONE_VIEW:
                        mRecordAdapter.loadMoreEnd();
                        break;
                    default:
                        mRecordAdapter.loadMoreFail();
                        break;
                }
            }
        });
        mViewModel.getWithdrawLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true result reloads; the reload starts again from the first page and
                // replaces the records shown.
                if (success) {
                    mViewModel.loadWalletData();
                    mViewModel.loadWalletRecord();
                }
            }
        });
    }

    /**
     * The withdrawal form, over the wallet page; back returns to the wallet.
     */
    private void showWithdraw() {
        // The form is added rather than replacing anything, so the wallet stays underneath, and
        // the back stack entry lets back remove it. commitAllowingStateLoss lets the commit go
        // through even after the activity's state was saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_withdraw_container, WithdrawFragment.newInstance(), WithdrawFragment.class.getSimpleName())
                .addToBackStack(WithdrawFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * One money record: what it was, when, and the amount, shown with its sign.
     */
    static class WalletRecordAdapter extends BaseQuickAdapter<WalletDetailListBean, BaseViewHolder> {

        WalletRecordAdapter(List<WalletDetailListBean> data) {
            super(R.layout.my_wallet_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletDetailListBean item) {
            helper.setText(R.id.tv_record_content, item.OperContent);
            helper.setText(R.id.tv_record_time, item.CreateTime);
            // Positive amounts get a plus sign, negative ones keep their own minus and zero has
            // neither: 12.5 shows "+12.50" and -3 shows "-3.00".
            helper.setText(R.id.tv_record_money, String.format("%s%.2f", item.OperMoney > 0 ? "+" : "", item.OperMoney));
        }
    }
}
