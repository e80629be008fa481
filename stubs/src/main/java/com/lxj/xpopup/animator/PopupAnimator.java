// Stand-in for XPopup (com.lxj.xpopup), which no registry serves:
// an animation a popup may give for its content when it shows and when it goes.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    protected View targetView;

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public abstract void animateShow();

    public abstract void animateDismiss();
}
