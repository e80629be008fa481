/*
 * Builds the company-detail info page from company data held in a view model shared across the
 * host activity. Each time that data changes, the observer clears a vertical container and adds up
 * to three sections in order: company info, then Q&A, then recruiter contact. Each section is
 * added only when its view holder's setData returns true. The container is injected by the
 * generated binding class. The observer is tied to this fragment's lifecycle, so updates stop when
 * the fragment is destroyed.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.ui.entdetail.viewholder.EntDetailContactViewHolder;
import bczp.activity.ui.entdetail.viewholder.EntDetailInfoViewHolder;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.ui.job.viewholder.JobDetailEntQuestionViewHolder;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.utils.AppSystemHelper;

public class EntInfoPageFragment extends BaseTitleFragment {
    @BindView(R.id.ll_ent_detail_container)
    LinearLayout mLLEntDetailContainer;
    EntDetailViewModel mViewModel;

    public static EntInfoPageFragment newInstance(String entSn) {

        Bundle args = new Bundle();

        EntInfoPageFragment fragment = new EntInfoPageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Using the activity as the owner gives this fragment the same view model instance as
        // other fragments of that activity, so data loaded elsewhere drives this page.
        mViewModel = new ViewModelProvider(getActivity()).get(EntDetailViewModel.class);
        mViewModel.getEntDetailDataLiveData().observe(this, new Observer<EntDetailBean>() {
            @Override
            public void onChanged(EntDetailBean entDetailBean) {
                // Clearing first keeps each new emission from stacking a second copy of every
                // section below the old ones.
                mLLEntDetailContainer.removeAllViews();
                EntDetailInfoViewHolder entDetailInfoViewHolder = new EntDetailInfoViewHolder(getContext());
                if (entDetailInfoViewHolder.setData(entDetailBean)) {
                    mLLEntDetailContainer.addView(entDetailInfoViewHolder.getView());
                }

                //职位详情-答疑解惑 每日职言
                if (!"bczppad".equals(AppSystemHelper.getAppMetaData(getActivity(), "APP_CHANNEL"))) {
                    // On the "bczppad" channel, read from the app metadata, the Q&A section is
                    // skipped entirely. On other channels it is shown only when the Q&A open flag
                    // is set and its holder accepts the data.
                    if (entDetailBean.QAData.isIsOpen()) {
                        JobDetailEntQuestionViewHolder jobDetailEntQuestionViewHolder = new JobDetailEntQuestionViewHolder(EntInfoPageFragment.this);
                        if (jobDetailEntQuestionViewHolder.setData(entDetailBean.QAData, entDetailBean.EntSn, entDetailBean.EntName, entDetailBean.EntLogo)) {
                            mLLEntDetailContainer.addView(jobDetailEntQuestionViewHolder.getView());
                        }
                    }
                }

                //联系方式(招聘者)
                EntDetailContactViewHolder entDetailContactViewHolder = new EntDetailContactViewHolder(getActivity());
                // The contact section is always attempted last, so when present it sits below the
                // info and Q&A sections.
                if (entDetailContactViewHolder.setData(entDetailBean)) {
                    mLLEntDetailContainer.addView(entDetailContactViewHolder.getView());
                }

            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_info_fragment;
    }

    @Override
    protected void initView() {


    }


}
