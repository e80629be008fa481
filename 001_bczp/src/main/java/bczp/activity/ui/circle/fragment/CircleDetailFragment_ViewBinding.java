/*
 * Attaches the views of a circle detail layout to fields of a CircleDetailFragment and sends taps
 * on seven of those views to the fragment's single onViewClicked method. The constructor looks up
 * each view by id under the source view, assigns it to the fragment, and keeps its own reference
 * to every view that gets a click listener. unbind is the only way to undo this. It clears the
 * fragment's fields, then detaches each listener through the kept references, and a second call
 * throws IllegalStateException.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.likeButton.LikeView;

import com.flyco.roundview.RoundLinearLayout;

public class CircleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CircleDetailFragment target;

  /**
   * These seven fields hold the views that received listeners, so unbind can still reach them
   * after the fragment's fields are cleared; the share icon in shareClickListenerView has no
   * fragment field at all.
   */
  private View avatarClickListenerView;
  private View deleteClickListenerView;
  private View likeNumClickListenerView;
  private View likeButtonClickListenerView;
  private View shareNumClickListenerView;
  private View likeButtonBottomClickListenerView;
  private View shareClickListenerView;

  /**
   * Every lookup is required: a missing id or wrong view type makes ButterKnife throw during
   * construction, and the quoted description names the field or method in that error.
   */
  public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", FixAppBarLayout.class);
    target.mGroupTopContent = Utils.findRequiredViewAsType(source, R.id.group_top_content, "field 'mGroupTopContent'", Group.class);
    // Lookup and cast are split so the same view instance can both fill the field and receive the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.iv_circle_detail_avatar, "field 'mIvCircleDetailAvatar' and method 'onViewClicked'");
    target.mIvCircleDetailAvatar = Utils.castView(view, R.id.iv_circle_detail_avatar, "field 'mIvCircleDetailAvatar'", ImageView.class);
    avatarClickListenerView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before doClick runs; all seven
    // listeners call the same onViewClicked, so the fragment must tell the views apart through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCircleDetailEmName = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_em_name, "field 'mTvCircleDetailEmName'", TextView.class);
    target.mTvCircleDetailEmInfo = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_em_info, "field 'mTvCircleDetailEmInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_detail_delete, "field 'mTvCircleDetailDelete' and method 'onViewClicked'");
    target.mTvCircleDetailDelete = Utils.castView(view, R.id.tv_circle_detail_delete, "field 'mTvCircleDetailDelete'", TextView.class);
    deleteClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCircleDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_content, "field 'mTvCircleDetailContent'", TextView.class);
    target.mTvCircleDetailTags = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_tags, "field 'mTvCircleDetailTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_detail_like_num, "field 'mTvCircleDetailLikeNum' and method 'onViewClicked'");
    target.mTvCircleDetailLikeNum = Utils.castView(view, R.id.tv_circle_detail_like_num, "field 'mTvCircleDetailLikeNum'", DrawableStateTextView.class);
    likeNumClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_button, "field 'mLikeView' and method 'onViewClicked'");
    target.mLikeView = Utils.castView(view, R.id.like_button, "field 'mLikeView'", LikeView.class);
    likeButtonClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCircleDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_comment_num, "field 'mTvCircleDetailCommentNum'", DrawableStateTextView.class);
    // This view is bound without a type cast and without a listener, so the field receives a plain
    // View.
    target.mTvCircleCommentInput = Utils.findRequiredView(source, R.id.tv_circle_comment_input, "field 'mTvCircleCommentInput'");
    view = Utils.findRequiredView(source, R.id.tv_circle_detail_share_num, "field 'mTvCircleDetailShareNum' and method 'onViewClicked'");
    target.mTvCircleDetailShareNum = Utils.castView(view, R.id.tv_circle_detail_share_num, "field 'mTvCircleDetailShareNum'", DrawableStateTextView.class);
    shareNumClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEvaluateReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply_count, "field 'mTvEvaluateReplyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_button_bottom, "field 'mLikeViewBottom' and method 'onViewClicked'");
    target.mLikeViewBottom = Utils.castView(view, R.id.like_button_bottom, "field 'mLikeViewBottom'", LikeView.class);
    likeButtonBottomClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCircleHeaderTag = Utils.findRequiredViewAsType(source, R.id.ll_circle_header_tag, "field 'mLlCircleHeaderTag'", RoundLinearLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.feed_content_view_stub_wrapper, "field 'mContentContainer'", FrameLayout.class);
    target.mMultiPageComment = Utils.findRequiredViewAsType(source, R.id.multipage_comment, "field 'mMultiPageComment'", MultiplePageView.class);
    // The share icon is bound only for its click, so the bound description names just the method
    // and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.iv_circle_detail_share, "method 'onViewClicked'");
    shareClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before cleanup, so a second unbind finds null and
    // throws instead of clearing twice.
    CircleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field drops the fragment's hold on the inflated hierarchy; the fragment must
    // not touch these views after unbind.
    target.mAppbarLayout = null;
    target.mGroupTopContent = null;
    target.mIvCircleDetailAvatar = null;
    target.mTvCircleDetailEmName = null;
    target.mTvCircleDetailEmInfo = null;
    target.mTvCircleDetailDelete = null;
    target.mTvCircleDetailContent = null;
    target.mTvCircleDetailTags = null;
    target.mTvCircleDetailLikeNum = null;
    target.mLikeView = null;
    target.mTvCircleDetailCommentNum = null;
    target.mTvCircleCommentInput = null;
    target.mTvCircleDetailShareNum = null;
    target.mTvEvaluateReplyCount = null;
    target.mLikeViewBottom = null;
    target.mLlCircleHeaderTag = null;
    target.mContentContainer = null;
    target.mMultiPageComment = null;

    // Listeners are removed through the kept views because the fragment fields are already null at
    // this point.
    avatarClickListenerView.setOnClickListener(null);
    avatarClickListenerView = null;
    deleteClickListenerView.setOnClickListener(null);
    deleteClickListenerView = null;
    likeNumClickListenerView.setOnClickListener(null);
    likeNumClickListenerView = null;
    likeButtonClickListenerView.setOnClickListener(null);
    likeButtonClickListenerView = null;
    shareNumClickListenerView.setOnClickListener(null);
    shareNumClickListenerView = null;
    likeButtonBottomClickListenerView.setOnClickListener(null);
    likeButtonBottomClickListenerView = null;
    shareClickListenerView.setOnClickListener(null);
    shareClickListenerView = null;
  }
}
