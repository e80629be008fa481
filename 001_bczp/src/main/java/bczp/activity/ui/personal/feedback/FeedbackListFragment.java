/*
 * Shows the user's past feedback entries as a list and opens a web detail page for a chosen entry.
 * getContentData asks FeedbackViewModel for the list, and the observer hands each delivered list
 * to the adapter, replacing its items. The view model posts a "feed_back_success" event on
 * LiveEventBus after a submit succeeds. This fragment reacts to that event by fetching again, so
 * the history then includes the new entry.
 */
package bczp.activity.ui.personal.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.FeedbackItemData;
import bczp.activity.view.AppRvSpaceDecorator;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class FeedbackListFragment extends BaseRvListNoRefreshAndMoreFragment<FeedbackViewModel> {

    BaseQuickAdapter<FeedbackItemData, BaseViewHolder> mFeedbackAdapter;

    public static FeedbackListFragment newInstance() {
        Bundle bundle = new Bundle();
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The same 11 dp value is converted to pixels for each of the three spacing arguments
        // passed to the decorator.
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.app_list_bg));
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 11), true));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getFeedbackListLiveData().observe(this, new Observer<ArrayList<FeedbackItemData>>() {
            @Override
            public void onChanged(ArrayList<FeedbackItemData> feedbackItemDataArrayList) {
                // mFeedbackAdapter is assigned in getListAdapter, so this observer relies on that
                // method having run before any list is delivered.
                mFeedbackAdapter.setNewData(feedbackItemDataArrayList);
            }
        });
        // Observed with this fragment as lifecycle owner, so the refetch is tied to the fragment's
        // lifecycle. The event string carries no data and only triggers the reload.
        LiveEventBus.get("feed_back_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mViewModel.getFeedbackList();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        mFeedbackAdapter = new BaseQuickAdapter<FeedbackItemData, BaseViewHolder>(R.layout.feed_back_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, final FeedbackItemData item) {
                helper.setText(R.id.tvType, item.getCategoryStr());
                helper.setText(R.id.tvContent, item.getContent());
                helper.setText(R.id.tvTime, item.getCreateTimeStr());

                // A new listener is set on every bind, so a recycled row always opens the item
                // currently bound to it.
                helper.getView(R.id.tvCheck).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setTitle("意见反馈");
                        // The detail page is found by appending the item's id as a query parameter
                        // to the configured web base.
                        appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/feedback/jw/Detail.aspx?id=" + item.getId());
                        appWebViewParams.setNeedShare(false);
                        AppShareWebViewActivity.show(getActivity(), appWebViewParams);
                    }
                });
            }
        };
        return mFeedbackAdapter;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getFeedbackList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
