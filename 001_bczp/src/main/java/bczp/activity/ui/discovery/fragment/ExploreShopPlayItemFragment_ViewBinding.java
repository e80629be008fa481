// Generated code from Butter Knife. Do not modify!
package bczp.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import bczp.activity.R;
import bczp.activity.widget.video.AppVideoPortraitView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.cytaria.framework.view.AppLimitLayout;
import com.flyco.roundview.RoundLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ExploreShopPlayItemFragment_ViewBinding implements Unbinder {
  private ExploreShopPlayItemFragment target;

  private View view7f0a0313;

  private View view7f0a03ae;

  private View view7f0a03b1;

  @UiThread
  public ExploreShopPlayItemFragment_ViewBinding(final ExploreShopPlayItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", AppVideoPortraitView.class);
    view = Utils.findRequiredView(source, R.id.iv_ent_logo, "field 'mIvUserFace' and method 'onViewClicked'");
    target.mIvUserFace = Utils.castView(view, R.id.iv_ent_logo, "field 'mIvUserFace'", ImageView.class);
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvLessonContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvLessonContent'", AppLimitLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'mRLJob' and method 'onViewClicked'");
    target.mRLJob = Utils.castView(view, R.id.rl_job, "field 'mRLJob'", ConstraintLayout.class);
    view7f0a03ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'mTvCount'", TextView.class);
    target.mTvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'mTvJobContent'", TextView.class);
    target.mLLJobContent = Utils.findRequiredViewAsType(source, R.id.ll_job_content, "field 'mLLJobContent'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view7f0a03b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreShopPlayItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvUserFace = null;
    target.mTvUserName = null;
    target.mTvLessonContent = null;
    target.mRLJob = null;
    target.mTvCount = null;
    target.mTvJobContent = null;
    target.mLLJobContent = null;

    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a03ae.setOnClickListener(null);
    view7f0a03ae = null;
    view7f0a03b1.setOnClickListener(null);
    view7f0a03b1 = null;
  }
}
