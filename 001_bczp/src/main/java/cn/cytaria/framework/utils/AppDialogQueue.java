/*
 * Shows dialogs one at a time. showDialog displays a dialog at once when none is up, and otherwise
 * queues it. Each dialog's dismiss listener then pops the next queued one in arrival order.
 * ON_RESUME sets isOnTop, and ON_PAUSE, ON_STOP and ON_DESTROY clear it; queued dialogs are held
 * while it is false.
 */
package cn.cytaria.framework.utils;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class AppDialogQueue implements LifecycleObserver {

    /**
     * Dialogs waiting for the current one to close; index 0 is shown next.
     */
    private List<Dialog> mPendingDialog = new ArrayList<>();

    private boolean isDialogShow = false;
    /**
     * Starts false, so a dismiss before the first ON_RESUME leaves queued dialogs waiting;
     * showDialog itself ignores this flag.
     */
    private boolean isOnTop = false;

    /**
     * 显示队列化的Dialog
     */
    public synchronized void showDialog(Dialog dialog) {

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                isDialogShow = true;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isDialogShow = false;
                showNextDialog();

            }
        });

        if (isDialogShow) {
            mPendingDialog.add(dialog);
        } else {
            // Set here as well as in the show listener, so a call that arrives before that
            // listener runs is still queued.
            isDialogShow = true;
            dialog.show();
        }
    }

    /**
     * 弹出下一个Dialog
     */
    private synchronized void showNextDialog() {

        if (!isOnTop)
            return;

        if (mPendingDialog.size() > 0) {
            Dialog dialog = mPendingDialog.get(0);

            if (dialog != null) {
                isDialogShow = true;
                dialog.show();
            }

            mPendingDialog.remove(dialog);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    synchronized void onResume() {
        isOnTop = true;
        if (!isDialogShow) {
            showNextDialog();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        isOnTop = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        isOnTop = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        isOnTop = false;
    }

}
