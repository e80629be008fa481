/*
 * Shows a list of evaluate-interview items, lets the user like an item, open its author's home
 * page, or open its detail screen. getContentData and getMoreContentData ask the view model for
 * data, and the observers set up in initLifeCycles either replace the adapter's list or append to
 * it. A tap first stores the tapped item in mEvaluateInterview, and a like tap also stores it in
 * mLikeEvaluateInterview. The like observer and onActivityResult then change those stored items in
 * place and redraw the list.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateInterviewDetailActivity;
import bczp.activity.ui.entdetail.adapter.EvaluateInterviewAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateInterview;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewDetail;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EvaluateInterviewMyFragment extends BaseRvListFragment<EvaluateViewModel> {
    /**
     * Passed to the detail screen and matched again in onActivityResult. The field is not final,
     * so both places must keep seeing the same value.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL = 1;
    /**
     * The item tapped most recently. onActivityResult updates this item.
     */
    private EvaluateInterview mEvaluateInterview;
    /**
     * The item whose like was tapped most recently. The like observer updates this item.
     */
    private EvaluateInterview mLikeEvaluateInterview;

    public static EvaluateInterviewMyFragment newInstance() {
        Bundle args = new Bundle();
        EvaluateInterviewMyFragment fragment = new EvaluateInterviewMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.evaluate_interview_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with null data. Rows appear only once the list observer in
        // initLifeCycles calls setNewData.
        return new EvaluateInterviewAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that the detail result can reach this item later.
                mEvaluateInterview = (EvaluateInterview) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_action_evaluate_like:
                        // A separate reference lets the like observer change this item even if a
                        // tap on another row's name, portrait or body replaces mEvaluateInterview
                        // before the response arrives.
                        mLikeEvaluateInterview = mEvaluateInterview;
                        mViewModel.changeEvaluateLike(mEvaluateInterview.getID());
                        break;
                    case R.id.tv_employee_name:
                    case R.id.iv_employee_portrait:
                        // The home page is identified only by the item's sn and snType.
                        HomePageInfo info = new HomePageInfo();
                        info.setSn(mEvaluateInterview.getSn());
                        info.setSnType(mEvaluateInterview.getSnType());
                        HomePageActivity.show(getActivity(), info);
                        break;
                    case R.id.ll_item:
                        // Launched through the fragment rather than its activity, so the result
                        // comes back to this fragment's onActivityResult with the request code
                        // above.
                        EvaluateInterviewDetailActivity.show(
                                EvaluateInterviewMyFragment.this,
                                ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL,
                                String.valueOf(mEvaluateInterview.getID()),
                                true
                        );
                        break;
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The local state flips only when the view model reports true, and it flips from the
        // current value. For example, a liked item with 5 likes becomes unliked with 4. A false
        // result leaves the row as it was.
        mViewModel.getChangeEvaluateLikeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean changed) {
                if (changed) {
                    if (mLikeEvaluateInterview.isLiked()) {
                        mLikeEvaluateInterview.setLiked(false);
                        mLikeEvaluateInterview.setLikeNum(mLikeEvaluateInterview.getLikeNum() - 1);
                        // Redraws every row, because the changed item's position is not tracked.
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        mLikeEvaluateInterview.setLiked(true);
                        mLikeEvaluateInterview.setLikeNum(mLikeEvaluateInterview.getLikeNum() + 1);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Replaces the whole list, dropping any rows loaded earlier.
        mViewModel.getEvaluateInterviewsLiveData().observe(this, new Observer<ArrayList<EvaluateInterview>>() {
            @Override
            public void onChanged(ArrayList<EvaluateInterview> evaluateInterviews) {
                mBaseAdapter.setNewData(evaluateInterviews);
            }
        });
        // Appends to the rows already shown, after the ones loaded before.
        mViewModel.getMoreEvaluateInterviewsLiveData().observe(this, new Observer<ArrayList<EvaluateInterview>>() {
            @Override
            public void onChanged(ArrayList<EvaluateInterview> evaluateInterviews) {
                mBaseAdapter.addData(evaluateInterviews);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The data arrives later through the list observer, not as a return value.
        mViewModel.getEvaluateInterviews();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The data arrives through the append observer.
        mViewModel.getMoreEvaluateInterviews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the stored item unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL) {
            EvaluateInterviewDetail evaluateInterviewDetail = (EvaluateInterviewDetail) data.getSerializableExtra(EvaluateInterviewDetailActivity.ARGUMENT_CLASS_EVALUATEINTERVIEWDETAIL);
            // Nothing changes if the extra is missing or no item was tapped. Otherwise the liked
            // flag, like count and comment count are copied onto the same object the adapter
            // holds, so the redraw shows them.
            if (evaluateInterviewDetail != null && mEvaluateInterview != null) {
                mEvaluateInterview.setLiked(evaluateInterviewDetail.isLiked());
                mEvaluateInterview.setLikeNum(evaluateInterviewDetail.getLikeNum());
                mEvaluateInterview.setCommentNum(evaluateInterviewDetail.getCommentNum());
                mBaseAdapter.notifyDataSetChanged();
            }
        }
    }

}
