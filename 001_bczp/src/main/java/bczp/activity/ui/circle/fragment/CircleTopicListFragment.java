/*
 * Shows a paged list of topics under a collapsing app bar. The base list fragment asks for data
 * through getContentData and getMoreContentData, which call CircleViewModel. Results come back on
 * two LiveData streams: the first page replaces the adapter contents, and each later page is
 * appended. As the app bar collapses, the title bar fades from transparent to the primary color,
 * the title text appears, and pull-to-refresh is switched off. Tapping a row opens that topic's
 * detail screen by its id.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.TopicInfo;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.adapter.CircleTopicListAdapter;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class CircleTopicListFragment extends BaseRvListFragment<CircleViewModel> {

    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    @BindView(R.id.rv_activity_title)
    RelativeLayout mActivityTitle;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.tv_activity_title)
    TextView mTitle;

    /**
     * An empty Bundle is still attached so that getArguments() returns a non-null object for this
     * fragment.
     */
    public static CircleTopicListFragment newInstance() {
        Bundle args = new Bundle();
        CircleTopicListFragment fragment = new CircleTopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CircleTopicListFragment() {
    }

    @Override
    protected void initView() {
        super.initView();

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. The threshold is the app bar height minus the title bar height. For example,
        // with a 600px bar and a 150px title, the threshold is 450: at an offset of -450 or beyond
        // the title text is shown, and above that it is cleared. The color blends over that same
        // 0..450 range.
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                if (appBarLayout.getHeight() - mActivityTitle.getHeight() <= -verticalOffset) {
                    mTitle.setText("职场话题");
                } else {
                    mTitle.setText("");
                }
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mActivityTitle, -verticalOffset, appBarLayout.getHeight() - mActivityTitle.getHeight(),
                        R.color.transparent,
                        R.color.app_primary_color);
                // Pull-to-refresh is only enabled while the bar is fully expanded. Any collapse,
                // even by 1px, disables it so the downward drag expands the bar instead of
                // refreshing.
                if (-verticalOffset <= 0) {
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, and the cast expects every
                // item to be a TopicInfo.
                TopicInfo topicInfo = (TopicInfo) adapter.getData().get(position);
                CircleTopicDetailActivity.show(getActivity(), topicInfo.getId());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Both observers are tied to this fragment's lifecycle. setNewData swaps in a fresh first
        // page, while addData appends a later page after the existing rows.
        mViewModel.getTopicInfoDatasLiveData().observe(this, new Observer<ArrayList<TopicInfo>>() {
            @Override
            public void onChanged(ArrayList<TopicInfo> bookNotes) {
                mBaseAdapter.setNewData(bookNotes);
            }
        });

        mViewModel.getMoreTopicInfoDatasLiveData().observe(this, new Observer<ArrayList<TopicInfo>>() {
            @Override
            public void onChanged(ArrayList<TopicInfo> bookNotes) {
                mBaseAdapter.addData(bookNotes);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getTopicListDatas();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreTopicListDatas();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data and is filled only by the LiveData observers.
        return new CircleTopicListAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_topic_list_fragment;
    }


}
