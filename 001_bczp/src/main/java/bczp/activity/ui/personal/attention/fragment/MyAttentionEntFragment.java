/*
 * Lists the companies the user follows, with follow and unfollow actions on each row and row taps
 * opening company details. Refresh and load-more are switched off, so getContentData's single
 * request fills the list through getEntListLiveData. Follow changes travel over the global event
 * key "ATTENTION_ENT_CHANGE_EVENT": this fragment posts on it when the view model reports a manual
 * change, and both this fragment and the followed-company job list listen on it, here to redraw a
 * row and there to mark the job list for reload.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AttentionCompanyBean;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.personal.attention.adapter.AttentionEntAdapter;
import bczp.activity.ui.personal.attention.viewmodel.AttentionViewModel;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionEntFragment extends BaseRvListFragment<AttentionViewModel> {

    public static MyAttentionEntFragment newInstance() {
        Bundle bundle = new Bundle();
        MyAttentionEntFragment fragment = new MyAttentionEntFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each event toggles membership, so the same company posted twice leaves the list as it was;
     * contains and remove rely on the company type's equals.
     */
    private List<AttentionCompanyBean.AttentionCompany> mAttentionChangeList = new ArrayList<>();

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AttentionEntAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated without a parent so it can be handed to the page view as its empty state; its
        // button opens the job search screen.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.attention_ent_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.tv_search_btn);
        textView.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                SearchHopeJobTabsActivity.show(getActivity());
            }
        }
        );
        mMultiplePageView.setEmptyView(emptyView);
        // Turning off load-more on both the refresh layout and the adapter, and clearing the
        // listener, keeps the list to the one page from getContentData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mBaseAdapter.setEnableLoadMore(false);
        mBaseAdapter.setOnLoadMoreListener(null);
        // Adds 9dp spacing around items, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionCompanyBean.AttentionCompany entInfo = (AttentionCompanyBean.AttentionCompany) adapter.getItem(position);
                // The follow button follows at once; any other child click goes through a
                // confirmation dialog before unfollowing.
                if (view.getId() == R.id.tv_attention_ent_attend) {
                    mViewModel.attendEnt(entInfo);
                } else {
                    AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    mAppBaseConfirmDialog.title("提示")
                            .content("确定取消关注吗？")
                            .showAnim(new Swing())
                            .btnText("取消", "确定");
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            mViewModel.unAttendEnt(entInfo);
                        }
                    });
                    mAppBaseConfirmDialog.show();
                }
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionCompanyBean.AttentionCompany attentionCompany = (AttentionCompanyBean.AttentionCompany) adapter.getItem(position);
                // Company detail is opened by the company's EntSn turned into a string.
                EntDetailActivity.show(getActivity(), String.valueOf(attentionCompany.EntSn));
            }
        });

        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on an error page reruns the base class refresh path.
                getRefreshContent();
            }
        });

    }

    @Override
    protected void getContentData() {
        mViewModel.getMyAttentionEnt();
    }

    @Override
    protected void getMoreContentData() {
        mViewModel.getMoreMyAttentionEnt();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEntAttendedLiveData().observe(this, new Observer<AttentionCompanyBean.AttentionCompany>() {
            @Override
            public void onChanged(AttentionCompanyBean.AttentionCompany entInfo) {
                // Only changes flagged as manual are broadcast, so other changes do not make other
                // screens update.
                if (entInfo.isManual) {
                    LiveEventBus.get("ATTENTION_ENT_CHANGE_EVENT").post(entInfo);
                }
            }
        });
        mViewModel.getEntListLiveData().observe(this, new Observer<ArrayList<AttentionCompanyBean.AttentionCompany>>() {
            @Override
            public void onChanged(ArrayList<AttentionCompanyBean.AttentionCompany> entAttendInfo) {
                mBaseAdapter.setNewData(entAttendInfo);
            }
        });
        mViewModel.getMoreEntListLiveData().observe(this, new Observer<ArrayList<AttentionCompanyBean.AttentionCompany>>() {
            @Override
            public void onChanged(ArrayList<AttentionCompanyBean.AttentionCompany> attentionCompanies) {
                mBaseAdapter.addData(attentionCompanies);
            }
        });
        // This fragment also receives its own posts; updateItem redraws the matching row with the
        // new follow state.
        LiveEventBus.get("ATTENTION_ENT_CHANGE_EVENT", AttentionCompanyBean.AttentionCompany.class).observe(this, new Observer<AttentionCompanyBean.AttentionCompany>() {
            @Override
            public void onChanged(AttentionCompanyBean.AttentionCompany attentionCompany) {
                if (mAttentionChangeList.contains(attentionCompany)) {
                    mAttentionChangeList.remove(attentionCompany);
                } else {
                    mAttentionChangeList.add(attentionCompany);
                }
                ((AttentionEntAdapter) mBaseAdapter).updateItem(attentionCompany);
            }
        });
    }

    @Override
    protected int getTitleId() {
        // Uses the white full-width title layout instead of the base default.
        return R.layout.app_base_title_white_full;
    }
}
