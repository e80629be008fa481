/*
 * View binding for TIMTRTCDialog. The constructor finds the five annotated views in a root view
 * and assigns them to the dialog's package-private fields, and unbind sets them to null again.
 * findRequiredViewAsType throws if an ID is missing or has the wrong view type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package bczp.activity.ui.tim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TIMTRTCDialog_ViewBinding implements Unbinder {
  private TIMTRTCDialog target;

  public TIMTRTCDialog_ViewBinding(TIMTRTCDialog target) {
    // With no root given, the lookup uses the window's decor view. TIMTRTCDialog itself binds with
    // its inflated layout view instead.
    this(target, target.getWindow().getDecorView());
  }

  public TIMTRTCDialog_ViewBinding(TIMTRTCDialog target, View source) {
    this.target = target;

    target.mLLActionRefuseTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_refuse_telephone, "field 'mLLActionRefuseTelephone'", TextView.class);
    target.mLLActionListenTelephone = Utils.findRequiredViewAsType(source, R.id.ll_action_listen_telephone, "field 'mLLActionListenTelephone'", TextView.class);
    target.mTvImChatUserName = Utils.findRequiredViewAsType(source, R.id.im_chat_user_name, "field 'mTvImChatUserName'", TextView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.im_chat_user_avatar, "field 'mIvUserAvatar'", ImageView.class);
    target.mTvTrtcTip = Utils.findRequiredViewAsType(source, R.id.tv_trtc_tip, "field 'mTvTrtcTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TIMTRTCDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.mLLActionRefuseTelephone = null;
    target.mLLActionListenTelephone = null;
    target.mTvImChatUserName = null;
    target.mIvUserAvatar = null;
    target.mTvTrtcTip = null;
  }
}
