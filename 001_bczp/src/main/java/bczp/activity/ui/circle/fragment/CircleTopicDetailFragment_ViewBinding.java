/*
 * Butter Knife binding for CircleTopicDetailFragment: the constructor finds each layout view by ID
 * under the given root and stores it in the matching fragment field. unbind later sets those
 * fields back to null. The target reference doubles as the bound/unbound flag, so the binding can
 * be cleared exactly once.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Each field assigned here must be non-private in the fragment, because the binding writes to it
 * directly from the same package.
 */
public class CircleTopicDetailFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; null means the bindings are already cleared.
     */
    private CircleTopicDetailFragment target;

    /**
     * findRequiredViewAsType fails with an IllegalStateException that names the quoted field when
     * the ID is missing or the view has a different type. Every view must therefore exist in the
     * layout before binding.
     */
    public CircleTopicDetailFragment_ViewBinding(CircleTopicDetailFragment target, View source) {
        this.target = target;
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mTvCircleTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_topic_title, "field 'mTvCircleTopicTitle'", TextView.class);
        target.mTvCircleTopicTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_circle_topic_title2, "field 'mTvCircleTopicTitle2'", TextView.class);
        target.mTvCircleTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_topic_content, "field 'mTvCircleTopicContent'", TextView.class);
        target.mRvVoteList = Utils.findRequiredViewAsType(source, R.id.rv_votelist, "field 'mRvVoteList'", RecyclerView.class);
        target.mTvTopicJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_join_count, "field 'mTvTopicJoinCount'", TextView.class);
        target.mTvTopicReadCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_read_count, "field 'mTvTopicReadCount'", TextView.class);
        target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
        target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvActivityTitle'", TextView.class);
        target.mTvActivityTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_activity_title_info, "field 'mTvActivityTitleInfo'", TextView.class);
        // The view type here must match the field type in the fragment; this ll_ id is bound as an
        // ImageView, not a layout.
        target.mLLActionPostCircle = Utils.findRequiredViewAsType(source, R.id.ll_action_post_circle, "field 'mLLActionPostCircle'", ImageView.class);
        target.mTvVoteState = Utils.findRequiredViewAsType(source, R.id.tv_vote_state, "field 'mTvVoteState'", TextView.class);
        // This button is bound as a TextView, matching the field type in the fragment.
        target.mLLActionPostVote = Utils.findRequiredViewAsType(source, R.id.ll_action_post_vote, "field 'mLLActionPostVote'", TextView.class);
        target.mLLTopicVote = Utils.findRequiredViewAsType(source, R.id.ll_topic_vote, "field 'mLLTopicVote'", LinearLayout.class);
        target.mIvSingleView = Utils.findRequiredViewAsType(source, R.id.iv_single_view, "field 'mIvSingleView'", ImageView.class);
        target.mLLTabLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout_wrapper, "field 'mLLTabLayoutWrapper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CircleTopicDetailFragment target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are reset, so any later call hits the check
        // above.
        this.target = null;

        // Nulling every field lets the fragment drop its view references once the view hierarchy
        // is released.
        target.mIvLeftBack = null;
        target.mTvCircleTopicTitle = null;
        target.mTvCircleTopicTitle2 = null;
        target.mTvCircleTopicContent = null;
        target.mRvVoteList = null;
        target.mTvTopicJoinCount = null;
        target.mTvTopicReadCount = null;
        target.mLLTabLayout = null;
        target.mViewPager = null;
        target.mAppBarLayout = null;
        target.mTvActivityTitle = null;
        target.mTvActivityTitleInfo = null;
        target.mLLActionPostCircle = null;
        target.mTvVoteState = null;
        target.mLLActionPostVote = null;
        target.mLLTopicVote = null;
        target.mIvSingleView = null;
        target.mLLTabLayoutWrapper = null;
    }
}
