/*
 * Builds the job-detail section that lists questions asked about an enterprise, with links to post
 * a question and to see the full list. initView sets up the list, its adapter and a tappable empty
 * view once. setData then stores the enterprise serial, name and logo, wires the post and "view
 * all" actions, and fills the list. The posting screen is opened only after
 * AppAccountHelper.triggerlogin returns true and only when a non-empty serial is known.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.EntQuestionListDataBean;
import bczp.activity.ui.personal.question.activity.EntQuestionListActivity;
import bczp.activity.ui.personal.question.activity.EntQuestionPostActivity;
import bczp.activity.ui.personal.question.adapter.EntQuestionAdapter;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;

import java.util.List;

public class JobDetailEntQuestionViewHolder extends BaseViewHolder {

    /**
     * Request code passed each time the posting screen is opened, both from the empty view and
     * from the comment action text.
     */
    private static final int REQUEST_CODE_POST_ENT_QUESTION = 100;

    @BindView(R.id.rv_job_detail_question_list)
    RecyclerView mRvJobDetailQuestionList;
    @BindView(R.id.tv_job_detail_comment_action)
    TextView mTvJobDetailCommentAction;
    @BindView(R.id.tv_job_detail_comment_title)
    TextView mTvJobDetailCommentTitle;
    @BindView(R.id.tv_jbo_detail_question_all)
    TextView mTvJboDetailQuestionAll;

    EntQuestionAdapter mEntQuestionAdapter;
    private EntQuestionListDataBean mQAData;
    /**
     * Enterprise details stored by setData, so the empty-view click (set up once in initView) uses
     * whatever setData stored last.
     */
    private String mEntSn;
    private String mEntName;
    private String mEntLogo;
    /**
     * Its activity is used for the login check, and the fragment itself is passed as the host when
     * opening the posting screen.
     */
    private Fragment mFragment;

    public JobDetailEntQuestionViewHolder(Fragment fragment) {
        super(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    protected void initView() {
        mRvJobDetailQuestionList.setLayoutManager(new LinearLayoutManager(mContext));
        mEntQuestionAdapter = new EntQuestionAdapter(false);
        mRvJobDetailQuestionList.setAdapter(mEntQuestionAdapter);
        // Shown by the adapter when it has no rows. Tapping it runs the same login-then-post path
        // as the action text, but it reads the stored fields instead of setData's arguments.
        View emptyView = View.inflate(mContext, R.layout.job_detail_question_empty_view, null);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.triggerlogin(mFragment.getActivity(), false)) {
                    if (!AppTextHelper.isEmpty(mEntSn)) {
                        EntQuestionPostActivity.show(mFragment, mEntSn, mEntName, mEntLogo, REQUEST_CODE_POST_ENT_QUESTION);
                    }
                }
            }
        });
        mEntQuestionAdapter.setEmptyView(emptyView);
        // The spacing is given in dp and converted to pixels for the current display before it
        // reaches the decorator.
        mRvJobDetailQuestionList.addItemDecoration(new AppRvSpaceDecorator(0, 0, UIHelper.dpToPx(mContext, 0.5), true));
        // With nested scrolling off, this list does not dispatch nested scroll events to its
        // parent. With touch-mode focus off, it does not take focus from touches.
        mRvJobDetailQuestionList.setNestedScrollingEnabled(false);
        mRvJobDetailQuestionList.setFocusableInTouchMode(false);
        mRvJobDetailQuestionList.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_ent_question_view;
    }

    /**
     * Returns false only when data is non-null and not open, and in that case hides the whole
     * section. Null data returns true and leaves visibility and list contents unchanged. The
     * action listener is replaced on every call and captures this call's arguments.
     */
    public boolean setData(EntQuestionListDataBean data, String entSn, String entName, String entLogo) {
        this.mQAData = data;
        this.mEntSn = entSn;
        this.mEntName = entName;
        this.mEntLogo = entLogo;
        mTvJobDetailCommentAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.triggerlogin(mFragment.getActivity(), false)) {
                    if (!AppTextHelper.isEmpty(entSn)) {
                        EntQuestionPostActivity.show(mFragment, entSn, entName, entLogo, REQUEST_CODE_POST_ENT_QUESTION);
                    }
                }
            }
        });
        if (data != null) {
            if (!data.isIsOpen()) {
                mView.setVisibility(View.GONE);
                return false;
            } else {
                mView.setVisibility(View.VISIBLE);
            }
            List questionBeans = data.getData();
            // The shown rows follow getCount(), not the list's size. For example, with a count of
            // 5 only the first two items are set and the label shows 5. With a count of 2 the full
            // list is set and the label is hidden.
            if (data.getCount() > 2) {
                questionBeans = questionBeans.subList(0, 2);
                mTvJboDetailQuestionAll.setVisibility(View.VISIBLE);
                mTvJboDetailQuestionAll.setText("查看全部" + data.getCount() + "条问题");
                mTvJboDetailQuestionAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EntQuestionListActivity.show(mContext, entSn, entName, entLogo);
                    }
                });
            } else {
                mTvJboDetailQuestionAll.setVisibility(View.GONE);
            }
            mEntQuestionAdapter.setNewData(questionBeans);
            return true;
        }
        return true;
    }

}
