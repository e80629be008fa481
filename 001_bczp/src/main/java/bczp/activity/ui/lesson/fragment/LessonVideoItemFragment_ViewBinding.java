/*
 * Connects LessonVideoItemFragment to its layout. The constructor looks up each required view
 * under source, type-checks it and stores it in the fragment's field, then routes clicks on six
 * views to onViewClicked. It keeps its own references to the clickable views so that unbind can
 * remove their listeners. unbind clears the fragment's view fields and may run only once; a second
 * call throws.
 */
package bczp.activity.ui.lesson.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.widget.video.AppVideoPortraitView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.DrawableStateTextView;

public class LessonVideoItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private LessonVideoItemFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the last four have no field in
   * the fragment.
   */
  private View rlLessonBottomAdView;
  private View llLessonVipView;
  private View tvLessonTopMoreView;
  private View ivLessonVipCloseView;
  private View tvLessonBottomMoreView;
  private View ivLessonShareView;

  public LessonVideoItemFragment_ViewBinding(final LessonVideoItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the view is
    // missing or has another type, so a layout mismatch shows up at bind time.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AppVideoPortraitView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvLessonContent = Utils.findRequiredViewAsType(source, R.id.tv_lesson_content, "field 'mTvLessonContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_lesson_bottom_ad, "field 'mRlLessonBottomAd' and method 'onViewClicked'");
    target.mRlLessonBottomAd = view;
    rlLessonBottomAdView = view;
    // The debouncing listener adds its own filter on top of the 500 ms check in onViewClicked, and
    // passes the clicked view so the switch can use its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLessonAdCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_ad_count, "field 'mTvLessonAdCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson_vip, "field 'mLLLessonVip' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before storing it.
    target.mLLLessonVip = Utils.castView(view, R.id.ll_lesson_vip, "field 'mLLLessonVip'", LinearLayout.class);
    llLessonVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLessonVip = Utils.findRequiredViewAsType(source, R.id.tv_lesson_vip, "field 'mTvLessonVip'", TextView.class);
    target.mIvLessonVip = Utils.findRequiredViewAsType(source, R.id.iv_lesson_vip, "field 'mIvLessonVip'", ImageView.class);
    target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
    target.mTvLessonWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_watch_count, "field 'mTvLessonWatchCount'", DrawableStateTextView.class);
    // This view and the next three are bound for clicks only, so their descriptions name just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_lesson_top_more, "method 'onViewClicked'");
    tvLessonTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lesson_vip_close, "method 'onViewClicked'");
    ivLessonVipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lesson_bottom_more, "method 'onViewClicked'");
    tvLessonBottomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lesson_share, "method 'onViewClicked'");
    ivLessonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessonVideoItemFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mTvUserName = null;
    target.mTvLessonContent = null;
    target.mRlLessonBottomAd = null;
    target.mTvLessonAdCount = null;
    target.mLLLessonVip = null;
    target.mTvLessonVip = null;
    target.mIvLessonVip = null;
    target.mIvUserFace = null;
    target.mTvLessonWatchCount = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    rlLessonBottomAdView.setOnClickListener(null);
    rlLessonBottomAdView = null;
    llLessonVipView.setOnClickListener(null);
    llLessonVipView = null;
    tvLessonTopMoreView.setOnClickListener(null);
    tvLessonTopMoreView = null;
    ivLessonVipCloseView.setOnClickListener(null);
    ivLessonVipCloseView = null;
    tvLessonBottomMoreView.setOnClickListener(null);
    tvLessonBottomMoreView = null;
    ivLessonShareView.setOnClickListener(null);
    ivLessonShareView = null;
  }
}
