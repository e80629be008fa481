/*
 * Lists the current user's own questions across companies, using the same paging as the company
 * list. The first and next pages are requested from the view model with no company argument, and
 * two observers replace or append rows. Rows use the adapter with state display on, so each shows
 * its company header and review badge. The list also gets a background color and 8dp item spacing.
 */
package bczp.activity.ui.personal.question.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.question.adapter.EntQuestionAdapter;
import bczp.activity.ui.personal.question.bean.EntQuestionBean;
import bczp.activity.ui.personal.question.viewmodel.EntQuestionViewModel;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MyEntQuestionListFragment extends BaseRvListFragment<EntQuestionViewModel> {

    /**
     * The arguments bundle is left empty because this list needs no company data.
     */
    public static MyEntQuestionListFragment newInstance() {
        Bundle args = new Bundle();
        MyEntQuestionListFragment fragment = new MyEntQuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_list_bg));
        // Both 8dp values are converted to pixels for the device's density before being given to
        // the decorator.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 8), 0, UIHelper.dpToPx(getContext(), 8), true));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getMyEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> entQuestionBean) {
                mBaseAdapter.setNewData(entQuestionBean);
            }
        });
        mViewModel.getMoreMyEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> entQuestionBean) {
                mBaseAdapter.addData(entQuestionBean);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // true shows the company header and review badge, since rows here can come from different
        // companies.
        return new EntQuestionAdapter(true);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // No company sn is passed; the view model picks the user's own questions.
        mViewModel.loadMyEntQuestion();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.loadMoreMyEntQuestion();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
