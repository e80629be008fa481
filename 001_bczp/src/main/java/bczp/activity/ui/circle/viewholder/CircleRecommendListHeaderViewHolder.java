/*
 * Builds the header of the recommended topic list. The first four topics go into a horizontal
 * RecyclerView, and any further topics become inflated text rows in a LinearLayout below it.
 * initView must run before setData, because setData fills the adapter that initView creates.
 * Tapping either kind of row opens the topic detail screen with that topic's id, and the
 * all-topics area opens the topic list screen.
 */
package bczp.activity.ui.circle.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicDetailActivity;
import bczp.activity.ui.circle.activity.CircleTopicListActivity;
import bczp.activity.ui.circle.adapter.CircleTopicRecommentAdapter;
import bczp.activity.ui.circle.bean.CircleCommunity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 推荐列表头部：前 4 个话题横向展示，其余以文字列表展示
 */
public class CircleRecommendListHeaderViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_topic_list)
    RecyclerView mRvTopicList;
    @BindView(R.id.tv_topic_text_list)
    LinearLayout mLLTopicTextList;
    @BindView(R.id.ll_all_topic)
    ConstraintLayout mAllTopic;
    private CircleTopicRecommentAdapter mCommunityCircleAdapter;
    /**
     * Holds the last list given to setData. When more than four topics are given, the adapter
     * receives a subList view backed by this list.
     */
    public ArrayList<CircleCommunity.TopicListBean> mTopicListBeans;

    public CircleRecommendListHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_recommend_fragment_header;
    }

    @Override
    protected void initView() {
        mAllTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleTopicListActivity.show(mContext);
            }
        });
        // The adapter starts with no data, and rows appear only once setData calls setNewData.
        mCommunityCircleAdapter = new CircleTopicRecommentAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mCommunityCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's own data, which holds at most the first four
                // topics, so the cast item is always one of those.
                CircleCommunity.TopicListBean item = (CircleCommunity.TopicListBean) adapter.getData().get(position);
                CircleTopicDetailActivity.show(mContext, item.getId());
            }
        });

        mRvTopicList.setLayoutManager(linearLayoutManager);
        mRvTopicList.setAdapter(mCommunityCircleAdapter);
        mRvTopicList.setFocusableInTouchMode(false);
        mRvTopicList.requestFocus();
    }

    public void setData(final ArrayList<CircleCommunity.TopicListBean> listBeans) {
        mTopicListBeans = listBeans;
        // Example: 7 topics put indices 0–3 in the horizontal list and turn indices 4–6 into three
        // text rows. Exactly 4 topics take the else branch and produce no text rows.
        if (mTopicListBeans.size() > 4) {
            mCommunityCircleAdapter.setNewData(mTopicListBeans.subList(0, 4));

            // The text rows are cleared before refilling, so calling setData again replaces them
            // instead of appending to the old ones.
            mLLTopicTextList.removeAllViews();
            for (CircleCommunity.TopicListBean topicListBean : mTopicListBeans.subList(4, mTopicListBeans.size())) {
                // Each row is inflated with a null parent, so layout attributes on the item's root
                // are not applied, and addView then gives it the LinearLayout's default params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.recommend_fragment_topic_text_item, null);
                TextView name = view.findViewById(R.id.tv_circle_topic_text_name);
                TextView commentCount = view.findViewById(R.id.tv_circle_topic_text_comment_count);
                TextView readCount = view.findViewById(R.id.tv_circle_topic_text_read_count);
                name.setText(topicListBean.getTitle());
                // The counts are formatted with %s, so whatever getNumRepost and getPV return is
                // shown as text followed by the label.
                commentCount.setText(String.format("%s讨论", topicListBean.getNumRepost()));
                readCount.setText(String.format("%s阅读", topicListBean.getPV()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CircleTopicDetailActivity.show(mContext, topicListBean.getId());
                    }
                });
                mLLTopicTextList.addView(view);
            }

        } else {
            // With four or fewer topics, including an empty list, all of them go to the horizontal
            // list and any text rows from an earlier call are removed.
            mCommunityCircleAdapter.setNewData(mTopicListBeans);
            mLLTopicTextList.removeAllViews();

        }
    }


}
