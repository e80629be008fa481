/*
 * Lists the user's own enterprise reviews, or the reviews they bought when the "isbuy" argument is
 * true. That flag sets the title, the empty page, the view-model query for the first and later
 * pages, and a flag passed to the detail screen. Taps on a row open the author's home page unless
 * the review is anonymous, send a like toggle, or open the detail screen for a result. Like
 * results and detail results are written onto the remembered items in place, and the adapter is
 * redrawn, so the counts change without a reload.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseDetailActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateEnterpriseAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateEnterprise;
import bczp.activity.ui.entdetail.bean.EvaluateEnterpriseDetail;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 我的企业点评Fragment
 */
public class EvaluateEnterpriseMyFragment extends BaseRvListFragment<EvaluateViewModel> {

    /**
     * One code is used both to start the detail screen and to match its result in
     * onActivityResult.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEENTERPRISEDETAIL = 1;

    //判断是否是我购买的点评
    private boolean mIsBuy = false;
    /**
     * The item from the last child click. The detail result is written to it, so it must be the
     * item whose action produced it.
     */
    private EvaluateEnterprise mEvaluateEnterprise;
    /**
     * The item whose like request was sent last. The like result is written to it.
     */
    private EvaluateEnterprise mLikeEvaluateEnterprise;

    public static EvaluateEnterpriseMyFragment newInstance(Bundle b) {
        EvaluateEnterpriseMyFragment fragment = new EvaluateEnterpriseMyFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.evaluate_enterprise_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EvaluateEnterpriseAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assigned for every child click, including ids the switch does not handle, before
                // the view id is checked.
                mEvaluateEnterprise = (EvaluateEnterprise) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_employee_portrait://头像
                    case R.id.tv_employee_name://真实姓名
                        // Anonymous reviews do nothing when the portrait or name is tapped.
                        if (!mEvaluateEnterprise.isAnonymous()) {
                            HomePageInfo homePageInfo = new HomePageInfo();
                            homePageInfo.setSn(mEvaluateEnterprise.getSn());
                            homePageInfo.setSnType(mEvaluateEnterprise.getSnType());
                            HomePageActivity.show(getActivity(), homePageInfo);
                        }
                        break;
                    case R.id.ll_action_evaluate_like://点赞
                        // Copied into a separate field so that a later click on another row, which
                        // changes mEvaluateEnterprise, does not redirect the pending like result.
                        mLikeEvaluateEnterprise = mEvaluateEnterprise;
                        mViewModel.changeEvaluateLike(mEvaluateEnterprise.getID());
                        break;
                    case R.id.ll_item://打开Activity
                        // The final boolean passed is false for bought reviews and true for the
                        // user's own.
                        if (mIsBuy){
                            EvaluateEnterpriseDetailActivity.show(EvaluateEnterpriseMyFragment.this, ARGUMENT_REQUEST_CODE_EVALUATEENTERPRISEDETAIL, String.valueOf(mEvaluateEnterprise.getID()), false);
                        } else {
                            EvaluateEnterpriseDetailActivity.show(EvaluateEnterpriseMyFragment.this, ARGUMENT_REQUEST_CODE_EVALUATEENTERPRISEDETAIL, String.valueOf(mEvaluateEnterprise.getID()), true);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getBoolean returns false when the key is absent, so the list shows the user's own
        // reviews by default.
        mIsBuy = bundle.getBoolean("isbuy");
        if (mIsBuy) {
            mTitle.setText("我购买的点评");
            // Each branch inflates a different empty page with no parent and sets it on
            // mMultiplePageView.
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_enterprise_fragment_empty_page_buy, null);
            mMultiplePageView.setEmptyView(emptyView);
        } else {
            mTitle.setText("我的企业点评");
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_enterprise_fragment_empty_page, null);
            mMultiplePageView.setEmptyView(emptyView);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getChangeEvaluateLikeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result changes anything, and the toggle is done locally from the
                // current state: a liked review with 5 likes becomes unliked with 4.
                if (aBoolean) {
                    if (mLikeEvaluateEnterprise.isLiked()) {//取消点赞
                        mLikeEvaluateEnterprise.setLiked(false);
                        mLikeEvaluateEnterprise.setLikeNum(mLikeEvaluateEnterprise.getLikeNum() - 1);
                        mBaseAdapter.notifyDataSetChanged();
                    } else {//点赞
                        mLikeEvaluateEnterprise.setLiked(true);
                        mLikeEvaluateEnterprise.setLikeNum(mLikeEvaluateEnterprise.getLikeNum() + 1);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mViewModel.getEvaluateEnterprisesLiveData().observe(this, new Observer<ArrayList<EvaluateEnterprise>>() {
            @Override
            public void onChanged(ArrayList<EvaluateEnterprise> evaluateEnterprises) {
                // A first-page result replaces the whole adapter list.
                mBaseAdapter.setNewData(evaluateEnterprises);
            }
        });

        mViewModel.getMoreEvaluateEnterprisesLiveData().observe(this, new Observer<ArrayList<EvaluateEnterprise>>() {
            @Override
            public void onChanged(ArrayList<EvaluateEnterprise> evaluateEnterprises) {
                // A further page is appended after the rows already shown.
                mBaseAdapter.addData(evaluateEnterprises);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // mIsBuy selects the same kind of list for the first page here and for later pages in
        // getMoreContentData.
        mViewModel.getEvaluateEnterprises(mIsBuy);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreEvaluateEnterprises(mIsBuy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//详情返回页面刷新
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from any launched screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EVALUATEENTERPRISEDETAIL) {
            // Copies the liked state, like count and comment count from the returned detail onto
            // the last clicked item; for example, a detail with 8 likes and 3 comments sets those
            // two counts on that row.
            EvaluateEnterpriseDetail evaluateEnterpriseDetail = (EvaluateEnterpriseDetail) data.getSerializableExtra(EvaluateEnterpriseDetailActivity.ARGUMENT_CLASS_EVALUATEENTERPRISEDETAIL);
            if (evaluateEnterpriseDetail != null && mEvaluateEnterprise!=null) {
                mEvaluateEnterprise.setLiked(evaluateEnterpriseDetail.isLiked());
                mEvaluateEnterprise.setLikeNum(evaluateEnterpriseDetail.getLikeNum());
                mEvaluateEnterprise.setCommentNum(evaluateEnterpriseDetail.getCommentNum());
                // The row's position is not tracked, so the whole list is redrawn to show the
                // copied values.
                mBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}
