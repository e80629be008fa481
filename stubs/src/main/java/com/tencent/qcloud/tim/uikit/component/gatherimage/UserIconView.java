// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.component.gatherimage): the round
// avatar, the same view as TUICore's.
package com.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

public class UserIconView extends com.tencent.qcloud.tuicore.component.gatherimage.UserIconView {

    public UserIconView(Context context) {
        super(context);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
