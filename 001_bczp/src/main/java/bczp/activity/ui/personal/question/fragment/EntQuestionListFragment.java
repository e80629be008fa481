/*
 * Lists the questions for one company, named by the ent_sn argument, using the paging of the base
 * list fragment. getContentData asks the view model for the first page and getMoreContentData for
 * the next one. Two observers then either replace the adapter's list or append to it. A button
 * checks login first and then opens the posting screen with the company's sn, name, logo and a
 * request code.
 */
package bczp.activity.ui.personal.question.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.question.activity.EntQuestionPostActivity;
import bczp.activity.ui.personal.question.adapter.EntQuestionAdapter;
import bczp.activity.ui.personal.question.bean.EntQuestionBean;
import bczp.activity.ui.personal.question.viewmodel.EntQuestionViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class EntQuestionListFragment extends BaseRvListFragment<EntQuestionViewModel> {

    private String mEntSn;
    private String mEntName;
    private String mEntLogo;
    /**
     * Passed to the posting screen, which sets RESULT_OK after a successful submit.
     */
    private static final int REQUEST_CODE_POST_ENT_QUESTION = 100;

    public static EntQuestionListFragment newInstance(Bundle bundle) {
        EntQuestionListFragment fragment = new EntQuestionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // These keys match the ones EntQuestionPostFragment reads. A missing key gives null, and
        // that null is then passed on to the loads and the post screen.
        mEntSn = bundle.getString("ent_sn");
        mEntName = bundle.getString("ent_name");
        mEntLogo = bundle.getString("ent_logo");
    }

    @Override
    protected void initView() {
        super.initView();
        mRoot.findViewById(R.id.tv_ent_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post screen opens only when triggerlogin returns true.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    EntQuestionPostActivity.show(EntQuestionListFragment.this, mEntSn, mEntName, mEntLogo, REQUEST_CODE_POST_ENT_QUESTION);
                }

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> entQuestionBean) {
                // The first-page result replaces the whole list, which is what a refresh needs.
                mBaseAdapter.setNewData(entQuestionBean);
            }
        });
        mViewModel.getMoreEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> entQuestionBean) {
                // Later pages are appended, so their order follows the order of the loadMore
                // calls.
                mBaseAdapter.addData(entQuestionBean);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // false hides the company header and state badge, since every row here belongs to the one
        // company given by ent_sn.
        return new EntQuestionAdapter(false);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadEntQuestion(mEntSn);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.loadMoreEntQuestion(mEntSn);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.personal_ent_question_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
